/*
 * Loads the logged-in user's wishlist page by page and hands each page to the caller's
 * APICallback. Each request sends the user id, the token, a page size of 25 and pageNo. A full
 * page advances pageNo, while a short or empty page sets isLastPage. isLoading stays true from the
 * start of a request until its response or error arrives, and itemCount holds the size of the
 * first page only.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import androidx.databinding.ObservableField

import com.google.android.gms.common.util.CollectionUtils
import com.google.gson.JsonObject
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.adapters.VehicleAdapter
import com.soltavel.android.utils.PreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyWishlistVM(app: Application) : BaseViewModel(app) {

    var isLastPage = false
    var isLoading = false
    val vehicleAdapter = VehicleAdapter()

    var pageNo = 1
    var itemCount = ObservableField(0)

    fun getWishListVehicle(apiCallback: APICallback) {
        // Without a login nothing is sent and the callback is never called; loginInfo is
        // dereferenced with !! below, so it must be set whenever isLogin is true.
        if (PreferenceHelper.isLogin) {
            isLoading = true


            val params = JsonObject()
            params.addProperty("user_id", loginInfo!!.id)
            params.addProperty("token", loginInfo!!.token)
            params.addProperty("perpage", 25)
            params.addProperty("currentpage", pageNo)

            setSubscription(apiService.getWishlistVehicle(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        onNetworkCallStart()
                    }
                    .doOnTerminate {
                        onNetworkCallFinish()
                    }
                    .subscribe({
                        isLoading = false
                        if (it.status) {

                            // Only the first page sets itemCount: 12 vehicles on page 1 gives 12,
                            // and later pages leave it unchanged.
                            if (pageNo == 1) {
                                itemCount.set(it.wishlist.size)
                            }

                            apiCallback.onSuccess(it.wishlist, "app-user-wishlisted-vehicles")

                            // checking if list is last
                            if (!CollectionUtils.isEmpty(it.wishlist)) {
                                // A page of 25 means more may follow, so pageNo goes from 1 to 2;
                                // a page of 10 ends paging.
                                if (it.wishlist.size >= 25) {
                                    pageNo++
                                } else {
                                    isLastPage = true
                                }
                            } else {
                                isLastPage = true
                            }
                        }
                    }, {
                        isLoading = false
                        onNetworkResponseError(it)
                        onNetworkCallFinish()
                    }))
        }
    }
}
