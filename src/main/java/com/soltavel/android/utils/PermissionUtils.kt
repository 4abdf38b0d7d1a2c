/*
 * Builds option sets for the QuickPermissions library so that permission prompts show the app's
 * own dialogs. quickPermissionsOption wires two private callbacks into the options: one for when a
 * rationale is needed, one for when a permission has been permanently denied. Each callback shows
 * a two-button alert through AlertUtils and maps the buttons onto the request object. The user's
 * choice then resumes the request, cancels it or opens the app's settings.
 */
package com.soltavel.android.utils

import android.content.Context
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.soltavel.android.R
import com.soltavel.android.ui.models.AlertDetailsModel

class PermissionUtils {
    companion object {

        /**
         * The first two positional arguments are false and the app name, and the app name also
         * fills permanentlyDeniedMessage. The same context is captured by both lambdas and passed
         * on to AlertUtils when the library calls them.
         */
        fun quickPermissionsOption(context: Context): QuickPermissionsOptions {
            return QuickPermissionsOptions(
                false,
                context.getString(R.string.app_name),
                permanentlyDeniedMessage = context.getString(R.string.app_name),
                rationaleMethod = { req -> rationaleCallback(context, req) },
                permanentDeniedMethod = { req -> permissionsPermanentlyDenied(context, req) }
            )
        }

        /**
         * The positive button calls req.proceed() to continue asking for the permissions, and the
         * negative button calls req.cancel(). The title and message come from string resources.
         */
        @Suppress("COMPATIBILITY_WARNING", "COMPATIBILITY_WARNING")
        private fun rationaleCallback(context: Context, req: QuickPermissionsRequest) {
            AlertUtils.showAlertWithButtons(
                context,
                AlertDetailsModel(
                    context.getString(R.string.lbl_permission_denied),
                    context.getString(R.string.msg_permission_rationale_callback),
                    context.getString(R.string.lbl_go_ahead),
                    context.getString(R.string.lbl_cancel)
                ),
                { req.proceed() },
                { req.cancel() }
            )
        }

        /**
         * A permanently denied permission can no longer be granted from a system prompt. So the
         * positive button sends the user to the app's settings screen through the request, and the
         * negative button cancels it.
         */
        @Suppress("COMPATIBILITY_WARNING", "COMPATIBILITY_WARNING")
        private fun permissionsPermanentlyDenied(context: Context, req: QuickPermissionsRequest) {
            AlertUtils.showAlertWithButtons(
                context,
                AlertDetailsModel(
                    context.getString(R.string.lbl_permission_denied),
                    context.getString(R.string.msg_permission_permanently_denied),
                    context.getString(R.string.lbl_app_settings),
                    context.getString(R.string.lbl_cancel)
                ),
                { req.openAppSettings() },
                { req.cancel() }
            )
        }

        @Suppress("unused", "unused")
        private fun whenPermAreDenied(context: Context, req: QuickPermissionsRequest) {
            val title = context.getString(R.string.lbl_permission_denied)
            val txt: String = "This is the custom permissions denied dialog. \n" +
                    req.deniedPermissions.size + "/" + req.permissions.size + " permissions denied"
            AlertUtils.showAlertWithButtons(
                context,
                AlertDetailsModel(
                    title,
                    txt,
                    context.getString(R.string.lbl_ok),
                    context.getString(R.string.lbl_cancel)
                )
            )
        }
    }
}
