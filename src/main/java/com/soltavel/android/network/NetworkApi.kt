/*
 * Defines the app's HTTP contract as a Retrofit interface: each abstract method maps one relative
 * server path to an RxJava Observable of a model that Gson parses from the response. The companion
 * Factory builds working instances: each public factory passes a base address through
 * StaticData.host into initRetrofit, which assembles the OkHttp client, call adapter and
 * converter. Requests go out as form-encoded fields, as JSON bodies built from JsonObject or model
 * classes, or as one multipart upload, while GET calls put ids and tokens into path templates.
 * Nothing is sent until a caller subscribes to the returned Observable.
 */
package com.soltavel.android.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.soltavel.android.BuildConfig
import com.soltavel.android.base.BaseModel
import com.soltavel.android.commons.StaticData
import com.soltavel.android.ui.models.AccountModel
import com.soltavel.android.ui.models.AppVersionModel
import com.soltavel.android.ui.models.AuctionListModel
import com.soltavel.android.ui.models.BidStatusModel
import com.soltavel.android.ui.models.CMSListModel
import com.soltavel.android.ui.models.DashboardModel
import com.soltavel.android.ui.models.InvoiceListModel
import com.soltavel.android.ui.models.InvoiceModel
import com.soltavel.android.ui.models.LiveUpcomingVehicleListModel
import com.soltavel.android.ui.models.LocationListModel
import com.soltavel.android.ui.models.MasterModel
import com.soltavel.android.ui.models.NotificationModel
import com.soltavel.android.ui.models.PaymentDueListModel
import com.soltavel.android.ui.models.PaymentStatusModel
import com.soltavel.android.ui.models.RegistrationRequestModel
import com.soltavel.android.ui.models.TransactionListModel
import com.soltavel.android.ui.models.TransporterRequestModel
import com.soltavel.android.ui.models.UploadImageModel
import com.soltavel.android.ui.models.UserModel
import com.soltavel.android.ui.models.UserWishListIdsModel
import com.soltavel.android.ui.models.VehicleDetailsModel
import com.soltavel.android.ui.models.VehicleListModel
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.models.VehicleRequestModel
import com.soltavel.android.ui.models.WishListModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import java.util.concurrent.TimeUnit

/**
 * Retrofit turns every annotated method below into an HTTP call at runtime, so a method's HTTP
 * verb, path and parameter annotations are its whole implementation; changing a path string
 * changes the endpoint hit.
 */
interface NetworkApi {

    /**
     * Named companion object, so callers can write NetworkApi.create() and the like without an
     * instance.
     */
    companion object Factory {

        /**
         * Each call builds a new OkHttp client and Retrofit instance; nothing is cached here, so
         * callers that want one shared client must hold on to the result.
         */
        fun create(): NetworkApi {
           return initRetrofit(StaticData.host("https://api.auctions.example/api/"))
        }

        /**
         * The interface is the same for every base URL, so endpoints called through this instance
         * resolve against the shipping base instead; the interface itself does not stop callers
         * from invoking a method against the wrong base.
         */
        fun shippingService(): NetworkApi {
            return initRetrofit(StaticData.host("https://shipping.example:3000/api/"))
        }

        /**
         * Passes the same literal as create(), so the two return equivalent but separate
         * instances.
         */
        fun liveUrl(): NetworkApi {

            return initRetrofit(StaticData.host("https://api.auctions.example/api/"))
        }

        /**
         * Assembles the client in a fixed order: OkHttp settings first, then the Retrofit builder
         * that wraps the built client, then the proxy. Retrofit's baseUrl requires an address
         * whose path ends in a slash, so whatever StaticData.host returns must keep the trailing
         * slash or build() fails.
         */
        private fun initRetrofit(baseUrl: String) : NetworkApi {

            // Read and write timeouts are raised to 120 seconds each for large uploads and slow
            // listing responses, while the connect timeout stays at OkHttp's default.
            val okHttpClientBuilder = OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)

            // Full request/response logging only in debug builds
            if (BuildConfig.DEBUG) {
                // BODY level writes request and response lines, headers and full bodies to the
                // log, including every form field and JSON payload sent by the methods below.
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.BODY
                // Added as an application interceptor, so it sees each call once as the app issued
                // it, not each network-level retry or redirect.
                okHttpClientBuilder.addInterceptor(logging)
            }
            // RxJava2CallAdapterFactory lets methods return Observable; GsonConverterFactory both
            // serializes @Body arguments and parses responses. serializeNulls makes null
            // properties of a @Body model appear as explicit JSON null instead of being dropped,
            // which matters for VehicleRequestModel and TransporterRequestModel.
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(
                    GsonBuilder()
                    .serializeNulls()
                    .create()
                ))
                .client(okHttpClientBuilder.build())
                .baseUrl(baseUrl)
                .build()

