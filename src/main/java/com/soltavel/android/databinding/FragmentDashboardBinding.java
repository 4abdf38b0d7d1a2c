/*
 * Gives typed access to the views of the fragment_dashboard layout and holds one DashboardVM
 * variable for it. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_dashboard. Those calls build a concrete subclass
 * such as FragmentDashboardBindingImpl, which finds the views and passes each one into the
 * protected constructor, where it is kept in a public final field. The view model lives in
 * mDashboardVM: subclasses store it through setDashboardVM, and getDashboardVM reads it back.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.DashboardVM;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  /**
   * Holds the page indicator that FragmentDashboardBindingImpl takes from bindings[4], the slot
   * that sViewsWithIds gives R.id.dotsIndicator.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatImageView imgBanner1;

  @NonNull
  public final AppCompatImageView imgBanner2;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPrevious;

  @NonNull
  public final LinearLayoutCompat layoutAuctionTime;

  @NonNull
  public final RelativeLayout layoutAuctionVehicles;

  @NonNull
  public final LinearLayoutCompat layoutBrand;

  @NonNull
  public final RelativeLayout layoutBuyNowVehicle;

  @NonNull
  public final LinearLayoutCompat layoutFeatureAuction;

  @NonNull
  public final RelativeLayout layoutFutureVehicle;

  @NonNull
  public final LinearLayoutCompat layoutLiveAuction;

  @NonNull
  public final FrameLayout layoutSlider;

  @NonNull
  public final RelativeLayout layoutUpcomingAuction;

  @NonNull
  public final RelativeLayout layoutYourWishList;

  @NonNull
  public final RecyclerView recyclerViewAuctionVehicle;

  @NonNull
  public final RecyclerView recyclerViewBrand;

  @NonNull
  public final RecyclerView recyclerViewBuyNowVehicle;

  @NonNull
  public final RecyclerView recyclerViewFeatureVehicle;

  @NonNull
  public final RecyclerView recyclerViewFutureVehicle;

  @NonNull
  public final RecyclerView recyclerViewLiveAuction;

  @NonNull
  public final RecyclerView recyclerViewWatchList;

  /**
   * FragmentDashboardBindingImpl fills this field from bindings[1], the first slot after the root
   * in its id table.
   */
  @NonNull
  public final NestedScrollView scrollview;

  /**
   * FragmentDashboardBindingImpl fills this field from bindings[0], the slot mapBindings gives the
   * root view, so this is the layout's outermost view and the one whose tag is cleared in that
   * constructor.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAuctionVehicles;

  @NonNull
  public final AppCompatTextView tvBuyNowVehicle;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvFutureVehicle;

  @NonNull
  public final AppCompatTextView tvHours;

  @NonNull
  public final AppCompatTextView tvLiveAuctionStart;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvNoOfVehicles;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvViewAll;

  @NonNull
  public final AppCompatTextView tvViewAllAuctionVehicles;

  @NonNull
  public final AppCompatTextView tvViewAllBuyNowVehicle;

  @NonNull
  public final AppCompatTextView tvViewAllFutureVehicle;

  @NonNull
  public final AppCompatTextView tvViewAllWishList;

  @NonNull
  public final AppCompatTextView tvWishList;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected DashboardVM mDashboardVM;

  /**
   * Each view parameter must keep the same position as the matching cast in
   * FragmentDashboardBindingImpl's constructor. If two are swapped, a field gets the wrong view or
   * the cast fails. For example, imgBanner1 is the second view argument and receives bindings[20],
   * the slot mapped to R.id.imgBanner1.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator dotsIndicator, AppCompatImageView imgBanner1, AppCompatImageView imgBanner2,
      AppCompatImageView imgNext, AppCompatImageView imgPrevious,
      LinearLayoutCompat layoutAuctionTime, RelativeLayout layoutAuctionVehicles,
      LinearLayoutCompat layoutBrand, RelativeLayout layoutBuyNowVehicle,
      LinearLayoutCompat layoutFeatureAuction, RelativeLayout layoutFutureVehicle,
      LinearLayoutCompat layoutLiveAuction, FrameLayout layoutSlider,
      RelativeLayout layoutUpcomingAuction, RelativeLayout layoutYourWishList,
      RecyclerView recyclerViewAuctionVehicle, RecyclerView recyclerViewBrand,
      RecyclerView recyclerViewBuyNowVehicle, RecyclerView recyclerViewFeatureVehicle,
      RecyclerView recyclerViewFutureVehicle, RecyclerView recyclerViewLiveAuction,
      RecyclerView recyclerViewWatchList, NestedScrollView scrollview,
      SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView tvAuctionVehicles,
      AppCompatTextView tvBuyNowVehicle, AppCompatTextView tvDays,
      AppCompatTextView tvFutureVehicle, AppCompatTextView tvHours,
      AppCompatTextView tvLiveAuctionStart, AppCompatTextView tvMinutes,
      AppCompatTextView tvNoOfVehicles, AppCompatTextView tvSeconds, AppCompatTextView tvViewAll,
      AppCompatTextView tvViewAllAuctionVehicles, AppCompatTextView tvViewAllBuyNowVehicle,
      AppCompatTextView tvViewAllFutureVehicle, AppCompatTextView tvViewAllWishList,
      AppCompatTextView tvWishList, ViewPager viewPager) {
    // The base class keeps the component and root, and sizes its observer table from
    // _localFieldCount, which FragmentDashboardBindingImpl passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.imgBanner1 = imgBanner1;
    this.imgBanner2 = imgBanner2;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.layoutAuctionTime = layoutAuctionTime;
    this.layoutAuctionVehicles = layoutAuctionVehicles;
    this.layoutBrand = layoutBrand;
    this.layoutBuyNowVehicle = layoutBuyNowVehicle;
    this.layoutFeatureAuction = layoutFeatureAuction;
    this.layoutFutureVehicle = layoutFutureVehicle;
    this.layoutLiveAuction = layoutLiveAuction;
    this.layoutSlider = layoutSlider;
    this.layoutUpcomingAuction = layoutUpcomingAuction;
    this.layoutYourWishList = layoutYourWishList;
    this.recyclerViewAuctionVehicle = recyclerViewAuctionVehicle;
    this.recyclerViewBrand = recyclerViewBrand;
    this.recyclerViewBuyNowVehicle = recyclerViewBuyNowVehicle;
    this.recyclerViewFeatureVehicle = recyclerViewFeatureVehicle;
    this.recyclerViewFutureVehicle = recyclerViewFutureVehicle;
    this.recyclerViewLiveAuction = recyclerViewLiveAuction;
    this.recyclerViewWatchList = recyclerViewWatchList;
    this.scrollview = scrollview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAuctionVehicles = tvAuctionVehicles;
    this.tvBuyNowVehicle = tvBuyNowVehicle;
    this.tvDays = tvDays;
    this.tvFutureVehicle = tvFutureVehicle;
    this.tvHours = tvHours;
    this.tvLiveAuctionStart = tvLiveAuctionStart;
    this.tvMinutes = tvMinutes;
    this.tvNoOfVehicles = tvNoOfVehicles;
    this.tvSeconds = tvSeconds;
    this.tvViewAll = tvViewAll;
    this.tvViewAllAuctionVehicles = tvViewAllAuctionVehicles;
    this.tvViewAllBuyNowVehicle = tvViewAllBuyNowVehicle;
    this.tvViewAllFutureVehicle = tvViewAllFutureVehicle;
    this.tvViewAllWishList = tvViewAllWishList;
    this.tvWishList = tvWishList;
    this.viewPager = viewPager;
  }

  /**
   * Implementations decide how the value reaches mDashboardVM; FragmentDashboardBindingImpl only
   * stores the reference.
   */
  public abstract void setDashboardVM(@Nullable DashboardVM dashboardVM);

  @Nullable
  public DashboardVM getDashboardVM() {
    // Returns null if setDashboardVM has not been called yet or was called with null.
    return mDashboardVM;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params and the caller adds the view later, which is the usual case inside a
    // fragment's onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding typed as
    // this class; the component is passed as Object and cast inside the library.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params on the layout's top-level element have nothing to
    // resolve against and are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned view is detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from fragment_dashboard, for example one a
    // fragment got from the normal inflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view's layout maps to this binding class.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
