/*
 * Gson-mapped vehicles list and count on top of BaseModel, defaulting to an empty list and zero.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class BidStatusModel(
    @SerializedName("vehicles")
    val vehicles: ArrayList<VehicleModel> = ArrayList(),

    @SerializedName("count")
    val count: Int = 0
) : BaseModel()
