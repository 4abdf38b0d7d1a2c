/*
 * A Gson-mapped vehicle record that also moves between screens as a Parcelable. The Parcel
 * constructor reads in exactly the order writeToParcel writes: eleven strings, two nullable
 * Integers, three ints, the sold bid, then prebids, images and highlights. Any change must be made
 * in both places. Sold is flattened to its bid amount in the parcel, while Prebids and Highlight
 * lists are parcelled through their own CREATORs.
 */
package com.soltavel.android.parsers.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One vehicle of the vehicle details reply. It goes to CarDetailsActivity as a Parcelable, where
 * its Gson form is read by the keys of array_vehicle_details_key.
 */
public class VehicleData implements Parcelable {
    /**
     * SerializedName maps a JSON key to a camelCase field. Fields without it, such as auction_id,
     * use the key as their name.
     */
    @SerializedName("_id")
    private String id;
    private String auction_id, permalink, in_liveauction, available_date;
    @SerializedName("make_id")
    private String makeId;
    @SerializedName("model_id")
    private String modelId;
    @SerializedName("lot_no")
    private String lotNo;
    private String odometer;
    @SerializedName("primary_damage")
    private String primaryDamage;
    @SerializedName("doc_type")
    private String docType;
    /**
     * year and reservePrice are Integer, so an absent value stays null instead of 0; writeValue
     * and readValue carry that null through the parcel.
     */
    private Integer year;
    @SerializedName("reserve_price")
    private Integer reservePrice;
    /**
     * These three are primitives, so a missing value is 0, and writeInt/readInt need no null case.
     */
    @SerializedName("vehicle_status")
    private int vehicleStatus;
    @SerializedName("vehicle_type")
    private int vehicleType;
    @SerializedName("vehicle_buynowbids")
    private int vehicleBuynowbids;
    private Sold sold;
    private List<Prebids> vehicle_prebids = new ArrayList<>();
    @SerializedName("other_images")
    private List<String> otherImages = new ArrayList<>();
    private List<Highlight> highlights = new ArrayList<>();

    /**
     * The winning bid of a sold vehicle.
     */
    public static class Sold {
        /**
         * This is an Integer, so a sold object without a bid keeps a null amount.
         */
        private Integer bid_amount;

        public Integer getBid_amount() {
            return bid_amount;
        }
    }

    /**
     * Each read must mirror the write at the same position in writeToParcel.
     */
    protected VehicleData(Parcel in) {
        id = in.readString();
        auction_id = in.readString();
        permalink = in.readString();
        in_liveauction = in.readString();
        available_date = in.readString();
        makeId = in.readString();
        modelId = in.readString();
        lotNo = in.readString();
        odometer = in.readString();
        primaryDamage = in.readString();
        docType = in.readString();
        // readValue returns null for a value written as null, so year and reservePrice stay
        // nullable.
        year = (Integer) in.readValue(Integer.class.getClassLoader());
        reservePrice = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleStatus = in.readInt();
        vehicleType = in.readInt();
        vehicleBuynowbids = in.readInt();
        // A non-null bid rebuilds a Sold holding just that bid, e.g. 15000 gives sold.bid_amount
        // 15000. A null bid leaves sold null, even if the sent Sold existed without a bid.
        Integer soldBid = (Integer) in.readValue(Integer.class.getClassLoader());
        if (soldBid != null) {
            sold = new Sold();
            sold.bid_amount = soldBid;
        }
        // Each element is rebuilt in order by Prebids.CREATOR or Highlight.CREATOR. A list written
        // as null comes back null.
        vehicle_prebids = in.createTypedArrayList(Prebids.CREATOR);
        otherImages = in.createStringArrayList();
        highlights = in.createTypedArrayList(Highlight.CREATOR);
    }

    /**
     * Android uses this static CREATOR to rebuild a VehicleData, or an array of them, from a
     * Parcel.
     */
    public static final Creator<VehicleData> CREATOR = new Creator<VehicleData>() {
        @Override
        public VehicleData createFromParcel(Parcel in) {
            return new VehicleData(in);
        }

        @Override
        public VehicleData[] newArray(int size) {
            return new VehicleData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(auction_id);
        dest.writeString(permalink);
        dest.writeString(in_liveauction);
        dest.writeString(available_date);
        dest.writeString(makeId);
        dest.writeString(modelId);
        dest.writeString(lotNo);
        dest.writeString(odometer);
        dest.writeString(primaryDamage);
        dest.writeString(docType);
        dest.writeValue(year);
        dest.writeValue(reservePrice);
        dest.writeInt(vehicleStatus);
        dest.writeInt(vehicleType);
        dest.writeInt(vehicleBuynowbids);
        // Only the bid goes into the parcel, as a nullable value, because Sold itself is not
        // Parcelable.
        dest.writeValue(sold == null ? null : sold.bid_amount);
        // writeTypedList calls each Prebids' own writeToParcel.
        dest.writeTypedList(vehicle_prebids);
        dest.writeStringList(otherImages);
        dest.writeTypedList(highlights);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getAuction_id() {
        return auction_id;
    }

    public String getPermalink() {
        return permalink;
    }

    public String getIn_liveauction() {
        return in_liveauction;
    }

    public String getAvailable_date() {
        return available_date;
    }

    public String getMakeId() {
        return makeId;
    }

    public String getModelId() {
        return modelId;
    }

    public String getLotNo() {
        return lotNo;
    }

    public String getOdometer() {
        return odometer;
    }

    public String getPrimaryDamage() {
        return primaryDamage;
    }

    public String getDocType() {
        return docType;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getReservePrice() {
        return reservePrice;
    }

    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public int getVehicleBuynowbids() {
        return vehicleBuynowbids;
    }

    /**
     * Null when no sold bid was parsed or parcelled.
     */
    public Sold getSold() {
        return sold;
    }

    /**
     * The getters return the live lists, not copies, so callers' changes alter this object.
     */
    public List<Prebids> getVehicle_prebids() {
        return vehicle_prebids;
    }

    public List<String> getOtherImages() {
        return otherImages;
    }

    public List<Highlight> getHighlights() {
        return highlights;
    }
}
