/*
 * Holds a response whose "data" JSON array Gson reads into a list of FavouriteRouteInfo; the list
 * stays null when the key is absent.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFavouriteDataResponse extends BaseResponse {

    @SerializedName("data")
    List<FavouriteRouteInfo> favouriteData;

    public List<FavouriteRouteInfo> getFavouriteData() {
        return favouriteData;
    }

    public void setFavouriteData(List<FavouriteRouteInfo> favouriteData) {
        this.favouriteData = favouriteData;
    }
}
