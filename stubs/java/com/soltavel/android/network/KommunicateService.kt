// Stand-in for the Kommunicate chat SDK (io.kommunicate.sdk), not available from Maven Central: chat is a service not rebuilt here.
package com.soltavel.android.network

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.soltavel.android.ui.models.UserDetails

object KommunicateService {
    private const val TAG = "KommunicateService"

    fun init(context: Context) {
        Log.i(TAG, "chat is not available in this build")
    }

    fun initConversation(context: Context, user: UserDetails?) {
        Log.i(TAG, "chat requested by ${user?.email ?: "a guest"}: not available in this build")
        Toast.makeText(context, "Chat is not available here", Toast.LENGTH_SHORT).show()
    }
}
