/*
 * Describes a saved route favourite read by Gson from lowercase keys: ids, locations, service
 * type, trip start time, route, trip, schedule number and rank. It also carries an isSelected flag
 * that a list screen can toggle through setSelected without affecting the other fields. Every
 * value has a getter and a setter.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavouriteRouteInfo {

    /**
     * Here the data id is an int under "favouritesdataid", while FavouriteServiceNoInfo keeps it
     * as a String under "FavouritesDataId". Gson keys are case-sensitive, so the two classes read
     * different JSON fields.
     */
    @SerializedName("favouritesdataid")
    private int FavouritesDataId;

    @SerializedName("deviceid")
    private String DeviceID;

    @SerializedName("status")
    private String status;

    @SerializedName("routeno")
    private String routeNo;

    @SerializedName("fromlocation")
    private String FromLocation;

    @SerializedName("tolocation")
    private String Tolocation;

    @SerializedName("fromlocationid")
    private String FromLocationId;

    @SerializedName("tolocationid")
    private String ToLocationId;

    @SerializedName("servicetype")
    private String ServiceType;

    private boolean isSelected = false;

    @SerializedName("sch_tripstarttime")
    private String sch_tripstarttime;

    /**
     * routeId, tripId, schNo and rank are ints, so a missing key leaves 0, and an id of 0 cannot
     * be told apart from an absent one.
     */
    @SerializedName("routeid")
    private int routeId;

    @SerializedName("tripid")
    private int tripId;

    @SerializedName("sch_no")
    private int schNo;

    @SerializedName("rank")
    private int rank;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getFavouritesDataId() {
        return FavouritesDataId;
    }

    public void setFavouritesDataId(int favouritesDataId) {
        FavouritesDataId = favouritesDataId;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getFromLocation() {
        return FromLocation;
    }

    public void setFromLocation(String fromLocation) {
        FromLocation = fromLocation;
    }

    public String getTolocation() {
        return Tolocation;
    }

    public void setTolocation(String tolocation) {
        Tolocation = tolocation;
    }

    public String getFromLocationId() {
        return FromLocationId;
    }

    public void setFromLocationId(String fromLocationId) {
        FromLocationId = fromLocationId;
    }

    public String getToLocationId() {
        return ToLocationId;
    }

    public void setToLocationId(String toLocationId) {
        ToLocationId = toLocationId;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSch_tripstarttime() {
        return sch_tripstarttime;
    }

    public void setSch_tripstarttime(String sch_tripstarttime) {
        this.sch_tripstarttime = sch_tripstarttime;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public int getSchNo() {
        return schNo;
    }

    public void setSchNo(int schNo) {
        this.schNo = schNo;
    }
}
