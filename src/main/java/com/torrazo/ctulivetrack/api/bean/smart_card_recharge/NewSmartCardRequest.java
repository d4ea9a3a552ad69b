/*
 * Request for issuing a new smart card. The fields are filled through setters and the object
 * travels between components as a Parcelable. Every field, including ids, amounts and the OTP
 * flag, is held as a String, so callers do the number formatting. writeToParcel and the Parcel
 * constructor move the fields in one fixed order and must stay aligned. getDteDOB does not return
 * the stored value directly: it passes it through DateTimeUtils.convertDateFormat with the slash
 * and dash date patterns. The parcel carries the raw stored string, so that conversion runs again
 * on each read.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrazo.ctulivetrack.utils.DateTimeUtils;

public class NewSmartCardRequest implements Parcelable {
    /**
     * The fields carry no Gson annotations, so any JSON built from this object uses these field
     * names as written.
     */
    private String intClientID;
    private String intRequestedByUserID;
    private String strFullName;
    private String strMobileNo;
    private String strEmail;
    private String dteDOB;
    private String strGender;
    private String intCountryID;
    private String intStateID;
    private String intCityID;
    private String strAddress;
    private String intPincode;
    private String intIDProofTypeID;
    private String intCardTypeID;
    private String intCardCategoryID;
    private String intCardIssuanceFee;
    private String intInitialTopUpAmount;
    private String intTotalAmountToBePaid;
    private String bOTPVerified;
    private String strIDProof;
    private String strIDProofBackSide;
    private String strPhotoProof;
    private String intCSPCenterID;
    private String strIdProofNo;

    /**
     * All fields start null; writeString accepts null and readString returns it, so unset fields
     * stay null after a parcel round trip.
     */
    public NewSmartCardRequest() {
    }

    public void setIntClientID(String intClientID) {
        this.intClientID = intClientID;
    }

    public void setIntRequestedByUserID(String intRequestedByUserID) {
        this.intRequestedByUserID = intRequestedByUserID;
    }

    public void setStrFullName(String strFullName) {
        this.strFullName = strFullName;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    public void setDteDOB(String dteDOB) {
        this.dteDOB = dteDOB;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
    }

    public void setIntCountryID(String intCountryID) {
        this.intCountryID = intCountryID;
    }

    public void setIntStateID(String intStateID) {
        this.intStateID = intStateID;
    }

    public void setIntCityID(String intCityID) {
        this.intCityID = intCityID;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public void setIntPincode(String intPincode) {
        this.intPincode = intPincode;
    }

    public void setStrEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public void setIntIDProofTypeID(String intIDProofTypeID) {
        this.intIDProofTypeID = intIDProofTypeID;
    }

    public void setIntCardTypeID(String intCardTypeID) {
        this.intCardTypeID = intCardTypeID;
    }

    public void setIntCardCategoryID(String intCardCategoryID) {
        this.intCardCategoryID = intCardCategoryID;
    }

    public void setIntCardIssuanceFee(String intCardIssuanceFee) {
        this.intCardIssuanceFee = intCardIssuanceFee;
    }

    public void setIntInitialTopUpAmount(String intInitialTopUpAmount) {
        this.intInitialTopUpAmount = intInitialTopUpAmount;
    }

    public void setIntTotalAmountToBePaid(String intTotalAmountToBePaid) {
        this.intTotalAmountToBePaid = intTotalAmountToBePaid;
    }

    public void setbOTPVerified(String bOTPVerified) {
        this.bOTPVerified = bOTPVerified;
    }

    public void setStrIDProof(String strIDProof) {
        this.strIDProof = strIDProof;
    }

    /**
     * The back-side proof accessors sit among the setters, but they behave like every other
     * accessor pair.
     */
    public String getStrIDProofBackSide() {
        return strIDProofBackSide;
    }

    public void setStrIDProofBackSide(String strIDProofBackSide) {
        this.strIDProofBackSide = strIDProofBackSide;
    }

    public void setStrPhotoProof(String strPhotoProof) {
        this.strPhotoProof = strPhotoProof;
    }

    public void setIntCSPCenterID(String intCSPCenterID) {
        this.intCSPCenterID = intCSPCenterID;
    }

    public String getIntClientID() {
        return intClientID;
    }

    public String getIntRequestedByUserID() {
        return intRequestedByUserID;
    }

    public String getStrFullName() {
        return strFullName;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public String getStrEmail() {
        return strEmail;
    }

    /**
     * The conversion happens on every call, and the field keeps exactly what setDteDOB was given.
     */
    public String getDteDOB() {
        return DateTimeUtils.convertDateFormat(dteDOB, "dd/MM/yyyy", "dd-MM-yyyy");
    }

    public String getStrGender() {
        return strGender;
    }

    public String getIntCountryID() {
        return intCountryID;
    }

    public String getIntStateID() {
        return intStateID;
    }

    public String getIntCityID() {
        return intCityID;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public String getIntPincode() {
        return intPincode;
    }

    public String getIntIDProofTypeID() {
        return intIDProofTypeID;
    }

    public String getIntCardTypeID() {
        return intCardTypeID;
    }

    public String getIntCardCategoryID() {
        return intCardCategoryID;
    }

    public String getIntCardIssuanceFee() {
        return intCardIssuanceFee;
    }

    public String getIntInitialTopUpAmount() {
        return intInitialTopUpAmount;
    }

    public String getIntTotalAmountToBePaid() {
        return intTotalAmountToBePaid;
    }

    public String getbOTPVerified() {
        return bOTPVerified;
    }

    public String getStrIDProof() {
        return strIDProof;
    }

    public String getStrPhotoProof() {
        return strPhotoProof;
    }

    public String getIntCSPCenterID() {
        return intCSPCenterID;
    }

    /**
     * The reads must follow writeToParcel exactly: 24 strings in the same order. Inserting a field
     * in only one of the two methods shifts every later value into the wrong field.
     */
    protected NewSmartCardRequest(Parcel in) {
        intClientID = in.readString();
        intRequestedByUserID = in.readString();
        strFullName = in.readString();
        strMobileNo = in.readString();
        strEmail = in.readString();
        dteDOB = in.readString();
        strGender = in.readString();
        intCountryID = in.readString();
        intStateID = in.readString();
        intCityID = in.readString();
        strAddress = in.readString();
        intPincode = in.readString();
        intIDProofTypeID = in.readString();
        intCardTypeID = in.readString();
        intCardCategoryID = in.readString();
        intCardIssuanceFee = in.readString();
        intInitialTopUpAmount = in.readString();
        intTotalAmountToBePaid = in.readString();
        bOTPVerified = in.readString();
        strIDProof = in.readString();
        strIDProofBackSide = in.readString();
        strPhotoProof = in.readString();
        intCSPCenterID = in.readString();
        strIdProofNo = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<NewSmartCardRequest> CREATOR = new Creator<NewSmartCardRequest>() {
        @Override
        public NewSmartCardRequest createFromParcel(Parcel in) {
            return new NewSmartCardRequest(in);
        }

        @Override
        public NewSmartCardRequest[] newArray(int size) {
            return new NewSmartCardRequest[size];
        }
    };

    /**
     * strIdProofNo is the last value written and read in the parcel order, so a new field appended
     * after it must also go last in both methods.
     */
    public String getStrIdProofNo() {
        return strIdProofNo;
    }

    public void setStrIdProofNo(String strIdProofNo) {
        this.strIdProofNo = strIdProofNo;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * dteDOB is written raw, not through getDteDOB, so the date format survives the parcel
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(intClientID);
        dest.writeString(intRequestedByUserID);
        dest.writeString(strFullName);
        dest.writeString(strMobileNo);
        dest.writeString(strEmail);
        dest.writeString(dteDOB);
        dest.writeString(strGender);
        dest.writeString(intCountryID);
        dest.writeString(intStateID);
        dest.writeString(intCityID);
        dest.writeString(strAddress);
        dest.writeString(intPincode);
        dest.writeString(intIDProofTypeID);
        dest.writeString(intCardTypeID);
        dest.writeString(intCardCategoryID);
        dest.writeString(intCardIssuanceFee);
        dest.writeString(intInitialTopUpAmount);
        dest.writeString(intTotalAmountToBePaid);
        dest.writeString(bOTPVerified);
        dest.writeString(strIDProof);
        dest.writeString(strIDProofBackSide);
        dest.writeString(strPhotoProof);
        dest.writeString(intCSPCenterID);
        dest.writeString(strIdProofNo);
    }
}
