/*
 * Abstract binding holding a radio group and an update button as public final fields. It also has
 * a TopupVM property whose setter a subclass implements.
 */
package com.soltavel.android.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.ui.viewmodels.TopupVM;

public abstract class FragmentChangeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final RadioGroup radioGroup;

  @Bindable
  protected TopupVM mTopupVM;

  protected FragmentChangeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnUpdate,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.radioGroup = radioGroup;
  }

  public abstract void setTopupVM(@Nullable TopupVM topupVM);

  @Nullable
  public TopupVM getTopupVM() {
    return mTopupVM;
  }
}
