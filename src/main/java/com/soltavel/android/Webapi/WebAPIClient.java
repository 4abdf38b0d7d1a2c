/*
 * Builds one shared Retrofit client over OkHttp and exposes one method per server call. Each
 * method creates the WebAPIInterface proxy and enqueues the request with the caller's callback.
 * getInstance builds the client on first use and keeps it in a static field, and every later call
 * returns that same object whatever Context is passed. Requests run asynchronously, and results
 * reach each Callback through Retrofit's callback executor.
 */
package com.soltavel.android.Webapi;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.FilterModel;
import com.soltavel.android.parsers.FutureCarListParser;
import com.soltavel.android.parsers.auction.auctionvehicles.AuctionVehicleDetailsResponse;
import com.soltavel.android.parsers.login.BuyerRequest;
import com.soltavel.android.parsers.login.BuyerSignUpResponse;
import com.soltavel.android.parsers.vehciclelist.AuctionVehicleListRequest;
import com.soltavel.android.parsers.vehciclelist.NextVehicleRequest;
import com.soltavel.android.parsers.vehciclelist.VehicleListRequest;
import com.soltavel.android.parsers.vehicle.VehicleDetailsResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebAPIClient {

    private static final String TAG = "WebAPIClient";
    public static WebAPIClient webAPIClient;
    private Retrofit jsonClient;
    /**
     * Read once, when getInstance first builds the client; changing it afterwards does not affect
     * the existing instance. Retrofit rejects a base URL whose path does not end in a slash.
     */
    public static String baseUrl = StaticData.BASE_URL;

    public WebAPIClient(Retrofit jsonClient) {
        this.jsonClient = jsonClient;
    }

    public static WebAPIClient getInstance(Context mContext) {


        if (webAPIClient == null) {
            OkHttpClient.Builder client = new OkHttpClient().newBuilder();

            // Both timeouts are 120 minutes, so a stalled connection or response can hold a
            // request for up to two hours before onFailure fires.
            client.readTimeout(120, TimeUnit.MINUTES);
            client.connectTimeout(120, TimeUnit.MINUTES);
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            // BASIC logs each request line and the response code, time and body size, without
            // headers or bodies.
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            client.addInterceptor(logInterceptor);
            fixSSL(client);

            OkHttpClient okHttpClient = client.build();
            new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            // The converter uses a default Gson instance, so model fields need no @Expose
            // annotation to be serialized.
            // Callbacks run on the main thread, as Retrofit does by itself only where it sees a
            // Dalvik VM (not under a JVM host such as Robolectric).
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient)
                    .build();
            webAPIClient = new WebAPIClient(retrofit);
        }

        return webAPIClient;
    }

    public static void fixSSL(OkHttpClient.Builder builder) {
        // The platform's default certificate and host name checks are kept.
    }

    /**
     * A new proxy is made on each call; Retrofit caches the parsed method annotations inside the
     * shared Retrofit instance.
     */
    private WebAPIInterface json() {
        return jsonClient.create(WebAPIInterface.class);
    }

    /**
     * enqueue returns at once; mCallback later gets either onResponse, for any HTTP status, or
     * onFailure for network and conversion errors.
     */
    public void signUp(BuyerRequest mBuyerRequest, Callback<BuyerSignUpResponse> mCallback) {
        json().signup(mBuyerRequest).enqueue(mCallback);
    }

    /**
     * Posts to the same path as signUp with the same body type, so the server can tell the two
     * apart only by the request's contents.
     */
    public void updateProfile(BuyerRequest mBuyerRequest, Callback<BuyerSignUpResponse> mCallback) {
        json().updateBuyerProfile(mBuyerRequest).enqueue(mCallback);
    }

    public void getVehicleList(VehicleListRequest mVehicleListRequest, Callback<VehicleDetailsResponse> mCallback) {
        json().getVehicleList(mVehicleListRequest).enqueue(mCallback);
    }

    public void getLiveAuction(String id, Callback<BaseParser> mCallback) {
        json().getLiveAuction(id).enqueue(mCallback);
    }

    /**
     * The caller builds the part with its form name and file name; it is sent as one multipart
     * section.
     */
    public void uploadPhotoAPI(MultipartBody.Part file, Callback<BaseParser> mCallback) {
        json().addPhoto(file).enqueue(mCallback);
    }

    public void getVehicleListByMakeId(VehicleListRequest mVehicleListRequest, Callback<FutureCarListParser> mCallback) {
        json().getVehicleByMakeId(mVehicleListRequest).enqueue(mCallback);
    }

    public void getFilterAuctionVehiclesAPI(AuctionVehicleListRequest request, Callback<AuctionVehicleDetailsResponse> mCallback) {
        json().getFilterActionVehicles(request).enqueue(mCallback);
    }

    public void getActionVehiclesAPI(AuctionVehicleListRequest request, Callback<AuctionVehicleDetailsResponse> mCallback) {
        json().getActionVehicles(request).enqueue(mCallback);
    }

    public void getAuctionNextVehiclesAPI(NextVehicleRequest request, Callback<AuctionVehicleDetailsResponse> mCallback) {
        json().getActionNextVehicles(request).enqueue(mCallback);
    }

    public void getFilterList(Callback<FilterModel> mCallback) {
        json().getFilterList().enqueue(mCallback);
    }
}
