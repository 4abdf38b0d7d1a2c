/*
 * Wraps a reply's user details, null by default, as a BaseModel.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class UserModel(
    @SerializedName("user")
    val user: UserDetails? = null
) : BaseModel()
