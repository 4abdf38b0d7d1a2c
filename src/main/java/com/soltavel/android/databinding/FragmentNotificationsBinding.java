/*
 * Declares the notifications screen's list, its pull-to-refresh container, and the clear-all text
 * view, along with one bindable view-model slot. A subclass passes the three views through the
 * protected constructor and implements the setter. The getter returns the stored view model.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltavel.android.ui.viewmodels.NotificationsVM;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvClearAll;

  /**
   * Null until a view model is set; read back through getNotificationsVM.
   */
  @Bindable
  protected NotificationsVM mNotificationsVM;

  /**
   * Passes the observable-field count to the base class and keeps the three views in their final
   * fields.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewNotification,
      SwipeRefreshLayout swipeRefreshLayout,
      AppCompatTextView tvClearAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewNotification = recyclerViewNotification;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvClearAll = tvClearAll;
  }

  /**
   * The getter returns mNotificationsVM, so an implementation must assign that field for the
   * getter to see the new value.
   */
  public abstract void setNotificationsVM(@Nullable NotificationsVM notificationsVM);

  @Nullable
  public NotificationsVM getNotificationsVM() {
    return mNotificationsVM;
  }
}
