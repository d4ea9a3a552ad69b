/*
 * Holds one smart card application's full details as Gson reads them from JSON, with each field
 * bound to the key named in its @SerializedName. It also lets that record travel between Android
 * components as a Parcelable. The protected Parcel constructor and writeToParcel form a pair:
 * writeToParcel writes one int and then 29 strings, and the constructor reads them back in the
 * same order, so the two lists must be edited together. The three message texts, intStatusID and
 * strStatusRemarks are outside that pair, so a copy rebuilt from a parcel has them null. getCardno
 * is the only accessor that changes what it returns.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppliedCardDetailsResponse implements Parcelable {
    public String getCardno() {
        // A null, blank or whitespace-only value gives "NA". Anything else comes back untrimmed,
        // so " 1234 " keeps its spaces.
        return strCardNo != null && strCardNo.trim().length() > 0 ? strCardNo : "NA";
    }

    /**
     * Stores the value as given, even null or blank; the "NA" substitution happens only on read,
     * in getCardno, and never changes the stored field.
     */
    public void setCardno(String cardno) {
        this.strCardNo = cardno;
    }

    public String getStrMsgEng() {
        return strMsgEng;
    }

    public void setStrMsgEng(String strMsgEng) {
        this.strMsgEng = strMsgEng;
    }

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

    public String getIntStatusID() {
        return intStatusID;
    }

    public void setIntStatusID(String intStatusID) {
        this.intStatusID = intStatusID;
    }

    /**
     * Held as a String like the other ID and amount fields, so a numeric JSON value is kept as
     * Gson's text form of it and nothing in this class parses or checks it.
     */
    @SerializedName("intStatusID")
    private String intStatusID;
    @SerializedName("strMsgEng")
    private String strMsgEng;
    @SerializedName("strMsgHindi")
    private String strMsgHindi;
    @SerializedName("strMsgPun")
    private String strMsgPun;
    /**
     * The only primitive field in the class. If the key is missing from the JSON it stays 0, the
     * same as an explicit 0. In the parcel it is written and read with writeInt/readInt at the
     * head of the stream, ahead of every string.
     */
    @SerializedName("intTransactionAmount")

    private int intTransactionAmount;

    public void setIntTransactionAmount(int intTransactionAmount) {
        this.intTransactionAmount = intTransactionAmount;
    }

    @SerializedName("strFullName")

    private String strFullName;

    public void setStrFullName(String strFullName) {
        this.strFullName = strFullName;
    }

    @SerializedName("strRequestRefNo")
    private String strRequestRefNo;

    public void setStrRequestRefNo(String strRequestRefNo) {
        this.strRequestRefNo = strRequestRefNo;
    }

    public String getStrStatusRemarks() {
        return strStatusRemarks;
    }

    public void setStrStatusRemarks(String strStatusRemarks) {
        this.strStatusRemarks = strStatusRemarks;
    }

    @SerializedName("strStatusRemarks")
    private String strStatusRemarks;
    @SerializedName("strComplainStatus")

    private String strComplainStatus;

    public void setStrComplainStatus(String strComplainStatus) {
        this.strComplainStatus = strComplainStatus;
    }

    @SerializedName("strMobileNo")

    private String strMobileNo;

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    @SerializedName("strPaymentRefNo")
    private String strPaymentRefNo;

    public void setStrPaymentRefNo(String strPaymentRefNo) {
        this.strPaymentRefNo = strPaymentRefNo;
    }

    @SerializedName("strPaymentMode")
    private String strPaymentMode;

    public void setStrPaymentMode(String strPaymentMode) {
        this.strPaymentMode = strPaymentMode;
    }

    @SerializedName("strCardIssuanceType")
    private String strCardIssuanceType;

    public void setStrCardIssuanceType(String strCardIssuanceType) {
        this.strCardIssuanceType = strCardIssuanceType;
    }

    @SerializedName("dteRequestedOn")
    private String dteRequestedOn;

    public void setDteRequestedOn(String dteRequestedOn) {
        this.dteRequestedOn = dteRequestedOn;
    }

    @SerializedName("intClientID")
    private String intClientID;

    public String getIntClientID() {
        return intClientID;
    }

    public void setIntClientID(String intClientID) {
        this.intClientID = intClientID;
    }

    public String getStrGender() {
        return strGender;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
    }

    public String getIntCountryID() {
        return intCountryID;
    }

    public void setIntCountryID(String intCountryID) {
        this.intCountryID = intCountryID;
    }

    public String getIntStateID() {
        return intStateID;
    }

    public void setIntStateID(String intStateID) {
        this.intStateID = intStateID;
    }

    public String getIntCityID() {
        return intCityID;
    }

    public void setIntCityID(String intCityID) {
        this.intCityID = intCityID;
    }

    public String getIntPincode() {
        return intPincode;
    }

    public void setIntPincode(String intPincode) {
        this.intPincode = intPincode;
    }

    public String getIntIDProofTypeID() {
        return intIDProofTypeID;
    }

    public void setIntIDProofTypeID(String intIDProofTypeID) {
        this.intIDProofTypeID = intIDProofTypeID;
    }

    public String getStrIDProof() {
        return strIDProof;
    }

    public void setStrIDProof(String strIDProof) {
        this.strIDProof = strIDProof;
    }

    public String getStrPhotoProof() {
        return strPhotoProof;
    }

    public void setStrPhotoProof(String strPhotoProof) {
        this.strPhotoProof = strPhotoProof;
    }

    public String getIntCardTypeID() {
        return intCardTypeID;
    }

    public void setIntCardTypeID(String intCardTypeID) {
        this.intCardTypeID = intCardTypeID;
    }

    public String getIntCardCategoryID() {
        return intCardCategoryID;
    }

    public void setIntCardCategoryID(String intCardCategoryID) {
        this.intCardCategoryID = intCardCategoryID;
    }

    /**
     * Fee, top-up and total are three independent strings; nothing here checks that the total
     * equals the fee plus the top-up.
     */
    public String getIntCardIssuanceFee() {
        return intCardIssuanceFee;
    }

    public void setIntCardIssuanceFee(String intCardIssuanceFee) {
        this.intCardIssuanceFee = intCardIssuanceFee;
    }

    public String getIntInitialTopUpAmount() {
        return intInitialTopUpAmount;
    }

    public void setIntInitialTopUpAmount(String intInitialTopUpAmount) {
        this.intInitialTopUpAmount = intInitialTopUpAmount;
    }

    public String getIntTotalAmountToBePaid() {
        return intTotalAmountToBePaid;
    }

    public void setIntTotalAmountToBePaid(String intTotalAmountToBePaid) {
        this.intTotalAmountToBePaid = intTotalAmountToBePaid;
    }

    public String getStrEmailID() {
        return strEmailID;
    }

    public void setStrEmailID(String strEmailID) {
        this.strEmailID = strEmailID;
    }

    @SerializedName("dteDOB")
    private String dteDOB;
    @SerializedName("strGender")
    private String strGender;
    /**
     * Country, state, city and pincode are Strings, so whatever text the JSON holds is stored
     * unchanged.
     */
    @SerializedName("intCountryID")
    private String intCountryID;
    @SerializedName("intStateID")
    private String intStateID;
    @SerializedName("intCityID")
    private String intCityID;
    @SerializedName("strAddress")
    private String strAddress;
    public String getIntCSPCenterID() {
        return intCSPCenterID;
    }

    public void setIntCSPCenterID(String intCSPCenterID) {
        this.intCSPCenterID = intCSPCenterID;


    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    @SerializedName("intPincode")

    private String intPincode;
    @SerializedName("intIDProofTypeID")

    private String intIDProofTypeID;
    /**
     * The empty-string defaults do not survive the Parcel constructor. It assigns whatever
     * readString returns, so a null written on one side comes back as null here.
     */
    @SerializedName("strIDProof")

    private String strIDProof = "";
    @SerializedName("strIDProofBackSide")
    private String strIDProofBackSide = "";
    @SerializedName("strIDProofNo")

    private String strIDProofNo;

    @SerializedName("strPhotoProof")

    private String strPhotoProof;
    @SerializedName("intCardTypeID")

    private String intCardTypeID;
    @SerializedName("intCardCategoryID")

    private String intCardCategoryID;
    @SerializedName("intCardIssuanceFee")

    private String intCardIssuanceFee;
    @SerializedName("intInitialTopUpAmount")

    private String intInitialTopUpAmount;

    @SerializedName("intTotalAmountToBePaid")

    private String intTotalAmountToBePaid;
    @SerializedName("strEmailID")

    private String strEmailID;
    @SerializedName("strCardNo")
    private String strCardNo;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A parcel carries no field
     * names, so adding, removing or reordering a read without the matching write shifts every
     * later field into the wrong slot. For example, dropping the strGender read would put the
     * country value into strGender and move each field after it up by one.
     */
    protected AppliedCardDetailsResponse(Parcel in) {
        intTransactionAmount = in.readInt();
        strFullName = in.readString();
        strRequestRefNo = in.readString();
        strComplainStatus = in.readString();
        strMobileNo = in.readString();
        strPaymentRefNo = in.readString();
        strPaymentMode = in.readString();
        strCardIssuanceType = in.readString();
        dteRequestedOn = in.readString();
        intClientID = in.readString();
        dteDOB = in.readString();
        strGender = in.readString();
        intCountryID = in.readString();
        intStateID = in.readString();
        intCityID = in.readString();
        strAddress = in.readString();
        intPincode = in.readString();
        intIDProofTypeID = in.readString();
        strIDProof = in.readString();
        strIDProofBackSide = in.readString();
        strIDProofNo = in.readString();
        strPhotoProof = in.readString();
        intCardTypeID = in.readString();
        intCardCategoryID = in.readString();
        intCardIssuanceFee = in.readString();
        intInitialTopUpAmount = in.readString();
        intTotalAmountToBePaid = in.readString();
        strEmailID = in.readString();
        strCardNo = in.readString();
        // Last read, matching the final writeString in writeToParcel; a new parcelled field must
        // be added at the same position on both sides.
        intCSPCenterID=in.readString();
    }

    /**
     * Lets the Android framework rebuild instances from a parcel through the Parcel constructor;
     * newArray only allocates an array of the requested size with every slot null.
     */
    public static final Creator<AppliedCardDetailsResponse> CREATOR = new Creator<AppliedCardDetailsResponse>() {
        @Override
        public AppliedCardDetailsResponse createFromParcel(Parcel in) {
            return new AppliedCardDetailsResponse(in);
        }

        @Override
        public AppliedCardDetailsResponse[] newArray(int size) {
            return new AppliedCardDetailsResponse[size];
        }
    };


    public String getStrIDProofBackSide() {
        return strIDProofBackSide;
    }

    public void setStrIDProofBackSide(String strIDProofBackSide) {
        this.strIDProofBackSide = strIDProofBackSide;
    }

    public String getStrIDProofNo() {
        return strIDProofNo;
    }

    public void setStrIDProofNo(String strIDProofNo) {
        this.strIDProofNo = strIDProofNo;
    }


    public String getDteDOB() {
        return dteDOB;
    }

    public void setDteDOB(String dteDOB) {
        this.dteDOB = dteDOB;
    }

    /**
     * Returns 0 when the amount key was absent, since the field is a primitive int.
     */
    public int getIntTransactionAmount() {
        return intTransactionAmount;
    }

    public String getStrFullName() {
        return strFullName;
    }

    public String getStrRequestRefNo() {
        return strRequestRefNo;
    }

    public String getStrComplainStatus() {
        return strComplainStatus;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public String getStrPaymentRefNo() {
        return strPaymentRefNo;
    }

    public String getStrPaymentMode() {
        return strPaymentMode;
    }

    public String getStrCardIssuanceType() {
        return strCardIssuanceType;
    }

    public String getDteRequestedOn() {
        return dteRequestedOn;
    }

    /**
     * Declared after most accessors but still the last value in the parcel stream; only its
     * position in the read and write sequences matters, not its place in the source.
     */
    @SerializedName("intCSPCenterID")
    private String intCSPCenterID;
    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The order of writes here is the contract the Parcel constructor reads
     * against: one int first, then 29 strings ending with intCSPCenterID.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(intTransactionAmount);
        dest.writeString(strFullName);
        dest.writeString(strRequestRefNo);
        dest.writeString(strComplainStatus);
        dest.writeString(strMobileNo);
        dest.writeString(strPaymentRefNo);
        dest.writeString(strPaymentMode);
        dest.writeString(strCardIssuanceType);
        dest.writeString(dteRequestedOn);
        dest.writeString(intClientID);
        dest.writeString(dteDOB);
        dest.writeString(strGender);
        dest.writeString(intCountryID);
        dest.writeString(intStateID);
        dest.writeString(intCityID);
        dest.writeString(strAddress);
        dest.writeString(intPincode);
        dest.writeString(intIDProofTypeID);
        dest.writeString(strIDProof);
        dest.writeString(strIDProofBackSide);
        dest.writeString(strIDProofNo);
        dest.writeString(strPhotoProof);
        dest.writeString(intCardTypeID);
        dest.writeString(intCardCategoryID);
        dest.writeString(intCardIssuanceFee);
        dest.writeString(intInitialTopUpAmount);
        dest.writeString(intTotalAmountToBePaid);
        dest.writeString(strEmailID);
        dest.writeString(strCardNo);
        dest.writeString(intCSPCenterID);
    }
}
