package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One depot (table DepotMaster). "Status" and "isStatus" carry the same meaning as in RouteMaster.
 */
public class DepotMaster {

    @SerializedName("depotid")
    private Integer depotId;

    @SerializedName("depotname")
    private String depotName;

    @SerializedName("Status")
    private String status;

    @SerializedName("isStatus")
    private String isStatus;

    public Integer getDepotId() {
        return depotId;
    }

    public String getDepotName() {
        return depotName;
    }

    public String getStatus() {
        return status;
    }

    public String getIsStatus() {
        return isStatus;
    }
}
