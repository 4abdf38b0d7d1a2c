/*
 * Loads the logged-in customer's unpaid booked-vehicle payments page by page into
 * BookedVehicleDueAdapter. It can also pay a due amount from the account balance and export the
 * due list as a downloadable spreadsheet. Paging state comes from BasePaymentBidVM. After a
 * successful payment, pageNo goes back to 1 and isLastPage to false, and the list reloads from the
 * first page.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context

import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.extensions.downloadFile
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.adapters.BookedVehicleDueAdapter
import com.soltavel.android.ui.models.PaymentDue

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BookedVehicleDueVM(application: Application):BasePaymentBidVM(application) {

    val adapter = BookedVehicleDueAdapter()

    /**
     * showLoader goes to onNetworkCallStart. isLoading is set before subscribing and stays true
     * until either callback runs.
     */
    fun getBookedVehicleDue(showLoader:Boolean =true,apiCallback: APICallback){
        val  jsonObject = initRequestParam()
        jsonObject.addProperty("sortby", "auction_date")
        isLoading = true
        subscription = apiService.getUserBookedVehiclesDue(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart(showLoader) }
            .doOnTerminate { onNetworkCallFinish()}
            .subscribe(
                { result ->
                    isLoading = false
                    if(result.status){
                        // pageNo == 1 is also passed to addAll, marking the first page of results.
                        if(pageNo == 1)
                            itemCount.set(result.payments.size)
                        adapter.addAll(result.payments,pageNo == 1)
                        // The callback runs before pageNo advances, so it still sees the page that
                        // was just loaded.
                        apiCallback.onSuccess(result, "app-user-unpaid-invoices")

                        // a full page of 25 means more pages may follow
                        if(!CollectionUtils.isEmpty(result.payments)){
                            // Example: 25 payments on page 1 move pageNo to 2. A page of 12, or an
                            // empty page, sets isLastPage and leaves pageNo unchanged. A false
                            // status changes neither.
                            if(result.payments.size >= 25)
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

    fun userPaymentFromBalance(paymentDue: PaymentDue,apiCallback: APICallback){
        // The due balance is sent twice: once as given, and once as a string prefixed with a minus
        // sign. It travels with the invoice, auction index, VIN and the customer's identity and
        // contact details.
        subscription = apiService.userPaymentFromBalance(loginInfo!!.id,loginInfo!!.token,paymentDue.invoiceAmount,paymentDue.balanceDue,"-"+paymentDue.balanceDue,paymentDue._id,loginInfo!!.fullName(),loginInfo!!.customerId,loginInfo!!.id_no,loginInfo!!.phoneNumber,loginInfo!!.email,paymentDue.linInvoice,paymentDue.auctionIndex ,paymentDue.vin,1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish()}
            .subscribe(
                { result ->
                    pageNo = 1
                    isLastPage = false
                    // The reload uses the default showLoader of true.
                    getBookedVehicleDue(apiCallback=apiCallback)
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            )
    }

    fun exportBookedDueExcel(context: Context){
        // The export uses the same auction_date sort and the model's search and age filters. It
        // downloads the returned URL only when status is true.
        subscription = apiService.vehicleDueExcel("auction_date",true,vehicleRequestModel.search,vehicleRequestModel.age,loginInfo!!.id,loginInfo!!.customerId,loginInfo!!.token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish()}
            .subscribe(
                { result ->
                    if(result.status)
                        context.downloadFile(result.url)
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            )
    }
}
