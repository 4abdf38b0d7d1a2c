/*
 * Holds one content entry made only of strings and carries it through a Parcel. The entry has an
 * auction title, a vehicle count, a start date and time and a live flag, plus plain and _ar
 * versions of the description and question text. writeToParcel writes the eleven strings in one
 * fixed order, and readFromParcel reads them back in that order. The private Parcel constructor,
 * called from CREATOR, simply calls readFromParcel.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

public class CmsDetailParser implements Parcelable {
    /**
     * All eleven fields start as empty strings on a new instance, so getters return empty text
     * rather than null until a setter or a Parcel read assigns null.
     */
    private String auction_id = "", auction_title = "", auction_description = "", total_vehicles = "", start_date = "", start_time = "", description = "", description_ar = "", is_live = "", question = "", question_ar = "";

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion_ar() {
        return question_ar;
    }

    public void setQuestion_ar(String question_ar) {
        this.question_ar = question_ar;
    }

    public String getDescription_ar() {
        return description_ar;
    }

    public void setDescription_ar(String description_ar) {
        this.description_ar = description_ar;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(auction_id);
        parcel.writeString(auction_title);
        parcel.writeString(auction_description);
        parcel.writeString(total_vehicles);
        parcel.writeString(start_date);
        parcel.writeString(start_time);
        parcel.writeString(description);
        parcel.writeString(description_ar);
        parcel.writeString(is_live);
        parcel.writeString(question);
        parcel.writeString(question_ar);
    }

    /**
     * This method is public, so an existing instance can be overwritten in place. Each readString
     * consumes the next value in writeToParcel order, so auction_id is always taken first and
     * question_ar last.
     */
    public void readFromParcel(Parcel parcel) {
        auction_id = parcel.readString();
        auction_title = parcel.readString();
        auction_description = parcel.readString();
        total_vehicles = parcel.readString();
        start_date = parcel.readString();
        start_time = parcel.readString();
        description = parcel.readString();
        description_ar = parcel.readString();
        is_live = parcel.readString();
        question = parcel.readString();
        question_ar = parcel.readString();
    }

    /**
     * Lets Android rebuild entries from a Parcel, including entries stored as list elements by
     * writeList in the list parsers.
     */
    public static final Creator<CmsDetailParser> CREATOR
            = new Creator<CmsDetailParser>() {
        public CmsDetailParser createFromParcel(Parcel in) {
            return new CmsDetailParser(in);
        }

        public CmsDetailParser[] newArray(int size) {
            return new CmsDetailParser[size];
        }
    };

    public CmsDetailParser() {
    }

    private CmsDetailParser(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAuction_id() {
        return auction_id;
    }

    public void setAuction_id(String auction_id) {
        this.auction_id = auction_id;
    }

    public String getAuction_title() {
        return auction_title;
    }

    public void setAuction_title(String auction_title) {
        this.auction_title = auction_title;
    }

    public String getAuction_description() {
        return auction_description;
    }

    public void setAuction_description(String auction_description) {
        this.auction_description = auction_description;
    }

    public String getTotal_vehicles() {
        return total_vehicles;
    }

    public void setTotal_vehicles(String total_vehicles) {
        this.total_vehicles = total_vehicles;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIs_live() {
        return is_live;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }
}
