/*
 * Holds the profile being edited and sends it to the server. A screen first calls isValid with its
 * input fields, then calls updateProfile. updateProfile reads every value from userDetails and
 * posts it off the main thread. On success it saves the returned user as JSON in PreferenceHelper,
 * then notifies the callback.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context
import android.widget.EditText
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.soltavel.android.R
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.extensions.isNotEmpty
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.UserDetails
import com.soltavel.android.utils.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileVM(application: Application) : BaseViewModel(application) {
    /**
     * Starts out holding an empty UserDetails, so the get()!! calls in updateProfile only throw if
     * something later sets it to null. updateProfile reads its values from here and never from the
     * EditTexts passed to isValid.
     */
    var userDetails = ObservableField<UserDetails>(UserDetails())
    var profilePicture = ""

    fun isValid(
        context: Context,
        editFirstName: EditText,
        editLastName: EditText,
        editPhoneNumber: EditText,
        editAddress: EditText,
        editCity: EditText,
        editState: EditText
    ): Boolean {
        // Fields are checked top to bottom, and each check is handed its own error text. The first
        // empty field ends validation with false, so the fields after it are not checked until it
        // is filled.
        when {
            !editFirstName.isNotEmpty(context.getString(R.string.error_please_enter_first_name)) -> return false
            !editLastName.isNotEmpty(context.getString(R.string.error_please_enter_last_name)) -> return false
            !editPhoneNumber.isNotEmpty(context.getString(R.string.error_please_enter_phone_number)) -> return false
            !editAddress.isNotEmpty(context.getString(R.string.error_please_enter_address)) -> return false
            !editCity.isNotEmpty(context.getString(R.string.error_please_enter_city)) -> return false
            !editState.isNotEmpty(context.getString(R.string.error_please_enter_state)) -> return false
        }
        return true
    }

    /**
     * uploadPicture replaces the stored picture only when it is non-empty; passing an empty string
     * resends userDetails.picture. loginInfo must be set, or the !! throws before any request is
     * made.
     */
    fun updateProfile(apiCallback: APICallback, uploadPicture: String) {
        subscription =
            apiService.updateProfile(
                userDetails.get()!!.firstName,
                userDetails.get()!!.lastName,
                userDetails.get()!!.email,
                userDetails.get()!!.phoneNumber,
                userDetails.get()!!.addr1,
                userDetails.get()!!.country,
                userDetails.get()!!.state,
                userDetails.get()!!.city,
                if (uploadPicture.isEmpty()) userDetails.get()!!.picture else uploadPicture,
                loginInfo!!.id
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onNetworkCallStart() }
                .doOnTerminate { onNetworkCallFinish() }
                .subscribe(
                    { user ->
                        if (user.status) {
                            // The saved session is replaced with the server's returned user before
                            // the callback runs, so code reacting to the update-profile-data tag
                            // reads the updated data.
                            PreferenceHelper.loginInfo = Gson().toJson(user.user)
                            apiCallback.onSuccess(user.message, "update-profile-data")
                        } else {
                            // isTokenValid is set from the failed response before onStatusFailed
                            // runs, so that handler already sees the response's token flag.
                            isTokenValid = user.tokenValid
                            onStatusFailed(user.message)
                        }
                    }
                    ,
                    { throwable -> onNetworkResponseError(throwable); onNetworkCallFinish() })
    }
}
