/*
 * Wraps the masterlist array of MasterItemModel entries in a BaseModel subclass for Gson.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

import java.util.ArrayList

data class MasterModel(
    @SerializedName("masterlist") var masterlist: ArrayList<MasterItemModel> = ArrayList()
) : BaseModel()
