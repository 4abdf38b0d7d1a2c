/*
 * Concrete binding for the upload-documents layout that only locates views: it resolves seventeen
 * views by id into the parent's fields and keeps the root layout. No layout expression reads the
 * view model. As a result, setUploadDocumentsVM just stores the reference, onFieldChange ignores
 * every notification, and executeBindings only consumes the dirty flags. The flag bookkeeping
 * still makes hasPendingBindings report true until the first pass clears it.
 */
package com.soltavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class FragmentUploadDocumentsBindingImpl extends FragmentUploadDocumentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the array from mapBindings: 0 is the root and 1 to 17 are
        // these views, in this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutIdType, 1);
        sViewsWithIds.put(R.id.spnIdType, 2);
        sViewsWithIds.put(R.id.tvIdTypeLabel, 3);
        sViewsWithIds.put(R.id.layoutCountry, 4);
        sViewsWithIds.put(R.id.spnCountry, 5);
        sViewsWithIds.put(R.id.tvCountryLabel, 6);
        sViewsWithIds.put(R.id.editLicenseNumber, 7);
        sViewsWithIds.put(R.id.inputExpirationDate, 8);
        sViewsWithIds.put(R.id.editExpirationDate, 9);
        sViewsWithIds.put(R.id.cardAttachFile, 10);
        sViewsWithIds.put(R.id.tvAttachFile, 11);
        sViewsWithIds.put(R.id.layoutAttachFile, 12);
        sViewsWithIds.put(R.id.imgUploadedFile, 13);
        sViewsWithIds.put(R.id.tvFileName, 14);
        sViewsWithIds.put(R.id.btnComplete, 15);
        sViewsWithIds.put(R.id.layoutAddedDocumentList, 16);
        sViewsWithIds.put(R.id.recyclerViewDocument, 17);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentUploadDocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentUploadDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable registration slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // rootLayout is kept privately; every other view is a public field of the parent.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.uploadDocumentsVM == variableId) {
            setUploadDocumentsVM((com.soltavel.android.ui.viewmodels.UploadDocumentsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, because no view
     * reads from it.
     */
    public void setUploadDocumentsVM(@Nullable com.soltavel.android.ui.viewmodels.UploadDocumentsVM UploadDocumentsVM) {
        this.mUploadDocumentsVM = UploadDocumentsVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations exist here, so no notification can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass; with no expressions there are no
        // views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uploadDocumentsVM
        flag 1 (0x2L): null
    flag mapping end*/
}
