/*
 * Gson target whose "data" array fills an ArrayList of LastWeekPunctualityInfo; the concrete
 * ArrayList type makes Gson build that class, and the field stays null when the key is missing.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LaseWeekPunctualityInfoResponse extends BaseResponse {

    @SerializedName("data")
    ArrayList<LastWeekPunctualityInfo> dataList;

    public ArrayList<LastWeekPunctualityInfo> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<LastWeekPunctualityInfo> dataList) {
        this.dataList = dataList;
    }
}
