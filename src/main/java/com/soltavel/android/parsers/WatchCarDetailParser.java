/*
 * Holds one vehicle auction listing as flat text fields plus a few lists, and moves it between
 * Android components through the Parcelable protocol. An object is filled either through setters
 * after the no-argument constructor, or by CREATOR.createFromParcel, which calls the Parcel
 * constructor. That constructor reads values back in the same fixed order that writeToParcel wrote
 * them. Every scalar value, including prices, bids and dates, is kept as a String, so any numeric
 * or date handling is left to callers. List getters return the stored list itself, so the caller
 * and this object share it.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters perform no checks, so any value, null included, can be stored and later written to a
 * Parcel as it stands.
 */
public class WatchCarDetailParser implements Parcelable {
    /**
     * Text fields start as empty strings rather than null, so a new object returns "" from every
     * getter until a setter or the Parcel constructor replaces the value. Both of those can put
     * null in, since writeString accepts null and readString hands it back.
     */
    private String status = "";
    private String auction_id = "";
    private String vehicle_id = "";
    private String vehicle_permalink = "";
    private String permalink = "";
    private String vehicle_title = "";
    private String lot = "";
    private String lot_no = "";
    private String selling_price = "";
    private String doc_type = "";
    private String color = "";
    private String odometer = "";
    private String engine_type = "";
    private String chassis_no = "";
    private String primary_damage = "";
    private String transmission = "";
    private String secondary_damage = "";
    private String cylinders = "";
    private String fuel = "";
    private String vin = "";
    private String keys = "";
    private String body_style = "";
    private String notes = "";
    private String vehicle_overview = "";
    private String descriptions = "";
    private String vehicle_location = "";
    private String contact_dealer = "";
    private String seller_name = "";
    private String seller_phoneno = "";
    private String is_watch = "";
    private String current_bid = "";
    private String won_price = "";
    private String item_no = "";
    private String auction_date = "";
    private String auction_time = "";
    private String car_type = "";
    private String item = "";
    private String price  = "";
    private String comming_date = "";
    private String bid_amount  = "";
    private String bid = "";
    private String bid_time = "";
    private String won_date  = "";
    private String h_bidamount = "";
    private String btn_bidamount = "";
    private String bid_increment = "";
    private String reserve_limit_met = "";
    private String bid_active_status = "";
    private String vehicle_status = "";
    private String buynow_price = "";
    private String video_id = "";
    private String maxbid_buyerid = "";
    private String vh_year = "";
    private String auction_is_puased = "";
    private String vh_bidtype = "";
    private String start_amount = "";
    private String approve_status = "";
    private String approve_message = "";
    private String previoususerid = "";
    private String payment_status = "";
    private String bid_by = "";
    private String bid_type = "";
    private String title = "";
    private String reserve_price = "";
    private String created_date = "";
    private String featured_image = "";
    /**
     * The list fields start empty, but setters and the Parcel constructor can replace them with
     * another list or with null.
     */
    private List<String> other_photo = new ArrayList<>();
    /**
     * combo_jumpbid is the only list of Integer rather than String, and it is not written to the
     * Parcel. An object rebuilt from a Parcel therefore keeps the empty list created here.
     */
    private  List<Integer> combo_jumpbid = new ArrayList<Integer>();
    private List<String> auctioneer_message = new ArrayList<>();
    private List<String> vehicle_photos = new ArrayList<>();
    private List<String> bid_history = new ArrayList<>();
    /**
     * sold has no initializer, so it starts null, and it is not parceled. It stays null on a
     * rebuilt object until setSold is called.
     */
    private SoldParser sold;
    /**
     * highlights is not parceled either, so after a Parcel round trip it is the empty list created
     * here, whatever the sender held.
     */
    private List<Highlights> highlights = new ArrayList<>();
    /**
     * Leaves every field at its initializer value: empty strings, empty lists, and null for sold.
     */
    public WatchCarDetailParser()
    {

    }
    /**
     * Reads values strictly by position, because a Parcel stores no field names. The sequence here
     * must therefore match writeToParcel one for one. If the read for lot were dropped, lot would
     * receive lot_no's text, lot_no would receive selling_price's, and every later field would
     * shift by one. Field initializers run before this body, so any field not read here keeps its
     * default.
     */
    protected WatchCarDetailParser(Parcel in) {
        status = in.readString();
        auction_id = in.readString();
        vehicle_id = in.readString();
        vehicle_permalink = in.readString();
        permalink = in.readString();
        vehicle_title = in.readString();
        lot = in.readString();
        lot_no = in.readString();
        selling_price = in.readString();
        doc_type = in.readString();
        color = in.readString();
        odometer = in.readString();
        engine_type = in.readString();
        chassis_no = in.readString();

        // The blank lines in this run of reads have no effect. Only the order of the readString
        // calls matters.
        primary_damage = in.readString();

        transmission = in.readString();

        secondary_damage = in.readString();


        cylinders = in.readString();


        fuel = in.readString();

        vin = in.readString();


        keys = in.readString();

        body_style = in.readString();


        notes = in.readString();


        vehicle_overview = in.readString();


        descriptions = in.readString();

        vehicle_location = in.readString();


        // contact_dealer through reserve_limit_met follow vehicle_location in exactly the order
        // that writeToParcel uses.
        contact_dealer = in.readString();
        seller_name = in.readString();
        seller_phoneno = in.readString();
        is_watch = in.readString();
        current_bid = in.readString();
        won_price = in.readString();
        item_no = in.readString();
        auction_date = in.readString();
        auction_time = in.readString();
        car_type = in.readString();
        item = in.readString();
        price = in.readString();
        comming_date = in.readString();
        bid_amount = in.readString();
        bid = in.readString();
        bid_time = in.readString();
        won_date = in.readString();
        h_bidamount = in.readString();
        btn_bidamount = in.readString();
        bid_increment = in.readString();
        reserve_limit_met = in.readString();

        bid_active_status = in.readString();
        vehicle_status = in.readString();
        buynow_price = in.readString();
        video_id = in.readString();
        maxbid_buyerid = in.readString();

        vh_year = in.readString();
        auction_is_puased = in.readString();
        vh_bidtype = in.readString();
        start_amount = in.readString();
        approve_status = in.readString();
        approve_message = in.readString();
        previoususerid = in.readString();
        payment_status = in.readString();
        bid_by = in.readString();
        bid_type = in.readString();

        // title and vehicle_title are separate fields with separate slots in the order:
        // vehicle_title is the sixth string read, and title is near the end.
        title = in.readString();


        reserve_price = in.readString();


        created_date = in.readString();


        featured_image = in.readString();
        // createStringArrayList returns null when the writer passed a null list. So other_photo
        // and the three lists read after it can be null after unparceling, even though they start
        // empty.
        other_photo = in.createStringArrayList();

        // The list reads follow the writeStringList order: other_photo, auctioneer_message,
        // vehicle_photos, bid_history. Swapping any two would put one list's contents into the
        // other.
        auctioneer_message = in.createStringArrayList();
        vehicle_photos = in.createStringArrayList();
        bid_history = in.createStringArrayList();
    }
    /**
     * Writes the 66 String fields first, then four string lists. combo_jumpbid, sold and
     * highlights are left out, so the receiver sees their defaults.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // status occupies the first slot because the Parcel constructor reads status first. Any
        // field added to this class needs a write here and a read there at the same position.
        dest.writeString(status);
        dest.writeString(auction_id);
        dest.writeString(vehicle_id);

        dest.writeString(vehicle_permalink);
        dest.writeString(permalink);
        dest.writeString(vehicle_title);
        dest.writeString(lot);
        dest.writeString(lot_no);
        dest.writeString(selling_price);
        dest.writeString(doc_type);
        dest.writeString(color);
        dest.writeString(odometer);
        dest.writeString(engine_type);
        dest.writeString(chassis_no);
        dest.writeString(primary_damage);
        dest.writeString(transmission);
        dest.writeString(secondary_damage);
        dest.writeString(cylinders);
        dest.writeString(fuel);
        dest.writeString(vin);
        dest.writeString(keys);
        dest.writeString(body_style);
        dest.writeString(notes);
        dest.writeString(vehicle_overview);
        dest.writeString(descriptions);
        dest.writeString(vehicle_location);

        dest.writeString(contact_dealer);
        dest.writeString(seller_name);
        dest.writeString(seller_phoneno);
        dest.writeString(is_watch);
        dest.writeString(current_bid);
        dest.writeString(won_price);
        dest.writeString(item_no);
        dest.writeString(auction_date);
        dest.writeString(auction_time);
        dest.writeString(car_type);
        dest.writeString(item);
        dest.writeString(price);
        dest.writeString(comming_date);
        dest.writeString(bid_amount);
        dest.writeString(bid);
        dest.writeString(bid_time);
        dest.writeString(won_date);
        dest.writeString(h_bidamount);
        dest.writeString(btn_bidamount);
        dest.writeString(bid_increment);
        dest.writeString(reserve_limit_met);
        dest.writeString(bid_active_status);
        dest.writeString(vehicle_status);
        dest.writeString(buynow_price);
        dest.writeString(video_id);
        dest.writeString(maxbid_buyerid);
        dest.writeString(vh_year);
        dest.writeString(auction_is_puased);
        dest.writeString(vh_bidtype);
        dest.writeString(start_amount);
        dest.writeString(approve_status);
        dest.writeString(approve_message);
        dest.writeString(previoususerid);
        dest.writeString(payment_status);
        dest.writeString(bid_by);
        dest.writeString(bid_type);
        // title, reserve_price, created_date and featured_image are the last four strings,
        // matching the last four readString calls before the list reads begin.
        dest.writeString(title);
        dest.writeString(reserve_price);
        dest.writeString(created_date);
        dest.writeString(featured_image);
        // writeStringList accepts a null list and marks it as such, so the reader gets null back
        // rather than an empty list.
        dest.writeStringList(other_photo);
        dest.writeStringList(auctioneer_message);
        dest.writeStringList(vehicle_photos);
        dest.writeStringList(bid_history);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor, which is the only special
     * content this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds objects from a Parcel.
     * createFromParcel delegates to the Parcel constructor, so the read order is defined in one
     * place.
     */
    public static final Creator<WatchCarDetailParser> CREATOR = new Creator<WatchCarDetailParser>() {
        @Override
        public WatchCarDetailParser createFromParcel(Parcel in) {
            return new WatchCarDetailParser(in);
        }

        @Override
        public WatchCarDetailParser[] newArray(int size) {
            return new WatchCarDetailParser[size];
        }
    };

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getVehicle_permalink() {
        return vehicle_permalink;
    }

