/*
 * Binds the notifications fragment layout to a NotificationsVM, hiding the swipe-refresh container
 * unless the view model's itemCount is above zero. A new view model, a change in the observed
 * itemCount field, or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads itemCount, moves the slot 0 listener
 * to the current field and writes the visibility. The clear-all text and the recycler view are
 * only mapped here, never bound.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.BR;
import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.NotificationsVM;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvClearAll, 2);
        // Two views are located by id, the clear-all text in slot 2 and the recycler view in slot
        // 3; slots 0 and 1 are the root and the swipe layout, located by the tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.recyclerViewNotification, 3);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots, one past the highest index used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the base class's table of observed fields; slot 0 is the only one used. The
        // casts must follow the parent constructor's parameter order: recycler view, swipe layout,
        // then text view.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Runs a first pass whether or not a view model is set yet; with none, itemCount counts as
        // 0 and the container is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, since bit 2 alone makes every expression
                // re-evaluate.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, so the all-ones value from field initialisation also
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than notificationsVM is rejected with false and leaves the binding
        // unchanged.
        if (BR.notificationsVM == variableId) {
            setNotificationsVM((NotificationsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationsVM(@Nullable NotificationsVM NotificationsVM) {
        this.mNotificationsVM = NotificationsVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the binding hear about the new view model now; the views follow when the
        // scheduled rebind runs.
        notifyPropertyChanged(BR.notificationsVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered with updateRegistration for itemCount; an unknown
                // slot returns false and causes no rebind.
                return onChangeNotificationsVMItemCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationsVMItemCount(androidx.databinding.ObservableField<java.lang.Integer> NotificationsVMItemCount, int fieldId) {
        // A whole-field change sets bit 0 and returns true so a rebind is scheduled; any narrower
        // field id is ignored.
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
            // The snapshot is taken and cleared atomically, so bits set by a change during this
            // pass trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer notificationsVMItemCountGet = null;
        com.soltavel.android.ui.viewmodels.NotificationsVM notificationsVM = mNotificationsVM;
        boolean notificationsVMItemCountInt0 = false;
        androidx.databinding.ObservableField<java.lang.Integer> notificationsVMItemCount = null;
        int notificationsVMItemCountInt0ViewVISIBLEViewGONE = 0;

        // All three bits lead to the same work, since each can change the itemCount value that is
        // read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (notificationsVM != null) {
                    // read notificationsVM.itemCount
                    notificationsVMItemCount = notificationsVM.getItemCount();
                }
                // Registering with null removes the listener from a previous view model's field,
                // so only the current field can dirty bit 0.
                updateRegistration(0, notificationsVMItemCount);


                // With no field the Integer stays null; safeUnbox then yields 0, so e.g. 5 unread
                // items gives VISIBLE while 0, a negative value or null gives GONE.
                if (notificationsVMItemCount != null) {
                    // read notificationsVM.itemCount.get()
                    notificationsVMItemCountGet = notificationsVMItemCount.get();
                }


                // read safeUnbox(notificationsVM.itemCount.get())
                notificationsVMItemCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(notificationsVMItemCountGet) > 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(notificationsVMItemCountInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read notificationsVM.itemCount.get() > 0 ? View.VISIBLE : View.GONE
                notificationsVMItemCountInt0ViewVISIBLEViewGONE = ((notificationsVMItemCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written on every pass that had a dirty bit, even when the computed value is
            // unchanged.
            this.swipeRefreshLayout.setVisibility(notificationsVMItemCountInt0ViewVISIBLEViewGONE);
        }
    }
    // bit 0: itemCount changed, bit 1: view model set, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
