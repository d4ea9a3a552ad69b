/*
 * Holds a route number and a route name. Gson fills serviceno from the JSON key "routeNo", so the
 * field name and the key differ, and Serializable lets instances go through Java object
 * serialization.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentBusInfo implements Serializable {

    @SerializedName("routeNo")
    String serviceno;

    @SerializedName("routname")
    String routname;

    public String getServiceno() {
        return serviceno;
    }

    public void setServiceno(String serviceno) {
        this.serviceno = serviceno;
    }

    public String getRoutname() {
        return routname;
    }

    public void setRoutname(String routname) {
        this.routname = routname;
    }
}
