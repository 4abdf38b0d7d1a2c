/*
 * Wraps two lists of CmsDetailParser entries, a general list and an FAQ list, and moves them
 * through a Parcel in the order cms, then faqs_list.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CmsParser extends BaseParser implements Parcelable {
    /**
     * Both lists are package-private and stay null until a setter or readFromParcel assigns them.
     */
    List<CmsDetailParser> cms, faqs_list;

    public List<CmsDetailParser> getFaqs_list() {
        return faqs_list;
    }

    public void setFaqs_list(List<CmsDetailParser> faqs_list) {
        this.faqs_list = faqs_list;
    }

    public List<CmsDetailParser> getCms() {
        return cms;
    }

    public void setCms(List<CmsDetailParser> cms) {
        this.cms = cms;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(cms);
        parcel.writeList(faqs_list);
    }

    /**
     * Both lists are recreated as new ArrayLists before reading, so neither is null after this
     * call.
     */
    public void readFromParcel(Parcel parcel) {
        cms = new ArrayList<>();
        parcel.readList(cms, CmsDetailParser.class.getClassLoader());
        faqs_list = new ArrayList<>();
        parcel.readList(faqs_list, CmsDetailParser.class.getClassLoader());
    }

    public static final Creator<CmsParser> CREATOR
            = new Creator<CmsParser>() {
        public CmsParser createFromParcel(Parcel in) {
            return new CmsParser(in);
        }

        public CmsParser[] newArray(int size) {
            return new CmsParser[size];
        }
    };

    public CmsParser() {
    }

    private CmsParser(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
