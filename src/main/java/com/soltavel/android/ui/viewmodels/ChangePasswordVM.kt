/*
 * Checks a password-change form and sends the change request for the logged-in user.
 * isPasswordValid checks three EditText fields in order. changePassword then posts the old and new
 * values held in the two observable fields, which are separate from those EditTexts. The request
 * runs on the io scheduler, and the result comes back on the main thread. The outcome goes either
 * to the given APICallback or to the base class's failure handlers.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context
import android.widget.EditText
import androidx.databinding.ObservableField
import com.soltavel.android.R
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.extensions.isNotEmpty
import com.soltavel.android.extensions.matchPassword
import com.soltavel.android.extensions.passwordLength
import com.soltavel.android.interfaces.APICallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePasswordVM(application: Application) : BaseViewModel(application) {

    var oldPassword = ObservableField("")
    var newPassword = ObservableField("")

    /**
     * Each check is given its own error string, and a later check runs only if the earlier ones
     * pass. For example, an empty current password ends validation before the new password is
     * looked at.
     */
    fun isPasswordValid(context: Context, currentPassword: EditText, newPassword: EditText, confirmPassword: EditText): Boolean {
        return if (!currentPassword.isNotEmpty(context.getString(R.string.error_current_pwd)))
            false
        else if (!newPassword.isNotEmpty(context.getString(R.string.error_new_pwd)))
            false
        else if (!newPassword.passwordLength(context.getString(R.string.error_minimum_8_character)))
            false
        else if (!confirmPassword.matchPassword(context.getString(R.string.error_confirm_password_mismatch), newPassword))
            false
        else
            true
    }

    fun changePassword(apiCallback: APICallback) {
        // loginInfo must be set before this is called, because the !! throws if it is null.
        subscription = apiService.changePassword(loginInfo!!.id, loginInfo!!.token, oldPassword.get().toString(), newPassword.get().toString())
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }.doOnTerminate { onNetworkCallFinish() }
            .subscribe({ isSuccess ->
                if (isSuccess.status) {
                    apiCallback.onSuccess(isSuccess.message, "change-password")
                } else {
                    onStatusFailed(isSuccess.message)
                }
            }, { throwable ->
                onNetworkResponseError(throwable)
                onNetworkCallFinish()
            })
    }
}
