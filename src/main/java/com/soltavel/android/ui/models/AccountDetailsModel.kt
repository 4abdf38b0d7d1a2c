/*
 * Holds one deposit or fund entry that Gson fills from JSON, binding each property to its
 * snake_case key.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the response stay empty or zero.
 */
data class AccountDetailsModel(
    @SerializedName("_id")
    var _id: String = "",
    @SerializedName("deposit_no")
    var depositNo: String = "",
    @SerializedName("deposit_type")
    var depositType: Int = 0,
    @SerializedName("payment_amount")
    var paymentAmount: Int = 0,
    @SerializedName("posted_by")
    var postedBy: String = "",
    @SerializedName("posted_date")
    var postedDate: String = "",
    @SerializedName("payment_type")
    var paymentType: String = "",
    @SerializedName("age")
    var age: String = ""
) {
}
