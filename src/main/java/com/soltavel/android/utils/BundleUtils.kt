/*
 * Holds the string keys for intent extras and bundles, shared so that the sender and the receiver
 * of a value use the same key. AlertUtils, for example, passes FROM_HOME_SCREEN when it opens
 * registration.
 */
package com.soltavel.android.utils

class BundleUtils {
    companion object {
        /**
         * Its value is "buynow-vehicles", which differs from Constant.BUY_NOW_VEHICLES ("Buy Now
         * Vehicles"), so the two can't be used in place of each other.
         */
        const val BUY_NOW_VEHICLES = "buynow-vehicles"

        const val REQUEST_PARAM = "request_param"
        const val VEHICLE_ID = "vehicle_id"
        const val VEHICLE_DETAILS = "vehicle_details"
        const val VEHICLE_TYPE = "vehicle_type"
        const val AUCTION_ID = "auction_id"
        const val AUCTION_INDEX = "auction_index"
        const val AUCTION_IDS = "auction_ids"
        const val NEW_REGISTRATION = "new_registration"
        const val FROM_HOME_SCREEN = "from_home_screen"
        const val FOR_TOP_UP_DEPOSIT = "for_top_up_deposit"

        const val WEBVIEW_URL = "webview_url"
        const val WEBVIEW_TITLE = "webview_title"
        const val WEBVIEW_API_PAGE = "webview_api_page"

        const val PERMALINK = "permalink"
        const val ID = "_id"
        const val BRAND_ID = "brand_id"
        const val ODOMETER = "odometer"

        const val YEAR = "year"
        const val MODEL_TITLE = "model_title"
        const val MAKE_TITLE = "make_title"

        const val NOTIFICATION_TYPE = "NotificationType"
        const val ACTION_NEW_NOTIFICATION = "com.soltavel.notification"

        const val FROM_NOTIFICATION = "from_notification"
        const val ALL = "all"
    }
}
