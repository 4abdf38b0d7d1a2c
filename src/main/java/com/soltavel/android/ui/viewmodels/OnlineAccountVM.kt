/*
 * Pages through the account's online payments sorted by posted_date and adds each page to adapter,
 * tracking paging with pageNo, isLastPage and itemCount inherited from BasePaymentBidVM.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.ui.adapters.AccountTransactionAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OnlineAccountVM(application: Application): BasePaymentBidVM(application) {
    val adapter = AccountTransactionAdapter()

    /**
     * showLoader only reaches onNetworkCallStart; setLoading(true) runs either way, and both the
     * success and error paths reset it.
     */
    fun getOnlinePayments(showLoader: Boolean = true) {
        val jsonObject = initRequestParam()
        jsonObject.addProperty("sortby", "posted_date")
        setLoading(true)
        setSubscription(apiService.getOnlinePayments(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart(showLoader) }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe({ t ->
                setLoading(false)
                if (t.status) {
                    if (pageNo==1)
                        itemCount.set(t.funds.size)
                    // Page 1 passes true and sets itemCount to that page's size; later pages pass
                    // false.
                    adapter.addAll(t.funds, pageNo==1)
                    if (!CollectionUtils.isEmpty(t!!.funds)) {
                        // a full page of 25 means more pages may follow
                        if (t.funds.size >= 25)
                            // For example, 25 funds on page 1 moves pageNo to 2, while 10 or none
                            // sets isLastPage; a false status leaves both unchanged.
                            pageNo += 1
                        else
                            isLastPage = true
                    } else {
                        isLastPage = true
                    }
                }
            },
                { throwable -> setLoading(false); onNetworkResponseError(throwable); onNetworkCallFinish() } ))
    }
}
