/*
 * Holds one auction-list response as two lists, auction entries and date strings, which Gson fills
 * from the JSON keys named in @SerializedName. Both lists start empty, so a key missing from the
 * JSON leaves an empty list rather than null.
 */
package com.soltavel.android.parsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the Json data that we get
 * from the server.
 *
 */
public class LiveAuctionListResponse extends BaseParser {
    @SerializedName("auctionlist")
    @Expose
    private List<AuctionListData> auctionlist = new ArrayList<>();

    /**
     * Read from the JSON key "auction_date", not from the field name; the field can be renamed
     * freely as long as the annotation keeps the key.
     */
    @SerializedName("auction_date")
    @Expose
    private List<String> upcomingAuction = new ArrayList<>();

    public List<AuctionListData> getAuctionlist() {
        return auctionlist;
    }

    public void setAuctionlist(List<AuctionListData> auctionlist) {
        this.auctionlist = auctionlist;
    }

    public List<String> getUpcomingAuction() {
        return upcomingAuction;
    }

    public void setUpcomingAuction(List<String> upcomingAuction) {
        this.upcomingAuction = upcomingAuction;
    }
}
