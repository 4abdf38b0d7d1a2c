/*
 * Holds the paging state for a general vehicle list and a master list fetched from
 * shippingService. getVehicleList sends vehicleRequestModel as the request body and hands each
 * page's vehicles to the caller's APICallback rather than to vehicleAdapter. It advances pageNo
 * only after a page of at least 25 items. Both calls share the subscription field and the start
 * and finish hooks of BaseViewModel.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import androidx.databinding.ObservableField

import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.adapters.VehicleAdapter
import com.soltavel.android.ui.models.MasterItemModel
import com.soltavel.android.ui.models.VehicleRequestModel
import com.soltavel.android.utils.PreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VehiclesVM(application: Application) : BaseViewModel(application) {
    /**
     * Set once a short or empty page arrives, and nothing in this class resets it.
     */
    var isLastPage: Boolean = false
    /**
     * True from the start of getVehicleList until its response or error.
     */
    var isLoading: Boolean = false
    val vehicleAdapter = VehicleAdapter()
    var vehicleRequestModel = VehicleRequestModel()
    /**
     * Stays empty until loadMasterList succeeds, and is then replaced as a whole by the server's
     * list.
     */
    var masterList = ArrayList<MasterItemModel>()
    /**
     * Page to request next, starting at 1.
     */
    var pageNo = 1
    /**
     * Holds the size of the first page only, not a running total.
     */
    var itemCount = ObservableField(0)

    fun getVehicleList(apiCallback: APICallback, showLoader: Boolean) {
        isLoading = true
        vehicleRequestModel.currentPage = pageNo
        // loginInfo is read only when a login is recorded; otherwise the user id is blank.
        vehicleRequestModel.userId = if (PreferenceHelper.isLogin()) loginInfo!!.id else ""
        subscription = apiService.getVehicleList(vehicleRequestModel)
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
                    // A false status changes no paging state, so the same page is requested again
                    // next time.
                    if (result.status) {
                        if (pageNo == 1)
                            itemCount.set(result.vehicles.size)
                        // The vehicles go to the callback before the paging check, so an empty
                        // list is delivered too.
                        apiCallback.onSuccess(result.vehicles,"app-get-vehicle-lists")
                        // For example, 25 items advance pageNo from 1 to 2, while 24 items set
                        // isLastPage.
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
                    isLoading = false
                    onNetworkResponseError(it)
                    onNetworkCallFinish()
                }
            )
    }

    /**
     * On error masterList keeps its previous contents.
     */
    fun loadMasterList() {
        subscription = shippingService.getMasterList()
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
                    masterList = result.masterlist
                },
                {
                    onNetworkResponseError(it)
                }
            )
    }
}
