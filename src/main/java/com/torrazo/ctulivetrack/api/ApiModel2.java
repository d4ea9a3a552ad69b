package com.torrazo.ctulivetrack.api;

import com.torrazo.ctulivetrack.api.bean.AllRoutesByTypeInfo;

import java.util.ArrayList;

/**
 * A lazily created singleton holding the routes-by-type list. The getter returns null until
 * setAllRoutesByTypeInfos is called.
 */
public class ApiModel2 {

    private static ApiModel2 BUS_API_MODEL = null;
    ArrayList<AllRoutesByTypeInfo> allRoutesByTypeInfos;

    public static synchronized ApiModel2 getInstatnce() {
        if (BUS_API_MODEL == null) {
            BUS_API_MODEL = new ApiModel2();
        }
        return BUS_API_MODEL;
    }


    public ArrayList<AllRoutesByTypeInfo> getAllRoutesByTypeInfos() {
        return allRoutesByTypeInfos;
    }

    public void setAllRoutesByTypeInfos(ArrayList<AllRoutesByTypeInfo> allRoutesByTypeInfos) {
        this.allRoutesByTypeInfos = allRoutesByTypeInfos;
    }

}
