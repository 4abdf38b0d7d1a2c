/*
 * Holds one vehicle make as three strings and can be sent inside an Android Parcel. writeToParcel
 * and readFromParcel move the fields in one order, make_id, name, then image. The CREATOR rebuilds
 * an object through the private Parcel constructor, which simply calls readFromParcel.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

public class MakeDetailParser extends BaseParser implements Parcelable {

    private String make_id = "", name = "", image = "";

    public MakeDetailParser() {
    }

    private MakeDetailParser(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<MakeDetailParser> CREATOR = new Creator<MakeDetailParser>() {
        @Override
        public MakeDetailParser createFromParcel(Parcel in)
        {
            return new MakeDetailParser(in);
        }
        @Override
        public MakeDetailParser[] newArray(int size)
        {
            return new MakeDetailParser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(make_id);
        dest.writeString(name);
        dest.writeString(image);
    }

    /**
     * Must read in the same order writeToParcel writes, because a parcel stores no field names;
     * swapping two lines would put the name into make_id with no error raised.
     */
    public void readFromParcel(Parcel in) {

        make_id = in.readString();
        name = in.readString();
        image = in.readString();
    }

    public String getMake_id() {
        return make_id;
    }

    public void setMake_id(String make_id) {
        this.make_id = make_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