            // Creates a dynamic proxy; a malformed annotation on a method is reported when that
            // method is first called rather than here.
            return retrofit.create(NetworkApi::class.java)
        }

    }

    /**
     * Parameterless GET; the response fills a MasterModel, the same type used by getCountryList
     * and masterVehicle.
     */
    @GET("master-list-sidebar")
    fun getMasterList(): Observable<MasterModel>

    /**
     * JSON body endpoints take a caller-built JsonObject, so the field names the server expects
     * are set at the call site, not in this interface.
     */
    @POST("seller-vehicle-request")
    fun addSellerVehicle(@Body jsonObject: JsonObject): Observable<VehicleDetailsModel>

    @POST("update-seller-vehicle-details")
    fun editSellerVehicle(@Body jsonObject: JsonObject): Observable<VehicleDetailsModel>

    /**
     * Login credentials travel as a JSON body, while logout and most other account calls use form
     * fields.
     */
    @POST("front-login")
    fun login(@Body jsonObject: JsonObject): Observable<UserModel>

    @FormUrlEncoded
    @POST("logout")
    fun logout(
        @Field("user_id") userId: String = "",
        @Field("token") token: String = ""
    ): Observable<BaseModel>

    /**
     * The "type" field defaults to "1"; updateDeviceId sends the same default under the name
     * device_type.
     */
    @FormUrlEncoded
    @POST("update-device-token")
    fun updateDeviceToken(
        @Field("buyerid") userId: String = "",
        @Field("token") token: String = "",
        @Field("devicetoken") deviceToken: String = "",
        @Field("device_id") deviceId: String = "",
        @Field("type") type: String = "1"
    ): Observable<BaseModel>

    /**
     * The session token goes out under the key dtoken here and in changePassword, but under token
     * in most other calls.
     */
    @FormUrlEncoded
    @POST("delete-mobile-notification")
    fun deleteNotification(
        @Field("buyerid") buyerid: String = "",
        @Field("dtoken") token: String = "",
        @Field("id") id: String = "",
    ): Observable<BaseModel>

    /**
     * Path values are percent-encoded by Retrofit, so a token containing a slash becomes one
     * segment instead of splitting the path.
     */
    @GET("clear-all-notification/{user_id}/{token}")
    fun clearAllNotification(
        @Path("user_id") buyerId: String = "",
        @Path("token") token: String = ""
    ): Observable<BaseModel>

    @GET("user-notification-list/{user_id}/{token}")
    fun getNotificationList(
        @Path("user_id") buyerId: String = "",
        @Path("token") token: String = "",
    ): Observable<NotificationModel>

    /**
     * The trailing path segment is fixed in the string, so every call asks for the same version
     * record.
     */
    @GET("app-version-info/1")
    fun checkAppVersion(): Observable<AppVersionModel>

    /**
     * The parameter named token is bound to the form key status, so the value passed in is sent as
     * the status.
     */
    @FormUrlEncoded
    @POST("update-notification-status")
    fun updateNotificationStatus(
        @Field("id") id: String = "",
        @Field("status") token: String = "",
    ): Observable<BaseModel>

    /**
     * The *WithoutLogin calls identify the caller by device_id instead of user id and token.
     */
    @FormUrlEncoded
    @POST("user-notification-list-not-login")
    fun notificationListWithoutLogin(
        @Field("device_id") id: String = "",
    ): Observable<NotificationModel>

    @FormUrlEncoded
    @POST("delete-notification-not-login")
    fun deleteNotificationWithoutLogin(@Field("id") id: String = ""): Observable<BaseModel>

    @FormUrlEncoded
    @POST("clear-all-notification-not-login")
    fun clearNotificationWithoutLogin(@Field("device_id") id: String = ""): Observable<BaseModel>

    @FormUrlEncoded
    @POST("update-device-id")
    fun updateDeviceId(
        @Field("device_id") deviceId: String = "",
        @Field("device_token") deviceToken: String = "",
        @Field("device_type") type: String = "1"
    ): Observable<BaseModel>

    /**
     * Sends the whole profile in one request; fields left at their defaults are sent as empty
     * strings.
     */
    @FormUrlEncoded
    @POST("update-profile-data")
    fun updateProfile(
        @Field("firstname") firstname: String = "",
        @Field("lastname") lastname: String = "",
        @Field("email") email: String = "",
        @Field("phoneNumber") phoneNumber: String = "",
        @Field("addr1") addr1: String = "",
        @Field("country") country: String = "",
        @Field("state") state: String = "",
        @Field("city") city: String = "",
        @Field("picture") picture: String = "",
        @Field("user_id") userId: String = "",
    ): Observable<UserModel>

    @GET("get-user-details/{buyer_id}/{token}")
    fun getUserDetails(
        @Path("buyer_id") buyerId: String = "",
        @Path("token") token: String = ""
    ): Observable<UserModel>

    /**
     * Returns only wishlist ids; getWishlistVehicle fetches the full vehicle records.
     */
    @FormUrlEncoded
    @POST("get-user-wishlist-vehicles")
    fun getUserWishListIds(
        @Field("user_id") userId: String = "",
    ): Observable<UserWishListIdsModel>

    /**
     * The action and vehicle are described entirely by the JsonObject; the response parses into a
     * VehicleModel.
     */
    @POST("app-user-wishlist-actions")
    fun wishlistAction(
        @Body jsonObject: JsonObject
    ): Observable<VehicleModel>

    @POST("app-user-wishlisted-vehicles")
    fun getWishlistVehicle(@Body jsonObject: JsonObject): Observable<WishListModel>

    @FormUrlEncoded
    @POST("change-password")
    fun changePassword(
        @Field("user_id") userId: String = "",
        @Field("dtoken") token: String = "",
        @Field("oldpassword") oldPassword: String = "",
        @Field("password") newPassword: String = "",
    ): Observable<UserModel>

    /**
     * The OTP value is passed through a parameter named token but sent under the key otp.
     */
    @FormUrlEncoded
    @POST("verify-otp")
    fun verifyOtp(
        @Field("user_id") userId: String = "",
        @Field("otp") token: String = "",
    ): Observable<UserModel>

    @POST("forgot-password")
    fun forgotPassword(
        @Body jsonObject: JsonObject
    ): Observable<UserModel>


    /**
     * Int fields such as buyertype, depositeamt, creditlimit and step are sent as their decimal
     * text, so step = 2 goes out as "step=2". send_from is the only field whose default is not
     * empty or zero.
     */
    @FormUrlEncoded
    @POST("new-user-lead")
    fun register (
        @Field("firstname")                    firstName: String = "",
        @Field("lastname")                    lastName: String = "",
        @Field("email")                        email: String = "",
        @Field("password")                    password: String = "",
        @Field("cpassword")                cpassword: String = "",
        @Field("phone")                        phone: String = "",
        @Field("country")                    country: String = "",
        @Field("state")                        state: String = "",
        @Field("city")                        city: String = "",
        @Field("addr1")                        addr1: String = "",
        @Field("dob")                        dateOfBirth: String = "",
        @Field("id_type")                    idType: String = "",
        @Field("id_no")                        idNumber: String = "",
        @Field("id_country")                idCountry: String = "",
        @Field("id_state")                    idState: String = "",
        @Field("id_expiration")            expirationDate: String = "",
        @Field("id_image")                    picture: String = "",
        @Field("buyertype")                    buyerType: Int = 0,
        @Field("depositeamt")                depositAmt  : Int = 0,
        @Field("creditlimit")                creditLimit: Int = 0,
        @Field("usertype")                    userType: String = "",
        @Field("captcha")                    captcha: String = "",
        @Field("step")                        step: Int = 0,
        @Field("nationality")                nationality: String = "",
        @Field("send_from")                sendFrom: String = "Mobile App"
    ):Observable<RegistrationRequestModel>

    /**
     * For the permission list Retrofit repeats the key once per element, so listOf("a","b") sends
     * permission=a&permission=b, and the default empty list sends no permission key at all.
     */
    @FormUrlEncoded
    @POST("post-user-new-flow")
    fun registerFinalStep (
        @Field("firstname")                    firstName: String = "",
        @Field("lastname")                    lastName: String = "",
        @Field("email")                        email: String = "",
        @Field("phone")                        phone: String = "",
        @Field("country")                    country: String = "",
        @Field("state")                        state: String = "",
        @Field("city")                        city: String = "",
        @Field("addr1")                        addr1: String = "",
        @Field("dob")                        dateOfBirth: String = "",
        @Field("id_type")                    idType: String = "",
        @Field("id_no")                        idNumber: String = "",
        @Field("id_country")                idCountry: String = "",
        @Field("id_state")                    idState: String = "",
        @Field("id_expiration")            expirationDate: String = "",
        @Field("id_image")                    picture: String = "",
        @Field("buyertype")                    buyerType: Int = 0,
        @Field("depositeamt")                depositAmt  : Int = 0,
        @Field("creditlimit")                creditLimit: Int = 0,
        @Field("usertype")                    userType: String = "",
        @Field("captcha")                    captcha: String = "",
        @Field("step")                        step: Int = 0,
        @Field("oldId")                        oldId: String = "",
        @Field("action_id")                    actionId: String = "",
        @Field("action_role")                actionRole: String = "",
        @Field("action_type")                actionType: String = "",
        @Field("permission")                permission: List<String> = mutableListOf(),
        @Field("language")                    language: String = ""
    ):Observable<UserModel>

    @Multipart
    @POST("master-image-upload")
    fun uploadImage(@Part uploadedFile: MultipartBody.Part): Observable<UploadImageModel>

    @GET("shipping-master-list/CNT")
    fun getCountryList(): Observable<MasterModel>

    /**
     * pageName fills the single path segment; the empty default would request the path with
     * nothing after the slash.
     */
    @GET("get-cms-page/{pageName}")
    fun getCmsPage(@Path("pageName") pageName: String = ""): Observable<CMSListModel>


    /**
     * Defaults give the first page of 25 sorted by make_id. For example getVehicleList(currentPage
     * = 2) sends type=all, currentpage=2, perpage=25, sortby=make_id and sorttype=false, plus
     * every filter key with an empty value.
     */
    @FormUrlEncoded
    @POST("app-get-vehicle-lists")
    fun getVehicleList(
        @Field("type") type: String = "all",
        @Field("currentpage") currentPage: Int = 1,
        @Field("perpage") perPage: Int = 25,
        @Field("sortby") sortBy: String = "make_id",
        @Field("sorttype") sortType: String = "false",
        @Field("search") search: String = "",
        @Field("make") make: String = "",
        @Field("model") model: String = "",
        @Field("year_from") year_from: String = "",
        @Field("year_to") year_to: String = "",
        @Field("vehicle_type") vehicle_type: String = "",
        @Field("damage_type") damage_type: String = "",
        @Field("odometer") odometer: String = "",
        @Field("color") color: String = "",
        @Field("auctionid") auctionid: String = "",
    ): Observable<VehicleListModel>


    /**
     * Kotlin picks this overload only when a VehicleRequestModel is passed; it hits the same path
     * but sends JSON, so nulls in the model are serialized as explicit nulls.
     */
    @POST("app-get-vehicle-lists")
    fun getVehicleList(
        @Body vehicleRequestModel: VehicleRequestModel,
    ): Observable<VehicleListModel>


    /**
     * Returns LiveUpcomingVehicleListModel; running_id is sent alongside the auction id and user.
     */
    @FormUrlEncoded
    @POST("get-auction-vehicles-test")
    fun auctionVehiclesTest(
        @Field("id") id: String = "",
        @Field("running_id") runningId: String = "",
        @Field("user_id") userId: String = "",
    ): Observable<LiveUpcomingVehicleListModel>

    @GET("get-masters-for-vehicle")
    fun masterVehicle(): Observable<MasterModel>

    @POST("app-dashboard")
    fun getDashboard(@Body jsonObject: JsonObject): Observable<DashboardModel>

    /**
     * The argument named token is sent as the form key id, next to permalink and user_id.
     */
    @FormUrlEncoded
    @POST("app-vehicle-full-details")
    fun vehicleDetails(
        @Field("id") token: String = "",
        @Field("permalink") permalink: String = "",
        @Field("user_id") userId: String = ""
    ): Observable<VehicleDetailsModel>

    /**
     * The "en" language segment is part of the path string on all three auction list calls and
     * cannot be changed through a parameter.
     */
    @GET("today-auction-list/en")
    fun getLiveAuctionList(): Observable<AuctionListModel>

    /**
     * Only this auction call takes an id, inserted after the fixed language segment.
     */
    @GET("live-auction-list-app/en/{id}")
    fun getLiveAuction(@Path("id") id: String = ""): Observable<AuctionListModel>

    @GET("front-upcoming-auction-list/en")
    fun getUpcomingAuctionList(): Observable<AuctionListModel>

    @GET("get-warehouse-locations")
    fun getLocationList(): Observable<LocationListModel>

    /**
     * Same fields as vehicleBuyNow; only the path differs, and auction_number is sent as decimal
     * text.
     */
    @FormUrlEncoded
    @POST("app-vehicle-booking")
    fun vehicleBooking(
        @Field("token") token: String = "",
        @Field("id") id: String = "",
        @Field("customer_id") customerId: String = "",
        @Field("auction_number") auctionNumber: Int = 0,
        @Field("user_id") userId: String = "",
        @Field("user_name") name: String = ""
    ): Observable<VehicleDetailsModel>

    @FormUrlEncoded
    @POST("app-vehicle-buy-now")
    fun vehicleBuyNow(
        @Field("token") token: String = "",
        @Field("id") id: String = "",
        @Field("customer_id") customerId: String = "",
        @Field("auction_number") auctionNumber: Int = 0,
        @Field("user_id") userId: String = "",
        @Field("user_name") name: String = ""
    ): Observable<VehicleDetailsModel>

    /**
     * Unlike booking and buy-now it also sends vin, uses name instead of user_name, and carries
     * the bid amount as an Int.
     */
    @FormUrlEncoded
    @POST("app-vehicle-pre-bid")
    fun vehiclePreBid(
        @Field("token") token: String = "",
        @Field("id") id: String = "",
        @Field("customer_id") customerId: String = "",
        @Field("vin") vin: String = "",
        @Field("auction_number") auctionNumber: Int = 0,
        @Field("user_id") userId: String = "",
        @Field("name") name: String = "",
        @Field("amount") amount: Int = 0
    ): Observable<VehicleDetailsModel>

    /**
     * The parameter price is sent as amount, and both amounts are strings, unlike the Int amount
     * in vehiclePreBid.
     */
    @FormUrlEncoded
    @POST("app-accept-approval-price")
    fun acceptApprovalPrice(
        @Field("vehicle_id") vehicleId: String = "",
        @Field("user_id") userId: String = "",
        @Field("token") token: String = "",
        @Field("amount") price: String = "",
        @Field("minus_amount") minusAmount: String = ""
    ): Observable<BidStatusModel>

    @FormUrlEncoded
    @POST("app-send-customer-price-request")
    fun sendCustomerPriceRequest(
        @Field("vehicle_id") vehicleId: String = "",
        @Field("token") token: String = "",
        @Field("user_id") user_id: String = "",
        @Field("price") price: String = ""
    ): Observable<BidStatusModel>

    @FormUrlEncoded
    @POST("post-contact")
    fun contactUs(
        @Field("name") name: String = "",
        @Field("email") email: String = "",
        @Field("telephone") telephone: String = "",
        @Field("comment") comment: String = ""
    ): Observable<BaseModel>

    /**
     * Fields are identical to customerOnlineDepositDetails; only the path separates the offline
     * and online deposit flows. payment_receipt is a plain string, so a receipt image must be
     * uploaded and referenced separately.
     */
    @FormUrlEncoded
    @POST("app-post-customer-deposit-details")
    fun customerDepositDetails(
        @Field("token") token: String = "",
        @Field("user_id") userId: String = "",
        @Field("payment_amount") paymentAmount: String = "",
        @Field("bank_name") bankName: String = "",
        @Field("remittance_no") remittanceNo: String = "",
        @Field("payment_receipt") paymentReceipt: String = ""
    ): Observable<BaseModel>

    @FormUrlEncoded
    @POST("app-post-customer-online-deposit-details")
    fun customerOnlineDepositDetails(
        @Field("token") token: String = "",
        @Field("user_id") userId: String = "",
        @Field("payment_amount") paymentAmount: String = "",
        @Field("bank_name") bankName: String = "",
        @Field("remittance_no") remittanceNo: String = "",
        @Field("payment_receipt") paymentReceipt: String = ""
    ): Observable<BaseModel>

    /**
     * Posts an id with user and token to the payment-transactions path and parses the reply as an
     * InvoiceModel.
     */
    @FormUrlEncoded
    @POST("app-get-payment-transactions")
    fun downloadInvoice(
        @Field("id") id: String = "",
        @Field("user_id") userId: String = "",
        @Field("token") token: String = ""
    ): Observable<InvoiceModel>

    /**
     * The six listing calls from here to getNotWinningPreBids share one shape, a caller-built JSON
     * body in and BidStatusModel out, so paging and filter keys come from the JsonObject.
     */
    @POST("app-user-booked-vehicles")
    fun getBookedVehicles(@Body jsonObject: JsonObject): Observable<BidStatusModel>

    @POST("app-user-lost-vehicles")
    fun getLostVehicles(@Body jsonObject: JsonObject): Observable<BidStatusModel>

    @POST("app-user-won-vehicles")
    fun getWonVehicles(@Body jsonObject: JsonObject): Observable<BidStatusModel>

    @POST("app-user-on-approval-vehicles")
    fun getOnApprovalVehicles(@Body jsonObject: JsonObject): Observable<BidStatusModel>

    @POST("app-user-winning-prebids")
    fun getWinningPreBids(@Body jsonObject: JsonObject): Observable<BidStatusModel>

    @POST("app-user-not-winning-prebids")
    fun getNotWinningPreBids(@Body jsonObject: JsonObject): Observable<BidStatusModel>

    /**
     * sorttype is a Boolean here and is sent as the text "true" or "false", matching the string
     * "false" that getVehicleList sends by default.
     */
    @FormUrlEncoded
    @POST("app-user-seller-vehicles")
    fun getUserSellerVehicles(
        @Field("currentpage") currentPage: Int = 1,
        @Field("perpage") perPage: Int = 25,
        @Field("sortby") sortBy: String = "",
        @Field("sorttype") sortType: Boolean = true,
        @Field("search") search: String = "",
        @Field("age") age: String = "",
        @Field("status") status: String = "",
        @Field("user_id") user_id: String = "",
        @Field("token") token: String = ""
    ): Observable<BidStatusModel>

    /**
     * Deposit and online-funds listings both parse into AccountModel.
     */
    @POST("app-user-deposit")
    fun getDepositPayments(@Body jsonObject: JsonObject): Observable<AccountModel>

    @POST("app-user-online-funds")
    fun getOnlinePayments(@Body jsonObject: JsonObject): Observable<AccountModel>

    /**
     * Unpaid invoices and booked-vehicle dues share PaymentDueListModel as their response type.
     */
    @POST("app-user-unpaid-invoices")
    fun getPaymentDue(@Body jsonObject: JsonObject): Observable<PaymentDueListModel>

    @POST("app-user-booked-vehicles-due")
    fun getUserBookedVehiclesDue(@Body jsonObject: JsonObject): Observable<PaymentDueListModel>

    /**
     * Invoice and transaction history take JSON bodies; their excel variants below take form
     * fields instead.
     */
    @POST("app-user-payment-history-invoice-view")
    fun getUserPaymentInvoiceHistory(@Body jsonObject: JsonObject): Observable<InvoiceListModel>

    @POST("app-user-payment-history-transaction-view")
    fun getUserPaymentTransactionHistory(@Body jsonObject: JsonObject): Observable<TransactionListModel>

    /**
     * This excel request parses its reply as BaseModel, while the other excel calls expect
     * PaymentDueListModel.
     */
    @FormUrlEncoded
    @POST("app-user-unpaid-invoices-for-excel")
    fun paymentDueExcel(
        @Field("sortby") sortBy: String = "",
        @Field("sorttype") sortType: Boolean = true,
        @Field("search") search: String = "",
        @Field("age") age: String = "",
        @Field("user_id") user_id: String = "",
        @Field("customer_id") customer_id: String = "",
        @Field("token") token: String = ""
    ): Observable<BaseModel>

    /**
     * The type field defaults to 1 here and in historyTransactionExcel, and is sent as "type=1".
     */
    @FormUrlEncoded
    @POST("app-user-payment-history-invoice-view-for-excel")
    fun historyInvoiceExcel(
        @Field("sortby") sortBy: String = "",
        @Field("sorttype") sortType: Boolean = true,
        @Field("search") search: String = "",
        @Field("age") age: String = "",
        @Field("user_id") user_id: String = "",
        @Field("customer_id") customer_id: String = "",
        @Field("token") token: String = "",
        @Field("type") type: Int = 1
    ): Observable<PaymentDueListModel>

    @FormUrlEncoded
    @POST("app-user-payment-history-transaction-view-for-excel")
    fun historyTransactionExcel(
        @Field("sortby") sortBy: String = "",
        @Field("sorttype") sortType: Boolean = true,
        @Field("search") search: String = "",
        @Field("age") age: String = "",
        @Field("user_id") user_id: String = "",
        @Field("customer_id") customer_id: String = "",
        @Field("token") token: String = "",
        @Field("type") type: Int = 1
    ): Observable<PaymentDueListModel>

    /**
     * Uses the same filter fields as paymentDueExcel, without a type field.
     */
    @FormUrlEncoded
    @POST("app-user-booked-vehicles-due-for-excel")
    fun vehicleDueExcel(
        @Field("sortby") sortBy: String = "",
        @Field("sorttype") sortType: Boolean = true,
        @Field("search") search: String = "",
        @Field("age") age: String = "",
        @Field("user_id") user_id: String = "",
        @Field("customer_id") customer_id: String = "",
        @Field("token") token: String = ""
    ): Observable<PaymentDueListModel>

    /**
     * minusAmount is the only camel-case key in this request, while acceptApprovalPrice sends
     * minus_amount; the server key must match exactly. Amounts and auction_no are Ints, and
     * is_future defaults to 0.
     */
    @FormUrlEncoded
    @POST("app-user-payment-from-balance")
    fun userPaymentFromBalance(
        @Field("user_id") userId: String = "",
        @Field("token") token: String = "",
        @Field("invoice_amount") invoiceAmount: Int = 0,
        @Field("payment_amount") paymentAmount: Int = 0,
        @Field("minusAmount") minusAmount: String = "",
        @Field("vehicle_id") vehicleId: String = "",
        @Field("payment_name") paymentName: String = "",
        @Field("payment_customer_id") paymentCustomerId: String = "",
        @Field("payment_idno") paymentIdNo: String = "",
        @Field("payment_contact") paymentContact: String = "",
        @Field("payment_email") paymentEmail: String = "",
        @Field("invoice_number") invoiceNumber: String = "",
        @Field("auction_no") auctionNo: Int = 0,
        @Field("vin") vin: String = "",
        @Field("is_future") isFuture: Int = 0
    ): Observable<PaymentStatusModel>

    /**
     * The whole request is a model serialized by Gson with serializeNulls, so unset nullable
     * properties reach the server as null.
     */
    @POST("app-user-transporter-request")
    fun userTransporterRequest(@Body transporterRequestModel: TransporterRequestModel): Observable<PaymentStatusModel>

    /**
     * Sends the vehicle link in vehicle_url alongside its id; language travels as a field here,
     * not as a path segment.
     */
    @FormUrlEncoded
    @POST("post-vehicle-send-mail")
    fun vehicleSendEmail(
        @Field("language") language: String = "",
        @Field("name") name: String = "",
        @Field("email") email: String = "",
        @Field("vehicle_id") vehicleId: String = "",
        @Field("vehicle_url") vehicleUrl: String = ""
    ): Observable<BaseModel>

}
