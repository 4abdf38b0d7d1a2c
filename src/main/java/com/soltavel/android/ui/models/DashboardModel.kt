/*
 * Carries the dashboard payload that Gson fills from JSON: banner strings, live and upcoming
 * auctions, several vehicle lists, popular brands and wishlist vehicles.
 */
package com.soltavel.android.ui.models

import com.google.gson.annotations.SerializedName
import com.soltavel.android.base.BaseModel

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and a missing key leaves an
 * empty list; an explicit JSON null still lands as null. buyNowVehicles reads the key
 * buynowVehicles.
 */
data class DashboardModel(
    @SerializedName("banners")
    val banners: ArrayList<String> = arrayListOf(),
    
    @SerializedName("liveAuctions")
    val liveAuctions: ArrayList<LiveAuctionModel> = arrayListOf(),
    
    @SerializedName("upcomingAuctions")
    val upcomingAuctions: ArrayList<LiveAuctionModel> = arrayListOf(),
    
    @SerializedName("featuredVehicles")
    val featuredVehicles: ArrayList<VehicleModel> = arrayListOf(),
    
    @SerializedName("auctionVehicles")
    val auctionVehicles: ArrayList<VehicleModel> = arrayListOf(),
    
    @SerializedName("futureVehicles")
    val futureVehicles: ArrayList<VehicleModel> = arrayListOf(),
    
    @SerializedName("buynowVehicles")
    val buyNowVehicles: ArrayList<VehicleModel> = arrayListOf(),
    
    @SerializedName("popularBrands")
    val popularBrands: ArrayList<com.soltavel.android.ui.models.BrandModel> = arrayListOf(),
    
    @SerializedName("wishlistVehicles")
    val wishlistVehicles: ArrayList<VehicleModel> = arrayListOf()
) : BaseModel()
