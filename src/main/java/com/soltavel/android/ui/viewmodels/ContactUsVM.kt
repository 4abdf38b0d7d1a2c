/*
 * Checks a contact form and submits it. isValidData checks name, email, phone and message in that
 * order, stopping at the first one that fails. contactUs sends the four observable field values,
 * not the EditTexts passed to isValidData. A true response status goes to the APICallback tagged
 * "post-contact", and a false status goes to onStatusFailed.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.widget.EditText
import androidx.databinding.ObservableField
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.extensions.isNotEmpty
import com.soltavel.android.extensions.isValidEmail
import com.soltavel.android.interfaces.APICallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContactUsVM(application: Application) : BaseViewModel(application) {

    var name = ObservableField("")
    var email = ObservableField("")
    var phone = ObservableField("")
    var message = ObservableField("")

    fun isValidData(name: EditText, email: EditText, phone: EditText, message: EditText): Boolean {

        return if (!name.isNotEmpty())
            false
        else if (!email.isValidEmail())
            false
        else if (!phone.isNotEmpty())
            false
        else if (!message.isNotEmpty())
            false
        else
            true
    }

    fun contactUs(apiCallback: APICallback) {
        // No login info is read, so this request does not depend on a signed-in user.
        subscription = apiService.contactUs(name.get().toString(), email.get().toString(), phone.get().toString(), message.get().toString())
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }.doOnTerminate { onNetworkCallFinish() }
            .subscribe({ isSuccess ->
                if (isSuccess.status) {
                    apiCallback.onSuccess(isSuccess.message, "post-contact")
                } else {
                    onStatusFailed(isSuccess.message)
                }
            }, { throwable ->
                onNetworkResponseError(throwable)
                onNetworkCallFinish()
            })
    }
}
