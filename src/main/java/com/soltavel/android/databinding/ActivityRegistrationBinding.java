/*
 * Abstract binding for a registration form. It keeps thirteen views as public final fields: six
 * text input fields, a spinner inside a frame layout with its label, a button, an image and two
 * more text views. It also holds a RegistrationVM behind an abstract setter. getRegistrationVM
 * returns whatever the subclass stored, or null before any set.
 */
package com.soltavel.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.soltavel.android.ui.viewmodels.RegistrationVM;

public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final TextInputEditText editConfirmPassword;

  @NonNull
  public final TextInputEditText editEmailAddress;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final FrameLayout layoutCountry;

  @NonNull
  public final AppCompatSpinner spnCountry;

  @NonNull
  public final AppCompatTextView tvCountryLabel;

  @NonNull
  public final AppCompatTextView tvLoginHere;

  @NonNull
  public final AppCompatTextView tvTermsAndPrivacy;

  @Bindable
  protected RegistrationVM mRegistrationVM;

  /**
   * The view arguments are stored unchanged and, being final, cannot be swapped later.
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRegister,
      TextInputEditText editConfirmPassword,
      TextInputEditText editEmailAddress,
      TextInputEditText editFirstName,
      TextInputEditText editLastName,
      TextInputEditText editPassword,
      TextInputEditText editPhoneNumber,
      AppCompatImageView imgBack,
      FrameLayout layoutCountry,
      AppCompatSpinner spnCountry,
      AppCompatTextView tvCountryLabel,
      AppCompatTextView tvLoginHere,
      AppCompatTextView tvTermsAndPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.editConfirmPassword = editConfirmPassword;
    this.editEmailAddress = editEmailAddress;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPassword = editPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.imgBack = imgBack;
    this.layoutCountry = layoutCountry;
    this.spnCountry = spnCountry;
    this.tvCountryLabel = tvCountryLabel;
    this.tvLoginHere = tvLoginHere;
    this.tvTermsAndPrivacy = tvTermsAndPrivacy;
  }

  public abstract void setRegistrationVM(@Nullable RegistrationVM registrationVM);

  @Nullable
  public RegistrationVM getRegistrationVM() {
    return mRegistrationVM;
  }
}
