/*
 * Maps each filter category to the short code string that identifies it, such as MAKE to "MK" and
 * YEAR to "YR".
 */
package com.soltavel.android.utils

class FilterCode {
    companion object {
        const val COLOR = "ETC"
        const val DRIVE = "DRIVE"
        const val FUEL_TYPE = "FUEL_TYPE"
        const val HIGHLIGHT = "HT"
        const val MAKE = "MK"
        const val MODEL = "MD"
        const val SPECIFICATION = "SP"
        const val VEHICLE_TYPE = "BD_TYPE"
        const val YEAR = "YR"
        const val ENGIN_TYPE = "VE"
        const val TRANSMISSION = "TRANS"
        const val DAMAGE_TYPE = "DAMAGE"
    }
}
