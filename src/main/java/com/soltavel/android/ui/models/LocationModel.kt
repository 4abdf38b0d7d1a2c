/*
 * Holds one location's auction name, manager names, warehouse phone and its description and
 * description_ar texts, as read by Gson.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so absent keys read as empty text.
 */
data class LocationModel(
    @SerializedName("auction_name") val auctionName: String = "",
    @SerializedName("general_manager") val generalManager: String = "",
    @SerializedName("regional_manager") val regionalManager: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("description_ar") val descriptionAr: String = "",
    @SerializedName("warehouse_phone") val warehousePhone: String = ""
)
