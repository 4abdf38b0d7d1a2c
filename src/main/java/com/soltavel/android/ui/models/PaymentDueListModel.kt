/*
 * Gson fills this list of PaymentDue records from either a "payments" or a "vehicles" key,
 * alongside a count.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class PaymentDueListModel(
    @SerializedName(value = "payments",alternate = ["vehicles"])
    val payments: ArrayList<PaymentDue> = arrayListOf(),
    @SerializedName("count")
    val count: Int = 0
) : BaseModel()
