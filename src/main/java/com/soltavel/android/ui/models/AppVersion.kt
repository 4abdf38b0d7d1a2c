/*
 * Describes an app version record read from JSON, including a version number, platform, status and
 * messages in two languages.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

/**
 * Numeric fields such as updateForcefully default to 0 when absent, and message_ar and __v reuse
 * their raw JSON key names.
 */
data class AppVersion(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("platform")
    val platform: Int = 0,
    @SerializedName("update_forcefully")
    val updateForcefully: Int = 0,
    @SerializedName("created_date")
    val createdDate: String = "",
    @SerializedName("version_no")
    val versionNo: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_ar")
    val message_ar: String = "",
    @SerializedName("__v")
    val __v: Int = 0
)
