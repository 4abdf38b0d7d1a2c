/*
 * Wraps a Gson-parsed batch of Invoice entries in payments, with count read from its own JSON key.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class InvoiceListModel(
    @SerializedName("payments")
    val payments: ArrayList<Invoice> = arrayListOf(),
    @SerializedName("count")
    val count: Int = 0,
) : BaseModel()
