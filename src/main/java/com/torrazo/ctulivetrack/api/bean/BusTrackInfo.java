/*
 * Holds one stop on a tracked bus route: the stop's position, distance and times, and the bus's
 * current and last covered location, with every coordinate and time kept as a string. Gson fills
 * the annotated fields from JSON. The BusTrakerType field has no annotation, so it is read under
 * its own field name if present and can also be set through setTrakerType.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusTrackInfo {

    @SerializedName("locationName")
    private String locationName;

    /**
     * Coordinates are strings, so callers must parse them before any numeric use.
     */
    @SerializedName("locationLat")
    private String locationLat;

    @SerializedName("locationLong")
    private String locationLong;

    @SerializedName("distance")
    private String distance;

    @SerializedName("arrivedTime")
    private String arrivedTime;

    @SerializedName("ETA")
    private String ETA;

    @SerializedName("currentLocationName")
    private String currentLocationName;

    @SerializedName("currentLat")
    private String currentLat;

    @SerializedName("currentLong")
    private String currentLong;

    @SerializedName("lastLocationCovered")
    private String lastLocationCovered;

    @SerializedName("coveredStatus")
    private String coveredStatus;

    @SerializedName("routeType")
    private String routeType;

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("flag")
    private boolean flag;

    /**
     * Uses no SerializedName, so only a JSON key spelled trakerType with a matching enum constant
     * name fills it; otherwise it stays null until set.
     */
    private BusTrakerType trakerType;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public String getLocationLong() {
        return locationLong;
    }

    public void setLocationLong(String locationLong) {
        this.locationLong = locationLong;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getETA() {
        return ETA;
    }

    public void setETA(String ETA) {
        this.ETA = ETA;
    }

    public String getCurrentLocationName() {
        return currentLocationName;
    }

    public void setCurrentLocationName(String currentLocationName) {
        this.currentLocationName = currentLocationName;
    }

    public String getCurrentLat() {
        return currentLat;
    }

    public void setCurrentLat(String currentLat) {
        this.currentLat = currentLat;
    }

    public String getCurrentLong() {
        return currentLong;
    }

    public void setCurrentLong(String currentLong) {
        this.currentLong = currentLong;
    }

    public String getLastLocationCovered() {
        return lastLocationCovered;
    }

    public void setLastLocationCovered(String lastLocationCovered) {
        this.lastLocationCovered = lastLocationCovered;
    }

    public String getCoveredStatus() {
        return coveredStatus;
    }

    public void setCoveredStatus(String coveredStatus) {
        this.coveredStatus = coveredStatus;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public BusTrakerType getTrakerType() {
        return trakerType;
    }

    public void setTrakerType(BusTrakerType trakerType) {
        this.trakerType = trakerType;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * The three states a stop can have in the tracking view, by the constant names.
     */
    public enum BusTrakerType {
        BYPASS,
        CURRENT_PLACE,
        NOT_REACHED
    }
}
