/*
 * Loads the app dashboard data and holds one adapter per dashboard section. getDashboardDetails
 * does not fill these adapters. It hands the raw JsonObject response to the APICallback, tagged
 * "app-dashboard", and does not check the response for a status field.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import com.google.gson.JsonObject
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.adapters.DashboardAuctionVehicleAdapter
import com.soltavel.android.ui.adapters.DashboardBuyNowVehicleAdapter
import com.soltavel.android.ui.adapters.DashboardFeaturedVehicleAdapter
import com.soltavel.android.ui.adapters.DashboardFutureVehicleAdapter
import com.soltavel.android.ui.adapters.DashboardPopularBrandAdapter
import com.soltavel.android.ui.adapters.DashboardUpcomingAuctionVehicleAdapter
import com.soltavel.android.ui.adapters.DashboardWishListAdapter
import com.soltavel.android.utils.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DashboardVM(application: Application) : BaseViewModel(application) {
    /**
     * The seven adapters are vals created once with the view model, so views can bind to the same
     * instances across repeated dashboard loads.
     */
    val dashboardUpcomingAuctionVehicleAdapter = DashboardUpcomingAuctionVehicleAdapter()
    val dashboardFeaturedVehicleAdapter = DashboardFeaturedVehicleAdapter()
    val dashboardAuctionVehicleAdapter = DashboardAuctionVehicleAdapter()
    val dashboardWishListAdapter = DashboardWishListAdapter()
    val dashboardFutureVehicleAdapter = DashboardFutureVehicleAdapter()
    val dashboardBuyNowVehicleAdapter = DashboardBuyNowVehicleAdapter()
    val dashboardPopularBrandAdapter = DashboardPopularBrandAdapter()

    fun getDashboardDetails(apiCallback: APICallback, showLoader: Boolean) {
        val jsonObject = JsonObject()
        // A guest sends an empty JSON body. A logged-in user also sends user_id, which needs
        // loginInfo to be non-null whenever isLogin() is true, or the !! throws.
        if (PreferenceHelper.isLogin())
            jsonObject.addProperty("user_id", loginInfo!!.id)

        // showLoader is passed to onNetworkCallStart, so the caller chooses whether a loader
        // appears. The lambda's jsonObject is the response, not the request built above.
        subscription = apiService.getDashboard(jsonObject)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart(showLoader) }.doOnTerminate { onNetworkCallFinish() }
            .subscribe({ jsonObject ->
                apiCallback.onSuccess(jsonObject, "app-dashboard")
            }, { throwable ->
                onNetworkResponseError(throwable)
            })
    }
}
