/*
 * Holds the location model for one list-item binding; a subclass implements the setter and fills
 * the item's views from it, and the getter returns the stored model.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.ui.models.LocationModel;

public abstract class ItemLocationBinding extends ViewDataBinding {
  @Bindable
  protected LocationModel mLocation;

  protected ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The getter returns mLocation, so an implementation has to assign it for the getter to see the
   * new model.
   */
  public abstract void setLocation(@Nullable LocationModel location);

  @Nullable
  public LocationModel getLocation() {
    return mLocation;
  }
}
