package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;
import com.torrazo.ctulivetrack.api.BaseResponse;

import java.util.List;

/**
 * Reply of the calls that add, delete or update a favourite or a grievance state: one entry whose
 * status tells the outcome (1 done; other codes such as 5 say why not).
 */
public class FavouriteItemResponse extends BaseResponse {

    @SerializedName("data")
    private List<StatusData> data;

    public List<StatusData> getData() {
        return data;
    }

    public static class StatusData {
        @SerializedName("status")
        private int status;
        @SerializedName("message")
        private String message;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
