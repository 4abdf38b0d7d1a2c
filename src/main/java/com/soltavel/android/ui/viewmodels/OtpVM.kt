/*
 * Checks the length of an OTP entry and verifies it with the server for the user held in
 * requestParam, reporting the outcome to an APICallback under the tag "verify-otp".
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import com.soltavel.android.R
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.RegistrationRequestModel
import com.soltavel.android.utils.AlertUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.philio.pinentry.PinEntryView

class OtpVM(application: Application): BaseViewModel(application) {
    var requestParam: ObservableField<RegistrationRequestModel> = ObservableField(RegistrationRequestModel())
    /**
     * Any text of 4 or more characters passes; shorter input shows a single-button alert with the
     * 4-digit error and returns false.
     */
    fun isValid(context: Context, otpView: PinEntryView): Boolean {
        if (otpView.text.length < 4) {
            val alertDetailsModel = AlertDetailsModel()
            alertDetailsModel.message = context.getString(R.string.error_please_enter_4_otp)
            AlertUtils.showSingleButtonAlertDialog(context, false, alertDetailsModel)
            return false
        }
        return true
    }

    fun verifyOtp(otp: String, apiCallback: APICallback) {
        // requestParam starts out holding a fresh RegistrationRequestModel, so its userId must be
        // filled in before this call.
        setSubscription(apiService.verifyOtp(requestParam.get()!!.userId, otp)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe({
                // The callback hears the status first, and only a false status then goes on to
                // onStatusFailed with the server message; a network error reports false to the
                // callback.
                t -> apiCallback.onSuccess(t.status, "verify-otp")
                if (!t.status)
                    onStatusFailed(t.message)
                },
                { throwable -> apiCallback.onSuccess(false, "verify-otp"); onNetworkResponseError(throwable); onNetworkCallFinish() } ))
    }

}
