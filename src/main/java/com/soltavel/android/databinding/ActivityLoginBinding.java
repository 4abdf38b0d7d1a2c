/*
 * Abstract binding for the login layout. It holds final references to ten views, all passed once
 * through the constructor, and a LoginVM variable. A subclass implements setLoginVM and stores
 * into mLoginVM, which getLoginVM returns as is.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltavel.android.ui.viewmodels.LoginVM;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextInputEditText editEmailAddress;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvRegisterNow;

  @NonNull
  public final AppCompatTextView tvTermsAndPrivacy;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected LoginVM mLoginVM;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The ten view arguments arrive in
   * alphabetical field order, and eight of them share a type with another (two TextInputEditText,
   * two TextInputLayout, four AppCompatTextView), so a swapped argument still compiles and binds
   * the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin,
      TextInputEditText editEmailAddress,
      TextInputEditText editPassword,
      AppCompatImageView imgBack,
      TextInputLayout inputEmail,
      TextInputLayout inputPassword,
      AppCompatTextView tvForgotPassword,
      AppCompatTextView tvRegisterNow,
      AppCompatTextView tvTermsAndPrivacy,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editEmailAddress = editEmailAddress;
    this.editPassword = editPassword;
    this.imgBack = imgBack;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegisterNow = tvRegisterNow;
    this.tvTermsAndPrivacy = tvTermsAndPrivacy;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null per its annotation; what a set does to the views is decided by the subclass.
   */
  public abstract void setLoginVM(@Nullable LoginVM loginVM);

  @Nullable
  public LoginVM getLoginVM() {
    return mLoginVM;
  }
}
