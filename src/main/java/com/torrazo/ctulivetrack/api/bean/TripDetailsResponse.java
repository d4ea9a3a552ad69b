/*
 * Response wrapper that adds a list of TripInfo, read from the JSON key data, to BaseResponse.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripDetailsResponse extends BaseResponse {

    @SerializedName("data")
    private List<TripInfo> data;

    public void setData(List<TripInfo> data){
        this.data = data;
    }
    public List<TripInfo> getData(){
        return data;
    }

    /**
     * Prints the list through its own toString, so an empty list gives TripDetailsResponse{,data =
     * '[]'} and a missing list gives data = 'null'.
     */
    @Override 
    public String toString(){
        return 
            "TripDetailsResponse{" +
            "," +
            "data = '" + data + '\'' +
            "}";
        }
}
