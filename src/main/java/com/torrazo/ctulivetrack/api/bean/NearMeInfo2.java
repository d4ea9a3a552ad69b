/*
 * Carries the same five values as NearMeInfo plus a station id, coordinates, a route-bus string, a
 * favourite flag, and trip and route ids. All are held as Strings exactly as Gson reads them from
 * the annotated keys. The copyObject method pulls values from another instance into this one, and
 * the remaining methods are plain accessors, so callers parse coordinates, flags and ids
 * themselves.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class NearMeInfo2 {

    @SerializedName("stationId")
    private String stationId;


    @SerializedName("stationName")
    private String stationName;

    @SerializedName("WalkDistance")
    private String WalkDistance;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    @SerializedName("routetime")
    private String routetime;

    @SerializedName("routename")
    private String routename;

    /**
     * The lat and longi fields are read from keys of the same names and returned unparsed by
     * getLatitude and getLongitude.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("longi")
    private String longi;

    /**
     * The StationWiseRouteBuses value is one String, and any structure inside it is left for the
     * reader to parse.
     */
    @SerializedName("StationWiseRouteBuses")
    private String StationWiseRouteBuses;

    /**
     * The IsFavourite value stays the exact text received under its key; no boolean conversion
     * happens here.
     */
    @SerializedName("IsFavourite")
    private String IsFavourite;

    @SerializedName("TripID")
    private String TripID;

    @SerializedName("RouteID")
    private String RouteID;

    /**
     * Copies ten fields from the argument through the setters. The stationId and RouteID fields
     * are not among them, so after the call they keep this object's own values while the other ten
     * match the argument. A null argument throws NullPointerException on the first getter call.
     */
    public void copyObject(final NearMeInfo2 nearMeInfo) {

        setStationName(nearMeInfo.getStationName());
        setWalkDistance(nearMeInfo.getWalkDistance());
        setVehicleNo(nearMeInfo.getVehicleNo());
        setRouteTime(nearMeInfo.getRouteTime());
        setRouteName(nearMeInfo.getRouteName());
        setLatitude(nearMeInfo.getLatitude());
        setLongitude(nearMeInfo.getLongitude());
        setStationWiseRouteBuses(nearMeInfo.getStationWiseRouteBuses());
        setIsFavourite(nearMeInfo.getIsFavourite());
        setTripID(nearMeInfo.getTripID());

    }

    public String getStationId() {
        return this.stationId;
    }

    public void setStationId(final String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return this.stationName;
    }

    public void setStationName(final String stationName) {
        this.stationName = stationName;
    }

    public String getWalkDistance() {
        return this.WalkDistance;
    }

    public void setWalkDistance(final String WalkDistance) {
        this.WalkDistance = WalkDistance;
    }

    public String getVehicleNo() {
        return this.vehicleNo;
    }

    public void setVehicleNo(final String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getRouteTime() {
        return this.routetime;
    }

    public void setRouteTime(final String routetime) {
        this.routetime = routetime;
    }

    public String getRouteName() {
        return this.routename;
    }

    public void setRouteName(final String routename) {
        this.routename = routename;
    }

    public String getLatitude() {
        return this.lat;
    }

    public void setLatitude(final String lat) {
        this.lat = lat;
    }

    public String getLongitude() {
        return this.longi;
    }

    public void setLongitude(final String longi) {
        this.longi = longi;
    }

    public String getStationWiseRouteBuses() {
        return this.StationWiseRouteBuses;
    }

    public void setStationWiseRouteBuses(final String StationWiseRouteBuses) {
        this.StationWiseRouteBuses = StationWiseRouteBuses;
    }

    public String getIsFavourite() {
        return this.IsFavourite;
    }

    public void setIsFavourite(final String IsFavourite) {
        this.IsFavourite = IsFavourite;
    }

    public String getTripID() {
        return this.TripID;
    }

    public void setTripID(final String TripID) {
        this.TripID = TripID;
    }

    public String getRouteID() {
        return this.RouteID;
    }

    public void setRouteID(final String RouteID) {
        this.RouteID = RouteID;
    }
}
