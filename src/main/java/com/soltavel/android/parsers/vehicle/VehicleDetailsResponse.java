/*
 * Adds the vehicle_list array to the base reply fields. The list starts empty, and the getter
 * hands out that same list.
 */
package com.soltavel.android.parsers.vehicle;

import com.google.gson.annotations.SerializedName;
import com.soltavel.android.parsers.BaseParser;

import java.util.ArrayList;

/**
 * Reply of vehicles-details: the vehicle in "vehicle_list".
 */
public class VehicleDetailsResponse extends BaseParser {
    @SerializedName("vehicle_list")
    private ArrayList<VehicleData> vehicleList = new ArrayList<>();

    public ArrayList<VehicleData> getVehicleList() {
        return vehicleList;
    }
}
