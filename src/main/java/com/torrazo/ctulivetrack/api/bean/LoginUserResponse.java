/*
 * Gson fills this class from a sign-in reply using the @SerializedName keys: the outer data array
 * becomes a list of LoginUser, and each entry holds the session token and the user's id and
 * contact fields. All of these are read only through getters.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;
import com.torrazo.ctulivetrack.api.BaseResponse;

import java.util.List;

/**
 * Reply of UserLoginNew: one entry with the signed-in user's token, id and contact details.
 */
public class LoginUserResponse extends BaseResponse {

    /**
     * Stays null when the reply has no data key, because Gson never sets it in that case.
     */
    @SerializedName("data")
    private List<LoginUser> data;

    public List<LoginUser> getData() {
        return data;
    }

    public static class LoginUser {
        @SerializedName("token")
        private String token;
        /**
         * This is a primitive, so a missing or null userid in the JSON reads as 0 rather than
         * null.
         */
        @SerializedName("userid")
        private int userid;
        @SerializedName("username")
        private String username;
        @SerializedName("mobileno")
        private String mobileno;
        @SerializedName("emailid")
        private String emailid;
        @SerializedName("address")
        private String address;

        public String getToken() {
            return token;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getEmailid() {
            return emailid;
        }

        public String getAddress() {
            return address;
        }
    }
}
