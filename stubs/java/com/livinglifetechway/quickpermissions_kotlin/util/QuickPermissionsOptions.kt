// Stand-in for quickpermissions-kotlin (com.github.quickpermissions, JitPack), not available from Maven Central.
package com.livinglifetechway.quickpermissions_kotlin.util

// The messages belong to the library's own dialogs, which this stand-in does not show.
class QuickPermissionsOptions(
    handleRationale: Boolean,
    rationaleMessage: String,
    permanentlyDeniedMessage: String,
    val rationaleMethod: ((QuickPermissionsRequest) -> Unit)?,
    val permanentDeniedMethod: ((QuickPermissionsRequest) -> Unit)?
)
