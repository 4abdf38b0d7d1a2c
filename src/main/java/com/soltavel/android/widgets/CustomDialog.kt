/*
 * Wraps the platform Dialog in a transparent window that spans the full width, sizes its height to
 * the content and sits at the given gravity. The cancelable setting and the sticky immersive
 * system UI flags are fixed once, at construction.
 */
package com.soltavel.android.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.soltavel.android.R

/**
 * Passing a null context throws at construction, because of the non-null assertion.
 */
class CustomDialog(context: Context?, isCancelable: Boolean, gravity: Int = Gravity.CENTER) :
    Dialog(context!!) {

    init {
        window!!.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context!!,
                    android.R.color.transparent
                )
            )
        )
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(gravity)
        setCancelable(isCancelable)
        val windowAttributes = window!!.attributes
        // CENTER and BOTTOM use DialogAnimation, while any other gravity, such as TOP, gets
        // DialogSlideAnimation.
        windowAttributes.windowAnimations = when (gravity) {
            Gravity.CENTER, Gravity.BOTTOM -> {
                R.style.DialogAnimation
            }

            else -> {
                R.style.DialogSlideAnimation
            }
        }

    }

    /**
     * Only calls show(), so the window setup from init is already in place when the dialog
     * appears.
     */
    fun showDialog() {
        show()
    }
}
