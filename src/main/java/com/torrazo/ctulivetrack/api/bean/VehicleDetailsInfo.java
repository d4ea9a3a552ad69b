/*
 * Holds one vehicle's details and live state as Gson parses them from JSON: registration, service
 * type, depot, route, trip ids, previous, current and next locations, running status, coordinates
 * and ETA at the next stop. Gson fills the fields by reflection, so field order and accessor names
 * do not affect parsing. A key missing from the JSON leaves its field at null, 0 or 0.0.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class VehicleDetailsInfo {
    /**
     * The Java name differs from the key: the vehiclenumber value lands in vehicleregno and is
     * read through getVehicleregno.
     */
    @SerializedName("vehiclenumber")
    private String vehicleregno;
    @SerializedName("vehicleservicetype")
    private String servicetype;
    @SerializedName("vehicleid")
    private int vehicleId;
    @SerializedName("depotname")
    private String depotName;
    public String getDepotName() {
        return depotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String getVehicleregno() {
        return vehicleregno;
    }

    public void setVehicleregno(String vehicleregno) {
        this.vehicleregno = vehicleregno;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    @SerializedName("location")
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @SerializedName("tripid")
    private int tripid;

    public int getTripid() {
        return tripid;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    @SerializedName("nextlocation")
    private String nextlocation;

    public String getNextlocation() {
        return nextlocation;
    }

    public void setNextlocation(String nextlocation) {
        this.nextlocation = nextlocation;
    }


    public String getPreviousStop() {
        return previousStop;
    }

    public void setPreviousStop(String previousStop) {
        this.previousStop = previousStop;
    }

    @SerializedName("previousstop")
    private String previousStop;

    /**
     * Read from a separate tripid1 key and kept apart from tripid, so the two can hold different
     * values.
     */
    @SerializedName("tripid1")
    private int tripid1;

    public int getTripid1() {
        return tripid1;
    }

    public void setTripid1(int tripid1) {
        this.tripid1 = tripid1;
    }

    @SerializedName("routename")
    private String routeName;

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    @SerializedName("busrunningstatus")
    private String busRunningStatus;

    public String getBusRunningStatus() {
        return busRunningStatus;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        this.busRunningStatus = busRunningStatus;
    }

    /**
     * Held as text, unlike the int ids in this class, so a numeric JSON value arrives here as its
     * string form.
     */
    @SerializedName("busrunningstatusid")
    private String busRunningStatusId;

    public String getBusRunningStatusId() {
        return busRunningStatusId;
    }

    public void setBusRunningStatusId(String busRunningStatusId) {
        this.busRunningStatusId = busRunningStatusId;
    }

    /**
     * This key is spelled lattitude and must match the JSON exactly. A missing key leaves 0.0,
     * which reads the same as a real zero coordinate.
     */
    @SerializedName("lattitude")
    private double lattitude;

    public double getLattitude() {
        return lattitude;
    }

    public void setLattitude(double lattitude) {
        this.lattitude = lattitude;
    }

    @SerializedName("longitude")
    private double longitude;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The ETA is kept as the text the server sends, with no parsing into a time.
     */
    @SerializedName("etaatnextstop")
    private String etaatnextstop;

    public String getEtaatnextstop() {
        return etaatnextstop;
    }

    public void setEtaatnextstop(String etaatnextstop) {
        this.etaatnextstop = etaatnextstop;
    }
}
