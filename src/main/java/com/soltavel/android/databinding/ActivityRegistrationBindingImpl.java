/*
 * Keeps five registration text fields in step, in both directions, with the
 * RegistrationRequestModel held in RegistrationVM's requestParam ObservableField. Setting the view
 * model, or replacing the model object inside requestParam, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings then snapshots and clears those bits, reads the five values through
 * the chain and writes them into the fields. The first full pass (bit 0x4, set by invalidateAll
 * from the constructor) also attaches one text watcher per field, whose inverse listener writes
 * typed text back into whichever model is current. Every read and write of mDirtyFlags is done
 * while synchronized on this.
 */
package com.soltavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltavel.android.BR;
import com.soltavel.android.R;
import com.soltavel.android.ui.models.RegistrationRequestModel;
import com.soltavel.android.ui.viewmodels.RegistrationVM;

public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions, mapped to their slot in the bindings array
        // (slots 6 to 13); slot 0 is the root and slots 1 to 5 are the bound edit fields, which
        // mapBindings finds through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 6);
        sViewsWithIds.put(R.id.editConfirmPassword, 7);
        sViewsWithIds.put(R.id.layoutCountry, 8);
        sViewsWithIds.put(R.id.spnCountry, 9);
        sViewsWithIds.put(R.id.tvCountryLabel, 10);
        sViewsWithIds.put(R.id.btnRegister, 11);
        sViewsWithIds.put(R.id.tvLoginHere, 12);
        sViewsWithIds.put(R.id.tvTermsAndPrivacy, 13);
    }
    /**
     * Root NestedScrollView from slot 0. It has no expression and is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editEmailAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegistrationVM.requestParam.get().email
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editEmailAddress);
            RegistrationVM registrationVM = mRegistrationVM;
            if (registrationVM != null) {
                ObservableField<RegistrationRequestModel> registrationVMRequestParam = registrationVM.getRequestParam();
                if (registrationVMRequestParam != null) {
                    RegistrationRequestModel registrationVMRequestParamGet = registrationVMRequestParam.get();
                    if (registrationVMRequestParamGet != null) {
                        registrationVMRequestParamGet.setEmail(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, for the first name field into setFirstName.
     */
    private InverseBindingListener editFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegistrationVM.requestParam.get().firstName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editFirstName);
            RegistrationVM registrationVM = mRegistrationVM;
            if (registrationVM != null) {
                ObservableField<RegistrationRequestModel> registrationVMRequestParam = registrationVM.getRequestParam();
                if (registrationVMRequestParam != null) {
                    RegistrationRequestModel registrationVMRequestParamGet = registrationVMRequestParam.get();
                    if (registrationVMRequestParamGet != null) {
                        registrationVMRequestParamGet.setFirstName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, for the last name field into setLastName.
     */
    private InverseBindingListener editLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegistrationVM.requestParam.get().lastName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editLastName);
            RegistrationVM registrationVM = mRegistrationVM;
            if (registrationVM != null) {
                ObservableField<RegistrationRequestModel> registrationVMRequestParam = registrationVM.getRequestParam();
                if (registrationVMRequestParam != null) {
                    RegistrationRequestModel registrationVMRequestParamGet = registrationVMRequestParam.get();
                    if (registrationVMRequestParamGet != null) {
                        registrationVMRequestParamGet.setLastName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, for the password field into setPassword.
     */
    private InverseBindingListener editPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegistrationVM.requestParam.get().password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editPassword);
            RegistrationVM registrationVM = mRegistrationVM;
            if (registrationVM != null) {
                ObservableField<RegistrationRequestModel> registrationVMRequestParam = registrationVM.getRequestParam();
                if (registrationVMRequestParam != null) {
                    RegistrationRequestModel registrationVMRequestParamGet = registrationVMRequestParam.get();
                    if (registrationVMRequestParamGet != null) {
                        registrationVMRequestParamGet.setPassword(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, for the phone number field into setPhoneNumber.
     */
    private InverseBindingListener editPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegistrationVM.requestParam.get().phoneNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editPhoneNumber);
            RegistrationVM registrationVM = mRegistrationVM;
            if (registrationVM != null) {
                ObservableField<RegistrationRequestModel> registrationVMRequestParam = registrationVM.getRequestParam();
                if (registrationVMRequestParam != null) {
                    RegistrationRequestModel registrationVMRequestParamGet = registrationVMRequestParam.get();
                    if (registrationVMRequestParamGet != null) {
                        registrationVMRequestParamGet.setPhoneNumber(callbackArg_0);
                    }
                }
            }
        }
    };

    public ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 14 slots, indices 0 to 13, which matches
        // the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observable tracked here: requestParam, under
        // local id 0. The casts must match the view types in the layout at each slot index, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // The tags that let mapBindings locate the bound views are no longer needed once the views
        // are captured, so they are cleared.
        this.editEmailAddress.setTag(null);
        this.editFirstName.setTag(null);
        this.editLastName.setTag(null);
        this.editPassword.setTag(null);
        this.editPhoneNumber.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x4 set, which is the only way the text watchers get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x4 alone passes both
                // the 0x7 mask and the 0x4 mask in executeBindings and so triggers every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. For example, right after setRegistrationVM
            // the value is at least 0x2, so this returns true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the registrationVM variable belongs to this layout. Any other id returns false
        // without being set, and a value of the wrong type throws ClassCastException in the cast.
        if (BR.registrationVM == variableId) {
            setRegistrationVM((com.soltavel.android.ui.viewmodels.RegistrationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegistrationVM(@Nullable com.soltavel.android.ui.viewmodels.RegistrationVM RegistrationVM) {
        this.mRegistrationVM = RegistrationVM;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch requestParam from the new view model and
            // re-register it. A null view model leads to null being passed to setText for all five
            // fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.registrationVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the requestParam field that executeBindings registers through
            // updateRegistration(0, ...).
            case 0 :
                return onChangeRegistrationVMRequestParam((androidx.databinding.ObservableField<com.soltavel.android.ui.models.RegistrationRequestModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationVMRequestParam(androidx.databinding.ObservableField<com.soltavel.android.ui.models.RegistrationRequestModel> RegistrationVMRequestParam, int fieldId) {
        // ObservableField.set notifies with BR._all, so replacing the model object sets bit 0x1
        // and returns true to request a rebind. Property changes inside the model object are not
        // observed, because only the ObservableField itself is registered.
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
        // Snapshot and clear happen under the same lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String RegistrationVMRequestParamEmail = null;
        java.lang.String RegistrationVMRequestParamFirstName = null;
        androidx.databinding.ObservableField<com.soltavel.android.ui.models.RegistrationRequestModel> RegistrationVMRequestParam = null;
        com.soltavel.android.ui.viewmodels.RegistrationVM registrationVM = mRegistrationVM;
        com.soltavel.android.ui.models.RegistrationRequestModel RegistrationVMRequestParamGet = null;
        java.lang.String RegistrationVMRequestParamPhoneNumber = null;
        java.lang.String RegistrationVMRequestParamPassword = null;
        java.lang.String RegistrationVMRequestParamLastName = null;

        // 0x7 combines all three bits, since every text value depends on the whole chain of view
        // model, requestParam and model.
        if ((dirtyFlags & 0x7L) != 0) {
                if (registrationVM != null) {
                    // read RegistrationVM.requestParam
                    RegistrationVMRequestParam = registrationVM.getRequestParam();
                }
                // Re-points local field 0 at the current ObservableField, replacing the previous
                // subscription. With null, requestParam stops being observed.
                updateRegistration(0, RegistrationVMRequestParam);


                if (RegistrationVMRequestParam != null) {
                    // read RegistrationVM.requestParam.get()
                    RegistrationVMRequestParamGet = RegistrationVMRequestParam.get();
                }

                // If the model is null, all five strings stay null.
                if (RegistrationVMRequestParamGet != null) {
                    // read RegistrationVM.requestParam.get().firstName
                    RegistrationVMRequestParamFirstName = RegistrationVMRequestParamGet.getFirstName();
                    // read RegistrationVM.requestParam.get().email
                    RegistrationVMRequestParamEmail = RegistrationVMRequestParamGet.getEmail();
                    // read RegistrationVM.requestParam.get().phoneNumber
                    RegistrationVMRequestParamPhoneNumber = RegistrationVMRequestParamGet.getPhoneNumber();
                    // read RegistrationVM.requestParam.get().password
                    RegistrationVMRequestParamPassword = RegistrationVMRequestParamGet.getPassword();
                    // read RegistrationVM.requestParam.get().lastName
                    RegistrationVMRequestParamLastName = RegistrationVMRequestParamGet.getLastName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves a field alone when its text already matches,
            // so a value that an inverse listener just stored does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmailAddress, RegistrationVMRequestParamEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFirstName, RegistrationVMRequestParamFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLastName, RegistrationVMRequestParamLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, RegistrationVMRequestParamPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhoneNumber, RegistrationVMRequestParamPhoneNumber);
        }
        // Only a full invalidation attaches the watchers, so they are set once and not re-added on
        // every view model change. Because the listeners read mRegistrationVM when they fire, they
        // do not need to be rebound.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editEmailAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RegistrationVM.requestParam
        flag 1 (0x2L): registrationVM
        flag 2 (0x4L): null
    flag mapping end*/
}
