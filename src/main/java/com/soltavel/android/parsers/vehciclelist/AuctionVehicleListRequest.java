package com.soltavel.android.parsers.vehciclelist;

import java.util.ArrayList;

/**
 * JSON body of get-auction-vehicles and filter-auction-vehicles, keyed by these field names: the
 * auction id, the user id, the sort order and the search filters.
 */
public class AuctionVehicleListRequest {
    private String id, uid, sortby, search_make, search_model, search_year;
    private ArrayList<String> search;

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSortby(String sortby) {
        this.sortby = sortby;
    }

    public void setSearch(ArrayList<String> search) {
        this.search = search;
    }

    public void setSearch_make(String search_make) {
        this.search_make = search_make;
    }

    public void setSearch_model(String search_model) {
        this.search_model = search_model;
    }

    public void setSearch_year(String search_year) {
        this.search_year = search_year;
    }
}
