/*
 * Holds vehicles from the JSON key "vehicle_list" and a separate "count" value that is stored
 * apart from the list size.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class VehicleListModel(
    @SerializedName("vehicle_list")
    val vehicles: ArrayList<VehicleModel> = ArrayList(),
    @SerializedName("count")
    val count: Int = 0
) : BaseModel()
