/*
 * Declares the view handles and the bindable profile view-model slot for the view-profile layout,
 * along with static factories that either inflate that layout or bind an existing view of it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_view_profile layout id, and a concrete subclass supplies the views through the
 * constructor. Overloads that take no component fill in DataBindingUtil's default component before
 * delegating.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.ProfileVM;

/**
 * Abstract because setProfileVM comes from a subclass; callers get an instance through inflate or
 * bind.
 */
public abstract class FragmentViewProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editCountry;

  @NonNull
  public final TextInputEditText editDob;

  @NonNull
  public final TextInputEditText editExpireDate;

  @NonNull
  public final FloatingActionButton fabEditProfile;

  @NonNull
  public final TextInputLayout inputAddress;

  @NonNull
  public final TextInputLayout inputBuyerCode;

  @NonNull
  public final TextInputLayout inputCity;

  @NonNull
  public final TextInputLayout inputCountry;

  @NonNull
  public final TextInputLayout inputDateOfBirth;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputFirstName;

  @NonNull
  public final TextInputLayout inputIdExpiration;

  @NonNull
  public final TextInputLayout inputIdNo;

  @NonNull
  public final TextInputLayout inputIdType;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  @NonNull
  public final TextInputLayout inputState;

  @NonNull
  public final View viewMiddle;

  /**
   * Holds the view model handed to the subclass setter. getProfileVM returns it as is, so it is
   * null until something assigns it.
   */
  @Bindable
  protected ProfileVM mProfileVM;

  /**
   * _localFieldCount goes to the superclass, which sizes its observable-listener slots with it.
   * The view arguments arrive already cast, in this positional order.
   */
  protected FragmentViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editCountry, TextInputEditText editDob, TextInputEditText editExpireDate,
      FloatingActionButton fabEditProfile, TextInputLayout inputAddress,
      TextInputLayout inputBuyerCode, TextInputLayout inputCity, TextInputLayout inputCountry,
      TextInputLayout inputDateOfBirth, TextInputLayout inputEmail, TextInputLayout inputFirstName,
      TextInputLayout inputIdExpiration, TextInputLayout inputIdNo, TextInputLayout inputIdType,
      TextInputLayout inputLastName, TextInputLayout inputPhoneNumber, TextInputLayout inputState,
      View viewMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCountry = editCountry;
    this.editDob = editDob;
    this.editExpireDate = editExpireDate;
    this.fabEditProfile = fabEditProfile;
    this.inputAddress = inputAddress;
    this.inputBuyerCode = inputBuyerCode;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputDateOfBirth = inputDateOfBirth;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputIdExpiration = inputIdExpiration;
    this.inputIdNo = inputIdNo;
    this.inputIdType = inputIdType;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputState = inputState;
    this.viewMiddle = viewMiddle;
  }

  /**
   * The subclass implements this and decides which views react when the view model changes; null
   * is allowed.
   */
  public abstract void setProfileVM(@Nullable ProfileVM profileVM);

  @Nullable
  public ProfileVM getProfileVM() {
    return mProfileVM;
  }

  /**
   * Inflates with the default binding component. root supplies layout params and, when
   * attachToRoot is true, receives the new view as a child.
   */
  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_view_profile and returns the binding for the new view tree.
    return ViewDataBinding.<FragmentViewProfileBinding>inflateInternal(inflater, R.layout.fragment_view_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the new tree is not added anywhere and gets no
    // parent-derived layout params.
    return ViewDataBinding.<FragmentViewProfileBinding>inflateInternal(inflater, R.layout.fragment_view_profile, null, false, component);
  }

  /**
   * Binds a view that has already been inflated instead of creating a new one.
   */
  @NonNull
  public static FragmentViewProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentViewProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the fragment_view_profile layout id resolving to a subclass of this
    // binding.
    return (FragmentViewProfileBinding)bind(component, view, R.layout.fragment_view_profile);
  }
}
