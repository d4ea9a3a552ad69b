/*
 * Pairs a bus service type name with its numeric id, mapped from JSON by Gson. The id is an int
 * and stays 0 when busServiceTypeId is absent.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusTypeModel {

    /**
     * The field starts with a capital letter, but the JSON key busServiceType starts in lower
     * case.
     */
    @SerializedName("busServiceType")
    String BusServiceType;

    @SerializedName("busServiceTypeId")
    int BusServiceTypeId;

    public int getBusServiceTypeId() {
        return BusServiceTypeId;
    }

    public void setBusServiceTypeId(int busServiceTypeId) {
        BusServiceTypeId = busServiceTypeId;
    }

    public String getBusServiceType() {
        return BusServiceType;
    }

    public void setBusServiceType(String busServiceType) {
        BusServiceType = busServiceType;
    }
}
