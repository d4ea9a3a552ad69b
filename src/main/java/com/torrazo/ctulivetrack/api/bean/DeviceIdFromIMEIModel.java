package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the GetDeviceIdFromIMEI reply: the numeric id the server keeps for this device, which
 * the app stores as the DEVICE_ID preference.
 */
public class DeviceIdFromIMEIModel {

    @SerializedName("DeviceId")
    private int deviceId;

    public int getDeviceId() {
        return deviceId;
    }
}
