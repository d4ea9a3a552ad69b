/*
 * Holds five text values (ComplainDate, GrievanceType, FeedDesc, serviceNo and mobileNo) that Gson
 * fills from JSON, with plain getters and setters. The class is Serializable, and every field is a
 * String, which is itself serializable.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the shape of the class. Adding,
 * removing or retyping a field changes that value, and data serialized before the change then
 * fails to read back.
 */
public class TripHistoryItemDetail implements Serializable {
    /**
     * Most keys here start with a capital letter while serviceNo and mobileNo do not, and Gson
     * matches each of them case-sensitively.
     */
    @SerializedName("ComplainDate")
    private String ComplainDate;
    @SerializedName("GrievanceType")
    private String GrievanceType;
    @SerializedName("FeedDesc")
    private String FeedDesc;
    @SerializedName("serviceNo")
    private String serviceNo;
    @SerializedName("mobileNo")
    private String mobileNo;

    public String getComplainDate() {
        return ComplainDate;
    }

    public void setComplainDate(String ComplainDate) {
        this.ComplainDate = ComplainDate;
    }

    public String getGrievanceType() {
        return GrievanceType;
    }

    public void setGrievanceType(String GrievanceType) {
        this.GrievanceType = GrievanceType;
    }

    public String getFeedDesc() {
        return FeedDesc;
    }

    public void setFeedDesc(String FeedDesc) {
        this.FeedDesc = FeedDesc;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
