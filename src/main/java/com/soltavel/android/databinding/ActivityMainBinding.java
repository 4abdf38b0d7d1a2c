/*
 * Abstract binding for the main activity layout. It holds final references to nine views, passed
 * once through the constructor, plus a HomeVM variable that subclasses set through setHomeVM and
 * getHomeVM reads back.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soltavel.android.ui.viewmodels.HomeVM;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FloatingActionButton fabDashboard;

  @NonNull
  public final AppCompatImageView imgAppTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgExportExcel;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgWhatsApp;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stays null until a subclass setter stores a value; getHomeVM returns it unchanged.
   */
  @Bindable
  protected HomeVM mHomeVM;

  /**
   * Parameters arrive in alphabetical order of field name, not screen order. The five
   * AppCompatImageView arguments share a type, so swapping two still compiles and binds the wrong
   * view. ActivityMainBindingImpl fills them from bindings slots 7, 8, 9, 2, 1, 4, 6, 5 and 3.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomAppBar,
      BottomNavigationView bottomNavigationView,
      FloatingActionButton fabDashboard,
      AppCompatImageView imgAppTitle,
      AppCompatImageView imgBack,
      AppCompatImageView imgExportExcel,
      AppCompatImageView imgSearch,
      AppCompatImageView imgWhatsApp,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.fabDashboard = fabDashboard;
    this.imgAppTitle = imgAppTitle;
    this.imgBack = imgBack;
    this.imgExportExcel = imgExportExcel;
    this.imgSearch = imgSearch;
    this.imgWhatsApp = imgWhatsApp;
    this.tvTitle = tvTitle;
  }

  /**
   * Nullable argument; each subclass decides whether setting it refreshes any view.
   */
  public abstract void setHomeVM(@Nullable HomeVM homeVM);

  @Nullable
  public HomeVM getHomeVM() {
    return mHomeVM;
  }
}
