/*
 * Holds one bus option between two stations as strings read by Gson: route identity, trip, ETA and
 * arrival time, endpoint station names and ids, coordinates and a running status. It implements
 * Serializable so an instance can go through Java serialization, and because every field is a
 * String it needs nothing extra to do so. The getters and setters only read and write fields; no
 * conversion or validation takes place.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class structure. Adding,
 * removing or retyping fields changes that value, and copies serialized by an older build then
 * fail to read back with InvalidClassException.
 */
public class GetSourceDescBusesInfo implements Serializable {


    /**
     * RawId, RouteType, ConnectedRoute and BusRunningStatus keep upper-case field names that match
     * their JSON keys; their setters take lower-case parameters, which is why they assign without
     * this.
     */
    @SerializedName("RawId")
    private String RawId;

    @SerializedName("RouteType")
    private String RouteType;

    @SerializedName("ConnectedRoute")
    private String ConnectedRoute;

    /**
     * routeId, routeNo and routeName are three separate keys; none is derived from another here.
     */
    @SerializedName("routeId")
    private String routeId;

    @SerializedName("routeName")
    private String routeName;

    /**
     * routeNameMarathi, fromStionNameMarathi and toStationNameMarathi are read from their own
     * keys, and no code here links them to routeName or the station name fields.
     */
    @SerializedName("routeNameMarathi")
    private String routeNameMarathi;

    @SerializedName("routeNo")
    private String routeNo;

    /**
     * etaTime and arrivalTime are strings as received; nothing here parses or compares them as
     * times.
     */
    @SerializedName("etaTime")
    private String etaTime;

    /**
     * tripId is stored as a string, so ids compare as text; for example, "10" and "010" differ.
     */
    @SerializedName("tripId")
    private String tripId;

    @SerializedName("arrivalTime")
    private String arrivalTime;

    /**
     * The keys "fromStionName" and "toStaionId" must match the JSON spelling exactly, because Gson
     * compares keys character for character; the getters and setters carry the same spelling.
     */
    @SerializedName("fromStionName")
    private String fromStionName;

    @SerializedName("toStationName")
    private String toStationName;

    @SerializedName("fromStionNameMarathi")
    private String fromStionNameMarathi;

    @SerializedName("toStationNameMarathi")
    private String toStationNameMarathi;

    @SerializedName("fromStationId")
    private String fromStationId;

    @SerializedName("toStaionId")
    private String toStaionId;

    /**
     * Coordinates are strings, so callers must parse them, for example "30.7" into a double. They
     * must also handle null when the key is absent, and text that does not parse.
     */
    @SerializedName("fromLat")
    private String fromLat;

    @SerializedName("fromLong")
    private String fromLong;

    @SerializedName("toLat")
    private String toLat;

    @SerializedName("toLong")
    private String toLong;

    @SerializedName("BusRunningStatus")
    private String BusRunningStatus;


    public String getRawId() {
        return RawId;
    }

    /**
     * Assigns without this because the lower-case parameter does not shadow the upper-case field.
     */
    public void setRawId(String rawId) {
        RawId = rawId;
    }

    public String getRouteType() {
        return RouteType;
    }

    public void setRouteType(String routeType) {
        RouteType = routeType;
    }

    public String getConnectedRoute() {
        return ConnectedRoute;
    }

    public void setConnectedRoute(String connectedRoute) {
        ConnectedRoute = connectedRoute;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteNameMarathi() {
        return routeNameMarathi;
    }

    public void setRouteNameMarathi(String routeNameMarathi) {
        this.routeNameMarathi = routeNameMarathi;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public void setEtaTime(String etaTime) {
        this.etaTime = etaTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getFromStionName() {
        return fromStionName;
    }

    public void setFromStionName(String fromStionName) {
        this.fromStionName = fromStionName;
    }

    public String getFromStionNameMarathi() {
        return fromStionNameMarathi;
    }

    public void setFromStionNameMarathi(String fromStionNameMarathi) {
        this.fromStionNameMarathi = fromStionNameMarathi;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public String getToStationNameMarathi() {
        return toStationNameMarathi;
    }

    public void setToStationNameMarathi(String toStationNameMarathi) {
        this.toStationNameMarathi = toStationNameMarathi;
    }

    public String getFromStationId() {
        return fromStationId;
    }

    public void setFromStationId(String fromStationId) {
        this.fromStationId = fromStationId;
    }

    public String getToStaionId() {
        return toStaionId;
    }

    public void setToStaionId(String toStaionId) {
        this.toStaionId = toStaionId;
    }

    public String getFromLat() {
        return fromLat;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public String getFromLong() {
        return fromLong;
    }

    public void setFromLong(String fromLong) {
        this.fromLong = fromLong;
    }

    public String getToLat() {
        return toLat;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public String getToLong() {
        return toLong;
    }

    public void setToLong(String toLong) {
        this.toLong = toLong;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getBusRunningStatus() {
        return BusRunningStatus;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        BusRunningStatus = busRunningStatus;
    }

    /**
     * Lists every field except the three Marathi ones, in an order unlike the declaration order,
     * with each value in single quotes and nulls shown as null.
     */
    @Override
    public String toString() {
        return "GetSourceDescBusesInfo{" +
                "routeId='" + routeId + '\'' +
                ", routeName='" + routeName + '\'' +
                ", routeNo='" + routeNo + '\'' +
                ", etaTime='" + etaTime + '\'' +
                ", tripId='" + tripId + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", fromStionName='" + fromStionName + '\'' +
                ", toStationName='" + toStationName + '\'' +
                ", fromStationId='" + fromStationId + '\'' +
                ", toStaionId='" + toStaionId + '\'' +
                ", fromLat='" + fromLat + '\'' +
                ", fromLong='" + fromLong + '\'' +
                ", toLat='" + toLat + '\'' +
                ", toLong='" + toLong + '\'' +
                ", RouteType='" + RouteType + '\'' +
                ", RawId='" + RawId + '\'' +
                ", ConnectedRoute='" + ConnectedRoute + '\'' +
                ", BusRunningStatus='" + BusRunningStatus + '\'' +
                '}';
    }
}
