/*
 * Loads the logged-in user's booked vehicles page by page, sorted by created_date, into
 * BookedVehicleAdapter. It uses the paging fields and request builder inherited from
 * BasePaymentBidVM.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.ui.adapters.BookedVehicleAdapter
import com.soltavel.android.utils.PreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BookedVehiclesVM(application: Application):BasePaymentBidVM(application) {

    val adapter = BookedVehicleAdapter()

    fun getBookedVehicles(showLoader:Boolean){
        isLoading = true
        // initRequestParam sends pageNo as the page; the model's currentPage is kept in step.
        vehicleRequestModel.currentPage = pageNo;
        // userId is stored on the model, but initRequestParam reads neither it nor currentPage.
        // The request still takes user_id from loginInfo.
        vehicleRequestModel.userId = if(PreferenceHelper.isLogin()) loginInfo!!.id else ""
        val  jsonObject = initRequestParam()
        jsonObject.addProperty("sortby","created_date")
        subscription = apiService.getBookedVehicles(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart(showLoader) }
            .doOnTerminate { onNetworkCallFinish()}
            .subscribe(
                { result ->
                    isLoading = false
                    if(result.status){
                        // No callback is notified here; results reach only itemCount, which is set
                        // from the first page, and the adapter.
                        if(pageNo == 1)
                            itemCount.set(result.vehicles.size)
                        adapter.addAll(result.vehicles,pageNo == 1)

                        // a full page of 25 means more pages may follow
                        if(!CollectionUtils.isEmpty(result.vehicles)){
                            // Example: 25 or more vehicles advance pageNo, while fewer or none
                            // mark the last page. A false status changes neither.
                            if(result.vehicles.size >= 25)
                                pageNo++
                            else
                                isLastPage = true
                        }else
                            isLastPage = true
                    }
                },
                { error ->
                    isLoading = false
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            )
    }
}
