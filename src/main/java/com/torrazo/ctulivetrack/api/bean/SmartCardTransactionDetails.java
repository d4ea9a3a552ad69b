/*
 * Holds a record of twenty-two text fields, each with a plain getter and setter, on top of the
 * ExpandableGroup base it extends. Instances come only from the protected Parcel constructor,
 * which hands the Parcel to the base class. The fields declared here are then filled through the
 * setters and read back through the getters, with no checks or conversions in between.
 */
package com.torrazo.ctulivetrack.api.bean;

import android.os.Parcel;

import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;

public class SmartCardTransactionDetails extends ExpandableGroup {

    /**
     * Every field is a String, including those whose names suggest IDs, amounts, balances and
     * dates, so nothing here parses or validates them. Code that adds up intTransactionAmount or
     * compares dteTappedOn must convert the text itself and handle null or non-numeric values. The
     * fields are package-private, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String intTripNo, intCardID, strDeviceNo, strDeviceLocation, intDeviceID, fromStation, toStation, strVehicleRegNo, strRouteNo, strRouteName,
            strShortCode, strTransactionReferenceNo, dteTappedOn, intTransactionAmount,
            intNewCardBalance, strDescription, dttemp, strCardNo,
            dteServiceDate, strCardUID, strStatus, strWayBillNo;

    /**
     * This is the only constructor. It forwards the Parcel to ExpandableGroup and assigns none of
     * the fields declared here, so each one is null until its setter is called. Being protected,
     * it can be called only from this package or from a subclass.
     */
    protected SmartCardTransactionDetails(Parcel in) {
        super(in);
    }

    /**
     * Like every getter here, this returns exactly what the setter stored, or null if the setter
     * was never called.
     */
    public String getStrWayBillNo() {
        return strWayBillNo;
    }

    public void setStrWayBillNo(String strWayBillNo) {
        this.strWayBillNo = strWayBillNo;
    }

    public String getStrDeviceNo() {
        return strDeviceNo;
    }

    public void setStrDeviceNo(String strDeviceNo) {
        this.strDeviceNo = strDeviceNo;
    }

    public String getStrVehicleRegNo() {
        return strVehicleRegNo;
    }

    public void setStrVehicleRegNo(String strVehicleRegNo) {
        this.strVehicleRegNo = strVehicleRegNo;
    }

    public String getStrRouteNo() {
        return strRouteNo;
    }

    public void setStrRouteNo(String strRouteNo) {
        this.strRouteNo = strRouteNo;
    }

    public String getStrRouteName() {
        return strRouteName;
    }

    public void setStrRouteName(String strRouteName) {
        this.strRouteName = strRouteName;
    }

    public String getIntTripNo() {
        return intTripNo;
    }//intTripNo

    public void setIntTripNo(String intTripNo) {
        this.intTripNo = intTripNo;
    }

    public String getStrDeviceLocation() {
        return strDeviceLocation;
    }//strDeviceLocation

    public void setStrDeviceLocation(String strDeviceLocation) {
        this.strDeviceLocation = strDeviceLocation;
    }

    public String getDteServiceDate() {
        return dteServiceDate;
    }//dteServiceDate

    public void setDteServiceDate(String dteServiceDate) {
        this.dteServiceDate = dteServiceDate;
    }

    public String getFromStation() {
        return fromStation;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public String getToStation() {
        return toStation;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public String getStrShortCode() {
        return strShortCode;
    }//strShortCode

    public void setStrShortCode(String strShortCode) {
        this.strShortCode = strShortCode;
    }

    public String getStrTransactionReferenceNo() {
        return strTransactionReferenceNo;
    }//strTransactionReferenceNo

    public void setStrTransactionReferenceNo(String strTransactionReferenceNo) {
        this.strTransactionReferenceNo = strTransactionReferenceNo;
    }

    public String getDteTappedOn() {
        return dteTappedOn;
    }//dteTappedOn

    public void setDteTappedOn(String dteTappedOn) {
        this.dteTappedOn = dteTappedOn;
    }

    /**
     * The amount comes back as the stored text. With a value of "25", a caller needs
     * Integer.parseInt or similar before doing arithmetic, and that call throws on null or on text
     * such as "25.50".
     */
    public String getIntTransactionAmount() {
        return intTransactionAmount;
    }//intTransactionAmount

    public void setIntTransactionAmount(String intTransactionAmount) {
        this.intTransactionAmount = intTransactionAmount;
    }

    public String getIntNewCardBalance() {
        return intNewCardBalance;
    }// intNewCardBalance

    public void setIntNewCardBalance(String intNewCardBalance) {
        this.intNewCardBalance = intNewCardBalance;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getDttemp() {
        return dttemp;
    }//dttemp

    public void setDttemp(String dttemp) {
        this.dttemp = dttemp;
    }

    public String getIntDeviceID() {
        return intDeviceID;
    }// intDeviceID

    public void setIntDeviceID(String intDeviceID) {
        this.intDeviceID = intDeviceID;
    }

    public String getIntCardID() {
        return intCardID;
    }//intCardID

    public void setIntCardID(String intCardID) {
        this.intCardID = intCardID;
    }

    public String getStrCardNo() {
        return strCardNo;
    }//strCardNo

    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    public String getStrCardUID() {
        return strCardUID;
    }// strCardUID

    public void setStrCardUID(String strCardUID) {
        this.strCardUID = strCardUID;
    }

    /**
     * Status is free text, and nothing here limits it to a fixed set of values, so comparisons
     * depend on the exact string the setter received.
     */
    public String getStrStatus() {
        return strStatus;
    }//strStatus

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }


}
