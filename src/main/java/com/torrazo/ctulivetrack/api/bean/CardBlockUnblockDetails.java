/*
 * Holds one card block or unblock record as a group that an expandable list can show, with every
 * value kept as text except the blocked flag. The only constructor takes a Parcel and passes it to
 * ExpandableGroup without reading any of these fields from it, so they start null. Values come in
 * through the setters, or through direct field access from this package. The getters return
 * whatever was last stored.
 */
package com.torrazo.ctulivetrack.api.bean;

import android.os.Parcel;

import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;

public class CardBlockUnblockDetails extends ExpandableGroup {
    /**
     * Fields have package access, so any class in com.torrazo.ctulivetrack.api.bean can read or
     * overwrite them without going through the setters. None has an initializer, so each stays
     * null until something assigns it.
     */
    String intBlackListedCardID;
    String intCardID;
    /**
     * intCardUID and strCardUID are separate fields with their own accessors. Setting one never
     * changes the other, so code that needs both must set both.
     */
    String intCardUID;
    String intcardStatus;
    String strCardNo;
    /**
     * dtebBlokcedOn and dteRequestedDate are plain strings. Nothing here parses them or checks
     * their format, so whatever text is supplied is stored and returned unchanged.
     */
    String dtebBlokcedOn;
    String intRequestedAtLocationID;
    String intRequestedAtLocationTypeID;
    String intRequestedByUserID;
    String intBlockedAtLocationID;
    String intBlockedAtLocationTypeID;
    String dteRequestedDate;
    String intBlockedByDeviceID;
    String intBlockedByUserID;
    String strReason;
    /**
     * bBlocked is a boxed Boolean, so it can hold null as well as true or false. Unboxing it to a
     * primitive boolean while it is null, for example in an if condition, throws
     * NullPointerException.
     */
    Boolean bBlocked;
    String intClientID;
    String intReasonID;
    String strRemarks;
    /**
     * bOTPVerified is a String, unlike bBlocked, so its value is text and has to be compared as
     * text, not tested as a boolean.
     */
    String bOTPVerified;
    String strRequestedByUser;
    String strCardHolderName;
    String strCardBlockedRefGuid;
    String intWayBillID;
    String strWayBillNo;
    String strCardUID;
    String lan;
    String intRequestPlatformID;
    String strSPICRequestRefNo;

    /**
     * Because this is the only declared constructor, Java gives the class no default constructor,
     * so every instance must be built from a Parcel. Being protected, it can be called only from
     * this package or from subclasses. It hands the Parcel to ExpandableGroup and reads nothing
     * for this class's own fields.
     */
    protected CardBlockUnblockDetails(Parcel in) {
        super(in);
    }

    /**
     * Each getter returns the stored reference directly, null included, with no copying or
     * defaulting.
     */
    public String getIntBlackListedCardID() {
        return intBlackListedCardID;
    }

    /**
     * Each setter stores its argument without trimming, parsing or validation. Because identifiers
     * are kept as strings, "12" and " 12" are stored as two different values.
     */
    public void setIntBlackListedCardID(String intBlackListedCardID) {
        this.intBlackListedCardID = intBlackListedCardID;
    }

    public String getIntCardID() {
        return intCardID;
    }

    public void setIntCardID(String intCardID) {
        this.intCardID = intCardID;
    }

    public String getIntCardUID() {
        return intCardUID;
    }

    public void setIntCardUID(String intCardUID) {
        this.intCardUID = intCardUID;
    }

    public String getIntcardStatus() {
        return intcardStatus;
    }

    public void setIntcardStatus(String intcardStatus) {
        this.intcardStatus = intcardStatus;
    }

    public String getStrCardNo() {
        return strCardNo;
    }

    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    public String getDtebBlokcedOn() {
        return dtebBlokcedOn;
    }

    public void setDtebBlokcedOn(String dtebBlokcedOn) {
        this.dtebBlokcedOn = dtebBlokcedOn;
    }

    public String getIntRequestedAtLocationID() {
        return intRequestedAtLocationID;
    }

    public void setIntRequestedAtLocationID(String intRequestedAtLocationID) {
        this.intRequestedAtLocationID = intRequestedAtLocationID;
    }

    public String getIntRequestedAtLocationTypeID() {
        return intRequestedAtLocationTypeID;
    }

    public void setIntRequestedAtLocationTypeID(String intRequestedAtLocationTypeID) {
        this.intRequestedAtLocationTypeID = intRequestedAtLocationTypeID;
    }

