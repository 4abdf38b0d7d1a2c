/*
 * Declares the profile screen's views and one bindable view-model slot. A subclass passes the
 * profile image and eight text views through the protected constructor and implements the
 * view-model setter. Callers use the public final fields to fill or wire these views themselves,
 * and the getter returns whatever view model was last stored.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.ui.viewmodels.MyProfileVM;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgUserProfile;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvDefaultPayment;

  @NonNull
  public final AppCompatTextView tvMembershipExpireDate;

  @NonNull
  public final AppCompatTextView tvMembershipFees;

  @NonNull
  public final AppCompatTextView tvMyAccount;

  @NonNull
  public final AppCompatTextView tvUploadDocuments;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserNo;

  /**
   * Null until setMyProfileVM stores a value; read back through getMyProfileVM.
   */
  @Bindable
  protected MyProfileVM mMyProfileVM;

  /**
   * _localFieldCount goes to the base class as the number of observable fields to track; each of
   * the nine view arguments is kept in its final field.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgUserProfile,
      AppCompatTextView tvChangePassword,
      AppCompatTextView tvDefaultPayment,
      AppCompatTextView tvMembershipExpireDate,
      AppCompatTextView tvMembershipFees,
      AppCompatTextView tvMyAccount,
      AppCompatTextView tvUploadDocuments,
      AppCompatTextView tvUserName,
      AppCompatTextView tvUserNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserProfile = imgUserProfile;
    this.tvChangePassword = tvChangePassword;
    this.tvDefaultPayment = tvDefaultPayment;
    this.tvMembershipExpireDate = tvMembershipExpireDate;
    this.tvMembershipFees = tvMembershipFees;
    this.tvMyAccount = tvMyAccount;
    this.tvUploadDocuments = tvUploadDocuments;
    this.tvUserName = tvUserName;
    this.tvUserNo = tvUserNo;
  }

  /**
   * The getter only returns mMyProfileVM, so an implementation must assign it for the getter to
   * see the new value.
   */
  public abstract void setMyProfileVM(@Nullable MyProfileVM myProfileVM);

  @Nullable
  public MyProfileVM getMyProfileVM() {
    return mMyProfileVM;
  }
}
