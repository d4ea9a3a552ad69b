/*
 * Represents one entry of a route's station sequence read from JSON: serial number, route id,
 * station id, time strings and two status strings. srNo, routeId and stationId are boxed Integers,
 * so a missing key leaves null and unboxing to int then throws NullPointerException. routePartId
 * is a primitive int and falls back to 0.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class RoutePart {

    /**
     * Static, so Gson leaves it out of serialization by default; it is simply a constant equal to
     * the class name.
     */
    public static final String TBL_NAME = "RoutePart";
    @SerializedName("srno")
    private Integer srNo;

    @SerializedName("routeid")
    private Integer routeId;

    /**
     * totalTime and haultTime stay as the received text; nothing here parses or adds them.
     */
    @SerializedName("totaltime")
    private String totalTime;

    @SerializedName("haulttime")
    private String haultTime;

    @SerializedName("stationid")
    private Integer stationId;

    /**
     * The keys "Status" and "isStatus" are read into two separate strings, and neither is derived
     * from the other.
     */
    @SerializedName("Status")
    private String status;

    @SerializedName("isStatus")
    private String isStatus;

    @SerializedName("routepartid")
    private int routePartId;

    public int getRoutePartId() {
        return routePartId;
    }

    public void setRoutePartId(int routePartId) {
        this.routePartId = routePartId;
    }

    public Integer getSrNo() {
        return srNo;
    }

    public void setSrNo(Integer srNo) {
        this.srNo = srNo;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getHaultTime() {
        return haultTime;
    }

    public void setHaultTime(String haultTime) {
        this.haultTime = haultTime;
    }

    public Integer getStationId() {
        return stationId;
    }

    public void setStationId(Integer stationId) {
        this.stationId = stationId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }
}
