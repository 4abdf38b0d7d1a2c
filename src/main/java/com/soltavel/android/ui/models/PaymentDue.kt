/*
 * Gson maps one payment-due record from snake_case JSON keys onto mutable camelCase properties,
 * each starting as an empty string or zero, with money fields such as amount, last bid and balance
 * held as whole Ints.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

/**
 * Only isSelected lacks a SerializedName, so Gson reads it only from a key named exactly
 * isSelected; otherwise it stays false, and as a var it can be toggled locally.
 */
data class PaymentDue(
    @SerializedName("_id")
    var _id: String = "",
    @SerializedName("payment_amount")
    var paymentAmount: Int = 0,
    @SerializedName("payment_invoice_no")
    var paymentInvoiceNo: String = "",
    @SerializedName("permalink")
    var permalink: String = "",
    @SerializedName("vin")
    var vin: String = "",
    @SerializedName("auction_date")
    var auctionDate: String = "",
    @SerializedName("auction_index")
    var auctionIndex: Int = 0,
    @SerializedName("last_bid")
    var lastBid: Int = 0,
    @SerializedName("lin")
    var lin: String = "",
    @SerializedName("lin_invoice")
    var linInvoice: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("trans_status")
    var transStatus: String = "",
    @SerializedName("invoice_amount")
    var invoiceAmount: Int = 0,
    @SerializedName("balance_due")
    var balanceDue: Int = 0,
    @SerializedName("age")
    var age: String = "",
    var isSelected: Boolean = false
)
