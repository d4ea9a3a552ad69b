/*
 * Carries one scrolling-message record parsed by Gson: a status, a display flag, English and
 * regional message texts and an alert pop-up value, all kept as raw strings.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class ScroolingMessageInfo {
    @SerializedName("status")
    String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsDisplay() {
        return IsDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        IsDisplay = isDisplay;
    }

    /**
     * Held as a String rather than a boolean, so callers compare its text. Gson matches the JSON
     * key IsDisplay with its capital letter, and placing the field after its accessors makes no
     * difference.
     */
    @SerializedName("IsDisplay")
    String IsDisplay;
    @SerializedName("MessageInEnglish")
    String MessageInEnglish;

    public String getMessageInEnglish() {
        return MessageInEnglish;
    }

    public void setMessageInEnglish(String messageInEnglish) {
        MessageInEnglish = messageInEnglish;
    }

    public String getMessageInRegional() {
        return MessageInRegional;
    }

    public void setMessageInRegional(String messageInRegional) {
        MessageInRegional = messageInRegional;
    }

    @SerializedName("MessageInRegional")
    String MessageInRegional;

    public String getAlertPopUp() {
        return AlertPopUp;
    }

    public void setAlertPopUp(String alertPopUp) {
        AlertPopUp = alertPopUp;
    }

    @SerializedName("AlertPopUp")
    String AlertPopUp;
}
