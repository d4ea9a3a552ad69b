package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bus service type (GetAllServiceType) with the tick the type picker keeps. Two models are equal
 * when their ids are, so a selection made earlier is found again in a freshly loaded list.
 */
public class ServiceListModel implements Serializable {

    @SerializedName("Status")
    private String status;

    @SerializedName("servicetypeid")
    private int serviceTypeId;

    @SerializedName("servicetypename")
    private String serviceTypeName;

    private boolean checked;

    public String getStatus() {
        return status;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceListModel && ((ServiceListModel) o).serviceTypeId == serviceTypeId;
    }

    @Override
    public int hashCode() {
        return serviceTypeId;
    }
}
