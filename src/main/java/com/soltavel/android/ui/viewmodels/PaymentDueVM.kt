/*
 * Loads the user's payment-due list page by page into one adapter, exports it as a spreadsheet
 * download, and sends transporter requests or balance payments for its rows. Paging state (pageNo,
 * isLastPage, itemCount) and the base request body come from BasePaymentBidVM. getPaymentDue moves
 * that paging state forward after each response. Both action methods reset it to page 1 and call
 * getPaymentDue again, so the list reloads from the start after a change. Each call runs its
 * request on the io scheduler, handles the result on the main thread and hands its disposable to
 * setSubscription.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context
import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.extensions.downloadFile
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.adapters.PaymentDueAdapter
import com.soltavel.android.ui.models.PaymentDue
import com.soltavel.android.ui.models.TransporterRequestModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaymentDueVM(application: Application) : BasePaymentBidVM(application) {
    /**
     * Holds every page loaded so far; selectedList and pendingList are read from its items.
     */
    val adapter: PaymentDueAdapter = PaymentDueAdapter()

    /**
     * Requests the next page, sorted by booked date; showLoader is passed to onNetworkCallStart.
     */
    fun getPaymentDue(showLoader: Boolean = true, apiCallback: APICallback) {
        val jsonObject = initRequestParam().apply {
            addProperty("sortby", "booked_date")
        }
        setLoading(true)
        apiService.getPaymentDue(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart(showLoader) }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    setLoading(false)
                    // When status is false, nothing changes: the adapter, pageNo and isLastPage
                    // stay as they were.
                    if (result.status) {
                        // itemCount is set only from the first page, so it is the size of page 1
                        // and not a running total.
                        if (pageNo == 1) itemCount.set(result.payments.size)
                        // The second argument is true only for page 1, which separates a fresh
                        // load from an appended page.
                        adapter.addAll(result.payments, pageNo == 1)
                        apiCallback.onSuccess(result, "app-user-unpaid-invoices")
                        // A full page (25 items) means more pages may follow
                        if (!CollectionUtils.isEmpty(result.payments)) {
                            // Example: a page of 25 moves pageNo from 1 to 2, while a page of 10
                            // leaves pageNo at 1 and marks the end.
                            if (result.payments.size >= 25) pageNo++
                            else isLastPage = true
                        } else {
                            // An empty page also ends paging.
                            isLastPage = true
                        }
                    }
                },
                { error ->
                    setLoading(false)
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            ).also { setSubscription(it) }
    }

    fun exportExcel(context: Context) {
        // Takes the search and age filters from vehicleRequestModel. The !! calls throw if no user
        // is logged in.
        apiService.paymentDueExcel("auction_date", true, vehicleRequestModel.search, vehicleRequestModel.age, loginInfo!!.id, loginInfo!!.customerId, loginInfo!!.token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    if (result.status)
                        // Only a successful status starts a download of the returned url;
                        // otherwise the result is dropped silently.
                        context.downloadFile(result.url)
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            ).also { setSubscription(it) }
    }

    /**
     * Sends a transporter request for the ids of the checked rows.
     */
    fun userTransporterRequest(apiCallback: APICallback) {
        val request = TransporterRequestModel().apply {
            // Read when the request is built, before the list is reloaded.
            vehicleIds = selectedList
            userId = loginInfo!!.id
            token = loginInfo!!.token
        }
        apiService.userTransporterRequest(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                {
                    // These two resets must come before the reload so getPaymentDue fetches page 1
                    // and replaces the stale rows.
                    pageNo = 1
                    isLastPage = false
                    getPaymentDue(apiCallback = apiCallback)
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            ).also { setSubscription(it) }
    }

    fun userPaymentFromBalance(paymentDue: PaymentDue, apiCallback: APICallback) {
        // Sends balanceDue both as a plain value and as a negated string, for example 500 becomes
        // "-500", together with the invoice's identifiers and the user's details.
        apiService.userPaymentFromBalance(loginInfo!!.id, loginInfo!!.token, paymentDue.invoiceAmount, paymentDue.balanceDue, "-${paymentDue.balanceDue}", paymentDue._id, loginInfo!!.fullName(), loginInfo!!.customerId, loginInfo!!.id_no, loginInfo!!.phoneNumber, loginInfo!!.email, paymentDue.linInvoice, paymentDue.auctionIndex, paymentDue.vin, 0)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                {
                    // Same reset-then-reload order as after a transporter request.
                    pageNo = 1
                    isLastPage = false
                    getPaymentDue(apiCallback = apiCallback)
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            ).also { setSubscription(it) }
    }

    /**
     * Ids of the adapter rows whose isSelected flag is set, in adapter order.
     */
    val selectedList: ArrayList<String>
        get() {
            val list = adapter.items.filter { it.isSelected }.map { it._id }
            return when {
                // With no matching rows, returns a new empty list.
                CollectionUtils.isEmpty(list) -> arrayListOf()
                else -> list as ArrayList<String>
            }
        }

    /**
     * Ids of the adapter rows whose transStatus is exactly "Pending"; the match is case-sensitive.
     */
    val pendingList: ArrayList<String>
        get() {
            val list = adapter.items.filter { it.transStatus == "Pending" }.map { it._id }
            return when {
                CollectionUtils.isEmpty(list) -> arrayListOf()
                else -> list as ArrayList<String>
            }
        }
}
