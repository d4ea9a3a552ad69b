/*
 * Reads a registration reply whose "data" array becomes a list of RegisterUser entries. Each entry
 * holds a user id taken from the key "result" and an otpcode value, both as Strings.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterUserResponse extends BaseResponse {

    @SerializedName("data")
    List<RegisterUser> registerUser;

    /**
     * Static, so Gson can create entries without an enclosing RegisterUserResponse instance.
     */
    public static class RegisterUser {

        /**
         * The JSON key is "result", but the value lands in registerUserId and is read through
         * getRegisterUserId.
         */
        @SerializedName("result")
        String registerUserId;

        @SerializedName("otpcode")
        String otpcode;

        public String getOtpcode() {
            return otpcode;
        }

        public void setOtpcode(String otpcode) {
            this.otpcode = otpcode;
        }

        public String getRegisterUserId() {
            return registerUserId;
        }

        public void setRegisterUserId(String registerUserId) {
            this.registerUserId = registerUserId;
        }

    }

    public List<RegisterUser> getRegisterUser() {
        return registerUser;
    }

    public void setRegisterUser(List<RegisterUser> registerUser) {
        this.registerUser = registerUser;
    }
}
