/*
 * Maps a notification's url, title and collection id from the exact Gson keys shown. collectionid
 * is an int, so a missing key reads as 0; the two strings stay null.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class FareCircularDataResponse {

    @SerializedName("notificationurl")
    private String notificationurl;

    @SerializedName("notificationtitle")
    private String notificationtitle;

    @SerializedName("collectionid")
    private int collectionid;

    public String getNotificationurl() {
        return notificationurl;
    }

    public String getNotificationtitle() {
        return notificationtitle;
    }

    public int getCollectionid() {
        return collectionid;
    }
}
