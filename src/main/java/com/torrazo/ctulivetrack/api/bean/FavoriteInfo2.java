/*
 * Holds the same favourite data as FavoriteInfo plus a station id, mapped by Gson from the keys
 * shown. The two classes are not related by inheritance, so neither can be passed to the other's
 * copyObject.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavoriteInfo2 {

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
     * Overwrites all six fields from the argument, stationId included, so after the call this
     * object matches the source field for field. The setters are independent, so the order of the
     * calls does not matter. A null argument throws NullPointerException.
     */
    public void copyObject(FavoriteInfo2 favoriteInfo2) {
        setStationId(favoriteInfo2.getStationId());
        setStationName(favoriteInfo2.getStationName());
        setWalkDistance(favoriteInfo2.getWalkDistance());
        setVehicleNo(favoriteInfo2.getVehicleNo());
        setRouteTime(favoriteInfo2.getRouteTime());
        setRouteName(favoriteInfo2.getRouteName());
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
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
}
