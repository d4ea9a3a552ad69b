/*
 * Holds the details of one pass issue or renewal as a subclass of ExpandableGroup. The only
 * constructor is protected and takes a Parcel, which it hands wholly to ExpandableGroup. This
 * class reads none of its seventeen detail fields from that Parcel and defines no code to write
 * them into one. The fields are filled afterwards through the setters or, since they have package
 * access, directly by classes in this package. Every accessor reads or writes a String unchanged.
 */
package com.torrazo.ctulivetrack.api.bean;

import android.os.Parcel;

import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;

public class PassIssueRenewDetails extends ExpandableGroup {

    /**
     * Being protected, this constructor is reachable only from subclasses and classes in this
     * package. The super(in) call has to stay the first statement, as Java requires, and it does
     * all the Parcel reading.
     */
    protected PassIssueRenewDetails(Parcel in) {
        super(in);
    }

    /**
     * The fields carry no SerializedName annotations and no initial values, so each is null until
     * something assigns it.
     */
    String strPassReferenceNo;
    String strPassType;
    String strFrequency;
    String strServiceType;
    String fromStation;
    String toStation;
    String strCardNo;
    /**
     * The dte fields are plain Strings too, so comparing dteValidityStart with dteValidityEnd
     * needs parsing outside this class.
     */
    String dteValidityStart;
    String dteValidityEnd;
    String strStatus;
    /**
     * The intTotalAmount, intDiscountInRs and decTotalGSTAmountTaken fields are declared String,
     * so any arithmetic on them needs parsing first, and no format or range is checked here.
     */
    String intTotalAmount;
    String intDiscountInRs;
    String decTotalGSTAmountTaken;
    String dteCreatedOn;
    String strCreatedBy;
    /**
     * The tmpdteCreatedOn field is independent of dteCreatedOn, so setting one never changes the
     * other.
     */
    String tmpdteCreatedOn;
    String strPassFlag;

    public String getStrCardNo() {
        return strCardNo;
    }

    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    public String getStrPassReferenceNo() {
        return strPassReferenceNo;
    }

    public void setStrPassReferenceNo(String strPassReferenceNo) {
        this.strPassReferenceNo = strPassReferenceNo;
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

    public String getStrServiceType() {
        return strServiceType;
    }

    public void setStrServiceType(String strServiceType) {
        this.strServiceType = strServiceType;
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

    public String getDteValidityStart() {
        return dteValidityStart;
    }

    public void setDteValidityStart(String dteValidityStart) {
        this.dteValidityStart = dteValidityStart;
    }

    public String getDteValidityEnd() {
        return dteValidityEnd;
    }

    public void setDteValidityEnd(String dteValidityEnd) {
        this.dteValidityEnd = dteValidityEnd;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    public String getIntTotalAmount() {
        return intTotalAmount;
    }

    public void setIntTotalAmount(String intTotalAmount) {
        this.intTotalAmount = intTotalAmount;
    }

    public String getIntDiscountInRs() {
        return intDiscountInRs;
    }

    public void setIntDiscountInRs(String intDiscountInRs) {
        this.intDiscountInRs = intDiscountInRs;
    }

    public String getDecTotalGSTAmountTaken() {
        return decTotalGSTAmountTaken;
    }

    public void setDecTotalGSTAmountTaken(String decTotalGSTAmountTaken) {
        this.decTotalGSTAmountTaken = decTotalGSTAmountTaken;
    }

    public String getDteCreatedOn() {
        return dteCreatedOn;
    }

    public void setDteCreatedOn(String dteCreatedOn) {
        this.dteCreatedOn = dteCreatedOn;
    }

    public String getStrCreatedBy() {
        return strCreatedBy;
    }

    public void setStrCreatedBy(String strCreatedBy) {
        this.strCreatedBy = strCreatedBy;
    }

    public String getTmpdteCreatedOn() {
        return tmpdteCreatedOn;
    }

    public void setTmpdteCreatedOn(String tmpdteCreatedOn) {
        this.tmpdteCreatedOn = tmpdteCreatedOn;
    }

    public String getStrPassFlag() {
        return strPassFlag;
    }

    public void setStrPassFlag(String strPassFlag) {
        this.strPassFlag = strPassFlag;
    }

}
