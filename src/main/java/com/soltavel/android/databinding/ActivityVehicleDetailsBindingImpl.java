/*
 * Binds the vehicle details screen layout to a VehicleDetailsVM and fills seventeen text views
 * from the VehicleModel held in the view model's observable vehicleDetails field. The constructor
 * collects every view of the layout into a 72-slot array, passes the views the base class keeps to
 * its super constructor, and marks everything dirty. Setting the view model, or a change on the
 * observed field, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object's lock, re-reads the whole model chain and writes the texts.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltavel.android.BR;
import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.VehicleDetailsVM;

public class ActivityVehicleDetailsBindingImpl extends ActivityVehicleDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to their slot in the bindings array for views that carry no binding
        // expression. Slots 18 to 71 are filled this way. Slots 0 to 17 go to the root and the
        // seventeen expression-bound text views, which mapBindings finds by their tags. A new
        // id-only view needs a free slot here and a larger array size in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 18);
        sViewsWithIds.put(R.id.tvTitle, 19);
        sViewsWithIds.put(R.id.imgShare, 20);
        sViewsWithIds.put(R.id.imgWhatsApp, 21);
        sViewsWithIds.put(R.id.imgFavourite, 22);
        sViewsWithIds.put(R.id.viewPager, 23);
        sViewsWithIds.put(R.id.tvImageCount, 24);
        sViewsWithIds.put(R.id.tvVinNo, 25);
        sViewsWithIds.put(R.id.tvSold, 26);
        sViewsWithIds.put(R.id.layoutBottom, 27);
        sViewsWithIds.put(R.id.tvBidInformation, 28);
        sViewsWithIds.put(R.id.tvParticipating, 29);
        sViewsWithIds.put(R.id.imgExpand, 30);
        sViewsWithIds.put(R.id.layoutExpand, 31);
        sViewsWithIds.put(R.id.viewExpandedMiddle, 32);
        sViewsWithIds.put(R.id.tvCurrentBid, 33);
        sViewsWithIds.put(R.id.tvCurrentBidValue, 34);
        sViewsWithIds.put(R.id.tvLeftTime, 35);
        sViewsWithIds.put(R.id.tvLeftTimeValue, 36);
        sViewsWithIds.put(R.id.layoutBidNow, 37);
        sViewsWithIds.put(R.id.tvMinus, 38);
        sViewsWithIds.put(R.id.tvBid, 39);
        sViewsWithIds.put(R.id.tvPlus, 40);
        sViewsWithIds.put(R.id.btnBidNow, 41);
        sViewsWithIds.put(R.id.layoutBuyNow, 42);
        sViewsWithIds.put(R.id.tvBuyNow, 43);
        sViewsWithIds.put(R.id.tvBuyNowValue, 44);
        sViewsWithIds.put(R.id.btnBuyNow, 45);
        sViewsWithIds.put(R.id.tvMessage, 46);
        sViewsWithIds.put(R.id.layoutDetails1, 47);
        sViewsWithIds.put(R.id.layoutDetails2, 48);
        sViewsWithIds.put(R.id.tvVehicleInfo, 49);
        sViewsWithIds.put(R.id.viewMiddle, 50);
        sViewsWithIds.put(R.id.tvDocTypeLabel, 51);
        sViewsWithIds.put(R.id.tvPrimaryDamageLabel, 52);
        sViewsWithIds.put(R.id.tvTransmissionLabel, 53);
        sViewsWithIds.put(R.id.tvSpecificationLabel, 54);
        sViewsWithIds.put(R.id.tvExteriorColorLabel, 55);
        sViewsWithIds.put(R.id.tvInteriorColorLabel, 56);
        sViewsWithIds.put(R.id.tvDriveTypeLabel, 57);
        sViewsWithIds.put(R.id.tvTestDriveLabel, 58);
        sViewsWithIds.put(R.id.tvHighlights1Label, 59);
        sViewsWithIds.put(R.id.tvHighlights2Label, 60);
        sViewsWithIds.put(R.id.layoutGetQuote, 61);
        sViewsWithIds.put(R.id.tvShippingQuote, 62);
        sViewsWithIds.put(R.id.radioGroup, 63);
        sViewsWithIds.put(R.id.rdDomestic, 64);
        sViewsWithIds.put(R.id.rdInternational, 65);
        sViewsWithIds.put(R.id.layoutSpinner, 66);
        sViewsWithIds.put(R.id.spnEmirates, 67);
        sViewsWithIds.put(R.id.editDestination, 68);
        sViewsWithIds.put(R.id.btnGetQuote, 69);
        sViewsWithIds.put(R.id.tvSimilarVehicles, 70);
        sViewsWithIds.put(R.id.recyclerViewSimilarVehicle, 71);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityVehicleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 72 is the array length, one more than the highest slot (71) used in sViewsWithIds.
        // Giving a view a slot above 71 without raising this count would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding listens to; only local field 0,
        // the vehicleDetails ObservableField, is ever registered. Each cast must match the view's
        // real class in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatButton) bindings[69]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[68]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[42]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[47]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[48]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.FrameLayout) bindings[66]
            , (android.widget.RadioGroup) bindings[63]
            , (android.widget.RadioButton) bindings[64]
            , (android.widget.RadioButton) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[71]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[50]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        // Slot 0 is the layout's root LinearLayoutCompat, kept in this class because the base
        // class does not hold it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags that marked the root and the bound text views for mapBindings are cleared once
        // those views have been found, so the marker tags no longer sit on the views.
        this.mboundView0.setTag(null);
        this.tvBodyStyle.setTag(null);
        this.tvCylinders.setTag(null);
        this.tvDocType.setTag(null);
        this.tvDriveType.setTag(null);
        this.tvEngineType.setTag(null);
        this.tvExteriorColor.setTag(null);
        this.tvFuel.setTag(null);
        this.tvHighlights1.setTag(null);
        this.tvHighlights2.setTag(null);
        this.tvInteriorColor.setTag(null);
        this.tvKeys.setTag(null);
        this.tvOdometer.setTag(null);
        this.tvPrimaryDamage.setTag(null);
        this.tvSpecification.setTag(null);
        this.tvTestDrive.setTag(null);
        this.tvTransmission.setTag(null);
        this.tvVehicleName.setTag(null);
        // Attaches this binding to the root view, which is how DataBindingUtil.getBinding finds it
        // again later.
        setRootTag(root);
        // Starts with everything considered stale, so the first executeBindings writes all
        // seventeen texts even before a view model is set; with no view model each text receives
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough. executeBindings tests the mask 0x7,
                // and 0x4 & 0x7 = 0x4 is non-zero, so a full re-read follows whatever bits 0 and 1
                // held.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic entry for setting a variable by its BR id. It returns false for any id other
        // than vehicleDetailsVM, so the caller learns this layout has no such variable. A value of
        // the wrong type under that id throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.vehicleDetailsVM == variableId) {
            setVehicleDetailsVM((VehicleDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicleDetailsVM(@Nullable VehicleDetailsVM VehicleDetailsVM) {
        // The field is written before the lock is taken; only the flag update is synchronized. A
        // null view model is accepted and makes every text receive null on the next pass.
        this.mVehicleDetailsVM = VehicleDetailsVM;
        synchronized(this) {
            // Bit 1 marks the view model itself as changed. Setting the same instance again still
            // sets the bit and causes a full rebind.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's vehicleDetailsVM property, then schedules
        // executeBindings through the base class.
        notifyPropertyChanged(BR.vehicleDetailsVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the ObservableField registered by updateRegistration(0, ...) in
            // executeBindings. No other local id is registered, so any other id falls through to
            // false and causes no rebind.
            case 0 :
                return onChangeVehicleDetailsVMVehicleDetails((androidx.databinding.ObservableField<com.soltavel.android.ui.models.VehicleModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehicleDetailsVMVehicleDetails(androidx.databinding.ObservableField<com.soltavel.android.ui.models.VehicleModel> VehicleDetailsVMVehicleDetails, int fieldId) {
        // Only a whole-value change (BR._all, the id ObservableField.set reports) marks bit 0. Any
        // other field id is ignored and returns false, so the base class schedules no rebind for
        // it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change that arrives while the views are
        // being written sets a bit again and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a missing view model, field or model leaves all seventeen
        // texts null rather than holding stale values.
        java.lang.String vehicleDetailsVMVehicleDetailsGetOdometerValue = null;
        java.lang.String vehicleDetailsVMVehicleDetailsGetVehicleName = null;
        java.lang.String vehicleDetailsVMVehicleDetailsEngineType = null;
        com.soltavel.android.ui.viewmodels.VehicleDetailsVM vehicleDetailsVM = mVehicleDetailsVM;
        com.soltavel.android.ui.models.VehicleModel vehicleDetailsVMVehicleDetailsGet = null;
        java.lang.String vehicleDetailsVMVehicleDetailsTransmission = null;
        java.lang.String vehicleDetailsVMVehicleDetailsHighlights2Title = null;
        java.lang.String vehicleDetailsVMVehicleDetailsHighlights1Title = null;
        androidx.databinding.ObservableField<com.soltavel.android.ui.models.VehicleModel> vehicleDetailsVMVehicleDetails = null;
        java.lang.String vehicleDetailsVMVehicleDetailsDocumentType = null;
        java.lang.String vehicleDetailsVMVehicleDetailsBodyType = null;
        java.lang.String vehicleDetailsVMVehicleDetailsTestDrive = null;
        java.lang.String vehicleDetailsVMVehicleDetailsKeys = null;
        java.lang.String vehicleDetailsVMVehicleDetailsFuel = null;
        java.lang.String vehicleDetailsVMVehicleDetailsSpecification = null;
        java.lang.String vehicleDetailsVMVehicleDetailsExteriorColor = null;
        java.lang.String vehicleDetailsVMVehicleDetailsCylinders = null;
        java.lang.String vehicleDetailsVMVehicleDetailsDriveType = null;
        java.lang.String vehicleDetailsVMVehicleDetailsPrimaryDamage = null;
        java.lang.String vehicleDetailsVMVehicleDetailsInteriorColor = null;

        // The mask 0x7 covers all three bits, so any change re-reads the whole chain: a new view
        // model (0x2), a new value in vehicleDetails (0x1) or invalidateAll (0x4). No text is
        // updated on its own.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vehicleDetailsVM != null) {
                    // read VehicleDetailsVM.vehicleDetails
                    vehicleDetailsVMVehicleDetails = vehicleDetailsVM.getVehicleDetails();
                }
                // Moves the listener at local slot 0 to the field read now, which is null when
                // there is no view model. This must run on every pass, so a replaced view model's
                // old field stops triggering rebinds and the new one starts.
                updateRegistration(0, vehicleDetailsVMVehicleDetails);


                // Each step of the chain (view model, field, model) is null-checked, so a null at
                // any step leaves every later value null.
                if (vehicleDetailsVMVehicleDetails != null) {
                    // read VehicleDetailsVM.vehicleDetails.get()
                    vehicleDetailsVMVehicleDetailsGet = vehicleDetailsVMVehicleDetails.get();
                }


                // All seventeen strings come from the one model instance returned by get(), so
                // they stay consistent with each other within a pass.
                if (vehicleDetailsVMVehicleDetailsGet != null) {
                    // read VehicleDetailsVM.vehicleDetails.get().odometerValue
                    vehicleDetailsVMVehicleDetailsGetOdometerValue = vehicleDetailsVMVehicleDetailsGet.getOdometerValue();
                    // read VehicleDetailsVM.vehicleDetails.get().vehicleName
                    vehicleDetailsVMVehicleDetailsGetVehicleName = vehicleDetailsVMVehicleDetailsGet.getVehicleName();
                    // read VehicleDetailsVM.vehicleDetails.get().engineType
                    vehicleDetailsVMVehicleDetailsEngineType = vehicleDetailsVMVehicleDetailsGet.getEngineType();
                    // read VehicleDetailsVM.vehicleDetails.get().transmission
                    vehicleDetailsVMVehicleDetailsTransmission = vehicleDetailsVMVehicleDetailsGet.getTransmission();
                    // read VehicleDetailsVM.vehicleDetails.get().highlights2Title
                    vehicleDetailsVMVehicleDetailsHighlights2Title = vehicleDetailsVMVehicleDetailsGet.getHighlights2Title();
                    // read VehicleDetailsVM.vehicleDetails.get().highlights1Title
                    vehicleDetailsVMVehicleDetailsHighlights1Title = vehicleDetailsVMVehicleDetailsGet.getHighlights1Title();
                    // read VehicleDetailsVM.vehicleDetails.get().documentType
                    vehicleDetailsVMVehicleDetailsDocumentType = vehicleDetailsVMVehicleDetailsGet.getDocumentType();
                    // read VehicleDetailsVM.vehicleDetails.get().bodyType
                    vehicleDetailsVMVehicleDetailsBodyType = vehicleDetailsVMVehicleDetailsGet.getBodyType();
                    // read VehicleDetailsVM.vehicleDetails.get().testDrive
                    vehicleDetailsVMVehicleDetailsTestDrive = vehicleDetailsVMVehicleDetailsGet.getTestDrive();
                    // read VehicleDetailsVM.vehicleDetails.get().keys
                    vehicleDetailsVMVehicleDetailsKeys = vehicleDetailsVMVehicleDetailsGet.getKeys();
                    // read VehicleDetailsVM.vehicleDetails.get().fuel
                    vehicleDetailsVMVehicleDetailsFuel = vehicleDetailsVMVehicleDetailsGet.getFuel();
                    // read VehicleDetailsVM.vehicleDetails.get().specification
                    vehicleDetailsVMVehicleDetailsSpecification = vehicleDetailsVMVehicleDetailsGet.getSpecification();
                    // read VehicleDetailsVM.vehicleDetails.get().exteriorColor
                    vehicleDetailsVMVehicleDetailsExteriorColor = vehicleDetailsVMVehicleDetailsGet.getExteriorColor();
                    // read VehicleDetailsVM.vehicleDetails.get().cylinders
                    vehicleDetailsVMVehicleDetailsCylinders = vehicleDetailsVMVehicleDetailsGet.getCylinders();
                    // read VehicleDetailsVM.vehicleDetails.get().driveType
                    vehicleDetailsVMVehicleDetailsDriveType = vehicleDetailsVMVehicleDetailsGet.getDriveType();
                    // read VehicleDetailsVM.vehicleDetails.get().primaryDamage
                    vehicleDetailsVMVehicleDetailsPrimaryDamage = vehicleDetailsVMVehicleDetailsGet.getPrimaryDamage();
                    // read VehicleDetailsVM.vehicleDetails.get().interiorColor
                    vehicleDetailsVMVehicleDetailsInteriorColor = vehicleDetailsVMVehicleDetailsGet.getInteriorColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs under the same 0x7 test as the reads, so texts are written only when at
            // least one bit was taken. A pass that finds the flags at 0 writes nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBodyStyle, vehicleDetailsVMVehicleDetailsBodyType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCylinders, vehicleDetailsVMVehicleDetailsCylinders);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDocType, vehicleDetailsVMVehicleDetailsDocumentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDriveType, vehicleDetailsVMVehicleDetailsDriveType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEngineType, vehicleDetailsVMVehicleDetailsEngineType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExteriorColor, vehicleDetailsVMVehicleDetailsExteriorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFuel, vehicleDetailsVMVehicleDetailsFuel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighlights1, vehicleDetailsVMVehicleDetailsHighlights1Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighlights2, vehicleDetailsVMVehicleDetailsHighlights2Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInteriorColor, vehicleDetailsVMVehicleDetailsInteriorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeys, vehicleDetailsVMVehicleDetailsKeys);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOdometer, vehicleDetailsVMVehicleDetailsGetOdometerValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryDamage, vehicleDetailsVMVehicleDetailsPrimaryDamage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecification, vehicleDetailsVMVehicleDetailsSpecification);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTestDrive, vehicleDetailsVMVehicleDetailsTestDrive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransmission, vehicleDetailsVMVehicleDetailsTransmission);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleName, vehicleDetailsVMVehicleDetailsGetVehicleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicleDetailsVM.vehicleDetails
        flag 1 (0x2L): vehicleDetailsVM
        flag 2 (0x4L): null
    flag mapping end*/
}
