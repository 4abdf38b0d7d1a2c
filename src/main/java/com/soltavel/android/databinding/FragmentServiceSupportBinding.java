/*
 * Binds the fragment_service_support layout by exposing its ten clickable text views as final
 * fields and holding two bindable variables, a MyAccountVM and the ServiceSupportFragment. Every
 * static inflate and bind method ends in ViewDataBinding with this layout id, so callers receive a
 * concrete subclass. That subclass's abstract setters store the variables, and the getters read
 * back whatever was last stored, or null before any set.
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

import com.soltavel.android.R;
import com.soltavel.android.ui.fragments.ServiceSupportFragment;
import com.soltavel.android.ui.viewmodels.MyAccountVM;

public abstract class FragmentServiceSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvAfterSale;

  @NonNull
  public final AppCompatTextView tvCommonQuestions;

  @NonNull
  public final AppCompatTextView tvHelpCenter;

  @NonNull
  public final AppCompatTextView tvHowToBuy;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSupport;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final AppCompatTextView tvTrafficApproval;

  @NonNull
  public final AppCompatTextView tvVideos;

  /**
   * Read back by getServiceSupportVM and written only through the subclass's setServiceSupportVM,
   * so it stays null until that setter is called.
   */
  @Bindable
  protected MyAccountVM mServiceSupportVM;

  /**
   * The fragment that clicks are routed to; it is null until setFragment runs.
   */
  @Bindable
  protected ServiceSupportFragment mFragment;

  /**
   * The views arrive already located in the inflated tree and cast by the subclass, and
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected FragmentServiceSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvAboutUs, AppCompatTextView tvAfterSale, AppCompatTextView tvCommonQuestions,
      AppCompatTextView tvHelpCenter, AppCompatTextView tvHowToBuy, AppCompatTextView tvPrivacyPolicy,
      AppCompatTextView tvSupport, AppCompatTextView tvTerms, AppCompatTextView tvTrafficApproval,
      AppCompatTextView tvVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAboutUs = tvAboutUs;
    this.tvAfterSale = tvAfterSale;
    this.tvCommonQuestions = tvCommonQuestions;
    this.tvHelpCenter = tvHelpCenter;
    this.tvHowToBuy = tvHowToBuy;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSupport = tvSupport;
    this.tvTerms = tvTerms;
    this.tvTrafficApproval = tvTrafficApproval;
    this.tvVideos = tvVideos;
  }

  public abstract void setServiceSupportVM(@Nullable MyAccountVM serviceSupportVM);

  @Nullable
  public MyAccountVM getServiceSupportVM() {
    return mServiceSupportVM;
  }

  public abstract void setFragment(@Nullable ServiceSupportFragment fragment);

  @Nullable
  public ServiceSupportFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentServiceSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent root only supplies layout params and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentServiceSupportBinding>inflateInternal(inflater, R.layout.fragment_service_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is returned
    // unattached.
    return ViewDataBinding.<FragmentServiceSupportBinding>inflateInternal(inflater, R.layout.fragment_service_support, null, false, component);
  }

  public static FragmentServiceSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that is already inflated; the cast assumes the view
    // came from fragment_service_support.
    return (FragmentServiceSupportBinding)bind(component, view, R.layout.fragment_service_support);
  }
}
