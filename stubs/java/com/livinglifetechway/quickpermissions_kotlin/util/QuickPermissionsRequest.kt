// Stand-in for quickpermissions-kotlin (com.github.quickpermissions, JitPack), not available from Maven Central.
package com.livinglifetechway.quickpermissions_kotlin.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions

class QuickPermissionsRequest(
    private val activity: ComponentActivity,
    val permissions: Array<String>,
    val deniedPermissions: Array<String>,
    private val options: QuickPermissionsOptions,
    private val callback: () -> Unit
) {
    fun proceed() = activity.runWithPermissions(*permissions, options = options, callback = callback)

    fun cancel() {}

    fun openAppSettings() = activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )
}
