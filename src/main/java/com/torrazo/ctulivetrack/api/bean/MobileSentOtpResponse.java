package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;
import com.torrazo.ctulivetrack.api.BaseResponse;

import java.util.List;

/**
 * Reply of the OTP calls of sign-up and forgotten password (send, validate, update password):
 * one entry with the server's message and a status, 1 when the step succeeded.
 */
public class MobileSentOtpResponse extends BaseResponse {

    @SerializedName("data")
    private List<MobileSentOtpData> mobileSentOtpData;

    public List<MobileSentOtpData> getMobileSentOtpData() {
        return mobileSentOtpData;
    }

    public static class MobileSentOtpData {
        @SerializedName("message")
        private String message;
        @SerializedName("status")
        private int status;

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }
    }
}
