/*
 * Describes one vehicle listing and carries it through a Parcel. The listing has twenty-two string
 * fields for lot, pricing, bid, date, image and identification text, plus a list of Highlight
 * items. writeToParcel writes the strings in declaration order and then the highlights as a typed
 * list. The protected Parcel constructor, reached from CREATOR, reads them in that exact order.
 * Highlights are written without class names, so they can only be read back through
 * Highlight.CREATOR.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltavel.android.parsers.vehicle.Highlight;

import java.util.List;

public class FutureCarDetailParser implements Parcelable {
    /**
     * Every string starts empty on an instance made with the no-argument constructor. Amounts,
     * dates and counts are all held as text, so any arithmetic or date handling is left to
     * callers.
     */
    private String status = "", auction_id = "", vehicle_id = "", vehicle_permalink = "", permalink = "", vehicle_title = "";
    private String lot = "", lot_no = "", selling_price = "", secondary_damage = "", price = "", comming_date = "";
    private String bid_amount = "", bid = "", bid_time = "", won_date = "", title = "", reserve_price = "", created_date = "";
    private String available_date = "", featured_image = "", vin = "";
    /**
     * The list is package-private with no initializer, so it is null until setHighlights runs or
     * the Parcel constructor fills it.
     */
    List<Highlight> highlights;

    public FutureCarDetailParser() {
    }

    /**
     * Each readString takes the next value in the order writeToParcel produced. The twenty-two
     * reads must stay aligned with the twenty-two writes, because one skipped read shifts every
     * later value. For example, if the secondary_damage read were dropped, price would receive the
     * secondary_damage text, and each field after it down to vin would take its predecessor's
     * value.
     */
    protected FutureCarDetailParser(Parcel in) {
        status = in.readString();
        auction_id = in.readString();
        vehicle_id = in.readString();
        vehicle_permalink = in.readString();
        permalink = in.readString();
        vehicle_title = in.readString();
        lot = in.readString();
        lot_no = in.readString();
        selling_price = in.readString();
        secondary_damage = in.readString();
        price = in.readString();
        comming_date = in.readString();
        bid_amount = in.readString();
        bid = in.readString();
        bid_time = in.readString();
        won_date = in.readString();
        title = in.readString();
        reserve_price = in.readString();
        created_date = in.readString();
        available_date = in.readString();
        featured_image = in.readString();
        vin = in.readString();
        // createTypedArrayList rebuilds each element with Highlight.CREATOR and returns null when
        // writeTypedList was given a null list, so highlights can be null after a round trip.
        highlights = in.createTypedArrayList(Highlight.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(status);
        parcel.writeString(auction_id);
        parcel.writeString(vehicle_id);
        parcel.writeString(vehicle_permalink);
        parcel.writeString(permalink);
        parcel.writeString(vehicle_title);
        parcel.writeString(lot);
        parcel.writeString(lot_no);
        parcel.writeString(selling_price);
        parcel.writeString(secondary_damage);
        parcel.writeString(price);
        parcel.writeString(comming_date);
        parcel.writeString(bid_amount);
        parcel.writeString(bid);
        parcel.writeString(bid_time);
        parcel.writeString(won_date);
        parcel.writeString(title);
        parcel.writeString(reserve_price);
        parcel.writeString(created_date);
        parcel.writeString(available_date);
        parcel.writeString(featured_image);
        parcel.writeString(vin);
        // writeTypedList writes only each element's own fields without its class name, so the
        // reader must know the element type in advance.
        parcel.writeTypedList(highlights);
    }

    /**
     * Parcel readers use this, as do list parsers that store these objects with writeList, which
     * records the class name and later finds this field by that name.
     */
    public static final Parcelable.Creator<FutureCarDetailParser> CREATOR = new Parcelable.Creator<FutureCarDetailParser>() {
        @Override
        public FutureCarDetailParser createFromParcel(Parcel source) {
            return new FutureCarDetailParser(source);
        }

        @Override
        public FutureCarDetailParser[] newArray(int size) {
            return new FutureCarDetailParser[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getVehicle_permalink() {
        return vehicle_permalink;
    }

    public void setVehicle_permalink(String vehicle_permalink) {
        this.vehicle_permalink = vehicle_permalink;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_title() {
        return vehicle_title;
    }

    public void setVehicle_title(String vehicle_title) {
        this.vehicle_title = vehicle_title;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public String getSecondary_damage() {
        return secondary_damage;
    }

    public void setSecondary_damage(String secondary_damage) {
        this.secondary_damage = secondary_damage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getComming_date() {
        return comming_date;
    }

    public void setComming_date(String comming_date) {
        this.comming_date = comming_date;
    }

    public String getBid_amount() {
        return bid_amount;
    }

    public void setBid_amount(String bid_amount) {
        this.bid_amount = bid_amount;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBid_time() {
        return bid_time;
    }

    public void setBid_time(String bid_time) {
        this.bid_time = bid_time;
    }

    public String getWon_date() {
        return won_date;
    }

    public void setWon_date(String won_date) {
        this.won_date = won_date;
    }

    public String getAuction_id() {
        return auction_id;
    }

    public void setAuction_id(String auction_id) {
        this.auction_id = auction_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getLot_no() {
        return lot_no;
    }

    public void setLot_no(String lot_no) {
        this.lot_no = lot_no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getAvailable_date() {
        return available_date;
    }

    public void setAvailable_date(String available_date) {
        this.available_date = available_date;
    }

    public String getFeatured_image() {
        return featured_image;
    }

    public void setFeatured_image(String featured_image) {
        this.featured_image = featured_image;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }


    /**
     * Returns the stored list itself, which may be null, so changes made to it change this
     * object's state.
     */
    public List<Highlight> getHighlights() {
        return highlights;
    }

    public void setHighlights(List<Highlight> highlights) {
        this.highlights = highlights;
    }
}
