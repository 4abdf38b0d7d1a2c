/*
 * Carries one notification's id, title, message, read status, type value, content id and creation
 * date, mapped by Gson from snake_case keys.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

/**
 * createdDate is kept as the raw string from the response, and readStatus is a plain Int that
 * defaults to 0.
 */
data class NotificationDetails(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("read_status") val readStatus: Int = 0,
    @SerializedName("type_value") val typeValue: String = "",
    @SerializedName("content_id") val contentId: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("created_date") val createdDate: String = ""
)
