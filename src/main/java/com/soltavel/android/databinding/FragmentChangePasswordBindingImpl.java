/*
 * Keeps two text boxes of the change-password form in two-way sync with the view model's
 * oldPassword and newPassword observable fields. Model-to-view changes are tracked as bits in
 * mDirtyFlags: bit 0x1 is oldPassword, 0x2 is newPassword, 0x4 is the view model itself, and 0x8
 * is a full refresh. Setters and field callbacks raise bits and request a rebind. executeBindings
 * then takes and clears the bits, re-reads only the affected values, pushes them into the views,
 * and re-registers observers on the current fields. View-to-model changes flow through two
 * InverseBindingListener objects, which the text watchers call after each edit.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array; editConfirmPassword (slot 3) and btnSave (slot 4) are only exposed, never bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editConfirmPassword, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editCurrentPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher after each edit of the current-password box; copies the text
        // into changePasswordVM.oldPassword. If no view model or no field exists at that moment,
        // the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of changePasswordVM.oldPassword.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editCurrentPassword);
            com.soltavel.android.ui.viewmodels.ChangePasswordVM changePasswordVM = mChangePasswordVM;
            if (changePasswordVM != null) {
                androidx.databinding.ObservableField<java.lang.String> changePasswordVMOldPassword = changePasswordVM.getOldPassword();
                if (changePasswordVMOldPassword != null) {
                    changePasswordVMOldPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the listener above but for the new-password box and changePasswordVM.newPassword; it
     * reads mChangePasswordVM at call time, so it always targets whichever view model is current.
     */
    private androidx.databinding.InverseBindingListener editNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePasswordVM.newPassword.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editNewPassword);
            com.soltavel.android.ui.viewmodels.ChangePasswordVM changePasswordVM = mChangePasswordVM;
            if (changePasswordVM != null) {
                androidx.databinding.ObservableField<java.lang.String> changePasswordVMNewPassword = changePasswordVM.getNewPassword();
                if (changePasswordVMNewPassword != null) {
                    changePasswordVMNewPassword.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots: the root at 0, the two bound inputs at 1 and 2, and the
        // two id-only views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves local field ids 0 and 1 for oldPassword and newPassword; the casts map slots
        // 4, 3, 1 and 2 to btnSave, editConfirmPassword, editCurrentPassword and editNewPassword.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        // Clears the tags that marked these views as bound in the layout once they have been
        // located; only views carrying expressions are touched.
        this.editCurrentPassword.setTag(null);
        this.editNewPassword.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views get the model values and the text watchers are
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 falls inside both update masks and the watcher
                // mask, so every branch of executeBindings runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including the all-ones start value, means a bind pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the changePasswordVM variable is accepted; any other id returns false, and a value
        // of the wrong type fails on the cast.
        if (BR.changePasswordVM == variableId) {
            setChangePasswordVM((com.soltavel.android.ui.viewmodels.ChangePasswordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangePasswordVM(@Nullable com.soltavel.android.ui.viewmodels.ChangePasswordVM ChangePasswordVM) {
        this.mChangePasswordVM = ChangePasswordVM;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both fields from the new view model and move the
            // observers onto them.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding itself, then queues the rebind that applies the
        // change to the views.
        notifyPropertyChanged(BR.changePasswordVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 is oldPassword and 1
        // is newPassword; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChangePasswordVMOldPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChangePasswordVMNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePasswordVMOldPassword(androidx.databinding.ObservableField<java.lang.String> ChangePasswordVMOldPassword, int fieldId) {
        // An ObservableField's set reports its change with fieldId BR._all. Only that case raises
        // bit 0x1, and returning true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangePasswordVMNewPassword(androidx.databinding.ObservableField<java.lang.String> ChangePasswordVMNewPassword, int fieldId) {
        // Same as above for newPassword, raising bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and zeroes them under the lock, so changes that arrive
        // during this pass set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> changePasswordVMOldPassword = null;
        java.lang.String changePasswordVMOldPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> changePasswordVMNewPassword = null;
        java.lang.String changePasswordVMNewPasswordGet = null;
        com.soltavel.android.ui.viewmodels.ChangePasswordVM changePasswordVM = mChangePasswordVM;

        // 0xd is 0x1 | 0x4 | 0x8. For example, if only newPassword changed, the flags are 0x2 and
        // 0x2 & 0xd is 0, so the current-password box is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (changePasswordVM != null) {
                    // read changePasswordVM.oldPassword
                    changePasswordVMOldPassword = changePasswordVM.getOldPassword();
                }
                // Watches the current oldPassword field under local id 0 so its later set calls
                // reach onFieldChange; with no view model, null is registered.
                updateRegistration(0, changePasswordVMOldPassword);

                if (changePasswordVMOldPassword != null) {
                    // read changePasswordVM.oldPassword.get()
                    changePasswordVMOldPasswordGet = changePasswordVMOldPassword.get();
                }
        }
        // 0xe is 0x2 | 0x4 | 0x8. In the example above, 0x2 & 0xe is 2, so only the new-password
        // path runs.
        if ((dirtyFlags & 0xeL) != 0) {

                if (changePasswordVM != null) {
                    // read changePasswordVM.newPassword
                    changePasswordVMNewPassword = changePasswordVM.getNewPassword();
                }
                updateRegistration(1, changePasswordVMNewPassword);

                if (changePasswordVMNewPassword != null) {
                    // read changePasswordVM.newPassword.get()
                    changePasswordVMNewPasswordGet = changePasswordVMNewPassword.get();
                }
        }
        // With no view model or field, the value stays null and the box is given null text.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCurrentPassword, changePasswordVMOldPasswordGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNewPassword, changePasswordVMNewPasswordGet);
        }
        // Watchers are attached only on a full refresh (bit 0x8), which the constructor triggers
        // once; replacing the view model does not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCurrentPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCurrentPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNewPasswordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changePasswordVM.oldPassword
        flag 1 (0x2L): changePasswordVM.newPassword
        flag 2 (0x4L): changePasswordVM
        flag 3 (0x8L): null
    flag mapping end*/
}
