/*
 * Carries one bid as read from JSON: its amount, who placed it and its type, each mapped by
 * @SerializedName and reached through plain getters and setters.
 */
package com.soltavel.android.parsers.auction.liveauction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleBid {

    /**
     * Whole numbers only: Gson reads this into an Integer, so a fractional amount fails the parse,
     * and a missing key leaves null.
     */
    @SerializedName("bid_amount")
    @Expose
    private Integer bidAmount;
    @SerializedName("bid_by")
    @Expose
    private String bidBy;
    /**
     * Free text; nothing here limits which bid types are allowed.
     */
    @SerializedName("bid_type")
    @Expose
    private String bidType;

    /**
     *
     * @return
     * The bidAmount
     */
    public Integer getBidAmount() {
        return bidAmount;
    }

    /**
     *
     * @param bidAmount
     * The bid_amount
     */
    public void setBidAmount(Integer bidAmount) {
        this.bidAmount = bidAmount;
    }

    /**
     *
     * @return
     * The bidBy
     */
    public String getBidBy() {
        return bidBy;
    }

    /**
     *
     * @param bidBy
     * The bid_by
     */
    public void setBidBy(String bidBy) {
        this.bidBy = bidBy;
    }

    /**
     *
     * @return
     * The bidType
     */
    public String getBidType() {
        return bidType;
    }

    /**
     *
     * @param bidType
     * The bid_type
     */
    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

}
