package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One official's contact from ContactUs. The status of the first entry tells whether the category
 * has contacts ("1") or not ("0").
 */
public class RTCContactsList {

    @SerializedName("status")
    private String status;

    @SerializedName("Name")
    private String name;

    @SerializedName("MobileNo")
    private String mobileNo;

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
