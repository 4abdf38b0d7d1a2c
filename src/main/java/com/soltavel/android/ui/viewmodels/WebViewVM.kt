/*
 * Fetches one CMS page by name through apiService and hands its first entry to an APICallback,
 * with the request run on the io scheduler and the result observed on the main thread.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.interfaces.APICallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WebViewVM(application: Application) : BaseViewModel(application) {

    fun getCmsPage(pageName:String ,apiCallback: APICallback) {
        subscription = apiService.getCmsPage(pageName)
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
                    if (result.status) {
                        // Only the first cms entry is passed on. An empty list makes the index
                        // throw, which the lambda subscriber routes to the error handler below. A
                        // false status reaches no callback.
                        apiCallback.onSuccess(result.cms[0],"get-cms-page/")
                    }
                },
                {
                    // The callback is not invoked on error.
                    onNetworkResponseError(it)
                }
            )
    }
}
