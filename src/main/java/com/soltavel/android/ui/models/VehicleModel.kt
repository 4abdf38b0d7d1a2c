/*
 * Holds one vehicle record read from JSON by Gson, with computed properties that turn its raw
 * fields into display text. Every constructor parameter has a default, so Kotlin generates a
 * no-argument constructor; Gson can use it, and keys missing from the JSON keep their empty
 * string, zero, false or empty-list values. Some fields accept an alternate JSON key, so payloads
 * that name a value differently still fill the same property. The getters derive a masked VIN, a
 * display name, odometer text and a sale-type code from the stored fields. toString serializes the
 * object back to JSON.
 */
package com.soltavel.android.ui.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VehicleModel(
    @SerializedName("_id") var id:String = ""
    , @SerializedName("vehicle_id") var vehicleId:String = ""
    , @SerializedName("title") var title:String = ""
    , @SerializedName("highlights1_title") var highlights1Title:String = ""
    , @SerializedName("highlights2_title") var highlights2Title:String = ""
    , @SerializedName("highlights1") var highlights1:String = ""
    , @SerializedName("highlights2") var highlights2:String = ""
    , @SerializedName("vehicle_status") var vehicleStatus:String = ""
    , @SerializedName("auction_index") var auctionIndex:Int = 0
    , @SerializedName("bid_starting") var bidStarting:Int = 0
    , @SerializedName("bid_increment") var bidIncrement:Int = 0
    , @SerializedName("created_date") var createdDate:String = ""
    , @SerializedName("is_buynow") var isBuynow:Int = 0
    , @SerializedName("is_in_live") var isInLive:Int = 0
    , @SerializedName("buynow_price") var buynowPrice:Int = 0
    , @SerializedName("buynow_status") var buynowStatus:Int = 0
    , @SerializedName("is_future") var isFuture:Int = 0
    , @SerializedName("future_price") var futurePrice:Int = 0
    , @SerializedName("future_status") var futureStatus:Int = 0
    , @SerializedName("latest_prebid") var latestPrebid:Int = 0
    , @SerializedName("permalink") var permalink:String = ""
    , @SerializedName("vehicle_type") var vehicleType:Int = 0
    , @SerializedName("vin") var vin:String = ""
    , @SerializedName("year") var year:Int = 0
    , @SerializedName("makeid") var makeid:String = ""
    , @SerializedName("modelid") var modelid:String = ""
    , @SerializedName(value = "make_title", alternate = ["make"]) var makeTitle:String = ""
    , @SerializedName(value = "model_title", alternate = ["model"]) var modelTitle:String = ""
    , @SerializedName("engine_type") var engineType:String = ""
    , @SerializedName("exterior_color") var exteriorColor:String = ""
    , @SerializedName("interior_color") var interiorColor:String = ""
    , @SerializedName(value = "specification", alternate = ["specifications"]) var specification:String = ""
    , @SerializedName("odometer") var odometer:String = ""
    , @SerializedName("odometer_type") var odometerType:String = ""
    , @SerializedName("body_type") var bodyType:String = ""
    , @SerializedName("primary_damage") var primaryDamage:String = ""
    , @SerializedName("secondary_damage") var secondaryDamage:String = ""
    , @SerializedName("reserve_price") var reservePrice:Int = 0
    , @SerializedName("featured_image") var featuredImage:String = ""
    , @SerializedName("auction_date") var auctionDate:String = ""
    , @SerializedName("auction_time") var auctionTime:String = ""
    , @SerializedName("make_id_org") var makeIdOrg:String = ""
    , @SerializedName("model_id_org") var modelIdOrg:String = ""
    , @SerializedName("highlights") var highlights:ArrayList<String> = ArrayList()
    , @SerializedName("make_id") var makeId:String = ""
    , @SerializedName("model_id") var modelId:String = ""
    , @SerializedName("vin_asterisk") var vinAsterisk:String = ""
    , @SerializedName("v_status") var vStatus:String = ""
    , @SerializedName(value = "orderNo", alternate = ["order"]) var orderNo:String = ""
    , @SerializedName("new_index") var newIndex:String = ""
    , @SerializedName("lot_no") var lotNo:String = ""
    , @SerializedName("transmission") var transmission:String = ""
    , @SerializedName("cylinders") var cylinders:String = ""
    , @SerializedName("fuel") var fuel:String = ""
    , @SerializedName("fuel_type") var fuelType:String = ""
    , @SerializedName("keys") var keys:String = ""
    , @SerializedName(value = "document_type", alternate = ["doc_type"]) var documentType:String = ""
    , @SerializedName("drive_type") var driveType:String = ""
    , @SerializedName("drive") var drive:String = ""
    , @SerializedName("test_drive") var testDrive:String = ""
    , @SerializedName("prebid_userid") var prebidUserid:String = ""
    , @SerializedName("trans_status") var transStatus:String = ""
    , @SerializedName("lin_invoice") var linInvoice:String = ""
    , @SerializedName("last_bid") var lastBid:Int = 0
    , @SerializedName("prebid_amount") var prebidAmount:Int = 0
    , @SerializedName("approval_price") var approvalPrice:Int = 0
    , @SerializedName("customer_price") var customerPrice:Int = 0
    , @SerializedName("vehicle_price") var vehiclePrice:Int = 0
    , @SerializedName("booked_date") var bookedDate:String = ""
    , @SerializedName("arrival_date") var arrivalDate:String? = null
    , @SerializedName("sell_status") var sellStatus:String = ""
    , @SerializedName("sv_id") var svId:String = ""
    , @SerializedName("winner_amount") var winnerAmount:Int = 0
    , @SerializedName("customer_price_status") var customerPriceStatus:Int = 0
    , @SerializedName("approval_price_status") var approvalPriceStatus:Int = 0
    , @SerializedName("lin") var lin:Int = 0
    , @SerializedName("wishlisted") var wishListed:Boolean = false
    , @SerializedName("diff_seconds") var diffSeconds:Float = 0f
    , @SerializedName(value = "other_images", alternate = ["image"]) var otherImages:ArrayList<String> = ArrayList()
):Serializable{

    // Masks characters 4..9 of the VIN with "XXXXXX"
    val vinNumber: String get() {
        // The length check comes first because replaceRange on a string shorter than ten
        // characters would throw IndexOutOfBoundsException; such VINs yield an empty string
        // instead.
        if (vin.length>=10)
        {
            // The range 4 until 10 covers six indices, the same as the six Xs, so the length is
            // kept: "ABCDEFGHIJKL" becomes "ABCDXXXXXXKL".
            return vin.replaceRange(4 until 10, "X".repeat(6))
        }
        else
        {
            return ""
        }
    }
    // No trimming happens here: an empty make gives a leading space, and a missing year shows as
    // 0.
    val vehicleName: String get() = "$makeTitle $modelTitle $year"
    val odometerValue: String get() {
       // Odometer and unit are joined with one space, e.g. "12000" and "km" give "12000 km".
       return "$odometer $odometerType"
    }
    val saleType: String get() {
        // Branch order matters. A Listed-Ready vehicle with both isBuynow and isFuture set to 1
        // gives "buy_now" because that test comes before the future test. A Participating vehicle
        // with isFuture 1 and isBuynow 0 matches no branch and falls to "normal", as does any
        // other vStatus. Status matching is exact and case-sensitive.
        return if (vStatus == "Listed-Ready" && isBuynow == 0 && isFuture == 0){
            "normal"
        }
        else if (vStatus == "Listed-Ready" && isBuynow == 1){
            "buy_now"
        }
        else if (vStatus == "Listed-Ready" && isFuture == 1){
            "book_now"
        }
        else if (vStatus == "Participating" && isBuynow == 0 && isFuture == 0){
            "bid_now"
        }
        else if (vStatus == "Participating" && isBuynow == 1 ){
            "bid_buy_now"
        }
        else "normal"
    }

    val odometerDetails: String get() {
        // Reuses odometerValue and separates the parts with bullet characters, e.g. "12000 km •
        // Automatic • 2018".
        return "$odometerValue \u2022 $transmission \u2022 $year"
    }

    override fun toString(): String {
        // A new Gson instance is built on each call. The output uses the primary SerializedName
        // keys, never the alternates. Default Gson settings leave null fields such as arrivalDate
        // out of the output.
        return Gson().toJson(this)
    }
}
