/*
 * Pairs a property name with a list of CommonDataParser values, forming one filter group, and
 * writes both to a Parcel, name first and then the list.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterListParser implements Parcelable {
    /**
     * The name starts empty, while propdata stays null until it is set or read.
     */
    String propname = "";
    List<CommonDataParser> propdata;

    public String getPropname() {
        return propname;
    }

    public void setPropname(String propname) {
        this.propname = propname;
    }

    public List<CommonDataParser> getPropdata() {
        return propdata;
    }

    public void setPropdata(List<CommonDataParser> propdata) {
        this.propdata = propdata;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(propname);
        parcel.writeList(propdata);
    }

    /**
     * The name is read first and the list second, matching writeToParcel. The list is always a new
     * ArrayList, so it is non-null afterwards.
     */
    public void readFromParcel(Parcel parcel) {
        propname = parcel.readString();
        propdata = new ArrayList<>();
        parcel.readList(propdata, null);
    }

    public static final Creator<FilterListParser> CREATOR
            = new Creator<FilterListParser>() {
        public FilterListParser createFromParcel(Parcel in) {
            return new FilterListParser(in);
        }

        public FilterListParser[] newArray(int size) {
            return new FilterListParser[size];
        }
    };

    public FilterListParser() {
    }

    /**
     * The constructor is public and is also the path CREATOR uses to rebuild an instance.
     */
    public FilterListParser(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
