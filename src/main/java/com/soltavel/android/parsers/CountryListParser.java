/*
 * Keeps one list of MasterListDataParser entries, exposed through getResult and setResult, and
 * copies it through a Parcel as a single list.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CountryListParser extends BaseParser implements Parcelable {
    /**
     * The list is null on an instance made with the no-argument constructor, and readFromParcel
     * always replaces it with a new list.
     */
    List<MasterListDataParser> masterlist;

    public List<MasterListDataParser> getResult() {
        return masterlist;
    }

    public void setResult(List<MasterListDataParser> result) {
        this.masterlist = result;
    }

    public CountryListParser(){}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This single list is the whole payload and matches the one readList in readFromParcel.
        parcel.writeList(masterlist);
    }

    public void readFromParcel(Parcel parcel) {
        masterlist = new ArrayList<>();
        parcel.readList(masterlist, null);
    }

    public static final Parcelable.Creator<CountryListParser> CREATOR = new Parcelable.Creator<CountryListParser>() {
        @Override
        public CountryListParser createFromParcel(Parcel source) {
            return new CountryListParser(source);
        }

        @Override
        public CountryListParser[] newArray(int size) {
            return new CountryListParser[size];
        }
    };

    /**
     * The constructor is public, so callers can also build an instance directly from a Parcel;
     * CREATOR takes this same path.
     */
    public CountryListParser(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
