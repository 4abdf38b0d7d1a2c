/*
 * Keeps at most one non-cancelable loading dialog open through this object: showing first hides
 * any earlier one, and hiding dismisses and forgets it.
 */
package com.soltavel.android.widgets

import android.app.Dialog
import android.content.Context
import com.soltavel.android.R

object ProgressDialogUtil {
    private var dialog: Dialog? = null

    fun showProgressDialog(context: Context) {
        hideProgressDialog()
        dialog = Dialog(context, R.style.TransparentProgressDialog).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
