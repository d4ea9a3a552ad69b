/*
 * Lazily created singleton holding the nearby-stop list. getInfos returns the list reference that
 * setInfos last stored, or null before any call.
 */
package com.torrazo.ctulivetrack.api;

import com.torrazo.ctulivetrack.api.bean.NearByStopsResponse;

import java.util.ArrayList;

public class ApiModel3 {

    private static ApiModel3 BUS_API_MODEL = null;
    ArrayList<NearByStopsResponse.NearByStopData> allInfos;

    public static synchronized ApiModel3 getInstatnce() {
        if (BUS_API_MODEL == null) {
            BUS_API_MODEL = new ApiModel3();
        }
        return BUS_API_MODEL;
    }


    public ArrayList<NearByStopsResponse.NearByStopData> getInfos() {
        return allInfos;
    }

    public void setInfos(ArrayList<NearByStopsResponse.NearByStopData> allInfoss) {
        this.allInfos = allInfoss;
    }

}
