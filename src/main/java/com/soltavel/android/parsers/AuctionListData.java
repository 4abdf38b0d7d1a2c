/*
 * Maps one auction entry from a JSON response through Gson annotations and makes it Parcelable for
 * passing between Android components. Nullable Integer fields are written with a one-byte presence
 * flag ahead of the value, strings are written directly, and the Parcel constructor reads
 * everything back in the same order. Getters and setters expose each field unchanged.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Suppresses all compiler and lint warnings for the whole class, so warnings about these fields or
 * methods will not appear.
 */
@SuppressWarnings("ALL")
public class AuctionListData implements Parcelable {

    /**
     * Used by Android to rebuild instances from a Parcel; it delegates to the protected
     * constructor.
     */
    public static final Creator<AuctionListData> CREATOR = new Creator<AuctionListData>() {
        @Override
        public AuctionListData createFromParcel(Parcel in) {
            return new AuctionListData(in);
        }

        @Override
        public AuctionListData[] newArray(int size) {
            return new AuctionListData[size];
        }
    };
    @SerializedName("auction_status")
    @Expose
    private Integer auctionStatus;
    @SerializedName("is_paused")
    @Expose
    private Integer isPaused;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("is_live")
    @Expose
    private Integer is_live;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("location_id")
    @Expose
    private String locationId;
    @SerializedName("warehouse_id")
    @Expose
    private String warehouseId;
    @SerializedName("auction_date")
    @Expose
    private String auctionDate;
    @SerializedName("auction_time")
    @Expose
    private String auctionTime;
    @SerializedName("auction_datetime")
    @Expose
    private String auction_datetime;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The JSON key totalvehicles fills this field, even though its name and accessors say
     * auctionVehicles.
     */
    @SerializedName("totalvehicles")
    @Expose
    private Integer auctionVehicles;
    /**
     * Gson maps the "__v" key into v.
     */
    @SerializedName("__v")
    @Expose
    private Integer v;
    @SerializedName("pause_message")
    @Expose
    private String pauseMessage;

    /**
     * Each Integer is preceded by a flag byte: 0 means null and no int follows, any other value
     * means an int follows. For example, a null isPaused takes one byte, while isPaused of 1 takes
     * a flag byte of 1 and then the int 1. Reads must follow writeToParcel's order exactly, or
     * every later field is misaligned.
     */
    protected AuctionListData(Parcel in) {
        if (in.readByte() == 0) {
            auctionStatus = null;
        } else {
            auctionStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            isPaused = null;
        } else {
            isPaused = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        // Strings need no flag, because readString returns null for a string written as null.
        id = in.readString();
        if (in.readByte() == 0) {
            is_live = null;
        } else {
            is_live = in.readInt();
        }
        createdDate = in.readString();
        locationId = in.readString();
        warehouseId = in.readString();
        auctionDate = in.readString();
        auctionTime = in.readString();
        auction_datetime = in.readString();
        description = in.readString();
        if (in.readByte() == 0) {
            auctionVehicles = null;
        } else {
            auctionVehicles = in.readInt();
        }
        if (in.readByte() == 0) {
            v = null;
        } else {
            v = in.readInt();
        }
        pauseMessage = in.readString();
    }

    public Integer getAuctionStatus() {
        return auctionStatus;
    }

    public void setAuctionStatus(Integer auctionStatus) {
        this.auctionStatus = auctionStatus;
    }

    public Integer getIsPaused() {
        return isPaused;
    }

    public void setIsPaused(Integer isPaused) {
        this.isPaused = isPaused;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getAuctionDate() {
        return auctionDate;
    }

    public void setAuctionDate(String auctionDate) {
        this.auctionDate = auctionDate;
    }

    public String getAuctionTime() {
        return auctionTime;
    }

    public void setAuctionTime(String auctionTime) {
        this.auctionTime = auctionTime;
    }

    public String getAuction_datetime() {
        return auction_datetime;
    }

    public void setAuction_datetime(String auction_datetime) {
        this.auction_datetime = auction_datetime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getAuctionVehicles() {
        return auctionVehicles;
    }

    public void setAuctionVehicles(Integer auctionVehicles) {
        this.auctionVehicles = auctionVehicles;
    }

    public Integer getV() {
        return v;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    public String getPauseMessage() {
        return pauseMessage;
    }

    public void setPauseMessage(String pauseMessage) {
        this.pauseMessage = pauseMessage;
    }

    public Integer getIs_live() {
        return is_live;
    }

    public void setIs_live(Integer is_live) {
        this.is_live = is_live;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes flag-and-value pairs for auctionStatus, isPaused and status, then the id, is_live,
     * the seven date, location, warehouse and description strings, then auctionVehicles, v and
     * pauseMessage; this order is the format the constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (auctionStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Unboxing happens only after the null check, since writeInt on a null Integer would
            // throw a NullPointerException.
            dest.writeInt(auctionStatus);
        }
        if (isPaused == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isPaused);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(id);
        if (is_live == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(is_live);
        }
        dest.writeString(createdDate);
        dest.writeString(locationId);
        dest.writeString(warehouseId);
        dest.writeString(auctionDate);
        dest.writeString(auctionTime);
        dest.writeString(auction_datetime);
        dest.writeString(description);
        if (auctionVehicles == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(auctionVehicles);
        }
        if (v == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(v);
        }
        dest.writeString(pauseMessage);
    }
}
