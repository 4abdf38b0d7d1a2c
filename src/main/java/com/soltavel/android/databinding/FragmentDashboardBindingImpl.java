/*
 * Fills the dashboard binding: a static table maps each view id to a slot in the array that
 * mapBindings fills, and the constructor casts those slots into the parent's view fields. A
 * dirty-flag word records whether a rebind is pending. It is read and written under
 * synchronized(this) because requestRebind can later run executeBindings from a different call
 * path. Setting the DashboardVM variable only stores it, and executeBindings clears the flags
 * without touching any view, so the view model is only held for code that calls getDashboardVM.
 */
package com.soltavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    /**
     * Stays null because the layout declares no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array; index 0 is not listed because mapBindings
     * puts the root view there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Holds 39 entries with indices 1 to 39, which is why the public constructor asks
        // mapBindings for 40 slots.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.scrollview maps to 1, so the NestedScrollView lands in bindings[1],
        // and the constructor casts it into the scrollview field.
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.layoutSlider, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.dotsIndicator, 4);
        sViewsWithIds.put(R.id.layoutLiveAuction, 5);
        sViewsWithIds.put(R.id.layoutUpcomingAuction, 6);
        sViewsWithIds.put(R.id.tvLiveAuctionStart, 7);
        sViewsWithIds.put(R.id.imgPrevious, 8);
        sViewsWithIds.put(R.id.imgNext, 9);
        sViewsWithIds.put(R.id.layoutAuctionTime, 10);
        sViewsWithIds.put(R.id.tvDays, 11);
        sViewsWithIds.put(R.id.tvHours, 12);
        sViewsWithIds.put(R.id.tvMinutes, 13);
        sViewsWithIds.put(R.id.tvSeconds, 14);
        sViewsWithIds.put(R.id.tvNoOfVehicles, 15);
        sViewsWithIds.put(R.id.tvViewAll, 16);
        sViewsWithIds.put(R.id.recyclerViewLiveAuction, 17);
        sViewsWithIds.put(R.id.layoutFeatureAuction, 18);
        sViewsWithIds.put(R.id.recyclerViewFeatureVehicle, 19);
        sViewsWithIds.put(R.id.imgBanner1, 20);
        sViewsWithIds.put(R.id.layoutAuctionVehicles, 21);
        sViewsWithIds.put(R.id.tvAuctionVehicles, 22);
        sViewsWithIds.put(R.id.tvViewAllAuctionVehicles, 23);
        sViewsWithIds.put(R.id.recyclerViewAuctionVehicle, 24);
        sViewsWithIds.put(R.id.layoutYourWishList, 25);
        sViewsWithIds.put(R.id.tvWishList, 26);
        sViewsWithIds.put(R.id.tvViewAllWishList, 27);
        sViewsWithIds.put(R.id.recyclerViewWatchList, 28);
        sViewsWithIds.put(R.id.imgBanner2, 29);
        sViewsWithIds.put(R.id.layoutFutureVehicle, 30);
        sViewsWithIds.put(R.id.tvFutureVehicle, 31);
        sViewsWithIds.put(R.id.tvViewAllFutureVehicle, 32);
        sViewsWithIds.put(R.id.recyclerViewFutureVehicle, 33);
        sViewsWithIds.put(R.id.layoutBuyNowVehicle, 34);
        sViewsWithIds.put(R.id.tvBuyNowVehicle, 35);
        sViewsWithIds.put(R.id.tvViewAllBuyNowVehicle, 36);
        sViewsWithIds.put(R.id.recyclerViewBuyNowVehicle, 37);
        sViewsWithIds.put(R.id.layoutBrand, 38);
        sViewsWithIds.put(R.id.recyclerViewBrand, 39);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and puts each view listed in sViewsWithIds into
     * its slot of a 40-element array.
     */
    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clears the tag on the root view, the same object as bindings[0], and setRootTag then
        // records this binding on root so the library can find it from that view.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so a scheduled executeBindings never sees an
        // unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it in place.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check happens inside the lock so it cannot interleave with executeBindings
            // resetting the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.dashboardVM. For any other id it returns false, which tells callers
     * that the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dashboardVM == variableId) {
            // The cast throws ClassCastException if a value that is not a DashboardVM is passed
            // under this id.
            setDashboardVM((com.soltavel.android.ui.viewmodels.DashboardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDashboardVM(@Nullable com.soltavel.android.ui.viewmodels.DashboardVM DashboardVM) {
        // Only stores the reference that getDashboardVM returns; no view is updated from it.
        this.mDashboardVM = DashboardVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local observable fields registered, there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets them under the lock, so a later hasPendingBindings returns
        // false; no view expression follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
