/*
 * Callback pair for a pager image being pressed and then released.
 */
package com.soltavel.android.interfaces

interface InterfaceViewPagerClick {
    fun onImageClick()

    fun onImageClickRelease()
}
