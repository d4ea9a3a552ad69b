/*
 * Pairs a card issuance type ID with its display text, both read by Gson from JSON keys of the
 * same names; the setters and getters only store and return these two values.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class CardIssuanceType {
	@SerializedName("intCardIssuanceTypeID")
	private int intCardIssuanceTypeID;

	@SerializedName("strCardIssuanceType")
	private String strCardIssuanceType;

	public void setIntCardIssuanceTypeID(int intCardIssuanceTypeID){
		this.intCardIssuanceTypeID = intCardIssuanceTypeID;
	}

	public void setStrCardIssuanceType(String strCardIssuanceType){
		this.strCardIssuanceType = strCardIssuanceType;
	}

	public int getIntCardIssuanceTypeID(){
		return intCardIssuanceTypeID;
	}

	public String getStrCardIssuanceType(){
		return strCardIssuanceType;
	}
}
