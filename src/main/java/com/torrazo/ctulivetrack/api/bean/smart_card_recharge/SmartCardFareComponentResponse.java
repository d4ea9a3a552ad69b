/*
 * Models one fare component of a smart card charge as Gson deserializes it, extending
 * BaseResponse. Every field is a boxed type, so a key absent from the JSON leaves its field null
 * rather than zero or false. A caller that unboxes a getter's result, such as int f =
 * getIntFinalFare(), then gets a NullPointerException. The class only stores values and does no
 * arithmetic between them.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class SmartCardFareComponentResponse extends BaseResponse {
    /**
     * Each SerializedName string must match the server's JSON key exactly. The Java field name can
     * change freely, but the annotation value cannot.
     */
    @SerializedName("intSmartCardFareComponentMasterID")
    private Integer intSmartCardFareComponentMasterID;
    @SerializedName("strFareComponent")
    private String strFareComponent;
    /**
     * The boxed Boolean has three states: true, false, and null when the key is missing.
     */
    @SerializedName("bFixedValue")
    private Boolean bFixedValue;
    @SerializedName("decTaxAmount")
    private Double decTaxAmount;
    /**
     * The final fare comes in two forms, an Integer here and a Double in decFinalFare. Nothing in
     * this class keeps the two consistent, so a caller gets whichever one the server filled.
     */
    @SerializedName("intFinalFare")
    private Integer intFinalFare;
    @SerializedName("decFinalFare")
    private Double decFinalFare;
    @SerializedName("intBaseFare")
    private Integer intBaseFare;
    @SerializedName("intFareComponentID")
    private Integer intFareComponentID;
    @SerializedName("intMathOperationID")
    private Integer intMathOperationID;
    @SerializedName("intApplicationsForCardID")
    private Integer intApplicationsForCardID;
    /**
     * decTaxAmount and decTaxValue come from separate keys into separate fields, and this class
     * never derives one from the other.
     */
    @SerializedName("decTaxValue")
    private Double decTaxValue;

    public Double getDecFinalFare() {
        return decFinalFare;
    }

    public void setDecFinalFare(Double decFinalFare) {
        this.decFinalFare = decFinalFare;
    }

    public Integer getIntSmartCardFareComponentMasterID() {
        return intSmartCardFareComponentMasterID;
    }

    public void setIntSmartCardFareComponentMasterID(Integer intSmartCardFareComponentMasterID) {
        this.intSmartCardFareComponentMasterID = intSmartCardFareComponentMasterID;
    }

    public String getStrFareComponent() {
        return strFareComponent;
    }

    public void setStrFareComponent(String strFareComponent) {
        this.strFareComponent = strFareComponent;
    }

    public Boolean getbFixedValue() {
        return bFixedValue;
    }

    public void setbFixedValue(Boolean bFixedValue) {
        this.bFixedValue = bFixedValue;
    }

    public Double getDecTaxAmount() {
        return decTaxAmount;
    }

    public void setDecTaxAmount(Double decTaxAmount) {
        this.decTaxAmount = decTaxAmount;
    }

    public Integer getIntFinalFare() {
        return intFinalFare;
    }

    public void setIntFinalFare(Integer intFinalFare) {
        this.intFinalFare = intFinalFare;
    }

    public Integer getIntBaseFare() {
        return intBaseFare;
    }

    public void setIntBaseFare(Integer intBaseFare) {
        this.intBaseFare = intBaseFare;
    }

    public Integer getIntFareComponentID() {
        return intFareComponentID;
    }

    public void setIntFareComponentID(Integer intFareComponentID) {
        this.intFareComponentID = intFareComponentID;
    }

    public Integer getIntMathOperationID() {
        return intMathOperationID;
    }

    public void setIntMathOperationID(Integer intMathOperationID) {
        this.intMathOperationID = intMathOperationID;
    }

    public Integer getIntApplicationsForCardID() {
        return intApplicationsForCardID;
    }

    public void setIntApplicationsForCardID(Integer intApplicationsForCardID) {
        this.intApplicationsForCardID = intApplicationsForCardID;
    }

    public Double getDecTaxValue() {
        return decTaxValue;
    }

    public void setDecTaxValue(Double decTaxValue) {
        this.decTaxValue = decTaxValue;
    }
}
