/*
 * Keeps two paged histories for the user, invoices and transactions, each filled into its own
 * adapter, and offers a spreadsheet export of each that is handed to downloadFile. Both loaders
 * read and move forward the same inherited pageNo, isLastPage and itemCount. Loading one list
 * after the other therefore continues from whatever paging state the first reached, unless that
 * state is reset. Every request runs on the io scheduler, delivers its result on the main thread
 * and registers its disposable through setSubscription.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context
import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.extensions.downloadFile
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.adapters.PaymentInvoiceAdapter
import com.soltavel.android.ui.adapters.PaymentTransactionAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaymentHistoryVM(application: Application) : BasePaymentBidVM(application) {
    /**
     * Receives only invoice pages from getUserPaymentInvoiceHistory.
     */
    val invoiceAdapter: PaymentInvoiceAdapter = PaymentInvoiceAdapter()
    /**
     * Receives only transaction pages from getUserPaymentTransactionHistory.
     */
    val transactionAdapter: PaymentTransactionAdapter = PaymentTransactionAdapter()

    /**
     * Fetches the next invoice page, sorted by auction date.
     */
    fun getUserPaymentInvoiceHistory(showLoader: Boolean = true, apiCallback: APICallback) {
        val jsonObject = initRequestParam().apply {
            addProperty("sortby", "auction_date")
            // The type filter comes from vehicleRequestModel at the moment the request is built.
            addProperty("type", vehicleRequestModel.type)
        }
        setLoading(true)
        apiService.getUserPaymentInvoiceHistory(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart(showLoader) }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    setLoading(false)
                    // With a false status the adapter and paging state stay unchanged.
                    if (result.status) {
                        // Counts the first page only. For example, a first page of 25 sets 25 even
                        // if later pages follow.
                        if (pageNo == 1) itemCount.set(result.payments.size)
                        // The flag is true only on page 1, which marks a first load apart from an
                        // appended one.
                        invoiceAdapter.addAll(result.payments, pageNo == 1)
                        apiCallback.onSuccess(result, "app-user-unpaid-invoices")
                        // A full page (25 items) means more pages may follow
                        if (!CollectionUtils.isEmpty(result.payments)) {
                            // Example: 25 invoices move pageNo from 1 to 2, while 7 invoices mark
                            // the last page without moving pageNo.
                            if (result.payments.size >= 25) pageNo++
                            else isLastPage = true
                        } else {
                            // An empty list also ends paging.
                            isLastPage = true
                        }
                    }
                },
                { error ->
                    setLoading(false)
                    // The error path resets loading but leaves pageNo unchanged, so the same page
                    // can be requested again.
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            ).also { setSubscription(it) }
    }

    /**
     * Same flow as the invoice loader, but it sorts by booked date and reads the transactions
     * field of the result.
     */
    fun getUserPaymentTransactionHistory(showLoader: Boolean = true, apiCallback: APICallback) {
        val jsonObject = initRequestParam().apply {
            addProperty("sortby", "booked_date")
            addProperty("type", vehicleRequestModel.type)
        }
        setLoading(true)
        apiService.getUserPaymentTransactionHistory(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart(showLoader) }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    setLoading(false)
                    if (result.status) {
                        // Counts the first transaction page only.
                        if (pageNo == 1) itemCount.set(result.transactions.size)
                        transactionAdapter.addAll(result.transactions, pageNo == 1)
                        apiCallback.onSuccess(result, "app-user-unpaid-invoices")
                        // A full page (25 items) means more pages may follow
                        if (!CollectionUtils.isEmpty(result.transactions)) {
                            // A full page of 25 transactions moves to the next page; any shorter
                            // page ends paging.
                            if (result.transactions.size >= 25) pageNo++
                            else isLastPage = true
                        } else {
                            // An empty transaction list ends paging.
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

    /**
     * The type defaults to 1 and is passed to the export call unchanged.
     */
    fun exportInvoiceExcel(context: Context, type: Int = 1) {
        // Sorts by auction date. The !! calls throw if loginInfo is null.
        apiService.historyInvoiceExcel("auction_date", true, vehicleRequestModel.search, vehicleRequestModel.age, loginInfo!!.id, loginInfo!!.customerId, loginInfo!!.token, type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    if (result.status)
                        // A failed status produces no download and no error callback.
                        context.downloadFile(result.url)
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            ).also { setSubscription(it) }
    }

    /**
     * Same as the invoice export, but it sorts by payment date and calls the transaction export.
     */
    fun exportTransactionExcel(context: Context, type: Int = 1) {
        // Search and age come from vehicleRequestModel, just as in the invoice export.
        apiService.historyTransactionExcel("payment_date", true, vehicleRequestModel.search, vehicleRequestModel.age, loginInfo!!.id, loginInfo!!.customerId, loginInfo!!.token, type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    if (result.status)
                        // Only a successful status downloads the returned url.
                        context.downloadFile(result.url)
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            ).also { setSubscription(it) }
    }
}
