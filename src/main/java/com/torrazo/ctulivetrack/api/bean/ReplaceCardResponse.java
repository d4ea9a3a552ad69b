/*
 * Holds the result of a replace-card call, filled only by Gson since there are no setters. It
 * carries an int result code, a reference number, a URL string and a return message; a missing
 * "intResult" key leaves the code at 0.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class ReplaceCardResponse {
	@SerializedName("intResult")
	private  int intResult;

	@SerializedName("strReferenceNo")
	private String strReferenceNo;

	@SerializedName("strRefferalURLPlain")
	private String strRefferalURLPlain;

	@SerializedName("strReturnMsg")
	private String strReturnMsg;


	public int getIntResult() {
		return intResult;
	}

	public String getStrReferenceNo() {
		return strReferenceNo;
	}

	public String getStrRefferalURLPlain() {
		return strRefferalURLPlain;
	}

	public String getStrReturnMsg() {
		return strReturnMsg;
	}
}
