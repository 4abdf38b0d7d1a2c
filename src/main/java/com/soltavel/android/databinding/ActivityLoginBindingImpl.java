/*
 * Binds the login screen's email and password inputs to a LoginVM in both directions.
 * executeBindings copies the view model's email and password ObservableFields into the two
 * TextInputEditTexts, and each keystroke flows back through an InverseBindingListener that writes
 * the edited text into the same field. Each field has its own dirty bit and listener slot, so a
 * change to one input rebinds only that input. Text watchers are attached only on a full refresh
 * (flag 0x8), which the constructor triggers through invalidateAll. mDirtyFlags, guarded by
 * synchronized(this), carries pending work from the setters and field notices to executeBindings.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Stays null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views with an id but no expression take slots 3 to 10; slot 0 is the scroll root, and
        // slots 1 and 2 are the two bound edit texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.inputEmail, 5);
        sViewsWithIds.put(R.id.inputPassword, 6);
        sViewsWithIds.put(R.id.btnLogin, 7);
        sViewsWithIds.put(R.id.tvForgotPassword, 8);
        sViewsWithIds.put(R.id.tvRegisterNow, 9);
        sViewsWithIds.put(R.id.tvTermsAndPrivacy, 10);
    }
    /**
     * The root is the only bound view not handed to the base constructor, so this class keeps its
     * own reference to it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editEmailAddressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email text changes. It reads the current text and stores it in
        // loginVM.email, and skips the write when the view model or its email field is null.
        @Override
        public void onChange() {
            // Inverse of loginVM.email.get()
            //         is loginVM.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editEmailAddress);
            // loginVM.email != null
            boolean loginVMEmailJavaLangObjectNull = false;
            // loginVM != null
            boolean loginVMJavaLangObjectNull = false;
            // loginVM.email
            androidx.databinding.ObservableField<java.lang.String> loginVMEmail = null;
            // loginVM
            com.soltavel.android.ui.viewmodels.LoginVM loginVM = mLoginVM;



            loginVMJavaLangObjectNull = (loginVM) != (null);
            if (loginVMJavaLangObjectNull) {


                loginVMEmail = loginVM.getEmail();

                loginVMEmailJavaLangObjectNull = (loginVMEmail) != (null);
                if (loginVMEmailJavaLangObjectNull) {




                    // Setting the field makes it notify the binding, which sets bit 0x1 and calls
                    // setText on the same view; setText returns early when the content is equal,
                    // so the cycle stops there.
                    loginVMEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the email listener for the password input, writing the typed text into
     * loginVM.password.
     */
    private androidx.databinding.InverseBindingListener editPasswordAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginVM.password.get()
            //         is loginVM.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
            // loginVM.password
            androidx.databinding.ObservableField<java.lang.String> loginVMPassword = null;
            // loginVM != null
            boolean loginVMJavaLangObjectNull = false;
            // loginVM
            com.soltavel.android.ui.viewmodels.LoginVM loginVM = mLoginVM;
            // loginVM.password != null
            boolean loginVMPasswordJavaLangObjectNull = false;


            loginVMJavaLangObjectNull = (loginVM) != (null);
            if (loginVMJavaLangObjectNull) {




                loginVMPassword = loginVM.getPassword();

                loginVMPasswordJavaLangObjectNull = (loginVMPassword) != (null);
                if (loginVMPasswordJavaLangObjectNull) {




                    loginVMPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 means email changed, 0x2 means password changed, 0x4 means loginVM was replaced,
     * and 0x8 means a full refresh. It starts at -1 and is narrowed to 0x8 by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): loginVM.email
        flag 1 (0x2L): loginVM.password
        flag 2 (0x4L): loginVM
        flag 3 (0x8L): null
    flag mapping end*/

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable-field slots: 0 for email and 1 for password.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Clears the tags that mapBindings used to place the two edit texts in slots 1 and 2.
        this.editEmailAddress.setTag(null);
        this.editPassword.setTag(null);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only 0x8 set, which attaches the text watchers and fills
        // both inputs.
        invalidateAll();
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which falls inside both the 0xd and 0xe masks, so a full refresh
            // re-reads both fields and reattaches both watchers.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.loginVM is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.loginVM == variableId) {
            setLoginVM((com.soltavel.android.ui.viewmodels.LoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginVM(@Nullable com.soltavel.android.ui.viewmodels.LoginVM LoginVM) {
        // Replacing the view model sets 0x4, which lies in both the 0xd and 0xe masks, so both
        // inputs are re-read from the new view model.
        this.mLoginVM = LoginVM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loginVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes listener slot 0 to the email handler and slot 1 to the password handler, matching
        // the ids passed to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeLoginVMEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeLoginVMPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoginVMEmail(androidx.databinding.ObservableField<java.lang.String> LoginVMEmail, int fieldId) {
        // Only a whole-value change (BR._all, as sent by ObservableField.set) marks bit 0x1 and
        // returns true so that a rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginVMPassword(androidx.databinding.ObservableField<java.lang.String> LoginVMPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // leads to a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> loginVMEmail = null;
        java.lang.String loginVMEmailGet = null;
        com.soltavel.android.ui.viewmodels.LoginVM loginVM = mLoginVM;
        java.lang.String loginVMPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> loginVMPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 combined. For example, typing a password sets only 0x2, and
            // 0x2 & 0xd is 0, so the email listener and text are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (loginVM != null) {
                    // read loginVM.email
                    loginVMEmail = loginVM.getEmail();
                }
                // Moves listener slot 0 onto the current email field; passing null detaches it
                // when the view model is absent.
                updateRegistration(0, loginVMEmail);


                if (loginVMEmail != null) {
                    // read loginVM.email.get()
                    loginVMEmailGet = loginVMEmail.get();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8 combined, so the password input is refreshed for a password
            // change, a new view model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (loginVM != null) {
                        // read loginVM.password
                        loginVMPassword = loginVM.getPassword();
                    }
                    updateRegistration(1, loginVMPassword);


                    if (loginVMPassword != null) {
                        // read loginVM.password.get()
                        loginVMPasswordGet = loginVMPassword.get();
                    }
            }
        }
        // Writes null when no view model or email field exists, which clears the input.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmailAddress, loginVMEmailGet);
        }
        // Runs only on a full refresh, so each watcher is attached on the first pass and not
        // replaced on every keystroke.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmailAddress, null, null, null, editEmailAddressAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, null, null, null, editPasswordAttrChanged);
        }
        // Uses the same 0xe mask as the read step above, so the password text is written only when
        // it has just been re-read.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, loginVMPasswordGet);
        }
    }
}
