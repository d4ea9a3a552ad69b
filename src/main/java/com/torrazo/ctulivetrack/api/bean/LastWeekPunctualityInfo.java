/*
 * Holds one past trip record with scheduled and actual arrival values as Gson builds it from JSON.
 * Each field is filled from the key named in its SerializedName annotation, and the paired getters
 * and setters read and write those fields without any conversion. Implementing Serializable lets
 * an instance go through Java serialization whole, and since every field is an int or a String,
 * nothing nested has to be serializable as well.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastWeekPunctualityInfo implements Serializable {
    /**
     * Int fields whose keys are missing or null in the JSON keep their default 0, so a route,
     * trip, via location or depot id of 0 can mean absent data.
     */
    @SerializedName("routeid")
    private int routeId;
    @SerializedName("tripid")
    private int tripId;
    @SerializedName("vialocation")
    private int viaLocation;
    @SerializedName("tripstarttime")
    private String tripStartTime;
    @SerializedName("depotid")
    private int depotId;
    /**
     * Filled from the key sch_tripstarttime, so getJourneyStartDate returns whatever text arrives
     * under that key.
     */
    @SerializedName("sch_tripstarttime")
    private String journeyStartDate;
    @SerializedName("sch_arrivaltime")
    private String scheduleArrivalTime;
    /**
     * Gson matches this field by the annotation's key, not by its capitalised name, so the name
     * can change without affecting parsing.
     */
    @SerializedName("actual_arrivaltime")
    private String ActualArrivalTime;
    @SerializedName("day")
    private String journeyDay;
    @SerializedName("actual_arrivaldetail")
    private String actualArrivalDetails;


    public int getRouteId() {
        return this.routeId;
    }

    public void setRouteId(final int routeId) {
        this.routeId = routeId;
    }

    public int getTripId() {
        return this.tripId;
    }

    public void setTripId(final int tripId) {
        this.tripId = tripId;
    }

    public int getViaLocation() {
        return this.viaLocation;
    }

    public void setViaLocation(final int viaLocation) {
        this.viaLocation = viaLocation;
    }

    public String getTripStartTime() {
        return this.tripStartTime;
    }

    public void setTripStartTime(final String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public int getDepotId() {
        return this.depotId;
    }

    public void setDepotId(final int depotId) {
        this.depotId = depotId;
    }

    public String getJourneyStartDate() {
        return this.journeyStartDate;
    }

    public void setJourneyStartDate(final String journeyStartDate) {
        this.journeyStartDate = journeyStartDate;
    }

    public String getScheduleArrivalTime() {
        return this.scheduleArrivalTime;
    }

    public void setScheduleArrivalTime(final String scheduleArrivalTime) {
        this.scheduleArrivalTime = scheduleArrivalTime;
    }

    public String getActualArrivalTime() {
        return this.ActualArrivalTime;
    }

    public void setActualArrivalTime(final String actualArrivalTime) {
        this.ActualArrivalTime = actualArrivalTime;
    }

    public String getJourneyDay() {
        return this.journeyDay;
    }

    public void setJourneyDay(final String journeyDay) {
        this.journeyDay = journeyDay;
    }

    public String getActualArrivalDetails() {
        return this.actualArrivalDetails;
    }

    public void setActualArrivalDetails(final String actualArrivalDetails) {
        this.actualArrivalDetails = actualArrivalDetails;
    }

}
