/*
 * Two-way binds a profile form to a ProfileVM. Twelve text inputs show fields of the UserDetails
 * held in the view model's ObservableField, and edits typed into them are written back into that
 * same UserDetails object. Changes reach the views through a bit set of dirty flags: setting the
 * view model, a whole-value notification from the ObservableField, or a full invalidation each set
 * a bit and ask for a rebind. executeBindings later clears the bits, rereads every value and
 * pushes it into the views. Edits flow the other way through one InverseBindingListener per input,
 * attached as a text watcher only on a full invalidation, which the constructor triggers once.
 */
package com.soltavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.BR;
import com.soltavel.android.R;

/**
 * Concrete binding for the view-profile layout. It relies on fields it does not declare itself,
 * such as mProfileVM, editDob and editExpireDate, and adds the bound inputs that have no id, the
 * inverse listeners and the rebind logic.
 */
public class FragmentViewProfileBindingImpl extends FragmentViewProfileBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null here and has no include
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; slots 0 to 12 are left for the tagged views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 13 to 28 without gaps, so with the size 29 passed to mapBindings
        // every index of the array is used; adding a view here means raising that size.
        sViewsWithIds.put(R.id.viewMiddle, 13);
        sViewsWithIds.put(R.id.inputFirstName, 14);
        sViewsWithIds.put(R.id.inputLastName, 15);
        sViewsWithIds.put(R.id.inputPhoneNumber, 16);
        sViewsWithIds.put(R.id.inputBuyerCode, 17);
        sViewsWithIds.put(R.id.inputEmail, 18);
        sViewsWithIds.put(R.id.inputAddress, 19);
        sViewsWithIds.put(R.id.inputCity, 20);
        sViewsWithIds.put(R.id.inputState, 21);
        sViewsWithIds.put(R.id.inputCountry, 22);
        // editCountry is the only edit text in this id list; it reaches the superclass through
        // slot 23, but no expression in this class reads or writes it.
        sViewsWithIds.put(R.id.editCountry, 23);
        sViewsWithIds.put(R.id.inputDateOfBirth, 24);
        sViewsWithIds.put(R.id.inputIdType, 25);
        sViewsWithIds.put(R.id.inputIdNo, 26);
        sViewsWithIds.put(R.id.inputIdExpiration, 27);
        sViewsWithIds.put(R.id.fabEditProfile, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 to mboundView11, except 9, are inputs reached only through their tags; the
     * number in each name is its slot in the bindings array, while slots 9 and 12 hold editDob and
     * editExpireDate, which the superclass keeps.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView10;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView11;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener editDobandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the date-of-birth input's text changes, but only after executeBindings has
        // attached its watcher; it copies the text into UserDetails.dob so the view model sees the
        // edit without waiting for a rebind.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.dob
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editDob);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            // Each link of profileVM.userDetails.get() is null-checked in turn; if any link is
            // null, for example before setProfileVM has been called, the typed text is dropped and
            // nothing is stored.
            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                // getUserDetails is read again on every change rather than cached, so the edit
                // always goes through whatever ObservableField the view model currently exposes.
                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    // get() returns the UserDetails currently held; the edit is written into that
                    // object in place, and the ObservableField's own set is not called from here.
                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        // The whole current text of the input is stored, not a delta, so a later
                        // executeBindings that reads getDob sees exactly what the user typed.
                        profileVMUserDetailsGet.setDob(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener editExpireDateandroidTextAttrChanged = new InverseBindingListener() {
        // Same null-guarded walk as the date-of-birth listener, but it reads editExpireDate (slot
        // 12) and stores the text through setIdExpiration; a null view model, field or value again
        // discards the edit.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.idExpiration
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editExpireDate);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        profileVMUserDetailsGet.setIdExpiration(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Writes the text of mboundView1 into UserDetails.firstName, the same property
        // executeBindings pushes back into that input, so the view and the model stay paired one
        // to one.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.firstName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        profileVMUserDetailsGet.setFirstName(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        // Writes the text of mboundView10 into UserDetails.idType; it only runs once the watcher
        // for slot 10 has been attached by a full invalidation.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.idType
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        profileVMUserDetailsGet.setIdType(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        // Writes the text of mboundView11 into UserDetails through setId_no, the counterpart of
        // getId_no read for the same input in executeBindings.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.id_no
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        profileVMUserDetailsGet.setId_no(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Writes the text of mboundView2 into UserDetails.lastName; like the others it copies
        // mProfileVM into a local once, so one change event uses a single view model throughout.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.lastName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        profileVMUserDetailsGet.setLastName(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Writes the text of mboundView3 into UserDetails.phoneNumber as a plain string; no
        // parsing or format check happens at this point.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.phoneNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        profileVMUserDetailsGet.setPhoneNumber(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Writes the text of mboundView4 into UserDetails.customerId, the value executeBindings
        // shows in that same input.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.customerId
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        profileVMUserDetailsGet.setCustomerId(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Writes the text of mboundView5 into UserDetails.email unchanged; if the chain to
        // UserDetails is broken the keystroke is lost rather than buffered.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        profileVMUserDetailsGet.setEmail(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Writes the text of mboundView6 into UserDetails.addr1, pairing with getAddr1 in
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.addr1
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        profileVMUserDetailsGet.setAddr1(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        // Writes the text of mboundView7 into UserDetails.city.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.city
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        profileVMUserDetailsGet.setCity(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // Writes the text of mboundView8 into UserDetails.state; this is the last of the twelve
        // inverse listeners, one for each input that executeBindings fills.
        @Override
        public void onChange() {
            // Inverse of profileVM.userDetails.state
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // profileVM
            com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
            // profileVM != null
            boolean profileVMJavaLangObjectNull = false;
            // profileVM.userDetails
            androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
            // profileVM.userDetails != null
            boolean profileVMUserDetailsJavaLangObjectNull = false;
            // profileVM.userDetails.get()
            com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
            // profileVM.userDetails.get() != null
            boolean profileVMUserDetailsGetJavaLangObjectNull = false;

            profileVMJavaLangObjectNull = (profileVM) != (null);
            if (profileVMJavaLangObjectNull) {


                profileVMUserDetails = profileVM.getUserDetails();

                profileVMUserDetailsJavaLangObjectNull = (profileVMUserDetails) != (null);
                if (profileVMUserDetailsJavaLangObjectNull) {


                    profileVMUserDetailsGet = profileVMUserDetails.get();

                    profileVMUserDetailsGetJavaLangObjectNull = (profileVMUserDetailsGet) != (null);
                    if (profileVMUserDetailsGetJavaLangObjectNull) {

                        profileVMUserDetailsGet.setState(((java.lang.String)callbackArg_0));
                    }
                }
            }
        }
    };
    // Structure notifier
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated root once and returns a 29-slot array,
     * filling slots 0 to 12 from binding tags and 13 to 28 from sViewsWithIds, and the private
     * constructor then casts each slot to its view type.
     */
    public FragmentViewProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Order matters here: the superclass takes its views first, then the tags are cleared and the
     * local fields set, and only after setRootTag does invalidateAll schedule the first pass.
     */
    private FragmentViewProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks, matching the single slot 0
        // used by updateRegistration and onFieldChange; the other arguments are the superclass
        // views in the order its constructor expects.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.view.View) bindings[13]
            );
        // Binding tags are cleared once mapBindings has read them; editDob and editExpireDate are
        // superclass fields, so they can only be reached after super has returned.
        this.editDob.setTag(null);
        this.editExpireDate.setTag(null);
        // The root FrameLayout sits in slot 0, and its tag is cleared like the rest before
        // setRootTag marks the root as belonging to this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag stores this binding on the root view, so the data binding library can find
        // the binding again from that view.
        setRootTag(root);
        // Without this first invalidation no flag would be set, and the inputs would get neither
        // their initial text nor the text watchers that feed the inverse listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing it in, which also overwrites the -1L that
     * mDirtyFlags starts with. 0x4 is the only bit that makes executeBindings attach the text
     * watchers, and because it lies inside the 0x7 mask, a full pass also refreshes every text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes made before the pass runs are served by a single pass.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings clears all of them at its
     * start, so this turns false as soon as a pass begins.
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
     * Generic setter used when a variable is set by its BR id. Only BR.profileVM belongs to this
     * layout; any other id leaves the binding unchanged and returns false, so the caller can tell
     * the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.profileVM == variableId) {
            setProfileVM((com.soltavel.android.ui.viewmodels.ProfileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x2. Because 0x2 is inside 0x7, the next pass refreshes
     * all twelve texts, but it is outside 0x4, so the watchers already attached are kept.
     * Registration to the new view model's userDetails happens only in that pass, not here.
     */
    @Override
    public void setProfileVM(@Nullable com.soltavel.android.ui.viewmodels.ProfileVM ProfileVM) {
        // Written outside the lock; executeBindings and each inverse listener copy this field into
        // a local once per call, so each of them works with a single instance.
        this.mProfileVM = ProfileVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding itself that the profileVM property changed, which is
        // separate from rebinding the views.
        notifyPropertyChanged(BR.profileVM);
        super.requestRebind();
    }

    /**
     * Called by the library when an observable registered through updateRegistration reports a
     * change; localFieldId is the slot it was registered under, and returning true means the
     * binding became dirty and a rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds profileVM.userDetails, registered in executeBindings,
                // which is why this cast holds.
                return onChangeProfileVMUserDetails((androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails>) object, fieldId);
        }
        // Any other slot reports no change, so no rebind follows.
        return false;
    }
    /**
     * Sets bit 0x1 only for whole-value notifications (BR._all), which is what an ObservableField
     * raises when its value is set; any other field id is ignored and returns false, so it causes
     * no rebind.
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

    /**
     * Runs the deferred pass. It reads the chain profileVM.userDetails.get() once, copies each
     * string into the input that shows it, and attaches the watchers when bit 0x4 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so a change that arrives while views
            // are being updated sets a fresh bit and leads to another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileVMUserDetailsIdType = null;
        androidx.databinding.ObservableField<com.soltavel.android.ui.models.UserDetails> profileVMUserDetails = null;
        java.lang.String profileVMUserDetailsState = null;
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setProfileVM runs in the meantime.
        com.soltavel.android.ui.viewmodels.ProfileVM profileVM = mProfileVM;
        java.lang.String profileVMUserDetailsIdExpiration = null;
        com.soltavel.android.ui.models.UserDetails profileVMUserDetailsGet = null;
        java.lang.String profileVMUserDetailsLastName = null;
        java.lang.String profileVMUserDetailsId_no = null;
        java.lang.String profileVMUserDetailsCity = null;
        java.lang.String profileVMUserDetailsFirstName = null;
        java.lang.String profileVMUserDetailsEmail = null;
        java.lang.String profileVMUserDetailsDob = null;
        java.lang.String profileVMUserDetailsAddr1 = null;
        java.lang.String profileVMUserDetailsCustomerId = null;
        java.lang.String profileVMUserDetailsPhoneNumber = null;

        // The 0x7 mask covers all three bits, so any cause of a rebind rereads the whole chain;
        // for example, dirtyFlags 0x1 from a userDetails notification gives 0x1 & 0x7 = 0x1 and
        // refreshes everything.
        if ((dirtyFlags & 0x7L) != 0) {



                if (profileVM != null) {
                    // read profileVM.userDetails
                    profileVMUserDetails = profileVM.getUserDetails();
                }
                // This runs even when profileVMUserDetails is null: registering null in slot 0
                // drops the listener from any ObservableField registered before, so a replaced
                // view model's old field no longer triggers rebinds.
                updateRegistration(0, profileVMUserDetails);


                // A null ObservableField, or a view model that is missing, leaves
                // profileVMUserDetailsGet null and skips every read below.
                if (profileVMUserDetails != null) {
                    // read profileVM.userDetails.get()
                    profileVMUserDetailsGet = profileVMUserDetails.get();
                }


                // When the chain breaks anywhere, all twelve strings stay null, and the inputs are
                // given null text below; this clears them rather than keeping stale values.
                if (profileVMUserDetailsGet != null) {
                    // read profileVM.userDetails.get().idType
                    profileVMUserDetailsIdType = profileVMUserDetailsGet.getIdType();
                    // read profileVM.userDetails.get().state
                    profileVMUserDetailsState = profileVMUserDetailsGet.getState();
                    // read profileVM.userDetails.get().idExpiration
                    profileVMUserDetailsIdExpiration = profileVMUserDetailsGet.getIdExpiration();
                    // read profileVM.userDetails.get().lastName
                    profileVMUserDetailsLastName = profileVMUserDetailsGet.getLastName();
                    // read profileVM.userDetails.get().id_no
                    profileVMUserDetailsId_no = profileVMUserDetailsGet.getId_no();
                    // read profileVM.userDetails.get().city
                    profileVMUserDetailsCity = profileVMUserDetailsGet.getCity();
                    // read profileVM.userDetails.get().firstName
                    profileVMUserDetailsFirstName = profileVMUserDetailsGet.getFirstName();
                    // read profileVM.userDetails.get().email
                    profileVMUserDetailsEmail = profileVMUserDetailsGet.getEmail();
                    // read profileVM.userDetails.get().dob
                    profileVMUserDetailsDob = profileVMUserDetailsGet.getDob();
                    // read profileVM.userDetails.get().addr1
                    profileVMUserDetailsAddr1 = profileVMUserDetailsGet.getAddr1();
                    // read profileVM.userDetails.get().customerId
                    profileVMUserDetailsCustomerId = profileVMUserDetailsGet.getCustomerId();
                    // read profileVM.userDetails.get().phoneNumber
                    profileVMUserDetailsPhoneNumber = profileVMUserDetailsGet.getPhoneNumber();
                }
        }
        // Same 0x7 test as above, so texts are pushed in exactly the passes where the values were
        // read. On the first pass this block runs before the watchers exist, so the initial fill
        // does not call back into the inverse listeners.
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what the input already shows, so
            // a pass that follows typing does not reset the text or move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDob, profileVMUserDetailsDob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editExpireDate, profileVMUserDetailsIdExpiration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, profileVMUserDetailsFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, profileVMUserDetailsIdType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, profileVMUserDetailsId_no);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, profileVMUserDetailsLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, profileVMUserDetailsPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, profileVMUserDetailsCustomerId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, profileVMUserDetailsEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, profileVMUserDetailsAddr1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, profileVMUserDetailsCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, profileVMUserDetailsState);
        }
        // Only a full invalidation, bit 0x4, attaches watchers. A pass from 0x1 or 0x2 alone, for
        // example 0x2 & 0x4 = 0, leaves the existing watchers in place, so each input keeps a
        // single watcher feeding its listener.
        if ((dirtyFlags & 0x4L) != 0) {

            // The three plain callbacks are null, so each watcher only forwards text changes to
            // the inverse listener of its input; the adapter replaces any watcher it set on that
            // view before rather than adding a second one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editDob, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editDobandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editExpireDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editExpireDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): profileVM.userDetails
        flag 1 (0x2L): profileVM
        flag 2 (0x4L): null
    flag mapping end*/
}
