/*
 * Holds the details of one pass transaction as plain strings. By extending ExpandableGroup, each
 * record can act as a group entry in an expandable list. Every field is a String, including those
 * whose names begin with int or dte, so any caller that needs a number or a date parses the text
 * itself. The fields are package-private and carry no serialized-name annotations, so they are
 * filled through the setters or directly by code in the same package.
 */
package com.torrazo.ctulivetrack.api.bean;

import android.os.Parcel;

import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;

public class PassTransactionsDetails extends ExpandableGroup {
    /**
     * The nineteen fields below have no initializers, and the constructor here assigns none of
     * them, so each holds null until a setter or same-package code stores a value.
     */
    String strCardNo;
    String strPassRefNo;
    String strPassType;
    String strFrequency;
    String strWayBillNo;
    String strRouteName;
    String strVehicleNo;
    String strDeviceNo;
    /**
     * Kept as text despite the int prefix. Arithmetic needs Integer.parseInt first, which throws
     * NumberFormatException on text that is not a whole number.
     */
    String intTripNo;
    /**
     * Date values such as this one and dteTappedOn are stored exactly as given to their setters,
     * with no format check.
     */
    String dteServiceDate;
    String fromStation;
    String toStation;
    String strTicketReferenceNo;
    String strShortCode;
    String dteTappedOn;
    /**
     * A String like the rest; the class never links or compares it with strDeviceNo.
     */
    String intDeviceID;
    String strDescription;
    /**
     * Kept beside passScannedStation, and both are reached only through the plain accessors at the
     * end of the class.
     */
    String tmpdteScannedOn;
    String passScannedStation;


    /**
     * Only passes the Parcel to the ExpandableGroup constructor and reads none of this class's own
     * fields from it. Protected access limits direct calls to subclasses and the same package.
     */
    protected PassTransactionsDetails(Parcel in) {
        super(in);
    }

    public String getStrCardNo() {
        return strCardNo;
    }

    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    public String getStrPassRefNo() {
        return strPassRefNo;
    }

    public void setStrPassRefNo(String strPassRefNo) {
        this.strPassRefNo = strPassRefNo;
    }

    public String getStrPassType() {
        return strPassType;
    }

    public void setStrPassType(String strPassType) {
        this.strPassType = strPassType;
    }

    public String getStrFrequency() {
        return strFrequency;
    }

    public void setStrFrequency(String strFrequency) {
        this.strFrequency = strFrequency;
    }

    public String getStrWayBillNo() {
        return strWayBillNo;
    }

    public void setStrWayBillNo(String strWayBillNo) {
        this.strWayBillNo = strWayBillNo;
    }

    public String getStrRouteName() {
        return strRouteName;
    }

    public void setStrRouteName(String strRouteName) {
        this.strRouteName = strRouteName;
    }

    public String getStrVehicleNo() {
        return strVehicleNo;
    }

    public void setStrVehicleNo(String strVehicleNo) {
        this.strVehicleNo = strVehicleNo;
    }

    public String getStrDeviceNo() {
        return strDeviceNo;
    }

    public void setStrDeviceNo(String strDeviceNo) {
        this.strDeviceNo = strDeviceNo;
    }

    public String getIntTripNo() {
        return intTripNo;
    }

    public void setIntTripNo(String intTripNo) {
        this.intTripNo = intTripNo;
    }

    public String getDteServiceDate() {
        return dteServiceDate;
    }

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

    public String getStrTicketReferenceNo() {
        return strTicketReferenceNo;
    }

    public void setStrTicketReferenceNo(String strTicketReferenceNo) {
        this.strTicketReferenceNo = strTicketReferenceNo;
    }

    public String getStrShortCode() {
        return strShortCode;
    }

    public void setStrShortCode(String strShortCode) {
        this.strShortCode = strShortCode;
    }

    public String getDteTappedOn() {
        return dteTappedOn;
    }

    public void setDteTappedOn(String dteTappedOn) {
        this.dteTappedOn = dteTappedOn;
    }

    public String getIntDeviceID() {
        return intDeviceID;
    }

    public void setIntDeviceID(String intDeviceID) {
        this.intDeviceID = intDeviceID;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getPassScannedStation() {
        return passScannedStation;
    }

    public void setPassScannedStation(String passScannedStation) {
        this.passScannedStation = passScannedStation;
    }

    public String getTmpdteScannedOn() {
        return tmpdteScannedOn;
    }

    public void setTmpdteScannedOn(String tmpdteScannedOn) {
        this.tmpdteScannedOn = tmpdteScannedOn;
    }
}
