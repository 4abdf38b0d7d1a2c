/*
 * Declares the binding for the account screen. It holds the login and profile sections, the logo
 * and profile images and a set of text views, plus two bindable variables: a MyAccountVM and a
 * MyAccountFragment reference. Its static inflate and bind factories all resolve to
 * R.layout.fragment_my_account, and both setters are left abstract for the concrete subclass.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.R;
import com.soltavel.android.ui.fragments.MyAccountFragment;
import com.soltavel.android.ui.viewmodels.MyAccountVM;

public abstract class FragmentMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgUserProfile;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final AppCompatTextView tvChangeLanguage;

  @NonNull
  public final AppCompatTextView tvChatWithUs;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvGoToShopping;

  @NonNull
  public final AppCompatTextView tvLocations;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvMyWishlist;

  @NonNull
  public final AppCompatTextView tvNotifications;

  @NonNull
  public final AppCompatTextView tvRegisterNow;

  @NonNull
  public final AppCompatTextView tvSellThroughMarhaba;

  @NonNull
  public final AppCompatTextView tvServiceSupport;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserNo;

  /**
   * Both bindable fields are null until a subclass setter stores a value; the getters only read
   * them back.
   */
  @Bindable
  protected MyAccountVM mMyAccountVM;

  @Bindable
  protected MyAccountFragment mFragment;

  /**
   * The subclass passes the views by position, so this parameter order is the contract with its
   * casts. Reordering one side without the other assigns views to the wrong fields or fails a
   * cast.
   */
  protected FragmentMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, AppCompatImageView imgLogo, AppCompatImageView imgUserProfile,
      RelativeLayout rlLogin, RelativeLayout rlProfile, AppCompatTextView tvChangeLanguage,
      AppCompatTextView tvChatWithUs, AppCompatTextView tvContactUs,
      AppCompatTextView tvGoToShopping, AppCompatTextView tvLocations, AppCompatTextView tvLogout,
      AppCompatTextView tvMyWishlist, AppCompatTextView tvNotifications,
      AppCompatTextView tvRegisterNow, AppCompatTextView tvSellThroughMarhaba,
      AppCompatTextView tvServiceSupport, AppCompatTextView tvUserName, AppCompatTextView tvUserNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.imgLogo = imgLogo;
    this.imgUserProfile = imgUserProfile;
    this.rlLogin = rlLogin;
    this.rlProfile = rlProfile;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChatWithUs = tvChatWithUs;
    this.tvContactUs = tvContactUs;
    this.tvGoToShopping = tvGoToShopping;
    this.tvLocations = tvLocations;
    this.tvLogout = tvLogout;
    this.tvMyWishlist = tvMyWishlist;
    this.tvNotifications = tvNotifications;
    this.tvRegisterNow = tvRegisterNow;
    this.tvSellThroughMarhaba = tvSellThroughMarhaba;
    this.tvServiceSupport = tvServiceSupport;
    this.tvUserName = tvUserName;
    this.tvUserNo = tvUserNo;
  }

  /**
   * Abstract, so how a new view model reaches the views is left to the concrete subclass;
   * getMyAccountVM only reads the stored field.
   */
  public abstract void setMyAccountVM(@Nullable MyAccountVM myAccountVM);

  @Nullable
  public MyAccountVM getMyAccountVM() {
    return mMyAccountVM;
  }

  public abstract void setFragment(@Nullable MyAccountFragment fragment);

  @Nullable
  public MyAccountFragment getFragment() {
    // Returns null until the subclass implementation of setFragment has stored a value.
    return mFragment;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads are marked deprecated; they pass a caller-chosen component straight
    // to inflateInternal.
    return ViewDataBinding.<FragmentMyAccountBinding>inflateInternal(inflater, R.layout.fragment_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAccountBinding>inflateInternal(inflater, R.layout.fragment_my_account, null, false, component);
  }

  public static FragmentMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_my_account layout.
    return (FragmentMyAccountBinding)bind(component, view, R.layout.fragment_my_account);
  }
}
