/*
 * Gson fills one auction from JSON, including its nested vehicles list of VehicleModel entries,
 * and totalVehicles is read from its own key rather than computed from that list.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

/**
 * Read-only vals with defaults let keys absent from the JSON yield empty values.
 */
data class LiveAuctionModel(
    @SerializedName("_id")
    val _id: String = "",
    @SerializedName("auction_date")
    val auctionDate: String = "",
    @SerializedName("auction_time")
    val auctionTime: String = "",
    @SerializedName("auction_type")
    val auctionType: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("auction_index")
    val auctionIndex: String = "",
    @SerializedName("total_vehicles")
    val totalVehicles: Int = 0,
    @SerializedName("emirates")
    val emirates: String = "",
    @SerializedName("location")
    val location: String = "",
    @SerializedName("vehicles")
    val vehicles: ArrayList<VehicleModel> = arrayListOf()
)
