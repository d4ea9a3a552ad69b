package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One leg of a scheduled journey between two stops: the trip from fromstationname to the halt
 * (or the destination), as listed in the "halt" JSON text of LocationDataEndtoEnd.
 */
public class ScheduleInGeneralHalt {

    @SerializedName("tripid")
    private int tripId;

    @SerializedName("routeid")
    private int routeId;

    @SerializedName("routeno")
    private String routeNo;

    /**
     * "1" while the trip is on its way.
     */
    @SerializedName("tripstatus")
    private String tripStatus;

    @SerializedName("fromstationname")
    private String fromStationName;

    @SerializedName("haltstationname")
    private String haltStationName;

    @SerializedName("starttime")
    private String startTime;

    @SerializedName("endtime")
    private String endTime;

    /**
     * Minutes of waiting at the halt for the next leg; empty for the last leg.
     */
    @SerializedName("halttime")
    private String haltTime;

    @SerializedName("vehicleno")
    private String vehicleNo;

    public int getTripId() {
        return tripId;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public String getHaltStationName() {
        return haltStationName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHaltTime() {
        return haltTime;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }
}
