package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the smart-card Authenticate call: the envelope of BaseResponse plus the token that
 * every later smart-card request sends as its Authorization header.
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
