package com.torrazo.ctulivetrack.api.bean;

/**
 * A bus stop picked for a journey: from the station search (GetStationListNew_v2) or rebuilt from
 * a saved home, work, favourite or recent entry. Coordinates are kept as the text the server or
 * the preferences hold.
 */
public class StationInfo {

    private String placeID;
    private int stationId;
    private String stationName;
    private String cityName;
    private String latitide;
    private String longitude;
    private String afcsstationcode;

    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLatitide() {
        return latitide;
    }

    public void setLatitide(String latitide) {
        this.latitide = latitide;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAfcsstationcode(String afcsstationcode) {
        this.afcsstationcode = afcsstationcode;
    }

    /**
     * Copies every field of the other station into this one; this object keeps its identity.
     */
    public void copyObject(StationInfo other) {
        this.placeID = other.placeID;
        this.stationId = other.stationId;
        this.stationName = other.stationName;
        this.cityName = other.cityName;
        this.latitide = other.latitide;
        this.longitude = other.longitude;
        this.afcsstationcode = other.afcsstationcode;
    }
}
