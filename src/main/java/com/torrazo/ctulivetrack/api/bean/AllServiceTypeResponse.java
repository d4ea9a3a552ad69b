/*
 * Response wrapper whose data array Gson maps into a list of ServiceListModel, on top of whatever
 * BaseResponse carries. The list stays null when the data key is absent.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllServiceTypeResponse extends BaseResponse {

    @SerializedName("data")
    List<ServiceListModel> serviceList;

    public List<ServiceListModel> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListModel> serviceList) {
        this.serviceList = serviceList;
    }
}
