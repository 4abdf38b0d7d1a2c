/*
 * Holds the "auction_vehicles" array of a response as AuctionVehicle objects, alongside whatever
 * BaseParser reads from the same JSON.
 */
package com.soltavel.android.parsers.auction.auctionvehicles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltavel.android.parsers.BaseParser;

import java.util.ArrayList;
import java.util.List;

public class AuctionVehicleDetailsResponse extends BaseParser {
    /**
     * Defaults to an empty list, so a response without the key yields no vehicles instead of null.
     */
    @SerializedName("auction_vehicles")
    @Expose
    private List<AuctionVehicle> auctionVehicles = new ArrayList<AuctionVehicle>();

    /**
     * @return The auctionVehicles
     */
    public List<AuctionVehicle> getAuctionVehicles() {
        return auctionVehicles;
    }

    /**
     * @param auctionVehicles The auction_vehicles
     */
    public void setAuctionVehicles(List<AuctionVehicle> auctionVehicles) {
        this.auctionVehicles = auctionVehicles;
    }

}
