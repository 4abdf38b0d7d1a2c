/*
 * Sends two separate requests: one registers the device push token and the other checks the app
 * version. Each success is passed to the caller's APICallback together with a tag string for the
 * endpoint. Both requests do their network work on an IO thread and deliver results on the main
 * thread, with the loading hooks called around the call. When the status is false, isTokenValid is
 * set to 0 before the server message is reported.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.utils.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeVM(application: Application) : BaseViewModel(application) {

    /**
     * Precondition: loginInfo and both stored device values must be non-null, because the !!
     * operators throw before any request is built.
     */
    fun updateDeviceToken(apiCallback: APICallback) {
        setSubscription(apiService.updateDeviceToken(
                loginInfo!!.id,
                loginInfo!!.token,
                PreferenceHelper.deviceToken!!,
                PreferenceHelper.deviceUuid!!
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    if (it.status) {
                        apiCallback.onSuccess(it, "update-device-token")
                    } else {
                        isTokenValid = 0
                        onStatusFailed(it.message)
                    }
                }, {
                    onNetworkResponseError(it)
                    onNetworkCallFinish()
                }))
    }

    fun checkAppVersion(apiCallback: APICallback){
        setSubscription(apiService.checkAppVersion()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                if (it.status) {
                    // Only the appVersion part of the response reaches the callback, whereas
                    // updateDeviceToken passes the whole response.
                    apiCallback.onSuccess(it.appVersion, "app-version-info/1")
                } else {
                    isTokenValid = 0
                    onStatusFailed(it.message)
                }
            }, {
                onNetworkResponseError(it)
                onNetworkCallFinish()
            }))
    }
}
