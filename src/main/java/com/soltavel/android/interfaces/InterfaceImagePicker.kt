/*
 * Callback that receives the path of an image the user picked.
 */
package com.soltavel.android.interfaces

interface InterfaceImagePicker {
    fun onImagePick(path: String)
}
