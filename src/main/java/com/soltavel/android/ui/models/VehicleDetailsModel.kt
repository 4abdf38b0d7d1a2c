/*
 * Pairs one vehicle's details with a list of related vehicles, both typed as VehicleModel, under
 * camelCase JSON keys.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class VehicleDetailsModel(
    @SerializedName("relatedVehicles")
    val relatedVehicles: ArrayList<VehicleModel> = ArrayList(),
    @SerializedName("vehicleDetails")
    val vehicleDetails: VehicleModel = VehicleModel()
) : BaseModel()
