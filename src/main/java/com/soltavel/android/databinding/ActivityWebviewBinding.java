/*
 * Abstract binding that keeps eight views as public final fields, set once by a subclass. They
 * include a toolbar layout with a back image and a title, a progress bar, a divider and a WebView.
 * A WebViewVM sits behind an abstract setter, and getWebViewVM returns the stored reference.
 */
package com.soltavel.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.ui.viewmodels.WebViewVM;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayoutCompat layoutToolbar;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewVM mWebViewVM;

  /**
   * Each view argument is stored unchanged and cannot be replaced afterwards. _localFieldCount
   * goes to the base class, which sizes its table of observed fields from it.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBack,
      LinearLayoutCompat layoutToolbar,
      RelativeLayout parentRelative,
      ProgressBar progressBar,
      AppCompatTextView textView,
      AppCompatTextView tvTitle,
      View viewDivider,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layoutToolbar = layoutToolbar;
    this.parentRelative = parentRelative;
    this.progressBar = progressBar;
    this.textView = textView;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.webView = webView;
  }

  public abstract void setWebViewVM(@Nullable WebViewVM webViewVM);

  @Nullable
  public WebViewVM getWebViewVM() {
    return mWebViewVM;
  }
}
