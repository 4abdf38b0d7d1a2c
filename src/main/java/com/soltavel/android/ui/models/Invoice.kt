/*
 * Gson maps one payment record from JSON into these mutable fields, each bound by SerializedName
 * to a snake_case key, and InvoiceListModel gathers them in payments.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

/**
 * All-default parameters give Gson a no-argument constructor, so absent keys keep empty strings or
 * zero.
 */
data class Invoice(
    @SerializedName("_id")
    var _id: String = "",
    @SerializedName("payment_amount")
    var paymentAmount: Int = 0,
    @SerializedName("permalink")
    var permalink: String = "",
    @SerializedName("vin")
    var vin: String = "",
    @SerializedName("featured_image")
    var featuredImage: String = "",
    @SerializedName("auction_date")
    var auctionDate: String = "",
    @SerializedName("auction_index")
    var auctionIndex: String = "",
    @SerializedName("last_bid")
    var lastBid: String = "",
    @SerializedName("lin")
    var lin: String = "",
    @SerializedName("lin_invoice")
    var linInvoice: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("age")
    var age: String = "",
)
