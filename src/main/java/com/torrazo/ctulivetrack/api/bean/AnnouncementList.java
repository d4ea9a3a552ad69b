/*
 * Read-only announcement entry that Gson fills from the snake_case keys sr_no, announcement_detail
 * and announce_release_dt. It has no setters, and srNo stays 0 when its key is absent.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class AnnouncementList {

@SerializedName("sr_no")
private int srNo;

@SerializedName("announcement_detail")
private String announcementDetail;

@SerializedName("announce_release_dt")
private String announcementReleaseDate;

    public int getSrNo() {
        return srNo;
    }

    public String getAnnouncementDetail() {
        return announcementDetail;
    }

    public String getAnnouncementReleaseDate() {
        return announcementReleaseDate;
    }
}
