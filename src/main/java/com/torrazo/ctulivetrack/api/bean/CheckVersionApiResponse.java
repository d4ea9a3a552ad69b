/*
 * Adds two update flags read from a version-check reply to the fields BaseResponse provides. Gson
 * fills each one from the exact key shown, and a missing key leaves it false.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class CheckVersionApiResponse extends BaseResponse {
    @SerializedName("isForceUpdate")
    private boolean isForceUpdate;

    @SerializedName("isUpdateAvailable")
    private boolean isUpdateAvailable;

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public boolean isUpdateAvailable() {
        return isUpdateAvailable;
    }
}
