/*
 * Declares the wishlist screen's list and pull-to-refresh container plus one bindable view-model
 * slot. A subclass passes both views through the protected constructor and implements the setter.
 * Callers attach adapters and refresh listeners through the public fields.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltavel.android.ui.viewmodels.MyWishlistVM;

public abstract class FragmentMyWishlistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewVehicles;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null until the subclass setter stores a view model; returned as-is by getMyWishlistVM.
   */
  @Bindable
  protected MyWishlistVM mMyWishlistVM;

  /**
   * Passes the observable-field count to the base class and keeps both views in their final
   * fields.
   */
  protected FragmentMyWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewVehicles,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewVehicles = recyclerViewVehicles;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * The getter returns mMyWishlistVM, so an implementation has to assign it for the getter to
   * reflect the change.
   */
  public abstract void setMyWishlistVM(@Nullable MyWishlistVM myWishlistVM);

  @Nullable
  public MyWishlistVM getMyWishlistVM() {
    return mMyWishlistVM;
  }
}
