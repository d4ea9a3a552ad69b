/*
 * Describes one scheduled bus trip, mapped from JSON by Gson; every value, including the favourite
 * marker and the arrival time, is kept as a string. Several field names differ from their JSON
 * keys, so the SerializedName annotations decide what is read.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusTimmingModel {

    /**
     * A string, not a boolean, so callers compare its text.
     */
    @SerializedName("Favourite")
    String Favourite;

    public String getBusServiceType() {
        return BusServiceType;
    }

    public void setBusServiceType(String busServiceType) {
        BusServiceType = busServiceType;
    }

    public String getFavourite() {
        return Favourite;
    }

    public void setFavourite(String favourite) {
        Favourite = favourite;
    }

    /**
     * Read from the key BusService, not BusServiceType.
     */
    @SerializedName("BusService")
    String BusServiceType;

    @SerializedName("TripId")
    String TripId;

    /**
     * Read from the key SetArrival; the getter and setter are named getSetArrivalTime and
     * setSetArrivalTime.
     */
    @SerializedName("SetArrival")
    String SetArrivalTime;

    @SerializedName("RouteId")
    String RouteId;

    @SerializedName("status")
    String status;

    @SerializedName("vehicleId")
    String vehicleId;

    @SerializedName("routeName")
    String routeName;

    @SerializedName("ETAData")
    String ETAData;

    @SerializedName("busNo")
    String busNo;

    public String getTripId() {
        return TripId;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

    public String getSetArrivalTime() {
        return SetArrivalTime;
    }

    public void setSetArrivalTime(String setArrivalTime) {
        SetArrivalTime = setArrivalTime;
    }

    public String getRouteId() {
        return RouteId;
    }

    public void setRouteId(String routeId) {
        RouteId = routeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getETAData() {
        return ETAData;
    }

    public void setETAData(String ETAData) {
        this.ETAData = ETAData;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }
}
