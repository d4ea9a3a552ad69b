/*
 * Holds a stop-on-route entry together with trip, route, favourite, running-status and
 * service-type values, all strings that Gson maps from JSON. copyObject moves values from another
 * instance into this one, and the getters and setters store and return them without checks.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class StopByRouteInfo2 {
    @SerializedName("stationName")
    private String stationName;

    /**
     * Gson matches keys case-sensitively, so the mixed-case keys here, such as WalkDistance and
     * BusRunningStatus alongside busServiceType, must match the JSON exactly.
     */
    @SerializedName("WalkDistance")
    private String WalkDistance;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    @SerializedName("routetime")
    private String routetime;

    @SerializedName("routename")
    private String routename;

    @SerializedName("tripid")
    private String tripid;

    @SerializedName("routeID")
    private String routeID;

    /**
     * isFavourite is a String rather than a boolean, so callers have to compare its text, and a
     * missing key leaves it null.
     */
    @SerializedName("isFavourite")
    private String isFavourite;

    @SerializedName("BusRunningStatus")
    private String BusRunningStatus;

    @SerializedName("busServiceType")
    private String BusServiceType;

    public StopByRouteInfo2() {
    }

    /**
     * Copies nine of the ten fields from other through their setters. BusRunningStatus is not
     * among them, so this instance keeps its own running status after the call. Fields are
     * replaced even by null values from other, and passing a null other throws
     * NullPointerException.
     */
    public void copyObject(StopByRouteInfo2 other) {
        this.setStationName(other.getStationName());
        this.setWalkDistance(other.getWalkDistance());
        this.setVehicleNo(other.getVehicleNo());
        this.setRouteTime(other.getRouteTime());
        this.setRouteName(other.getRouteName());
        this.setTripID(other.getTripID());
        this.setRouteID(other.getRouteID());
        this.setisFavourite(other.getisFavourite());
        this.setBusServiceType(other.getBusServiceType());
    }

    public String getBusRunningStatus() {
        return BusRunningStatus;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        BusRunningStatus = busRunningStatus;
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

    public void setRouteTime(String routetime) {
        this.routetime = routetime;
    }

    public String getRouteName() {
        return routename;
    }

    public void setRouteName(String routename) {
        this.routename = routename;
    }

    public String getTripID() {
        return tripid;
    }

    public void setTripID(String  tripid) {
        this.tripid = tripid;
    }

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String  routeID) {
        this.routeID = routeID;
    }

    /**
     * The accessor pair is named getisFavourite and setisFavourite, with a lowercase is, so
     * callers must use exactly these names.
     */
    public String getisFavourite() {
        return isFavourite;
    }

    public void setisFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getBusServiceType() {
        return BusServiceType;
    }

    public void setBusServiceType(String BusServiceType) {
        this.BusServiceType = BusServiceType;
    }
}
