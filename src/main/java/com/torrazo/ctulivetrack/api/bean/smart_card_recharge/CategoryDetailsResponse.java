/*
 * Describes one ticket category, with an ID, a name, a description and three boolean flags, as
 * Gson decodes them from JSON. It implements Serializable rather than Parcelable, so a whole
 * instance can be put into an Intent or a Bundle as a serializable extra.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryDetailsResponse implements Serializable {

	@SerializedName("intTicketCategoryID")
	private int intTicketCategoryID;

	@SerializedName("strTicketCategory")
	private String strTicketCategory;

	/**
	 * The annotation string must match the server's key exactly, character for character. Renaming
	 * the Java field alone does no harm, but editing this string stops the description from being
	 * read, and the field stays null.
	 */
	@SerializedName("strDesciption")
	private String strDesciption;

	@SerializedName("bExtra")
	private boolean bExtra;

	@SerializedName("bForHHT")
	private boolean bForHHT;

	@SerializedName("bForSmartCard")
	private boolean bForSmartCard;

	public int getIntTicketCategoryID() {
		return intTicketCategoryID;
	}

	public void setIntTicketCategoryID(int intTicketCategoryID) {
		this.intTicketCategoryID = intTicketCategoryID;
	}

	public String getStrTicketCategory() {
		return strTicketCategory;
	}

	public void setStrTicketCategory(String strTicketCategory) {
		this.strTicketCategory = strTicketCategory;
	}

	public String getStrDesciption() {
		return strDesciption;
	}

	public void setStrDesciption(String strDesciption) {
		this.strDesciption = strDesciption;
	}

	public boolean isbExtra() {
		return bExtra;
	}

	public void setbExtra(boolean bExtra) {
		this.bExtra = bExtra;
	}

	public boolean isbForHHT() {
		return bForHHT;
	}

	public void setbForHHT(boolean bForHHT) {
		this.bForHHT = bForHHT;
	}

	public boolean isbForSmartCard() {
		return bForSmartCard;
	}

	public void setbForSmartCard(boolean bForSmartCard) {
		this.bForSmartCard = bForSmartCard;
	}
}
