/*
 * Holds the status, message, tokenValid flag and url that Gson maps from JSON responses by their
 * serialized names; tokenValid defaults to 1.
 */
package com.soltavel.android.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseModel(
    @Expose
    @SerializedName("status")
    var status: Boolean = false,
    @Expose
    @SerializedName("message")
    var message: String = "",
    @Expose
    @SerializedName("token_valid")
    var tokenValid: Int = 1,
    @Expose
    @SerializedName("url")
    var url: String = ""
)
