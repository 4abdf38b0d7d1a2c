/*
 * Holds two text values, id and running_id, with getters and setters. Having no Gson annotations,
 * it is serialized by Gson under the field names themselves as keys.
 */
package com.soltavel.android.parsers.vehciclelist;

public class NextVehicleRequest {
    private String id;
    private String running_id;
    public String getRunning_id() {
        return running_id;
    }

    public void setRunning_id(String running_id) {
        this.running_id = running_id;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
