/*
 * Binds the payment fragment layout to a BasePaymentBidVM, showing the swipe-refresh container
 * only while the view model's itemCount is above zero. The constructor maps seventeen views into
 * slots and hands fifteen of them to the parent type. The view model setter, changes in the
 * observed itemCount field, and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes those bits, re-reads itemCount, keeps the slot 0 listener on the current
 * field and writes the visibility; mDirtyFlags is only touched inside blocks synchronized on this
 * object.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.BR;
import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.BasePaymentBidVM;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen views with ids get slots 3 through 16; slots 0 to 2 are the root, the inner
        // LinearLayoutCompat and the swipe layout, whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spnDateRange, 3);
        sViewsWithIds.put(R.id.layoutSearch, 4);
        sViewsWithIds.put(R.id.editSearch, 5);
        sViewsWithIds.put(R.id.imgSearch, 6);
        sViewsWithIds.put(R.id.layoutTransporter, 7);
        sViewsWithIds.put(R.id.tvSendTransporter, 8);
        sViewsWithIds.put(R.id.imgSelectAll, 9);
        sViewsWithIds.put(R.id.rgViewType, 10);
        sViewsWithIds.put(R.id.rbInvoiceView, 11);
        sViewsWithIds.put(R.id.rbTransactionView, 12);
        sViewsWithIds.put(R.id.layoutAvailableBalance, 13);
        sViewsWithIds.put(R.id.tvAvailableBalance, 14);
        sViewsWithIds.put(R.id.recyclerViewVehicles, 15);
        sViewsWithIds.put(R.id.fabAdd, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public FragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16, so fabAdd has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields. Each slot is cast in the parent constructor's
        // alphabetical parameter order, e.g. bindings[5] is editSearch and bindings[16] is fabAdd;
        // a wrong index here fails with a ClassCastException or, between same-typed views,
        // silently binds the wrong view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept only so its tag can be cleared; no binding expression reads or writes it.
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Makes the first pass run even with no view model, so the container starts GONE because a
        // missing count reads as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment suffices: bit 2 alone satisfies the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only basePaymentBidVM is accepted; any other id returns false so the caller knows it was
        // not set.
        if (BR.basePaymentBidVM == variableId) {
            setBasePaymentBidVM((BasePaymentBidVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBasePaymentBidVM(@Nullable BasePaymentBidVM BasePaymentBidVM) {
        this.mBasePaymentBidVM = BasePaymentBidVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the binding learn of the new view model at once; views change only when the
        // requested rebind runs and reads bit 1.
        notifyPropertyChanged(BR.basePaymentBidVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches the updateRegistration call for itemCount; changes from any other
                // slot report false.
                return onChangeBasePaymentBidVMItemCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBasePaymentBidVMItemCount(androidx.databinding.ObservableField<java.lang.Integer> BasePaymentBidVMItemCount, int fieldId) {
        // Only a change to the whole field sets bit 0; returning true tells the base class to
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a change that arrives during the
            // view update sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer basePaymentBidVMItemCountGet = null;
        boolean basePaymentBidVMItemCountInt0 = false;
        int basePaymentBidVMItemCountInt0ViewVISIBLEViewGONE = 0;
        com.soltavel.android.ui.viewmodels.BasePaymentBidVM basePaymentBidVM = mBasePaymentBidVM;
        androidx.databinding.ObservableField<java.lang.Integer> basePaymentBidVMItemCount = null;

        // Each of the three bits can change the itemCount read below, so any of them reruns the
        // whole chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (basePaymentBidVM != null) {
                    // read basePaymentBidVM.itemCount
                    basePaymentBidVMItemCount = basePaymentBidVM.getItemCount();
                }
                // Passing a null field removes the listener from a previously bound view model's
                // field, so a replaced view model stops causing rebinds.
                updateRegistration(0, basePaymentBidVMItemCount);


                // A null field leaves the Integer null, which safeUnbox turns into 0. For example,
                // 2 items give true and VISIBLE, while 0 or null gives false and GONE.
                if (basePaymentBidVMItemCount != null) {
                    // read basePaymentBidVM.itemCount.get()
                    basePaymentBidVMItemCountGet = basePaymentBidVMItemCount.get();
                }


                // read safeUnbox(basePaymentBidVM.itemCount.get())
                basePaymentBidVMItemCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(basePaymentBidVMItemCountGet) > 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(basePaymentBidVMItemCountInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read basePaymentBidVM.itemCount.get() > 0 ? View.VISIBLE : View.GONE
                basePaymentBidVMItemCountInt0ViewVISIBLEViewGONE = ((basePaymentBidVMItemCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask, so visibility is written on every pass that had any dirty bit.
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE also frees the container's space inside the inner LinearLayoutCompat.
            this.swipeRefreshLayout.setVisibility(basePaymentBidVMItemCountInt0ViewVISIBLEViewGONE);
        }
    }
    // bit 0: itemCount changed, bit 1: view model set, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
