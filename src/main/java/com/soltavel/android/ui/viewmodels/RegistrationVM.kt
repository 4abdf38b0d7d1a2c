/*
 * Validates the sign-up form and sends the registration request. The screen calls isValid with its
 * input views first. requestParam holds the entered values that registration reads and posts to
 * apiService.register. The returned user id is then written back onto that same model before the
 * caller is notified.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context
import android.widget.EditText
import android.widget.Spinner

import androidx.databinding.ObservableField

import com.soltavel.android.R
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.extensions.isNotEmpty
import com.soltavel.android.extensions.isValidEmail
import com.soltavel.android.extensions.matchPassword
import com.soltavel.android.extensions.maxLength
import com.soltavel.android.extensions.passwordLength
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.RegistrationRequestModel
import com.soltavel.android.utils.AlertUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RegistrationVM(application: Application) : BaseViewModel(application) {

    var requestParam = ObservableField<RegistrationRequestModel>(RegistrationRequestModel())

    fun isValid(
        context: Context, firstName: EditText,
        lastName: EditText,
        email: EditText,
        phoneNumber: EditText,
        password: EditText,
        confirmPassword: EditText,
        spnCountry: Spinner
    ): Boolean {
        // Checks run left to right and stop at the first failure, so only one error is raised at a
        // time. Each check is given the message to use when it fails. The phone number is checked
        // against a limit of 16, and the confirmation is compared with the password view.
        return firstName.isNotEmpty(context.getString(R.string.error_please_enter_first_name))
                && lastName.isNotEmpty(context.getString(R.string.error_please_enter_last_name))
                && email.isNotEmpty(context.getString(R.string.error_please_enter_email))
                && email.isValidEmail(context.getString(R.string.error_please_enter_valid_email))
                && phoneNumber.isNotEmpty(context.getString(R.string.error_please_enter_phone_number))
                && phoneNumber.maxLength(
            context.getString(R.string.error_please_enter_valid_phone_number),
            16
        )
                && password.isNotEmpty(context.getString(R.string.error_please_enter_password))
                && password.passwordLength(context.getString(R.string.error_minimum_8_character))
                && confirmPassword.isNotEmpty(context.getString(R.string.error_please_enter_confirm_password))
                && confirmPassword.matchPassword(
            context.getString(R.string.error_confirm_password_not_mismatch),
            password
        )
                && if (spnCountry.selectedItemPosition == spnCountry.adapter.count) {
            // The country check comes last. When the spinner's selected position equals the
            // adapter's item count, a one-button alert asks for a nationality and validation
            // returns false.
            AlertUtils.showSingleButtonAlertDialog(
                context, false, AlertDetailsModel(
                    message = context.getString(R.string.error_please_select_nationality)
                )
            )
            false
        } else true
    }

    fun registration(apiCallback: APICallback) {
        // Every field read uses requestParam.get()!!, so this throws if the observable holds null.
        // The request runs on the io scheduler and its result is handled on the main thread, with
        // the loader hooks wrapping the call.
        apiService.register(
            requestParam.get()!!.firstName,
            requestParam.get()!!.lastName,
            requestParam.get()!!.email,
            requestParam.get()!!.password,
            requestParam.get()!!.password,
            requestParam.get()!!.phoneNumber,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            1,
            0,
            0,
            "user",
            "yes",
            1,
            requestParam.get()!!.nationality
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    if (result.status) {
                        // The server's user id is stored on the request model before the caller's
                        // onSuccess is called with the tag new-user-lead. A false status goes to
                        // onStatusFailed with the server message instead.
                        requestParam.get()!!.userId = result.userId
                        apiCallback.onSuccess(result.message, "new-user-lead")
                    } else {
                        onStatusFailed(result.message)
                    }
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            ).also(::setSubscription)
    }

}
