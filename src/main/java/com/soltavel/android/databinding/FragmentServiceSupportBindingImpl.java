/*
 * Implements the service support binding by mapping the eleven views of the inflated layout. It
 * gives each of the ten text views its own click listener, carrying an id from 1 to 10, and sends
 * every click to the fragment's onViewClick. Pending work is kept in mDirtyFlags under this
 * object's lock: setters and invalidateAll raise bits and request a rebind, and executeBindings
 * takes and clears those bits. Listeners are attached only on a full binding pass, while the
 * fragment is read when a click happens, so changing the fragment needs no new listeners.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.soltavel.android.BR;

public class FragmentServiceSupportBindingImpl extends FragmentServiceSupportBinding implements com.soltavel.android.generated.callback.OnClickListener.Listener {

    /**
     * Both lookups stay null because the layout has no included layouts and no views found only by
     * id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag bits: 0x1 fragment, 0x4 initial binding
    private long mDirtyFlags = -1L;

    /**
     * Collects 11 views: slot 0 is the root NestedScrollView and slots 1 to 10 are the text views.
     */
    public FragmentServiceSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentServiceSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. Each text view's slot matches the callback id it is later given; for
        // example, tvAboutUs takes slot 8 and is wired to mCallback28, which was built with id 8.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvAboutUs.setTag(null);
        this.tvAfterSale.setTag(null);
        this.tvCommonQuestions.setTag(null);
        this.tvHelpCenter.setTag(null);
        this.tvHowToBuy.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvSupport.setTag(null);
        this.tvTerms.setTag(null);
        this.tvTrafficApproval.setTag(null);
        this.tvVideos.setTag(null);
        // Records this binding on the root view so that a later lookup from that view can find it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.soltavel.android.generated.callback.OnClickListener(this, 7);
        mCallback28 = new com.soltavel.android.generated.callback.OnClickListener(this, 8);
        mCallback25 = new com.soltavel.android.generated.callback.OnClickListener(this, 5);
        mCallback26 = new com.soltavel.android.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.soltavel.android.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.soltavel.android.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.soltavel.android.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.soltavel.android.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.soltavel.android.generated.callback.OnClickListener(this, 9);
        mCallback30 = new com.soltavel.android.generated.callback.OnClickListener(this, 10);
        // Marks the initial pass so that the first executeBindings attaches all the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing, but replacing a pending 0x1 loses nothing because
            // executeBindings only acts on 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1, so this returns true even before invalidateAll runs; it
            // becomes false only after executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so callers can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.soltavel.android.ui.fragments.ServiceSupportFragment) variable);
        }
        else if (BR.serviceSupportVM == variableId) {
            setServiceSupportVM((com.soltavel.android.ui.viewmodels.MyAccountVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.soltavel.android.ui.fragments.ServiceSupportFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings do nothing, since listeners are set only under
            // 0x4; the click callbacks read mFragment directly anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setServiceSupportVM(@Nullable com.soltavel.android.ui.viewmodels.MyAccountVM ServiceSupportVM) {
        // Only stores the view model, with no dirty bit, notification or rebind, because no step
        // in executeBindings reads it.
        this.mServiceSupportVM = ServiceSupportVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during binding
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltavel.android.ui.fragments.ServiceSupportFragment fragment = mFragment;

        // Only the initial or invalidated pass wires the listeners, and since they never change,
        // doing this once per invalidateAll is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvAboutUs.setOnClickListener(mCallback28);
            this.tvAfterSale.setOnClickListener(mCallback21);
            this.tvCommonQuestions.setOnClickListener(mCallback24);
            this.tvHelpCenter.setOnClickListener(mCallback26);
            this.tvHowToBuy.setOnClickListener(mCallback23);
            this.tvPrivacyPolicy.setOnClickListener(mCallback30);
            this.tvSupport.setOnClickListener(mCallback27);
            this.tvTerms.setOnClickListener(mCallback29);
            this.tvTrafficApproval.setOnClickListener(mCallback22);
            this.tvVideos.setOnClickListener(mCallback25);
        }
    }
    // every text view forwards its click to the fragment
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids outside 1 to 10 fall through to default and do nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                // fragment
                com.soltavel.android.ui.fragments.ServiceSupportFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // A click that arrives before setFragment, or after the fragment was set to null,
                // is dropped without effect.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onViewClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback27;
/**
 * Each of these fields is assigned once in the constructor and reused on every full binding pass.
 */
private final android.view.View.OnClickListener mCallback28;
private final android.view.View.OnClickListener mCallback25;
private final android.view.View.OnClickListener mCallback26;
private final android.view.View.OnClickListener mCallback23;
private final android.view.View.OnClickListener mCallback24;
private final android.view.View.OnClickListener mCallback21;
private final android.view.View.OnClickListener mCallback22;
private final android.view.View.OnClickListener mCallback29;
private final android.view.View.OnClickListener mCallback30;
}
