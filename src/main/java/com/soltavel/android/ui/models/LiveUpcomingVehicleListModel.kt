/*
 * Gson maps a response's auction_vehicles array and its count onto this BaseModel subclass.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

import java.util.ArrayList

data class LiveUpcomingVehicleListModel(
    @SerializedName("auction_vehicles") val vehicles: ArrayList<VehicleModel> = ArrayList(),
    @SerializedName("count") val count: Int = 0
) : BaseModel()
