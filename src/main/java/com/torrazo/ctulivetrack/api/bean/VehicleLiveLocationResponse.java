package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleLiveLocationResponse extends BaseResponse {
    /**
     * The LiveLocationResponse items from "data". It is null when that key is missing.
     */
    @SerializedName("data")
    List<LiveLocationResponse> liveLocationList;

    public List<LiveLocationResponse> getLiveLocationList() {
        return liveLocationList;
    }

    /**
     * The list is stored by reference, not copied.
     */
    public void setLiveLocationList(List<LiveLocationResponse> liveLocationList) {
        this.liveLocationList = liveLocationList;
    }
}
