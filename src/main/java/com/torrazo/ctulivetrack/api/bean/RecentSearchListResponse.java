/*
 * Extends BaseResponse with the "data" array, read into a list of RecentSearchBetweenStations.
 * When the JSON has no "data" key the list stays null, so callers check it before iterating.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentSearchListResponse extends BaseResponse {

    @SerializedName("data")
    List<RecentSearchBetweenStations> RecentSearchBetweenStationsList;

    public List<RecentSearchBetweenStations> getRecentSearchBetweenStationsList() {
        return RecentSearchBetweenStationsList;
    }

    public void setRecentSearchBetweenStationsList(List<RecentSearchBetweenStations> recentSearchBetweenStationsList) {
        RecentSearchBetweenStationsList = recentSearchBetweenStationsList;
    }
}
