/*
 * Carries the invoice_link string parsed from a response, empty when the key is absent.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class InvoiceModel(
    @SerializedName("invoice_link")
    val invoice_link: String = "",
) : BaseModel()
