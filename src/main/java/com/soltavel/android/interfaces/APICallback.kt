/*
 * Receives an API reply's object, possibly null, with the call's name.
 */
package com.soltavel.android.interfaces

interface APICallback {
    fun onSuccess(mObject: Any?, apiName: String)
}
