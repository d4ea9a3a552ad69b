/*
 * Pairs an int read from the key ID with a minutes value that Gson keeps as text, so both "5" and
 * 5 in JSON give the String "5".
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class ShowTimeList  {
    @SerializedName("ID")
    private int ID;
    @SerializedName("minutes")
    private String minutes;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }
}
