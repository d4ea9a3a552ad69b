/*
 * Holds one history row as a plain mutable bean. Each field is written through its setter and read
 * back through the matching getter. Nothing is checked or converted, so values keep the form the
 * caller gives them, and a field never set reads null (userId reads 0).
 */
package com.torrazo.ctulivetrack.api.bean;

/**
 * One row of the user's feedback (GetUserFeedbackList) or complaint (GetComplaintsList) history,
 * filled field by field by MyFeedbackApi and MyComplaintApi.
 */
public class MyFeedbackInfo {

    private String srNo;
    /**
     * This is the only numeric field, and as an int it reads 0 on a row whose setter was never
     * called.
     */
    private int userId;
    private String feedbackDateTime;
    private String feedbackType;
    /**
     * Kept as text like the other values, so a service number keeps any leading zeros or letters
     * it arrives with.
     */
    private String serviceNo;
    private String mobileNo;
    private String feedbackDes;
    /**
     * Stays null until setImageUrl is called, so readers must allow for a row without an image.
     */
    private String imageUrl;
    private String status;

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getFeedbackDateTime() {
        return feedbackDateTime;
    }

    public void setFeedbackDateTime(String feedbackDateTime) {
        this.feedbackDateTime = feedbackDateTime;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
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

    public String getFeedbackDes() {
        return feedbackDes;
    }

    public void setFeedbackDes(String feedbackDes) {
        this.feedbackDes = feedbackDes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
