/*
 * Binds the wishlist fragment layout to a MyWishlistVM so that the swipe-refresh container shows
 * only while the view model's itemCount is above zero. Setting the view model, a change in the
 * observed itemCount field, or a full invalidation each sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes those bits, re-reads itemCount, re-registers its listener in
 * slot 0 and applies VISIBLE or GONE. mDirtyFlags is only read or written inside blocks
 * synchronized on this object.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.BR;
import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.MyWishlistVM;

public class FragmentMyWishlistBindingImpl extends FragmentMyWishlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The recycler view is found by id and put in slot 2; the root and the swipe layout, whose
        // tags are cleared in the constructor, fill slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewVehicles, 2);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentMyWishlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-element array from the view tree, so every index cast below must
        // be 0, 1 or 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyWishlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the itemCount field, is ever
        // registered.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags only served to locate views during mapping, so they are cleared once the views
        // are held.
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass even with no view model: itemCount then reads as 0 and the container
        // starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since bit 2 alone already passes the 0x7 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only myWishlistVM is known here; returning false for any other id tells the caller
        // nothing was set.
        if (BR.myWishlistVM == variableId) {
            setMyWishlistVM((MyWishlistVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyWishlistVM(@Nullable MyWishlistVM MyWishlistVM) {
        this.mMyWishlistVM = MyWishlistVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of the binding itself, while requestRebind
        // schedules executeBindings to pick up bit 1.
        notifyPropertyChanged(BR.myWishlistVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is the itemCount field; other
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMyWishlistVMItemCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyWishlistVMItemCount(androidx.databinding.ObservableField<java.lang.Integer> MyWishlistVMItemCount, int fieldId) {
        // Only a change reported for the whole field dirties bit 0; returning true lets the base
        // class schedule a rebind.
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
            // Copying and clearing under the lock means a change arriving while views update sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer myWishlistVMItemCountGet = null;
        boolean myWishlistVMItemCountInt0 = false;
        int myWishlistVMItemCountInt0ViewVISIBLEViewGONE = 0;
        com.soltavel.android.ui.viewmodels.MyWishlistVM myWishlistVM = mMyWishlistVM;
        androidx.databinding.ObservableField<java.lang.Integer> myWishlistVMItemCount = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (myWishlistVM != null) {
                    // read myWishlistVM.itemCount
                    myWishlistVMItemCount = myWishlistVM.getItemCount();
                }
                // Called even when the field is null, so a listener on a previous view model's
                // field is dropped and no longer triggers rebinds.
                updateRegistration(0, myWishlistVMItemCount);


                // A null field leaves the Integer null, and safeUnbox turns that into 0; e.g. a
                // count of 3 gives true and VISIBLE, while 0 or null gives false and GONE.
                if (myWishlistVMItemCount != null) {
                    // read myWishlistVM.itemCount.get()
                    myWishlistVMItemCountGet = myWishlistVMItemCount.get();
                }


                // read safeUnbox(myWishlistVM.itemCount.get())
                myWishlistVMItemCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(myWishlistVMItemCountGet) > 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(myWishlistVMItemCountInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read myWishlistVM.itemCount.get() > 0 ? View.VISIBLE : View.GONE
                myWishlistVMItemCountInt0ViewVISIBLEViewGONE = ((myWishlistVMItemCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE, not INVISIBLE, so the hidden container also gives up its space in the root
            // layout.
            this.swipeRefreshLayout.setVisibility(myWishlistVMItemCountInt0ViewVISIBLEViewGONE);
        }
    }
    // bit 0: itemCount changed, bit 1: view model set, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
