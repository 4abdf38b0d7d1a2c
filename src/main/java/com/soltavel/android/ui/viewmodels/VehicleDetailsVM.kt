/*
 * Holds the state of one vehicle's detail screen and sends its network requests: loading details,
 * placing a pre-bid, buying now, booking, and sharing the vehicle by email. getVehicleDetails
 * stores the response in vehicleObject and vehicleDetails. The other requests read the vehicle id,
 * VIN, auction index and permalink back from vehicleDetails, so the details must be loaded first.
 * Each request runs on the io scheduler, delivers its result on the main thread, and is passed to
 * setSubscription.
 */
package com.soltavel.android.ui.viewmodels

import android.annotation.SuppressLint
import android.app.Application
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ObservableField
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.extensions.isNotEmpty
import com.soltavel.android.extensions.isValidEmail
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.adapters.SimilarVehicleAdapter
import com.soltavel.android.ui.models.MasterItemModel
import com.soltavel.android.ui.models.VehicleDetailsModel
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VehicleDetailsVM(application: Application) : BaseViewModel(application) {

    val similarVehicleAdapter = SimilarVehicleAdapter()

    /**
     * The caller sets vehicleId and permalink before calling getVehicleDetails, because both are
     * sent as they stand with the details request.
     */
    var vehicleId = ""
    var permalink = ""
    /**
     * Replaced by the whole response on every successful details call; vehicleDetails is then set
     * from its vehicleDetails part.
     */
    var vehicleObject = VehicleDetailsModel()
    var vehicleDetails = ObservableField(VehicleModel())
    var countryList = arrayListOf<MasterItemModel>()

    fun isShareDetailsValid(
        nameEditText: AppCompatEditText, emailEditText: AppCompatEditText
    ): Boolean {
        // Because && short-circuits, the email field is not checked when the name field is empty.
        return nameEditText.isNotEmpty() && emailEditText.isValidEmail()
    }

    @SuppressLint("CheckResult")
    fun getVehicleDetails(apiCallback: APICallback) {
        // The user id is sent only when PreferenceHelper reports a login. Otherwise an empty
        // string is sent, so getLoginInfo() is not dereferenced for guests.
        getApiService().vehicleDetails(
            vehicleId, permalink, if (PreferenceHelper.isLogin()) getLoginInfo()!!.id else ""
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }.doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                vehicleObject = it
                // Setting the ObservableField notifies bound views. It also fixes the id, VIN and
                // auctionIndex that the later pre-bid, buy-now, booking and email calls use.
                vehicleDetails.set(vehicleObject.vehicleDetails)
                // The tag string is passed along with the result, so one APICallback can tell
                // which request the response belongs to.
                apiCallback.onSuccess(it, "app-vehicle-full-details")
            }, { error ->
                onNetworkResponseError(error)
            })?.let { subscription -> setSubscription(subscription) }
    }

    @SuppressLint("CheckResult")
    fun vehiclePreBid(apiCallback: APICallback, amount: Int) {
        // Every getLoginInfo()!! here throws if no login info is stored, so this call requires a
        // logged-in user. amount is passed through with no range check.
        getApiService().vehiclePreBid(
            getLoginInfo()!!.token,
            vehicleDetails.get()!!.id,
            getLoginInfo()!!.customerId,
            vehicleDetails.get()!!.vin,
            vehicleDetails.get()!!.auctionIndex,
            getLoginInfo()!!.id,
            getLoginInfo()!!.fullName(),
            amount
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }.doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                apiCallback.onSuccess(it, "app-vehicle-pre-bid")
                onStatusFailed(it.message)
            }, { error ->
                onNetworkResponseError(error)
            })?.let { subscription -> setSubscription(subscription) }
    }

    @SuppressLint("CheckResult")
    fun vehicleBuyNow(apiCallback: APICallback) {
        // Takes the same arguments as the pre-bid call, except for the VIN and the amount.
        getApiService().vehicleBuyNow(
            getLoginInfo()!!.token,
            vehicleDetails.get()!!.id,
            getLoginInfo()!!.customerId,
            vehicleDetails.get()!!.auctionIndex,
            getLoginInfo()!!.id,
            getLoginInfo()!!.fullName()
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }.doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                apiCallback.onSuccess(it, "app-vehicle-buy-now")
                onStatusFailed(it.message)
            }, { error ->
                onNetworkResponseError(error)
            })?.let { subscription -> setSubscription(subscription) }
    }

    @SuppressLint("CheckResult")
    fun vehicleBooking(apiCallback: APICallback) {
        // Built the same way as vehicleBuyNow. Only the endpoint and the tag given to the callback
        // differ.
        getApiService().vehicleBooking(
            getLoginInfo()!!.token,
            vehicleDetails.get()!!.id,
            getLoginInfo()!!.customerId,
            vehicleDetails.get()!!.auctionIndex,
            getLoginInfo()!!.id,
            getLoginInfo()!!.fullName()
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }.doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                apiCallback.onSuccess(it, "app-vehicle-booking")
                onStatusFailed(it.message)
            }, { error ->
                onNetworkResponseError(error)
            })?.let { subscription -> setSubscription(subscription) }
    }

    @SuppressLint("CheckResult")
    fun sendEmail(name: String, email: String, apiCallback: APICallback) {
        // The language code is fixed to "en". The vehicle is identified by the loaded
        // vehicleDetails, not by vehicleId or permalink.
        getApiService().vehicleSendEmail(
            "en", name, email, vehicleDetails.get()!!.id, vehicleDetails.get()!!.permalink
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }.doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                apiCallback.onSuccess(it, "post-vehicle-send-mail")
            }, { error ->
                onNetworkResponseError(error)
            })?.let { subscription -> setSubscription(subscription) }
    }

}
