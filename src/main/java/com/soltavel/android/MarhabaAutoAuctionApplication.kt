/*
 * Application subclass that keeps a dashboard model for the whole process and starts
 * KommunicateService when the app launches.
 */
package com.soltavel.android

import com.soltavel.android.network.KommunicateService
import com.soltavel.android.ui.models.DashboardModel

class MarhabaAutoAuctionApplication : MyApplication() {
    var dashboardDetails: DashboardModel? = null

    override fun onCreate() {
        super.onCreate()

        // Any exception from init is swallowed, so the app still starts.
        try {
            KommunicateService.init(applicationContext)
        } catch (ignored: Exception) {
        }

    }

    companion object {
        var instance: MarhabaAutoAuctionApplication? = null
            private set
    }
}
