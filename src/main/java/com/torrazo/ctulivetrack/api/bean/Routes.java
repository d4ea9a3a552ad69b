package com.torrazo.ctulivetrack.api.bean;

/**
 * One point of a directions line (a step's start location), as the text the reply holds.
 */
public class Routes {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
