/*
 * Response wrapper whose data array Gson maps into a list of VehicleNumberInfo, on top of whatever
 * BaseResponse carries. getVehicleList returns null when the data key is absent.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllVehicleListResponse extends BaseResponse {
    @SerializedName("data")
    List<VehicleNumberInfo> vehicleNumberInfoList;

    public List<VehicleNumberInfo> getVehicleList() {
        return vehicleNumberInfoList;
    }

    public void setVehicleList(List<VehicleNumberInfo> vehicleNumberInfoList) {
        this.vehicleNumberInfoList = vehicleNumberInfoList;
    }
}
