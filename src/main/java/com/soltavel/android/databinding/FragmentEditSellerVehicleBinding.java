/*
 * Declares the view references and the EditSellerVehicleVM variable for the
 * fragment_edit_seller_vehicle layout, plus static factories that inflate or bind that layout.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() on to the
 * deprecated overload that takes one, which hands the layout id to ViewDataBinding so the returned
 * object is the binding registered for that layout. A concrete subclass supplies the views it
 * located and implements setEditSellerVehicleVM; this class only stores them.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.EditSellerVehicleVM;

/**
 * The view fields are public and final, set once in the constructor and never reassigned.
 */
public abstract class FragmentEditSellerVehicleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final MaterialCardView cardUploadReceipt;
    @NonNull
    public final MaterialAutoCompleteTextView editBodyType;
    @NonNull
    public final MaterialAutoCompleteTextView editCylinders;
    @NonNull
    public final MaterialAutoCompleteTextView editDrive;
    @NonNull
    public final MaterialAutoCompleteTextView editEngineType;
    @NonNull
    public final MaterialAutoCompleteTextView editExteriorColor;
    @NonNull
    public final MaterialAutoCompleteTextView editFuelType;
    @NonNull
    public final MaterialAutoCompleteTextView editHighlights1;
    @NonNull
    public final MaterialAutoCompleteTextView editHighlights2;
    @NonNull
    public final MaterialAutoCompleteTextView editInteriorColor;
    @NonNull
    public final MaterialAutoCompleteTextView editMake;
    @NonNull
    public final MaterialAutoCompleteTextView editModel;
    @NonNull
    public final MaterialAutoCompleteTextView editOdometer;
    @NonNull
    public final MaterialAutoCompleteTextView editPrimaryDamage;
    @NonNull
    public final AppCompatEditText editReservePrice;
    @NonNull
    public final MaterialAutoCompleteTextView editSecondaryDamage;
    @NonNull
    public final MaterialAutoCompleteTextView editSpecifications;
    @NonNull
    public final MaterialAutoCompleteTextView editTransmission;
    @NonNull
    public final MaterialAutoCompleteTextView editVin;
    @NonNull
    public final MaterialAutoCompleteTextView editYear;
    @NonNull
    public final RecyclerView recyclerViewVehicleImage;
    @NonNull
    public final AppCompatTextView tvVehicleImage;
    /**
     * Protected so the subclass setter can store the view model; getEditSellerVehicleVM returns it
     * and gives null until something has stored a value.
     */
    @Bindable
    protected EditSellerVehicleVM mEditSellerVehicleVM;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks and goes straight to
     * ViewDataBinding; the views arrive already cast and are stored without null checks, in the
     * order the parameters list them.
     */
    protected FragmentEditSellerVehicleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnSubmit, MaterialCardView cardUploadReceipt,
        MaterialAutoCompleteTextView editBodyType, MaterialAutoCompleteTextView editCylinders,
        MaterialAutoCompleteTextView editDrive, MaterialAutoCompleteTextView editEngineType,
        MaterialAutoCompleteTextView editExteriorColor,
        MaterialAutoCompleteTextView editFuelType,
        MaterialAutoCompleteTextView editHighlights1,
        MaterialAutoCompleteTextView editHighlights2,
        MaterialAutoCompleteTextView editInteriorColor, MaterialAutoCompleteTextView editMake,
        MaterialAutoCompleteTextView editModel, MaterialAutoCompleteTextView editOdometer,
        MaterialAutoCompleteTextView editPrimaryDamage, AppCompatEditText editReservePrice,
        MaterialAutoCompleteTextView editSecondaryDamage,
        MaterialAutoCompleteTextView editSpecifications,
        MaterialAutoCompleteTextView editTransmission, MaterialAutoCompleteTextView editVin,
        MaterialAutoCompleteTextView editYear, RecyclerView recyclerViewVehicleImage,
        AppCompatTextView tvVehicleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.cardUploadReceipt = cardUploadReceipt;
        this.editBodyType = editBodyType;
        this.editCylinders = editCylinders;
        this.editDrive = editDrive;
        this.editEngineType = editEngineType;
        this.editExteriorColor = editExteriorColor;
        this.editFuelType = editFuelType;
        this.editHighlights1 = editHighlights1;
        this.editHighlights2 = editHighlights2;
        this.editInteriorColor = editInteriorColor;
        this.editMake = editMake;
        this.editModel = editModel;
        this.editOdometer = editOdometer;
        this.editPrimaryDamage = editPrimaryDamage;
        this.editReservePrice = editReservePrice;
        this.editSecondaryDamage = editSecondaryDamage;
        this.editSpecifications = editSpecifications;
        this.editTransmission = editTransmission;
        this.editVin = editVin;
        this.editYear = editYear;
        this.recyclerViewVehicleImage = recyclerViewVehicleImage;
        this.tvVehicleImage = tvVehicleImage;
    }

    public abstract void setEditSellerVehicleVM(
        @Nullable EditSellerVehicleVM EditSellerVehicleVM);

    @Nullable
    public EditSellerVehicleVM getEditSellerVehicleVM() {
        return mEditSellerVehicleVM;
    }

    @NonNull
    public static FragmentEditSellerVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditSellerVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEditSellerVehicleBinding>inflateInternal(inflater, R.layout.fragment_edit_seller_vehicle, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditSellerVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditSellerVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEditSellerVehicleBinding>inflateInternal(inflater, R.layout.fragment_edit_seller_vehicle, null, false, component);
    }

    /**
     * view should be a root inflated from fragment_edit_seller_vehicle, since the lookup is keyed
     * on that layout id.
     */
    public static FragmentEditSellerVehicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditSellerVehicleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding made for this layout id.
        return (FragmentEditSellerVehicleBinding)bind(component, view, R.layout.fragment_edit_seller_vehicle);
    }
}
