/*
 * Loads, clears, marks and deletes notifications through apiService and feeds the fetched list
 * into notificationAdapter, with its size published in itemCount. Most calls pick one of two
 * endpoints: the logged-in one keyed by loginInfo id and token, or a guest one keyed by the stored
 * device UUID or the notification id alone. Each request runs on the io scheduler, is delivered on
 * the main thread and is passed to setSubscription, with onNetworkCallStart and
 * onNetworkCallFinish around it. Every change that returns status true reloads through
 * getNotificationList, so the adapter shows the server's list instead of a local edit.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import androidx.databinding.ObservableField
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.ui.adapters.NotificationAdapter
import com.soltavel.android.utils.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationsVM(application: Application): BaseViewModel(application) {
    val notificationAdapter = NotificationAdapter()
    /**
     * Size of the last fetched result; it is set even when the response status is false.
     */
    var itemCount: ObservableField<Int> = ObservableField(0)

    /**
     * Nothing in the adapter changes until a response arrives; when isLogin is true, loginInfo
     * must be non-null or the !! throws before any request is made.
     */
    fun getNotificationList() {
        if(PreferenceHelper.isLogin()) {
            setSubscription(apiService.getNotificationList(loginInfo!!.id, loginInfo!!.token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    // Set before the status check, so a failed response carrying 3 items still
                    // reports 3 while the adapter keeps its previous contents.
                    itemCount.set(it.result.size)
                    if (it.status)
                        // Passes true, the same flag that OnlineAccountVM gives addAll only for
                        // its first page.
                        notificationAdapter.addAll(it.result, true)
                },
                    { throwable -> onNetworkResponseError(throwable); onNetworkCallFinish() }
                ))
        } else {
            // Guest path, keyed only by PreferenceHelper.deviceUuid, which must be set or the !!
            // throws.
            setSubscription(apiService.notificationListWithoutLogin(PreferenceHelper.deviceUuid!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    itemCount.set(it.result.size)
                    if (it.status)
                        notificationAdapter.addAll(it.result, true)
                },
                    { throwable -> onNetworkResponseError(throwable); onNetworkCallFinish() }
                ))
        }
    }

    /**
     * On status true it reloads, so itemCount then reports whatever the server still holds for
     * this user or device.
     */
    fun clearAllNotification() {
        if(PreferenceHelper.isLogin()) {
            setSubscription(apiService.clearAllNotification(loginInfo!!.id, loginInfo!!.token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    if (it.status)
                        getNotificationList()
                },
                    { throwable -> onNetworkResponseError(throwable); onNetworkCallFinish() }
                ))
        } else {
            setSubscription(apiService.clearNotificationWithoutLogin(PreferenceHelper.deviceUuid!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    if (it.status)
                        getNotificationList()
                },
                    { throwable -> onNetworkResponseError(throwable); onNetworkCallFinish() }
                ))
        }
    }

    /**
     * Sends the id with the fixed value "1" on one endpoint whether or not the user is logged in,
     * then reloads on status true.
     */
    fun updateNotificationStatus(notificationId: String) {
        setSubscription(apiService.updateNotificationStatus(notificationId, "1")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                if (it.status)
                    getNotificationList()
            },
                { throwable -> onNetworkResponseError(throwable); onNetworkCallFinish() }
            ))
    }

    /**
     * The logged-in call also sends id and token; the guest call sends only notificationId, with
     * no device UUID.
     */
    fun deleteNotification(notificationId: String) {
        if(PreferenceHelper.isLogin()) {
            setSubscription(apiService.deleteNotification(loginInfo!!.id, loginInfo!!.token, notificationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    if (it.status)
                        getNotificationList()
                },
                    { throwable -> onNetworkResponseError(throwable); onNetworkCallFinish() }
                ))
        } else {
            setSubscription(apiService.deleteNotificationWithoutLogin(notificationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    if (it.status)
                        getNotificationList()
                },
                    { throwable -> onNetworkResponseError(throwable); onNetworkCallFinish() }
                ))
        }
    }
}
