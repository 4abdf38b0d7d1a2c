package com.soltavel.android.parsers.vehciclelist;

/**
 * JSON body of get-vehicle-details-by-make, keyed by these field names; vehicle_type is "2" for
 * future cars and "3" for buy-now cars; make_id is the make chosen in the makes grid ("" for all).
 */
public class VehicleListRequest {
    private String language, search, vehicle_type, make_id;

    public void setMake_id(String make_id) {
        this.make_id = make_id;
    }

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
