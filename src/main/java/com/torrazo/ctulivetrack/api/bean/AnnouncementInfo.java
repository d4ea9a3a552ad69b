/*
 * One announcement whose fields Gson maps from capitalized JSON keys. The field names match the
 * keys exactly, so the setters assign them without this.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class AnnouncementInfo {
    @SerializedName("AnnouncementDetail")
    private String AnnouncementDetail;

    /**
     * Remains 0 when SrNo is missing from the JSON.
     */
    @SerializedName("SrNo")
    private int SrNo;

    @SerializedName("AnnounceReleaseDt")
    private String AnnounceReleaseDt;

    public String getAnnouncementDetail() {
        return AnnouncementDetail;
    }

    public void setAnnouncementDetail(String announcementDetail) {
        AnnouncementDetail = announcementDetail;
    }

    public int getSrNo() {
        return SrNo;
    }

    public void setSrNo(int srNo) {
        SrNo = srNo;
    }

    public String getAnnounceReleaseDt() {
        return AnnounceReleaseDt;
    }

    public void setAnnounceReleaseDt(String announceReleaseDt) {
        AnnounceReleaseDt = announceReleaseDt;
    }
}
