/*
 * Holds a station's id, name and code as read by Gson, plus srNumber. srNumber has no
 * @SerializedName, so Gson fills it from a JSON key of the same name if one is present; otherwise
 * it stays 0 until setSrNumber is called.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class StopCodeModel {

    @SerializedName("stationid")
    private int stationid;
    @SerializedName("stationname")
    private String stationname;
    @SerializedName("stationcode")
    private String stationcode;

    private int srNumber;

    public int getSrNumber() {
        return srNumber;
    }

    public void setSrNumber(int srNumber) {
        this.srNumber = srNumber;
    }

    public int getStationid() {
        return stationid;
    }

    public String getStationname() {
        return stationname;
    }

    public String getStationcode() {
        return stationcode;
    }

    public void setStationid(int stationid) {
        this.stationid = stationid;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public void setStationcode(String stationcode) {
        this.stationcode = stationcode;
    }

    /**
     * Prints only stationid, stationname and stationcode under the label StopCodeList, leaving out
     * srNumber. stationid appears without quotes, and the two strings appear inside single quotes.
     */
    @Override
    public String toString() {
        return
                "StopCodeList{" +
                        "stationid=" + stationid +
                        ", stationname='" + stationname + '\'' +
                        ", stationcode='" + stationcode + '\'' +
                        "}";
    }
}
