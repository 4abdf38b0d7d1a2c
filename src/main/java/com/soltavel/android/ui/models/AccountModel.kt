/*
 * Wraps an account response in which the funds and deposit lists both hold AccountDetailsModel
 * entries alongside a count, and extends BaseModel.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

import java.util.ArrayList

data class AccountModel(
    @SerializedName("funds")
    val funds: ArrayList<AccountDetailsModel> = ArrayList(),
    @SerializedName("deposit")
    val deposit: ArrayList<AccountDetailsModel> = ArrayList(),
    @SerializedName("count")
    val count: Int = 0
) : BaseModel()
