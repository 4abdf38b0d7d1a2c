/*
 * Declares the binding type for the activity_registration_step_3 layout: final references to its
 * buttons, date and ID inputs, spinners, labels and upload views, plus a bindable
 * RegistrationStep3VM. The inflate and bind methods return instances through ViewDataBinding using
 * that layout resource. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one. Setting the view model is
 * abstract, so a concrete subclass must store it in mRegistrationStep3VM, or the getter keeps
 * returning null.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.soltavel.android.R;

public abstract class ActivityRegistrationStep3Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnComplete;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardUploadDocument;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editDateOfBirth;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editExpirationDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editIdNumber;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBack;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgUploadedFile;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputDateOfBirth;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputExpirationDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputIdNumber;
    @NonNull
    public final android.widget.FrameLayout layoutCountry;
    @NonNull
    public final android.widget.FrameLayout layoutIdType;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutTitle;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutUploadDocument;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spnCountry;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spnIdType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCountryLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFileName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvIdTypeLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStepNo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTermsAndPrivacy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUploadDocument;
    @Bindable
    protected com.soltavel.android.ui.viewmodels.RegistrationStep3VM mRegistrationStep3VM;

    /**
     * Subclasses must pass the views in exactly this parameter order, and _localFieldCount sets
     * how many observable slots the base class tracks.
     */
    protected ActivityRegistrationStep3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnComplete
        , com.google.android.material.card.MaterialCardView cardUploadDocument
        , com.google.android.material.textfield.TextInputEditText editDateOfBirth
        , com.google.android.material.textfield.TextInputEditText editExpirationDate
        , com.google.android.material.textfield.TextInputEditText editIdNumber
        , androidx.appcompat.widget.AppCompatImageView imgBack
        , com.google.android.material.imageview.ShapeableImageView imgUploadedFile
        , com.google.android.material.textfield.TextInputLayout inputDateOfBirth
        , com.google.android.material.textfield.TextInputLayout inputExpirationDate
        , com.google.android.material.textfield.TextInputLayout inputIdNumber
        , android.widget.FrameLayout layoutCountry
        , android.widget.FrameLayout layoutIdType
        , androidx.appcompat.widget.LinearLayoutCompat layoutTitle
        , androidx.appcompat.widget.LinearLayoutCompat layoutUploadDocument
        , androidx.appcompat.widget.AppCompatSpinner spnCountry
        , androidx.appcompat.widget.AppCompatSpinner spnIdType
        , androidx.appcompat.widget.AppCompatTextView tvCountryLabel
        , androidx.appcompat.widget.AppCompatTextView tvFileName
        , androidx.appcompat.widget.AppCompatTextView tvIdTypeLabel
        , androidx.appcompat.widget.AppCompatTextView tvStepNo
        , androidx.appcompat.widget.AppCompatTextView tvTermsAndPrivacy
        , androidx.appcompat.widget.AppCompatTextView tvUploadDocument
    ) {
        // Must run before the field assignments, because Java requires the superclass constructor
        // first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComplete = btnComplete;
        this.cardUploadDocument = cardUploadDocument;
        this.editDateOfBirth = editDateOfBirth;
        this.editExpirationDate = editExpirationDate;
        this.editIdNumber = editIdNumber;
        this.imgBack = imgBack;
        this.imgUploadedFile = imgUploadedFile;
        this.inputDateOfBirth = inputDateOfBirth;
        this.inputExpirationDate = inputExpirationDate;
        this.inputIdNumber = inputIdNumber;
        this.layoutCountry = layoutCountry;
        this.layoutIdType = layoutIdType;
        this.layoutTitle = layoutTitle;
        this.layoutUploadDocument = layoutUploadDocument;
        this.spnCountry = spnCountry;
        this.spnIdType = spnIdType;
        this.tvCountryLabel = tvCountryLabel;
        this.tvFileName = tvFileName;
        this.tvIdTypeLabel = tvIdTypeLabel;
        this.tvStepNo = tvStepNo;
        this.tvTermsAndPrivacy = tvTermsAndPrivacy;
        this.tvUploadDocument = tvUploadDocument;
    }

    /**
     * An implementation is expected to store the argument in mRegistrationStep3VM and request a
     * rebind so the views update.
     */
    public abstract void setRegistrationStep3VM(@Nullable com.soltavel.android.ui.viewmodels.RegistrationStep3VM RegistrationStep3VM);

    @Nullable
    public com.soltavel.android.ui.viewmodels.RegistrationStep3VM getRegistrationStep3VM() {
        return mRegistrationStep3VM;
    }

    @NonNull
    public static ActivityRegistrationStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the result matches what the deprecated overload
        // yields for that component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistrationStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root is only
        // used to size its layout parameters.
        return (ActivityRegistrationStep3Binding)androidx.databinding.ViewDataBinding.<ActivityRegistrationStep3Binding>inflateInternal(inflater, R.layout.activity_registration_step_3, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegistrationStep3Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below, again with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistrationStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new root is neither attached nor given
        // parent-based layout parameters.
        return (ActivityRegistrationStep3Binding)androidx.databinding.ViewDataBinding.<ActivityRegistrationStep3Binding>inflateInternal(inflater, R.layout.activity_registration_step_3, null, false, component);
    }
    @NonNull
    public static ActivityRegistrationStep3Binding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistrationStep3Binding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the library builds the binding for this layout before the
        // cast to this type.
        return (ActivityRegistrationStep3Binding)bind(component, view, R.layout.activity_registration_step_3);
    }
}
