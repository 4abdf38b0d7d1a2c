/*
 * Holds the details collected at registration as mutable strings that default to empty, and hands
 * its two date fields to DateUtils for pattern conversion.
 */
package com.soltavel.android.ui.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel
import com.soltavel.android.utils.DateUtils
import java.io.Serializable

/**
 * Data class that contains details of user
 */
data class RegistrationRequestModel(
    @SerializedName("user_id")
    var userId: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var phoneNumber: String = "",
    var password: String = "",
    var country: String = "",
    var state: String = "",
    var dateOfBirth: String = "",
    var idType: String = "",
    var idNumber: String = "",
    var idCountry: String = "",
    var expirationDate: String = "",
    var nationality: String = "",
) : BaseModel(), Serializable {

    /**
     * Passes dateOfBirth to DateUtils.changeDateFormat with the dd/MM/yyyy and yyyy-MM-dd
     * patterns, and returns whatever that call returns.
     */
    fun DOB() = DateUtils.changeDateFormat("dd/MM/yyyy", "yyyy-MM-dd", dateOfBirth, false)

    /**
     * Applies the same two patterns to expirationDate, so both dates go through an identical
     * conversion.
     */
    fun expireDate() = DateUtils.changeDateFormat("dd/MM/yyyy", "yyyy-MM-dd", expirationDate, false)

    override fun toString(): String {
        // Builds a new Gson on each call and serializes every property, writing userId under
        // "user_id" and the others under their property names.
        return Gson().toJson(this)
    }
}
