package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleLiveLocationResponse extends BaseResponse {
    /**
     * Despite its name, stationsList holds LiveLocationResponse items from "data". It is null when
     * that key is missing.
     */
    @SerializedName("data")
    List<LiveLocationResponse> stationsList;

    public List<LiveLocationResponse> getLiveLocationList() {
        return stationsList;
    }

    /**
     * The list is stored by reference, not copied.
     */
    public void setLiveLocationList(List<LiveLocationResponse> stationsList) {
        this.stationsList = stationsList;
    }
}
