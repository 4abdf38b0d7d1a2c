// Stand-in for quickpermissions-kotlin (com.github.quickpermissions, JitPack), not available from Maven Central.
package com.livinglifetechway.quickpermissions_kotlin

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

/**
 * Runs callback at once if every permission is granted; otherwise asks for them through the
 * activity's result registry and runs it once all are granted. On a denial, options'
 * rationaleMethod is called while the system would still ask again, else permanentDeniedMethod.
 */
fun Context?.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions,
    callback: () -> Unit
) {
    var context = this
    while (context is ContextWrapper && context !is ComponentActivity) context = context.baseContext
    val activity = context as? ComponentActivity ?: return
    val requested = arrayOf(*permissions)
    if (requested.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
        return callback()
    }
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activity.activityResultRegistry.register(
        "quickpermissions#" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        val denied = requested.filter { result[it] != true }.toTypedArray()
        if (denied.isEmpty()) return@register callback()
        val request = QuickPermissionsRequest(activity, requested, denied, options, callback)
        if (denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            options.rationaleMethod?.invoke(request)
        } else {
            options.permanentDeniedMethod?.invoke(request)
        }
    }
    launcher.launch(requested)
}
