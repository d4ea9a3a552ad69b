/*
 * Holds one alarm record as five strings that Gson fills from the JSON keys named in the
 * SerializedName annotations, which match the field names. The alarm time and the minutes-before
 * value stay as text, so any parsing or arithmetic on them is left to the caller. The fields are
 * package-private, so code in this package can set them without the setters.
 */
package com.torrazo.ctulivetrack.api;

import com.google.gson.annotations.SerializedName;

public class AlarmInfo {
    @SerializedName("stationName")
    String stationName;
    @SerializedName("stationId")
    String stationId;
    @SerializedName("tripId")
    String tripId;
    @SerializedName("alarmTime")
    String alarmTime;
    @SerializedName("minBefore")
    String minBefore;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getMinBefore() {
        return minBefore;
    }

    public void setMinBefore(String minBefore) {
        this.minBefore = minBefore;
    }
}
