/*
 * Represents one recent search between two stations as returned by the service. Gson maps the
 * lower-case JSON keys onto the fields, including "routeNo" into serviceNo and "lattitude" into
 * latitude. Latitude and longitude are doubles with getters but no setters, so in this class only
 * Gson's reflective field writes fill them.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class RecentSearchBetweenStations {

@SerializedName("insertedon")
    private String insertedOn;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Declared after its accessors; where a field sits in the class has no effect on Gson mapping
     * or on the getters.
     */
    @SerializedName("deviceid")
    private String deviceId;
	@SerializedName("fromstationid")
	private String fromStationID;

	@SerializedName("tostationid")
	private String toStationID;

	@SerializedName("fromstationname")
	private String fromStationName;

	@SerializedName("tostationname")
	private String toStationName;

	@SerializedName("routeNo")
	private String serviceNo;

	/**
	 * Kept as a String like the station ids, so any numeric comparison needs a parse first.
	 */
	@SerializedName("servicetypeid")
	private String servicetypeId;

	/**
	 * If the JSON has no coordinate key, the double keeps its default 0.0, which cannot be told
	 * apart from a real zero coordinate.
	 */
	@SerializedName("lattitude")
	private double latitude;
	@SerializedName("longitude")
	private double longitude;

    public String getFromStationID() {
        return fromStationID;
    }

    public void setFromStationID(String fromStationID) {
        this.fromStationID = fromStationID;
    }

    public String getToStationID() {
        return toStationID;
    }

    public void setToStationID(String toStationID) {
        this.toStationID = toStationID;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getServicetypeId() {
        return servicetypeId;
    }

    public void setServicetypeId(String servicetypeId) {
        this.servicetypeId = servicetypeId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
