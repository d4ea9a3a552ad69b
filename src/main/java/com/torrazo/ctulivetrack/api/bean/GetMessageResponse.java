/*
 * Gson target for a single-message response. Each field is bound to the JSON key named in its
 * SerializedName, and the getters and setters only read and write those fields, with no checks or
 * conversion.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMessageResponse extends BaseResponse {

    /**
     * The Expose marks only take effect when the Gson instance is built to exclude unannotated
     * fields; otherwise every field here is mapped regardless.
     */
    @SerializedName("intStatusID")
    @Expose
    private Integer intStatusID;
    @SerializedName("strStatus")
    @Expose
    private String strStatus;
    @SerializedName("strMsg")
    @Expose
    private String strMsg;
    /**
     * Both date fields keep the raw JSON strings; nothing here parses them, so their format is
     * whatever the server sends.
     */
    @SerializedName("dteModifiedOn")
    @Expose
    private String dteModifiedOn;
    @SerializedName("dteCreatedOn")
    @Expose
    private String dteCreatedOn;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("intCardType")
    @Expose
    private Integer intCardType;

    /**
     * Returns a boxed Integer that is null when the key is missing, so unboxing it into an int
     * would throw a NullPointerException.
     */
    public Integer getIntStatusID() {
        return intStatusID;
    }

    public void setIntStatusID(Integer intStatusID) {
        this.intStatusID = intStatusID;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    public String getStrMsg() {
        return strMsg;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    public String getDteModifiedOn() {
        return dteModifiedOn;
    }

    public void setDteModifiedOn(String dteModifiedOn) {
        this.dteModifiedOn = dteModifiedOn;
    }

    public String getDteCreatedOn() {
        return dteCreatedOn;
    }

    public void setDteCreatedOn(String dteCreatedOn) {
        this.dteCreatedOn = dteCreatedOn;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Integer getIntCardType() {
        return intCardType;
    }

    public void setIntCardType(Integer intCardType) {
        this.intCardType = intCardType;
    }
}
