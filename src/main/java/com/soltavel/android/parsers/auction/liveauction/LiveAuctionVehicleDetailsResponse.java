/*
 * Maps a live-auction response with two parts, a "vehicle_list" array and a single
 * "auction_vehicle" object, both as VehicleData, next to the fields BaseParser reads.
 */
package com.soltavel.android.parsers.auction.liveauction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.vehicle.VehicleData;

import java.util.ArrayList;

public class LiveAuctionVehicleDetailsResponse extends BaseParser {
    /**
     * Has no default, unlike the list in AuctionVehicleDetailsResponse, so it is null when the key
     * is missing and callers must null-check before iterating.
     */
    @SerializedName("vehicle_list")
    @Expose
    private ArrayList<VehicleData> vehicleList;
    /**
     * A single object that stays null when the key is absent.
     */
    @SerializedName("auction_vehicle")
    @Expose
    private VehicleData auctionVehicle;

    /**
     * @return The vehicleList
     */
    public ArrayList<VehicleData> getVehicleList() {
        return vehicleList;
    }

    /**
     * @param vehicleList The vehicle_list
     */
    public void setVehicleList(ArrayList<VehicleData> vehicleList) {
        this.vehicleList = vehicleList;
    }

    /**
     * @return The auctionVehicle
     */
    public VehicleData getAuctionVehicle() {
        return auctionVehicle;
    }

    /**
     * @param auctionVehicle The auction_vehicle
     */
    public void setAuctionVehicle(VehicleData auctionVehicle) {
        this.auctionVehicle = auctionVehicle;
    }

}
