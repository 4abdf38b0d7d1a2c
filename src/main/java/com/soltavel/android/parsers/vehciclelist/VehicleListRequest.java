package com.soltavel.android.parsers.vehciclelist;

/**
 * JSON body of get-vehicle-details-by-make, keyed by these field names; vehicle_type is "2" for
 * future cars and "3" for buy-now cars.
 */
public class VehicleListRequest {
    private String language, search, vehicle_type;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }
}
