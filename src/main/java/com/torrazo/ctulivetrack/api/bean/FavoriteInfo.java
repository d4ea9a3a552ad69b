/*
 * Holds a favourite's station, walk distance, vehicle, route time and route name, mapped by Gson
 * from the keys shown, including the capitalised "WalkDistance". copyObject lets one instance take
 * on all of another's values in place.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavoriteInfo {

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
     * Copies each of the five fields from the argument through the setters, overwriting existing
     * values, nulls included. Strings are shared by reference, which is harmless because they are
     * immutable. Passing null throws NullPointerException on the first getter call.
     */
    public void copyObject(FavoriteInfo favoriteInfo) {
        setStationName(favoriteInfo.getStationName());
        setWalkDistance(favoriteInfo.getWalkDistance());
        setVehicleNo(favoriteInfo.getVehicleNo());
        setRouteTime(favoriteInfo.getRouteTime());
        setRouteName(favoriteInfo.getRouteName());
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
