/*
 * Holds one running-bus entry, not a collection: route name, etaTime, arrival time and service
 * type, each a String mapped from its JSON key.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class RunningBusesList {
    @SerializedName("RouteName")
    String RouteName;
    /**
     * etaTime and arrivalTime are stored separately as received text; nothing here derives one
     * from the other or parses either.
     */
    @SerializedName("etaTime")
    String etaTime;

    @SerializedName("arrivalTime")
    String arrivalTime;
    @SerializedName("serviceType")
    String serviceType;

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public void setEtaTime(String etaTime) {
        this.etaTime = etaTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
