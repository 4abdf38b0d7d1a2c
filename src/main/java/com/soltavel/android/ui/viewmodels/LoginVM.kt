/*
 * Holds the login form's email and password as observable fields, checks the two input views, and
 * posts the credentials as a JSON body through apiService.login. The request runs on the IO
 * scheduler and its result is handled on the main thread, with the base class's start and finish
 * hooks around it. A successful status stores the returned user as JSON and a logged-in flag in
 * PreferenceHelper before the caller's callback runs, while a failed status goes to onStatusFailed
 * instead.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context
import android.widget.EditText

import androidx.databinding.ObservableField

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.soltavel.android.R
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.extensions.isNotEmpty
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.utils.PreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginVM(app: Application) : BaseViewModel(app) {

    var email = ObservableField("")
    var password = ObservableField("")

    fun isValid(context: Context, email: EditText, password: EditText): Boolean {
        // The && short-circuits, so the password view is checked only after the email view passes,
        // and the email check uses the buyer-id error message.
        return email.isNotEmpty(context.getString(R.string.error_please_enter_buyer_id)) &&
                password.isNotEmpty(context.getString(R.string.error_please_enter_password))
    }

    fun login(apiCallback: APICallback) {
        val mJsonObject = JsonObject()
        mJsonObject.addProperty("email", email.get().toString())
        mJsonObject.addProperty("password", password.get().toString())

        setSubscription(apiService.login(mJsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    onNetworkCallStart()
                }
                .doOnTerminate {
                    onNetworkCallFinish()
                }
                .subscribe({
                    if (it.status) {
                        PreferenceHelper.loginInfo = Gson().toJson(it.user)
                        PreferenceHelper.isLogin = true
                        apiCallback.onSuccess(it.message, "front-login")
                    } else {
                        onStatusFailed(it.message)
                    }
                }, {
                    onNetworkResponseError(it)
                    onNetworkCallFinish()
                }))
    }
}
