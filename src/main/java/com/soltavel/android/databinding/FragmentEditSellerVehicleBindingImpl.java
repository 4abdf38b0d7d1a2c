/*
 * Binds the seller vehicle edit form to an EditSellerVehicleVM by copying the text properties of
 * the VehicleModel held in the view model's vehicleDetails ObservableField into the form's text
 * inputs. The constructor finds every view once through mapBindings, then invalidateAll schedules
 * the first pass. Setting the view model raises dirty bit 0x2, a change of the observed
 * vehicleDetails field raises 0x1, and invalidateAll sets 0x4. executeBindings takes and clears
 * these bits under the object lock, and if any is set it re-reads the whole chain and rewrites
 * every bound input. The bits live in mDirtyFlags, which starts with all bits set until the
 * constructor's invalidateAll replaces it with 0x4.
 */
package com.soltavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltavel.android.BR;
import com.soltavel.android.R;

public class FragmentEditSellerVehicleBindingImpl extends FragmentEditSellerVehicleBinding {

    /**
     * There are no included sub-layouts, so this stays null and mapBindings has no include slots
     * to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at the array
        // index given here, after the tagged views at indexes 0 to 17. editYear and
        // editReservePrice are among them, so executeBindings never writes their text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editYear, 18);
        sViewsWithIds.put(R.id.editReservePrice, 19);
        sViewsWithIds.put(R.id.cardUploadReceipt, 20);
        sViewsWithIds.put(R.id.tvVehicleImage, 21);
        sViewsWithIds.put(R.id.recyclerViewVehicleImage, 22);
        sViewsWithIds.put(R.id.btnSubmit, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentEditSellerVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 24 slots, one for each index from 0 to 23. The count must cover the
        // highest index used in sViewsWithIds and in the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentEditSellerVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch at once, which matches the
        // single registration slot 0 used for vehicleDetails. The casts must follow the superclass
        // constructor's parameter order, because a view at the wrong position either fails its
        // cast or is wired to the wrong field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[3]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[12]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[11]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[10]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[4]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[16]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[17]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[9]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[7]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[13]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[5]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // mapBindings found these views through their binding tags. Clearing each tag once the
        // lookup is done leaves it free for other use.
        this.editBodyType.setTag(null);
        this.editCylinders.setTag(null);
        this.editDrive.setTag(null);
        this.editEngineType.setTag(null);
        this.editExteriorColor.setTag(null);
        this.editFuelType.setTag(null);
        this.editHighlights1.setTag(null);
        this.editHighlights2.setTag(null);
        this.editInteriorColor.setTag(null);
        this.editMake.setTag(null);
        this.editModel.setTag(null);
        this.editOdometer.setTag(null);
        this.editPrimaryDamage.setTag(null);
        this.editSecondaryDamage.setTag(null);
        this.editSpecifications.setTag(null);
        this.editTransmission.setTag(null);
        this.editVin.setTag(null);
        // The root NestedScrollView sits at index 0. No expression is bound to it; it is kept so
        // its tag can be cleared like the others.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can later be found from that view.
        setRootTag(root);
        // Must run last, after every view field is assigned, because it schedules executeBindings,
        // which writes to those fields.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of ORing it in, which replaces any pending bits. Because executeBindings
     * tests the mask 0x7, this bit alone makes the next pass rebind every input.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending. This is true right after construction, and after any
     * setter call or observed change, until executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when variableId is BR.editSellerVehicleVM. Any other id leaves the binding
     * untouched and returns false, so the caller can tell this layout has no such variable. An
     * object of the wrong type passed with the matching id fails the cast with a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.editSellerVehicleVM == variableId) {
            setEditSellerVehicleVM((com.soltavel.android.ui.viewmodels.EditSellerVehicleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x2 is set, so a pass that sees the bit also sees the new
     * value. Null is accepted; the next pass then writes null into every bound input.
     */
    public void setEditSellerVehicleVM(@Nullable com.soltavel.android.ui.viewmodels.EditSellerVehicleVM EditSellerVehicleVM) {
        this.mEditSellerVehicleVM = EditSellerVehicleVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that the variable changed, and then
        // requestRebind schedules the pass.
        notifyPropertyChanged(BR.editSellerVehicleVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the vehicleDetails field that executeBindings registers through
                // updateRegistration(0, ...). No other slot exists, so any other id falls through
                // to false.
                return onChangeEditSellerVehicleVMVehicleDetails((androidx.databinding.ObservableField<com.soltavel.android.ui.models.VehicleModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditSellerVehicleVMVehicleDetails(androidx.databinding.ObservableField<com.soltavel.android.ui.models.VehicleModel> EditSellerVehicleVMVehicleDetails, int fieldId) {
        // Only a whole-value change reported as BR._all sets bit 0x1 and returns true, which lets
        // the base class schedule a rebind. A change reported under any other property id is
        // ignored.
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editSellerVehicleVMVehicleDetailsDrive = null;
        java.lang.String editSellerVehicleVMVehicleDetailsTransmission = null;
        java.lang.String editSellerVehicleVMVehicleDetailsSpecification = null;
        com.soltavel.android.ui.models.VehicleModel editSellerVehicleVMVehicleDetailsValue = null;
        java.lang.String editSellerVehicleVMVehicleDetailsPrimaryDamage = null;
        java.lang.String editSellerVehicleVMVehicleDetailsMakeTitle = null;
        java.lang.String editSellerVehicleVMVehicleDetailsInteriorColor = null;
        java.lang.String editSellerVehicleVMVehicleDetailsHighlights2 = null;
        com.soltavel.android.ui.viewmodels.EditSellerVehicleVM editSellerVehicleVM = mEditSellerVehicleVM;
        java.lang.String editSellerVehicleVMVehicleDetailsFuelType = null;
        java.lang.String editSellerVehicleVMVehicleDetailsHighlights1 = null;
        java.lang.String editSellerVehicleVMVehicleDetailsEngineType = null;
        java.lang.String editSellerVehicleVMVehicleDetailsSecondaryDamage = null;
        java.lang.String editSellerVehicleVMVehicleDetailsExteriorColor = null;
        java.lang.String editSellerVehicleVMVehicleDetailsOdometer = null;
        java.lang.String editSellerVehicleVMVehicleDetailsBodyType = null;
        java.lang.String editSellerVehicleVMVehicleDetailsModelTitle = null;
        java.lang.String editSellerVehicleVMVehicleDetailsVin = null;
        androidx.databinding.ObservableField<com.soltavel.android.ui.models.VehicleModel> editSellerVehicleVMVehicleDetails = null;
        java.lang.String editSellerVehicleVMVehicleDetailsCylinders = null;

        // Bits 0x1, 0x2 and 0x4 all lead to the same full re-read, because every bound string
        // depends on the view model, its vehicleDetails field and the model that field holds.
        if ((dirtyFlags & 0x7L) != 0) {



                // If the view model, vehicleDetails or the model is null, every string stays null.
                // Each input is then set to null and shows empty text rather than keeping its old
                // text.
                if (editSellerVehicleVM != null) {
                    // read editSellerVehicleVM.vehicleDetails
                    editSellerVehicleVMVehicleDetails = editSellerVehicleVM.getVehicleDetails();
                }
                // Runs on every pass, even with null. This moves the listener off a vehicleDetails
                // field that was replaced and onto the current one, or drops it when there is
                // none.
                updateRegistration(0, editSellerVehicleVMVehicleDetails);


                if (editSellerVehicleVMVehicleDetails != null) {
                    // read editSellerVehicleVM.vehicleDetails.get()
                    editSellerVehicleVMVehicleDetailsValue = editSellerVehicleVMVehicleDetails.get();
                }


                if (editSellerVehicleVMVehicleDetailsValue != null) {
                    // read editSellerVehicleVM.vehicleDetails.get().drive
                    editSellerVehicleVMVehicleDetailsDrive = editSellerVehicleVMVehicleDetailsValue.getDrive();
                    // read editSellerVehicleVM.vehicleDetails.get().transmission
                    editSellerVehicleVMVehicleDetailsTransmission = editSellerVehicleVMVehicleDetailsValue.getTransmission();
                    // read editSellerVehicleVM.vehicleDetails.get().specification
                    editSellerVehicleVMVehicleDetailsSpecification = editSellerVehicleVMVehicleDetailsValue.getSpecification();
                    // read editSellerVehicleVM.vehicleDetails.get().primaryDamage
                    editSellerVehicleVMVehicleDetailsPrimaryDamage = editSellerVehicleVMVehicleDetailsValue.getPrimaryDamage();
                    // read editSellerVehicleVM.vehicleDetails.get().makeTitle
                    editSellerVehicleVMVehicleDetailsMakeTitle = editSellerVehicleVMVehicleDetailsValue.getMakeTitle();
                    // read editSellerVehicleVM.vehicleDetails.get().interiorColor
                    editSellerVehicleVMVehicleDetailsInteriorColor = editSellerVehicleVMVehicleDetailsValue.getInteriorColor();
                    // read editSellerVehicleVM.vehicleDetails.get().highlights2
                    editSellerVehicleVMVehicleDetailsHighlights2 = editSellerVehicleVMVehicleDetailsValue.getHighlights2();
                    // read editSellerVehicleVM.vehicleDetails.get().fuelType
                    editSellerVehicleVMVehicleDetailsFuelType = editSellerVehicleVMVehicleDetailsValue.getFuelType();
                    // read editSellerVehicleVM.vehicleDetails.get().highlights1
                    editSellerVehicleVMVehicleDetailsHighlights1 = editSellerVehicleVMVehicleDetailsValue.getHighlights1();
                    // read editSellerVehicleVM.vehicleDetails.get().engineType
                    editSellerVehicleVMVehicleDetailsEngineType = editSellerVehicleVMVehicleDetailsValue.getEngineType();
                    // read editSellerVehicleVM.vehicleDetails.get().secondaryDamage
                    editSellerVehicleVMVehicleDetailsSecondaryDamage = editSellerVehicleVMVehicleDetailsValue.getSecondaryDamage();
                    // read editSellerVehicleVM.vehicleDetails.get().exteriorColor
                    editSellerVehicleVMVehicleDetailsExteriorColor = editSellerVehicleVMVehicleDetailsValue.getExteriorColor();
                    // read editSellerVehicleVM.vehicleDetails.get().odometer
                    editSellerVehicleVMVehicleDetailsOdometer = editSellerVehicleVMVehicleDetailsValue.getOdometer();
                    // read editSellerVehicleVM.vehicleDetails.get().bodyType
                    editSellerVehicleVMVehicleDetailsBodyType = editSellerVehicleVMVehicleDetailsValue.getBodyType();
                    // read editSellerVehicleVM.vehicleDetails.get().modelTitle
                    editSellerVehicleVMVehicleDetailsModelTitle = editSellerVehicleVMVehicleDetailsValue.getModelTitle();
                    // read editSellerVehicleVM.vehicleDetails.get().vin
                    editSellerVehicleVMVehicleDetailsVin = editSellerVehicleVMVehicleDetailsValue.getVin();
                    // read editSellerVehicleVM.vehicleDetails.get().cylinders
                    editSellerVehicleVMVehicleDetailsCylinders = editSellerVehicleVMVehicleDetailsValue.getCylinders();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its current text already
            // equals the new value, so rewriting every input on each pass only touches inputs
            // whose text changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editBodyType, editSellerVehicleVMVehicleDetailsBodyType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCylinders, editSellerVehicleVMVehicleDetailsCylinders);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDrive, editSellerVehicleVMVehicleDetailsDrive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEngineType, editSellerVehicleVMVehicleDetailsEngineType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editExteriorColor, editSellerVehicleVMVehicleDetailsExteriorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFuelType, editSellerVehicleVMVehicleDetailsFuelType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editHighlights1, editSellerVehicleVMVehicleDetailsHighlights1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editHighlights2, editSellerVehicleVMVehicleDetailsHighlights2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editInteriorColor, editSellerVehicleVMVehicleDetailsInteriorColor);
            // editMake and editModel take makeTitle and modelTitle, and editSpecifications takes
            // specification. Every other input takes the getter with its own name, for example
            // editVin takes getVin.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editMake, editSellerVehicleVMVehicleDetailsMakeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editModel, editSellerVehicleVMVehicleDetailsModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOdometer, editSellerVehicleVMVehicleDetailsOdometer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPrimaryDamage, editSellerVehicleVMVehicleDetailsPrimaryDamage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSecondaryDamage, editSellerVehicleVMVehicleDetailsSecondaryDamage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSpecifications, editSellerVehicleVMVehicleDetailsSpecification);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTransmission, editSellerVehicleVMVehicleDetailsTransmission);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editVin, editSellerVehicleVMVehicleDetailsVin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editSellerVehicleVM.vehicleDetails
        flag 1 (0x2L): editSellerVehicleVM
        flag 2 (0x4L): null
    flag mapping end*/
}
