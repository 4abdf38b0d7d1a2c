/*
 * Holds one auction's details and its list of vehicle bids, and lets the object be passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel form a pair: fields
 * are written and read in one fixed sequence, with the bids stored as a typed list rebuilt through
 * CarLiveBidParser.CREATOR. The remaining methods are plain getters and setters.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuctionDetailParser implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<AuctionDetailParser> CREATOR = new Creator<AuctionDetailParser>() {
        @Override
        public AuctionDetailParser createFromParcel(Parcel in) {
            return new AuctionDetailParser(in);
        }

        @Override
        public AuctionDetailParser[] newArray(int size) {
            return new AuctionDetailParser[size];
        }
    };
    /**
     * Scalar fields start at 0 or an empty string; vehicle_bids has no initializer and stays null
     * until set.
     */
    private int order = 0;
    private int is_paused = 0;
    private int status = 0;
    private String _id = "";
    private String created_date = "";
    private String auction_time = "";
    private String description = "";
    private int auction_status = 0;
    private String location_id = "";
    private String warehouse_id = "";
    private int totalvehicles = 0;
    private int auction_vehicles = 0;
    private String auction_datetime = "";
    private String video_id = "";
    private String permalink = "";
    private int approval_status = 0;
    List<CarLiveBidParser> vehicle_bids;

    /**
     * Reads values in exactly the order writeToParcel writes them, ints with readInt and strings
     * with readString. Adding, removing or reordering a field on one side without the other shifts
     * every later read and corrupts the rebuilt object.
     */
    protected AuctionDetailParser(Parcel in) {
        order = in.readInt();
        is_paused = in.readInt();
        status = in.readInt();
        _id = in.readString();
        created_date = in.readString();
        auction_time = in.readString();
        description = in.readString();
        auction_status = in.readInt();
        location_id = in.readString();
        warehouse_id = in.readString();
        totalvehicles = in.readInt();
        auction_vehicles = in.readInt();
        auction_datetime = in.readString();
        video_id = in.readString();
        permalink = in.readString();
        approval_status = in.readInt();
        // Paired with writeTypedList below; a null list is written as a length of -1 and read back
        // as null, so null survives the round trip.
        vehicle_bids = in.createTypedArrayList(CarLiveBidParser.CREATOR);
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getIs_paused() {
        return is_paused;
    }

    public void setIs_paused(int is_paused) {
        this.is_paused = is_paused;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getAuction_time() {
        return auction_time;
    }

    public void setAuction_time(String auction_time) {
        this.auction_time = auction_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAuction_status() {
        return auction_status;
    }

    public void setAuction_status(int auction_status) {
        this.auction_status = auction_status;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public int getTotalvehicles() {
        return totalvehicles;
    }

    public void setTotalvehicles(int totalvehicles) {
        this.totalvehicles = totalvehicles;
    }

    public int getAuction_vehicles() {
        return auction_vehicles;
    }

    public void setAuction_vehicles(int auction_vehicles) {
        this.auction_vehicles = auction_vehicles;
    }

    public String getAuction_datetime() {
        return auction_datetime;
    }

    public void setAuction_datetime(String auction_datetime) {
        this.auction_datetime = auction_datetime;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public int getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(int approval_status) {
        this.approval_status = approval_status;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's bids.
     */
    public List<CarLiveBidParser> getVehicle_bids() {
        return vehicle_bids;
    }

    public void setVehicle_bids(List<CarLiveBidParser> vehicle_bids) {
        this.vehicle_bids = vehicle_bids;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes order, is_paused and status, then the id and two time strings, description,
     * auction_status, location and warehouse ids, the two vehicle counts, datetime, video id,
     * permalink, approval_status and finally the bid list. This sequence is the format the Parcel
     * constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(order);
        dest.writeInt(is_paused);
        dest.writeInt(status);
        dest.writeString(_id);
        dest.writeString(created_date);
        dest.writeString(auction_time);
        dest.writeString(description);
        dest.writeInt(auction_status);
        dest.writeString(location_id);
        dest.writeString(warehouse_id);
        dest.writeInt(totalvehicles);
        dest.writeInt(auction_vehicles);
        dest.writeString(auction_datetime);
        dest.writeString(video_id);
        dest.writeString(permalink);
        dest.writeInt(approval_status);
        dest.writeTypedList(vehicle_bids);
    }
}
