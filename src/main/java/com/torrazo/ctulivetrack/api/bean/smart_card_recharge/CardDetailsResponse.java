/*
 * Holds one smart card's details as Gson decodes them from JSON, with each field bound to its
 * server key through @SerializedName, and lets the object pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a parcel carries bare values with no names. Most fields have a getter and a
 * setter. currentServerDate and intCardMaxBalanceLimit have only getters, so they are filled only
 * by deserialization or unparcelling. getApplyVisibility turns the string flag bPass into a View
 * visibility constant.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.gson.annotations.SerializedName;

public class CardDetailsResponse implements Parcelable {

	/**
	 * Integer amounts and IDs keep Java's default of 0 when their key is absent from the JSON, so
	 * a real 0 cannot be told apart from a missing value.
	 */
	@SerializedName("intLastTopUpAmount")
	private int intLastTopUpAmount;

	@SerializedName("intCardCategoryID")
	private int intCardCategoryID;

	@SerializedName("intCardUserDetailID")
	private int intCardUserDetailID;

	@SerializedName("intCardIssueAmount")
	private int intCardIssueAmount;

	/**
	 * This and the other dte fields keep the server's date text exactly as received; nothing in
	 * this class parses or checks the format.
	 */
	@SerializedName("dteCardHardValidity")
	private String dteCardHardValidity;

	@SerializedName("strCardCategory")
	private String strCardCategory;

	@SerializedName("currentBalance")
	private int currentBalance;

	@SerializedName("strCardUID")
	private String strCardUID;

	/**
	 * bBlocked is the only true boolean among the flags; when parcelled it travels as one byte, 1
	 * for true and 0 for false.
	 */
	@SerializedName("bBlocked")
	private boolean bBlocked;

	@SerializedName("strCardNo")
	private String strCardNo;

	@SerializedName("strServiceName")
	private String strServiceName;

	@SerializedName("intServiceTypeID")
	private int intServiceTypeID;

	@SerializedName("strIDProofType")
	private String strIDProofType;

	@SerializedName("strCardStatus")
	private String strCardStatus;

	@SerializedName("dteDateOfBirth")
	private String dteDateOfBirth;

	@SerializedName("strIDProofNo")
	private String strIDProofNo;

	@SerializedName("strEmailID")
	private String strEmailID;

	@SerializedName("dteCardSoftValidity")
	private String dteCardSoftValidity;

	@SerializedName("intCardID")
	private int intCardID;

	@SerializedName("strCardHolderName")
	private String strCardHolderName;

	@SerializedName("strPhoneNo")
	private String strPhoneNo;

	@SerializedName("currentServerDate")
	private String currentServerDate;

	@SerializedName("intCardStatusID")
	private int intCardStatusID;

	/**
	 * bPass is a String, not a boolean, so callers test it as text; getApplyVisibility counts only
	 * the exact text "true" as set, and the value is null when the key was missing.
	 */
	@SerializedName("bPass")
	private String bPass;


	@SerializedName("dtePassValidFrom")
	private String dtePassValidFrom;

	@SerializedName("dtePassValidTill")
	private String dtePassValidTill;

	@SerializedName("intCardTypeID")
	private int intCardTypeID;

	@SerializedName("intCardMaxBalanceLimit")
	private int intCardMaxBalanceLimit;

	/**
	 * Like bPass, these three flags are stored as strings, and nothing in this class turns them
	 * into booleans.
	 */
	@SerializedName("bAlreadyRequestedForReplacement")
	private String bAlreadyRequestedForReplacement;

	@SerializedName("bCardRefunded")
	private String bCardRefunded;

	@SerializedName("bBlockDueToReplacement")
	private String bBlockDueToReplacement;

	/**
	 * Despite the is prefix, this returns the raw string, which may be null or any text the server
	 * sent, not a boolean.
	 */
	public String isbPass() {
		return bPass;
	}

	public void setbPass(String bPass) {
		this.bPass = bPass;
	}

	public String getDtePassValidTill() {
		return dtePassValidTill;
	}

	public void setDtePassValidTill(String dtePassValidTill) {
		this.dtePassValidTill = dtePassValidTill;
	}

	public int getIntCardTypeID() {
		return intCardTypeID;
	}

	public void setIntCardTypeID(int intCardTypeID) {
		this.intCardTypeID = intCardTypeID;
	}

	public int getIntCardStatusID() {
		return intCardStatusID;
	}

	public void setIntCardStatusID(int intCardStatusID) {
		this.intCardStatusID = intCardStatusID;
	}

	public String getDtePassValidFrom() {
		return dtePassValidFrom;
	}

	public void setDtePassValidFrom(String dtePassValidFrom) {
		this.dtePassValidFrom = dtePassValidFrom;
	}

	public String getbAlreadyRequestedForReplacement() {
		return bAlreadyRequestedForReplacement;
	}

	public void setbAlreadyRequestedForReplacement(String bAlreadyRequestedForReplacement) {
		this.bAlreadyRequestedForReplacement = bAlreadyRequestedForReplacement;
	}

	public String getbCardRefunded() {
		return bCardRefunded;
	}

	public void setbCardRefunded(String bCardRefunded) {
		this.bCardRefunded = bCardRefunded;
	}

	public String getbBlockDueToReplacement() {
		return bBlockDueToReplacement;
	}

	public void setbBlockDueToReplacement(String bBlockDueToReplacement) {
		this.bBlockDueToReplacement = bBlockDueToReplacement;
	}

	/**
	 * Maps the pass flag to a visibility constant. "true" gives View.VISIBLE, while null, "false"
	 * or another spelling such as "True" gives View.GONE, because equals is case-sensitive. It is
	 * called on the literal, so a null bPass returns GONE instead of throwing.
	 */
	public int getApplyVisibility() {
		if ("true".equals(isbPass())) {
			return View.VISIBLE;
		} else {
			return View.GONE;
		}
	}

	/**
	 * Rebuilds an instance from a parcel written by writeToParcel. Each read must match the type
	 * and position of its write. If a field is added in one method but not in the other, every
	 * later value shifts and is read wrongly, or the read fails.
	 */
	protected CardDetailsResponse(Parcel in) {
		intLastTopUpAmount = in.readInt();
		intCardCategoryID = in.readInt();
		intCardUserDetailID = in.readInt();
		intCardIssueAmount = in.readInt();
		dteCardHardValidity = in.readString();
		strCardCategory = in.readString();
		currentBalance = in.readInt();
		strCardUID = in.readString();
		// Undoes the 1/0 byte written for bBlocked; any nonzero byte reads as true.
		bBlocked = in.readByte() != 0;
		strCardNo = in.readString();
		strServiceName = in.readString();
		intServiceTypeID = in.readInt();
		strIDProofType = in.readString();
		strCardStatus = in.readString();
		dteDateOfBirth = in.readString();
		strIDProofNo = in.readString();
		strEmailID = in.readString();
		dteCardSoftValidity = in.readString();
		intCardID = in.readInt();
		strCardHolderName = in.readString();
		strPhoneNo = in.readString();
		currentServerDate = in.readString();
		intCardStatusID = in.readInt();
		bPass = in.readString();
		dtePassValidFrom = in.readString();
		dtePassValidTill = in.readString();
		intCardTypeID = in.readInt();
		intCardMaxBalanceLimit = in.readInt();
        // These last three string reads pair with the last three writes in writeToParcel, in the
        // same order.
        bAlreadyRequestedForReplacement = in.readString();
        bCardRefunded = in.readString();
        bBlockDueToReplacement = in.readString();
	}

	/**
	 * The Parcelable contract requires this static field; Android looks it up by the name CREATOR
	 * to rebuild single objects and arrays from parcels.
	 */
	public static final Creator<CardDetailsResponse> CREATOR = new Creator<CardDetailsResponse>() {
		@Override
		public CardDetailsResponse createFromParcel(Parcel in) {
			return new CardDetailsResponse(in);
		}

		@Override
		public CardDetailsResponse[] newArray(int size) {
			// Returns an array of nulls of the requested size; the framework fills the slots
			// afterwards.
			return new CardDetailsResponse[size];
		}
	};

	public int getIntCardCategoryID() {
		return intCardCategoryID;
	}

	public void setIntCardCategoryID(int intCardCategoryID) {
		this.intCardCategoryID = intCardCategoryID;
	}

	public void setIntLastTopUpAmount(int intLastTopUpAmount) {
		this.intLastTopUpAmount = intLastTopUpAmount;
	}

	public int getIntLastTopUpAmount() {
		return intLastTopUpAmount;
	}

	public void setIntCardUserDetailID(int intCardUserDetailID) {
		this.intCardUserDetailID = intCardUserDetailID;
	}

	public int getIntCardUserDetailID() {
		return intCardUserDetailID;
	}

	public void setIntCardIssueAmount(int intCardIssueAmount) {
		this.intCardIssueAmount = intCardIssueAmount;
	}

	public int getIntCardIssueAmount() {
		return intCardIssueAmount;
	}

	public void setDteCardHardValidity(String dteCardHardValidity) {
		this.dteCardHardValidity = dteCardHardValidity;
	}

	public String getDteCardHardValidity() {
		return dteCardHardValidity;
	}

	public void setStrCardCategory(String strCardCategory) {
		this.strCardCategory = strCardCategory;
	}

	public String getStrCardCategory() {
		return strCardCategory;
	}

	public void setCurrentBalance(int currentBalance) {
		this.currentBalance = currentBalance;
	}

	public int getCurrentBalance() {
		return currentBalance;
	}

	public void setStrCardUID(String strCardUID) {
		this.strCardUID = strCardUID;
	}

	public String getStrCardUID() {
		return strCardUID;
	}

	/**
	 * The accessors for bBlocked use a capital B (setBBlocked, isBBlocked), unlike setbPass and
	 * isbPass, so any caller bound to these names must use this exact casing.
	 */
	public void setBBlocked(boolean bBlocked) {
		this.bBlocked = bBlocked;
	}

	public boolean isBBlocked() {
		return bBlocked;
	}

	public void setStrCardNo(String strCardNo) {
		this.strCardNo = strCardNo;
	}

	public String getStrCardNo() {
		return strCardNo;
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

	public void setStrIDProofType(String strIDProofType) {
		this.strIDProofType = strIDProofType;
	}

	public String getStrIDProofType() {
		return strIDProofType;
	}

	public void setStrCardStatus(String strCardStatus) {
		this.strCardStatus = strCardStatus;
	}

	public String getStrCardStatus() {
		return strCardStatus;
	}

	public void setDteDateOfBirth(String dteDateOfBirth) {
		this.dteDateOfBirth = dteDateOfBirth;
	}

	public String getDteDateOfBirth() {
		return dteDateOfBirth;
	}

	public void setStrIDProofNo(String strIDProofNo) {
		this.strIDProofNo = strIDProofNo;
	}

	public String getStrIDProofNo() {
		return strIDProofNo;
	}

	public void setStrEmailID(String strEmailID) {
		this.strEmailID = strEmailID;
	}

	public String getStrEmailID() {
		return strEmailID;
	}

	public void setDteCardSoftValidity(String dteCardSoftValidity) {
		this.dteCardSoftValidity = dteCardSoftValidity;
	}

	public String getDteCardSoftValidity() {
		return dteCardSoftValidity;
	}

	public void setIntCardID(int intCardID) {
		this.intCardID = intCardID;
	}

	public int getIntCardID() {
		return intCardID;
	}

	public void setStrCardHolderName(String strCardHolderName) {
		this.strCardHolderName = strCardHolderName;
	}

	public String getStrCardHolderName() {
		return strCardHolderName;
	}

	public void setStrPhoneNo(String strPhoneNo) {
		this.strPhoneNo = strPhoneNo;
	}

	public String getStrPhoneNo() {
		return strPhoneNo;
	}

	public String getCurrentServerDate() {
		return currentServerDate;
	}

	public int getIntCardMaxBalanceLimit() {
		return intCardMaxBalanceLimit;
	}

	/**
	 * Builds a one-line text of the fields for logging or debugging. The output includes the phone
	 * number, email, ID proof number and date of birth, so anything that logs it writes those
	 * values too.
	 */
	@Override
	public String toString() {
		return "CardDetailsResponse{" +
				"intLastTopUpAmount=" + intLastTopUpAmount +
				", intCardCategoryID=" + intCardCategoryID +
				", intCardUserDetailID=" + intCardUserDetailID +
				", intCardIssueAmount=" + intCardIssueAmount +
				", dteCardHardValidity='" + dteCardHardValidity + '\'' +
				", strCardCategory='" + strCardCategory + '\'' +
				", currentBalance=" + currentBalance +
				", strCardUID='" + strCardUID + '\'' +
				", bBlocked=" + bBlocked +
				", strCardNo='" + strCardNo + '\'' +
				", dteCardIssuedDate='" + "dteCardIssuedDate" + '\'' +
				", strIDProofType='" + strIDProofType + '\'' +
				", strCardStatus='" + strCardStatus + '\'' +
				", dteDateOfBirth='" + dteDateOfBirth + '\'' +
				", strIDProofNo='" + strIDProofNo + '\'' +
				", strEmailID='" + strEmailID + '\'' +
				", dteCardSoftValidity='" + dteCardSoftValidity + '\'' +
				", intCardID=" + intCardID +
				", strCardHolderName='" + strCardHolderName + '\'' +
				", strPhoneNo='" + strPhoneNo + '\'' +
				", currentServerDate='" + currentServerDate + '\'' +
				", intCardStatusID=" + intCardStatusID +
				", bPass='" + bPass + '\'' +
				", intServiceTypeID=" + intServiceTypeID +
				", strServiceName='" + strServiceName + '\'' +
				", dtePassValidFrom='" + dtePassValidFrom + '\'' +
				", dtePassValidTill='" + dtePassValidTill + '\'' +
				", intCardTypeID=" + intCardTypeID +
				", intCardMaxBalanceLimit=" + intCardMaxBalanceLimit +
				", bAlreadyRequestedForReplacement='" + bAlreadyRequestedForReplacement + '\'' +
				", bCardRefunded='" + bCardRefunded + '\'' +
				", bBlockDueToReplacement='" + bBlockDueToReplacement + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor, which is the only content flag this
		// method reports.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(intLastTopUpAmount);
		dest.writeInt(intCardCategoryID);
		dest.writeInt(intCardUserDetailID);
		dest.writeInt(intCardIssueAmount);
		dest.writeString(dteCardHardValidity);
		dest.writeString(strCardCategory);
		dest.writeInt(currentBalance);
		dest.writeString(strCardUID);
		// The boolean is sent as a single byte: true becomes 1 and false becomes 0, which the
		// constructor reads back with a nonzero test.
		dest.writeByte((byte) (bBlocked ? 1 : 0));
		dest.writeString(strCardNo);
		dest.writeString(strServiceName);
		dest.writeInt(intServiceTypeID);
		dest.writeString(strIDProofType);
		dest.writeString(strCardStatus);
		dest.writeString(dteDateOfBirth);
		dest.writeString(strIDProofNo);
		dest.writeString(strEmailID);
		dest.writeString(dteCardSoftValidity);
		dest.writeInt(intCardID);
		dest.writeString(strCardHolderName);
		dest.writeString(strPhoneNo);
		dest.writeString(currentServerDate);
		dest.writeInt(intCardStatusID);
		dest.writeString(bPass);
		dest.writeString(dtePassValidFrom);
		dest.writeString(dtePassValidTill);
		dest.writeInt(intCardTypeID);
		dest.writeInt(intCardMaxBalanceLimit);
        dest.writeString(bAlreadyRequestedForReplacement);
        dest.writeString(bCardRefunded);
        dest.writeString(bBlockDueToReplacement);
	}
}
