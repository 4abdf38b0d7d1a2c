/*
 * Carries one list response's total, an auction name and seven lists of vehicle, watch-list and
 * payment entries, and moves them across Android Parcels. writeToParcel writes the two strings and
 * then the seven lists in a fixed order. The private Parcel constructor, reached through CREATOR,
 * hands off to readFromParcel, which reads them back in that same order. The plain constructor
 * leaves every list null until a setter fills it, while the two strings start empty.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CarListParser extends BaseParser implements Parcelable {
    /**
     * Both strings start empty on a new instance, but a null value written to a Parcel comes back
     * as null rather than empty.
     */
    private String totalrecord = "", auction_name = "";
    /**
     * These package-private lists have no initializer, so their getters return null until the
     * matching setter runs or readFromParcel replaces them.
     */
    List<CarDetailParser> result, buy_now_bid_list, pre_bids_winning, vehicle_list, proposal_list;
    List<WatchCarDetailParser> wishlist_list;
    List<PaymentDetailParser> purchase_history_list;

    public List<CarDetailParser> getProposal_list() {
        return proposal_list;
    }

    public void setProposal_list(List<CarDetailParser> proposal_list) {
        this.proposal_list = proposal_list;
    }

    public List<CarDetailParser> getBuy_now_bid_list() {
        return buy_now_bid_list;
    }

    public void setBuy_now_bid_list(List<CarDetailParser> buy_now_bid_list) {
        this.buy_now_bid_list = buy_now_bid_list;
    }

    public List<CarDetailParser> getPre_bids_winning() {
        return pre_bids_winning;
    }

    public void setPre_bids_winning(List<CarDetailParser> pre_bids_winning) {
        this.pre_bids_winning = pre_bids_winning;
    }

    public List<PaymentDetailParser> getPurchase_history_list() {
        return purchase_history_list;
    }

    public void setPurchase_history_list(List<PaymentDetailParser> purchase_history_list) {
        this.purchase_history_list = purchase_history_list;
    }

    public List<CarDetailParser> getVehicle_list() {
        return vehicle_list;
    }

    public void setVehicle_list(List<CarDetailParser> vehicle_list) {
        this.vehicle_list = vehicle_list;
    }

    public List<WatchCarDetailParser> getWishlist_list() {
        return wishlist_list;
    }

    public void setWishlist_list(List<WatchCarDetailParser> wishlist_list) {
        this.wishlist_list = wishlist_list;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(totalrecord);
        parcel.writeString(auction_name);
        parcel.writeList(result);
        parcel.writeList(wishlist_list);
        parcel.writeList(pre_bids_winning);
        parcel.writeList(buy_now_bid_list);

        parcel.writeList(vehicle_list);
        parcel.writeList(purchase_history_list);
        parcel.writeList(proposal_list);
    }

    /**
     * This method is public, so it can also refill an existing instance. Every list is replaced
     * with a fresh ArrayList before reading, so none is null afterwards. Reordering a step here
     * without the same change in writeToParcel shifts every later field.
     */
    public void readFromParcel(Parcel parcel) {
        totalrecord = parcel.readString();
        auction_name = parcel.readString();
        result = new ArrayList<>();
        parcel.readList(result, CarDetailParser.class.getClassLoader());
        wishlist_list = new ArrayList<>();
        // The loader comes from WatchCarDetailParser so the stored class names of the watch-list
        // elements can be resolved when they are rebuilt.
        parcel.readList(wishlist_list, WatchCarDetailParser.class.getClassLoader());
        pre_bids_winning = new ArrayList<>();
        parcel.readList(pre_bids_winning, CarDetailParser.class.getClassLoader());
        buy_now_bid_list = new ArrayList<>();
        parcel.readList(buy_now_bid_list, CarDetailParser.class.getClassLoader());
        vehicle_list = new ArrayList<>();
        parcel.readList(vehicle_list, CarDetailParser.class.getClassLoader());
        purchase_history_list = new ArrayList<>();
        parcel.readList(purchase_history_list, PaymentDetailParser.class.getClassLoader());
        proposal_list = new ArrayList<>();
        parcel.readList(proposal_list, CarDetailParser.class.getClassLoader());

    }

    public static final Creator<CarListParser> CREATOR
            = new Creator<CarListParser>() {
        public CarListParser createFromParcel(Parcel in) {
            return new CarListParser(in);
        }

        public CarListParser[] newArray(int size) {
            return new CarListParser[size];
        }
    };

    public CarListParser(){}

    private CarListParser(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTotalrecord() {
        return totalrecord;
    }

    public void setTotalrecord(String totalrecord) {
        this.totalrecord = totalrecord;
    }


    public List<CarDetailParser> getResult() {
        return result;
    }

    public void setResult(List<CarDetailParser> listResult) {
        this.result = listResult;
    }

    public String getAuction_name() {
        return auction_name;
    }

    public void setAuction_name(String auction_name) {
        this.auction_name = auction_name;
    }


}
