/*
 * Declares the contact-us form's views and two bindable slots: a view model and the fragment
 * hosting the form. A subclass passes the save button and the four text inputs through the
 * protected constructor and implements both abstract setters. The getters only return the stored
 * fields.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.soltavel.android.ui.fragments.ContactUsFragment;
import com.soltavel.android.ui.viewmodels.ContactUsVM;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editMessage;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  /**
   * Null until setContactUsVM is called; the getter below returns whatever was last assigned.
   */
  @Bindable
  protected ContactUsVM mContactUsVM;

  /**
   * The hosting fragment, held as a binding variable alongside the view model; null until
   * setFragment is called.
   */
  @Bindable
  protected ContactUsFragment mFragment;

  /**
   * _localFieldCount goes to the base class as the number of observable fields to track; each view
   * argument is kept in its final field.
   */
  protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave,
      TextInputEditText editEmail,
      TextInputEditText editMessage,
      TextInputEditText editName,
      TextInputEditText editPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editEmail = editEmail;
    this.editMessage = editMessage;
    this.editName = editName;
    this.editPhoneNumber = editPhoneNumber;
  }

  public abstract void setContactUsVM(@Nullable ContactUsVM contactUsVM);

  @Nullable
  public ContactUsVM getContactUsVM() {
    return mContactUsVM;
  }

  /**
   * The getter returns mFragment, so an implementation has to assign that field for the getter to
   * reflect the new fragment.
   */
  public abstract void setFragment(@Nullable ContactUsFragment fragment);

  @Nullable
  public ContactUsFragment getFragment() {
    return mFragment;
  }
}
