/*
 * Holds one user's account, contact, identity and balance data as it appears in JSON that Gson
 * reads and writes. Each property maps to a JSON key through its SerializedName annotation, so the
 * Kotlin names can differ from the wire names. Both helper methods work only from the fields'
 * current values.
 */
package com.soltavel.android.ui.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any key
 * missing from the JSON keeps its default value. The id field reads either "_id" or "user_id" but
 * is always written back as "_id". Only buyerId is nullable, and it defaults to null.
 */
data class UserDetails (
    @SerializedName("warehouse_id") var warehouseId: String = "",
    @SerializedName(value = "_id", alternate = ["user_id"]) var id: String = "",
    @SerializedName("customer_id") var customerId: String = "",
    @SerializedName("tier") var tier: Int = 0,
    @SerializedName("created_date") var createdDate: String = "",
    @SerializedName("modified_date") var modifiedDate: String = "",
    @SerializedName("notification_status") var notificationStatus: Int = 0,
    @SerializedName("firstname") var firstName: String = "",
    @SerializedName("lastname") var lastName: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("password") var password: String = "",
    @SerializedName("addr1") var addr1: String = "",
    @SerializedName("country") var country: String = "",
    @SerializedName("state") var state: String = "",
    @SerializedName("city") var city: String = "",
    @SerializedName("zipcode") var zipcode: String = "",
    @SerializedName("phoneNumber") var phoneNumber: String = "",
    @SerializedName("buyertype") var buyerType: String = "",
    @SerializedName("buyerId") var buyerId: String? = null,
    @SerializedName("usertype") var userType: String = "",
    @SerializedName("subscribe_newsletter") var subscribeNewsletter: String = "",
    @SerializedName("member") var member: Int = 0,
    @SerializedName("seller") var seller: Int = 0,
    @SerializedName("shipping") var shipping: Int = 0,
    @SerializedName("saltSecret") var saltSecret: String = "",
    @SerializedName("__v") var v: Int = 0,
    @SerializedName("companyName") var companyName: String = "",
    @SerializedName("creditlimit") var creditLimit: Int = 0,
    @SerializedName("depositeamt") var depositAmt: Int = 0,
    @SerializedName("lastlogin_datetime") var lastLoginDatetime: String = "",
    @SerializedName("token") var token: String = "",
    @SerializedName("android_token") var androidToken: String = "",
    @SerializedName("device_type") var deviceType: String = "",
    @SerializedName("iphone_token") var iphoneToken: String = "",
    @SerializedName("picture") var picture: String = "",
    @SerializedName("user_status") var userStatus: String = "",
    @SerializedName("onlineaccbalance") var onlineAccBalance: Int = 0,
    @SerializedName("maxbidlimit") var maxbidLimit: Int = 0,
    @SerializedName("totaldue") var totalDue: Int = 0,
    @SerializedName("employee_id") var employeeId: String = "",
    @SerializedName("id_no") var id_no: String = "",
    @SerializedName("dob") var dob: String = "",
    @SerializedName("id_expiration") var idExpiration: String = "",
    @SerializedName("id_type") var idType: String = "",
    @SerializedName("paddle_number") var paddleNumber: Int = 0,
    @SerializedName("totalfuturedue") var totalFutureDue: Int = 0

){
   // Joins the two name fields with a single space and no trimming, so an empty lastName with
   // firstName "Ana" yields "Ana " with a trailing space.
   fun  fullName() : String  = "$firstName $lastName"
   // Builds a new default Gson on each call and returns JSON keyed by the serialized names, such
   // as "firstname" rather than firstName. A default Gson leaves out null values, so buyerId is
   // omitted while it is null.
   override fun toString(): String = Gson().toJson(this)
}
