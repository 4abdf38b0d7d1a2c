/*
 * Loads seller vehicles page by page into a SellVehicleAdapter. getSellerVehicles uses the
 * inherited paging state (pageNo, isLoading, isLastPage) and vehicleRequestModel to request the
 * current page. On success it appends the results and either advances or ends paging.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.ui.adapters.SellVehicleAdapter
import com.soltavel.android.utils.PreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SellThroughMarhabaVM(application: Application) : BasePaymentBidVM(application) {

    val adapter = SellVehicleAdapter()

    fun getSellerVehicles(showLoader:Boolean) {
        // isLoading stays true until either handler runs. The request model gets the current page
        // and, when logged in, the user's id; otherwise it gets an empty id.
        isLoading = true
        vehicleRequestModel.currentPage = pageNo
        vehicleRequestModel.userId = if (PreferenceHelper.isLogin()) loginInfo!!.id else ""
        apiService.getUserSellerVehicles(
            vehicleRequestModel.currentPage,
            vehicleRequestModel.perPage,
            vehicleRequestModel.sortBy,
            vehicleRequestModel.sortType,
            vehicleRequestModel.search,
            vehicleRequestModel.age,
            vehicleRequestModel.status,
            vehicleRequestModel.userId,
            loginInfo!!.token
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart(showLoader) }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    isLoading = false
                    // On a true status, page 1 sets itemCount and tells the adapter this is the
                    // first page. A page of 25 or more vehicles advances pageNo, while fewer or
                    // none sets isLastPage. For example, 25 results on page 1 make the next call
                    // fetch page 2, but 12 end paging. A false status leaves paging untouched.
                    if (result.status) {
                        if (pageNo == 1) {
                            itemCount.set(result.vehicles.size)
                        }
                        adapter.addAll(result.vehicles, pageNo == 1)
                        if (!CollectionUtils.isEmpty(result.vehicles)) {
                            if (result.vehicles.size >= 25) {
                                pageNo++
                            } else {
                                isLastPage = true
                            }
                        } else {
                            isLastPage = true
                        }
                    }
                },
                { error ->
                    isLoading = false
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            ).also(::setSubscription)
    }

}
