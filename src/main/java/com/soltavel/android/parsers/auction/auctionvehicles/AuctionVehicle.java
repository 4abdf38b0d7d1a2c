/*
 * Holds one auction vehicle listing as Gson maps it from JSON. Each field's @SerializedName gives
 * the JSON key it is filled from, and @Expose keeps the field when Gson is set to skip unannotated
 * fields. No logic runs here: values arrive by reflection during parsing or through the setters,
 * and the getters return them unchanged. Numeric fields are boxed, so any of them is null when its
 * key is missing. The highlights list is the only field with a default value.
 */
package com.soltavel.android.parsers.auction.auctionvehicles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltavel.android.parsers.vehicle.Highlight;

import java.util.ArrayList;
import java.util.List;

public class AuctionVehicle {

    /**
     * The JSON key "_id" is mapped to the plain Java name id. Renaming the Java field is harmless,
     * but changing the annotation string breaks the mapping.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * make_id and model_id are kept as raw text, and nothing in this class looks them up or checks
     * them.
     */
    @SerializedName("make_id")
    @Expose
    private String makeId;
    @SerializedName("model_id")
    @Expose
    private String modelId;
    /**
     * Kept as text, so a value such as "0045" keeps its leading zeros, and it is never compared or
     * summed as a number here.
     */
    @SerializedName("lot_no")
    @Expose
    private String lotNo;
    /**
     * Stored as a String rather than a number, so any units or separators in the JSON reach
     * callers untouched. Arithmetic needs the caller to parse it first.
     */
    @SerializedName("odometer")
    @Expose
    private String odometer;
    /**
     * Boxed, so a missing "year" key leaves null, and unboxing it, as in int y = getYear(), would
     * throw NullPointerException.
     */
    @SerializedName("year")
    @Expose
    private Integer year;
    @SerializedName("vin")
    @Expose
    private String vin;
    /**
     * Raw date-time text. Nothing here parses or validates it, so its format is whatever the JSON
     * sends.
     */
    @SerializedName("auction_datetime")
    @Expose
    private String auctionDatetime;
    /**
     * Read as Double, so fractional amounts survive, while bid_increment and reserve_price are
     * Integer. Adding them, for example 1500.5 plus an increment of 100 giving 1600.5, means
     * unboxing both, so each needs a null check first.
     */
    @SerializedName("bid_starting")
    @Expose
    private Double bidStarting;
    /**
     * Gson reads an Integer field with whole-number rules, so a JSON value such as 50.5 makes the
     * whole parse fail rather than being rounded.
     */
    @SerializedName("bid_increment")
    @Expose
    private Integer bidIncrement;
    @SerializedName("primary_damage")
    @Expose
    private String primaryDamage;
    @SerializedName("secondary_damage")
    @Expose
    private String secondaryDamage;
    @SerializedName("engine_type")
    @Expose
    private String engineType;
    /**
     * Kept exactly as the JSON gives it; nothing here loads, resolves or checks the value.
     */
    @SerializedName("featured_image")
    @Expose
    private String featuredImage;
    @SerializedName("transmission")
    @Expose
    private String transmission;
    /**
     * Like make_id, the raw "exterior_color_id" text, with no lookup done here.
     */
    @SerializedName("exterior_color_id")
    @Expose
    private String exteriorColorId;
    @SerializedName("specification")
    @Expose
    private String specification;
    @SerializedName("doc_type")
    @Expose
    private String docType;
    /**
     * Same whole-number rule as bid_increment: values outside the int range, or with a fraction,
     * cannot be read into this field.
     */
    @SerializedName("reserve_price")
    @Expose
    private Integer reservePrice;
    @SerializedName("permalink")
    @Expose
    private String permalink;
    /**
     * Filled from the key "order"; nothing in this class sorts or compares vehicles by it.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    /**
     * This field and the two after it keep the JSON key as their Java name, so their accessors
     * carry underscores, such as getCar_status.
     */
    @SerializedName("car_status")
    @Expose
    private String car_status;
    /**
     * Has a getter but no setter, so its value can only come from the parsed JSON.
     */
    @SerializedName("bid_by")
    @Expose
    private String bid_by;
    /**
     * Double like bid_starting; null when the key is absent.
     */
    @SerializedName("max_bid_amount")
    @Expose
    private Double max_bid_amount;

