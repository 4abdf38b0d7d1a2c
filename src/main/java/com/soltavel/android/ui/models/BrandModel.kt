/*
 * One brand read by Gson from JSON. A missing key leaves an empty string or zero.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

data class BrandModel(

    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("id")
    val id: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("logo")
    val logo: String = ""
)
