/*
 * Holds wish-list ids as strings under the JSON key "data", empty by default.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class UserWishListIdsModel(
    @SerializedName("data")
    val data: ArrayList<String> = ArrayList()
): BaseModel()
