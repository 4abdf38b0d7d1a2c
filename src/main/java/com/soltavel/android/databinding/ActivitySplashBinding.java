/*
 * Abstract binding with no view fields. It only stores a LoginVM, which a subclass sets and
 * getLoginVM returns; the value is null until set.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.ui.viewmodels.LoginVM;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @Bindable
  protected LoginVM mLoginVM;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoginVM(@Nullable LoginVM loginVM);

  @Nullable
  public LoginVM getLoginVM() {
    return mLoginVM;
  }
}
