/*
 * Gives typed access to the views of the fragment_edit_profile layout and holds one ProfileVM
 * variable for it. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_edit_profile.
 * These build a concrete subclass that passes each located view into the protected constructor,
 * where it is kept in a public final field. Subclasses implement setProfileVM to store the view
 * model in mProfileVM, which getProfileVM returns.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.ProfileVM;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Each TextInputEditText field below pairs by name with a TextInputLayout field; which view
   * nests in which is decided by the layout file.
   */
  @NonNull
  public final AppCompatButton btnSaveChanges;

  @NonNull
  public final TextInputEditText editCity;

  @NonNull
  public final TextInputEditText editCountry;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  @NonNull
  public final TextInputEditText editResidenceAddress;

  @NonNull
  public final TextInputEditText editState;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final TextInputLayout inputCity;

  @NonNull
  public final TextInputLayout inputCountry;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputFirstName;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  @NonNull
  public final TextInputLayout inputResidenceAddress;

  @NonNull
  public final TextInputLayout inputState;

  @NonNull
  public final FrameLayout layoutCountry;

  /**
   * Typed as AppCompatSpinner, so callers can attach an adapter and a selection listener without
   * casting.
   */
  @NonNull
  public final AppCompatSpinner spnCountry;

  @NonNull
  public final AppCompatTextView tvCountryLabel;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewMiddle;

  @Bindable
  protected ProfileVM mProfileVM;

  /**
   * A subclass must pass the views in exactly this parameter order; a swap puts the wrong view in
   * a field or fails the subclass's casts.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSaveChanges, TextInputEditText editCity, TextInputEditText editCountry,
      TextInputEditText editEmail, TextInputEditText editFirstName, TextInputEditText editLastName,
      TextInputEditText editPhoneNumber, TextInputEditText editResidenceAddress,
      TextInputEditText editState, AppCompatImageView imgProfile, TextInputLayout inputCity,
      TextInputLayout inputCountry, TextInputLayout inputEmail, TextInputLayout inputFirstName,
      TextInputLayout inputLastName, TextInputLayout inputPhoneNumber,
      TextInputLayout inputResidenceAddress, TextInputLayout inputState,
      FrameLayout layoutCountry, AppCompatSpinner spnCountry, AppCompatTextView tvCountryLabel,
      View viewMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveChanges = btnSaveChanges;
    this.editCity = editCity;
    this.editCountry = editCountry;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPhoneNumber = editPhoneNumber;
    this.editResidenceAddress = editResidenceAddress;
    this.editState = editState;
    this.imgProfile = imgProfile;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputResidenceAddress = inputResidenceAddress;
    this.inputState = inputState;
    this.layoutCountry = layoutCountry;
    this.spnCountry = spnCountry;
    this.tvCountryLabel = tvCountryLabel;
    this.viewMiddle = viewMiddle;
  }

  /**
   * Implementations decide how the value reaches mProfileVM.
   */
  public abstract void setProfileVM(@Nullable ProfileVM profileVM);

  @Nullable
  public ProfileVM getProfileVM() {
    // Returns null until setProfileVM has been called with a non-null value.
    return mProfileVM;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding typed as
    // this class.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the top-level element are not applied and the
    // view starts detached.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from fragment_edit_profile.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view's layout maps to this binding class.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
