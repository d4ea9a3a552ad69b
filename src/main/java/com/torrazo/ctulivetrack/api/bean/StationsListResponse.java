/*
 * Response wrapper that adds a list of StationsList, read from the JSON key data, to BaseResponse.
 * If that key is absent, the list stays null rather than empty.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StationsListResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    List<StationsList> stationsList;

    public List<StationsList> getStationsList() {
        return stationsList;
    }

    public void setStationsList(List<StationsList> stationsList) {
        this.stationsList = stationsList;
    }

}
