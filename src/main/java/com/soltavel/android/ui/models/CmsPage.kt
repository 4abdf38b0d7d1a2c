/*
 * Holds one content page as Gson maps it from JSON keys: a title and description, each with an _ar
 * variant, plus a permalink.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName

data class CmsPage(
    @SerializedName("description")
    val description: String = "",
    @SerializedName("description_ar")
    val description_ar: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("title_ar")
    val title_ar: String = "",
    @SerializedName("permalink")
    val permalink: String = ""
)
