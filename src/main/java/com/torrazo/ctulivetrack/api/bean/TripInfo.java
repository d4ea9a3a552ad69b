/*
 * Holds one trip's record at a stop as Gson parses it from JSON: scheduled and actual times,
 * route, depot, vehicle, driver, stop and live bus position. Gson fills the fields directly by
 * reflection under each @SerializedName key, so the getters and setters play no part in parsing. A
 * key missing from the JSON leaves its field at null, 0 or 0.0. Because the class is Serializable
 * with no serialVersionUID declared, the runtime derives one from the class shape, so adding,
 * removing or retyping a field changes it.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripInfo implements Serializable {
    @SerializedName("etd")
    private String etd;

    @SerializedName("stopno")
    private String stopno;

    /**
     * Read from schedule_no as an int, so a JSON value that is not a whole number fails the parse
     * instead of being kept as text.
     */
    @SerializedName("schedule_no")
    private int scheduleNo;

    @SerializedName("actualarrivaltime")
    private String actualarrivaltime;

    @SerializedName("routename")
    private String routename;

    @SerializedName("routeno")
    private String routeno;
    /**
     * Gson matches keys exactly, so this field is filled only when the JSON spells the key as
     * scheluledarrivaltime.
     */
    @SerializedName("scheluledarrivaltime")
    private String scheluledarrivaltime;
    @SerializedName("depotid")
    private int depotid;

    /**
     * Kept apart from scheduleNo: this field reads the separate sch_no key as text, so the two can
     * differ for the same trip.
     */
    @SerializedName("sch_no")
    private String schNo;
    @SerializedName("tripid")
    private int tripid;
    @SerializedName("bustype")
    private String bustype;
    @SerializedName("modifiedon")
    private String modifiedon;
    @SerializedName("routeid")
    private int routeid;
    @SerializedName("depotname")
    private String depotname;
    /**
     * Stored as an int from iscovered, independent of the text field coveredStatus read from
     * coveredstatus further down.
     */
    @SerializedName("iscovered")
    private int iscovered;
    @SerializedName("distance")
    private String distance;

    @SerializedName("drivername")
    private String drivername;


    @SerializedName("sch_tripstartlocation")
    private String schTripstartlocation;

    @SerializedName("stopname")
    private String stopname;

    @SerializedName("eta")
    private String eta;

    @SerializedName("sch_tripendtime")
    private String schTripendtime;

    @SerializedName("actualdeparturetime")
    private String actualdeparturetime;

    @SerializedName("helplineno")
    private String helplineno;

    /**
     * The Java name differs from the key: this field holds busrunningstatus, and toString labels
     * it trip_status.
     */
    @SerializedName("busrunningstatus")
    private String tripStatus;

    @SerializedName("bustypeid")
    private int bustypeid;

    @SerializedName("vehicleno")
    private String vehicleno;

    @SerializedName("sch_tripendlocation")
    private String schTripendlocation;

    @SerializedName("sch_tripstarttime")
    private String schTripstarttime;

    /**
     * Read from the tripdate key and exposed only through getScheduleOriginDate, so only Gson sets
     * it.
     */
    @SerializedName("tripdate")
    private String scheduleOriginDate;

    /**
     * This field has no private modifier, as do several below it, so other classes in this package
     * can read and write it without the accessors.
     */
    @SerializedName("missedactualschedulestatus")
    String missedActualScheduleStatus;

    /**
     * The stop's own coordinates have getters but no setters, so only Gson fills them. A missing
     * key leaves 0.0, which cannot be told apart from a real zero coordinate.
     */
    @SerializedName("stoplat")
    private double stopLat;

    @SerializedName("vehicleid")
    private int vehicleId;

    /**
     * The bus's current longitude, read from currlongitude, separate from the stop's stoplong
     * value.
     */
    @SerializedName("currlongitude")
    private double longi;

    @SerializedName("stoplong")
    private double stopLong;

    /**
     * The bus's current latitude, read from currlattitude. Like the other doubles, it stays 0.0
     * when the key is absent.
     */
    @SerializedName("currlattitude")
    private double lat;
    @SerializedName("lastlocationcovered")
    String lastLocationCovered;
    @SerializedName("coveredstatus")
    String coveredStatus;
    @SerializedName("lastrefresh")
    String dataRefreshedAt;
    @SerializedName("stationid")
    String stationid;
    @SerializedName("stationtype")
    String stationType;
    /**
     * As with the arrival field above, only the exact spelling scheluleddeparturetime fills this
     * field.
     */
    @SerializedName("scheluleddeparturetime")
    String scheluleddeparturetime;
    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public String getScheluleddeparturetime() {
        return scheluleddeparturetime;
    }

    public void setScheluleddeparturetime(String scheluleddeparturetime) {
        this.scheluleddeparturetime = scheluleddeparturetime;
    }

    public String getCoveredStatus() {
        return coveredStatus;
    }

    public void setCoveredStatus(String coveredStatus) {
        this.coveredStatus = coveredStatus;
    }

    public String getDataRefreshedAt() {
        return dataRefreshedAt;
    }

    public void setDataRefreshedAt(String dataRefreshedAt) {
        this.dataRefreshedAt = dataRefreshedAt;
    }

    public String getLastLocationCovered() {
        return lastLocationCovered;
    }

    public void setLastLocationCovered(String lastLocationCovered) {
        this.lastLocationCovered = lastLocationCovered;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public String getDriverName() {
        return this.drivername;
    }

    /**
     * Writes schTripstartlocation, the value read from sch_tripstartlocation, under the name
     * FromLocation.
     */
    public void setFromLocation(String schTripstartlocation) {
        this.schTripstartlocation = schTripstartlocation;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLongi() {
        return longi;
    }

    public void setLongi(double longi) {
        this.longi = longi;
    }

    /**
     * Returns the sch_tripstartlocation value that setFromLocation writes.
     */
    public String getFromLocation() {
        return this.schTripstartlocation;
    }

    public void setStopname(String stopname) {
        this.stopname = stopname;
    }

    public String getStopname() {
        return this.stopname;
    }

    public void setBustypeid(int bustypeid) {
        this.bustypeid = bustypeid;
    }

    public int getBustypeid() {
        return this.bustypeid;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public String getVehicleno() {
        return this.vehicleno;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public String getETA() {
        return this.eta;
    }

    public void setEtd(String etd) {
        this.etd = etd;
    }

    public String getEtd() {
        return this.etd;
    }

    public void setSchTripendtime(String schTripendtime) {
        this.schTripendtime = schTripendtime;
    }

    public String getSchTripendtime() {
        return this.schTripendtime;
    }

    public void setStopno(String stopno) {
        this.stopno = stopno;
    }

    public String getStopno() {
        return this.stopno;
    }

    public void setScheduleNo(int scheduleNo) {
        this.scheduleNo = scheduleNo;
    }

    public int getScheduleNo() {
        return this.scheduleNo;
    }

    public void setActualarrivaltime(String actualarrivaltime) {
        this.actualarrivaltime = actualarrivaltime;
    }

    public String getActualarrivaltime() {
        return this.actualarrivaltime;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public String getRoutename() {
        return this.routename;
    }

    public void setRouteno(String routeno) {
        this.routeno = routeno;
    }

    public String getRouteno() {
        return this.routeno;
    }

    public void setHelplineno(String helplineno) {
        this.helplineno = helplineno;
    }

    public String getHelpLineno() {
        return this.helplineno;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getTripStatus() {
        return this.tripStatus;
    }

    public void setScheluledarrivaltime(String scheluledarrivaltime) {
        this.scheluledarrivaltime = scheluledarrivaltime;
    }

    public String getScheluledarrivaltime() {
        return this.scheluledarrivaltime;
    }

    public void setDepotid(int depotid) {
        this.depotid = depotid;
    }

    public int getDepotid() {
        return this.depotid;
    }

    public void setSchNo(String schNo) {
        this.schNo = schNo;
    }

    public String getSchNo() {
        return this.schNo;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public int getTripId() {
        return this.tripid;
    }

    public void setBustype(String bustype) {
        this.bustype = bustype;
    }

    public String getBustype() {
        return this.bustype;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public String getModifiedon() {
        return this.modifiedon;
    }

    public void setActualdeparturetime(String actualdeparturetime) {
        this.actualdeparturetime = actualdeparturetime;
    }

    public String getActualdeparturetime() {
        return this.actualdeparturetime;
    }

    public void setRouteid(int routeid) {
        this.routeid = routeid;
    }

    public int getRouteid() {
        return this.routeid;
    }

    public void setDepotname(String depotname) {
        this.depotname = depotname;
    }

    public String getDepotname() {
        return this.depotname;
    }

    /**
     * Writes schTripendlocation, the value read from sch_tripendlocation, and getToLocation
     * returns it.
     */
    public void setToLocation(String schTripendlocation) {
        this.schTripendlocation = schTripendlocation;
    }

    public String getToLocation() {
        return this.schTripendlocation;
    }

    public void setIscovered(int iscovered) {
        this.iscovered = iscovered;
    }

    public int getIscovered() {
        return this.iscovered;
    }

    public void setSchTripstarttime(String schTripstarttime) {
        this.schTripstarttime = schTripstarttime;
    }

    private boolean alarmSet;
    private String minBefore;

    /**
     * Returns the sch_tripstarttime value that setSchTripstarttime stores, not the tripdate value;
     * that one comes from getScheduleOriginDate.
     */
    public String getSchOriginDate() {
        return schTripstarttime;
    }

    public boolean isAlarmSet() {
        return alarmSet;
    }

    public void setAlarmSet(boolean alarmSet) {
        this.alarmSet = alarmSet;
    }

    public String getMinBefore() {
        return minBefore;
    }

    public void setMinBefore(String minBefore) {
        this.minBefore = minBefore;
    }

    public String getMissedActualScheduleStatus() {
        return missedActualScheduleStatus;
    }

    public void setMissedActualScheduleStatus(String missedActualScheduleStatus) {
        this.missedActualScheduleStatus = missedActualScheduleStatus;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public double getStopLat() {
        return stopLat;
    }

    public double getStopLong() {
        return stopLong;
    }

    /**
     * The text lists only part of the fields, leaving out coordinates, station, covered and alarm
     * data. The names shown are labels and are not always the JSON keys.
     */
    @Override
    public String toString() {
        // Every value is wrapped in quotes, numbers included, and null strings print as the word
        // null. A trip with bustypeid 5 and no distance yields distance = 'null' and bustypeid =
        // '5'.
        return "TripInfo{" +
                "distance = '" + distance + '\'' +
                ",drivername = '" + drivername + '\'' +
                ",sch_tripstartlocation = '" + schTripstartlocation + '\'' +
                ",stopname = '" + stopname + '\'' +
                ",bustypeid = '" + bustypeid + '\'' +
                ",vehicleno = '" + vehicleno + '\'' +
                ",eta = '" + eta + '\'' +
                ",etd = '" + etd + '\'' +
                ",sch_tripendtime = '" + schTripendtime + '\'' +
                ",stopno = '" + stopno + '\'' +
                ",schedule_no = '" + scheduleNo + '\'' +
                ",actualarrivaltime = '" + actualarrivaltime + '\'' +
                ",routename = '" + routename + '\'' +
                ",routeno = '" + routeno + '\'' +
                ",helplineno = '" + helplineno + '\'' +
                ",trip_status = '" + tripStatus + '\'' +
                ",scheluledarrivaltime = '" + scheluledarrivaltime + '\'' +
                ",depotid = '" + depotid + '\'' +
                ",sch_no = '" + schNo + '\'' +
                ",tripid = '" + tripid + '\'' +
                ",bustype = '" + bustype + '\'' +
                ",modifiedon = '" + modifiedon + '\'' +
                ",actualdeparturetime = '" + actualdeparturetime + '\'' +
                ",routeid = '" + routeid + '\'' +
                ",depotname = '" + depotname + '\'' +
                ",sch_tripendlocation = '" + schTripendlocation + '\'' +
                ",iscovered = '" + iscovered + '\'' +
                ",sch_tripstarttime = '" + schTripstarttime + '\'' +
                "}";
    }

    /**
     * Returns the value Gson read from tripdate; no setter exists for it.
     */
    public String getScheduleOriginDate() {
        return scheduleOriginDate;
    }
}
