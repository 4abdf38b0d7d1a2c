/*
 * Holds fixed strings for status names, vehicle listing groups, purchase actions, date ranges and
 * identity document types. These are compared or displayed exactly as written.
 */
package com.soltavel.android.utils

class Constant {
    companion object {
        /**
         * The leading space in ALL_STATUS, APPROVED, REJECTED and NEW_REQUEST is part of each
         * value, so any match must include it, while PENDING and the other statuses have none.
         */
        const val ALL_STATUS = " All Status"
        const val APPROVED = " Approved"
        const val PENDING = "Pending"
        const val REJECTED = " Rejected"
        const val LISTED_READY = "Listed-Ready"
        const val SOLD_UNPAID = "Sold-Unpaid"
        const val SOLD_ON_APPROVAL = "Sold on Approval"

        const val NEW_REQUEST = " New-Request"

        const val ALL_VEHICLES = "All Vehicles"
        const val FUTURE_VEHICLES = "Future Vehicles"
        const val AUCTION_VEHICLES = "Auction Vehicles"
        const val BUY_NOW_VEHICLES = "Buy Now Vehicles"

        const val NORMAL = "normal"

        const val BOOK_NOW = "book_now"
        const val BID_NOW = "bid_now"
        const val BUY_NOW = "buy_now"
        const val BID_BUY_NOW = "bid_buy_now"

        const val LAST_30_DAYS = "Last 30 days"
        const val LAST_60_DAYS = "Last 60 days"
        const val LAST_90_DAYS = "Last 90 days"

        /**
         * These two hold short numeric strings, while MORE_THAN_180_DAYS_LABEL and
         * DAYS_90_TO_180_DAYS hold the matching display text.
         */
        const val MORE_THEN_180_DAYS = "181"
        const val DAYS_90_TO_180 = "180"
        const val MORE_THAN_180_DAYS_LABEL = "More than 180 days"
        const val DAYS_90_TO_180_DAYS = "90 days to 180 days"

        const val EMIRATES_ID = "Emirates ID"
        const val PASSPORT = "Passport"
        const val NATIONAL_ID_NUMBER = "National ID Number"
        const val DRIVING_LICENSE = "Driving License"
    }
}
