/*
 * Holds a list of vehicle makes plus a total-record string, and can be passed in a Parcel.
 * writeToParcel writes the count and then the list, and readFromParcel reads them back in that
 * order, rebuilding each MakeDetailParser through its CREATOR.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MakeParser extends BaseParser implements Parcelable {
    private String totalrecord = "";
    /**
     * Package-private and unset until setResult or readFromParcel runs, so getResult on a fresh
     * object returns null.
     */
    List<MakeDetailParser> vehicle_list;

    public MakeParser() {
    }

    private MakeParser(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<MakeParser> CREATOR = new Creator<MakeParser>() {
        public MakeParser createFromParcel(Parcel in) {
            return new MakeParser(in);
        }

        public MakeParser[] newArray(int size) {
            return new MakeParser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalrecord);
        dest.writeList(vehicle_list);
    }

    public void readFromParcel(Parcel in) {
        totalrecord = in.readString();
        vehicle_list = new ArrayList<>();
        // The class loader lets the parcel find MakeDetailParser's CREATOR for each element; a
        // list written as null comes back as an empty list.
        in.readList(vehicle_list, MakeDetailParser.class.getClassLoader());
    }

    public String getTotalrecord() {
        return totalrecord;
    }

    public void setTotalrecord(String totalrecord) {
        this.totalrecord = totalrecord;
    }

    public List<MakeDetailParser> getResult() {
        return vehicle_list;
    }

    public void setResult(List<MakeDetailParser> vehicle_list) {
        this.vehicle_list = vehicle_list;
    }
}
