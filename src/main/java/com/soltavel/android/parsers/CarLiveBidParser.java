/*
 * Holds the live bid state for one vehicle and copies part of it through a Parcel. That state is
 * the current amount as an int, several bidder and sale strings, and lists of jump prices and bid
 * history. The protected Parcel constructor, reached from CREATOR, reads the int, the seven
 * strings and the history list in exactly the order writeToParcel writes them.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CarLiveBidParser extends BaseParser implements Parcelable {

    /**
     * The amount starts at 0 and is carried as a raw int, so unlike the other values it can never
     * be null.
     */
    private int bid_amount = 0;
    private String bid_by = "", bid_type = "", sold_type = "", sold_date = "", bid_next_price = "", higher_message = "", higher_bidderid = "";
    /**
     * Both lists start empty rather than null on an instance made with the no-argument
     * constructor, so callers can iterate them without a null check.
     */
    private List<Integer> jump_bid_prices = new ArrayList<>();
    private List<String> bid_history = new ArrayList<>();

    public CarLiveBidParser() {
    }

    /**
     * The read order must match writeToParcel field by field. The first value is taken with
     * readInt because bid_amount was written with writeInt, and a mismatch here would misread
     * every later string.
     */
    protected CarLiveBidParser(Parcel in) {
        bid_amount = in.readInt();
        bid_by = in.readString();
        bid_type = in.readString();
        sold_type = in.readString();
        sold_date = in.readString();
        bid_next_price = in.readString();
        higher_message = in.readString();
        higher_bidderid = in.readString();
        // createStringArrayList builds a new list, and returns null when a null list was written.
        bid_history = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(bid_amount);
        parcel.writeString(bid_by);
        parcel.writeString(bid_type);
        parcel.writeString(sold_type);
        parcel.writeString(sold_date);
        parcel.writeString(bid_next_price);
        parcel.writeString(higher_message);
        parcel.writeString(higher_bidderid);
        parcel.writeStringList(bid_history);

    }

    public static final Creator<CarLiveBidParser> CREATOR = new Creator<CarLiveBidParser>() {
        @Override
        public CarLiveBidParser createFromParcel(Parcel in) {
            return new CarLiveBidParser(in);
        }

        @Override
        public CarLiveBidParser[] newArray(int size) {
            return new CarLiveBidParser[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    public int getBid_amount() {
        return bid_amount;
    }

    public void setBid_amount(int bid_amount) {
        this.bid_amount = bid_amount;
    }

    public String getBid_by() {
        return bid_by;
    }

    public void setBid_by(String bid_by) {
        this.bid_by = bid_by;
    }

    public String getBid_type() {
        return bid_type;
    }

    public void setBid_type(String bid_type) {
        this.bid_type = bid_type;
    }

    public String getSold_type() {
        return sold_type;
    }

    public void setSold_type(String sold_type) {
        this.sold_type = sold_type;
    }

    public String getSold_date() {
        return sold_date;
    }

    public void setSold_date(String sold_date) {
        this.sold_date = sold_date;
    }

    public String getBid_next_price() {
        return bid_next_price;
    }

    public void setBid_next_price(String bid_next_price) {
        this.bid_next_price = bid_next_price;
    }

    public List<Integer> getJump_bid_prices() {
        return jump_bid_prices;
    }

    public void setJump_bid_prices(List<Integer> jump_bid_prices) {
        this.jump_bid_prices = jump_bid_prices;
    }

    public List<String> getBid_history() {
        return bid_history;
    }

    public void setBid_history(List<String> bid_history) {
        this.bid_history = bid_history;
    }

    public String getHigher_message() {
        return higher_message;
    }

    public void setHigher_message(String higher_message) {
        this.higher_message = higher_message;
    }

    public String getHigher_bidderid() {
        return higher_bidderid;
    }

    public void setHigher_bidderid(String higher_bidderid) {
        this.higher_bidderid = higher_bidderid;
    }
}
