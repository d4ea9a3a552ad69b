/*
 * Adds a list of StationsInfo read from the "data" key to whatever BaseResponse carries. setData
 * stores the given list reference, null included, and getData returns it unchanged.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllStationsFromScheduleNoResponse extends BaseResponse {

    @SerializedName("data")
    private List<StationsInfo> data;

    public void setData(List<StationsInfo> data) {
        this.data = data;
    }

    public List<StationsInfo> getData() {
        return data;
    }
}
