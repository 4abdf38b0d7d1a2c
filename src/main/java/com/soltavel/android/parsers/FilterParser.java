/*
 * Holds a price range as two strings plus a list of FilterListParser groups, and carries them
 * through a Parcel in the order MinPrice, MaxPrice, data. Each group is written by its own
 * writeToParcel, which nests its name and values inside.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterParser extends BaseParser implements Parcelable {
    /**
     * Both bounds are kept as text and start empty; nothing in this class parses them.
     */
    String MinPrice = "", MaxPrice = "";
    List<FilterListParser> data;

    public List<FilterListParser> getData() {
        return data;
    }

    public void setData(List<FilterListParser> data) {
        this.data = data;
    }

    public String getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        // The parameter differs from the field only in case, so a plain assignment reaches the
        // field without this.
        MaxPrice = maxPrice;
    }

    public String getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(String minPrice) {
        MinPrice = minPrice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(MinPrice);
        parcel.writeString(MaxPrice);
        parcel.writeList(data);
    }

    /**
     * The group list is rebuilt with FilterListParser's class loader so each stored class name can
     * be resolved.
     */
    public void readFromParcel(Parcel parcel) {
        MinPrice = parcel.readString();
        MaxPrice = parcel.readString();
        data = new ArrayList<>();
        parcel.readList(data, FilterListParser.class.getClassLoader());
    }

    public static final Creator<FilterParser> CREATOR
            = new Creator<FilterParser>() {
        public FilterParser createFromParcel(Parcel in) {
            return new FilterParser(in);
        }

        public FilterParser[] newArray(int size) {
            return new FilterParser[size];
        }
    };

    public FilterParser() {
    }

    public FilterParser(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
