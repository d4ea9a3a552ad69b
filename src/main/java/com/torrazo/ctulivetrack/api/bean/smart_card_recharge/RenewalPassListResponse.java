/*
 * Holds one pass record from a renewal list as Gson maps it from JSON, plus helpers that turn raw
 * values into display values. getCardno and getPassActivationDate replace a missing value with
 * "NA", and getApplyVisibility turns the renewal-button flag into an Android View visibility
 * constant. Fields are declared among the methods, but Gson matches them by their @SerializedName
 * keys, so their position in the file does not matter. The class is Serializable, and View is used
 * only for its constants.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RenewalPassListResponse implements Serializable {

    /**
     * Primitive int fields such as this stay 0 when the JSON omits their key, so a 0 cannot be
     * told apart from an absent value.
     */
    @SerializedName("intSingleJourneyFare")
    private int intSingleJourneyFare;


    /**
     * Returns strCardNo unless it is null or only whitespace, in which case it returns "NA". For
     * example, "  " gives "NA", while " 123 " is returned untrimmed as " 123 ".
     */
    public String getCardno() {
        return strCardNo != null && strCardNo.trim().length() > 0 ? strCardNo : "NA";
    }

    /**
     * This is a boxed Double, so it is null when the key is absent or null in the JSON; code that
     * unboxes it into a double would then throw NullPointerException.
     */
    @SerializedName("decPassFareAmount")
    private Double decPassFareAmount;

    @SerializedName("intPassAreaID")
    private int intPassAreaID;

    @SerializedName("strSelectedRouteID")
    private String strSelectedRouteID;

    @SerializedName("intFrequencyInDays")
    private int intFrequencyInDays;

    /**
     * Setting strCardNo here changes what both getStrCardNo and getCardno return.
     */
    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    @SerializedName("strFullName")
    private String strFullName;

    @SerializedName("strMobileNo")
    private String strMobileNo;

    @SerializedName("strCardNo")
    private String strCardNo;

    /**
     * dteCurrentActivationDate is a separate key from dtePassActivationDate and has no "NA"
     * fallback.
     */
    @SerializedName("dteCurrentActivationDate")
    private String dteCurrentActivationDate;

    public String getStrFullName() {
        return strFullName;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    /**
     * Returns the raw, possibly null value; getCardno is the accessor with the "NA" fallback.
     */
    public String getStrCardNo() {
        return strCardNo;
    }

    public String getDteCurrentActivationDate() {
        return dteCurrentActivationDate;
    }

    public void setStrFullName(String strFullName) {
        this.strFullName = strFullName;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    public void setDteCurrentActivationDate(String dteCurrentActivationDate) {
        this.dteCurrentActivationDate = dteCurrentActivationDate;
    }

    @SerializedName("strPassType")
    private String strPassType;

    @SerializedName("strCardStatus")
    private String strCardStatus;

    public String getStrPassType() {
        return strPassType;
    }

    public void setStrPassType(String strPassType) {
        this.strPassType = strPassType;
    }

    public String getStrCardStatus() {
        return strCardStatus;
    }

    public void setStrCardStatus(String strCardStatus) {
        this.strCardStatus = strCardStatus;
    }

    /**
     * Read by getApplyVisibility. It defaults to false when the key is missing, which maps to
     * View.GONE.
     */
    @SerializedName("bEnablePassRenewalBtn")
    private boolean bEnablePassRenewalBtn;

    public boolean isbEnablePassRenewalBtn() {
        return bEnablePassRenewalBtn;
    }

    public void setbEnablePassRenewalBtn(boolean bEnablePassRenewalBtn) {
        this.bEnablePassRenewalBtn = bEnablePassRenewalBtn;
    }

    /**
     * Returns View.VISIBLE when bEnablePassRenewalBtn is true and View.GONE otherwise. GONE,
     * unlike INVISIBLE, also frees the space the view would take in its layout.
     */
    public int getApplyVisibility() {
        if (bEnablePassRenewalBtn)
            return View.VISIBLE;
        else
            return View.GONE;

    }

    @SerializedName("dtePassActivationDate")
    private String dtePassActivationDate;

    @SerializedName("strTicketCategory")
    private String strTicketCategory;

    @SerializedName("strToStation")
    private String strToStation;


    @SerializedName("strFromStation")
    private String strFromStation;


    /**
     * Station IDs are ints while the station names come as strings under other keys; each value is
     * filled independently.
     */
    @SerializedName("intToStationID")
    private int intToStationID;

    @SerializedName("intFromStationID")
    private int intFromStationID;

    @SerializedName("intFrequencyID")
    private int intFrequencyID;

    @SerializedName("strFrequencyName")
    private String strFrequencyName;

    @SerializedName("intHHTicketCategoryID")
    private int intHHTicketCategoryID;

    @SerializedName("strServiceName")
    private String strServiceName;


    @SerializedName("intServiceTypeID")
    private int intServiceTypeID;

    @SerializedName("intPassTypeID")
    private int intPassTypeID;

    /**
     * A whole-number amount, unlike decPassFareAmount, which is a Double; nothing here relates the
     * two or derives one from the other.
     */
    @SerializedName("intTotalAmount")
    private int intTotalAmount;

    @SerializedName("strPassReferenceNo")
    private String strPassReferenceNo;

    /**
     * Returns dtePassActivationDate unless it is null or the text "null" in any letter case,
     * either of which becomes "NA". So "NULL" gives "NA", while an empty string is returned as the
     * empty string.
     */
    public String getPassActivationDate() {
        if (dtePassActivationDate != null && !dtePassActivationDate.equalsIgnoreCase("null"))
            return dtePassActivationDate;
        else
            return "NA";

    }

    /**
     * Returns the raw value with no "NA" fallback; getPassActivationDate is the accessor that
     * substitutes it.
     */
    public String getDtePassActivationDate() {
        return dtePassActivationDate;
    }

    public void setDtePassActivationDate(String dtePassActivationDate) {
        this.dtePassActivationDate = dtePassActivationDate;
    }

    public String getStrPassReferenceNo() {
        return strPassReferenceNo;
    }

    public void setStrPassReferenceNo(String strPassReferenceNo) {
        this.strPassReferenceNo = strPassReferenceNo;
    }

    public int getIntTotalAmount() {
        return intTotalAmount;
    }

    public void setIntTotalAmount(int intTotalAmount) {
        this.intTotalAmount = intTotalAmount;
    }

    public String getStrFrequencyName() {
        return strFrequencyName;
    }

    public void setStrFrequencyName(String strFrequencyName) {
        this.strFrequencyName = strFrequencyName;
    }

    public int getIntPassTypeID() {
        return intPassTypeID;
    }

    public void setIntPassTypeID(int intPassTypeID) {
        this.intPassTypeID = intPassTypeID;
    }

    public int getIntServiceTypeID() {
        return intServiceTypeID;
    }

    public void setIntServiceTypeID(int intServiceTypeID) {
        this.intServiceTypeID = intServiceTypeID;
    }

    public String getStrServiceName() {
        return strServiceName;
    }

    public void setStrServiceName(String strServiceName) {
        this.strServiceName = strServiceName;
    }

    public int getIntHHTicketCategoryID() {
        return intHHTicketCategoryID;
    }

    public void setIntHHTicketCategoryID(int intHHTicketCategoryID) {
        this.intHHTicketCategoryID = intHHTicketCategoryID;
    }

    public String getStrTicketCategory() {
        return strTicketCategory;
    }

    public void setStrTicketCategory(String strTicketCategory) {
        this.strTicketCategory = strTicketCategory;
    }

    public int getIntFrequencyID() {
        return intFrequencyID;
    }

    public void setIntFrequencyID(int intFrequencyID) {
        this.intFrequencyID = intFrequencyID;
    }

    public int getIntFromStationID() {
        return intFromStationID;
    }

    public void setIntFromStationID(int intFromStationID) {
        this.intFromStationID = intFromStationID;
    }

    public int getIntToStationID() {
        return intToStationID;
    }

    public void setIntToStationID(int intToStationID) {
        this.intToStationID = intToStationID;
    }

    public String getStrFromStation() {
        return strFromStation;
    }

    public void setStrFromStation(String strFromStation) {
        this.strFromStation = strFromStation;
    }

    public String getStrToStation() {
        return strToStation;
    }

    public void setStrToStation(String strToStation) {
        this.strToStation = strToStation;
    }

    public int getIntSingleJourneyFare() {
        return intSingleJourneyFare;
    }

    public void setIntSingleJourneyFare(int intSingleJourneyFare) {
        this.intSingleJourneyFare = intSingleJourneyFare;
    }

    public Double getDecPassFareAmount() {
        return decPassFareAmount;
    }

    public void setDecPassFareAmount(Double decPassFareAmount) {
        this.decPassFareAmount = decPassFareAmount;
    }

    public int getIntPassAreaID() {
        return intPassAreaID;
    }

    public void setIntPassAreaID(int intPassAreaID) {
        this.intPassAreaID = intPassAreaID;
    }

    public String getStrSelectedRouteID() {
        return strSelectedRouteID;
    }

    public void setStrSelectedRouteID(String strSelectedRouteID) {
        this.strSelectedRouteID = strSelectedRouteID;
    }

    /**
     * intFrequencyInDays is kept separately from intFrequencyID and strFrequencyName, and nothing
     * here checks that they agree.
     */
    public int getIntFrequencyInDays() {
        return intFrequencyInDays;
    }

    public void setIntFrequencyInDays(int intFrequencyInDays) {
        this.intFrequencyInDays = intFrequencyInDays;
    }
}
