/*
 * Declares the payment screen's binding type: public references to fifteen views of the
 * fragment_payment layout, the bindable BasePaymentBidVM, and static factories that inflate or
 * bind that layout. A subclass hands over the view instances through the protected constructor and
 * implements setBasePaymentBidVM to store the view model and schedule a rebind. Every factory
 * passes R.layout.fragment_payment to the inflateInternal or bind helpers of ViewDataBinding, and
 * the overloads without a component use DataBindingUtil's default component.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.BasePaymentBidVM;

/**
 * This class holds all bindings.
 */
public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @Bindable
  protected BasePaymentBidVM mBasePaymentBidVM;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSelectAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewVehicles;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spnDateRange;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSendTransporter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editSearch;

  @NonNull
  public final android.widget.RadioButton rbInvoiceView;

  @NonNull
  public final android.widget.RadioButton rbTransactionView;

  @NonNull
  public final android.widget.RadioGroup rgViewType;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAvailableBalance;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat layoutSearch;

  @NonNull
  public final android.widget.RelativeLayout layoutTransporter;

  @NonNull
  public final android.widget.RelativeLayout layoutAvailableBalance;

  /**
   * Parameters follow field names alphabetically, not declaration order. Several share a type (two
   * image views, two radio buttons, two relative layouts, two text views), so swapping a pair
   * compiles but binds the wrong views.
   */
  protected FragmentPaymentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatEditText editSearch,
      @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd,
      @NonNull androidx.appcompat.widget.AppCompatImageView imgSearch,
      @NonNull androidx.appcompat.widget.AppCompatImageView imgSelectAll,
      @NonNull android.widget.RelativeLayout layoutAvailableBalance,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat layoutSearch,
      @NonNull android.widget.RelativeLayout layoutTransporter,
      @NonNull android.widget.RadioButton rbInvoiceView,
      @NonNull android.widget.RadioButton rbTransactionView,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewVehicles,
      @NonNull android.widget.RadioGroup rgViewType,
      @NonNull androidx.appcompat.widget.AppCompatSpinner spnDateRange,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvAvailableBalance,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvSendTransporter) {
    // _localFieldCount sizes the base class's table of observed fields before any field can be
    // registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.fabAdd = fabAdd;
    this.imgSearch = imgSearch;
    this.imgSelectAll = imgSelectAll;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutSearch = layoutSearch;
    this.layoutTransporter = layoutTransporter;
    this.rbInvoiceView = rbInvoiceView;
    this.rbTransactionView = rbTransactionView;
    this.recyclerViewVehicles = recyclerViewVehicles;
    this.rgViewType = rgViewType;
    this.spnDateRange = spnDateRange;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvSendTransporter = tvSendTransporter;
  }
  /**
   * Implementations store the view model, mark it dirty and request a rebind.
   */
  public abstract void setBasePaymentBidVM(@Nullable BasePaymentBidVM basePaymentBidVM);
  @Nullable
  public BasePaymentBidVM getBasePaymentBidVM() {
    return mBasePaymentBidVM;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; the view is returned
    // unattached.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new view unattached and without parent layout parameters.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, null, false, component);
  }
  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_payment layout.
    return (FragmentPaymentBinding)bind(component, view, R.layout.fragment_payment);
  }
}
