/*
 * Declares the views and the one bindable view-model slot for a change-password form. A concrete
 * subclass passes in the views from an inflated layout through the protected constructor. It also
 * implements the setter that stores the view model and schedules a refresh. Callers reach the
 * three password inputs and the save button directly through the public final fields.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.soltavel.android.ui.viewmodels.ChangePasswordVM;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final TextInputEditText editConfirmPassword;

  @NonNull
  public final TextInputEditText editCurrentPassword;

  @NonNull
  public final TextInputEditText editNewPassword;

  /**
   * Read by subclasses both during a bind pass and inside their text-change listeners, so it can
   * be null until a view model is assigned.
   */
  @Bindable
  protected ChangePasswordVM mChangePasswordVM;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch; each
   * view argument is kept in the matching final field.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave,
      TextInputEditText editConfirmPassword,
      TextInputEditText editCurrentPassword,
      TextInputEditText editNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editConfirmPassword = editConfirmPassword;
    this.editCurrentPassword = editCurrentPassword;
    this.editNewPassword = editNewPassword;
  }

  /**
   * The getter below only returns mChangePasswordVM, so an implementation must assign that field
   * for the getter to reflect the new value.
   */
  public abstract void setChangePasswordVM(@Nullable ChangePasswordVM changePasswordVM);

  @Nullable
  public ChangePasswordVM getChangePasswordVM() {
    return mChangePasswordVM;
  }
}
