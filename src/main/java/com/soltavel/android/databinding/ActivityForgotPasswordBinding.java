/*
 * Holds the views of the forgot-password layout that have ids as public final fields, along with
 * the ForgotPasswordVM the layout binds to. The inflate overloads inflate
 * R.layout.activity_forgot_password and return its binding. The bind overloads attach a binding to
 * a view that was already inflated from that layout. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its component-taking twin, so every path ends in
 * ViewDataBinding.inflateInternal or bind. Storing the model and scheduling rebinds is left to the
 * subclass through the abstract setter.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.ForgotPasswordVM;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextInputEditText editEmailAddress;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView tvBackToLogin;

  /**
   * Read by getForgotPasswordVM and written only by the subclass setter, so it stays null until a
   * model is set.
   */
  @Bindable
  protected ForgotPasswordVM mForgotPasswordVM;

  /**
   * The subclass finds the views and passes them in. _localFieldCount is the number of observable
   * slots the subclass registers, and it goes straight to ViewDataBinding.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, TextInputEditText editEmailAddress, AppCompatImageView imgBack,
      AppCompatTextView tvBackToLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editEmailAddress = editEmailAddress;
    this.imgBack = imgBack;
    this.tvBackToLogin = tvBackToLogin;
  }

  /**
   * Implementations store the model and request a rebind, so the views reflect the new model on
   * the next binding pass.
   */
  public abstract void setForgotPasswordVM(@Nullable ForgotPasswordVM forgotPasswordVM);

  @Nullable
  public ForgotPasswordVM getForgotPasswordVM() {
    return mForgotPasswordVM;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot mean what they mean in LayoutInflater.inflate: root supplies layout
    // params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout is inflated standalone and no parent layout params
    // are applied.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_forgot_password layout.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
