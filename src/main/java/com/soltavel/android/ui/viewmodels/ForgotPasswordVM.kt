/*
 * Validates an email field and sends a password-reset request that carries the bound email value.
 * The email ObservableField is read only when forgotPassword runs, so isValid should be checked
 * first against the EditText the user typed into. The request runs on an IO thread, and its result
 * is handled on the main thread. The base class loading hooks are called around the request.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context
import android.widget.EditText
import androidx.databinding.ObservableField
import com.google.gson.JsonObject
import com.soltavel.android.R
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.extensions.isNotEmpty
import com.soltavel.android.extensions.isValidEmail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ForgotPasswordVM(application: Application) : BaseViewModel(application) {

    var email: ObservableField<String> = ObservableField("")

    /**
     * Short-circuits, so the format check and its error message run only once the field is
     * non-empty.
     */
    fun isValid(context: Context, email: EditText): Boolean {
        return email.isNotEmpty(context.getString(R.string.error_please_enter_email))
                && email.isValidEmail(context.getString(R.string.error_please_enter_valid_email))
    }

    fun forgotPassword() {
        val mJsonObject = JsonObject()
        mJsonObject.addProperty("email", email.get().toString())

        setSubscription(apiService.forgotPassword(mJsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe({
                    if (it.status){
                        onStatusFailed(it.message)
                    }else{
                        onStatusFailed(it.message)
                    }

                }, {
                    onNetworkResponseError(it)
                    onNetworkCallFinish()
                }))
    }
}
