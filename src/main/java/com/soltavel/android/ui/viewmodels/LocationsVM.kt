/*
 * Loads shipping locations into a LocationAdapter and publishes their count through an observable
 * field for data binding. The request runs on an IO thread, and results are handled on the main
 * thread. A response with a false status changes neither the count nor the adapter, and errors go
 * to onNetworkResponseError.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import androidx.databinding.ObservableField
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.ui.adapters.LocationAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LocationsVM(application: Application) : BaseViewModel(application) {

    val locationAdapter = LocationAdapter()

    var itemCount = ObservableField(0)

    fun getLocationList() {
        setSubscription(shippingService.getLocationList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                when {
                    it.status -> {
                        itemCount.set(it.locations.size)
                        locationAdapter.addAll(it.locations)
                    }
                }
            }, {
                onNetworkResponseError(it)
            }))
    }
}
