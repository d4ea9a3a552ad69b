/*
 * Holds one stop-on-route entry of five strings that Gson maps from JSON, and can overwrite its
 * own values from another instance through copyObject.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class StopByRouteInfo {
    @SerializedName("stationName")
    private String stationName;

    /**
     * The JSON key here is capitalized as WalkDistance. Gson matches keys case-sensitively, so a
     * key spelled walkDistance would not fill this field.
     */
    @SerializedName("WalkDistance")
    private String WalkDistance;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    @SerializedName("routetime")
    private String routetime;

    @SerializedName("routename")
    private String routename;

    public StopByRouteInfo() {
    }

    /**
     * Copies all five fields from other into this instance through the setters. The copies share
     * String references, which causes no trouble because strings are immutable. Current values are
     * replaced even when other holds null, and passing a null other throws NullPointerException.
     */
    public void copyObject(StopByRouteInfo other) {
        this.setStationName(other.getStationName());
        this.setWalkDistance(other.getWalkDistance());
        this.setVehicleNo(other.getVehicleNo());
        this.setRouteTime(other.getRouteTime());
        this.setRouteName(other.getRouteName());
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getWalkDistance() {
        return WalkDistance;
    }

    public void setWalkDistance(String walkDistance) {
        WalkDistance = walkDistance;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getRouteTime() {
        return routetime;
    }

    public void setRouteTime(String  routetime) {
        this.routetime = routetime;
    }

    public String getRouteName() {
        return routename;
    }

    public void setRouteName(String  routename) {
        this.routename = routename;
    }
}
