/*
 * Holds one vehicle payment record: sixteen strings for identifiers, lot, sale, pickup, invoice
 * and date details, plus three ints for year, payment status and total amount. The only declared
 * constructor reads from a Parcel, and the setters then change single fields. writeToParcel and
 * that constructor must handle all nineteen fields in exactly the same order, with writeString and
 * writeInt at fixed positions, or every later field is misread.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentDetailParser implements Parcelable {
    private String make_id = "", model_id = "", vehicle_id = "", vehicle_permalink = "", vin = "", lot_no="", sold_type = "", pickup_status="", invoice_file = "";
    private String payment_date = "", due_date = "", created_date = "", auction_date = "", pickup_date = "", vcc_issuedate = "";
    private String run_no="";
    /**
     * Kept as int rather than String: each defaults to 0, a missing value cannot be told apart
     * from a real zero, and they travel through writeInt and readInt at fixed slots.
     */
    private int year = 0, payment_status = 0, total_amount = 0;

    /**
     * Reads fields in the order writeToParcel writes them: four strings, year as an int, eleven
     * strings from vin to vcc_issuedate, payment_status and total_amount as ints, then run_no
     * last. A parcel keeps no field names, so any change here must be matched line for line in
     * writeToParcel.
     */
    protected PaymentDetailParser(Parcel in) {
        make_id = in.readString();
        model_id = in.readString();
        vehicle_id = in.readString();
        vehicle_permalink = in.readString();
        // year sits between string fields, so it must be read with readInt at exactly this slot;
        // reading it as a string would shift every field after it.
        year = in.readInt();
        vin = in.readString();
        lot_no = in.readString();
        sold_type = in.readString();
        pickup_status = in.readString();
        invoice_file = in.readString();
        payment_date = in.readString();
        due_date = in.readString();
        created_date = in.readString();
        auction_date = in.readString();
        pickup_date = in.readString();
        vcc_issuedate = in.readString();
        payment_status = in.readInt();
        total_amount = in.readInt();
        // run_no is last on both sides, so a field inserted between the ints and run_no must be
        // inserted at the same place in writeToParcel.
        run_no = in.readString();

    }

    public String getPickup_date() {
        return pickup_date;
    }

    public void setPickup_date(String pickup_date) {
        this.pickup_date = pickup_date;
    }

    public String getVcc_issuedate() {
        return vcc_issuedate;
    }

    public void setVcc_issuedate(String vcc_issuedate) {
        this.vcc_issuedate = vcc_issuedate;
    }

    public String getMake_id() {
        return make_id;
    }

    public void setMake_id(String make_id) {
        this.make_id = make_id;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_permalink() {
        return vehicle_permalink;
    }

    public void setVehicle_permalink(String vehicle_permalink) {
        this.vehicle_permalink = vehicle_permalink;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLot_no() {
        return lot_no;
    }

    public void setLot_no(String lot_no) {
        this.lot_no = lot_no;
    }

    public String getSold_type() {
        return sold_type;
    }

    public void setSold_type(String sold_type) {
        this.sold_type = sold_type;
    }

    public String getPickup_status() {
        return pickup_status;
    }

    public void setPickup_status(String pickup_status) {
        this.pickup_status = pickup_status;
    }

    public String getInvoice_file() {
        return invoice_file;
    }

    public void setInvoice_file(String invoice_file) {
        this.invoice_file = invoice_file;
    }

    public String getPayment_date() {
        return payment_date;
    }

    public void setPayment_date(String payment_date) {
        this.payment_date = payment_date;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getAuction_date() {
        return auction_date;
    }

    public void setAuction_date(String auction_date) {
        this.auction_date = auction_date;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public String getRun_no() {
        return run_no;
    }

    public void setRun_no(String run_no) {
        this.run_no = run_no;
    }

    /**
     * Lets Android rebuild a PaymentDetailParser from a Parcel, including when it is an element of
     * a list read with readList.
     */
    public static final Creator<PaymentDetailParser> CREATOR = new Creator<PaymentDetailParser>() {
        @Override
        public PaymentDetailParser createFromParcel(Parcel in) {
            return new PaymentDetailParser(in);
        }

        @Override
        public PaymentDetailParser[] newArray(int size) {
            return new PaymentDetailParser[size];
        }
    };

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sixteen strings and three ints; with year 2015, payment_status 1 and total_amount
     * 5000, those ints land at slots five, seventeen and eighteen, which is where the constructor
     * reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(make_id);
        dest.writeString(model_id);
        dest.writeString(vehicle_id);
        dest.writeString(vehicle_permalink);
        dest.writeInt(year);
        dest.writeString(vin);
        dest.writeString(lot_no);
        dest.writeString(sold_type);
        dest.writeString(pickup_status);
        dest.writeString(invoice_file);
        dest.writeString(payment_date);
        dest.writeString(due_date);
        dest.writeString(created_date);
        dest.writeString(auction_date);
        dest.writeString(pickup_date);
        dest.writeString(vcc_issuedate);
        dest.writeInt(payment_status);
        dest.writeInt(total_amount);
        dest.writeString(run_no);
    }
}
