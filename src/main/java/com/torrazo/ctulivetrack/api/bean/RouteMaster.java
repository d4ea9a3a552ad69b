package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One route of the offline master data (table RouteMaster), as the master-data sync receives it.
 * "Status" "0" on the first row makes the sync skip the batch; "isStatus" "0" marks a row to delete.
 */
public class RouteMaster {

    @SerializedName("routeid")
    private Integer routeId;

    @SerializedName("routename")
    private String routeName;

    @SerializedName("service_no")
    private String serviceNo;

    @SerializedName("routeservicetype")
    private Integer routeServiceType;

    @SerializedName("depotid")
    private Integer depotId;

    @SerializedName("Status")
    private String status;

    @SerializedName("isStatus")
    private String isStatus;

    public Integer getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public Integer getRouteServiceType() {
        return routeServiceType;
    }

    public Integer getDepotId() {
        return depotId;
    }

    public String getStatus() {
        return status;
    }

    public String getIsStatus() {
        return isStatus;
    }
}
