/*
 * Abstract binding for a one-time-code screen. It holds a back image, a pin entry view and a next
 * button as public final fields, which a subclass constructor fills. It also keeps an OtpVM, whose
 * setter the subclass implements.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.ui.viewmodels.OtpVM;
import me.philio.pinentry.PinEntryView;

public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final PinEntryView otpView;

  @Bindable
  protected OtpVM mOtpVM;

  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext,
      AppCompatImageView imgBack,
      PinEntryView otpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.imgBack = imgBack;
    this.otpView = otpView;
  }

  public abstract void setOtpVM(@Nullable OtpVM otpVM);

  @Nullable
  public OtpVM getOtpVM() {
    return mOtpVM;
  }
}
