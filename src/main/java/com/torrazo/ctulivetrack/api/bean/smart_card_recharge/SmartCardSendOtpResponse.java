package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;
import com.torrazo.ctulivetrack.api.BaseResponse;

/**
 * The "data" of the smart-card SendOTP, ResendOTP and VerifyOTP replies: whether the step went
 * through, the prefix the server put before the OTP it sent, and its message.
 */
public class SmartCardSendOtpResponse extends BaseResponse {

    public enum OtpResult {
        VERIFIED,
        NOT_VERIFIED
    }

    @SerializedName("result")
    private OtpResult result;
    @SerializedName("otpPrefix")
    private String otpPrefix;

    public OtpResult getResult() {
        return result;
    }

    public String getOtpPrefix() {
        return otpPrefix;
    }
}
