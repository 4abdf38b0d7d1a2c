/*
 * Binds the vehicles screen layout to a VehiclesVM with one rule: the swipe-refresh container is
 * visible only while the view model's observable item count is above zero. The constructor maps
 * the inflated views into an array, hands them to the superclass and marks everything dirty.
 * setVehiclesVM and item-count change callbacks then add dirty bits, and executeBindings later
 * consumes those bits, re-registers the count listener and sets the visibility. Every read or
 * write of mDirtyFlags happens under the instance lock.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class FragmentVehiclesBindingImpl extends FragmentVehiclesBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed; the
        // casts below show they hold the root layout and the swipe-refresh container, found
        // through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutSearch, 2);
        sViewsWithIds.put(R.id.editSearch, 3);
        sViewsWithIds.put(R.id.imgSearch, 4);
        sViewsWithIds.put(R.id.spnVehicleType, 5);
        sViewsWithIds.put(R.id.imgSortByAsc, 6);
        sViewsWithIds.put(R.id.imgSortByDesc, 7);
        sViewsWithIds.put(R.id.imgFilter, 8);
        sViewsWithIds.put(R.id.recyclerViewVehicles, 9);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentVehiclesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slot 0 plus slots 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVehiclesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which matches the single item-count
        // registration in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tags that mapBindings used to find the two tagged views.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first pass computes the visibility even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full rebind, 0x2 means the view model changed and 0x1 means the
                // item-count observable changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including one from a count change, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than vehiclesVM, which tells the caller that this
     * binding does not own that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vehiclesVM == variableId) {
            setVehiclesVM((com.soltavel.android.ui.viewmodels.VehiclesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x2, notifies observers of this binding's vehiclesVM
     * property and schedules a rebind. Null is accepted and leads to the container being hidden.
     */
    public void setVehiclesVM(@Nullable com.soltavel.android.ui.viewmodels.VehiclesVM VehiclesVM) {
        this.mVehiclesVM = VehiclesVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vehiclesVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item count registered in executeBindings, and it is the only slot.
        switch (localFieldId) {
            case 0 :
                return onChangeVehiclesVMItemCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehiclesVMItemCount(androidx.databinding.ObservableField<java.lang.Integer> VehiclesVMItemCount, int fieldId) {
        // Only a whole-object change notification counts. Returning true asks the base class to
        // schedule a rebind.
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vehiclesVMItemCountGet = null;
        com.soltavel.android.ui.viewmodels.VehiclesVM vehiclesVM = mVehiclesVM;
        int vehiclesVMItemCountInt0Visible1Gone0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vehiclesVMItemCount = null;

        // Mask 0x7 covers all three inputs, so a change to any of them recomputes the single
        // derived value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vehiclesVM != null) {
                    // read vehiclesVM.itemCount
                    vehiclesVMItemCount = vehiclesVM.getItemCount();
                }
                // Moves the slot-0 listener to the current count field, or drops it when that
                // field is null. This stops the field of a replaced view model from triggering
                // rebinds.
                updateRegistration(0, vehiclesVMItemCount);


                // A null view model or null field leaves the count null, and safeUnbox treats it
                // as 0, so 0 > 0 is false and the result is View.GONE. A count of 3 gives true and
                // View.VISIBLE.
                if (vehiclesVMItemCount != null) {
                    // read vehiclesVM.itemCount.get()
                    vehiclesVMItemCountGet = vehiclesVMItemCount.get();
                }
            // read (vehiclesVM.itemCount.get()) > (0)
            boolean vehiclesVMItemCountInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(vehiclesVMItemCountGet)) > (0);
            // Records on the local copy which branch the condition took: 0x10 for true, 0x8 for
            // false.
            if((dirtyFlags & 0x7L) != 0) {
                if(vehiclesVMItemCountInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (vehiclesVM.itemCount.get()) > (0) ? View.VISIBLE : View.GONE
                vehiclesVMItemCountInt0Visible1Gone0 = (vehiclesVMItemCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The swipe-refresh container is the only view this binding writes to.
            this.swipeRefreshLayout.setVisibility(vehiclesVMItemCountInt0Visible1Gone0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
