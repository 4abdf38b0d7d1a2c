/*
 * Gson fills this with VehicleModel entries from either "payments" or "transactions", plus a
 * count, both starting empty or zero.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class PaymentStatusModel(
    @SerializedName(value = "payments", alternate = ["transactions"])
    val payments: ArrayList<VehicleModel> = arrayListOf(),
    @SerializedName("count")
    val count: Int = 0
) : BaseModel()
