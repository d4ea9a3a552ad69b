/*
 * Holds one route waypoint that Gson fills from JSON, with SerializedName mapping the keys srno,
 * routelat and routelong onto a string serial and two double coordinates; the accessors only read
 * and write those fields.
 */
package com.torrazo.ctulivetrack.api;

import com.google.gson.annotations.SerializedName;

public class RouteWayPoint {

    @SerializedName("srno")
    private String srNo;

    @SerializedName("routelat")
    private double routeLat;
    
    @SerializedName("routelong")
    private double routeLong;

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public double getRouteLat() {
        return routeLat;
    }

    public void setRouteLat(double routeLat) {
        this.routeLat = routeLat;
    }

    public double getRouteLong() {
        return routeLong;
    }

    public void setRouteLong(double routeLong) {
        this.routeLong = routeLong;
    }
}
