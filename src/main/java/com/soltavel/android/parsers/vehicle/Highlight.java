/*
 * A Parcelable pair of English and Arabic title and description. The Arabic fields are filled from
 * the title_ar and description_ar keys. A Parcel is read back strictly in write order, so the
 * constructor and writeToParcel must keep the same sequence: title, titleAr, description,
 * descriptionAr.
 */
package com.soltavel.android.parsers.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle highlight: title and description, each also in Arabic.
 */
public class Highlight implements Parcelable {
    private String title, description;
    @SerializedName("title_ar")
    private String titleAr;
    @SerializedName("description_ar")
    private String descriptionAr;

    /**
     * Because this constructor is protected, other classes rebuild instances from a Parcel through
     * CREATOR.
     */
    protected Highlight(Parcel in) {
        title = in.readString();
        titleAr = in.readString();
        description = in.readString();
        descriptionAr = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild a Highlight, e.g. when VehicleData reads its
     * highlights list.
     */
    public static final Creator<Highlight> CREATOR = new Creator<Highlight>() {
        @Override
        public Highlight createFromParcel(Parcel in) {
            return new Highlight(in);
        }

        @Override
        public Highlight[] newArray(int size) {
            return new Highlight[size];
        }
    };

    /**
     * A new field must be added at the same position here and in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(titleAr);
        dest.writeString(description);
        dest.writeString(descriptionAr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }
}
