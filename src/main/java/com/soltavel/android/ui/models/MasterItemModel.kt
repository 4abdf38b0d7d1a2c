/*
 * Describes one entry of the master list, with its opening debit and credit, status, parent id,
 * code and two titles.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can build it through the generated no-argument
 * constructor; keys absent from the JSON keep zero or empty values.
 */
data class MasterItemModel(
    @SerializedName("opening_debit") var openingDebit: Int = 0,
    @SerializedName("opening_credit") var openingCredit: Int = 0,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("_id") var id: String = "",
    @SerializedName("parent_id") var parentId: String = "",
    @SerializedName("code") var code: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("title_ar") var titleAr: String = "",
    @SerializedName("__v") var v: Int = 0
)
