/*
 * Base for paged payment and bid lists. Subclasses track their position with pageNo and isLastPage
 * and mark a request in flight with isLoading. They build request bodies from the filters in
 * vehicleRequestModel plus the logged-in user's id and token. The paging flags are reachable a
 * second time through delegated properties and a setter with different JVM names. Invoice download
 * is shared here and opens the returned link as a PDF.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context

import androidx.databinding.ObservableField

import com.google.gson.JsonObject
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.extensions.openPDF
import com.soltavel.android.ui.models.VehicleRequestModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class BasePaymentBidVM(application: Application): BaseViewModel(application) {

    var isLastPage = false
    var isLoading = false
    /**
     * Delegates to isLastPage itself, so writing lastPage changes the same flag; loading does the
     * same for isLoading.
     */
    @set:JvmName("lastPageSet") var lastPage by ::isLastPage
    @set:JvmName("loadingSet") var loading by ::isLoading
    @JvmName("loadingCall") fun setLoading(loading: Boolean) { isLoading = loading }
    var vehicleRequestModel: VehicleRequestModel = VehicleRequestModel()
    var pageNo = 1
    /**
     * Holds the size of the first page only, because subclasses set it only while pageNo is 1.
     */
    var itemCount = ObservableField(0);

    init {
        itemCount.set(0)
    }

    fun initRequestParam() : JsonObject {
        val jsonObject = initBidStatusRequestParam()
        jsonObject.addProperty("customer_id",loginInfo!!.customerId)
        return jsonObject
    }

    /**
     * The page sent is pageNo, not vehicleRequestModel.currentPage. Every login field uses !!, so
     * calling this before loginInfo is set throws.
     */
    fun initBidStatusRequestParam(): JsonObject {
        val jsonObject = JsonObject()

        jsonObject.addProperty("currentpage", pageNo);
        jsonObject.addProperty("perpage", vehicleRequestModel.perPage);
        jsonObject.addProperty("sorttype", vehicleRequestModel.sortType);
        jsonObject.addProperty("search", vehicleRequestModel.search);
        jsonObject.addProperty("age", vehicleRequestModel.age);
        jsonObject.addProperty("user_id", loginInfo!!.id)
        jsonObject.addProperty("token", loginInfo!!.token)

        return jsonObject;
    }


    fun downloadInvoice(context: Context,vehicleId: String){
        subscription = apiService.downloadInvoice(vehicleId,loginInfo!!.id,loginInfo!!.token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish()}
            .subscribe(
                { result ->
                    context.openPDF(result.invoice_link)
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            )
    }
}
