/*
 * Fills one location card from a LocationModel: an image chosen by auction name and five text
 * views. The bits are 0x1 for the location and 0x2 for a full refresh. setLocation raises 0x1 and
 * requests a rebind. executeBindings then reads all five strings at once and writes them into the
 * views. No observable fields are watched, so edits inside an already-set model appear only after
 * setLocation or invalidateAll runs again.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.soltavel.android.BR;

public class ItemLocationBindingImpl extends ItemLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views; all seven views carry binding expressions and are located by their
        // layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public ItemLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the card root at 0 and the image and five text views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass fills every view.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the location variable is accepted; any other id returns false.
        if (BR.location == variableId) {
            setLocation((com.soltavel.android.ui.models.LocationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocation(@Nullable com.soltavel.android.ui.models.LocationModel Location) {
        this.mLocation = Location;
        synchronized(this) {
            // Bit 0x1 forces the next pass to re-read all five strings from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationAuctionName = null;
        java.lang.String locationGeneralManager = null;
        java.lang.String locationRegionalManager = null;
        java.lang.String locationDescription = null;
        java.lang.String locationWarehousePhone = null;
        com.soltavel.android.ui.models.LocationModel location = mLocation;

        // 0x3 is 0x1 | 0x2: either a new location or a full refresh re-reads the model, and other
        // passes do nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null location, all five strings stay null.
                if (location != null) {
                    // read location.auctionName
                    locationAuctionName = location.getAuctionName();
                    // read location.generalManager
                    locationGeneralManager = location.getGeneralManager();
                    // read location.regionalManager
                    locationRegionalManager = location.getRegionalManager();
                    // read location.description
                    locationDescription = location.getDescription();
                    // read location.warehousePhone
                    locationWarehousePhone = location.getWarehousePhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // LocationModel has no image field, so the auction name is the image name
            if (locationAuctionName != null) {
                // When the name is null, the image load is skipped and the image view keeps
                // whatever it showed before.
                com.soltavel.android.extensions.ImageViewExtsKt.loadLocationImage(this.mboundView1, locationAuctionName);
            }
            // A null string is passed straight to setText, so a null location clears all five text
            // views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, locationAuctionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, locationGeneralManager);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, locationRegionalManager);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, locationDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, locationWarehousePhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): null
    flag mapping end*/
}
