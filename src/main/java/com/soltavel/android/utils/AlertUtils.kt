/*
 * Shows the app's dialogs, toasts, error-level logs and a full-screen image viewer, building each
 * dialog from a CustomDialog and a layout resource. Each button listener runs the caller's
 * callback first and then dismisses its own dialog. The companion field dialog is the only shared
 * state, and only showSingleButtonAlertDialog reads or writes it, so it can skip a repeat alert
 * while one is still on screen. showUnAuthorizeDialog builds its login prompt through
 * showAlertWithButtons.
 */
package com.soltavel.android.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.soltavel.android.R
import com.soltavel.android.extensions.loadNormalImage
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.ui.activities.LoginActivity
import com.soltavel.android.ui.activities.RegistrationActivity
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.widgets.CustomDialog
import com.stfalcon.imageviewer.StfalconImageViewer

class AlertUtils {
    companion object {

        /**
         * Tracks only the latest dialog created by showSingleButtonAlertDialog; dialogs from the
         * other methods are local and never stored here.
         */
        var dialog: CustomDialog? = null

        /**
         * Every message is logged at error level, whatever its severity.
         */
        fun myLog(tag: String, msg: String) {
            Log.e(tag, msg)
        }

        fun showToastMessage(context: Context, messageString: String) {
            Toast.makeText(context, messageString, Toast.LENGTH_SHORT).show()
        }

        /**
         * Both callbacks default to doing nothing, and the model passed in is changed in place
         * when its button labels are localized.
         */
        fun showAlertWithButtons(
            context: Context?,
            alertDetailsModel: AlertDetailsModel,
            yesBtnAction: () -> Unit = {},
            noBtnAction: () -> Unit = {}
        ) {
            val dialog = CustomDialog(context, false)
            dialog.setContentView(R.layout.dialog_alert)
            val btnYes = dialog.findViewById<AppCompatButton>(R.id.btnYes)
            val btnNo = dialog.findViewById<AppCompatButton>(R.id.btnNo)
            val layoutButton = dialog.findViewById<LinearLayout>(R.id.layoutButton)
            // dialog_alert is shared with the single-button alert, which shows btnOk instead, so
            // each method makes visible only its own buttons.
            layoutButton.visibility = View.VISIBLE

            // The match ignores case, so "YES" is swapped for the localized lbl_yes text, while a
            // custom label such as "Delete" is kept as it is.
            if (alertDetailsModel.positiveButton.equals("yes", ignoreCase = true)) {
                alertDetailsModel.positiveButton = context!!.getString(R.string.lbl_yes)
            }
            if (alertDetailsModel.negativeButton.equals("No", ignoreCase = true)) {
                alertDetailsModel.negativeButton = context!!.getString(R.string.lbl_no)
            }
            dialog.findViewById<TextView>(R.id.tvMessage).text =
                alertDetailsModel.message
            // TextUtils.isEmpty treats both null and "" as missing, and either falls back to the
            // app name.
            dialog.findViewById<TextView>(R.id.tvTitle).text =
                if (TextUtils.isEmpty(alertDetailsModel.title))
                    context!!.getString(R.string.app_name) else alertDetailsModel.title

            btnYes.text = alertDetailsModel.positiveButton
            btnNo.text = alertDetailsModel.negativeButton
            btnYes.setOnClickListener {
                yesBtnAction.invoke()
                dialog.dismiss()
            }
            btnNo.setOnClickListener {
                noBtnAction.invoke()
                dialog.dismiss()
            }

            dialog.showDialog()
        }

        fun showSingleButtonAlertDialog(
            context: Context?,
            displaySingleDialog: Boolean = false,
            alertDetailsModel: AlertDetailsModel,
            okBtnAction: () -> Unit = {}
        ) {
            // The call returns early only when displaySingleDialog is true and the tracked dialog
            // is still showing. For example, if alert A is open, a call with true returns at once,
            // while a call with false stacks alert B on top and leaves the field pointing at B.
            if (dialog != null) {
                dialog?.let {
                    if (it.isShowing && displaySingleDialog) return
                }
            }
            // The field is replaced before setup, so later calls compare against this new dialog
            // rather than the older one.
            dialog = CustomDialog(context, false)
            dialog?.let { mDialog ->
                mDialog.setContentView(R.layout.dialog_alert)
                val btnOk = mDialog.findViewById<Button>(R.id.btnOk)
                // "ok" in any case becomes the localized lbl_ok label; any other text is shown as
                // given.
                if (alertDetailsModel.okButton.equals("Ok", ignoreCase = true)) {
                    alertDetailsModel.okButton = context!!.getString(R.string.lbl_ok)
                }
                btnOk.visibility = View.VISIBLE
                mDialog.findViewById<TextView>(R.id.tvMessage).text =
                    alertDetailsModel.message
                mDialog.findViewById<TextView>(R.id.tvTitle).text =
                    if (TextUtils.isEmpty(alertDetailsModel.title))
                        context!!.getString(R.string.app_name) else alertDetailsModel.title

                btnOk.text = alertDetailsModel.okButton
                btnOk.setOnClickListener {
                    okBtnAction.invoke()
                    // This dismisses the dialog whose button was pressed.
                    mDialog.dismiss()
                }

                mDialog.showDialog()
            }
        }

        /**
         * Offers three exits: close, open the login screen, or open registration flagged as coming
         * from the home screen. The context must be non-null by the time either button is tapped.
         */
        fun showLoginPopup(context: Context?) {
                val dialog = CustomDialog(context, false)
                dialog.setContentView(R.layout.dialog_login)
                val imgClose = dialog.findViewById<AppCompatImageView>(R.id.imgClose)
                val btnLogin = dialog.findViewById<AppCompatButton>(R.id.btnLogin)
                val btnCreateYourAccount =
                    dialog.findViewById<AppCompatButton>(R.id.btnCreateYourAccount)
                imgClose.setOnClickListener { dialog.dismiss() }
                btnLogin.setOnClickListener {
                    context!!.startActivity(Intent(context, LoginActivity::class.java))
                    dialog.dismiss()
                }
                btnCreateYourAccount.setOnClickListener {
                    val intent = Intent(context, RegistrationActivity::class.java)
                    intent.putExtra(BundleUtils.FROM_HOME_SCREEN, true)
                    context!!.startActivity(intent)
                    dialog.dismiss()
                }
                dialog.showDialog()
        }

        fun showInfoDialog(context: Context?, title: String = "", message: String = "") {
            val dialog = CustomDialog(context, false)
            dialog.setContentView(R.layout.dialog_info)

            val imgClose = dialog.findViewById<AppCompatImageView>(R.id.imgClose)
            val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
            val tvMessage = dialog.findViewById<AppCompatTextView>(R.id.tvMessage)
            // An empty title or message leaves whatever text the dialog_info layout already holds.
            if (title.isNotEmpty())
                tvTitle.text = title
            if (message.isNotEmpty())
                tvMessage.text = message

            imgClose.setOnClickListener { dialog.dismiss() }
            dialog.showDialog()
        }
        
        fun showImagePreview(
            context: Context?,
            imagePathList: ArrayList<String>,
            position: Int = 0,
            withApiURL : Boolean = false
        ) {
            // withApiURL chooses loadVehicleImage or loadNormalImage for every image in the list,
            // and position is the index the viewer opens at.
            StfalconImageViewer.Builder(context, imagePathList) { view, image ->
                if (withApiURL)
                    view.loadVehicleImage(image)
                else
                    view.loadNormalImage(image)
            }
                .withStartPosition(position)
                .withBackgroundColor(ContextCompat.getColor(context!!, R.color.white_2))
                .show()
        }

        /**
         * The context is required up front because the three localized strings are read before the
         * dialog is built. Login opens LoginActivity, and cancel forwards to cancelBtnAction.
         */
        fun showUnAuthorizeDialog(context: Context?, cancelBtnAction: () -> Unit) {
            val message = context!!.getString(R.string.msg_logged_out)
            val loginText = context.getString(R.string.lbl_login)
            val cancelText = context.getString(R.string.lbl_cancel)

            showAlertWithButtons(
                context,
                alertDetailsModel = AlertDetailsModel(
                    message = message,
                    positiveButton = loginText,
                    negativeButton = cancelText
                ),
                yesBtnAction = {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                },
                noBtnAction = {
                    cancelBtnAction.invoke()
                }
            )
        }
    }
}
