/*
 * Binds the account screen's clickable rows and buttons to a single click handler on the hosting
 * fragment. The dirty bits are 0x1 for the view model, 0x2 for the fragment, and 0x4 for a full
 * refresh; no observable fields are watched. Setting the fragment raises 0x2 and requests a
 * rebind. executeBindings then wraps the fragment in a reusable OnClickListenerImpl and gives that
 * same listener to all 13 clickable views. Each click is forwarded to the fragment's onViewClick
 * along with the clicked view, so the fragment tells the rows apart.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class FragmentMyAccountBindingImpl extends FragmentMyAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views in slots 14 to 18; they get no listener or data from this class.
        sViewsWithIds.put(R.id.rlLogin, 14);
        sViewsWithIds.put(R.id.imgLogo, 15);
        sViewsWithIds.put(R.id.imgUserProfile, 16);
        sViewsWithIds.put(R.id.tvUserName, 17);
        sViewsWithIds.put(R.id.tvUserNo, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnViewClickAndroidViewViewOnClickListener;

    public FragmentMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0, thirteen bound views at 1 to 13, and five id-only views at 14
        // to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the casts hand each slot to the base constructor in its parameter
        // order, so slot numbers do not follow that order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the marker tags on the 13 views that carry click bindings, after they have been
        // located.
        this.btnLogin.setTag(null);
        this.rlProfile.setTag(null);
        this.tvChangeLanguage.setTag(null);
        this.tvChatWithUs.setTag(null);
        this.tvContactUs.setTag(null);
        this.tvGoToShopping.setTag(null);
        this.tvLocations.setTag(null);
        this.tvLogout.setTag(null);
        this.tvMyWishlist.setTag(null);
        this.tvNotifications.setTag(null);
        this.tvRegisterNow.setTag(null);
        this.tvSellThroughMarhaba.setTag(null);
        this.tvServiceSupport.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so a full refresh re-applies the click listeners.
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
        // Accepts myAccountVM and fragment; any other id returns false.
        if (BR.myAccountVM == variableId) {
            setMyAccountVM((com.soltavel.android.ui.viewmodels.MyAccountVM) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.soltavel.android.ui.fragments.MyAccountFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyAccountVM(@Nullable com.soltavel.android.ui.viewmodels.MyAccountVM MyAccountVM) {
        // Only stores the value; no bit is raised and no rebind is requested, and executeBindings
        // never reads it.
        this.mMyAccountVM = MyAccountVM;
    }
    @Override
    public void setFragment(@Nullable com.soltavel.android.ui.fragments.MyAccountFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the click listener around the new fragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltavel.android.ui.fragments.MyAccountFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnViewClickAndroidViewViewOnClickListener = null;

        // 0x6 is 0x2 | 0x4: the listener is rebuilt after a new fragment or a full refresh, and
        // skipped otherwise.
        if ((dirtyFlags & 0x6L) != 0) {

                // One listener object is created lazily and then reused; setValue only retargets
                // it. With a null fragment, the local value stays null.
                if (fragment != null) {
                    // read fragment::onViewClick
                    fragmentOnViewClickAndroidViewViewOnClickListener = (((mFragmentOnViewClickAndroidViewViewOnClickListener == null) ? (mFragmentOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnViewClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All 13 views receive the same listener or null; null clears any earlier listener, so
            // the views stop forwarding clicks.
            this.btnLogin.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.tvRegisterNow.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.rlProfile.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.tvNotifications.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.tvMyWishlist.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.tvGoToShopping.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.tvSellThroughMarhaba.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.tvLocations.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.tvChatWithUs.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.tvServiceSupport.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.tvChangeLanguage.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.tvContactUs.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
            this.tvLogout.setOnClickListener(fragmentOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soltavel.android.ui.fragments.MyAccountFragment value;
        /**
         * Returns null for a null fragment, so callers install no listener instead of one that has
         * nothing to call.
         */
        public OnClickListenerImpl setValue(com.soltavel.android.ui.fragments.MyAccountFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to onViewClick on the fragment held at the time of
            // the click.
            this.value.onViewClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myAccountVM
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
