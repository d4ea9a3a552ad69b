/*
 * Holds one alert recipient's contact details, the message for them, and a sent flag, mapped from
 * JSON by Gson through the SerializedName keys. It implements Serializable, so instances can be
 * put in a Bundle or an Intent extra as a whole.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlertContact implements Serializable {

    @SerializedName("contactNumber")
    String  contactNumber;

    @SerializedName("alertMsg")
    String  alertMsg;

    @SerializedName("contactName")
    String  contactName;

    /**
     * Stays false when the JSON key is absent, because Gson leaves the primitive at its default.
     */
    @SerializedName("sentTo")
    boolean sentTo;

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public boolean isSentTo() {
        return sentTo;
    }

    public void setSentTo(boolean sentTo) {
        this.sentTo = sentTo;
    }

    /**
     * Lists all four fields, with name first, for logging.
     */
    @Override
    public String toString() {
        return "AlertContact{" +
                "contactName='" + contactName + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", alertMsg='" + alertMsg + '\'' +
                ", sentTo=" + sentTo +
                '}';
    }
}
