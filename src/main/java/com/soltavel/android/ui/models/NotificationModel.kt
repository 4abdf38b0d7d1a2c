/*
 * Gson fills this notification response with the entries under "result" and the unread total,
 * starting empty and zero.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class NotificationModel(
    @SerializedName("result")
    val result: ArrayList<NotificationDetails> = arrayListOf(),
    @SerializedName("totalunread")
    val totalUnread: Int = 0
) : BaseModel()
