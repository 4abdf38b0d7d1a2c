/*
 * Fetches a paged list of vehicles from getLostVehicles, sorted by created date, and feeds each
 * page into VehicleLostAdapter. It uses pageNo, isLastPage, itemCount and vehicleRequestModel
 * inherited from BasePaymentBidVM. Each successful full page advances pageNo, so repeated calls
 * walk forward through the pages.
 */
package com.soltavel.android.ui.viewmodels

import android.annotation.SuppressLint
import android.app.Application
import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.ui.adapters.VehicleLostAdapter
import com.soltavel.android.utils.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VehiclesLostVM(application: Application) : BasePaymentBidVM(application) {
    val adapter = VehicleLostAdapter()

    @SuppressLint("CheckResult")
    fun getLostVehicle(showLoader: Boolean) {
        // The loading flag is cleared when a response or an error arrives.
        setLoading(true)
        // The request always asks for the current pageNo. pageNo is advanced only after a full
        // page succeeds, so a failed call retries the same page.
        vehicleRequestModel.currentPage = pageNo
        vehicleRequestModel.userId = if (PreferenceHelper.isLogin()) getLoginInfo()!!.id else ""

        val json = initRequestParam()
        // The sort key is added to the parameters built by initRequestParam.
        json.addProperty("sortby", "created_date")
        getApiService().getLostVehicles(json).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).doOnSubscribe { onNetworkCallStart(showLoader) }
            .doOnTerminate { onNetworkCallFinish() }.subscribe({
                setLoading(false)
                // When status is false, nothing changes: pageNo, isLastPage and the adapter stay
                // as they were.
                if (it.status) {
                    // itemCount is set only from the first page, to that page's size.
                    if (pageNo == 1) itemCount.set(it.vehicles.size)
                    adapter.addAll(it.vehicles, pageNo == 1)
                    // A full page of 25 means more pages may follow
                    if (!CollectionUtils.isEmpty(it.vehicles)) {
                        // For example, 25 vehicles on page 1 move pageNo to 2, while 10 vehicles
                        // set isLastPage and leave pageNo at 1.
                        if (it.vehicles.size >= 25) pageNo++ else isLastPage = true
                    } else isLastPage = true
                }
            }, { error ->
                setLoading(false)
                onNetworkResponseError(error)
                onNetworkCallFinish()
            })?.let { subscription -> setSubscription(subscription) }
    }

}
