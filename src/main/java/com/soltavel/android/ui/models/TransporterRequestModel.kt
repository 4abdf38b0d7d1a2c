/*
 * Carries a user id, a token and vehicle ids under snake_case JSON keys.
 */
package com.soltavel.android.ui.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class TransporterRequestModel(
    @SerializedName("user_id")
    var userId: String = "",
    @SerializedName("token")
    var token: String = "",
    @SerializedName("vehicle_ids")
    var vehicleIds: ArrayList<String> = ArrayList()
) {
    /**
     * Returns this object as Gson JSON instead of the default data-class text.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
