/*
 * Response wrapper that adds a list of TimeRangeModel, read from the JSON key data, to
 * BaseResponse. A missing key leaves the list null rather than empty.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeRangeModelResponse extends BaseResponse {

    @SerializedName("data")
    List<TimeRangeModel> timeRangeModelList;

    public List<TimeRangeModel> getTimeRangeModelList() {
        return timeRangeModelList;
    }

    public void setTimeRangeModelList(List<TimeRangeModel> timeRangeModelList) {
        this.timeRangeModelList = timeRangeModelList;
    }

}
