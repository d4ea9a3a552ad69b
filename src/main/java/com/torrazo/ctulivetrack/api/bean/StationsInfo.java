/*
 * Maps one station-and-route record from JSON with Gson: each field carries a @SerializedName
 * holding the exact JSON key. The class has only the implicit default constructor, so Gson creates
 * an instance, fills the keys it finds and leaves absent keys at Java defaults (null, 0, 0.0 or
 * false). Getters and setters store and return values with no checks, and toString prints every
 * field under its JSON key.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Field names mostly match the JSON keys, but keys with underscores map to camelCase fields; for
 * example, the key trip_shift2 fills tripShift2. Renaming a field is harmless while its annotation
 * stays the same, but changing the annotation string stops that key from being read.
 */
public class StationsInfo {

    /**
     * fromstation and tostation are ints. A JSON value with a fraction, such as 3.5, makes Gson
     * fail the whole parse. A JSON null or a missing key leaves the field at 0, which callers
     * cannot tell apart from a real zero.
     */
    @SerializedName("fromstation")
    private int fromstation;

    @SerializedName("color")
    private String color;

    /**
     * The two trip shift values are kept as plain strings, and no time format is imposed when they
     * are parsed or set.
     */
    @SerializedName("trip_shift2")
    private String tripShift2;

    @SerializedName("tostation")
    private int tostation;

    @SerializedName("trip_shift1")
    private String tripShift1;

    /**
     * statecode, routeservicetype, states and the other Object-typed fields take whatever JSON
     * shape arrives. Gson turns a number into a Double, a string into a String, true or false into
     * a Boolean, an array into a List and an object into a map, so callers must check the runtime
     * type before casting. For example, a JSON value of 24 for statecode reads back as the Double
     * 24.0.
     */
    @SerializedName("statecode")
    private Object statecode;

    @SerializedName("routeservicetype")
    private Object routeservicetype;

    @SerializedName("states")
    private Object states;

    /**
     * Distance fields are doubles, so both whole and fractional JSON numbers are accepted, and a
     * missing key reads as 0.0.
     */
    @SerializedName("totaldistance")
    private double totaldistance;

    @SerializedName("areaid")
    private int areaid;

    /**
     * billingdeadkm and billingkm are separate doubles, and nothing in this class adds them
     * together or relates them to totaldistance.
     */
    @SerializedName("billingdeadkm")
    private double billingdeadkm;

    /**
     * The route name arrives in several forms (routename, routename_hindi, routename_guj and
     * routename_unicode), each a separate String. None is derived from another here, so any of
     * them may be null while the others are set.
     */
    @SerializedName("routename_hindi")
    private String routenameHindi;

    /**
     * Unlike the String name fields, the *_hex route fields are typed Object, so they follow the
     * Object rule above and may not hold strings at run time.
     */
    @SerializedName("route_hindi_hex")
    private Object routeHindiHex;

    @SerializedName("createdby")
    private int createdby;

    /**
     * route_type is text while route_type_id is a separate int. The two are filled independently
     * from their own keys and are never checked against each other.
     */
    @SerializedName("route_type")
    private String routeType;

    @SerializedName("routename")
    private String routename;

    @SerializedName("routeno")
    private String routeno;

    @SerializedName("routename_unicode")
    private String routenameUnicode;

    /**
     * This boolean stays false when the key is missing or the JSON value is null.
     */
    @SerializedName("isconsider")
    private boolean isconsider;

    @SerializedName("route_guj_hex")
    private Object routeGujHex;

    @SerializedName("route_type_id")
    private int routeTypeId;

    @SerializedName("billingkm")
    private double billingkm;

    @SerializedName("depotid")
    private int depotid;

    @SerializedName("stationname")
    private String stationname;

    /**
     * createdon and modifiedon are stored as the raw JSON strings with no date parsing, so
     * comparing them as dates needs a parser that matches the format the server sends.
     */
    @SerializedName("createdon")
    private String createdon;

    @SerializedName("modifiedon")
    private String modifiedon;

    @SerializedName("istolltype")
    private Object istolltype;

    /**
     * routeid, routeparentid, depotid, zoneid, areaid and stationid are ints and follow the same
     * rule as fromstation: each reads as 0 when its key is missing or null.
     */
    @SerializedName("routeid")
    private int routeid;

    @SerializedName("routecode")
    private String routecode;

