/*
 * Position and identity of one bus on a route, mapped from JSON by Gson, with the coordinates kept
 * as strings. The fields are declared after their accessors.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusesByRoute {
    public String getBusId() {
        return BusId;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public String getBusNo() {
        return BusNo;
    }

    public void setBusNo(String busNo) {
        BusNo = busNo;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getRoute_type_name() {
        return route_type_name;
    }

    public void setRoute_type_name(String route_type_name) {
        this.route_type_name = route_type_name;
    }

    @SerializedName("BusId")
    private String BusId;

    /**
     * The key must be spelled Lattitude exactly as in the JSON; a correctly spelled key would
     * leave this null.
     */
    @SerializedName("Lattitude")
    private String Lattitude;

    @SerializedName("Longitude")
    private String Longitude;

    /**
     * Snake_case key, unlike the other fields, with accessors named to match.
     */
    @SerializedName("route_type_name")
    private String route_type_name;

    @SerializedName("BusNo")
    private String BusNo;


}
