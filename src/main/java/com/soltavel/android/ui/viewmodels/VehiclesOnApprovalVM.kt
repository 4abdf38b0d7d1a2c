/*
 * Loads a paged list of vehicles awaiting approval into its adapter and sends two price actions on
 * those vehicles. Every call follows one RxJava pattern: network work is subscribed on the io
 * scheduler, results arrive on the main thread, and onNetworkCallStart and onNetworkCallFinish
 * bracket the call. The paging fields come from BasePaymentBidVM: getOnApprovalVehicle reads
 * pageNo and advances it only after a full page. The two price calls report through APICallback
 * with a fixed tag string. Each call overwrites the shared subscription field.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.adapters.VehicleOnApprovalAdapter
import com.soltavel.android.utils.PreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VehiclesOnApprovalVM(application: Application) : BasePaymentBidVM(application) {
    val adapter = VehicleOnApprovalAdapter()

    /**
     * Marks isLoading true for the whole round trip and clears it on both success and error.
     */
    fun getOnApprovalVehicle(showLoader: Boolean) {
        isLoading = true
        vehicleRequestModel.currentPage = pageNo
        // loginInfo is dereferenced only when PreferenceHelper reports a login; otherwise the user
        // id is blank.
        vehicleRequestModel.userId = if (PreferenceHelper.isLogin()) loginInfo!!.id else ""
        // Both fields are set before initRequestParam is called, and the created_date sort key is
        // added to the parameters it returns.
        subscription = apiService.getOnApprovalVehicles(initRequestParam()
            .apply { addProperty("sortby", "created_date") }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                onNetworkCallStart(showLoader)
            }
            .doOnTerminate {
                onNetworkCallFinish()
            }
            .subscribe(
                { result ->
                    isLoading = false
                    // A false status clears isLoading but leaves the adapter, pageNo and
                    // isLastPage alone, so the next call asks for the same page again.
                    if (result.status) {
                        if (pageNo == 1)
                            itemCount.set(result.vehicles.size)
                        // The second argument is true only when pageNo is 1.
                        adapter.addAll(result.vehicles, pageNo == 1)
                        // For example, 25 vehicles on page 1 move pageNo to 2, while 10 vehicles,
                        // or none, set isLastPage.
                        if (!CollectionUtils.isEmpty(result.vehicles)) {
                            // a full page (25 items) means more may follow
                            if (result.vehicles.size >= 25)
                                pageNo++
                            else
                                isLastPage = true
                        } else {
                            isLastPage = true
                        }
                    }
                },
                {
                    // Clearing isLoading here lets a later call retry the same page, since pageNo
                    // was not advanced.
                    isLoading = false
                    onNetworkResponseError(it)
                    onNetworkCallFinish()
                }
            )
    }

    fun sendCustomerPriceRequest(vehicleId: String, price: String,apiCallback: APICallback) {
        // The token is passed before the user id here, unlike acceptApprovalPrice, so the argument
        // order must match each service method. Only result.message reaches the callback; on error
        // the callback is never invoked.
        subscription = apiService.sendCustomerPriceRequest(
            vehicleId,
            loginInfo!!.token,
            loginInfo!!.id,
            price
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                onNetworkCallStart()
            }
            .doOnTerminate {
                onNetworkCallFinish()
            }
            .subscribe(
                { result ->
                    apiCallback.onSuccess(result.message,"app-send-customer-price-request")
                },
                {
                    onNetworkResponseError(it)
                    onNetworkCallFinish()
                }
            )
    }

    fun acceptApprovalPrice(vehicleId: String, amount: String,minusAmount:String,apiCallback: APICallback) {
        // The user id is passed before the token, and amount is followed by minusAmount. The
        // callback receives only the response message, tagged "app-accept-approval-price".
        subscription = apiService.acceptApprovalPrice(
            vehicleId,
            loginInfo!!.id,
            loginInfo!!.token,
            amount,minusAmount
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                onNetworkCallStart()
            }
            .doOnTerminate {
                onNetworkCallFinish()
            }
            .subscribe(
                { result ->
                    apiCallback.onSuccess(result.message,"app-accept-approval-price")
                },
                {
                    onNetworkResponseError(it)
                    onNetworkCallFinish()
                }
            )
    }
}
