package com.soltavel.android.widgets

import android.app.Dialog
import android.content.Context
import com.soltavel.android.R

object ProgressDialogUtil {
    private var dialog: Dialog? = null

    fun showProgressDialog(context: Context) {
        if (dialog?.isShowing == true && dialog?.ownerActivity == context) return
        hideProgressDialog()
        dialog = Dialog(context, R.style.TransparentProgressDialog).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        try {
            dialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // the owner's window is already gone
        }
        dialog = null
    }
}
