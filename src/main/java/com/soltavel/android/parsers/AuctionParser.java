/*
 * Holds an auction listing summary (three count strings plus a list of AuctionDetailParser
 * entries) and passes it between Android components as a Parcel. writeToParcel flattens the
 * fields, and CREATOR rebuilds an instance through the private constructor, which hands the Parcel
 * to readFromParcel.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AuctionParser extends BaseParser implements Parcelable {
	private String totalrecord = "";
	private String totalwatch = "";
	private String totalwon = "";
	/**
	 * Null until setAuctionlist is called or a Parcel is read. getAuctionlist returns this same
	 * list object, not a copy.
	 */
	List<AuctionDetailParser> auctionlist;
	
	public AuctionParser() {
		super();
	}
	
	private AuctionParser(Parcel in){
        this.readFromParcel(in);
    }
	
	public List<AuctionDetailParser> getAuctionlist() {
		return auctionlist;
	}

	public void setAuctionlist(List<AuctionDetailParser> auctionlist) {
		this.auctionlist = auctionlist;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is totalrecord, totalwatch, totalwon, then the list. readFromParcel
		// must read them back in exactly this order.
		dest.writeString(this.totalrecord);
		dest.writeString(this.totalwatch);
		dest.writeString(this.totalwon);
		dest.writeList(this.auctionlist);
	}

	
	public void readFromParcel(Parcel in){
        totalrecord=in.readString();
        totalwatch=in.readString();
        totalwon=in.readString();
        // Each read creates a new list, so entries never mix with an earlier list. readList
        // appends only while its stored length is positive, so a list written as null comes back
        // as an empty list here rather than null.
        this.auctionlist = new ArrayList<AuctionDetailParser>();
        in.readList(this.auctionlist, AuctionDetailParser.class.getClassLoader());
	}
	 
	    public static final Parcelable.Creator<AuctionParser> CREATOR = new Parcelable.Creator<AuctionParser>() {
	        public AuctionParser createFromParcel(Parcel in) {
                        return new AuctionParser(in);
	            }
	 
	        public AuctionParser[] newArray(int size) {
	            return new AuctionParser[size];
	        }
	};


	public String getTotalrecord() {
		return totalrecord;
	}

	public void setTotalrecord(String totalrecord) {
		this.totalrecord = totalrecord;
	}
	
	public String getTotalwatch() {
		return totalwatch;
	}

	public void setTotalwatch(String totalwatch) {
		this.totalwatch = totalwatch;
	}

	public String getTotalwon() {
		return totalwon;
	}

	public void setTotalwon(String totalwon) {
		this.totalwon = totalwon;
	}
	
	
	
}
