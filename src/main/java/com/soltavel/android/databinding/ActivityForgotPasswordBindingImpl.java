/*
 * Keeps the email text field and ForgotPasswordVM.email in two-way sync. Bits in mDirtyFlags
 * record what changed: 0x1 for the email ObservableField, 0x2 for the model and 0x4 for a full
 * invalidation. Setters and change callbacks set these bits and request a rebind. executeBindings
 * takes and clears the bits in one step, reads the model's email, registers for its changes as
 * local field 0 and pushes the value into editEmailAddress. The text watcher, installed only on
 * full invalidation, sends user edits back through the inverse listener into the same
 * ObservableField.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry ids but no binding expression are located by id and land in these slots of
     * the bindings array. Slot 0, the root, and slot 1, the email field, are found through their
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.btnLogin, 3);
        sViewsWithIds.put(R.id.tvBackToLogin, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editEmailAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into forgotPasswordVM.email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editEmailAddress);
            com.soltavel.android.ui.viewmodels.ForgotPasswordVM forgotPasswordVM = mForgotPasswordVM;

            // If no model is set, or its email field is null, the edit is dropped: the view keeps
            // the text, but nothing records it.
            if (forgotPasswordVM != null) {
                androidx.databinding.ObservableField<java.lang.String> forgotPasswordVMEmail = forgotPasswordVM.getEmail();

                if (forgotPasswordVMEmail != null) {
                    // Setting the field fires onChangeForgotPasswordVMEmail (flag 0x1) and a
                    // rebind that writes the same text back. TextViewBindingAdapter.setText skips
                    // that write when the contents are unchanged, so no loop results.
                    forgotPasswordVMEmail.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 5-slot array with the tagged
        // views and the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, the email field registered as slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tag used during mapping, which leaves the view's tag free for other
        // use.
        this.editEmailAddress.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups of the root's binding return this
        // instance.
        setRootTag(root);
        // Ensures the first pass runs every step, including installing the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes the 0x7 mask, so every binding step
                // runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means changes are recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: id of the forgotPasswordVM variable
        if (BR.forgotPasswordVM == variableId) {
            setForgotPasswordVM((com.soltavel.android.ui.viewmodels.ForgotPasswordVM) variable);
        }
        else {
            // Unknown variable ids return false, telling the caller that this layout does not
            // declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgotPasswordVM(@Nullable com.soltavel.android.ui.viewmodels.ForgotPasswordVM ForgotPasswordVM) {
        this.mForgotPasswordVM = ForgotPasswordVM;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the model's email and move the registration to
            // the new model's field.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the bindable forgotPasswordVM property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.forgotPasswordVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the slot that executeBindings registers for the email
            // ObservableField. Returning true tells the base class to request a rebind.
            case 0 :
                return onChangeForgotPasswordVMEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotPasswordVMEmail(androidx.databinding.ObservableField<java.lang.String> ForgotPasswordVMEmail, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change that ObservableField.set reports.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxForgotPasswordVMEmailGet = null;
        com.soltavel.android.ui.viewmodels.ForgotPasswordVM forgotPasswordVM = mForgotPasswordVM;
        androidx.databinding.ObservableField<java.lang.String> forgotPasswordVMEmail = null;

        // 0x7 covers all three flags. For example, a user edit sets only 0x1, and 0x1 & 0x7 is
        // nonzero, so the email is re-read and written to the field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (forgotPasswordVM != null) {
                    // read forgotPasswordVM.email
                    forgotPasswordVMEmail = forgotPasswordVM.getEmail();
                }
                // Registering null drops any earlier listener. With no model or no email field,
                // nothing is observed and the text is set to null.
                updateRegistration(0, forgotPasswordVMEmail);


                if (forgotPasswordVMEmail != null) {
                    // read forgotPasswordVM.email.get()
                    androidXDatabindingViewDataBindingSafeUnboxForgotPasswordVMEmailGet = forgotPasswordVMEmail.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmailAddress, androidXDatabindingViewDataBindingSafeUnboxForgotPasswordVMEmailGet);
        }
        // Only a full invalidation sets 0x4. An edit with flags 0x1 gives 0x1 & 0x4 = 0, so the
        // watcher is not reinstalled.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editEmailAddressandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgotPasswordVM.email
        flag 1 (0x2L): forgotPasswordVM
        flag 2 (0x4L): null
    flag mapping end*/
}
