/*
 * Holds the paging, sorting and filter parameters of a vehicle listing request, mapped by Gson to
 * the lowercase or snake-case keys named in each SerializedName annotation. Defaults ask for page
 * 1 of 25 entries of type "all", sorted by "_id", with every text filter empty. All fields are
 * mutable, so one instance can be adjusted in place before it is serialized.
 */
package com.soltavel.android.ui.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class VehicleRequestModel(
    @SerializedName("user_id")
    var userId: String = "",

    @SerializedName("type")
    var type: String = "all",

    @SerializedName("currentpage")
    var currentPage: Int = 1,
    @SerializedName("perpage")
    var perPage: Int = 25,

    @SerializedName("sortby")
    var sortBy: String = "_id",
    @SerializedName("sorttype")
    var sortType: Boolean = true,

    @SerializedName("search")
    var search: String = "",
    @SerializedName("age")
    var age: String = "",
    @SerializedName("make")
    var make: String = "",
    @SerializedName("model")
    var model: String = "",
    @SerializedName("year_from")
    var yearFrom: String = "",
    @SerializedName("year_to")
    var yearTo: String = "",
    @SerializedName("vehicle_type")
    var vehicleType: String = "",
    @SerializedName("damage_type")
    var damageType: String = "",
    @SerializedName("odometer")
    var odometer: String = "",
    @SerializedName("color")
    var color: String = "",
    @SerializedName("auctionid")
    var auctionId: String = "",
    @SerializedName("status")
    var status: String = ""
) {
    /**
     * Returns the Gson JSON of this object in place of the data class's default field listing, so
     * logging or string interpolation shows the request in that JSON form.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
