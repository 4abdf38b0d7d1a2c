/*
 * Describes one bid: its integer amount, bidder, bid type, customer id, sold type and sold date,
 * with each kept as plain values under snake_case JSON keys.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

data class VehicleBids(
    @SerializedName("bid_amount")
    var bidAmount: Int = 0,
    @SerializedName("bid_by")
    var bidBy: String = "",
    @SerializedName("bid_type")
    var bidType: String = "",
    @SerializedName("customer_id")
    var customerId: String = "",
    @SerializedName("sold_type")
    var soldType: String = "",
    @SerializedName("sold_date")
    var soldDate: String = ""
)
