/*
 * Wraps the appversion JSON object, so a missing key yields an AppVersion with all defaults
 * instead of null.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

data class AppVersionModel(
    @SerializedName("appversion")
    val appVersion: AppVersion = AppVersion()
) : BaseModel()
