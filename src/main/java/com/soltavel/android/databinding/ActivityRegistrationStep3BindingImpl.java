/*
 * Binds three text inputs two ways to the RegistrationRequestModel held in RegistrationStep3VM's
 * requestParam field. executeBindings reads the model through the VM and the observable field,
 * then writes its date-of-birth, id-number and expiration-date strings into the inputs. On a full
 * invalidation it also attaches text watchers, whose listeners copy typed text back through the
 * model setters. Setting the VM, a change of the observed field and invalidateAll each set a bit
 * in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under the
 * same lock before acting on them.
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
import com.soltavel.android.ui.viewmodels.RegistrationStep3VM;

public class ActivityRegistrationStep3BindingImpl extends ActivityRegistrationStep3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 22 are found by id. Slots 1 to 3 have no entry here, so mapBindings finds
        // those three inputs by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.layoutTitle, 5);
        sViewsWithIds.put(R.id.tvStepNo, 6);
        sViewsWithIds.put(R.id.inputDateOfBirth, 7);
        sViewsWithIds.put(R.id.layoutIdType, 8);
        sViewsWithIds.put(R.id.spnIdType, 9);
        sViewsWithIds.put(R.id.tvIdTypeLabel, 10);
        sViewsWithIds.put(R.id.inputIdNumber, 11);
        sViewsWithIds.put(R.id.layoutCountry, 12);
        sViewsWithIds.put(R.id.spnCountry, 13);
        sViewsWithIds.put(R.id.tvCountryLabel, 14);
        sViewsWithIds.put(R.id.inputExpirationDate, 15);
        sViewsWithIds.put(R.id.cardUploadDocument, 16);
        sViewsWithIds.put(R.id.tvUploadDocument, 17);
        sViewsWithIds.put(R.id.layoutUploadDocument, 18);
        sViewsWithIds.put(R.id.imgUploadedFile, 19);
        sViewsWithIds.put(R.id.tvFileName, 20);
        sViewsWithIds.put(R.id.btnComplete, 21);
        sViewsWithIds.put(R.id.tvTermsAndPrivacy, 22);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editDateOfBirthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registrationStep3VM.requestParam.get().dateOfBirth
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editDateOfBirth);
            RegistrationRequestModel requestParamGet = requestParamGet();
            if (requestParamGet != null) {
                requestParamGet.setDateOfBirth(callbackArg_0);
            }
        }
    };
    /**
     * Same path as the date-of-birth listener, writing through setIdNumber.
     */
    private InverseBindingListener editIdNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registrationStep3VM.requestParam.get().idNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editIdNumber);
            RegistrationRequestModel requestParamGet = requestParamGet();
            if (requestParamGet != null) {
                requestParamGet.setIdNumber(callbackArg_0);
            }
        }
    };
    /**
     * Same path again, writing through setExpirationDate.
     */
    private InverseBindingListener editExpirationDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registrationStep3VM.requestParam.get().expirationDate
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editExpirationDate);
            RegistrationRequestModel requestParamGet = requestParamGet();
            if (requestParamGet != null) {
                requestParamGet.setExpirationDate(callbackArg_0);
            }
        }
    };

    public ActivityRegistrationStep3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 23 slots: 0 for the scroll-view root, 1 to 3 for the tagged inputs and 4 to 22
        // for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationStep3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because exactly one observable, the VM's requestParam
        // field, is watched, in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // The three inputs and the root were located by binding tags; clearing those tags frees
        // the views' own tag, and setRootTag records this binding on the root.
        this.editDateOfBirth.setTag(null);
        this.editExpirationDate.setTag(null);
        this.editIdNumber.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 0x4, so the inputs are filled and their watchers attached
        // even before any VM is set; with no VM the inputs receive null text.
        invalidateAll();
    }

    /**
     * Walks from the VM to requestParam to its current value and returns null at the first missing
     * link; each inverse listener relies on that null to skip its write.
     */
    private RegistrationRequestModel requestParamGet() {
        RegistrationStep3VM registrationStep3VM = mRegistrationStep3VM;
        if (registrationStep3VM != null) {
            ObservableField<RegistrationRequestModel> registrationStep3VMRequestParam = registrationStep3VM.getRequestParam();
            if (registrationStep3VMRequestParam != null) {
                return registrationStep3VMRequestParam.get();
            }
        }
        return null;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 alone. Because 0x4 lies inside the 0x7 mask, a full
                // pass both reloads the texts and reattaches the watchers.
                mDirtyFlags = 0x4L;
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
        // True only for BR.registrationStep3VM; any other id returns false with no effect.
        if (BR.registrationStep3VM == variableId) {
            setRegistrationStep3VM((RegistrationStep3VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegistrationStep3VM(@Nullable RegistrationStep3VM RegistrationStep3VM) {
        // Sets bit 0x2 but not 0x4, so the next pass rereads the texts while the watchers already
        // attached stay in place. notifyPropertyChanged tells observers of this binding, and
        // requestRebind schedules the pass.
        this.mRegistrationStep3VM = RegistrationStep3VM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.registrationStep3VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationStep3VMRequestParam((ObservableField<RegistrationRequestModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationStep3VMRequestParam(ObservableField<RegistrationRequestModel> RegistrationStep3VMRequestParam, int fieldId) {
        // ObservableField.set reports its change with BR._all. On that id the method sets bit 0x1
        // and returns true, which lets the base schedule a rebind; any other id returns false.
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
            // Snapshot and reset happen under one lock, so a bit another thread sets during the
            // pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String registrationStep3VMRequestParamDateOfBirth = null;
        String registrationStep3VMRequestParamIdNumber = null;
        String registrationStep3VMRequestParamExpirationDate = null;
        ObservableField<RegistrationRequestModel> registrationStep3VMRequestParam = null;
        RegistrationRequestModel registrationStep3VMRequestParamGet = null;
        RegistrationStep3VM registrationStep3VM = mRegistrationStep3VM;

        // Any of the three bits triggers a reload. Example: after setRegistrationStep3VM,
        // dirtyFlags is 0x2, and 0x2 & 0x7 is non-zero, so the texts are reset; 0x2 & 0x4 is zero,
        // so no watcher is added.
        if ((dirtyFlags & 0x7L) != 0) {
                if (registrationStep3VM != null) {
                    // read registrationStep3VM.requestParam
                    registrationStep3VMRequestParam = registrationStep3VM.getRequestParam();
                }
                // Points slot 0 at the field the VM now holds, or unregisters it when null, so a
                // replaced field stops reporting changes and the new one starts.
                updateRegistration(0, registrationStep3VMRequestParam);

                if (registrationStep3VMRequestParam != null) {
                    // read registrationStep3VM.requestParam.get()
                    registrationStep3VMRequestParamGet = registrationStep3VMRequestParam.get();
                }

                // When the model is missing, the three strings stay null and the inputs are
                // cleared.
                if (registrationStep3VMRequestParamGet != null) {
                    registrationStep3VMRequestParamDateOfBirth = registrationStep3VMRequestParamGet.getDateOfBirth();
                    registrationStep3VMRequestParamIdNumber = registrationStep3VMRequestParamGet.getIdNumber();
                    registrationStep3VMRequestParamExpirationDate = registrationStep3VMRequestParamGet.getExpirationDate();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // text an inverse listener just copied back does not rewrite the field.
            TextViewBindingAdapter.setText(this.editDateOfBirth, registrationStep3VMRequestParamDateOfBirth);
            TextViewBindingAdapter.setText(this.editIdNumber, registrationStep3VMRequestParamIdNumber);
            TextViewBindingAdapter.setText(this.editExpirationDate, registrationStep3VMRequestParamExpirationDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Reached only on a full invalidation. The adapter installs one watcher per input,
            // replacing any watcher it installed before; each watcher calls the matching inverse
            // listener after every text change.
            TextViewBindingAdapter.setTextWatcher(this.editDateOfBirth, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editDateOfBirthandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editIdNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editIdNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editExpirationDate, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editExpirationDateandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registrationStep3VM.requestParam
        flag 1 (0x2L): registrationStep3VM
        flag 2 (0x4L): null
    flag mapping end*/
}