    public String getIntRequestedByUserID() {
        return intRequestedByUserID;
    }

    public void setIntRequestedByUserID(String intRequestedByUserID) {
        this.intRequestedByUserID = intRequestedByUserID;
    }

    public String getIntBlockedAtLocationID() {
        return intBlockedAtLocationID;
    }

    public void setIntBlockedAtLocationID(String intBlockedAtLocationID) {
        this.intBlockedAtLocationID = intBlockedAtLocationID;
    }

    public String getIntBlockedAtLocationTypeID() {
        return intBlockedAtLocationTypeID;
    }

    public void setIntBlockedAtLocationTypeID(String intBlockedAtLocationTypeID) {
        this.intBlockedAtLocationTypeID = intBlockedAtLocationTypeID;
    }

    public String getDteRequestedDate() {
        return dteRequestedDate;
    }

    public void setDteRequestedDate(String dteRequestedDate) {
        this.dteRequestedDate = dteRequestedDate;
    }

    public String getIntBlockedByDeviceID() {
        return intBlockedByDeviceID;
    }

    public void setIntBlockedByDeviceID(String intBlockedByDeviceID) {
        this.intBlockedByDeviceID = intBlockedByDeviceID;
    }

    public String getIntBlockedByUserID() {
        return intBlockedByUserID;
    }

    public void setIntBlockedByUserID(String intBlockedByUserID) {
        this.intBlockedByUserID = intBlockedByUserID;
    }

    public String getStrReason() {
        return strReason;
    }

    public void setStrReason(String strReason) {
        this.strReason = strReason;
    }

    /**
     * Returns null until setbBlocked has been called with a value, so callers should check for
     * null before unboxing.
     */
    public Boolean getbBlocked() {
        return bBlocked;
    }

    /**
     * Accepts null, which puts the flag back to the same null state a new instance starts with.
     */
    public void setbBlocked(Boolean bBlocked) {
        this.bBlocked = bBlocked;
    }

    public String getIntClientID() {
        return intClientID;
    }

    public void setIntClientID(String intClientID) {
        this.intClientID = intClientID;
    }

    public String getIntReasonID() {
        return intReasonID;
    }

    public void setIntReasonID(String intReasonID) {
        this.intReasonID = intReasonID;
    }

    public String getStrRemarks() {
        return strRemarks;
    }

    public void setStrRemarks(String strRemarks) {
        this.strRemarks = strRemarks;
    }

    public String getbOTPVerified() {
        return bOTPVerified;
    }

    public void setbOTPVerified(String bOTPVerified) {
        this.bOTPVerified = bOTPVerified;
    }

    public String getStrRequestedByUser() {
        return strRequestedByUser;
    }

    public void setStrRequestedByUser(String strRequestedByUser) {
        this.strRequestedByUser = strRequestedByUser;
    }

    public String getStrCardHolderName() {
        return strCardHolderName;
    }

    public void setStrCardHolderName(String strCardHolderName) {
        this.strCardHolderName = strCardHolderName;
    }

    public String getStrCardBlockedRefGuid() {
        return strCardBlockedRefGuid;
    }

    public void setStrCardBlockedRefGuid(String strCardBlockedRefGuid) {
        this.strCardBlockedRefGuid = strCardBlockedRefGuid;
    }

    public String getIntWayBillID() {
        return intWayBillID;
    }

    public void setIntWayBillID(String intWayBillID) {
        this.intWayBillID = intWayBillID;
    }

    public String getStrWayBillNo() {
        return strWayBillNo;
    }

    public void setStrWayBillNo(String strWayBillNo) {
        this.strWayBillNo = strWayBillNo;
    }

    public String getStrCardUID() {
        return strCardUID;
    }

    public void setStrCardUID(String strCardUID) {
        this.strCardUID = strCardUID;
    }

    public String getLan() {
        return lan;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public String getIntRequestPlatformID() {
        return intRequestPlatformID;
    }

    public void setIntRequestPlatformID(String intRequestPlatformID) {
        this.intRequestPlatformID = intRequestPlatformID;
    }

    public String getStrSPICRequestRefNo() {
        return strSPICRequestRefNo;
    }

    public void setStrSPICRequestRefNo(String strSPICRequestRefNo) {
        this.strSPICRequestRefNo = strSPICRequestRefNo;
    }
}
