/*
 * Defines the binding type for the activity_registration_step_2 layout. It exposes the layout's
 * views as final fields and holds the RegistrationStep2VM variable, with a getter and an abstract
 * setter. Static inflate overloads build the view tree through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view that already exists. Each non-deprecated overload
 * forwards to its deprecated twin with DataBindingUtil's default component.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.RegistrationStep2VM;

public abstract class ActivityRegistrationStep2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputEditText editResidenceState;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextInputLayout inputState;

  @NonNull
  public final FrameLayout layoutCountry;

  @NonNull
  public final LinearLayoutCompat layoutTitle;

  @NonNull
  public final AppCompatSpinner spnCountry;

  @NonNull
  public final AppCompatTextView tvCountryLabel;

  @NonNull
  public final AppCompatTextView tvStepNo;

  @NonNull
  public final AppCompatTextView tvTermsAndPrivacy;

  /**
   * The variable the layout binds against. It is null until the setter is called, and the getter
   * returns it as it stands.
   */
  @Bindable
  protected RegistrationStep2VM mRegistrationStep2VM;

  /**
   * _localFieldCount is the number of observables the concrete binding tracks. The view arguments
   * arrive already cast from the mapped bindings and are stored in parameter order.
   */
  protected ActivityRegistrationStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, TextInputEditText editResidenceState, AppCompatImageView imgBack,
      TextInputLayout inputState, FrameLayout layoutCountry, LinearLayoutCompat layoutTitle,
      AppCompatSpinner spnCountry, AppCompatTextView tvCountryLabel, AppCompatTextView tvStepNo,
      AppCompatTextView tvTermsAndPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.editResidenceState = editResidenceState;
    this.imgBack = imgBack;
    this.inputState = inputState;
    this.layoutCountry = layoutCountry;
    this.layoutTitle = layoutTitle;
    this.spnCountry = spnCountry;
    this.tvCountryLabel = tvCountryLabel;
    this.tvStepNo = tvStepNo;
    this.tvTermsAndPrivacy = tvTermsAndPrivacy;
  }

  /**
   * Abstract so that the implementing binding decides which dirty bits to set and how to request a
   * rebind when the view model changes.
   */
  public abstract void setRegistrationStep2VM(@Nullable RegistrationStep2VM registrationStep2VM);

  @Nullable
  public RegistrationStep2VM getRegistrationStep2VM() {
    return mRegistrationStep2VM;
  }

  @NonNull
  public static ActivityRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationStep2Binding>inflateInternal(inflater, R.layout.activity_registration_step_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationStep2Binding>inflateInternal(inflater, R.layout.activity_registration_step_2, null, false, component);
  }

  @NonNull
  public static ActivityRegistrationStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegistrationStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRegistrationStep2Binding)bind(component, view, R.layout.activity_registration_step_2);
  }
}
