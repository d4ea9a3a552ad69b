package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;
import com.torrazo.ctulivetrack.api.BaseResponse;

/**
 * Reply of the smart-card Authenticate call: its data carries the token later requests send.
 */
public class GetAuthenticateResponse extends BaseResponse {

    @SerializedName("data")
    private AuthenticateData data;

    public AuthenticateData getData() {
        return data;
    }

    public static class AuthenticateData {
        @SerializedName("token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
