/*
 * Wraps a list of search results so it can be passed in a Parcel. writeToParcel writes only the
 * list, and readFromParcel rebuilds it through SearchCarDetailParser's CREATOR.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchCarListParser extends BaseParser implements Parcelable {
    /**
     * Null until setResult or readFromParcel sets it; after a parcel round trip a null list comes
     * back empty.
     */
    List<SearchCarDetailParser> result;

    public List<SearchCarDetailParser> getResult() {
        return result;
    }

    public void setResult(List<SearchCarDetailParser> result) {
        this.result = result;
    }

    public SearchCarListParser(){

    }
    private SearchCarListParser(Parcel in){
        readFromParcel(in);
    }

    public static final Creator<SearchCarListParser> CREATOR = new Creator<SearchCarListParser>() {
        @Override
        public SearchCarListParser createFromParcel(Parcel in) {
            return new SearchCarListParser(in);
        }

        @Override
        public SearchCarListParser[] newArray(int size) {
            return new SearchCarListParser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(result);
    }
    public void readFromParcel(Parcel in) {
        // A new list is made first because readList adds into the list it is given rather than
        // returning one.
        result = new ArrayList<>();
        in.readList(result, SearchCarDetailParser.class.getClassLoader());

    }
}
