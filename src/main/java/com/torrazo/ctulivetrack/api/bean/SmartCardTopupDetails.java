/*
 * Describes one smart-card top-up entry as thirty String fields, each with a plain getter and
 * setter. The fields cover way-bill, trip and device details, card balances and amounts, validity
 * values and status. It extends ExpandableGroup, so it can be used wherever an ExpandableGroup is
 * expected. Its only constructor hands a Parcel to that superclass. Unlike the other classes in
 * this package, none of its fields carries @SerializedName.
 */
package com.torrazo.ctulivetrack.api.bean;

import android.os.Parcel;

import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;

public class SmartCardTopupDetails extends ExpandableGroup {

	/**
	 * All thirty fields are package-private Strings, including those prefixed int and dte.
	 * Amounts, counts and ids are therefore stored as text, and nothing in this class parses or
	 * validates them.
	 */
	String strWayBillNo,srNo,processedTime,shiftName,locationType,txnType,dteServiceDate,strVehicleRegNo,intTripNo,strRouteName,strDeviceLocation,strDeviceNo,strTopupReferenceNo,strStationName,dteCardToppedUpDate,intCardID,
			intPrevCardBalance,intTopupAmount,intTxnAmount,intAmountToBeAdded,intAmountCollected,intNewCardBalance,intDeviceID,strCardNo,strCardUID,dteCardValidityOld,dteCardValidityNew,intTopupUserID,strTopupBy,strStatus;

	public String getStrWayBillNo() {
		return strWayBillNo;
	}

	public void setStrWayBillNo(String strWayBillNo) {
		this.strWayBillNo = strWayBillNo;
	}

	public String getDteServiceDate() {
		return dteServiceDate;
	}

	public void setDteServiceDate(String dteServiceDate) {
		this.dteServiceDate = dteServiceDate;
	}

	public String getStrRouteName() {
		return strRouteName;
	}

	public void setStrRouteName(String strRouteName) {
		this.strRouteName = strRouteName;
	}

	public String getStrVehicleRegNo() {
		return strVehicleRegNo;
	}

	public void setStrVehicleRegNo(String strVehicleRegNo) {
		this.strVehicleRegNo = strVehicleRegNo;
	}

	public String getIntTripNo() {
		return intTripNo;
	}

	/**
	 * intTripNo is a String, so "07" and "7" stay distinct and are not equal under String.equals.
	 */
	public void setIntTripNo(String intTripNo) {
		this.intTripNo = intTripNo;
	}

	public String getStrDeviceLocation() {
		return strDeviceLocation;
	}

	public void setStrDeviceLocation(String strDeviceLocation) {
		this.strDeviceLocation = strDeviceLocation;
	}

	public String getStrDeviceNo() {
		return strDeviceNo;
	}

	public void setStrDeviceNo(String strDeviceNo) {
		this.strDeviceNo = strDeviceNo;
	}

	public String getStrTopupReferenceNo() {
		return strTopupReferenceNo;
	}

	public void setStrTopupReferenceNo(String strTopupReferenceNo) {
		this.strTopupReferenceNo = strTopupReferenceNo;
	}

	public String getStrStationName() {
		return strStationName;
	}

	public void setStrStationName(String strStationName) {
		this.strStationName = strStationName;
	}

	public String getDteCardToppedUpDate() {
		return dteCardToppedUpDate;
	}

	public void setDteCardToppedUpDate(String dteCardToppedUpDate) {
		this.dteCardToppedUpDate = dteCardToppedUpDate;
	}

	/**
	 * Balances and amounts come back as the stored text. A caller doing arithmetic, such as new
	 * balance minus previous balance, must parse both values and handle null or non-numeric text
	 * itself.
	 */
	public String getIntPrevCardBalance() {
		return intPrevCardBalance;
	}

	public void setIntPrevCardBalance(String intPrevCardBalance) {
		this.intPrevCardBalance = intPrevCardBalance;
	}

	public String getIntTopupAmount() {
		return intTopupAmount;
	}

	public void setIntTopupAmount(String intTopupAmount) {
		this.intTopupAmount = intTopupAmount;
	}

	public String getIntTxnAmount() {
		return intTxnAmount;
	}

	public void setIntTxnAmount(String intTxnAmount) {
		this.intTxnAmount = intTxnAmount;
	}

	public String getIntAmountToBeAdded() {
		return intAmountToBeAdded;
	}

	public void setIntAmountToBeAdded(String intAmountToBeAdded) {
		this.intAmountToBeAdded = intAmountToBeAdded;
	}

	public String getIntAmountCollected() {
		return intAmountCollected;
	}

	public void setIntAmountCollected(String intAmountCollected) {
		this.intAmountCollected = intAmountCollected;
	}

	public String getIntNewCardBalance() {
		return intNewCardBalance;
	}

	public void setIntNewCardBalance(String intNewCardBalance) {
		this.intNewCardBalance = intNewCardBalance;
	}

	public String getIntDeviceID() {
		return intDeviceID;
	}

	public void setIntDeviceID(String intDeviceID) {
		this.intDeviceID = intDeviceID;
	}

	/**
	 * intCardID and intDeviceID, like strCardNo and strCardUID, are plain text with no check on
	 * uniqueness or format.
	 */
	public String getIntCardID() {
		return intCardID;
	}

	public void setIntCardID(String intCardID) {
		this.intCardID = intCardID;
	}

	public String getStrCardNo() {
		return strCardNo;
	}

	public void setStrCardNo(String strCardNo) {
		this.strCardNo = strCardNo;
	}

	public String getStrCardUID() {
		return strCardUID;
	}

	public void setStrCardUID(String strCardUID) {
		this.strCardUID = strCardUID;
	}

	/**
	 * The old and new validity values are stored as a pair, but this class neither compares them
	 * nor checks their format.
	 */
	public String getDteCardValidityOld() {
		return dteCardValidityOld;
	}

	public void setDteCardValidityOld(String dteCardValidityOld) {
		this.dteCardValidityOld = dteCardValidityOld;
	}

	public String getDteCardValidityNew() {
		return dteCardValidityNew;
	}

	public void setDteCardValidityNew(String dteCardValidityNew) {
		this.dteCardValidityNew = dteCardValidityNew;
	}

	public String getIntTopupUserID() {
		return intTopupUserID;
	}

	public void setIntTopupUserID(String intTopupUserID) {
		this.intTopupUserID = intTopupUserID;
	}

	public String getStrTopupBy() {
		return strTopupBy;
	}

	public void setStrTopupBy(String strTopupBy) {
		this.strTopupBy = strTopupBy;
	}

	/**
	 * strStatus is free-form text, and this class defines or enforces no status values.
	 */
	public String getStrStatus() {
		return strStatus;
	}

	public void setStrStatus(String strStatus) {
		this.strStatus = strStatus;
	}

	public String getTxnType() {
		return txnType;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	public String getShiftName() {
		return shiftName;
	}

	public void setShiftName(String shiftName) {
		this.shiftName = shiftName;
	}

	public String getSrNo() {
		return srNo;
	}

	public void setSrNo(String srNo) {
		this.srNo = srNo;
	}

	public String getProcessedTime() {
		return processedTime;
	}

	public void setProcessedTime(String processedTime) {
		this.processedTime = processedTime;
	}

	public String getLocationType() {
		return locationType;
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	/**
	 * This is the only constructor and it is protected, so instances come from subclasses or from
	 * this package. It only passes the parcel to ExpandableGroup and reads none of the thirty
	 * fields from it, so each field stays null until its setter runs.
	 */
	protected SmartCardTopupDetails(Parcel in) {
		super(in);
	}

}
