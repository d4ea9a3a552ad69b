/*
 * Carries the latest reported position and stop details of one vehicle as Gson reads them from a
 * live-location reply. Coordinates arrive and stay as Strings, so callers parse them before using
 * them as numbers, and a missing or non-numeric value only shows up at that point. All other
 * fields are likewise text passed through their accessors unchanged.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class LiveLocationResponse {

    @SerializedName("longitude")
    private String currentLongitude;

    /**
     * Gson fills this field only from a key spelled exactly lattitude, so changing the
     * annotation's text leaves the latitude null.
     */
    @SerializedName("lattitude")
    private String currentLatitude;

    @SerializedName("vehicleid")
    private String vehicleid;

    /**
     * The field name vehicleregno maps to the JSON key vehiclenumber.
     */
    @SerializedName("vehiclenumber")
    private String vehicleregno;

    @SerializedName("previousstop")
    private String prevStop;

    @SerializedName("nextstop")
    private String nextStop;

    @SerializedName("lastrefreshon")
    private String lastRefresh;

    /**
     * The location field is a separate String from the coordinate fields, and nothing here derives
     * one from the other.
     */
    @SerializedName("location")
    private String location;

    public String getLocation() {
        return this.location;
    }

    public void setLocation(final String location) {
        this.location = location;
    }

    public void setCurrentLongitude(final String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public String getCurrentLongitude() {
        return this.currentLongitude;
    }

    public void setCurrentLatitude(final String currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public String getCurrentLatitude() {
        return this.currentLatitude;
    }

    public void setVehicleid(final String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getVehicleid() {
        return this.vehicleid;
    }

    public void setVehicleregno(final String vehicleregno) {
        this.vehicleregno = vehicleregno;
    }

    public String getVehicleregno() {
        return this.vehicleregno;
    }

    /** Get name of the previous Stop */
    public String getPrevStop() {
        return this.prevStop;
    }

    /** Set name of the Previous Stop */
    public void setPrevStop(final String prevStop) {
        this.prevStop = prevStop;
    }

    /** Get name of the Next Stop */
    public String getNextStop() {
        return this.nextStop;
    }

    /** Set name of the Next Stop */
    public void setNextStop(final String nextStop) {
        this.nextStop = nextStop;
    }

    /** get last refresh time for live location */
    public String getLastRefresh() {
        return this.lastRefresh;
    }

    /** set last refresh time for live location */
    public void setLastRefresh(final String lastRefresh) {
        this.lastRefresh = lastRefresh;
    }

    /**
     * Shows only the two coordinates, vehicleid and vehicleregno. The vehicleid is printed under
     * the label tripId, and the stops, refresh time and location are omitted.
     */
    @Override
    public String toString() {
        return "LiveLocationResponse{" +
                "currentLongitude = '" + currentLongitude + '\'' +
                ",currentLatitude = '" + currentLatitude + '\'' +
                ",tripId = '" + vehicleid + '\'' +
                ",vehicleregno = '" + vehicleregno + '\'' +
                "}";
    }
}
