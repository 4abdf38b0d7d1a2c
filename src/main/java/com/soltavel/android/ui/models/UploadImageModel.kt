/*
 * Holds one picture string under the JSON key "picture", empty by default.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class UploadImageModel(
    @SerializedName("picture")
    var picture: String = ""
): BaseModel()
