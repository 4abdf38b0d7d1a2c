/*
 * Loads auction lists through apiService on the io scheduler, observes the results on the main
 * thread, and hands each successful list to the caller's APICallback together with a tag string.
 * The three AuctionAdapter instances are created with the view model and exposed again through
 * getters with different JVM names. The fetch methods never fill these adapters; only the callback
 * receives the data. Each fetch replaces the shared subscription field, and errors go to
 * onNetworkResponseError without the callback being called.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.adapters.AuctionAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuctionsVM(application: Application): BaseViewModel(application) {

    val liveAuctionAdapter  = AuctionAdapter()
    val todayAuctionAdapter = AuctionAdapter()
    val upcomingAuctionAdapter =AuctionAdapter()
    @JvmName("liveAdapter") fun getLiveAuctionAdapter() = liveAuctionAdapter
    @JvmName("todayAdapter") fun getTodayAuctionAdapter() = todayAuctionAdapter
    @JvmName("upcomingAdapter") fun getUpcomingAuctionAdapter() = upcomingAuctionAdapter

    /**
     * Fetches through getLiveAuctionList but reports the result under the today-auction-list tag,
     * so a callback that branches on that tag receives the live-list data.
     */
    fun getTodayAuctionList(apiCallback: APICallback) {
        subscription = apiService.getLiveAuctionList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    apiCallback.onSuccess(result.auctionList,"today-auction-list/en")
                },
                { error ->
                    onNetworkResponseError(error)
                }
            )
    }

    fun getUpcomingAuctionList(apiCallback: APICallback) {
        subscription = apiService.getUpcomingAuctionList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    apiCallback.onSuccess(result.auctionList,"front-upcoming-auction-list/en")
                },
                { error ->
                    onNetworkResponseError(error)
                }
            )
    }

}
