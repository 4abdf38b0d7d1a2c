/*
 * Wraps the locations array of a response in a BaseModel subclass for Gson to fill.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

import java.util.ArrayList

data class LocationListModel(
    @SerializedName("locations") val locations: ArrayList<LocationModel> = ArrayList()
) : BaseModel()
