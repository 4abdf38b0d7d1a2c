/*
 * Declares the view holder for the vehicles layout. It holds final fields for the search box,
 * filter and sort icons, type spinner, list and swipe-refresh container, plus a bindable
 * VehiclesVM whose setter a subclass supplies. The inflate overloads fill in the default
 * DataBindingComponent and end in ViewDataBinding.inflateInternal with R.layout.fragment_vehicles.
 * bind wraps a tree already inflated from that layout.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.VehiclesVM;

public abstract class FragmentVehiclesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgSortByAsc;

  @NonNull
  public final AppCompatImageView imgSortByDesc;

  @NonNull
  public final LinearLayoutCompat layoutSearch;

  @NonNull
  public final RecyclerView recyclerViewVehicles;

  @NonNull
  public final AppCompatSpinner spnVehicleType;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Returned by getVehiclesVM; it is null until a value is assigned.
   */
  @Bindable
  protected VehiclesVM mVehiclesVM;

  /**
   * Each view is assigned once from the caller's arguments and cannot change afterwards.
   * _localFieldCount is passed on to size the base class's observable registration slots.
   */
  protected FragmentVehiclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editSearch, AppCompatImageView imgFilter, AppCompatImageView imgSearch,
      AppCompatImageView imgSortByAsc, AppCompatImageView imgSortByDesc,
      LinearLayoutCompat layoutSearch, RecyclerView recyclerViewVehicles,
      AppCompatSpinner spnVehicleType, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.imgFilter = imgFilter;
    this.imgSearch = imgSearch;
    this.imgSortByAsc = imgSortByAsc;
    this.imgSortByDesc = imgSortByDesc;
    this.layoutSearch = layoutSearch;
    this.recyclerViewVehicles = recyclerViewVehicles;
    this.spnVehicleType = spnVehicleType;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setVehiclesVM(@Nullable VehiclesVM vehiclesVM);

  @Nullable
  public VehiclesVM getVehiclesVM() {
    return mVehiclesVM;
  }

  /**
   * Delegates to the Object-component overload, which inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params; the tree is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehiclesBinding>inflateInternal(inflater, R.layout.fragment_vehicles, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVehiclesBinding>inflateInternal(inflater, R.layout.fragment_vehicles, null, false, component);
  }

  /**
   * For a view already inflated from fragment_vehicles, using the default component.
   */
  public static FragmentVehiclesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehiclesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (FragmentVehiclesBinding)bind(component, view, R.layout.fragment_vehicles);
  }
}
