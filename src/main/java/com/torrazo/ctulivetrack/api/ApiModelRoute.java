package com.torrazo.ctulivetrack.api;

import com.torrazo.ctulivetrack.api.bean.RouteStationInfo;

import java.util.ArrayList;

/**
 * A lazily created singleton holding route station info. It returns null until setRouteStationInfos
 * stores a list.
 */
public class ApiModelRoute {

    private static ApiModelRoute BUS_API_MODEL = null;
    ArrayList<RouteStationInfo> routeStationInfos;

    public static synchronized ApiModelRoute getInstatnce() {
        if (BUS_API_MODEL == null) {
            BUS_API_MODEL = new ApiModelRoute();
        }
        return BUS_API_MODEL;
    }


    public ArrayList<RouteStationInfo> getRouteStationInfos() {
        return routeStationInfos;
    }

    public void setRouteStationInfos(ArrayList<RouteStationInfo> routeStationInfos) {
        this.routeStationInfos = routeStationInfos;
    }

}
