/*
 * Drives a live auction screen by first loading the live auction. For a chosen vehicle it then
 * fetches the vehicle's details, then the auction's vehicle list, then the user's wish-list ids,
 * and each step starts from the previous step's success handler. The steps share state through
 * auctionId and vehicleObject, so auctionId must already be set (by getLiveAuctionList or
 * setAuctionId) before getVehicleDetails runs. The adapter receives the vehicles that come after
 * the current one, plus the wish-list ids. Errors at every stage go to onNetworkResponseError.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import androidx.databinding.ObservableField
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.adapters.LiveUpcomingVehicleAdapter
import com.soltavel.android.ui.models.AuctionModel
import com.soltavel.android.ui.models.VehicleDetailsModel
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class LiveAuctionVM(application: Application) : BaseViewModel(application) {

    val adapter = LiveUpcomingVehicleAdapter()
    var auction: AuctionModel? = null
    var vehicleObject = VehicleDetailsModel()
    var vehicleDetails = ObservableField(VehicleModel())
    var auctionId = ""
    /**
     * Each Kotlin property already produces a JVM getter named like getAdapter, so these explicit
     * accessors need different JVM names to avoid a signature clash. The same applies to the
     * accessors below.
     */
    @JvmName("adapterCall") fun getAdapter() = adapter
    @JvmName("auctionCall") fun getAuction() = auction
    @JvmName("vehicleDetailsCall") fun getVehicleDetails() = vehicleDetails
    @JvmName("auctionIdCall") fun getAuctionId() = auctionId
    @JvmName("auctionIdSet") fun setAuctionId(id: String) { auctionId = id }

    fun getLiveAuctionList(apiCallback: APICallback) {
        setSubscription(apiService.getLiveAuction(auctionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    // The first listed auction becomes the current one. An empty list keeps the
                    // previous auctionId and auction, but the callback still fires.
                    if (it.auctionList.isNotEmpty()) {
                        auctionId = it.auctionList[0].id
                        auction = it.auctionList[0]
                    }
                    apiCallback.onSuccess(it, "live-auction-list-app/en/")
                }, {
                    onNetworkResponseError(it)
                }))
    }

    fun getVehicleDetails(apiCallback: APICallback, vehicleId: String) {
        // The user id is sent only when the user is logged in; otherwise an empty string is sent.
        setSubscription(apiService.vehicleDetails(vehicleId, "", if (PreferenceHelper.isLogin) loginInfo!!.id else "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    vehicleObject = it
                    vehicleDetails.set(vehicleObject.vehicleDetails)
                    getAuctionVehicle(apiCallback)
                }, {
                    onNetworkResponseError(it)
                }))
    }

    private fun getAuctionVehicle(apiCallback: APICallback) {
        setSubscription(apiService.auctionVehiclesTest(auctionId, vehicleObject.vehicleDetails.orderNo, getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    // With vehicles A, B, C and B as the current vehicle, index is 1 and the
                    // adapter gets C. If the current vehicle is absent, index is -1, so the whole
                    // list is shown.
                    val index = it.vehicles.indexOfFirst { vehicle ->
                        vehicle.id == vehicleObject.vehicleDetails.id
                    }
                    // Show only the vehicles that come after the current one
                    adapter.addAll(ArrayList(it.vehicles.subList(index + 1, it.vehicles.size)), true)
                    // Wish-list ids are requested only after the adapter holds the new vehicle
                    // list.
                    getUserWishListIds()
                    apiCallback.onSuccess(it, "get-auction-vehicles-test")
                }, {
                    onNetworkResponseError(it)
                }))
    }

    private fun getUserWishListIds() {
        setSubscription(apiService.getUserWishListIds(getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    adapter.setWishList(it.data)
                }, {
                    onNetworkResponseError(it)
                }))
    }
}