    /**
     * location and warehouse are plain text with no default, so each is null when its key is
     * missing.
     */
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("warehouse")
    @Expose
    private String warehouse;
    /**
     * Raw text like auction_datetime; it is not parsed into a date here.
     */
    @SerializedName("vehicle_createddate")
    @Expose
    private String vehicleCreateddate;
    /**
     * Nothing in this class keeps this numeric code and the vehicle_status text in step, because
     * each is read from its own key.
     */
    @SerializedName("vehicle_status_code")
    @Expose
    private Integer vehicleStatusCode;
    /**
     * wishlist_id and wishlist_status are also independent fields, and setting one never changes
     * the other.
     */
    @SerializedName("wishlist_id")
    @Expose
    private String wishlistId;

    /**
     * A snake_case field like car_status, with both getter and setter.
     */
    @SerializedName("max_bidder_id")
    @Expose
    private String max_bidder_id;

    @SerializedName("wishlist_status")
    @Expose
    private Integer wishlistStatus;
    @SerializedName("vehicle_status")
    @Expose
    private String vehicleStatus;
    /**
     * Starts as an empty ArrayList, so when the JSON has no "highlights" key getHighlights returns
     * an empty list instead of null. setHighlights can still replace it with any list, null
     * included.
     */
    @SerializedName("highlights")
    @Expose
    private List<Highlight> highlights = new ArrayList<Highlight>();
    /**
     * Gson sets the fields directly, so renaming these accessors does not affect parsing, but
     * changing an annotation string does.
     */
    public String getCar_status() { return car_status;}
    public void setCar_status(String car_status) { this.car_status = car_status;}

    public String getMax_bidder_id() {
        return max_bidder_id;
    }

    public String getBid_by() {
        return bid_by;
    }

    public void setMax_bidder_id(String max_bidder_id) {
        this.max_bidder_id = max_bidder_id;
    }

    public Double getMax_bid_amount() {
        // Null when "max_bid_amount" was absent, so unbox only after a null check.
        return max_bid_amount;
    }

    public void setMax_bid_amount(Double max_bid_amount) {
        this.max_bid_amount = max_bid_amount;
    }
    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The makeId
     */
    public String getMakeId() {
        return makeId;
    }

    /**
     * @param makeId The make_id
     */
    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    /**
     * @return The modelId
     */
    public String getModelId() {
        return modelId;
    }

    /**
     * @param modelId The model_id
     */
    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * @return The lotNo
     */
    public String getLotNo() {
        return lotNo;
    }

    /**
     * @param lotNo The lot_no
     */
    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    /**
     * @return The vehicleCreateddate
     */
    public String getVehicleCreateddate() {
        return vehicleCreateddate;
    }

    /**
     * @param vehicleCreateddate The vehicle_createddate
     */
    public void setVehicleCreateddate(String vehicleCreateddate) {
        this.vehicleCreateddate = vehicleCreateddate;
    }

    /**
     * @return The vin
     */
    public String getVin() {
        return vin;
    }

    /**
     * @param vin The vin
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * @return The wishlistStatus
     */
    public Integer getWishlistStatus() {
        return wishlistStatus;
    }

    /**
     * @param wishlistStatus The wishlist_status
     */
    public void setWishlistStatus(Integer wishlistStatus) {
        this.wishlistStatus = wishlistStatus;
    }

    /**
     * @return The wishlistId
     */
    public String getWishlistId() {
        return wishlistId;
    }

    /**
     * @param wishlistId The wishlist_id
     */
    public void setWishlistId(String wishlistId) {
        this.wishlistId = wishlistId;
    }

    /**
     * @return The vehicleStatusCode
     */
    public Integer getVehicleStatusCode() {
        return vehicleStatusCode;
    }

    /**
     * @param vehicleStatusCode The vehicle_status_code
     */
    public void setVehicleStatusCode(Integer vehicleStatusCode) {
        this.vehicleStatusCode = vehicleStatusCode;
    }

    /**
     * @return The vehicleStatus
     */
    public String getVehicleStatus() {
        return vehicleStatus;
    }

