/*
 * Declares the server endpoints as Retrofit calls. Paths have no leading slash, so they resolve
 * under the client's base URL path. @Body models go out as JSON through the Gson converter, and
 * each response is decoded into the named parser type. WebAPIClient creates this interface's proxy
 * and enqueues the calls.
 */
package com.soltavel.android.Webapi;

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

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface WebAPIInterface {

    /**
     * In this form-encoded variant Retrofit leaves out any field whose value is null. It sends
     * each element of permissions as its own "permissions[]" pair, in list order.
     */
    @FormUrlEncoded
    @POST("post-user")
    Call<BuyerSignUpResponse> signup(@Field("buyertype") String buyerType,
                                     @Field("picture") String picture,
                                     @Field("firstname") String firstName,
                                     @Field("lastname") String lastName,
                                     @Field("email") String email,
                                     @Field("userName") String userName,
                                     @Field("password") String password,
                                     @Field("companyName") String companyName,
                                     @Field("addr1") String addr1,
                                     @Field("addr2") String addr2,
                                     @Field("country") String country,
                                     @Field("state") String state,
                                     @Field("city") String city,
                                     @Field("zipcode") String zipCode,
                                     @Field("phoneNumber") String phoneNumber,
                                     @Field("permissions[]") List<String> permissions,
                                     @Field("subscribe_newsletter") String subscribeNewsletter,
                                     @Field("action_type") String actionType,
                                     @Field("usertype") String usertype
    );


    @POST("post-user")
    Call<BuyerSignUpResponse> signup(@Body BuyerRequest mBuyerRequest
    );

    /**
     * Same path and HTTP method as the JSON signup; only the body's contents differ.
     */
    @POST("post-user")
    Call<BuyerSignUpResponse> updateBuyerProfile(@Body BuyerRequest mBuyerRequest
    );

    @POST("get-vehicle-list")
    Call<VehicleDetailsResponse> getVehicleList(@Body VehicleListRequest mVehicleListRequest);

    @POST("get-vehicle-details-by-make")
    Call<FutureCarListParser> getVehicleByMakeId(@Body VehicleListRequest mVehicleListRequest);

    @POST("get-auction-vehicles")
    Call<AuctionVehicleDetailsResponse> getActionVehicles(@Body AuctionVehicleListRequest mVehicleListRequest);

    /**
     * The path holds the literal segment "id", and the value goes in an HTTP header named id.
     */
    @GET("liveauction-vehicles-detail/id")
    Call<BaseParser> getLiveAuction(@Header("id") String id);

    @POST("filter-auction-vehicles")
    Call<AuctionVehicleDetailsResponse> getFilterActionVehicles(@Body AuctionVehicleListRequest mVehicleListRequest);

    /**
     * Takes a NextVehicleRequest, yet returns the same response type as the other auction-vehicle
     * calls.
     */
    @POST("get-auction-vehicles-test")
    Call<AuctionVehicleDetailsResponse> getActionNextVehicles(@Body NextVehicleRequest mVehicleListRequest);

    @Multipart
    @POST("master-image-upload")
    Call<BaseParser> addPhoto(@Part MultipartBody.Part vehicleImage);

    /**
     * No parameters; the whole sidebar list comes back as one FilterModel.
     */
    @GET("master-list-sidebar")
    Call<FilterModel> getFilterList();
}
