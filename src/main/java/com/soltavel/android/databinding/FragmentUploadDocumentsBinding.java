/*
 * Declares the view holder for the upload-documents layout: one final field per view with an id,
 * plus a bindable UploadDocumentsVM reference whose setter a concrete subclass supplies. The
 * static inflate and bind methods pass R.layout.fragment_upload_documents to
 * ViewDataBinding.inflateInternal or the base bind, which build the concrete binding for that
 * layout. Callers then reach the views through these fields instead of looking them up by id.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.UploadDocumentsVM;

public abstract class FragmentUploadDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final MaterialCardView cardAttachFile;

  @NonNull
  public final TextInputEditText editExpirationDate;

  @NonNull
  public final TextInputEditText editLicenseNumber;

  @NonNull
  public final ShapeableImageView imgUploadedFile;

  @NonNull
  public final TextInputLayout inputExpirationDate;

  @NonNull
  public final LinearLayoutCompat layoutAddedDocumentList;

  @NonNull
  public final LinearLayoutCompat layoutAttachFile;

  @NonNull
  public final FrameLayout layoutCountry;

  @NonNull
  public final FrameLayout layoutIdType;

  @NonNull
  public final RecyclerView recyclerViewDocument;

  @NonNull
  public final AppCompatSpinner spnCountry;

  @NonNull
  public final AppCompatSpinner spnIdType;

  @NonNull
  public final AppCompatTextView tvAttachFile;

  @NonNull
  public final AppCompatTextView tvCountryLabel;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvIdTypeLabel;

  /**
   * Returned by getUploadDocumentsVM; it is null until a value is assigned.
   */
  @Bindable
  protected UploadDocumentsVM mUploadDocumentsVM;

  /**
   * Each field is assigned once here from the views the subclass resolves, and is final
   * afterwards. _localFieldCount is passed on to size the base class's observable registration
   * slots.
   */
  protected FragmentUploadDocumentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnComplete, MaterialCardView cardAttachFile,
      TextInputEditText editExpirationDate, TextInputEditText editLicenseNumber,
      ShapeableImageView imgUploadedFile, TextInputLayout inputExpirationDate,
      LinearLayoutCompat layoutAddedDocumentList, LinearLayoutCompat layoutAttachFile,
      FrameLayout layoutCountry, FrameLayout layoutIdType, RecyclerView recyclerViewDocument,
      AppCompatSpinner spnCountry, AppCompatSpinner spnIdType, AppCompatTextView tvAttachFile,
      AppCompatTextView tvCountryLabel, AppCompatTextView tvFileName,
      AppCompatTextView tvIdTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.cardAttachFile = cardAttachFile;
    this.editExpirationDate = editExpirationDate;
    this.editLicenseNumber = editLicenseNumber;
    this.imgUploadedFile = imgUploadedFile;
    this.inputExpirationDate = inputExpirationDate;
    this.layoutAddedDocumentList = layoutAddedDocumentList;
    this.layoutAttachFile = layoutAttachFile;
    this.layoutCountry = layoutCountry;
    this.layoutIdType = layoutIdType;
    this.recyclerViewDocument = recyclerViewDocument;
    this.spnCountry = spnCountry;
    this.spnIdType = spnIdType;
    this.tvAttachFile = tvAttachFile;
    this.tvCountryLabel = tvCountryLabel;
    this.tvFileName = tvFileName;
    this.tvIdTypeLabel = tvIdTypeLabel;
  }

  /**
   * Implemented in FragmentUploadDocumentsBindingImpl, which stores the reference in
   * mUploadDocumentsVM.
   */
  public abstract void setUploadDocumentsVM(@Nullable UploadDocumentsVM uploadDocumentsVM);

  @Nullable
  public UploadDocumentsVM getUploadDocumentsVM() {
    return mUploadDocumentsVM;
  }

  /**
   * Fills in the default component from DataBindingUtil, which may be null. The result comes from
   * the overload that inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout params unless attachToRoot is true, in which case the inflated tree
   * is also added to it.
   */
  @NonNull
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadDocumentsBinding>inflateInternal(inflater, R.layout.fragment_upload_documents, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadDocumentsBinding>inflateInternal(inflater, R.layout.fragment_upload_documents, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_upload_documents, using the default
   * component.
   */
  public static FragmentUploadDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (FragmentUploadDocumentsBinding)bind(component, view, R.layout.fragment_upload_documents);
  }
}
