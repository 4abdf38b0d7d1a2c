/*
 * Holds a vehicle's sale outcome: who bid, the bid amount as an int, the bid and sold types, and
 * the sold date. The only constructor reads from a Parcel, and writeToParcel writes the same five
 * fields in the same order, with the int second.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

public class SoldParser implements Parcelable{
    private String bid_by = "", bid_type = "", sold_type = "", sold_date = "";
    /**
     * Stored as int, so getBid_amount returns 0, not null, when no amount was set.
     */
    private int bid_amount = 0;

    /**
     * Reads bid_by, then bid_amount with readInt, then three strings; reading bid_amount at any
     * other slot would misalign every later field, since the parcel stores no names.
     */
    protected SoldParser(Parcel in) {
        bid_by = in.readString();
        bid_amount = in.readInt();
        bid_type = in.readString();
        sold_type = in.readString();
        sold_date = in.readString();
    }

    public static final Creator<SoldParser> CREATOR = new Creator<SoldParser>() {
        @Override
        public SoldParser createFromParcel(Parcel in) {
            return new SoldParser(in);
        }

        @Override
        public SoldParser[] newArray(int size) {
            return new SoldParser[size];
        }
    };

    public String getBid_by() {
        return bid_by;
    }

    public void setBid_by(String bid_by) {
        this.bid_by = bid_by;
    }

    public int getBid_amount() {
        return bid_amount;
    }

    public void setBid_amount(int bid_amount) {
        this.bid_amount = bid_amount;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bid_by);
        dest.writeInt(bid_amount);
        dest.writeString(bid_type);
        dest.writeString(sold_type);
        dest.writeString(sold_date);
    }
}
