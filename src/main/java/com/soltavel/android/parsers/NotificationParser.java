/*
 * Holds a page of notifications with two count strings, total records and total unread, and can be
 * sent in a Parcel. writeToParcel writes totalrecord, totalunread, then the list, and
 * readFromParcel reads them back in that same order. Each element is rebuilt through
 * NotificationDetailParser's CREATOR, so only the six fields it parcels survive the trip.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NotificationParser extends BaseParser implements Parcelable {
    private String totalrecord = "", totalunread = "";
    /**
     * Stays null on a new object until setResult or readFromParcel sets it.
     */
    List<NotificationDetailParser> result;
    public NotificationParser(){

    }
    private NotificationParser(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<NotificationParser> CREATOR = new Creator<NotificationParser>() {
        public NotificationParser createFromParcel(Parcel in) {
            return new NotificationParser(in);
        }

        public NotificationParser[] newArray(int size) {
            return new NotificationParser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalrecord);
        dest.writeString(totalunread);
        dest.writeList(result);
    }
    public void readFromParcel(Parcel in) {
        totalrecord = in.readString();
        totalunread = in.readString();
        result = new ArrayList<>();
        // readList needs this class loader to resolve each element's CREATOR; a list written as
        // null is read back as an empty list.
        in.readList(result, NotificationDetailParser.class.getClassLoader());
    }

    public String getTotalrecord() {
        return totalrecord;
    }

    public void setTotalrecord(String totalrecord) {
        this.totalrecord = totalrecord;
    }

    public List<NotificationDetailParser> getResult() {
        return result;
    }

    public void setResult(List<NotificationDetailParser> result) {
        this.result = result;
    }

    public String getTotalunread() {
        return totalunread;
    }

    public void setTotalunread(String totalunread) {
        this.totalunread = totalunread;
    }
}
