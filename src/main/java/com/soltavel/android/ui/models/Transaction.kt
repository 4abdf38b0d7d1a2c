package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

/**
 * Data class Representing a transaction detail
 */
data class Transaction(
    @SerializedName("_id")
    var _id: String = "",
    @SerializedName("vin")
    var vin: String = "",
    @SerializedName("sell_date")
    var sellDate: String = "",
    @SerializedName("auction_no")
    var auctionNo: String = "",
    @SerializedName("transaction_id")
    var transactionId: String = "",
    @SerializedName("payment_date")
    var paymentDate: String = "",
    @SerializedName("payment_type")
    var paymentType: String = "",
    @SerializedName("particulars")
    var particulars: String = "",
    @SerializedName("payment_amount")
    var paymentAmount: Int = 0,
    @SerializedName("permalink")
    var permalink: String = "",
    @SerializedName("age")
    var age: String = ""
)
