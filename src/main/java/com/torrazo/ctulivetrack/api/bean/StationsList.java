package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bus stop of the stop list (GetStationListNew_v2). Serializable because the picked stop travels
 * back to the caller as an intent extra.
 */
public class StationsList implements Serializable {

    @SerializedName("StationId")
    private int stationId;

    @SerializedName("StationName")
    private String stationName;

    @SerializedName("CityName")
    private String cityName;

    @SerializedName("Latitude")
    private double latitude;

    @SerializedName("Longitude")
    private double longitude;

    @SerializedName("afcsstationcode")
    private String afcsStationCode;

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Copies every field of the other stop into this one; this object keeps its identity.
     */
    public void copyObject(StationsList other) {
        this.stationId = other.stationId;
        this.stationName = other.stationName;
        this.cityName = other.cityName;
        this.latitude = other.latitude;
        this.longitude = other.longitude;
        this.afcsStationCode = other.afcsStationCode;
    }
}
