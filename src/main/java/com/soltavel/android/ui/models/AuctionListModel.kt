/*
 * Carries the auction_date strings and auctionlist entries from one response as two separate
 * lists, each empty when its key is absent.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

import java.util.ArrayList

data class AuctionListModel(
    @SerializedName("auction_date")
    var auctionDate: ArrayList<String> = ArrayList(),
    @SerializedName("auctionlist")
    var auctionList: ArrayList<AuctionModel> = ArrayList()
) : BaseModel()