    /**
     * Accepts any String, including null. A null stored here is written as null and comes back as
     * null from the Parcel constructor.
     */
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

    public String getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public String getEngine_type() {
        return engine_type;
    }

    public void setEngine_type(String engine_type) {
        this.engine_type = engine_type;
    }

    public String getChassis_no() {
        return chassis_no;
    }

    public void setChassis_no(String chassis_no) {
        this.chassis_no = chassis_no;
    }

    public String getPrimary_damage() {
        return primary_damage;
    }

    public void setPrimary_damage(String primary_damage) {
        this.primary_damage = primary_damage;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getSecondary_damage() {
        return secondary_damage;
    }

    public void setSecondary_damage(String secondary_damage) {
        this.secondary_damage = secondary_damage;
    }

    public String getCylinders() {
        return cylinders;
    }

    public void setCylinders(String cylinders) {
        this.cylinders = cylinders;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getBody_style() {
        return body_style;
    }

    public void setBody_style(String body_style) {
        this.body_style = body_style;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getVehicle_overview() {
        return vehicle_overview;
    }

    public void setVehicle_overview(String vehicle_overview) {
        this.vehicle_overview = vehicle_overview;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getVehicle_location() {
        return vehicle_location;
    }

    public void setVehicle_location(String vehicle_location) {
        this.vehicle_location = vehicle_location;
    }

    public String getContact_dealer() {
        return contact_dealer;
    }

    public void setContact_dealer(String contact_dealer) {
        this.contact_dealer = contact_dealer;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_phoneno() {
        return seller_phoneno;
    }

    public void setSeller_phoneno(String seller_phoneno) {
        this.seller_phoneno = seller_phoneno;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller who adds or removes photos
     * changes this object and what the next writeToParcel sends.
     */
    public List<String> getVehicle_photos() {
        return vehicle_photos;
    }

    /**
     * Keeps the caller's list by reference. Passing null makes the getter return null and causes
     * writeToParcel to record a null list.
     */
    public void setVehicle_photos(List<String> vehicle_photos) {
        this.vehicle_photos = vehicle_photos;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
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

    public String getIs_watch() {
        return is_watch;
    }

    public void setIs_watch(String is_watch) {
        this.is_watch = is_watch;
    }

    public String getCurrent_bid() {
        return current_bid;
    }

    public void setCurrent_bid(String current_bid) {
        this.current_bid = current_bid;
    }

    public String getWon_price() {
        return won_price;
    }

    public void setWon_price(String won_price) {
        this.won_price = won_price;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public String getAuction_time() {
        return auction_time;
    }

    public void setAuction_time(String auction_time) {
        this.auction_time = auction_time;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getWon_date() {
        return won_date;
    }

    public void setWon_date(String won_date) {
        this.won_date = won_date;
    }

    public String getH_bidamount() {
        return h_bidamount;
    }

    public void setH_bidamount(String h_bidamount) {
        this.h_bidamount = h_bidamount;
    }

    public String getBtn_bidamount() {
        return btn_bidamount;
    }

    public void setBtn_bidamount(String btn_bidamount) {
        this.btn_bidamount = btn_bidamount;
    }

    /**
     * Not part of the Parcel data, so a value set here reaches only code that holds this same
     * object.
     */
    public List<Integer> getCombo_jumpbid() {
        return combo_jumpbid;
    }

    public void setCombo_jumpbid(List<Integer> combo_jumpbid) {
        this.combo_jumpbid = combo_jumpbid;
    }

    public String getAuction_date() {
        return auction_date;
    }

    public void setAuction_date(String auction_date) {
        this.auction_date = auction_date;
    }

    public String getAuction_id() {
        return auction_id;
    }

    public void setAuction_id(String auction_id) {
        this.auction_id = auction_id;
    }

    public List<String> getAuctioneer_message() {
        return auctioneer_message;
    }

    /**
     * Stores the given list by reference. Later changes the caller makes to it show up here and in
     * the next Parcel write.
     */
    public void setAuctioneer_message(List<String> auctioneer_message) {
        this.auctioneer_message = auctioneer_message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the live list that addBid_history prepends to, so a caller iterating it while
     * entries are added may see them change.
     */
    public List<String> getBid_history() {
        return bid_history;
    }

    /**
     * Replaces the list that addBid_history will insert into. If null is set, a later
     * addBid_history call has no list to insert into.
     */
    public void setBid_history(List<String> bid_history) {
        this.bid_history = bid_history;
    }

    /**
     * Inserts the given entries at the front and keeps their own order. With a stored [c, d],
     * adding [a, b] gives [a, b, c, d], so newer batches end up ahead of older ones.
     */
    public void addBid_history(List<String> bid_history) {
        this.bid_history.addAll(0,bid_history);
    }

    public String getBid_increment() {
        return bid_increment;
    }

    public void setBid_increment(String bid_increment) {
        this.bid_increment = bid_increment;
    }

    public String getReserve_limit_met() {
        return reserve_limit_met;
    }

    public void setReserve_limit_met(String reserve_limit_met) {
        this.reserve_limit_met = reserve_limit_met;
    }

    public String getBid_active_status() {
        return bid_active_status;
    }

    public void setBid_active_status(String bid_active_status) {
        this.bid_active_status = bid_active_status;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public String getBuynow_price() {
        return buynow_price;
    }

    public void setBuynow_price(String buynow_price) {
        this.buynow_price = buynow_price;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getMaxbid_buyerid() {
        return maxbid_buyerid;
    }

    public void setMaxbid_buyerid(String maxbid_buyerid) {
        this.maxbid_buyerid = maxbid_buyerid;
    }

    public String getVh_year() {
        return vh_year;
    }

    public void setVh_year(String vh_year) {
        this.vh_year = vh_year;
    }

    /**
     * Returns the value exactly as stored; nothing in this class interprets it.
     */
    public String getAuction_is_puased() {
        return auction_is_puased;
    }

    public void setAuction_is_puased(String auction_is_puased) {
        this.auction_is_puased = auction_is_puased;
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

    public String getVh_bidtype() {
        return vh_bidtype;
    }

    public void setVh_bidtype(String vh_bidtype) {
        this.vh_bidtype = vh_bidtype;
    }

    public String getStart_amount() {
        return start_amount;
    }

    public void setStart_amount(String start_amount) {
        this.start_amount = start_amount;
    }

    public String getApprove_status() {
        return approve_status;
    }

    public void setApprove_status(String approve_status) {
        this.approve_status = approve_status;
    }

    public String getApprove_message() {
        return approve_message;
    }

    public void setApprove_message(String approve_message) {
        this.approve_message = approve_message;
    }

    public String getPrevioususerid() {
        return previoususerid;
    }

    public void setPrevioususerid(String previoususerid) {
        this.previoususerid = previoususerid;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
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

    public String getFeatured_image() {
        return featured_image;
    }

    public void setFeatured_image(String featured_image) {
        this.featured_image = featured_image;
    }

    /**
     * Shares the stored list with the caller, like the other list getters. It can be null after
     * unparceling if the sender's list was null.
     */
    public List<String> getOther_photo() {
        return other_photo;
    }

    public void setOther_photo(List<String> other_photo) {
        this.other_photo = other_photo;
    }

    /**
     * Can return null: sold has no default value and is not restored by the Parcel constructor.
     */
    public SoldParser getSold() {
        return sold;
    }

    /**
     * Accepts null. The value set here is never parceled, so it is lost on any Parcel round trip.
     */
    public void setSold(SoldParser sold) {
        this.sold = sold;
    }

    public String getBid_by() {
        return bid_by;
    }

    public void setBid_by(String bid_by) {
        this.bid_by = bid_by;
    }

    public String getBid_type() {
        return bid_type;
    }

    public void setBid_type(String bid_type) {
        this.bid_type = bid_type;
    }

    /**
     * Returns the live list. On an object rebuilt from a Parcel it is always the empty list
     * created by the field initializer.
     */
    public List<Highlights> getHighlights() {
        return highlights;
    }

    /**
     * Stores the given list by reference. Since highlights is never parceled, a list set here does
     * not reach any object rebuilt from a Parcel.
     */
    public void setHighlights(List<Highlights> highlights) {
        this.highlights = highlights;
    }
}
