/*
 * Holds one arrival entry of a schedule reply, filled by Gson from the JSON key named in each
 * @SerializedName, so a key can differ from its Java field, as servicetypeid does from
 * busServiceTypeId. ScheduleBusResponse carries a list of these in its data field. A key missing
 * from the JSON leaves its field at the Java default: null for the String and Object fields and 0
 * for the int fields. The accessors only read or write fields and keep no other state.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class ScheduleArrivalList {

    @SerializedName("vehicleno")
    private String vehicleno;

    @SerializedName("servicetype")
    private String servicetype;

    /**
     * Like the other int fields, an absent key and a JSON value of 0 both end up as 0, so the two
     * cannot be told apart after parsing.
     */
    @SerializedName("tostid")
    private int tostid;

    @SerializedName("routeid")
    private int routeid;

    @SerializedName("eta")
    private String eta;

    @SerializedName("vialocation")
    private String vialocation;

    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string becomes a String, a
     * number a Double (3 reads back as 3.0), an object a map and an array a list, and callers must
     * check the type before casting.
     */
    @SerializedName("trip_status")
    private Object tripStatus;

    @SerializedName("timeatlocation")
    private String timeatlocation;

    @SerializedName("tripid")
    private int tripid;

    @SerializedName("routename")
    private String routename;

    @SerializedName("tripstart")
    private String tripstart;

    @SerializedName("servicetypeid")
    private int busServiceTypeId;

    /**
     * This class has no setter for routeNo, so its value comes from the routeno key when the JSON
     * is parsed.
     */
    @SerializedName("routeno")
    private String routeNo;

    public int getBusServiceTypeId() {
        return busServiceTypeId;
    }

    public void setBusServiceTypeId(int busServiceTypeId) {
        this.busServiceTypeId = busServiceTypeId;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setTostid(int tostid) {
        this.tostid = tostid;
    }

    public int getTostid() {
        return tostid;
    }

    public void setRouteid(int routeid) {
        this.routeid = routeid;
    }

    public int getRouteid() {
        return routeid;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public String getEta() {
        return eta;
    }

    public void setVialocation(String vialocation) {
        this.vialocation = vialocation;
    }

    public String getVialocation() {
        return vialocation;
    }

    public void setTripStatus(Object tripStatus) {
        this.tripStatus = tripStatus;
    }

    public Object getTripStatus() {
        return tripStatus;
    }

    public void setTimeatlocation(String timeatlocation) {
        this.timeatlocation = timeatlocation;
    }

    public String getTimeatlocation() {
        return timeatlocation;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public int getTripid() {
        return tripid;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public String getRoutename() {
        return routename;
    }

    public void setTripstart(String tripstart) {
        this.tripstart = tripstart;
    }

    public String getTripstart() {
        return tripstart;
    }

    @Override
    public String toString() {
        // Every value, the ints included, is wrapped in single quotes, and a null field prints as
        // the text null, so tostid 5 with vehicleno unset gives vehicleno = 'null',...,tostid =
        // '5'.
        return
                "ScheduleArrivalList{" +
                        "vehicleno = '" + vehicleno + '\'' +
                        ",servicetype = '" + servicetype + '\'' +
                        ",tostid = '" + tostid + '\'' +
                        ",routeid = '" + routeid + '\'' +
                        ",eta = '" + eta + '\'' +
                        ",vialocation = '" + vialocation + '\'' +
                        ",trip_status = '" + tripStatus + '\'' +
                        ",timeatlocation = '" + timeatlocation + '\'' +
                        ",tripid = '" + tripid + '\'' +
                        ",routename = '" + routename + '\'' +
                        ",tripstart = '" + tripstart + '\'' +
                        "}";
    }
}
