/*
 * Groups notification kind names as compile-time string constants in a companion object, read as
 * NotificationType.AUCTION_START without creating an instance.
 */
package com.soltavel.android.utils

class NotificationType {
    companion object {
        const val PERSONALIZED_NOTIFICATION = "personalized_notification"
        const val NEW_BUYNOW_CAR = "new_buynow_car"
        const val WON_BUYNOW_CAR = "won_buynow_car"
        const val AUCTION_START = "auction_start"
        const val AUCTION_ADD = "auction_add"
        const val NEW_FUTURE_CAR = "new_future_car"
        const val WON_FUTURE_CAR = "won_future_car"
    }
}
