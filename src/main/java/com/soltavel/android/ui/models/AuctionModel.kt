/*
 * Holds one auction record that Gson maps from JSON and can print back as JSON. Every field
 * defaults to an empty string, zero or an empty list, so a key missing from the JSON leaves a
 * usable value.
 */
package com.soltavel.android.ui.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can call.
 * The key auction_actual_date fills title, and flags such as is_live and is_paused arrive as Int.
 */
data class AuctionModel(
    @SerializedName("_id")
    var id: String = "",

    @SerializedName("order")
    var order: String = "",

    @SerializedName("auction_actual_date")
    var title: String = "",

    @SerializedName("location_id")
    var locationId: String = "",

    @SerializedName("totalvehicles")
    var totalVehicles: String = "",

    @SerializedName("vehicle_id")
    var vehicleId: String = "",

    @SerializedName("is_live")
    var isLive: Int = 0,

    @SerializedName("actual_live")
    var actualLive: Int = 0,

    @SerializedName("auction_time")
    var auctionTime: String = "",

    @SerializedName("auction_date")
    var auctionDate: String = "",

    @SerializedName("new_index")
    var newIndex: Int = 0,

    @SerializedName("is_paused")
    var isPaused: Int = 0,

    @SerializedName("pause_message")
    var pauseMessage: String = "",

    @SerializedName("location_url")
    var locationUrl: String = "",

    @SerializedName("location_latitude")
    var locationLatitude: String = "",

    @SerializedName("location_longitude")
    var locationLongitude: String = "",

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("approval_status")
    var approvalStatus: Int = 0,

    @SerializedName("vehicle_bids")
    var vehicleBids: ArrayList<VehicleBids> = ArrayList()
) {
    /**
     * Builds a new Gson each call, so the output uses the JSON keys (for example _id, not id) and
     * includes the nested vehicleBids list.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