    /**
     * @param vehicleStatus The vehicle_status
     */
    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    /**
     * @return The highlights
     */
    public List<Highlight> getHighlights() {
        // Returns the stored list itself, not a copy, so adding or removing items through the
        // result changes this vehicle.
        return highlights;
    }

    /**
     * @param highlights The highlights
     */
    public void setHighlights(List<Highlight> highlights) {
        // Keeps a reference to the caller's list, so the caller's later changes to it show up
        // through getHighlights.
        this.highlights = highlights;
    }

    /**
     * @return The featuredImage
     */
    public String getFeaturedImage() {
        return featuredImage;
    }

    /**
     * @param featuredImage The featured_image
     */
    public void setFeaturedImage(String featuredImage) {
        this.featuredImage = featuredImage;
    }

    /**
     * @return The odometer
     */
    public String getOdometer() {
        return odometer;
    }

    /**
     * @param odometer The odometer
     */
    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    /**
     * @return The year
     */
    public Integer getYear() {
        // Null when the JSON had no "year".
        return year;
    }

    /**
     * @param year The year
     */
    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * @return The bidStarting
     */
    public Double getBidStarting() {
        return bidStarting;
    }

    /**
     * @param bidStarting The bid_starting
     */
    public void setBidStarting(Double bidStarting) {
        this.bidStarting = bidStarting;
    }

    /**
     * @return The bidIncrement
     */
    public Integer getBidIncrement() {
        return bidIncrement;
    }

    /**
     * @param bidIncrement The bid_increment
     */
    public void setBidIncrement(Integer bidIncrement) {
        this.bidIncrement = bidIncrement;
    }

    /**
     * @return The transmission
     */
    public String getTransmission() {
        return transmission;
    }

    /**
     * @param transmission The transmission
     */
    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    /**
     * @return The primaryDamage
     */
    public String getPrimaryDamage() {
        return primaryDamage;
    }

    /**
     * @param primaryDamage The primary_damage
     */
    public void setPrimaryDamage(String primaryDamage) {
        this.primaryDamage = primaryDamage;
    }

    /**
     * @return The secondaryDamage
     */
    public String getSecondaryDamage() {
        return secondaryDamage;
    }

    /**
     * @param secondaryDamage The secondary_damage
     */
    public void setSecondaryDamage(String secondaryDamage) {
        this.secondaryDamage = secondaryDamage;
    }

    /**
     * @return The engineType
     */
    public String getEngineType() {
        return engineType;
    }

    /**
     * @param engineType The engine_type
     */
    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    /**
     * @return The exteriorColorId
     */
    public String getExteriorColorId() {
        return exteriorColorId;
    }

    /**
     * @param exteriorColorId The exterior_color_id
     */
    public void setExteriorColorId(String exteriorColorId) {
        this.exteriorColorId = exteriorColorId;
    }

    /**
     * @return The specification
     */
    public String getSpecification() {
        return specification;
    }

    /**
     * @param specification The specification
     */
    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * @return The docType
     */
    public String getDocType() {
        return docType;
    }

    /**
     * @param docType The doc_type
     */
    public void setDocType(String docType) {
        this.docType = docType;
    }

    /**
     * @return The reservePrice
     */
    public Integer getReservePrice() {
        return reservePrice;
    }

    /**
     * @param reservePrice The reserve_price
     */
    public void setReservePrice(Integer reservePrice) {
        this.reservePrice = reservePrice;
    }


    /**
     * @return The permalink
     */
    public String getPermalink() {
        return permalink;
    }

    /**
     * @param permalink The permalink
     */
    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The _id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The order
     */
    public Integer getOrder() {
        // Returns the boxed value as parsed, or null if "order" was absent.
        return order;
    }

    /**
     * @param order The order
     */
    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * @return The auctionDatetime
     */
    public String getAuctionDatetime() {
        return auctionDatetime;
    }

    /**
     * @param auctionDatetime The auction_datetime
     */
    public void setAuctionDatetime(String auctionDatetime) {
        this.auctionDatetime = auctionDatetime;
    }
    public String getWarehouse() {
        // warehouse and location have no Javadoc but behave like the other plain text accessors.
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }
    public String getLocation() { return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
