/*
 * Holds one row of the applied-card list as Gson reads it from the JSON keys named in each
 * @SerializedName. It is Serializable, so a row can be passed whole as Java-serialized data.
 * Besides plain accessors, it derives two display values. getApplyVisibility turns three numeric
 * text fields into an Android View visibility constant, and reAttempText builds a label only when
 * that result is VISIBLE, so both depend on those three fields being present and numeric.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppliedCardListResponse implements Serializable {
    public AppliedCardListResponse() {
    }

    public String getStrPaymentMode() {
        return strPaymentMode;
    }

    public void setStrPaymentMode(String strPaymentMode) {
        this.strPaymentMode = strPaymentMode;
    }

    @SerializedName("strPaymentMode")
    private String strPaymentMode;

    /**
     * Same rule as the detail response: a null or blank strCardNo gives "NA", and other values
     * come back untrimmed.
     */
    public String getCardno() {
        return strCardNo != null && strCardNo.trim().length() > 0 ? strCardNo : "NA";
    }

    /**
     * Stores the raw value; the blank-to-"NA" rule applies only when getCardno reads it.
     */
    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    @SerializedName("strCardNo")
    private String strCardNo;

    public String getStrPaymentRefNo() {
        return strPaymentRefNo;
    }

    public void setStrPaymentRefNo(String strPaymentRefNo) {
        this.strPaymentRefNo = strPaymentRefNo;
    }

    @SerializedName("strPaymentRefNo")
    private String strPaymentRefNo;
    /**
     * A primitive int, so a missing JSON key leaves it 0.
     */
    @SerializedName("intTransactionAmount")
    private int intTransactionAmount;

    public int getIntTransactionAmount() {
        return intTransactionAmount;
    }

    public void setIntTransactionAmount(int intTransactionAmount) {
        this.intTransactionAmount = intTransactionAmount;
    }

    @SerializedName("strStatusRemarks")
    private String strStatusRemarks;

    public String getStrStatusRemarks() {
        return strStatusRemarks;
    }

    public void setStrStatusRemarks(String strStatusRemarks) {
        this.strStatusRemarks = strStatusRemarks;
    }

    @SerializedName("strMsgEng")
    private String strMsgEng;

    public String getStrMsgEng() {
        return strMsgEng;
    }

    public void setStrMsgEng(String strMsgEng) {
        this.strMsgEng = strMsgEng;
    }

    @SerializedName("strMsgPun")
    private String strMsgPun;
    @SerializedName("strMsgHindi")
    private String strMsgHindi;

    public String getStrMsgPun() {
        return strMsgPun;
    }

    public void setStrMsgPun(String strMsgPun) {
        this.strMsgPun = strMsgPun;
    }

    public String getStrMsgHindi() {
        return strMsgHindi;
    }

    public void setStrMsgHindi(String strMsgHindi) {
        this.strMsgHindi = strMsgHindi;
    }

    @SerializedName("strCardIssuanceType")
    private String strCardIssuanceType;

    public String getStrCardIssuanceType() {
        return strCardIssuanceType;
    }

    public void setStrCardIssuanceType(String strCardIssuanceType) {
        this.strCardIssuanceType = strCardIssuanceType;
    }

    /**
     * Kept as text and parsed only inside getApplyVisibility. reAttempText shows the text itself,
     * so a stored "2.0" is displayed as "2.0".
     */
    @SerializedName("intReapplicationCount")

    private String intReapplicationCount;

    public String getIntReapplicationCount() {
        return intReapplicationCount;
    }

    public void setIntReapplicationCount(String intReapplicationCount) {
        this.intReapplicationCount = intReapplicationCount;
    }

    public String getIsEditLimitExpiry() {
        return isEditLimitExpiry;
    }

    public void setIsEditLimitExpiry(String isEditLimitExpiry) {
        this.isEditLimitExpiry = isEditLimitExpiry;
    }

    @SerializedName("isEditLimitExpiry")

    private String isEditLimitExpiry;

    public String getIntStatusID() {
        return intStatusID;
    }

    public void setIntStatusID(String intStatusID) {
        this.intStatusID = intStatusID;
    }

    @SerializedName("intStatusID")
    private String intStatusID;
    @SerializedName("strFullName")
    private String strFullName;
    @SerializedName("strRequestRefNo")
    private String strRequestRefNo;

    public String getStrFullName() {
        return strFullName;
    }

    public String getStrRequestRefNo() {
        return strRequestRefNo;
    }

    @SerializedName("strComplainStatus")
    private String strComplainStatus;

    /**
     * Each field is parsed with Double.parseDouble and cast to int, which truncates toward zero,
     * so "19", "19.0" and "19.7" all count as 19. The && chain short-circuits left to right: if
     * isEditLimitExpiry is not 0, the other two fields are never parsed. Example:
     * isEditLimitExpiry "0", intReapplicationCount "2" and intStatusID "19" give VISIBLE, while
     * intReapplicationCount "0" gives GONE. A null field that gets parsed throws
     * NullPointerException, and non-numeric text throws NumberFormatException, so the caller gets
     * an exception rather than GONE.
     */
    public int getApplyVisibility() {
        return (((int) Double.parseDouble(isEditLimitExpiry)) == 0) && (((int) Double.parseDouble(intReapplicationCount)) > 0) && (((int) Double.parseDouble(intStatusID)) == 19) ? View.VISIBLE : View.GONE;

    }

    /**
     * Calls getApplyVisibility, so it throws in the same cases. With the example above it returns
     * "Allowed Re-Application Limit(2)"; otherwise it returns the empty string.
     */
    public String reAttempText() {
        if (getApplyVisibility() == View.VISIBLE) {
            return "Allowed Re-Application Limit(" + intReapplicationCount + ")";
        } else {
            return "";
        }
    }

    public String getStrComplainStatus() {
        return strComplainStatus;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    @SerializedName("strMobileNo")
    private String strMobileNo;
    @SerializedName("dteRequestedOn")

    private String dteRequestedOn;

    public String getDteRequestedOn() {
        return dteRequestedOn;
    }
}
