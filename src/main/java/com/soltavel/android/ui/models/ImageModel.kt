/*
 * Mutable image path with a flag that defaults to marking it server-sourced.
 */
package com.soltavel.android.ui.models

data class ImageModel(
    var path: String = "",
    var isFromServer: Boolean = true
)
