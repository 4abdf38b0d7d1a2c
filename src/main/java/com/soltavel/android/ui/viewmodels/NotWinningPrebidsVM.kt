/*
 * Fetches the user's not-winning pre-bids sorted by created_date, one page at a time, into
 * NotWinningPreBidAdapter. The paging state (pageNo, loading, lastPage, itemCount) and the request
 * model come from BasePaymentBidVM. Pages follow the same 25-item rule: a full page advances
 * pageNo, and any other page sets lastPage.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.ui.adapters.NotWinningPreBidAdapter
import com.soltavel.android.utils.PreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotWinningPrebidsVM(app: Application) : BasePaymentBidVM(app) {

   val adapter = NotWinningPreBidAdapter()

    fun getNotWinningPrebid(showLoader : Boolean) {
        loading = true

        vehicleRequestModel.currentPage = pageNo
        // The page number and user id go into vehicleRequestModel before the params are built, and
        // a user who is not logged in is sent an empty id.
        vehicleRequestModel.userId = if (PreferenceHelper.isLogin) loginInfo!!.id else ""

        val params = initBidStatusRequestParam()
        params.addProperty("sortby", "created_date")

        setSubscription(apiService.getNotWinningPreBids(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                onNetworkCallStart(showLoader)
            }
            .doOnTerminate {
                onNetworkCallFinish()
            }
            .subscribe({
                loading = false
                if (it.status) {

                    if (pageNo == 1) {
                        itemCount.set(it.vehicles.size)
                    }

                    // The flag passed with the vehicles is true only for page 1.
                    adapter.addAll(it.vehicles, pageNo == 1)

                    // checking if list is last
                    if (!CollectionUtils.isEmpty(it.vehicles)) {
                        if (it.vehicles.size >= 25) {
                            pageNo++
                        } else {
                            lastPage = true
                        }
                    } else {
                        lastPage = true
                    }
                }
            }, {
                loading = false
                onNetworkResponseError(it)
                onNetworkCallFinish()
            }))
    }
}
