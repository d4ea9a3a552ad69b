package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A time slot of the bus filter, for example ID 2 with Range "8 - 11" (hours); read from
 * GetScheduleTime_RangeMasterList_Pilot or, offline, from res/raw/ctu_time_slots.json.
 */
public class TimeRangeModel {

    @SerializedName("ID")
    private int ID;

    @SerializedName("Range")
    private String Range;

    public int getID() {
        return ID;
    }

    public String getRange() {
        return Range;
    }
}
