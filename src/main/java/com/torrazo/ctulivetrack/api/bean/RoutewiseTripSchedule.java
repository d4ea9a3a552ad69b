package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One scheduled trip of a route (table RoutewiseTripSchedule): its start and end time as text.
 * "Status" and "isStatus" carry the same meaning as in RouteMaster.
 */
public class RoutewiseTripSchedule {

    @SerializedName("srno")
    private Integer srNo;

    @SerializedName("routeid")
    private Integer routeId;

    @SerializedName("tripstart")
    private String tripStart;

    @SerializedName("tripend")
    private String tripEnd;

    @SerializedName("Status")
    private String status;

    @SerializedName("isStatus")
    private String isStatus;

    public Integer getSrNo() {
        return srNo;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public String getTripStart() {
        return tripStart;
    }

    public String getTripEnd() {
        return tripEnd;
    }

    public String getStatus() {
        return status;
    }

    public String getIsStatus() {
        return isStatus;
    }
}
