/*
 * Stores login state, language, device identity, app version and sound settings in one private
 * SharedPreferences file. Each property maps to one key. Getters return a fixed default when the
 * key is absent, and setters write through a short-lived editor.
 */
package com.soltavel.android.utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {
    private const val NAME = "marhaba_auto_auction"
    private const val LOGIN_INFO = "login_info"
    private const val LANGUAGE = "language"
    private const val IS_LOGIN = "is_login"
    private const val DEVICE_TOKEN = "device_token"
    private const val DEVICE_UUID = "device_uuid"
    private const val APP_VERSION = "app_version"
    private const val IS_MUSIC_ON = "is_music_on"
    private const val IS_MIC_ON = "is_mic_on"
    private const val IS_BID_SOUND_ON = "is_bid_sound_on"

    /**
     * Any property read or write before init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }


    /**
     * Shadows the platform edit() inside this object. apply() updates memory at once, saves to
     * disk in the background and reports no success or failure.
     */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = this.edit()
        operation(editor)
        editor.apply()
    }

    var isLogin: Boolean
        get() = preferences.getBoolean(IS_LOGIN, false)
        set(value) = preferences.edit { it.putBoolean(IS_LOGIN, value) }
    /**
     * Renames the function on the JVM, because the isLogin property getter already compiles to
     * isLogin(). Java callers use isLoginCall().
     */
    @JvmName("isLoginCall") fun isLogin(): Boolean = isLogin

    var loginInfo: String?
        get() = preferences.getString(LOGIN_INFO, "")
        set(value) = preferences.edit { it.putString(LOGIN_INFO, value) }

    var language: String?
        get() = preferences.getString(LANGUAGE, "en")
        set(value) = preferences.edit { it.putString(LANGUAGE, value) }

    var deviceToken: String?
        get() = preferences.getString(DEVICE_TOKEN, "")
        set(value) = preferences.edit { it.putString(DEVICE_TOKEN, value) }

    var deviceUuid: String?
        get() = preferences.getString(DEVICE_UUID, "")
        set(value) = preferences.edit { it.putString(DEVICE_UUID, value) }

    /**
     * Reads -1 when no version is stored. This setter and the three sound setters below use !!, so
     * assigning null throws NullPointerException. The sound flags default to true.
     */
    var appVersion: Int?
        get() = preferences.getInt(APP_VERSION, -1)
        set(value) = preferences.edit { it.putInt(APP_VERSION, value!!) }

    var isMicOn: Boolean?
        get() = preferences.getBoolean(IS_MIC_ON, true)
        set(value) = preferences.edit { it.putBoolean(IS_MIC_ON, value!!) }

    var isMusicOn: Boolean?
        get() = preferences.getBoolean(IS_MUSIC_ON, true)
        set(value) = preferences.edit { it.putBoolean(IS_MUSIC_ON, value!!) }

    var isBidSoundOn: Boolean?
        get() = preferences.getBoolean(IS_BID_SOUND_ON, true)
        set(value) = preferences.edit { it.putBoolean(IS_BID_SOUND_ON, value!!) }


    /**
     * Resets only the login flag and login info. Language, device token, uuid, version and sound
     * settings stay as they are, and each assignment runs its own apply.
     */
    fun clearUser() {
        isLogin = false
        loginInfo = ""
    }
}
