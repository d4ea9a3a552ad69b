package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One row of GetDeviceIdFromIMEI: the id the server keeps for this device.
 */
public class DeviceIdFromIMEIModel {

    @SerializedName("DeviceId")
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
