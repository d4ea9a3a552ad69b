/*
 * Mutable holder for one bus row of the planner list. The planner sets each field through its
 * setter and the list reads most of them back through getters. Nothing is validated or converted
 * here, so ints left unset read 0 and strings read null.
 */
package com.torrazo.ctulivetrack.api.bean;

/**
 * One bus of the journey planner's list (GetRoutesByFromToStation,
 * GetBusesByRouteIdwithRunningSheduleBuses), filled key by key by the planner.
 */
public class PlanJourneyModel {

    /**
     * This flag is an int, not a boolean. A row whose favourite state was never set reads 0.
     */
    private int isFavourite;
    private int routeId;
    private String routeName;
    /**
     * Reads 0 until setTripId is called, so a row without a trip shows id 0.
     */
    private int tripId;
    private String busNo;
    private String busServiceType;
    /**
     * The ETA, arrival time and distance are stored as the strings passed in. Nothing here parses
     * or checks them.
     */
    private String ETATime;
    private String arrivalTime;
    private String distance;
    private String busrunningstatus;

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getBusServiceType() {
        return busServiceType;
    }

    public void setBusServiceType(String busServiceType) {
        this.busServiceType = busServiceType;
    }

    public void setETATime(String ETATime) {
        this.ETATime = ETATime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBusrunningstatus() {
        return busrunningstatus;
    }

    public void setBusrunningstatus(String busrunningstatus) {
        this.busrunningstatus = busrunningstatus;
    }
}
