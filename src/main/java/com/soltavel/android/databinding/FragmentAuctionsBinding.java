/*
 * Holds typed references to the fragment_auctions layout's three auction lists, their empty-state
 * texts and the swipe-refresh container, plus an AuctionsVM variable that a subclass stores
 * through setAuctionsVM. Instances come from the static inflate and bind methods. These either
 * create the views from R.layout.fragment_auctions or attach to a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.AuctionsVM;

public abstract class FragmentAuctionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewLiveAuction;

  @NonNull
  public final RecyclerView recyclerViewTodayAuction;

  @NonNull
  public final RecyclerView recyclerViewUpcomingAuction;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoLiveAuctionAvailable;

  @NonNull
  public final AppCompatTextView tvNoTodayAuctionAvailable;

  @NonNull
  public final AppCompatTextView tvNoUpcomingAuctionAvailable;

  /**
   * Written only by the subclass's setAuctionsVM. getAuctionsVM returns it as it is, which is null
   * until a view model is set.
   */
  @Bindable
  protected AuctionsVM mAuctionsVM;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding. The view arguments are stored unchanged and are expected to be non-null, as
   * their field annotations state.
   */
  protected FragmentAuctionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewLiveAuction, RecyclerView recyclerViewTodayAuction,
      RecyclerView recyclerViewUpcomingAuction, SwipeRefreshLayout swipeRefreshLayout,
      AppCompatTextView tvNoLiveAuctionAvailable, AppCompatTextView tvNoTodayAuctionAvailable,
      AppCompatTextView tvNoUpcomingAuctionAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewLiveAuction = recyclerViewLiveAuction;
    this.recyclerViewTodayAuction = recyclerViewTodayAuction;
    this.recyclerViewUpcomingAuction = recyclerViewUpcomingAuction;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoLiveAuctionAvailable = tvNoLiveAuctionAvailable;
    this.tvNoTodayAuctionAvailable = tvNoTodayAuctionAvailable;
    this.tvNoUpcomingAuctionAvailable = tvNoUpcomingAuctionAvailable;
  }

  public abstract void setAuctionsVM(@Nullable AuctionsVM auctionsVM);

  @Nullable
  public AuctionsVM getAuctionsVM() {
    return mAuctionsVM;
  }

  @NonNull
  public static FragmentAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the new views and, when attachToRoot is true, becomes
    // their parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuctionsBinding>inflateInternal(inflater, R.layout.fragment_auctions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view itself.
    return ViewDataBinding.<FragmentAuctionsBinding>inflateInternal(inflater, R.layout.fragment_auctions, null, false, component);
  }

  public static FragmentAuctionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuctionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties a binding to an existing view that must come from the fragment_auctions layout, whose
    // id is passed here. The result is cast to this type.
    return (FragmentAuctionsBinding)bind(component, view, R.layout.fragment_auctions);
  }
}
