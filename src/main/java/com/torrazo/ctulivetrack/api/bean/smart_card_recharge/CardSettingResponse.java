/*
 * Carries one card setting as a key and value pair, along with its description, owning IDs, active
 * and deleted flags, and audit fields, all decoded by Gson from the JSON keys named in
 * @SerializedName. It adds these fields to what BaseResponse holds. It has only getters and no
 * setters, so the values come only from deserialization.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class CardSettingResponse extends BaseResponse {

    @SerializedName("bActive")
    private boolean bActive;

    @SerializedName("bDeleted")
    private boolean bDeleted;

    /**
     * Creation and modification times stay as the raw server strings, and the ID and user fields
     * below default to 0 when their key is missing.
     */
    @SerializedName("dteCreatedOn")
    private String dteCreatedOn;

    @SerializedName("dteModifiedOn")
    private String dteModifiedOn;

    @SerializedName("intCardSettingID")
    private int intCardSettingID;

    @SerializedName("intClientID")
    private int intClientID;

    @SerializedName("intCreatedBy")
    private int intCreatedBy;

    @SerializedName("intModifiedBy")
    private int intModifiedBy;

    @SerializedName("intSettingID")
    private int intSettingID;

    @SerializedName("strDescription")
    private String strDescription;

    @SerializedName("strSettingKey")
    private String strSettingKey;

    /**
     * The setting value is always kept as a string, whatever it stands for, so any caller needing
     * a number or a boolean must convert it and handle a null value when the key is absent.
     */
    @SerializedName("strSettingValue")
    private String strSettingValue;

    public String getStrDescription() {
        return strDescription;
    }

    public boolean isBDeleted() {
        return bDeleted;
    }

    public int getIntSettingID() {
        return intSettingID;
    }

    public int getIntCreatedBy() {
        return intCreatedBy;
    }

    public String getStrSettingKey() {
        return strSettingKey;
    }

    public int getIntClientID() {
        return intClientID;
    }

    public int getIntCardSettingID() {
        return intCardSettingID;
    }

    public String getStrSettingValue() {
        return strSettingValue;
    }

    public String getDteCreatedOn() {
        return dteCreatedOn;
    }

    public String getDteModifiedOn() {
        return dteModifiedOn;
    }

    public boolean isBActive() {
        return bActive;
    }

    public int getIntModifiedBy() {
        return intModifiedBy;
    }
}
