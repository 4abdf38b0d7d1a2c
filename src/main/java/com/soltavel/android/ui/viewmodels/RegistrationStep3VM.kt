/*
 * Validates the identity step of registration and submits the whole registration. isValid checks
 * the date of birth, ID number, ID country and expiry date, and that a document was uploaded.
 * finalRegistration then sends the values held in requestParam along with fixed literal arguments.
 * On success it passes the server's user to the callback.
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
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.RegistrationRequestModel
import com.soltavel.android.utils.AlertUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RegistrationStep3VM(application: Application) : BaseViewModel(application) {
    var requestParam = ObservableField<RegistrationRequestModel>(RegistrationRequestModel())
    /**
     * Only isValid reads this field; it must be set to a non-empty value after an upload, or
     * validation fails at the last check.
     */
    var uploadedDocument: String = ""

    fun isValid(
        context: Context,
        dateOfBirth: EditText,
        idNumber: EditText,
        spnCountry: Spinner,
        expirationDate: EditText
    ): Boolean {
        // Checks run in order and stop at the first failure, so the document check is reached only
        // when every field above it is filled.
        when {
            !dateOfBirth.isNotEmpty(context.getString(R.string.error_please_select_date_of_birth)) -> return false
            !idNumber.isNotEmpty(context.getString(R.string.error_please_enter_id_number)) -> return false
            // Same spinner rule as the residence step: a position equal to the adapter's count,
            // such as 7 with 7 items, means no ID country is chosen. The error is shown in a
            // dialog rather than on a field.
            spnCountry.selectedItemPosition == spnCountry.adapter.count -> {
                AlertUtils.showSingleButtonAlertDialog(
                    context,
                    false,
                    AlertDetailsModel(message = context.getString(R.string.error_please_select_id_country))
                )
                return false
            }
            !expirationDate.isNotEmpty(context.getString(R.string.error_please_select_id_expiration_date)) -> return false
            uploadedDocument.isEmpty() -> {
                AlertUtils.showSingleButtonAlertDialog(
                    context,
                    false,
                    AlertDetailsModel(message = context.getString(R.string.error_please_upload_document))
                )
                return false
            }
        }

        return true
    }

    /**
     * The uploadedDocument parameter, not the field checked in isValid, is what gets sent.
     * requestParam must hold a model, since each get()!! throws on null. Dates are sent through
     * DOB() and expireDate() rather than as raw fields. The remaining literal arguments are sent
     * unchanged on every call.
     */
    fun finalRegistration(apiCallback: APICallback, uploadedDocument: String) {
           subscription = apiService.registerFinalStep(
                requestParam.get()!!.firstName,
                requestParam.get()!!.lastName,
                requestParam.get()!!.email,
                requestParam.get()!!.phoneNumber,
                requestParam.get()!!.country,
                requestParam.get()!!.state,
               "",
                "",
                requestParam.get()!!.DOB(),
                requestParam.get()!!.idType,
                requestParam.get()!!.idNumber,
                requestParam.get()!!.idCountry,
                "",
                requestParam.get()!!.expireDate(),
                uploadedDocument,
                1,
               0,
                0,
                "user",
                "yes",
               3,
                requestParam.get()!!.userId,
                "",
                "",
                "add_user",
                listOf("1"),
                "en"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe(
                    { response ->
                        if (response.status)
                            // On success the callback receives the user object rather than the
                            // message, with the tag post-user-new-flow. A false status goes to
                            // onStatusFailed with the server's message, and unlike updateProfile
                            // no token flag is stored.
                            apiCallback.onSuccess(response.user, "post-user-new-flow")
                        else
                            onStatusFailed(response.message)
                    },
                    { throwable ->
                        onNetworkResponseError(throwable)
                        onNetworkCallFinish()
                    }
                )
        }
}
