/*
 * Pages through the account's deposit payments and adds each page to an AccountTransactionAdapter.
 * The paging state (pageNo, lastPage, loading and itemCount) comes from BasePaymentBidVM and
 * carries over between calls. Each full page advances pageNo for the next call.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import com.google.android.gms.common.util.CollectionUtils
import com.google.gson.JsonObject
import com.soltavel.android.ui.adapters.AccountTransactionAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DepositAccountVM(application: Application) : BasePaymentBidVM(application) {

    val adapter = AccountTransactionAdapter()

    /**
     * Fetches the page in pageNo. loading is set before the call and cleared when the response or
     * an error arrives.
     */
    fun getDepositPayments(showLoader: Boolean = true) {
        val jsonObject = initRequestParam()
        jsonObject.addProperty("sortby", "posted_date")
        loading = true

        subscription = apiService.getDepositPayments(jsonObject)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart(showLoader) }.doOnTerminate { onNetworkCallFinish() }.subscribe({ isSuccess ->
                loading = false
                // A false status clears loading but leaves pageNo and lastPage unchanged and
                // reports nothing.
                if (isSuccess.status) {
                    // itemCount holds the size of the first page only, not a running total across
                    // pages.
                    if (pageNo == 1) {
                        itemCount.set(isSuccess.deposit.size)
                    }
                    adapter.addAll(isSuccess.deposit, pageNo == 1)
                    if (!CollectionUtils.isEmpty(isSuccess.deposit)) {
                        // a full page of 25 means more pages may follow
                        if (isSuccess.deposit.size >= 25) {
                            // For example, 25 items on page 1 moves pageNo to 2, while 10 items
                            // keeps pageNo at 1 and sets lastPage.
                            pageNo += 1
                        } else {
                            lastPage = true
                        }
                    } else {
                        // CollectionUtils.isEmpty also treats a null list as empty, so a missing
                        // deposit list ends paging too.
                        lastPage = true
                    }
                }
            }, { throwable ->
                loading = false
                onNetworkResponseError(throwable)
                onNetworkCallFinish()
            })

    }
}
