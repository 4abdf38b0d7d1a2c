/*
 * Binds the step-two registration layout to a RegistrationStep2VM so that the residence-state text
 * field shows requestParam.get().state, and edits made in that field are written back into the
 * same model. Setting the view model, or a set() on the observed requestParam field, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits
 * under the object lock, re-registers observation of requestParam, and reads the state through
 * null-checked steps before pushing it into the view. The text-change listener is installed only
 * on a pass whose flags include 0x4, which invalidateAll sets from the constructor.
 */
package com.soltavel.android.databinding;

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
import com.soltavel.android.ui.viewmodels.RegistrationStep2VM;

public class ActivityRegistrationStep2BindingImpl extends ActivityRegistrationStep2Binding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is
        // the root and slot 1 is editResidenceState, which has no entry here; the constructor
        // clears its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.layoutTitle, 3);
        sViewsWithIds.put(R.id.tvStepNo, 4);
        sViewsWithIds.put(R.id.layoutCountry, 5);
        sViewsWithIds.put(R.id.spnCountry, 6);
        sViewsWithIds.put(R.id.tvCountryLabel, 7);
        sViewsWithIds.put(R.id.inputState, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
        sViewsWithIds.put(R.id.tvTermsAndPrivacy, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    // writes the edited text back into registrationStep2VM.requestParam.get().state
    private InverseBindingListener editResidenceStateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text first, then walks VM, requestParam and its value; a
            // null at any link drops the edit silently, for example when text changes before a
            // view model is set.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editResidenceState);
            RegistrationStep2VM registrationStep2VM = mRegistrationStep2VM;
            if (registrationStep2VM != null) {
                ObservableField<RegistrationRequestModel> registrationStep2VMRequestParam = registrationStep2VM.getRequestParam();
                if (registrationStep2VMRequestParam != null) {
                    RegistrationRequestModel registrationStep2VMRequestParamGet = registrationStep2VMRequestParam.get();
                    if (registrationStep2VMRequestParamGet != null) {
                        registrationStep2VMRequestParamGet.setState(callbackArg_0);
                    }
                }
            }
        }
    };

    public ActivityRegistrationStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size: the root at index 0 plus indices 1 through 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; it matches the single slot 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.editResidenceState.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so the text is set and the listener installed once the
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any bits already set; 0x4 alone is enough, because
                // both checks in executeBindings include bit 2.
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
        // Returns false for any other variable id, telling the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.registrationStep2VM == variableId) {
            setRegistrationStep2VM((com.soltavel.android.ui.viewmodels.RegistrationStep2VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegistrationStep2VM(@Nullable com.soltavel.android.ui.viewmodels.RegistrationStep2VM RegistrationStep2VM) {
        this.mRegistrationStep2VM = RegistrationStep2VM;
        synchronized(this) {
            // Bit 1 marks a new view model; it makes the next pass reread requestParam, but it
            // does not reinstall the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.registrationStep2VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered in executeBindings; any other slot
                // reports no change.
                return onChangeRegistrationStep2VMRequestParam((androidx.databinding.ObservableField<com.soltavel.android.ui.models.RegistrationRequestModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationStep2VMRequestParam(androidx.databinding.ObservableField<com.soltavel.android.ui.models.RegistrationRequestModel> RegistrationStep2VMRequestParam, int fieldId) {
        // Only BR._all, which ObservableField sends on set(), marks bit 0; any other field id
        // returns false and triggers no rebind.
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
        // Copying and zeroing the flags together means a change arriving during this pass sets
        // fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltavel.android.ui.models.RegistrationRequestModel androidXDatabindingViewDataBindingSafeUnboxRegistrationStep2VMRequestParamGet = null;
        androidx.databinding.ObservableField<com.soltavel.android.ui.models.RegistrationRequestModel> registrationStep2VMRequestParam = null;
        com.soltavel.android.ui.viewmodels.RegistrationStep2VM registrationStep2VM = mRegistrationStep2VM;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxRegistrationStep2VMRequestParamGetState = null;

        // Example: after only setRegistrationStep2VM the flags are 0x2; 0x2 & 0x7 is nonzero, so
        // the state is reread and set, while 0x2 & 0x4 is zero, so the listener step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (registrationStep2VM != null) {
                    // read registrationStep2VM.requestParam
                    registrationStep2VMRequestParam = registrationStep2VM.getRequestParam();
                }
                // Runs even when requestParam is null, so slot 0 then points at null instead of a
                // field from an earlier view model.
                updateRegistration(0, registrationStep2VMRequestParam);


                if (registrationStep2VMRequestParam != null) {
                    // read registrationStep2VM.requestParam.get()
                    androidXDatabindingViewDataBindingSafeUnboxRegistrationStep2VMRequestParamGet = registrationStep2VMRequestParam.get();
                }


                // If the VM, requestParam or its value is null, the state stays null and setText
                // receives null.
                if (androidXDatabindingViewDataBindingSafeUnboxRegistrationStep2VMRequestParamGet != null) {
                    // read registrationStep2VM.requestParam.get().state
                    androidXDatabindingViewDataBindingSafeUnboxRegistrationStep2VMRequestParamGetState = androidXDatabindingViewDataBindingSafeUnboxRegistrationStep2VMRequestParamGet.getState();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter's setText leaves the view alone when the text already matches, so the
            // write-back from the listener does not feed back into this call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editResidenceState, androidXDatabindingViewDataBindingSafeUnboxRegistrationStep2VMRequestParamGetState);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is attached; the three null callbacks mean no other text
            // events are handled.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editResidenceState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editResidenceStateandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registrationStep2VM.requestParam
        flag 1 (0x2L): registrationStep2VM
        flag 2 (0x4L): null
    flag mapping end*/
}
