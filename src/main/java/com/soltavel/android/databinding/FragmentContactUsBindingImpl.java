/*
 * Binds a contact form screen to a ContactUsVM and a ContactUsFragment. Four text inputs (name,
 * email, phone, message) are two-way bound to ObservableField<String> values of the view model.
 * executeBindings copies each field's value into its input, and a per-input InverseBindingListener
 * writes typed text back into the field. Seven views get click listeners that route through
 * _internalCallbackOnClick to a fragment method chosen by a numeric source id. A long bit mask,
 * mDirtyFlags, is shared under synchronized(this): setters and field-change callbacks set bits and
 * request a rebind, and executeBindings reads and clears the mask before applying only the
 * affected updates.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.soltavel.android.BR;

/**
 * Implements the Listener interface of com.soltavel.android.generated.callback.OnClickListener, so
 * each wrapper built in the constructor can call back into _internalCallbackOnClick with its own
 * source id.
 */
public class FragmentContactUsBindingImpl extends FragmentContactUsBinding implements com.soltavel.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both values stay null and are handed to mapBindings as they are, so view lookup relies
        // only on the binding indexes 0 to 11.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Views 6 to 11 are kept only to attach click listeners in executeBindings; none of them is
     * given bound data.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // listeners
    private final View.OnClickListener mCallback17;
    /**
     * Each wrapper gets a source id from 1 to 7 in the constructor, and the number in the field
     * name does not match it: mCallback14 has id 1 and mCallback20 has id 7.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the email input's text changes, because setTextWatcher in executeBindings
        // attaches it as that input's inverse listener, and pushes the text into
        // contactUsVM.getEmail().
        @Override
        public void onChange() {
            // Inverse of contactUsVM.getEmail()
            //         is contactUsVM.getEmail().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editEmail);
            // localize variables for thread safety
            // contactUsVM.getEmail() != null
            boolean contactUsVMEmailJavaLangObjectNull = false;
            // contactUsVM != null
            boolean contactUsVMJavaLangObjectNull = false;
            // contactUsVM.getEmail()
            androidx.databinding.ObservableField<java.lang.String> contactUsVMEmail = null;
            // contactUsVM
            com.soltavel.android.ui.viewmodels.ContactUsVM contactUsVM = mContactUsVM;



            // With no view model set, or with a null email field, the typed text is dropped and
            // nothing is stored.
            contactUsVMJavaLangObjectNull = (contactUsVM) != (null);
            if (contactUsVMJavaLangObjectNull) {


                contactUsVMEmail = contactUsVM.getEmail();

                contactUsVMEmailJavaLangObjectNull = (contactUsVMEmail) != (null);
                if (contactUsVMEmailJavaLangObjectNull) {




                    // Setting the field notifies its observers, which reaches onFieldChange slot 1
                    // and sets dirty bit 0x2. The next executeBindings writes the same text back,
                    // and TextViewBindingAdapter.setText skips text equal to the current contents,
                    // so typing does not loop.
                    contactUsVMEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, for the message input: the text reaches
     * contactUsVM.getMessage() only when both the view model and that field are non-null, and the
     * set marks dirty bit 0x1 through slot 0.
     */
    private androidx.databinding.InverseBindingListener editMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contactUsVM.getMessage()
            //         is contactUsVM.getMessage().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editMessage);
            // localize variables for thread safety
            // contactUsVM != null
            boolean contactUsVMJavaLangObjectNull = false;
            // contactUsVM.getMessage()
            androidx.databinding.ObservableField<java.lang.String> contactUsVMMessage = null;
            // contactUsVM.getMessage() != null
            boolean contactUsVMMessageJavaLangObjectNull = false;
            // contactUsVM
            com.soltavel.android.ui.viewmodels.ContactUsVM contactUsVM = mContactUsVM;



            contactUsVMJavaLangObjectNull = (contactUsVM) != (null);
            if (contactUsVMJavaLangObjectNull) {


                contactUsVMMessage = contactUsVM.getMessage();

                contactUsVMMessageJavaLangObjectNull = (contactUsVMMessage) != (null);
                if (contactUsVMMessageJavaLangObjectNull) {




                    contactUsVMMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the name input: text goes to contactUsVM.getName(), and the set marks bit
     * 0x8 through slot 3.
     */
    private androidx.databinding.InverseBindingListener editNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contactUsVM.getName()
            //         is contactUsVM.getName().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editName);
            // localize variables for thread safety
            // contactUsVM != null
            boolean contactUsVMJavaLangObjectNull = false;
            // contactUsVM.getName() != null
            boolean contactUsVMNameJavaLangObjectNull = false;
            // contactUsVM.getName()
            androidx.databinding.ObservableField<java.lang.String> contactUsVMName = null;
            // contactUsVM
            com.soltavel.android.ui.viewmodels.ContactUsVM contactUsVM = mContactUsVM;



            contactUsVMJavaLangObjectNull = (contactUsVM) != (null);
            if (contactUsVMJavaLangObjectNull) {


                contactUsVMName = contactUsVM.getName();

                contactUsVMNameJavaLangObjectNull = (contactUsVMName) != (null);
                if (contactUsVMNameJavaLangObjectNull) {




                    contactUsVMName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the phone input: text goes to contactUsVM.getPhone(), and the set marks bit
     * 0x4 through slot 2.
     */
    private androidx.databinding.InverseBindingListener editPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contactUsVM.getPhone()
            //         is contactUsVM.getPhone().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPhoneNumber);
            // localize variables for thread safety
            // contactUsVM.getPhone() != null
            boolean contactUsVMPhoneJavaLangObjectNull = false;
            // contactUsVM != null
            boolean contactUsVMJavaLangObjectNull = false;
            // contactUsVM.getPhone()
            androidx.databinding.ObservableField<java.lang.String> contactUsVMPhone = null;
            // contactUsVM
            com.soltavel.android.ui.viewmodels.ContactUsVM contactUsVM = mContactUsVM;



            contactUsVMJavaLangObjectNull = (contactUsVM) != (null);
            if (contactUsVMJavaLangObjectNull) {


                contactUsVMPhone = contactUsVM.getPhone();

                contactUsVMPhoneJavaLangObjectNull = (contactUsVMPhone) != (null);
                if (contactUsVMPhoneJavaLangObjectNull) {




                    contactUsVMPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers

    public FragmentContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 12 slots, one per bound view
        // index 0 to 11. The private constructor below takes each view out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, that this binding registers through
        // updateRegistration and resolves in onFieldChange. Indexes 1 to 5 hold the five views the
        // superclass keeps as named fields.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // Clears the tag on each bound view after mapBindings has used it to find that view;
        // nothing later in this class reads these tags.
        this.btnSave.setTag(null);
        this.editEmail.setTag(null);
        this.editMessage.setTag(null);
        this.editName.setTag(null);
        this.editPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback17 = new com.soltavel.android.generated.callback.OnClickListener(this, 4);
        // The wrappers must exist before invalidateAll requests the first rebind, because
        // executeBindings attaches them under bit 0x40.
        mCallback15 = new com.soltavel.android.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.soltavel.android.generated.callback.OnClickListener(this, 6);
        mCallback20 = new com.soltavel.android.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.soltavel.android.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.soltavel.android.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.soltavel.android.generated.callback.OnClickListener(this, 5);
        // Starts the first full bind. The mask becomes 0x40, which every mask tested in
        // executeBindings includes, so all four texts are read and all listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR: pending bits are replaced by 0x40, which alone already
                // enters every branch of executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while a change is recorded and executeBindings has not yet cleared the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable was not applied. A
        // value of the wrong type for a known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.soltavel.android.ui.fragments.ContactUsFragment) variable);
        }
        else if (BR.contactUsVM == variableId) {
            setContactUsVM((com.soltavel.android.ui.viewmodels.ContactUsVM) variable);
        }
        else {
            // Covers any id other than BR.fragment and BR.contactUsVM; no state is changed.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.soltavel.android.ui.fragments.ContactUsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x10 is in none of the masks executeBindings tests, so a new fragment changes no
            // view. The click handlers read mFragment when a click arrives, so they still reach
            // the new fragment.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        // notifyPropertyChanged informs observers of this binding that the variable changed;
        // requestRebind then schedules executeBindings.
        super.requestRebind();
    }
    @Override
    public void setContactUsVM(@Nullable com.soltavel.android.ui.viewmodels.ContactUsVM ContactUsVM) {
        this.mContactUsVM = ContactUsVM;
        synchronized(this) {
            // Bit 0x20 is part of masks 0x61, 0x62, 0x64 and 0x68, so a new view model makes
            // executeBindings re-read all four fields, move the observer registrations to the new
            // fields and refresh every input.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.contactUsVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 message, 1 email,
        // 2 phone, 3 name. Any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeContactUsVMMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContactUsVMEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeContactUsVMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContactUsVMName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactUsVMMessage(androidx.databinding.ObservableField<java.lang.String> ContactUsVMMessage, int fieldId) {
        // Only a change reported with BR._all marks the bit and returns true; ObservableField.set
        // reports its change this way. Any other fieldId returns false and leaves the mask
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the message field, marking bit 0x2 for the email field.
     */
    private boolean onChangeContactUsVMEmail(androidx.databinding.ObservableField<java.lang.String> ContactUsVMEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4 for the phone field.
     */
    private boolean onChangeContactUsVMPhone(androidx.databinding.ObservableField<java.lang.String> ContactUsVMPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x8 for the name field.
     */
    private boolean onChangeContactUsVMName(androidx.databinding.ObservableField<java.lang.String> ContactUsVMName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Copying and clearing the mask in one locked step means that a change recorded while
            // the bind runs sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String contactUsVMMessageGet = null;
        com.soltavel.android.ui.fragments.ContactUsFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.lang.String> contactUsVMEmail = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsVMPhone = null;
        java.lang.String contactUsVMEmailGet = null;
        java.lang.String contactUsVMPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsVMMessage = null;
        com.soltavel.android.ui.viewmodels.ContactUsVM contactUsVM = mContactUsVM;
        androidx.databinding.ObservableField<java.lang.String> contactUsVMName = null;
        java.lang.String contactUsVMNameGet = null;

        // 0x6f combines the four field bits, the view-model bit 0x20 and the full-rebind bit 0x40,
        // and leaves out only the fragment bit 0x10. Each sub-mask is one field bit plus 0x60; for
        // example, 0x61 = 0x40 | 0x20 | 0x1 for the message.
        if ((dirtyFlags & 0x6fL) != 0) {


                // Entered for a new message value (0x1), a new view model (0x20) or a full rebind
                // (0x40).
                if ((dirtyFlags & 0x61L) != 0) {
                        if (contactUsVM != null) {
                            // read contactUsVM.getMessage()
                            contactUsVMMessage = contactUsVM.getMessage();
                        }
                        // Called even when contactUsVMMessage is null, so slot 0 drops its old
                        // observer when the view model or its field goes away. With a non-null
                        // field, the binding starts listening to that field.
                        updateRegistration(0, contactUsVMMessage);


                        // A null view model or field leaves contactUsVMMessageGet null, and that
                        // null is what setText receives below.
                        if (contactUsVMMessage != null) {
                            // read contactUsVM.getMessage().get()
                            contactUsVMMessageGet = contactUsVMMessage.get();
                        }
                }
                // Same read, register and get sequence for email, slot 1, under mask 0x62.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (contactUsVM != null) {
                            // read contactUsVM.getEmail()
                            contactUsVMEmail = contactUsVM.getEmail();
                        }
                        updateRegistration(1, contactUsVMEmail);


                        if (contactUsVMEmail != null) {
                            // read contactUsVM.getEmail().get()
                            contactUsVMEmailGet = contactUsVMEmail.get();
                        }
                }
                // Phone uses slot 2 under mask 0x64.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (contactUsVM != null) {
                            // read contactUsVM.getPhone()
                            contactUsVMPhone = contactUsVM.getPhone();
                        }
                        updateRegistration(2, contactUsVMPhone);


                        if (contactUsVMPhone != null) {
                            // read contactUsVM.getPhone().get()
                            contactUsVMPhoneGet = contactUsVMPhone.get();
                        }
                }
                // Name uses slot 3 under mask 0x68.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (contactUsVM != null) {
                            // read contactUsVM.getName()
                            contactUsVMName = contactUsVM.getName();
                        }
                        updateRegistration(3, contactUsVMName);


                        if (contactUsVMName != null) {
                            // read contactUsVM.getName().get()
                            contactUsVMNameGet = contactUsVMName.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Click listeners and text watchers are attached only under 0x40, so they are set on a
            // full rebind and not on each field change. No fragment is needed here, because each
            // callback reads mFragment at click time.
            this.btnSave.setOnClickListener(mCallback14);
            // The last argument hands the matching inverse listener to the text watcher, which is
            // what carries typed text back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editMessageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneNumberandroidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback19);
            this.mboundView11.setOnClickListener(mCallback20);
            this.mboundView6.setOnClickListener(mCallback15);
            this.mboundView7.setOnClickListener(mCallback16);
            this.mboundView8.setOnClickListener(mCallback17);
            this.mboundView9.setOnClickListener(mCallback18);
        }
        // Each input is refreshed only under the same mask used to read its value, so a value left
        // null because its mask was not set is never written. For example, dirty 0x2 updates only
        // editEmail.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, contactUsVMEmailGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editMessage, contactUsVMMessageGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, contactUsVMNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhoneNumber, contactUsVMPhoneGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 btnSave, 2 view 6, 3 view 7, 4 view 8, 5 view 9,
        // 6 view 10, 7 view 11. An id outside 1 to 7 matches no case and has no effect.
        switch(sourceId) {
            case 1: {
                // fragment
                com.soltavel.android.ui.fragments.ContactUsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                // Without a fragment, the send click is ignored silently; the same guard repeats
                // in every case below.
                if (fragmentJavaLangObjectNull) {

                    // fragment.onSendClick()
                    fragment.onSendClick();
                }
                break;
            }
            // Reached from view 6 through mCallback15.
            case 2: {
                // fragment
                com.soltavel.android.ui.fragments.ContactUsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.onPhoneClick()
                    fragment.onPhoneClick();
                }
                break;
            }
            // Reached from view 7 through mCallback16.
            case 3: {
                // fragment
                com.soltavel.android.ui.fragments.ContactUsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.onWebSiteClick()
                    fragment.onWebSiteClick();
                }
                break;
            }
            // Reached from view 8 through mCallback17.
            case 4: {
                // fragment
                com.soltavel.android.ui.fragments.ContactUsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.onDirectionClick()
                    fragment.onDirectionClick();
                }
                break;
            }
            // Reached from view 9 through mCallback18.
            case 5: {
                // fragment
                com.soltavel.android.ui.fragments.ContactUsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.onFacebookClick()
                    fragment.onFacebookClick();
                }
                break;
            }
            // Reached from view 10 through mCallback19.
            case 6: {
                // fragment
                com.soltavel.android.ui.fragments.ContactUsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.onInstagramClick()
                    fragment.onInstagramClick();
                }
                break;
            }
            // Reached from view 11 through mCallback20. No click case touches the view model; each
            // one calls only the fragment.
            case 7: {
                // fragment
                com.soltavel.android.ui.fragments.ContactUsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.onYouTubeClick()
                    fragment.onYouTubeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactUsVM.message
        flag 1 (0x2L): contactUsVM.email
        flag 2 (0x4L): contactUsVM.phone
        flag 3 (0x8L): contactUsVM.name
        flag 4 (0x10L): fragment
        flag 5 (0x20L): contactUsVM
        flag 6 (0x40L): null
    flag mapping end*/
}
