/*
 * Holds one vehicle entry parsed from JSON by Gson: status, id, number, running status and service
 * type. Its fields are package-private, with public accessors whose names follow the capitalized
 * field names rather than the JSON keys.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleNumberInfo implements Serializable {


    /**
     * Gson matches keys case-sensitively, so only a key spelled Status fills this field; a
     * lowercase status key is ignored.
     */
    @SerializedName("Status")
    String Status;


    public String getStatus() {
        return Status;
    }

    /**
     * The parameter differs from the field only in case. Renaming it to Status would make this
     * line assign the parameter to itself and leave the field unchanged.
     */
    public void setStatus(String status) {
        Status = status;
    }


    @SerializedName("vehicleid")
    int vehicleid;

    public int getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(int vehicleid) {
        this.vehicleid = vehicleid;
    }

    /**
     * The key vehiclenumber fills a field named BusNo, which getBusNo returns.
     */
    @SerializedName("vehiclenumber")
    String BusNo;

    public String getBusNo() {
        return BusNo;
    }

    public void setBusNo(String busNo) {
        BusNo = busNo;
    }

    @SerializedName("busrunningstatus")
    String BusRunningStatus;

    public String getBusRunningStatus() {
        return BusRunningStatus;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        BusRunningStatus = busRunningStatus;
    }


    @SerializedName("vehicleservicetype")
    String BusServiceType;

    public String getBusServiceType() {
        return BusServiceType;
    }

    public void setBusServiceType(String busServiceType) {
        BusServiceType = busServiceType;
    }

    @SerializedName("busrunningstatusid")
    String busRunningStatusId;

    public String getBusRunningStatusId() {
        return busRunningStatusId;
    }

    public void setBusRunningStatusId(String busRunningStatusId) {
        this.busRunningStatusId = busRunningStatusId;
    }
}
