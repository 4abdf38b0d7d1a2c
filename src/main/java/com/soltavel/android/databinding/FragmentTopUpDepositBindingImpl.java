/*
 * Keeps the top-up form's three text inputs and a TopupVM's amount, bankName and remittanceNo
 * fields in step in both directions. Any change to the view model or its ObservableFields sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those
 * bits, rereads only the fields whose bits are set, and pushes their values into editAmount,
 * editRemittanceNo and editBankName. Typing flows the other way: the three InverseBindingListeners
 * copy the edit text back into the matching field. The constructor's invalidateAll sets the bit
 * that makes the first executeBindings attach those listeners as text watchers.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class FragmentTopUpDepositBindingImpl extends FragmentTopUpDepositBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to descend into.
        sIncludes = null;
        // Maps each layout id to its slot in the array built by mapBindings, where slot 0 is the
        // root. The edit texts in slots 1 to 3 are not listed here; they are found through binding
        // tags, which the constructor clears after lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outlinedTextField, 4);
        sViewsWithIds.put(R.id.cardUploadReceipt, 5);
        sViewsWithIds.put(R.id.tvUploadReceipt, 6);
        sViewsWithIds.put(R.id.layoutReceiptUpload, 7);
        sViewsWithIds.put(R.id.imgUploadedReceipt, 8);
        sViewsWithIds.put(R.id.tvFileName, 9);
        sViewsWithIds.put(R.id.btnSubmit, 10);
        sViewsWithIds.put(R.id.btnPay, 11);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Runs on each text change of editAmount once executeBindings attaches it as a watcher. If
     * mTopupVM or its amount field is null, the typed text is dropped rather than stored.
     */
    private androidx.databinding.InverseBindingListener editAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of topupVM.amount.get()
            //         is topupVM.amount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAmount);
            // topupVM != null
            boolean topupVMJavaLangObjectNull = false;
            // topupVM.amount != null
            boolean topupVMAmountJavaLangObjectNull = false;
            // topupVM.amount
            androidx.databinding.ObservableField<java.lang.String> topupVMAmount = null;
            // topupVM
            com.soltavel.android.ui.viewmodels.TopupVM topupVM = mTopupVM;



            topupVMJavaLangObjectNull = (topupVM) != (null);
            if (topupVMJavaLangObjectNull) {


                // The field is fetched on every change instead of being cached, so a view model
                // swapped in by setTopupVM receives the next keystroke.
                topupVMAmount = topupVM.getAmount();

                topupVMAmountJavaLangObjectNull = (topupVMAmount) != (null);
                if (topupVMAmountJavaLangObjectNull) {




                    // Setting the field notifies registration slot 0, which marks bit 0x1 and
                    // schedules a pass that writes the same text back to the view.
                    // TextViewBindingAdapter.setText skips text that is unchanged, so this does
                    // not loop.
                    topupVMAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the amount listener, for editBankName and the bankName field (registration
     * slot 2, bit 0x4).
     */
    private androidx.databinding.InverseBindingListener editBankNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of topupVM.bankName.get()
            //         is topupVM.bankName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editBankName);
            // topupVM.bankName
            androidx.databinding.ObservableField<java.lang.String> topupVMBankName = null;
            // topupVM != null
            boolean topupVMJavaLangObjectNull = false;
            // topupVM
            com.soltavel.android.ui.viewmodels.TopupVM topupVM = mTopupVM;
            // topupVM.bankName != null
            boolean topupVMBankNameJavaLangObjectNull = false;



            topupVMJavaLangObjectNull = (topupVM) != (null);
            if (topupVMJavaLangObjectNull) {


                topupVMBankName = topupVM.getBankName();

                topupVMBankNameJavaLangObjectNull = (topupVMBankName) != (null);
                if (topupVMBankNameJavaLangObjectNull) {




                    topupVMBankName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for editRemittanceNo and the remittanceNo field (registration slot 1, bit 0x2).
     */
    private androidx.databinding.InverseBindingListener editRemittanceNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of topupVM.remittanceNo.get()
            //         is topupVM.remittanceNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editRemittanceNo);
            // topupVM != null
            boolean topupVMJavaLangObjectNull = false;
            // topupVM.remittanceNo
            androidx.databinding.ObservableField<java.lang.String> topupVMRemittanceNo = null;
            // topupVM
            com.soltavel.android.ui.viewmodels.TopupVM topupVM = mTopupVM;
            // topupVM.remittanceNo != null
            boolean topupVMRemittanceNoJavaLangObjectNull = false;



            topupVMJavaLangObjectNull = (topupVM) != (null);
            if (topupVMJavaLangObjectNull) {


                topupVMRemittanceNo = topupVM.getRemittanceNo();

                topupVMRemittanceNoJavaLangObjectNull = (topupVMRemittanceNo) != (null);
                if (topupVMRemittanceNoJavaLangObjectNull) {




                    topupVMRemittanceNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentTopUpDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 for the root, 1 to 3 for the tagged edit texts, and 4 to 11 for
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTopUpDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots; it matches the ids passed to
        // updateRegistration and switched on in onFieldChange. Each cast must match the view type
        // in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Binding tags are only needed to find these views, so they are cleared once each view is
        // held.
        this.editAmount.setTag(null);
        this.editBankName.setTag(null);
        this.editRemittanceNo.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 alone, so the first pass both fills the
        // three texts and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of all three read masks and is the only bit that gates watcher
                // setup. A full invalidate therefore rereads everything and reattaches the
                // listeners; assigning rather than OR-ing loses nothing, because 0x10 covers every
                // other bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true from any recorded change until the next executeBindings resets the flags to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.topupVM is accepted; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.topupVM == variableId) {
            setTopupVM((com.soltavel.android.ui.viewmodels.TopupVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopupVM(@Nullable com.soltavel.android.ui.viewmodels.TopupVM TopupVM) {
        this.mTopupVM = TopupVM;
        synchronized(this) {
            // Bit 0x8 is in all three read masks. A new view model (or null) therefore makes the
            // next pass reread all three fields and move the registrations to them, without
            // re-adding the watchers.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding itself before scheduling the rebind.
        notifyPropertyChanged(BR.topupVM);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for amount, 1 for remittanceNo, 2
     * for bankName. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopupVMAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTopupVMRemittanceNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTopupVMBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopupVMAmount(androidx.databinding.ObservableField<java.lang.String> TopupVMAmount, int fieldId) {
        // Only whole-value changes (BR._all, the id ObservableField.set reports) mark the field
        // dirty; other property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopupVMRemittanceNo(androidx.databinding.ObservableField<java.lang.String> TopupVMRemittanceNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopupVMBankName(androidx.databinding.ObservableField<java.lang.String> TopupVMBankName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock before any work. A change that arrives during
        // this pass then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // topupVM.bankName
        androidx.databinding.ObservableField<java.lang.String> topupVMBankName = null;
        // topupVM.amount
        androidx.databinding.ObservableField<java.lang.String> topupVMAmount = null;
        // topupVM.amount.get()
        java.lang.String topupVMAmountGet = null;
        // topupVM.remittanceNo.get()
        java.lang.String topupVMRemittanceNoGet = null;
        // topupVM.bankName.get()
        java.lang.String topupVMBankNameGet = null;
        // topupVM.remittanceNo
        androidx.databinding.ObservableField<java.lang.String> topupVMRemittanceNo = null;
        // topupVM
        com.soltavel.android.ui.viewmodels.TopupVM topupVM = mTopupVM;

        // Mask 0x19 covers amount (0x1), topupVM (0x8) and full invalidate (0x10). Example: after
        // only the amount field changes, flags are 0x1, which hits this mask but not 0x1a or 0x1c,
        // so only editAmount is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {
                if (topupVM != null) {
                    // read topupVM.amount
                    topupVMAmount = topupVM.getAmount();
                }
                // Moves listener slot 0 to the current amount field. When the view model or its
                // field is null, null is passed and the slot observes nothing.
                updateRegistration(0, topupVMAmount);


                // With a null view model or field the value stays null, and the edit text ends up
                // empty.
                if (topupVMAmount != null) {
                    // read topupVM.amount.get()
                    topupVMAmountGet = topupVMAmount.get();
                }
        }
        // Mask 0x1a covers remittanceNo (0x2), topupVM and full invalidate.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (topupVM != null) {
                    // read topupVM.remittanceNo
                    topupVMRemittanceNo = topupVM.getRemittanceNo();
                }
                updateRegistration(1, topupVMRemittanceNo);


                if (topupVMRemittanceNo != null) {
                    // read topupVM.remittanceNo.get()
                    topupVMRemittanceNoGet = topupVMRemittanceNo.get();
                }
        }
        // Mask 0x1c covers bankName (0x4), topupVM and full invalidate.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (topupVM != null) {
                    // read topupVM.bankName
                    topupVMBankName = topupVM.getBankName();
                }
                updateRegistration(2, topupVMBankName);


                if (topupVMBankName != null) {
                    // read topupVM.bankName.get()
                    topupVMBankNameGet = topupVMBankName.get();
                }
        }
        // View writes come only after all reads. setText leaves the view alone when its text
        // already equals the value, which keeps the inverse listener's write-back from bouncing.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAmount, topupVMAmountGet);
        }
        // Only a full invalidate reaches this block, so the watchers are installed in the first
        // pass and not re-added when the view model or its fields change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editBankName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editBankNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editRemittanceNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editRemittanceNoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editBankName, topupVMBankNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editRemittanceNo, topupVMRemittanceNoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topupVM.amount
        flag 1 (0x2L): topupVM.remittanceNo
        flag 2 (0x4L): topupVM.bankName
        flag 3 (0x8L): topupVM
        flag 4 (0x10L): null
    flag mapping end*/
}
