/*
 * Holds a list of transactions and a count, read from the JSON keys "transactions" and "count".
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class TransactionListModel(
    @SerializedName("transactions")
    val transactions: ArrayList<Transaction> = ArrayList(),
    @SerializedName("count")
    val count: Int = 0
) : BaseModel()
