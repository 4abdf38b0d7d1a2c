/*
 * Binds the locations screen to a LocationsVM and shows the swipe-refresh container only while the
 * view model's itemCount holds a value above zero. Setting the view model raises dirty bit 0x2, a
 * change of the observed itemCount field raises 0x1, and invalidateAll sets 0x4. executeBindings
 * snapshots and clears these bits under the object lock and recomputes the visibility when any of
 * them is set. Only swipeRefreshLayout and the root come from binding tags; the header and the
 * list are found by id.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class FragmentLocationsBindingImpl extends FragmentLocationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvHeader and recyclerViewLocations have ids but no expressions. They take indexes 2 and
        // 3, after the root at 0 and swipeRefreshLayout at 1, and the count of 4 passed to
        // mapBindings covers all four indexes.
        sViewsWithIds.put(R.id.tvHeader, 2);
        sViewsWithIds.put(R.id.recyclerViewLocations, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentLocationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single watched observable is itemCount, in registration slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Scheduled last, once every view field is assigned, so the first pass can set
        // swipeRefreshLayout's visibility.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 alone is enough, because executeBindings reacts to
                // any bit in the mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the LocationsVM variable, matching notifyPropertyChanged(BR.locationsVM). Any other
        // id returns false.
        if (BR.locationsVM == variableId) {
            // An object that is not a LocationsVM, passed with this id, fails the cast with a
            // ClassCastException.
            setLocationsVM((com.soltavel.android.ui.viewmodels.LocationsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocationsVM(@Nullable com.soltavel.android.ui.viewmodels.LocationsVM LocationsVM) {
        // Storing the value before raising 0x2 means a pass that sees the bit reads the new view
        // model. Passing null hides the container on the next pass.
        this.mLocationsVM = LocationsVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.locationsVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocationsVMItemCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationsVMItemCount(androidx.databinding.ObservableField<java.lang.Integer> LocationsVMItemCount, int fieldId) {
        // Only a whole-value change reported as BR._all counts. It sets bit 0x1 and returns true,
        // so the base class schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during this pass set
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer locationsVMItemCountGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> locationsVMItemCount = null;
        int locationsVMItemCountInt0ViewVISIBLEViewGONE = 0;
        com.soltavel.android.ui.viewmodels.LocationsVM locationsVM = mLocationsVM;
        boolean androidxDatabindingViewDataBindingSafeUnboxLocationsVMItemCountGetInt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (locationsVM != null) {
                    // read LocationsVM.itemCount
                    locationsVMItemCount = locationsVM.getItemCount();
                }
                // Re-registering on every pass moves the listener to the current itemCount field,
                // or drops it when the view model or the field is null.
                updateRegistration(0, locationsVMItemCount);


                // A missing view model, field or value all end as a null Integer, which safeUnbox
                // turns into 0, so the container is hidden. For example, an itemCount of 3 gives
                // VISIBLE, while 0 or -1 gives GONE.
                if (locationsVMItemCount != null) {
                    // read LocationsVM.itemCount.get()
                    locationsVMItemCountGet = locationsVMItemCount.get();
                }


                // read safeUnbox(LocationsVM.itemCount.get())
                androidxDatabindingViewDataBindingSafeUnboxLocationsVMItemCountGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(locationsVMItemCountGet) > 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLocationsVMItemCountGetInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (safeUnbox(LocationsVM.itemCount.get())) > (0) ? View.VISIBLE : View.GONE
                locationsVMItemCountInt0ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLocationsVMItemCountGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Unlike INVISIBLE, GONE also removes the container from layout measurement.
            this.swipeRefreshLayout.setVisibility(locationsVMItemCountInt0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LocationsVM.itemCount
        flag 1 (0x2L): LocationsVM
        flag 2 (0x4L): null
        flag 3 (0x8L): (safeUnbox(LocationsVM.itemCount.get())) > (0) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (safeUnbox(LocationsVM.itemCount.get())) > (0) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
