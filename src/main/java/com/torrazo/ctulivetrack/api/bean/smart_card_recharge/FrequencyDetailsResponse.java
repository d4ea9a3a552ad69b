/*
 * Gson model for one frequency option: its id, name, description and length in days. It is
 * Serializable, so it can be carried whole through Java serialization, such as an Intent extra.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or changing
 * fields makes earlier serialized instances fail to deserialize.
 */
public class FrequencyDetailsResponse implements Serializable {
    @SerializedName("intFrequencyID")
    private int intFrequencyID;

    public int getIntFrequencyID() {
        return intFrequencyID;
    }

    public void setIntFrequencyID(int intFrequencyID) {
        this.intFrequencyID = intFrequencyID;
    }

    public String getStrFrequencyName() {
        return strFrequencyName;
    }

    public void setStrFrequencyName(String strFrequencyName) {
        this.strFrequencyName = strFrequencyName;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public int getIntFrequencyInDays() {
        return intFrequencyInDays;
    }

    public void setIntFrequencyInDays(int intFrequencyInDays) {
        this.intFrequencyInDays = intFrequencyInDays;
    }

    /**
     * Fields declared after the accessors are bound by Gson all the same, because binding follows
     * the annotations and not the order in the source.
     */
    @SerializedName("strFrequencyName")
    private String strFrequencyName;

    @SerializedName("strDescription")
    private String strDescription;

    @SerializedName("intFrequencyInDays")
    private int intFrequencyInDays;
}
