/*
 * Wraps the cms array of CmsPage entries on top of BaseModel. It stays empty when the key is
 * absent.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class CMSListModel(
    @SerializedName("cms")
    val cms: ArrayList<CmsPage> = ArrayList()
) : BaseModel()
