/*
 * A base Android view model that shared API calls run through. Each call builds its request from
 * stored login data or from its arguments, runs the network work on the IO scheduler and delivers
 * results on the main thread. While the call runs, onNetworkCallStart and onNetworkCallFinish
 * switch loadingVisibility. Results with a true status go to the caller's APICallback with a
 * string tag. Failed statuses go to onStatusFailed, and thrown errors go to
 * onNetworkResponseError, which turns them into errorMessage text and may update the shared
 * isTokenValid flag. onCleared disposes every collected subscription at once.
 */
package com.soltavel.android.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.network.NetworkApi
import com.soltavel.android.ui.models.UserDetails
import com.soltavel.android.utils.PreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.HttpException

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each API call below overwrites this field, so it only ever holds the most recent call. Every
     * assigned disposable is also kept in subscriptions, and onCleared disposes all of them.
     */
    private val subscriptions = CompositeDisposable()
    var subscription: Disposable? = null
        set(value) {
            field = value
            // Assigning null only clears the field; nothing is added to or removed from
            // subscriptions.
            value?.let { subscriptions.add(it) }
        }
    /**
     * Calling this function goes through the property setter, so the disposable is still
     * collected. The JvmName keeps its JVM signature apart from the setter generated for the
     * property.
     */
    @JvmName("assignSubscription") fun setSubscription(value: Disposable?) { subscription = value }
    val loadingVisibility: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts at 1. It becomes 0 when the user-details or device-id call returns a false status,
     * and it is copied from tokenValid on HTTP error bodies and failed country-list results.
     */
    var isTokenValid = 1
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Every call below uses apiService except uploadImage, which goes through liveUrl.
     */
    val apiService: NetworkApi = NetworkApi.create()
    val shippingService: NetworkApi = NetworkApi.shippingService()
    val liveUrl: NetworkApi = NetworkApi.liveUrl()
    /**
     * The JvmName keeps this function apart from the getter generated for apiService on the JVM.
     */
    @JvmName("apiServiceCall") fun getApiService() = apiService


    init {
        // Starting at false means observers see a hidden loader before any call fires.
        loadingVisibility.value = false
    }

    //region----------------get Login information-------------------------------//
    fun getLoginInfo(): UserDetails? {
        // The stored JSON is parsed again with a new Gson on every call. Gson returns null when
        // the stored string is null, so callers must handle a missing login.
        return Gson().fromJson(PreferenceHelper.loginInfo, UserDetails::class.java)
    }
    /**
     * Every read reparses the preference, exactly like calling getLoginInfo().
     */
    val loginInfo: UserDetails? @JvmName("loginInfoValue") get() = getLoginInfo()

    fun getCustomerId(): String {
        // Returns an empty string when there is no stored login or the field is null; the same
        // applies to getUserId.
        return getLoginInfo()?.customerId ?: ""
    }

    fun getUserId(): String {
        return getLoginInfo()?.id ?: ""

    }

    //endregion

    //region------------onNetworkCallStart()---------------------//
    fun onNetworkCallStart(requireLoader: Boolean = true) {
        //show progress if requireLoader is true
        if (requireLoader) loadingVisibility.value = true

        //reset error message when network call fired
        errorMessage.value = null
    }
    //endregion

    //region------------onNetworkCallFinish()---------------------//
    fun onNetworkCallFinish() {
        loadingVisibility.value = false
    }

    //endregion

    //region------------onNetworkResponseError() Handler---------------------//
    fun onNetworkResponseError(error: Throwable) {
        if (error is IOException) {
            errorMessage.value = "Please check your internet connection"
        } else if (error is HttpException) {
            // string() consumes the error body. If there is no body, fromJson receives null and
            // returns null, which leads to the generic message below. Malformed JSON is caught by
            // the catch block.
            try {
                val gson = GsonBuilder().create()
                val mError = gson.fromJson(
                    error.response()?.errorBody()?.string(),
                    BaseModel::class.java
                )
                if (mError != null) {
                    // The token flag is taken from the error body whether or not it carries a
                    // message.
                    isTokenValid = mError.tokenValid
                    if (mError.message.isNotEmpty())
                        errorMessage.value = mError.message
                    else {
                        errorMessage.value =  "Something went wrong, but we're working on it. Please try again later."
                    }
                } else {
                    errorMessage.value = "Something went wrong, but we're working on it. Please try again later."
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage.value = "Something went wrong, but we're working on it. Please try again later."
            }
        } else {
            errorMessage.value = "Something went wrong, but we're working on it. Please try again later."
            error.printStackTrace()

        }
    }

    //endregion

    fun onStatusFailed(message: String) {
        // The message is shown as given; unlike the HTTP path, isTokenValid is not changed here.
        errorMessage.value = message
    }

    //region-----------onCleared()---------------//
    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every call still in flight, so its callbacks never run after the view
        // model is cleared.
        subscriptions.dispose()
    }
    //endregion

    //region----------api Methods-----------//

    //region-------wishlistAction api Call----------------//
    fun wishlistAction(apiCallback: APICallback, vehicleId: String) {
        val jsonObject = JsonObject()
        // The !! throws NullPointerException when nobody is logged in. Each call also parses the
        // stored login again.
        jsonObject.addProperty("user_id", getLoginInfo()!!.id)
        jsonObject.addProperty("token", getLoginInfo()!!.token)
        jsonObject.addProperty("vehicle_id", vehicleId)
        // subscribeOn moves the request to the IO thread, and observeOn delivers callbacks on the
        // main thread, where LiveData setValue must run. Passing false keeps the loader hidden for
        // this call, but errorMessage is still cleared.
        subscription = apiService.wishlistAction(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart(false) }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    apiCallback.onSuccess(result, "app-user-wishlist-actions")
                },
                { error ->
                    onNetworkResponseError(error)
                    // doOnTerminate has already hidden the loader, so on errors
                    // onNetworkCallFinish runs twice.
                    onNetworkCallFinish()
                })
    }
    //endregion

    //region-------get LoginUserDetails api Call----------------//
    fun getLoginUserDetails(apiCallback: APICallback) {
        // When nobody is logged in, no request is made and the callback is never called.
        if (PreferenceHelper.isLogin) {
            subscription =
                apiService.getUserDetails(getLoginInfo()!!.id, getLoginInfo()!!.token)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { onNetworkCallStart() }
                    .doOnTerminate { onNetworkCallFinish() }
                    .subscribe(
                        { result ->
                            if (result.status) {
                                // Saving result.user here means later getLoginInfo, getUserId and
                                // getCustomerId calls see the refreshed details.
                                PreferenceHelper.loginInfo =
                                    Gson().toJson(result.user)
                                apiCallback.onSuccess(result.user, "get-user-details")
                            } else {
                                // Here a false status is treated as an invalid token.
                                isTokenValid = 0
                                onStatusFailed(result.message)
                            }
                        },
                        { error ->
                            onNetworkResponseError(error)
                            onNetworkCallFinish()
                        })
        }
    }
    //endregion

    //region-------uploadImage api Call----------------//
    fun uploadImage(apiCallback: APICallback, uploadedImage: String) {
        // The path is used as given. The file is read only when the request body is written, so a
        // missing file fails during the call and is handled by onNetworkResponseError.
        val receiptImage = File(uploadedImage)
        val image =
            receiptImage.asRequestBody(
                "image/*".toMediaTypeOrNull())

        // The server receives a part named "file" that carries the file's own name, for example
        // "receipt.jpg" for the path "/x/receipt.jpg".
        val imageBody =
            MultipartBody.Part.createFormData(
                "file", receiptImage.name, image)
        subscription = liveUrl.uploadImage(imageBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    if (result.status) {
                        apiCallback.onSuccess(result, "master-image-upload")
                    } else {
                        onStatusFailed(result.message)
                    }
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                })
    }
    //endregion

    //region-------getCountry api Call----------------//
    fun getCountry(apiCallback: APICallback) {
        subscription = apiService.getCountryList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    if (result.status) {
                        // Only the master list is passed on, not the whole response.
                        apiCallback.onSuccess(
                            result.masterlist,
                            "shipping-master-list/CNT"
                        )
                    } else {
                        isTokenValid = result.tokenValid
                        onStatusFailed(result.message)
                    }
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                })
    }
    //endregion

    //region-------logout api Call----------------//
    fun logout(apiCallback: APICallback) {
        // Both the success and the error paths clear the stored user and report success with the
        // "logout" tag, so a local logout completes even when the request fails.
        subscription = apiService.logout(getLoginInfo()!!.id, getLoginInfo()!!.token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    PreferenceHelper.clearUser()
                    // This reassigns subscription; the logout call's disposable is still kept
                    // in subscriptions.
                    updateDeviceId()
                    apiCallback.onSuccess(result, "logout")
                },
                {
                    PreferenceHelper.clearUser()
                    updateDeviceId()
                    // On failure the result passed to the callback is an empty string rather than
                    // a response object.
                    apiCallback.onSuccess("", "logout")
                })
    }
    //endregion

    //region-------updateDeviceId api Call----------------//
    fun updateDeviceId() {
        // The !! throws NullPointerException if the device UUID or token was never stored. The
        // request is sent after the user is cleared during logout.
        subscription = apiService.updateDeviceId(
            PreferenceHelper.deviceUuid!!,
            PreferenceHelper.deviceToken!!
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    if (!result.status) {
                        // Only a false status is acted on; a successful result is ignored.
                        isTokenValid = 0
                        onStatusFailed(result.message)
                    }
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                })
    }
    //endregion

    //endregion
}
