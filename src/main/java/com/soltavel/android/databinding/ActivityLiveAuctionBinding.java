/*
 * Holds the views of the live-auction layout that have ids as public final fields, along with the
 * LiveAuctionVM the layout binds to as a bindable property. The static inflate overloads inflate
 * R.layout.activity_live_auction and return its binding. The bind overloads attach a binding to a
 * view that was already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins, so every path ends in
 * ViewDataBinding.inflateInternal or bind. Storing the model and scheduling rebinds is left to a
 * subclass through the abstract setAuctionsVM.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.LiveAuctionVM;
import com.soltavel.android.widgets.ProgressButton;

public abstract class ActivityLiveAuctionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBidSound;

  @NonNull
  public final AppCompatImageView imgHeart;

  @NonNull
  public final AppCompatImageView imgMic;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final AppCompatImageView imgMusic;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final AppCompatImageView imgWishlist;

  @NonNull
  public final FrameLayout layoutAnimation;

  @NonNull
  public final ConstraintLayout layoutAnimationRoot;

  @NonNull
  public final RelativeLayout layoutBid;

  @NonNull
  public final RelativeLayout layoutCurrentBid;

  @NonNull
  public final LinearLayoutCompat layoutLives;

  @NonNull
  public final LinearLayoutCompat layoutMoreDetails;

  @NonNull
  public final LinearLayoutCompat layoutUpcomingVehicle;

  @NonNull
  public final LinearLayoutCompat layoutVehicleDetails;

  @NonNull
  public final LinearLayoutCompat layoutVehicleName;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewUpcoming;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final AppCompatTextView tvAuctionPaused;

  @NonNull
  public final AppCompatTextView tvBidLimit;

  @NonNull
  public final AppCompatTextView tvCurrentBid;

  @NonNull
  public final AppCompatTextView tvCurrentBidLabel;

  @NonNull
  public final AppCompatTextView tvDocType;

  @NonNull
  public final AppCompatTextView tvDriveType;

  @NonNull
  public final AppCompatTextView tvEngineType;

  @NonNull
  public final AppCompatTextView tvExteriorColor;

  @NonNull
  public final AppCompatTextView tvHighlights1;

  @NonNull
  public final AppCompatTextView tvHighlights2;

  @NonNull
  public final AppCompatTextView tvInteriorColor;

  @NonNull
  public final AppCompatTextView tvOdometer;

  @NonNull
  public final AppCompatTextView tvPrimaryDamage;

  @NonNull
  public final AppCompatTextView tvSelectedLive;

  @NonNull
  public final AppCompatTextView tvSpecification;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Declared as the app's ProgressButton widget rather than a text view, so callers can reach that
   * widget's own methods through this field.
   */
  @NonNull
  public final ProgressButton tvSubmitBid;

  @NonNull
  public final AppCompatTextView tvTestDrive;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTransmission;

  @NonNull
  public final AppCompatTextView tvUpcomingVehicles;

  @NonNull
  public final AppCompatTextView tvVehicleInfo;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  /**
   * Only the reference is held here; this class sets no adapter on it.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Returned by getAuctionsVM and written only by the subclass setter, so it reads null until a
   * model is set.
   */
  @Bindable
  protected LiveAuctionVM mAuctionsVM;

  /**
   * The views arrive already located by the subclass. Each parameter is assigned to the field of
   * the same name, so the order of the arguments in the subclass call must match this list
   * exactly. _localFieldCount is the number of observable slots the subclass registers, and it is
   * passed unchanged to ViewDataBinding.
   */
  protected ActivityLiveAuctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBack, AppCompatImageView imgBidSound, AppCompatImageView imgHeart,
      AppCompatImageView imgMic, AppCompatImageView imgMinus, AppCompatImageView imgMusic,
      AppCompatImageView imgPlus, AppCompatImageView imgWishlist, FrameLayout layoutAnimation,
      ConstraintLayout layoutAnimationRoot, RelativeLayout layoutBid,
      RelativeLayout layoutCurrentBid, LinearLayoutCompat layoutLives,
      LinearLayoutCompat layoutMoreDetails, LinearLayoutCompat layoutUpcomingVehicle,
      LinearLayoutCompat layoutVehicleDetails, LinearLayoutCompat layoutVehicleName,
      RecyclerView recyclerViewUpcoming, LinearLayoutCompat toolbar,
      AppCompatTextView tvAuctionPaused, AppCompatTextView tvBidLimit,
      AppCompatTextView tvCurrentBid, AppCompatTextView tvCurrentBidLabel,
      AppCompatTextView tvDocType, AppCompatTextView tvDriveType, AppCompatTextView tvEngineType,
      AppCompatTextView tvExteriorColor, AppCompatTextView tvHighlights1,
      AppCompatTextView tvHighlights2, AppCompatTextView tvInteriorColor,
      AppCompatTextView tvOdometer, AppCompatTextView tvPrimaryDamage,
      AppCompatTextView tvSelectedLive, AppCompatTextView tvSpecification,
      AppCompatTextView tvStatus, ProgressButton tvSubmitBid, AppCompatTextView tvTestDrive,
      AppCompatTextView tvTitle, AppCompatTextView tvTransmission,
      AppCompatTextView tvUpcomingVehicles, AppCompatTextView tvVehicleInfo,
      AppCompatTextView tvVehicleName, ViewPager viewPager) {
    // ViewDataBinding keeps the binding component and root, and sizes its observable registrations
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgBidSound = imgBidSound;
    this.imgHeart = imgHeart;
    this.imgMic = imgMic;
    this.imgMinus = imgMinus;
    this.imgMusic = imgMusic;
    this.imgPlus = imgPlus;
    this.imgWishlist = imgWishlist;
    this.layoutAnimation = layoutAnimation;
    this.layoutAnimationRoot = layoutAnimationRoot;
    this.layoutBid = layoutBid;
    this.layoutCurrentBid = layoutCurrentBid;
    this.layoutLives = layoutLives;
    this.layoutMoreDetails = layoutMoreDetails;
    this.layoutUpcomingVehicle = layoutUpcomingVehicle;
    this.layoutVehicleDetails = layoutVehicleDetails;
    this.layoutVehicleName = layoutVehicleName;
    this.recyclerViewUpcoming = recyclerViewUpcoming;
    this.toolbar = toolbar;
    this.tvAuctionPaused = tvAuctionPaused;
    this.tvBidLimit = tvBidLimit;
    this.tvCurrentBid = tvCurrentBid;
    this.tvCurrentBidLabel = tvCurrentBidLabel;
    this.tvDocType = tvDocType;
    this.tvDriveType = tvDriveType;
    this.tvEngineType = tvEngineType;
    this.tvExteriorColor = tvExteriorColor;
    this.tvHighlights1 = tvHighlights1;
    this.tvHighlights2 = tvHighlights2;
    this.tvInteriorColor = tvInteriorColor;
    this.tvOdometer = tvOdometer;
    this.tvPrimaryDamage = tvPrimaryDamage;
    this.tvSelectedLive = tvSelectedLive;
    this.tvSpecification = tvSpecification;
    this.tvStatus = tvStatus;
    this.tvSubmitBid = tvSubmitBid;
    this.tvTestDrive = tvTestDrive;
    this.tvTitle = tvTitle;
    this.tvTransmission = tvTransmission;
    this.tvUpcomingVehicles = tvUpcomingVehicles;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvVehicleName = tvVehicleName;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model in mAuctionsVM and request a rebind, so the views reflect it
   * on the next binding pass.
   */
  public abstract void setAuctionsVM(@Nullable LiveAuctionVM auctionsVM);

  @Nullable
  public LiveAuctionVM getAuctionsVM() {
    return mAuctionsVM;
  }

  @NonNull
  public static ActivityLiveAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the layout's binding adapters resolve the same way as for
    // other bindings that use the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot mean what they mean in LayoutInflater.inflate: root supplies layout
    // params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLiveAuctionBinding>inflateInternal(inflater, R.layout.activity_live_auction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout is inflated standalone, no parent layout params are
    // applied, and the caller must attach the returned root view.
    return ViewDataBinding.<ActivityLiveAuctionBinding>inflateInternal(inflater, R.layout.activity_live_auction, null, false, component);
  }

  public static ActivityLiveAuctionBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityLiveAuctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_live_auction layout.
    return (ActivityLiveAuctionBinding)bind(component, view, R.layout.activity_live_auction);
  }
}
