/*
 * Concrete binding for a swipe-to-refresh layout holding three recycler views and three text
 * views. All of them are located in one mapBindings pass and handed to the abstract base. The root
 * is itself one of the base's public fields, so no separate private root field is kept. An
 * AuctionsVM can be attached, but executeBindings reads nothing and only clears the dirty bits.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class FragmentAuctionsBindingImpl extends FragmentAuctionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 6, which the private constructor casts in its own order; slot 0 is
        // reserved for the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNoLiveAuctionAvailable, 1);
        sViewsWithIds.put(R.id.recyclerViewLiveAuction, 2);
        sViewsWithIds.put(R.id.tvNoTodayAuctionAvailable, 3);
        sViewsWithIds.put(R.id.recyclerViewTodayAuction, 4);
        sViewsWithIds.put(R.id.tvNoUpcomingAuctionAvailable, 5);
        sViewsWithIds.put(R.id.recyclerViewUpcomingAuction, 6);
    }

    public FragmentAuctionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the SwipeRefreshLayout root at 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAuctionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root was found by its binding tag; clearing the tag frees the view's tag, and
        // setRootTag records this binding on the root.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2 only, so hasPendingBindings
                // reports true until executeBindings runs.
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
        // Returns true only for BR.auctionsVM; any other id returns false and changes nothing.
        if (BR.auctionsVM == variableId) {
            setAuctionsVM((com.soltavel.android.ui.viewmodels.AuctionsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuctionsVM(@Nullable com.soltavel.android.ui.viewmodels.AuctionsVM AuctionsVM) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mAuctionsVM = AuctionsVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so an invalidateAll from another thread is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): auctionsVM
        flag 1 (0x2L): null
    flag mapping end*/
}
