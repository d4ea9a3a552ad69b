package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One bus service type (table ServiceTypeMaster). "Status" and "isStatus" carry the same meaning
 * as in RouteMaster.
 */
public class ServiceTypeMaster {

    @SerializedName("servicetypeid")
    private Integer serviceTypeId;

    @SerializedName("servicetype")
    private String serviceType;

    @SerializedName("Status")
    private String status;

    @SerializedName("isStatus")
    private String isStatus;

    public Integer getServiceTypeId() {
        return serviceTypeId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStatus() {
        return status;
    }

    public String getIsStatus() {
        return isStatus;
    }
}
