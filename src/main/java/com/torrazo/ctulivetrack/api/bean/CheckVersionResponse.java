/*
 * Carries a version-check result string and a force-update value stored as an int. An absent
 * "isforceupdate" key therefore reads as 0, and this key differs in case from the "isForceUpdate"
 * key used by CheckVersionApiResponse.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class CheckVersionResponse {
    @SerializedName("result")
    private String result;

    @SerializedName("isforceupdate")
    private int isforceupdate;

    public String getResult() {
        return result;
    }

    public int getIsforceupdate() {
        return isforceupdate;
    }
}
