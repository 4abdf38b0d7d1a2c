/*
 * Binds the fragment_top_up_deposit layout, exposing as final fields two buttons, a receipt upload
 * card and row, three text inputs with their outlined field, the uploaded receipt image and two
 * text views. One bindable variable, a TopupVM, is stored by the concrete subclass's setTopupVM
 * and read back by getTopupVM. Every static inflate and bind method hands this layout id to
 * ViewDataBinding. The overloads without a component pass DataBindingUtil's default one, and the
 * inflate without a parent returns an unattached view.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.TopupVM;

public abstract class FragmentTopUpDepositBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final MaterialCardView cardUploadReceipt;

  @NonNull
  public final TextInputEditText editAmount;

  @NonNull
  public final TextInputEditText editBankName;

  @NonNull
  public final TextInputEditText editRemittanceNo;

  @NonNull
  public final ShapeableImageView imgUploadedReceipt;

  @NonNull
  public final LinearLayoutCompat layoutReceiptUpload;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvUploadReceipt;

  /**
   * Null until the subclass's setTopupVM stores a value; getTopupVM returns that value as it is.
   */
  @Bindable
  protected TopupVM mTopupVM;

  /**
   * Each view is assigned once into a final field and never replaced, and _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected FragmentTopUpDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPay, AppCompatButton btnSubmit, MaterialCardView cardUploadReceipt,
      TextInputEditText editAmount, TextInputEditText editBankName, TextInputEditText editRemittanceNo,
      ShapeableImageView imgUploadedReceipt, LinearLayoutCompat layoutReceiptUpload,
      TextInputLayout outlinedTextField, AppCompatTextView tvFileName, AppCompatTextView tvUploadReceipt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.btnSubmit = btnSubmit;
    this.cardUploadReceipt = cardUploadReceipt;
    this.editAmount = editAmount;
    this.editBankName = editBankName;
    this.editRemittanceNo = editRemittanceNo;
    this.imgUploadedReceipt = imgUploadedReceipt;
    this.layoutReceiptUpload = layoutReceiptUpload;
    this.outlinedTextField = outlinedTextField;
    this.tvFileName = tvFileName;
    this.tvUploadReceipt = tvUploadReceipt;
  }

  public abstract void setTopupVM(@Nullable TopupVM topupVM);

  @Nullable
  public TopupVM getTopupVM() {
    return mTopupVM;
  }

  @NonNull
  public static FragmentTopUpDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; a parent passed with
    // attachToRoot false only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopUpDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopUpDepositBinding>inflateInternal(inflater, R.layout.fragment_top_up_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopUpDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopUpDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentTopUpDepositBinding>inflateInternal(inflater, R.layout.fragment_top_up_deposit, null, false, component);
  }

  public static FragmentTopUpDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopUpDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_top_up_deposit.
    return (FragmentTopUpDepositBinding)bind(component, view, R.layout.fragment_top_up_deposit);
  }
}
