/*
 * Holds one pre-bid range read from JSON and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * start_bid, end_bid, bid_by, created_date, because a Parcel is read back by position.
 */
package com.soltavel.android.parsers.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prebids implements Parcelable {
    @SerializedName("start_bid")
    @Expose
    private Integer start_bid;
    @SerializedName("end_bid")
    @Expose
    private Integer end_bid;
    @SerializedName("bid_by")
    @Expose
    private String bid_by;
    @SerializedName("created_date")
    @Expose
    private String created_date;

    protected Prebids(Parcel in) {
        // A presence byte precedes each Integer: 0 means null with no int following, and any other
        // value means an int follows. For example, start_bid null and end_bid 500 are written as
        // 0, then 1, then 500.
        if (in.readByte() == 0) {
            start_bid = null;
        } else {
            start_bid = in.readInt();
        }
        if (in.readByte() == 0) {
            end_bid = null;
        } else {
            end_bid = in.readInt();
        }
        // Parcel strings can carry null, so bid_by and created_date need no presence byte.
        bid_by = in.readString();
        created_date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 as the presence marker, matching the constructor's test for anything other than
        // 0.
        if (start_bid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(start_bid);
        }
        if (end_bid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(end_bid);
        }
        dest.writeString(bid_by);
        dest.writeString(created_date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild Prebids from a Parcel and to allocate typed arrays of them.
     * The only constructor is the protected Parcel one.
     */
    public static final Creator<Prebids> CREATOR = new Creator<Prebids>() {
        @Override
        public Prebids createFromParcel(Parcel in) {
            return new Prebids(in);
        }

        @Override
        public Prebids[] newArray(int size) {
            return new Prebids[size];
        }
    };

    public Integer getStart_bid() {
        return start_bid;
    }

    public void setStart_bid(Integer start_bid) {
        this.start_bid = start_bid;
    }

    public Integer getEnd_bid() {
        return end_bid;
    }

    public void setEnd_bid(Integer end_bid) {
        this.end_bid = end_bid;
    }

    public String getBid_by() {
        return bid_by;
    }

    public void setBid_by(String bid_by) {
        this.bid_by = bid_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }
}
