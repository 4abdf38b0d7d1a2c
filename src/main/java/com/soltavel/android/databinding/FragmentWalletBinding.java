/*
 * Declares typed handles for the wallet layout's buttons, icons, containers, text views and
 * divider views, a bindable WalletVM slot, and static factories that produce a binding for the
 * fragment_wallet layout. Callers use inflate when they need a new view tree and bind when the
 * views already exist. Each path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id and returns the concrete subclass. The constructor forwards the
 * component, root and local field count to ViewDataBinding, then stores the views the subclass
 * passes in.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.WalletVM;

/**
 * Abstract because setWalletVM and the rebind logic belong to the subclass.
 */
public abstract class FragmentWalletBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so it refers to the same view
   * for the binding's whole life.
   */
  @NonNull
  public final AppCompatButton btnDepositAccount;

  @NonNull
  public final AppCompatButton btnOnlineAccount;

  @NonNull
  public final AppCompatImageView imgDepositInfo;

  @NonNull
  public final AppCompatImageView imgOnlineInfo;

  @NonNull
  public final LinearLayoutCompat layoutBidStatusOptions;

  @NonNull
  public final LinearLayoutCompat layoutPaymentOptions;

  @NonNull
  public final AppCompatTextView tvAvailableBiddingLimit;

  @NonNull
  public final AppCompatTextView tvBidsStatus;

  @NonNull
  public final AppCompatTextView tvBookedPaymentHistory;

  @NonNull
  public final AppCompatTextView tvBookedVehicleDue;

  @NonNull
  public final AppCompatTextView tvBookedVehicles;

  @NonNull
  public final AppCompatTextView tvDepositAccount;

  @NonNull
  public final AppCompatTextView tvDepositAed1;

  @NonNull
  public final AppCompatTextView tvDepositAed2;

  @NonNull
  public final AppCompatTextView tvDepositAmount;

  @NonNull
  public final AppCompatTextView tvMaxBillLimit;

  @NonNull
  public final AppCompatTextView tvNotWinningPrebids;

  @NonNull
  public final AppCompatTextView tvOnlineAccount;

  @NonNull
  public final AppCompatTextView tvOnlineAccountBalance;

  @NonNull
  public final AppCompatTextView tvOnlineAed1;

  @NonNull
  public final AppCompatTextView tvOnlineAed2;

  @NonNull
  public final AppCompatTextView tvPayment;

  @NonNull
  public final AppCompatTextView tvPaymentDue;

  @NonNull
  public final AppCompatTextView tvPaymentHistory;

  @NonNull
  public final AppCompatTextView tvTotalPaymentDue;

  @NonNull
  public final AppCompatTextView tvVehicleLost;

  @NonNull
  public final AppCompatTextView tvVehicleOnApproval;

  @NonNull
  public final AppCompatTextView tvVehiclesWon;

  @NonNull
  public final AppCompatTextView tvWinningPrebids;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewOnlineMiddle;

  /**
   * Protected so that the subclass setter can store into it; getWalletVM hands out this same
   * reference.
   */
  @Bindable
  protected WalletVM mWalletVM;

  /**
   * Assignment is positional, so the arguments must follow this exact order. The subclass fills
   * them from its bindings array.
   */
  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDepositAccount, AppCompatButton btnOnlineAccount,
      AppCompatImageView imgDepositInfo, AppCompatImageView imgOnlineInfo,
      LinearLayoutCompat layoutBidStatusOptions, LinearLayoutCompat layoutPaymentOptions,
      AppCompatTextView tvAvailableBiddingLimit, AppCompatTextView tvBidsStatus,
      AppCompatTextView tvBookedPaymentHistory, AppCompatTextView tvBookedVehicleDue,
      AppCompatTextView tvBookedVehicles, AppCompatTextView tvDepositAccount,
      AppCompatTextView tvDepositAed1, AppCompatTextView tvDepositAed2,
      AppCompatTextView tvDepositAmount, AppCompatTextView tvMaxBillLimit,
      AppCompatTextView tvNotWinningPrebids, AppCompatTextView tvOnlineAccount,
      AppCompatTextView tvOnlineAccountBalance, AppCompatTextView tvOnlineAed1,
      AppCompatTextView tvOnlineAed2, AppCompatTextView tvPayment, AppCompatTextView tvPaymentDue,
      AppCompatTextView tvPaymentHistory, AppCompatTextView tvTotalPaymentDue,
      AppCompatTextView tvVehicleLost, AppCompatTextView tvVehicleOnApproval,
      AppCompatTextView tvVehiclesWon, AppCompatTextView tvWinningPrebids, View viewMiddle,
      View viewOnlineMiddle) {
    // Runs first, as Java requires: the superclass records the root and sizes its listener slots
    // from _localFieldCount before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDepositAccount = btnDepositAccount;
    this.btnOnlineAccount = btnOnlineAccount;
    this.imgDepositInfo = imgDepositInfo;
    this.imgOnlineInfo = imgOnlineInfo;
    this.layoutBidStatusOptions = layoutBidStatusOptions;
    this.layoutPaymentOptions = layoutPaymentOptions;
    this.tvAvailableBiddingLimit = tvAvailableBiddingLimit;
    this.tvBidsStatus = tvBidsStatus;
    this.tvBookedPaymentHistory = tvBookedPaymentHistory;
    this.tvBookedVehicleDue = tvBookedVehicleDue;
    this.tvBookedVehicles = tvBookedVehicles;
    this.tvDepositAccount = tvDepositAccount;
    this.tvDepositAed1 = tvDepositAed1;
    this.tvDepositAed2 = tvDepositAed2;
    this.tvDepositAmount = tvDepositAmount;
    this.tvMaxBillLimit = tvMaxBillLimit;
    this.tvNotWinningPrebids = tvNotWinningPrebids;
    this.tvOnlineAccount = tvOnlineAccount;
    this.tvOnlineAccountBalance = tvOnlineAccountBalance;
    this.tvOnlineAed1 = tvOnlineAed1;
    this.tvOnlineAed2 = tvOnlineAed2;
    this.tvPayment = tvPayment;
    this.tvPaymentDue = tvPaymentDue;
    this.tvPaymentHistory = tvPaymentHistory;
    this.tvTotalPaymentDue = tvTotalPaymentDue;
    this.tvVehicleLost = tvVehicleLost;
    this.tvVehicleOnApproval = tvVehicleOnApproval;
    this.tvVehiclesWon = tvVehiclesWon;
    this.tvWinningPrebids = tvWinningPrebids;
    this.viewMiddle = viewMiddle;
    this.viewOnlineMiddle = viewOnlineMiddle;
  }

  /**
   * The subclass decides what, if anything, the view model changes in the views; null is accepted.
   */
  public abstract void setWalletVM(@Nullable WalletVM walletVM);

  @Nullable
  public WalletVM getWalletVM() {
    return mWalletVM;
  }

  /**
   * Uses the default component. root provides layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_wallet and wraps the new tree in its binding.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent, never attached, using the default component.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is detached and has no parent-derived
    // layout params.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
  }

  /**
   * Wraps views that already exist, using the default component.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the fragment_wallet layout id resolving to a subclass of this binding.
    return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
  }
}
