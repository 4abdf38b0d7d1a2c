/*
 * Wraps a wishlist response holding a list of vehicles and a counter, which default to an empty
 * list and zero.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel
import java.util.ArrayList

data class WishListModel(
    @SerializedName("wishlist")
    val wishlist: ArrayList<VehicleModel> = arrayListOf(),
    @SerializedName("counter")
    val counter: Int = 0,
) : BaseModel()
