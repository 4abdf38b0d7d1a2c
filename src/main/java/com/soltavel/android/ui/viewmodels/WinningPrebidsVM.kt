/*
 * Loads the user's winning pre-bids into WinningPreBidAdapter, page by page, using the paging
 * fields of BasePaymentBidVM. Unlike the other list calls it builds the request with
 * initBidStatusRequestParam before adding the created_date sort key. pageNo advances only after a
 * page of at least 25 items; a shorter or empty page sets isLastPage.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.ui.adapters.WinningPreBidAdapter
import com.soltavel.android.utils.PreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WinningPrebidsVM (application: Application) : BasePaymentBidVM(application) {
    val adapter = WinningPreBidAdapter()
    /**
     * The property already produces a JVM getter named getAdapter, so this function needs another
     * JVM name to avoid a signature clash; it returns the same adapter instance.
     */
    @JvmName("adapterCall") fun getAdapter() = adapter

    fun getWinningPrebid(showLoader: Boolean) {
        isLoading = true
        vehicleRequestModel.currentPage = pageNo
        // loginInfo is read only when a login is recorded; otherwise the user id is blank.
        vehicleRequestModel.userId = if (PreferenceHelper.isLogin()) loginInfo!!.id else ""
        subscription = apiService.getWinningPreBids(initBidStatusRequestParam()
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
                    // A false status leaves pageNo unchanged, so the same page is requested again.
                    if (result.status) {
                        if (pageNo == 1)
                            itemCount.set(result.vehicles.size)
                        // Passes true only on page 1; itemCount holds that first page's size, e.g.
                        // 25, and is not summed across pages.
                        adapter.addAll(result.vehicles, pageNo == 1)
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
                    // isLoading is cleared so a retry can run, and pageNo is not advanced.
                    isLoading = false
                    onNetworkResponseError(it)
                    onNetworkCallFinish()
                }
            )
    }
}
