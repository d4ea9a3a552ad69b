/*
 * Holds one service record parsed by Gson in which every value is a String, ids and times
 * included, so numeric JSON values arrive as their text and callers parse them as needed. JSON
 * keys are case-sensitive and mostly match the field names exactly: RouteId and TripId are
 * capitalised, while busNo and vehicleId start lowercase.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class ServiceNumberInfo {

    @SerializedName("RouteId")
    String RouteId;
    @SerializedName("serviceName")
    String serviceName;
    @SerializedName("ETAData")
     String ETAData;
    @SerializedName("busNo")
    String busNo;
    @SerializedName("SetArrivalTime")
    String SetArrivalTime;
    @SerializedName("TripId")
    String TripId;
    /**
     * The Java field starts with a capital B but the JSON key is busServiceType, so only the
     * annotation links the two.
     */
    @SerializedName("busServiceType")
    String BusServiceType;
    @SerializedName("BusRunningStatus")
    String BusRunningStatus;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * status is declared between the accessors. Gson reads fields by reflection, so where a field
     * sits in the class has no effect on parsing.
     */
    @SerializedName("status")
    String status;

    @SerializedName("Favourite")
    String Favourite;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    @SerializedName("vehicleId")
    String vehicleId;



    public String getRouteId() {
        return RouteId;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment still writes the
     * field without this.
     */
    public void setRouteId(String routeId) {
        RouteId = routeId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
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

    public String getSetArrivalTime() {
        return SetArrivalTime;
    }

    public void setSetArrivalTime(String setArrivalTime) {
        SetArrivalTime = setArrivalTime;
    }

    public String getTripId() {
        return TripId;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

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

    public String getBusRunningStatus() {
        return BusRunningStatus;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        BusRunningStatus = busRunningStatus;
    }
}
