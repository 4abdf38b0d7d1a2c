/*
 * Declares the binding for the locations screen. It holds the header text, the swipe-refresh
 * container, the locations list and the LocationsVM variable. Its static inflate and bind
 * factories all resolve to R.layout.fragment_locations, while the concrete subclass supplies
 * setLocationsVM and the rebind logic.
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
import com.soltavel.android.ui.viewmodels.LocationsVM;

public abstract class FragmentLocationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewLocations;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvHeader;

  @Bindable
  protected LocationsVM mLocationsVM;

  /**
   * The subclass passes the views by position, so the parameter order here must match the order of
   * its casts.
   */
  protected FragmentLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewLocations, SwipeRefreshLayout swipeRefreshLayout,
      AppCompatTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewLocations = recyclerViewLocations;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHeader = tvHeader;
  }

  /**
   * The subclass implementation stores the view model, raises its dirty bit and schedules a
   * rebind.
   */
  public abstract void setLocationsVM(@Nullable LocationsVM locationsVM);

  @Nullable
  public LocationsVM getLocationsVM() {
    // Returns the value last passed to setLocationsVM, or null before any call.
    return mLocationsVM;
  }

  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads are marked deprecated; they pass a caller-chosen component straight
    // to inflateInternal.
    return ViewDataBinding.<FragmentLocationsBinding>inflateInternal(inflater, R.layout.fragment_locations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationsBinding>inflateInternal(inflater, R.layout.fragment_locations, null, false, component);
  }

  public static FragmentLocationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_locations layout.
    return (FragmentLocationsBinding)bind(component, view, R.layout.fragment_locations);
  }
}
