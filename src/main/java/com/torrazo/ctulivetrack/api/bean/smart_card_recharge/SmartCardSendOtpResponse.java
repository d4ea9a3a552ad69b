package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the smart-card SendOTP, ResendOTP and VerifyOTP calls. result is VERIFIED when the
 * OTP was sent (SendOTP, ResendOTP) or the entered code matched (VerifyOTP); otpPrefix names the
 * OTP that VerifyOTP must be sent with.
 */
public class SmartCardSendOtpResponse {

    public enum OtpResult {
        VERIFIED, NOT_VERIFIED
    }

    @SerializedName("result")
    private OtpResult result;
    @SerializedName("otpPrefix")
    private String otpPrefix;
    @SerializedName("message")
    private String message;

    public OtpResult getResult() {
        return result;
    }

    public String getOtpPrefix() {
        return otpPrefix;
    }

    public String getMessage() {
        return message;
    }
}
