/*
 * Wraps a response whose "data" array Gson turns into VehicleDetailsInfo items, on top of whatever
 * BaseResponse carries; the list stays null if the key is missing.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleDetailsResponse extends BaseResponse {

    @SerializedName("data")
    List<VehicleDetailsInfo> vehicleDetailsList;

    public List<VehicleDetailsInfo> getVehicleList() {
        return vehicleDetailsList;
    }

    public void setVehicleList(List<VehicleDetailsInfo> vehicleDetailsList) {
        this.vehicleDetailsList = vehicleDetailsList;
    }
}
