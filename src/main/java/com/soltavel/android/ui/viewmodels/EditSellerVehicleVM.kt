/*
 * Backs a screen where a seller adds a vehicle or edits one. It loads a master list of allowed
 * values and checks the form against it: required fields must be filled, the VIN must pass a
 * 17-digit length check, dropdown text must match a master entry, and at least one image must be
 * present. It then uploads local images one at a time and submits the vehicle as JSON to the add
 * or edit endpoint. Three pieces of state are shared: `masterList` (written by `getMasterList`,
 * read by `validateType`), the adapter's image paths (rewritten after upload, then read into the
 * request), and `vehicleDetails` with `selectedMakeId`, which feed the request body.
 * `getMasterList` must succeed before `isValid`, because an empty master list makes the first
 * master check fail.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.widget.AutoCompleteTextView
import android.widget.EditText

import androidx.databinding.ObservableField

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.common.util.CollectionUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.soltavel.android.R
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.extensions.isNotEmpty
import com.soltavel.android.extensions.length
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.adapters.VehicleImageAdapter
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.MasterItemModel
import com.soltavel.android.ui.models.UploadImageModel
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.AlertUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.stream.Collectors

class EditSellerVehicleVM(application: Application) : BaseViewModel(application) {

    /**
     * Chooses the edit endpoint over the add endpoint once uploads finish, and switches the
     * request body to its edit fields.
     */
    var isForEdit       : Boolean = false
    var masterList      : ArrayList<MasterItemModel> = arrayListOf()
    /**
     * The JVM name is changed so this function does not clash with the getter Kotlin generates for
     * the `masterList` property, which would have the same JVM signature.
     */
    @JvmName("masterListCall") fun getMasterList() = masterList
    var vehicleDetails : ObservableField<VehicleModel> = ObservableField(VehicleModel())
    var vehicleImageAdapter : VehicleImageAdapter = VehicleImageAdapter()
    /**
     * Sent as the request's `make` value, while `makeTitle` carries the make's title from
     * `vehicleDetails`.
     */
    var selectedMakeId  : String = ""

    /**
     * The request runs on the IO scheduler and results are delivered on the main thread, with the
     * start and finish hooks around it. On error only `onNetworkResponseError` runs, so
     * `apiCallback` is never called.
     */
    fun getMasterList(apiCallback: APICallback) {
        shippingService.masterVehicle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                // Replaces the whole list, so later `validateType` calls only see the newest
                // master data.
                masterList = it.masterlist
                apiCallback.onSuccess(masterList,"master-list-sidebar")
            },{
                onNetworkResponseError(it)
            })
            .apply {
                // The subscription is handed to the base class through `setSubscription`.
                setSubscription(this)
            }
    }

    fun isValid(
        context: Context,
        editMake: AutoCompleteTextView,
        editModel: AutoCompleteTextView,
        editYear: AutoCompleteTextView,
        editVIN: AutoCompleteTextView,
        editExteriorColor: AutoCompleteTextView,
        editInteriorColor: AutoCompleteTextView,
        editBodyType: AutoCompleteTextView,
        editEnginType: AutoCompleteTextView,
        editFuelType: AutoCompleteTextView,
        editDrive: AutoCompleteTextView,
        editTransmission: AutoCompleteTextView,
        editCylinders: AutoCompleteTextView,
        editOdometer: AutoCompleteTextView,
        editSpecification: AutoCompleteTextView,
        editPrimaryDamage: AutoCompleteTextView,
        editSecondaryDamage : AutoCompleteTextView,
        editHighlight1: AutoCompleteTextView,
        editHighlight2: AutoCompleteTextView,
        editReservePrice: EditText
    ): Boolean {
        // `&&` stops at the first failing check, so later fields are not examined. The VIN length
        // check runs only once the VIN is non-empty. Year, VIN, cylinders, odometer and reserve
        // price are checked only here, never against the master list.
        return if(
            editMake.isNotEmpty() &&
            editModel.isNotEmpty() &&
            editYear.isNotEmpty() &&
            editVIN.isNotEmpty() &&
            editVIN.length(17, context.getString(R.string.error_please_enter_minimum_17_digit_vin_number)) &&
            editExteriorColor.isNotEmpty() &&
            editInteriorColor.isNotEmpty() &&
            editBodyType.isNotEmpty() &&
            editEnginType.isNotEmpty() &&
            editFuelType.isNotEmpty() &&
            editDrive.isNotEmpty() &&
            editTransmission.isNotEmpty() &&
            editCylinders.isNotEmpty() &&
            editOdometer.isNotEmpty() &&
            editSpecification.isNotEmpty() &&
            editPrimaryDamage.isNotEmpty() &&
            editSecondaryDamage.isNotEmpty() &&
            editHighlight1.isNotEmpty() &&
            editHighlight2.isNotEmpty() &&
            editReservePrice.isNotEmpty()
        ) {
            // These checks run in form order and return at the first mismatch, so at most one
            // alert appears. Both colours share `ETC`, both damages share `DAMAGE`, and both
            // highlights share `HT`.
            if (!validateType("MK",editMake)) return false
            if (!validateType("MD",editModel)) return false
            if (!validateType("ETC",editExteriorColor)) return false
            if (!validateType("ETC",editInteriorColor)) return false
            if (!validateType("BD_TYPE",editBodyType)) return false
            if (!validateType("VE",editEnginType)) return false
            if (!validateType("FUEL_TYPE",editFuelType)) return false
            if (!validateType("DRIVE",editDrive)) return false
            if (!validateType("TRANS",editTransmission)) return false
            if (!validateType("SP",editSpecification)) return false
            if (!validateType("DAMAGE",editPrimaryDamage)) return false
            if (!validateType("DAMAGE",editSecondaryDamage)) return false
            if (!validateType("HT",editHighlight1)) return false
            if (!validateType("HT",editHighlight2)) return false

            // The image check runs only after every text field has passed.
            if (CollectionUtils.isEmpty(vehicleImageAdapter.items)) {
                AlertUtils.showSingleButtonAlertDialog(context = context, displaySingleDialog = false, alertDetailsModel = AlertDetailsModel(message = context.getString(R.string.error_please_upload_vehicle_images)))
                return false
            }

            true
        } else {
            false
        }
    }

    // The entered text must match a master list entry with the given code
    private fun validateType(type : String, autoCompleteTextView: AutoCompleteTextView) : Boolean {
        // The code is compared ignoring case, but the title must equal the field text exactly. For
        // example, a master entry with code "mk" and title "Toyota" accepts type "MK" with text
        // "Toyota", but rejects text "toyota".
        return with(autoCompleteTextView) {
            val item = masterList
                .stream()
                .filter { it.code.equals(type,true) && it.title == text.toString() }
                .collect(Collectors.toList())
            if (CollectionUtils.isEmpty(item)) {
                // On a miss, the field shakes for 800 ms and is scrolled into view and focused
                // before the alert opens.
                YoYo.with(Techniques.Shake).duration(800).playOn(this)
                requestRectangleOnScreen(Rect(0, 0, width, height),false)
                requestFocus()
                AlertUtils.showSingleButtonAlertDialog(
                    context = context,
                    displaySingleDialog = false,
                    alertDetailsModel = AlertDetailsModel(message = context.getString(R.string.error_please_select_make_from_list,hint.toString().replace(" *","").lowercase()))
                )
                return false
            }
            return true
        }
    }

    /**
     * Builds the body with `forEdit` set to true and reports success under
     * "update-seller-vehicle-details" with the server message.
     */
    private fun editSellerVehicle(apiCallback: APICallback) {
        apiService
            .editSellerVehicle(jsonObject = initRequestParam(true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                apiCallback.onSuccess(it.message,"update-seller-vehicle-details")
            },{
                onNetworkResponseError(it)
            })
            .apply {
                setSubscription(this)
            }
    }

    /**
     * Builds the body with no `_id` and reports success under "seller-vehicle-request".
     */
    private fun addSellerVehicle(apiCallback: APICallback) {
        apiService
            .addSellerVehicle(jsonObject = initRequestParam())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                apiCallback.onSuccess(it.message,"seller-vehicle-request")
                         },{
                onNetworkResponseError(it)
            })
            .apply {
                setSubscription(this)
            }
    }

    private fun initRequestParam(forEdit : Boolean = false): JsonObject {
        // `!!` throws if the observable holds null, so a `VehicleModel` must be present when this
        // runs.
        val vehicleDetails = vehicleDetails.get()!!
        return JsonObject().apply {
            if (forEdit) addProperty("_id",vehicleDetails.id)
            addProperty("make",selectedMakeId)
            addProperty("model",vehicleDetails.modelTitle)
            // The year is sent as a string.
            addProperty("year",vehicleDetails.year.toString())
            addProperty("vin",vehicleDetails.vin)
            addProperty("exterior_color",vehicleDetails.exteriorColor)
            addProperty("interior_color",vehicleDetails.interiorColor)
            addProperty("body_type",vehicleDetails.bodyType)
            addProperty("engine_type",vehicleDetails.engineType)
            addProperty("fuel_type",vehicleDetails.fuelType)
            addProperty("drive",vehicleDetails.drive)
            addProperty("transmission",vehicleDetails.transmission)
            addProperty("cylinders",vehicleDetails.cylinders)
            addProperty("odometer",vehicleDetails.odometer)
            addProperty("specifications",vehicleDetails.specification)
            addProperty("primary_damage",vehicleDetails.primaryDamage)
            addProperty("secondary_damage",vehicleDetails.secondaryDamage)
            addProperty("highlights1",vehicleDetails.highlights1)
            addProperty("highlights2",vehicleDetails.highlights2)
            addProperty("reserve_price",vehicleDetails.reservePrice)
            val arr = JsonArray()
            // Reads image paths at call time, so this must run after `uploadMultipleImages` has
            // replaced local paths with uploaded ones.
            uploadedImages.forEach {
                arr.add(it)
            }
            add("image",arr)

            if (forEdit) {
                // An edited vehicle goes back to "New-Request" with its rejection reason cleared.
                // `loginInfo!!` throws if no login is present.
                addProperty("sell_status","New-Request")
                addProperty("rejected_reason","")
                addProperty("updated_by",loginInfo!!.fullName())
            } else {
                // Only new vehicles carry the owner's `user_id` and `customer_id`.
                addProperty("user_id",loginInfo!!.id)
                addProperty("customer_id",loginInfo!!.customerId)
            }
            addProperty("makeTitle",vehicleDetails.makeTitle)
        }
    }

    // Uploads the images not yet on the server one after another, then submits the vehicle
    fun uploadMultipleImages(apiCallback: APICallback, position : Int = 0) {
        val images = vehicleImageAdapter.items
        if (position < images.size) {
            if (images[position].isFromServer) {
                uploadMultipleImages(apiCallback,position + 1)
            } else {
                uploadImage(object : APICallback {
                    override fun onSuccess(mObject: Any?, apiName: String) {
                        val uploadedImageModel = mObject as UploadImageModel
                        // The item is fetched again by index, so the adapter's list must not
                        // change while uploads are running.
                        val imageModel = vehicleImageAdapter.items[position]
                        // Replaces the local path with the server's picture value, which
                        // `uploadedImages` later sends.
                        imageModel.path = uploadedImageModel.picture
                        uploadMultipleImages(apiCallback,position + 1)
                    }
                },images[position].path)
            }
        } else {
            // Reached once every index has been handled, including when there are no images at
            // all.
            if (isForEdit) {
                editSellerVehicle(apiCallback)
            } else {
                addSellerVehicle(apiCallback)
            }
        }
    }

    /**
     * Every item's path is included, server images and newly uploaded ones alike, in adapter
     * order.
     */
    private val uploadedImages : ArrayList<String>
        get() {
            return vehicleImageAdapter.items
                .stream()
                .map { it.path }
                .collect(Collectors.toList()) as ArrayList
        }
}
