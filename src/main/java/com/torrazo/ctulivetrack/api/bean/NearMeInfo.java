/*
 * Holds one nearby stop and route entry as Gson reads it from the annotated keys, with copyObject
 * letting one instance take over another's values.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class NearMeInfo {

    @SerializedName("stationName")
    private String stationName;

    /**
     * The walk distance is kept as the received text, and nothing here converts it to a number.
     */
    @SerializedName("WalkDistance")
    private String WalkDistance;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    @SerializedName("routetime")
    private String routetime;

    @SerializedName("routename")
    private String routename;


    /**
     * Overwrites all five fields with the argument's values through the setters, so afterwards
     * both objects refer to the same Strings. A null argument throws NullPointerException at the
     * first getter call.
     */
    public void copyObject(final NearMeInfo nearMeInfo) {

        setStationName(nearMeInfo.getStationName());
        setWalkDistance(nearMeInfo.getWalkDistance());
        setVehicleNo(nearMeInfo.getVehicleNo());
        setRouteTime(nearMeInfo.getRouteTime());
        setRouteName(nearMeInfo.getRouteName());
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
}
