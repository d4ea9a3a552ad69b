/*
 * Process-wide holder, created on the first getInstatnce call, for the latest bus-track and
 * station lists and the two selected station names. Both lists are null until they are set. The
 * static station fields start as empty strings and are read and written directly, without the
 * instance.
 */
package com.torrazo.ctulivetrack.api;

import com.torrazo.ctulivetrack.api.bean.BusTrackInfo;
import com.torrazo.ctulivetrack.api.bean.StationsList;

import java.util.ArrayList;

public class ApiModel {

    private static ApiModel BUS_API_MODEL = null;
    ArrayList<BusTrackInfo> busTrackInfos;
    ArrayList<StationsList> stationsLists;
    public static String SelectedFromStation = "";
    public static String SelectedToStation = "";

    /**
     * Synchronized so that two threads making the first call cannot create two instances.
     */
    public static synchronized ApiModel getInstatnce() {
        if (BUS_API_MODEL == null) {
            BUS_API_MODEL = new ApiModel();
        }
        return BUS_API_MODEL;
    }


    public ArrayList<BusTrackInfo> getBusTrackInfos() {
        return busTrackInfos;
    }

    public void setBusTrackInfos(ArrayList<BusTrackInfo> busTrackInfos) {
        this.busTrackInfos = busTrackInfos;
    }

    public ArrayList<StationsList> getStationsLists() {
        return stationsLists;
    }

    public void setStationsLists(ArrayList<StationsList> stationsLists) {
        this.stationsLists = stationsLists;
    }
}
