/*
 * Binds the live-auction screen's layout to a LiveAuctionVM by copying the fields of the vehicle
 * held in the view model's vehicleDetails ObservableField into sixteen text views. The constructor
 * finds every view through mapBindings, passes most of them to the base class, and calls
 * invalidateAll so that the first pass fills every view. Setting the view model, or a change
 * notice from vehicleDetails, only sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, moves the listener onto the current
 * vehicleDetails field, reads the vehicle and writes the text. mDirtyFlags is the only state
 * shared between these paths, and each access to it happens inside synchronized(this).
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class ActivityLiveAuctionBindingImpl extends ActivityLiveAuctionBinding {

    /**
     * Stays null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views that have an id but
     * no binding expression. These take slots 17 to 46, after slots 0 to 16, which belong to the
     * root and to the views that do have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // The slot numbers must be unique and below the 47 passed to mapBindings, or mapBindings
        // would write past the array or overwrite another view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.imgBack, 18);
        sViewsWithIds.put(R.id.tvTitle, 19);
        sViewsWithIds.put(R.id.layoutLives, 20);
        sViewsWithIds.put(R.id.tvSelectedLive, 21);
        sViewsWithIds.put(R.id.viewPager, 22);
        sViewsWithIds.put(R.id.imgMic, 23);
        sViewsWithIds.put(R.id.imgBidSound, 24);
        sViewsWithIds.put(R.id.imgMusic, 25);
        sViewsWithIds.put(R.id.layoutVehicleName, 26);
        sViewsWithIds.put(R.id.layoutCurrentBid, 27);
        sViewsWithIds.put(R.id.tvCurrentBidLabel, 28);
        sViewsWithIds.put(R.id.tvCurrentBid, 29);
        sViewsWithIds.put(R.id.imgWishlist, 30);
        sViewsWithIds.put(R.id.tvStatus, 31);
        sViewsWithIds.put(R.id.layoutBid, 32);
        sViewsWithIds.put(R.id.imgMinus, 33);
        sViewsWithIds.put(R.id.tvSubmitBid, 34);
        sViewsWithIds.put(R.id.imgPlus, 35);
        sViewsWithIds.put(R.id.tvBidLimit, 36);
        sViewsWithIds.put(R.id.tvVehicleInfo, 37);
        sViewsWithIds.put(R.id.layoutVehicleDetails, 38);
        sViewsWithIds.put(R.id.layoutMoreDetails, 39);
        sViewsWithIds.put(R.id.layoutUpcomingVehicle, 40);
        sViewsWithIds.put(R.id.tvUpcomingVehicles, 41);
        sViewsWithIds.put(R.id.recyclerViewUpcoming, 42);
        sViewsWithIds.put(R.id.tvAuctionPaused, 43);
        sViewsWithIds.put(R.id.layoutAnimationRoot, 44);
        sViewsWithIds.put(R.id.layoutAnimation, 45);
        sViewsWithIds.put(R.id.imgHeart, 46);
    }
    /**
     * These four bound views are not passed to the base constructor, so this class keeps its own
     * references to them: slot 0 is the root and slots 1, 15 and 16 are text views.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvRun;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvVin;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvBodyType;
    /**
     * Bit 0 (0x1) means vehicleDetails changed, bit 1 (0x2) means auctionsVM was replaced, and bit
     * 2 (0x4) means a full refresh. It starts at -1 (all bits set) and is narrowed to 0x4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * 47 is the size of the bindings array that mapBindings fills, so valid slots run from 0 to
     * 46.
     */
    public ActivityLiveAuctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private ActivityLiveAuctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable field can be registered, under local id
        // 0. Each cast must match the type of the view in that slot, or inflation fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
                , (android.widget.FrameLayout) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.RelativeLayout) bindings[27]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[42]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (com.soltavel.android.widgets.ProgressButton) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[22]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to place this bound view in its slot, so the view
        // is left without a tag.
        this.rootLayout.setTag(null);
        this.tvRun = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvRun.setTag(null);
        this.tvVin = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.tvVin.setTag(null);
        this.tvBodyType = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.tvBodyType.setTag(null);
        // These views were already assigned by the base constructor, so only their tags are
        // cleared here.
        this.tvDocType.setTag(null);
        this.tvDriveType.setTag(null);
        this.tvEngineType.setTag(null);
        this.tvExteriorColor.setTag(null);
        this.tvHighlights1.setTag(null);
        this.tvHighlights2.setTag(null);
        this.tvInteriorColor.setTag(null);
        this.tvOdometer.setTag(null);
        this.tvPrimaryDamage.setTag(null);
        this.tvSpecification.setTag(null);
        this.tvTestDrive.setTag(null);
        this.tvTransmission.setTag(null);
        this.tvVehicleName.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings; until that pass runs,
        // every bound text view keeps the text it was inflated with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x4 rather than OR-ing it in; this is enough because 0x4 lies inside the 0x7
        // mask, which makes executeBindings redo every read and write.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until an executeBindings pass clears the flags, and again
        // after any later change sets a bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than auctionsVM, so a caller can tell that this
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.auctionsVM == variableId) {
            setAuctionsVM((com.soltavel.android.ui.viewmodels.LiveAuctionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAuctionsVM(@Nullable com.soltavel.android.ui.viewmodels.LiveAuctionVM AuctionsVM) {
        // The field is assigned before the flag is set, so any executeBindings pass that sees bit
        // 0x2 reads the new view model. Passing null is allowed and results in blank text views on
        // the next pass.
        this.mAuctionsVM = AuctionsVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding about the new property, then asks the base class to
        // schedule executeBindings.
        notifyPropertyChanged(BR.auctionsVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only id ever registered (through updateRegistration(0, ...)), so every
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAuctionsVMVehicleDetails((androidx.databinding.ObservableField<com.soltavel.android.ui.models.VehicleModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAuctionsVMVehicleDetails(androidx.databinding.ObservableField<com.soltavel.android.ui.models.VehicleModel> AuctionsVMVehicleDetails, int fieldId) {
        // ObservableField.set reports its change with BR._all, so only a whole-value change marks
        // bit 0x1. Returning true lets the base class schedule a rebind; other field ids return
        // false and are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them inside one lock, so a change that arrives while this
        // method is binding sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsDriveType = null;
        com.soltavel.android.ui.viewmodels.LiveAuctionVM AuctionsVM = mAuctionsVM;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsVehicleName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsHighlights1Title = null;
        java.lang.String AuctionsVMVehicleDetailsVinNumber = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsHighlights2Title = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsTestDrive = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsExteriorColor = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsTransmission = null;
        com.soltavel.android.ui.models.VehicleModel AuctionsVMVehicleDetailsGetValue = null;
        androidx.databinding.ObservableField<com.soltavel.android.ui.models.VehicleModel> AuctionsVMVehicleDetails = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsOrderNo = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsInteriorColor = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsBodyType = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsDocumentType = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsSpecification = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsPrimaryDamage = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsEngineType = null;
        java.lang.String tvRunJavaLangStringFormatTvRunResourcesGetStringR_string_lbl_runAuctionsVMVehicleDetailsOrderNo = null;
        java.lang.String AuctionsVMVehicleDetailsOdometerValue = null;

        // 0x7 covers all three bits, and every view depends on the same vehicleDetails chain, so
        // any single change, such as a vehicleDetails notice (0x1), re-reads and rewrites every
        // field.
        if ((dirtyFlags & 0x7L) != 0) {


                if (AuctionsVM != null) {
                    // read auctionsVM.vehicleDetails
                    AuctionsVMVehicleDetails = AuctionsVM.getVehicleDetails();
                }
                // Moves the local-id-0 listener to whatever field the current view model returns.
                // Passing null removes the listener, so a field from a replaced view model stops
                // triggering rebinds.
                updateRegistration(0, AuctionsVMVehicleDetails);


                if (AuctionsVMVehicleDetails != null) {
                    // read auctionsVM.vehicleDetails.get()
                    AuctionsVMVehicleDetailsGetValue = AuctionsVMVehicleDetails.get();
                }


                // If the view model, its field or the field's value is null, every string stays
                // null and each text view is cleared instead of keeping stale vehicle data.
                if (AuctionsVMVehicleDetailsGetValue != null) {
                    // read auctionsVM.vehicleDetails.get().driveType
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsDriveType = AuctionsVMVehicleDetailsGetValue.getDriveType();
                    // read auctionsVM.vehicleDetails.get().vehicleName
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsVehicleName = AuctionsVMVehicleDetailsGetValue.getVehicleName();
                    // read auctionsVM.vehicleDetails.get().highlights1Title
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsHighlights1Title = AuctionsVMVehicleDetailsGetValue.getHighlights1Title();
                    // read auctionsVM.vehicleDetails.get().vinNumber
                    AuctionsVMVehicleDetailsVinNumber = AuctionsVMVehicleDetailsGetValue.getVinNumber();
                    // read auctionsVM.vehicleDetails.get().highlights2Title
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsHighlights2Title = AuctionsVMVehicleDetailsGetValue.getHighlights2Title();
                    // read auctionsVM.vehicleDetails.get().testDrive
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsTestDrive = AuctionsVMVehicleDetailsGetValue.getTestDrive();
                    // read auctionsVM.vehicleDetails.get().exteriorColor
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsExteriorColor = AuctionsVMVehicleDetailsGetValue.getExteriorColor();
                    // read auctionsVM.vehicleDetails.get().transmission
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsTransmission = AuctionsVMVehicleDetailsGetValue.getTransmission();
                    // read auctionsVM.vehicleDetails.get().orderNo
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsOrderNo = AuctionsVMVehicleDetailsGetValue.getOrderNo();
                    // read auctionsVM.vehicleDetails.get().interiorColor
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsInteriorColor = AuctionsVMVehicleDetailsGetValue.getInteriorColor();
                    // read auctionsVM.vehicleDetails.get().bodyType
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsBodyType = AuctionsVMVehicleDetailsGetValue.getBodyType();
                    // read auctionsVM.vehicleDetails.get().documentType
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsDocumentType = AuctionsVMVehicleDetailsGetValue.getDocumentType();
                    // read auctionsVM.vehicleDetails.get().specification
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsSpecification = AuctionsVMVehicleDetailsGetValue.getSpecification();
                    // read auctionsVM.vehicleDetails.get().primaryDamage
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsPrimaryDamage = AuctionsVMVehicleDetailsGetValue.getPrimaryDamage();
                    // read auctionsVM.vehicleDetails.get().engineType
                    androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsEngineType = AuctionsVMVehicleDetailsGetValue.getEngineType();
                    // read auctionsVM.vehicleDetails.get().odometerValue
                    AuctionsVMVehicleDetailsOdometerValue = AuctionsVMVehicleDetailsGetValue.getOdometerValue();
                }

                // read @{@string/lbl_run(auctionsVM.vehicleDetails.get().orderNo)}
                tvRunJavaLangStringFormatTvRunResourcesGetStringR_string_lbl_runAuctionsVMVehicleDetailsOrderNo = tvRun.getResources().getString(R.string.lbl_run, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsOrderNo);
        }
        // Applies the values computed above. The lbl_run string is formatted even when orderNo is
        // null, in which case null is passed as the format argument.
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text has the
            // same content as the old, so re-running this block for an unchanged vehicle does not
            // reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRun, tvRunJavaLangStringFormatTvRunResourcesGetStringR_string_lbl_runAuctionsVMVehicleDetailsOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVin, AuctionsVMVehicleDetailsVinNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBodyType, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsBodyType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDocType, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsDocumentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDriveType, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsDriveType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEngineType, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsEngineType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExteriorColor, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsExteriorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighlights1, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsHighlights1Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighlights2, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsHighlights2Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInteriorColor, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsInteriorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOdometer, AuctionsVMVehicleDetailsOdometerValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryDamage, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsPrimaryDamage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecification, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsSpecification);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTestDrive, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsTestDrive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransmission, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsTransmission);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleName, androidxDatabindingViewDataBindingSafeUnboxAuctionsVMVehicleDetailsVehicleName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): auctionsVM.vehicleDetails
        flag 1 (0x2L): auctionsVM
        flag 2 (0x4L): null
    flag mapping end*/
}