    /**
     * totaltime is held as text rather than as a number, so it must be parsed before any
     * arithmetic.
     */
    @SerializedName("totaltime")
    private String totaltime;

    @SerializedName("routeno_hex")
    private Object routenoHex;

    @SerializedName("isrevenue")
    private Object isrevenue;

    @SerializedName("routename_guj")
    private String routenameGuj;

    @SerializedName("zoneid")
    private int zoneid;

    @SerializedName("routeparentid")
    private int routeparentid;

    @SerializedName("service_no")
    private Object serviceNo;

    @SerializedName("modifiedby")
    private int modifiedby;

    @SerializedName("route_english_hex")
    private Object routeEnglishHex;

    @SerializedName("stationid")
    private int stationid;

    /**
     * status is free text, and nothing here limits it to a fixed set of values.
     */
    @SerializedName("status")
    private String status;

    public void setFromstation(int fromstation) {
        this.fromstation = fromstation;
    }

    public int getFromstation() {
        return fromstation;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setTripShift2(String tripShift2) {
        this.tripShift2 = tripShift2;
    }

    public String getTripShift2() {
        return tripShift2;
    }

    public void setTostation(int tostation) {
        this.tostation = tostation;
    }

    public int getTostation() {
        return tostation;
    }

    public void setTripShift1(String tripShift1) {
        this.tripShift1 = tripShift1;
    }

    public String getTripShift1() {
        return tripShift1;
    }

    public void setStatecode(Object statecode) {
        this.statecode = statecode;
    }

    public Object getStatecode() {
        return statecode;
    }

    public void setRouteservicetype(Object routeservicetype) {
        this.routeservicetype = routeservicetype;
    }

    public Object getRouteservicetype() {
        return routeservicetype;
    }

    public void setStates(Object states) {
        this.states = states;
    }

    public Object getStates() {
        return states;
    }

    public void setTotaldistance(double totaldistance) {
        this.totaldistance = totaldistance;
    }

    public double getTotaldistance() {
        return totaldistance;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public int getAreaid() {
        return areaid;
    }

    public void setBillingdeadkm(double billingdeadkm) {
        this.billingdeadkm = billingdeadkm;
    }

    public double getBillingdeadkm() {
        return billingdeadkm;
    }

    public void setRoutenameHindi(String routenameHindi) {
        this.routenameHindi = routenameHindi;
    }

    public String getRoutenameHindi() {
        return routenameHindi;
    }

    public void setRouteHindiHex(Object routeHindiHex) {
        this.routeHindiHex = routeHindiHex;
    }

    public Object getRouteHindiHex() {
        return routeHindiHex;
    }

    public void setCreatedby(int createdby) {
        this.createdby = createdby;
    }

    public int getCreatedby() {
        return createdby;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public String getRoutename() {
        return routename;
    }

    public void setRouteno(String routeno) {
        this.routeno = routeno;
    }

    public String getRouteno() {
        return routeno;
    }

    public void setRoutenameUnicode(String routenameUnicode) {
        this.routenameUnicode = routenameUnicode;
    }

    public String getRoutenameUnicode() {
        return routenameUnicode;
    }

    public void setIsconsider(boolean isconsider) {
        this.isconsider = isconsider;
    }

    /**
     * The getter for the boolean isconsider follows the is-prefix accessor pattern, which produces
     * the doubled name isIsconsider. Code that uses bean accessors must call it by that name.
     */
    public boolean isIsconsider() {
        return isconsider;
    }

    public void setRouteGujHex(Object routeGujHex) {
        this.routeGujHex = routeGujHex;
    }

    public Object getRouteGujHex() {
        return routeGujHex;
    }

    public void setRouteTypeId(int routeTypeId) {
        this.routeTypeId = routeTypeId;
    }

    public int getRouteTypeId() {
        return routeTypeId;
    }

    public void setBillingkm(double billingkm) {
        this.billingkm = billingkm;
    }

    public double getBillingkm() {
        return billingkm;
    }

    public void setDepotid(int depotid) {
        this.depotid = depotid;
    }

    public int getDepotid() {
        return depotid;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public String getStationname() {
        return stationname;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public String getCreatedon() {
        return createdon;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public void setIstolltype(Object istolltype) {
        this.istolltype = istolltype;
    }

    public Object getIstolltype() {
        return istolltype;
    }

    public void setRouteid(int routeid) {
        this.routeid = routeid;
    }

    public int getRouteid() {
        return routeid;
    }

    public void setRoutecode(String routecode) {
        this.routecode = routecode;
    }

    public String getRoutecode() {
        return routecode;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public void setRoutenoHex(Object routenoHex) {
        this.routenoHex = routenoHex;
    }

    public Object getRoutenoHex() {
        return routenoHex;
    }

    public void setIsrevenue(Object isrevenue) {
        this.isrevenue = isrevenue;
    }

    public Object getIsrevenue() {
        return isrevenue;
    }

    public void setRoutenameGuj(String routenameGuj) {
        this.routenameGuj = routenameGuj;
    }

    public String getRoutenameGuj() {
        return routenameGuj;
    }

    public void setZoneid(int zoneid) {
        this.zoneid = zoneid;
    }

    public int getZoneid() {
        return zoneid;
    }

    public void setRouteparentid(int routeparentid) {
        this.routeparentid = routeparentid;
    }

    public int getRouteparentid() {
        return routeparentid;
    }

    public void setServiceNo(Object serviceNo) {
        this.serviceNo = serviceNo;
    }

    public Object getServiceNo() {
        return serviceNo;
    }

    public void setModifiedby(int modifiedby) {
        this.modifiedby = modifiedby;
    }

    public int getModifiedby() {
        return modifiedby;
    }

    public void setRouteEnglishHex(Object routeEnglishHex) {
        this.routeEnglishHex = routeEnglishHex;
    }

    public Object getRouteEnglishHex() {
        return routeEnglishHex;
    }

    public void setStationid(int stationid) {
        this.stationid = stationid;
    }

    public int getStationid() {
        return stationid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Builds a one-line summary that labels each value with its JSON key rather than its field
     * name and wraps every value in single quotes, numbers and booleans included. With fromstation
     * 12 and color null, the output begins StationsInfo{fromstation = '12',color = 'null'. Object
     * fields print through their own toString, so a map value shows as {key=value} inside the
     * quotes.
     */
    @Override
    public String toString() {
        return
                "StationsInfo{" +
                        "fromstation = '" + fromstation + '\'' +
                        ",color = '" + color + '\'' +
                        ",trip_shift2 = '" + tripShift2 + '\'' +
                        ",tostation = '" + tostation + '\'' +
                        ",trip_shift1 = '" + tripShift1 + '\'' +
                        ",statecode = '" + statecode + '\'' +
                        ",routeservicetype = '" + routeservicetype + '\'' +
                        ",states = '" + states + '\'' +
                        ",totaldistance = '" + totaldistance + '\'' +
                        ",areaid = '" + areaid + '\'' +
                        ",billingdeadkm = '" + billingdeadkm + '\'' +
                        ",routename_hindi = '" + routenameHindi + '\'' +
                        ",route_hindi_hex = '" + routeHindiHex + '\'' +
                        ",createdby = '" + createdby + '\'' +
                        ",route_type = '" + routeType + '\'' +
                        ",routename = '" + routename + '\'' +
                        ",routeno = '" + routeno + '\'' +
                        ",routename_unicode = '" + routenameUnicode + '\'' +
                        ",isconsider = '" + isconsider + '\'' +
                        ",route_guj_hex = '" + routeGujHex + '\'' +
                        ",route_type_id = '" + routeTypeId + '\'' +
                        ",billingkm = '" + billingkm + '\'' +
                        ",depotid = '" + depotid + '\'' +
                        ",stationname = '" + stationname + '\'' +
                        ",createdon = '" + createdon + '\'' +
                        ",modifiedon = '" + modifiedon + '\'' +
                        ",istolltype = '" + istolltype + '\'' +
                        ",routeid = '" + routeid + '\'' +
                        ",routecode = '" + routecode + '\'' +
                        ",totaltime = '" + totaltime + '\'' +
                        ",routeno_hex = '" + routenoHex + '\'' +
                        ",isrevenue = '" + isrevenue + '\'' +
                        ",routename_guj = '" + routenameGuj + '\'' +
                        ",zoneid = '" + zoneid + '\'' +
                        ",routeparentid = '" + routeparentid + '\'' +
                        ",service_no = '" + serviceNo + '\'' +
                        ",modifiedby = '" + modifiedby + '\'' +
                        ",route_english_hex = '" + routeEnglishHex + '\'' +
                        ",stationid = '" + stationid + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
