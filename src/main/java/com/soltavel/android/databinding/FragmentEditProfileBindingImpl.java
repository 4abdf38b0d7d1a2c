/*
 * Keeps the edit-profile form's seven text fields and the UserDetails held by ProfileVM in step in
 * both directions. Setting the view model, or replacing the UserDetails inside its
 * ObservableField, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock, reads each property through the null-tolerant chain
 * profileVM, userDetails, get(), and pushes the values into the fields. The first pass after
 * construction also attaches one InverseBindingListener per field, and each listener writes the
 * typed text back into the same UserDetails object. mDirtyFlags is the shared state, and every
 * read or write of it happens inside synchronized(this).
 */
package com.soltavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltavel.android.BR;
import com.soltavel.android.R;
import com.soltavel.android.ui.models.UserDetails;
import com.soltavel.android.ui.viewmodels.ProfileVM;

/**
 * Binding for one inflated layout: it tracks one observable slot (local field 0, the UserDetails
 * ObservableField) and one variable, profileVM.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id only; slot 0 is
     * the root layout and slots 1 to 7 hold the text fields with binding expressions, which
     * mapBindings finds by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id viewMiddle lands in bindings[8], which the private
        // constructor passes on as its last view argument.
        sViewsWithIds.put(R.id.viewMiddle, 8);
        sViewsWithIds.put(R.id.imgProfile, 9);
        sViewsWithIds.put(R.id.inputFirstName, 10);
        sViewsWithIds.put(R.id.inputLastName, 11);
        sViewsWithIds.put(R.id.inputPhoneNumber, 12);
        sViewsWithIds.put(R.id.inputEmail, 13);
        sViewsWithIds.put(R.id.inputResidenceAddress, 14);
        sViewsWithIds.put(R.id.inputCity, 15);
        sViewsWithIds.put(R.id.inputState, 16);
        sViewsWithIds.put(R.id.inputCountry, 17);
        sViewsWithIds.put(R.id.editCountry, 18);
        sViewsWithIds.put(R.id.layoutCountry, 19);
        sViewsWithIds.put(R.id.spnCountry, 20);
        sViewsWithIds.put(R.id.tvCountryLabel, 21);
        sViewsWithIds.put(R.id.btnSaveChanges, 22);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener editCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.city
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCity);
            // Reading mProfileVM once keeps the null check and the use on the same reference even
            // if setProfileVM runs meanwhile.
            ProfileVM profileVM = mProfileVM;
            if (profileVM != null) {
                ObservableField<UserDetails> profileVMUserDetails = profileVM.getUserDetails();
                if (profileVMUserDetails != null) {
                    UserDetails userDetailsGet = profileVMUserDetails.get();
                    if (userDetailsGet != null) {
                        // Writes straight into the held object instead of calling
                        // ObservableField.set, so onChangeProfileVMUserDetails is not triggered
                        // and no rebind rewrites the field the user is typing in.
                        userDetailsGet.setCity(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same null-checked chain as the city listener, copying editEmail's text into setEmail.
     */
    private InverseBindingListener editEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.email
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editEmail);
            ProfileVM profileVM = mProfileVM;
            if (profileVM != null) {
                ObservableField<UserDetails> profileVMUserDetails = profileVM.getUserDetails();
                if (profileVMUserDetails != null) {
                    UserDetails userDetailsGet = profileVMUserDetails.get();
                    if (userDetailsGet != null) {
                        userDetailsGet.setEmail(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same chain, copying editFirstName's text into setFirstName.
     */
    private InverseBindingListener editFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.firstName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editFirstName);
            ProfileVM profileVM = mProfileVM;
            if (profileVM != null) {
                ObservableField<UserDetails> profileVMUserDetails = profileVM.getUserDetails();
                if (profileVMUserDetails != null) {
                    UserDetails userDetailsGet = profileVMUserDetails.get();
                    if (userDetailsGet != null) {
                        userDetailsGet.setFirstName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same chain, copying editLastName's text into setLastName.
     */
    private InverseBindingListener editLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.lastName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editLastName);
            ProfileVM profileVM = mProfileVM;
            if (profileVM != null) {
                ObservableField<UserDetails> profileVMUserDetails = profileVM.getUserDetails();
                if (profileVMUserDetails != null) {
                    UserDetails userDetailsGet = profileVMUserDetails.get();
                    if (userDetailsGet != null) {
                        userDetailsGet.setLastName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same chain, copying editPhoneNumber's text into setPhoneNumber.
     */
    private InverseBindingListener editPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.phoneNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editPhoneNumber);
            ProfileVM profileVM = mProfileVM;
            if (profileVM != null) {
                ObservableField<UserDetails> profileVMUserDetails = profileVM.getUserDetails();
                if (profileVMUserDetails != null) {
                    UserDetails userDetailsGet = profileVMUserDetails.get();
                    if (userDetailsGet != null) {
                        userDetailsGet.setPhoneNumber(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same chain; the residence address field is stored through setAddr1, the same property
     * executeBindings reads back with getAddr1.
     */
    private InverseBindingListener editResidenceAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.addr1
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editResidenceAddress);
            ProfileVM profileVM = mProfileVM;
            if (profileVM != null) {
                ObservableField<UserDetails> profileVMUserDetails = profileVM.getUserDetails();
                if (profileVMUserDetails != null) {
                    UserDetails userDetailsGet = profileVMUserDetails.get();
                    if (userDetailsGet != null) {
                        userDetailsGet.setAddr1(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same chain, copying editState's text into setState.
     */
    private InverseBindingListener editStateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.state
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editState);
            ProfileVM profileVM = mProfileVM;
            if (profileVM != null) {
                ObservableField<UserDetails> profileVMUserDetails = profileVM.getUserDetails();
                if (profileVMUserDetails != null) {
                    UserDetails userDetailsGet = profileVMUserDetails.get();
                    if (userDetailsGet != null) {
                        userDetailsGet.setState(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree and fills a 23-slot array, indices 0 to 22, the highest
     * being btnSaveChanges at 22.
     */
    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable slots, matching updateRegistration(0, ...)
     * and case 0 in onFieldChange.
     */
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (AppCompatImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, leaving
        // getTag() null on them.
        this.editCity.setTag(null);
        this.editEmail.setTag(null);
        this.editFirstName.setTag(null);
        this.editLastName.setTag(null);
        this.editPhoneNumber.setTag(null);
        this.editResidenceAddress.setTag(null);
        this.editState.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from its root
        // view.
        setRootTag(root);
        // Field initializers, including the all-ones mDirtyFlags and the listeners, have already
        // run by this point; invalidateAll overwrites the flags with 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.profileVM == variableId) {
            setProfileVM((ProfileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileVM(@Nullable ProfileVM ProfileVM) {
        this.mProfileVM = ProfileVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profileVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileVMUserDetails((androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts, which is the id ObservableField.set reports when the held UserDetails
     * is replaced; that sets flag 0 (0x1), and any other property id on the field is ignored.
     */
    private boolean onChangeProfileVMUserDetails(androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> ProfileVMUserDetails, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
        com.soltavel.android.ui.models.UserDetails userDetailsGet = null;
        java.lang.String userDetailsState = null;
        java.lang.String userDetailsCity = null;
        java.lang.String userDetailsFirstName = null;
        java.lang.String userDetailsEmail = null;
        java.lang.String userDetailsAddr1 = null;
        java.lang.String userDetailsPhoneNumber = null;
        java.lang.String userDetailsLastName = null;
        com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;

        // Any of the three bits means the displayed values may be stale, so all of them are
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (profileVM != null) {
                    // read profileVM.userDetails
                    profileVMUserDetails = profileVM.getUserDetails();
                }
                // Runs even when profileVMUserDetails is null: it moves slot 0's observer to the
                // current ObservableField, or drops it on null, so a replaced view model's field
                // stops triggering rebinds and the new one starts.
                updateRegistration(0, profileVMUserDetails);


                if (profileVMUserDetails != null) {
                    // read profileVM.userDetails.get()
                    userDetailsGet = profileVMUserDetails.get();
                }


                // If any link in the chain is null, all seven values stay null and the fields
                // receive null.
                if (userDetailsGet != null) {
                    // read profileVM.userDetails.state
                    userDetailsState = userDetailsGet.getState();
                    // read profileVM.userDetails.city
                    userDetailsCity = userDetailsGet.getCity();
                    // read profileVM.userDetails.firstName
                    userDetailsFirstName = userDetailsGet.getFirstName();
                    // read profileVM.userDetails.email
                    userDetailsEmail = userDetailsGet.getEmail();
                    // read profileVM.userDetails.addr1
                    userDetailsAddr1 = userDetailsGet.getAddr1();
                    // read profileVM.userDetails.phoneNumber
                    userDetailsPhoneNumber = userDetailsGet.getPhoneNumber();
                    // read profileVM.userDetails.lastName
                    userDetailsLastName = userDetailsGet.getLastName();
                }
        }
        // All seven fields are written together, even when only one property changed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCity, userDetailsCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, userDetailsEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFirstName, userDetailsFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLastName, userDetailsLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhoneNumber, userDetailsPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editResidenceAddress, userDetailsAddr1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editState, userDetailsState);
        }
        // Flag 2 is set only by invalidateAll, so the watchers go on during the first pass and
        // after any later invalidateAll, not on every view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            // The before, on and after callbacks are null, so the watcher only calls the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editResidenceAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editResidenceAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editStateandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileVM.userDetails
        flag 1 (0x2L): profileVM
        flag 2 (0x4L): null
    flag mapping end*/
}
