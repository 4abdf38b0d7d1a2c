/*
 * Wraps one list of FutureCarDetailParser entries and carries it through a Parcel as a single
 * list.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FutureCarListParser extends BaseParser implements Parcelable {
    /**
     * The list is null until it is set or read.
     */
    List<FutureCarDetailParser> result;

    public List<FutureCarDetailParser> getResult() {
        return result;
    }

    public void setResult(List<FutureCarDetailParser> result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList records each element's class name before calling its writeToParcel, so
        // readFromParcel can rebuild the elements through FutureCarDetailParser.CREATOR.
        parcel.writeList(result);
    }

    /**
     * The list is always a fresh ArrayList filled from the parcel, using FutureCarDetailParser's
     * class loader to resolve the stored class names.
     */
    public void readFromParcel(Parcel parcel) {
        result = new ArrayList<>();
        parcel.readList(result, FutureCarDetailParser.class.getClassLoader());
    }

    public static final Creator<FutureCarListParser> CREATOR
            = new Creator<FutureCarListParser>() {
        public FutureCarListParser createFromParcel(Parcel in) {
            return new FutureCarListParser(in);
        }

        public FutureCarListParser[] newArray(int size) {
            return new FutureCarListParser[size];
        }
    };

    public FutureCarListParser() {
    }

    private FutureCarListParser(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
