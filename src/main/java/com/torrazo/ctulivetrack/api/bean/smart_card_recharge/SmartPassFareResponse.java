/*
 * Models a pass fare quote for one route or city as Gson deserializes it, extending BaseResponse.
 * It carries the base pass fare, the discount inputs and result, tax, single-journey fare,
 * issuance and renewal charges, and travel limits, each with a plain getter and setter. All fields
 * are boxed, so any key absent from the JSON leaves its field null, and unboxing that getter's
 * result throws a NullPointerException. No value is computed here: totals and discounts are
 * exactly what the server sent or what a setter later stored.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class SmartPassFareResponse extends BaseResponse {
    /**
     * The underscore belongs to the JSON key and must stay as written in the annotation for Gson
     * to match it.
     */
    @SerializedName("intRoute_CityID")
    private Integer intRoute_CityID;
    @SerializedName("strRoute_CityName")
    private String strRoute_CityName;
    /**
     * Money is split between Double fields, such as this one and decPassDiscountedFare, and
     * Integer fields, such as intTotalTaxAmount and the charges below. Combining them needs
     * conversion to one type, and an int cast of a Double such as 12.5 gives 12.
     */
    @SerializedName("decPassFareAmount")
    private Double decPassFareAmount;
    @SerializedName("decTotalFrequencyFare")
    private Double decTotalFrequencyFare;
    /**
     * strDiscountUnit and intDiscountValue arrive as separate raw values. This class does not
     * apply the discount, so decPassDiscountedFare and intDiscountedAmount are never derived from
     * them here.
     */
    @SerializedName("strDiscountUnit")
    private String strDiscountUnit;
    @SerializedName("intDiscountValue")
    private Integer intDiscountValue;
    @SerializedName("decPassDiscountedFare")
    private Double decPassDiscountedFare;
    @SerializedName("intTotalTaxAmount")
    private Integer intTotalTaxAmount;
    @SerializedName("intSingleJourneyFare")
    private Integer intSingleJourneyFare;
    @SerializedName("intPassIssuanceCharges")
    private Integer intPassIssuanceCharges;
    @SerializedName("intPassRenewCharges")
    private Integer intPassRenewCharges;
    /**
     * The key is matched letter for letter against the JSON. The field may be renamed in Java, but
     * the SerializedName value must stay "intNonRefundbleAmount".
     */
    @SerializedName("intNonRefundbleAmount")
    private Integer intNonRefundbleAmount;
    @SerializedName("intPassConfigID")
    private Integer intPassConfigID;
    /**
     * The trip limits are stored as given. Nothing here ties them to bUnlimitedTravel or rejects
     * zero or negative values.
     */
    @SerializedName("intMaxCreditJourney")
    private Integer intMaxCreditJourney;
    @SerializedName("intMaxTripsPerDay")
    private Integer intMaxTripsPerDay;
    /**
     * This boxed flag has three states, and null means the key was absent. A caller writing if
     * (getbUnlimitedTravel()) throws a NullPointerException in that case.
     */
    @SerializedName("bUnlimitedTravel")
    private Boolean bUnlimitedTravel;
    @SerializedName("intPassFrequencyConfigurationID")
    private Integer intPassFrequencyConfigurationID;
    @SerializedName("intDiscountedAmount")
    private Integer intDiscountedAmount;
    /**
     * This is the same three-state Boolean as the travel flag, and setbUsed(null) is accepted and
     * stored.
     */
    @SerializedName("bUsed")
    private Boolean bUsed;

    public Integer getIntRoute_CityID() {
        return intRoute_CityID;
    }

    public void setIntRoute_CityID(Integer intRoute_CityID) {
        this.intRoute_CityID = intRoute_CityID;
    }

    public String getStrRoute_CityName() {
        return strRoute_CityName;
    }

    public void setStrRoute_CityName(String strRoute_CityName) {
        this.strRoute_CityName = strRoute_CityName;
    }

    public Double getDecPassFareAmount() {
        return decPassFareAmount;
    }

    public void setDecPassFareAmount(Double decPassFareAmount) {
        this.decPassFareAmount = decPassFareAmount;
    }

    public Double getDecTotalFrequencyFare() {
        return decTotalFrequencyFare;
    }

    public void setDecTotalFrequencyFare(Double decTotalFrequencyFare) {
        this.decTotalFrequencyFare = decTotalFrequencyFare;
    }

    public String getStrDiscountUnit() {
        return strDiscountUnit;
    }

    public void setStrDiscountUnit(String strDiscountUnit) {
        this.strDiscountUnit = strDiscountUnit;
    }

    public Integer getIntDiscountValue() {
        return intDiscountValue;
    }

    public void setIntDiscountValue(Integer intDiscountValue) {
        this.intDiscountValue = intDiscountValue;
    }

    public Double getDecPassDiscountedFare() {
        return decPassDiscountedFare;
    }

    public void setDecPassDiscountedFare(Double decPassDiscountedFare) {
        this.decPassDiscountedFare = decPassDiscountedFare;
    }

    public Integer getIntTotalTaxAmount() {
        return intTotalTaxAmount;
    }

    public void setIntTotalTaxAmount(Integer intTotalTaxAmount) {
        this.intTotalTaxAmount = intTotalTaxAmount;
    }

    public Integer getIntSingleJourneyFare() {
        return intSingleJourneyFare;
    }

    public void setIntSingleJourneyFare(Integer intSingleJourneyFare) {
        this.intSingleJourneyFare = intSingleJourneyFare;
    }

    public Integer getIntPassIssuanceCharges() {
        return intPassIssuanceCharges;
    }

    public void setIntPassIssuanceCharges(Integer intPassIssuanceCharges) {
        this.intPassIssuanceCharges = intPassIssuanceCharges;
    }

    public Integer getIntPassRenewCharges() {
        return intPassRenewCharges;
    }

    public void setIntPassRenewCharges(Integer intPassRenewCharges) {
        this.intPassRenewCharges = intPassRenewCharges;
    }

    public Integer getIntNonRefundbleAmount() {
        return intNonRefundbleAmount;
    }

    public void setIntNonRefundbleAmount(Integer intNonRefundbleAmount) {
        this.intNonRefundbleAmount = intNonRefundbleAmount;
    }

    public Integer getIntPassConfigID() {
        return intPassConfigID;
    }

    public void setIntPassConfigID(Integer intPassConfigID) {
        this.intPassConfigID = intPassConfigID;
    }

    public Integer getIntMaxCreditJourney() {
        return intMaxCreditJourney;
    }

    public void setIntMaxCreditJourney(Integer intMaxCreditJourney) {
        this.intMaxCreditJourney = intMaxCreditJourney;
    }

    public Integer getIntMaxTripsPerDay() {
        return intMaxTripsPerDay;
    }

    public void setIntMaxTripsPerDay(Integer intMaxTripsPerDay) {
        this.intMaxTripsPerDay = intMaxTripsPerDay;
    }

    public Boolean getbUnlimitedTravel() {
        return bUnlimitedTravel;
    }

    public void setbUnlimitedTravel(Boolean bUnlimitedTravel) {
        this.bUnlimitedTravel = bUnlimitedTravel;
    }

    public Integer getIntPassFrequencyConfigurationID() {
        return intPassFrequencyConfigurationID;
    }

    public void setIntPassFrequencyConfigurationID(Integer intPassFrequencyConfigurationID) {
        this.intPassFrequencyConfigurationID = intPassFrequencyConfigurationID;
    }

    public Integer getIntDiscountedAmount() {
        return intDiscountedAmount;
    }

    public void setIntDiscountedAmount(Integer intDiscountedAmount) {
        this.intDiscountedAmount = intDiscountedAmount;
    }

    public Boolean getbUsed() {
        return bUsed;
    }

    public void setbUsed(Boolean bUsed) {
        this.bUsed = bUsed;
    }
}
