/*
 * Implements the wallet binding: it finds the layout's views by id once, passes them to
 * FragmentWalletBinding and keeps a dirty-flag word for the rebind cycle. It registers no
 * observables, and its executeBindings writes to no view, so a rebind only clears the flags.
 * setWalletVM just stores the reference, so through this class the view model has no effect on
 * what the views show.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class FragmentWalletBindingImpl extends FragmentWalletBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slot numbers 1 to 31 to the layout's view ids. Slot 0 is the root, which is located
     * through its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgDepositInfo, 1);
        sViewsWithIds.put(R.id.viewMiddle, 2);
        sViewsWithIds.put(R.id.tvDepositAed1, 3);
        sViewsWithIds.put(R.id.tvDepositAmount, 4);
        sViewsWithIds.put(R.id.tvMaxBillLimit, 5);
        sViewsWithIds.put(R.id.tvDepositAed2, 6);
        sViewsWithIds.put(R.id.tvAvailableBiddingLimit, 7);
        sViewsWithIds.put(R.id.btnDepositAccount, 8);
        sViewsWithIds.put(R.id.imgOnlineInfo, 9);
        sViewsWithIds.put(R.id.viewOnlineMiddle, 10);
        sViewsWithIds.put(R.id.tvOnlineAed1, 11);
        sViewsWithIds.put(R.id.tvOnlineAccountBalance, 12);
        sViewsWithIds.put(R.id.tvOnlineAed2, 13);
        sViewsWithIds.put(R.id.tvTotalPaymentDue, 14);
        sViewsWithIds.put(R.id.btnOnlineAccount, 15);
        sViewsWithIds.put(R.id.tvBookedVehicles, 16);
        sViewsWithIds.put(R.id.tvBidsStatus, 17);
        sViewsWithIds.put(R.id.layoutBidStatusOptions, 18);
        sViewsWithIds.put(R.id.tvWinningPrebids, 19);
        sViewsWithIds.put(R.id.tvNotWinningPrebids, 20);
        sViewsWithIds.put(R.id.tvVehiclesWon, 21);
        sViewsWithIds.put(R.id.tvVehicleLost, 22);
        sViewsWithIds.put(R.id.tvVehicleOnApproval, 23);
        sViewsWithIds.put(R.id.tvPayment, 24);
        sViewsWithIds.put(R.id.layoutPaymentOptions, 25);
        sViewsWithIds.put(R.id.tvPaymentDue, 26);
        sViewsWithIds.put(R.id.tvPaymentHistory, 27);
        sViewsWithIds.put(R.id.tvBookedVehicleDue, 28);
        sViewsWithIds.put(R.id.tvBookedPaymentHistory, 29);
        sViewsWithIds.put(R.id.tvDepositAccount, 30);
        sViewsWithIds.put(R.id.tvOnlineAccount, 31);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root plus the 31 ids above. An id absent from the layout would leave its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so no listener slots exist and onFieldChange has nothing
        // to dispatch.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's binding tag once mapBindings has located it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so that executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and it replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only walletVM; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.walletVM == variableId) {
            setWalletVM((com.soltavel.android.ui.viewmodels.WalletVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without setting a dirty bit, notifying or requesting a rebind, because
     * executeBindings reads nothing from it.
     */
    public void setWalletVM(@Nullable com.soltavel.android.ui.viewmodels.WalletVM WalletVM) {
        this.mWalletVM = WalletVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every id falls through to false and no field
        // change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock, which ends the pending state that
        // hasPendingBindings reports. No view is touched afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
