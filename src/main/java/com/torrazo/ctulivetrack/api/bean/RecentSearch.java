/*
 * Holds a recent from-to station pair, each end with an id, name, latitude and longitude, all as
 * Strings that Gson maps from JSON keys of the same names. copyObject lets one instance take on
 * another's eight values without replacing the object reference.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class RecentSearch {

	@SerializedName("FromSId")
	private String FromSId;

	@SerializedName("FromSName")
	private String FromSName;

	/**
	 * Coordinates are text, so callers parse them; a null or non-numeric value fails where it is
	 * parsed, not here.
	 */
	@SerializedName("FromSLat")
	private String FromSLat;

	@SerializedName("FromSLongi")
	private String FromSLongi;

	@SerializedName("ToSId")
	private String ToSId;

	@SerializedName("ToSName")
	private String ToSName;

	@SerializedName("ToSLat")
	private String ToSLat;

	@SerializedName("ToSLongi")
	private String ToSLongi;

	/**
	 * Copies all eight values from the argument through its getters and this object's setters.
	 * Each setter touches one field, so the order of calls does not matter, and copying an
	 * instance onto itself leaves it unchanged. A null argument throws NullPointerException on the
	 * first getter call.
	 */
	public void copyObject(RecentSearch recentSearch) {
		setFromSId(recentSearch.getFromSId());
		setFromSName(recentSearch.getFromSName());
		setFromSLat(recentSearch.getFromSLat());
		setFromSLongi(recentSearch.getFromSLongi());
		setToSId(recentSearch.getToSId());
		setToSName(recentSearch.getToSName());
		setToSLat(recentSearch.getToSLat());
		setToSLongi(recentSearch.getToSLongi());
	}

	public String getFromSId() {
		return FromSId;
	}

	public void setFromSId(String FromSId) {
		this.FromSId = FromSId;
	}

	public String getFromSName() {
		return FromSName;
	}

	public void setFromSName(String FromSName) {
		this.FromSName = FromSName;
	}

	public String getFromSLat() {
		return FromSLat;
	}

	public void setFromSLat(String FromSLat) {
		this.FromSLat = FromSLat;
	}

	public String getFromSLongi() {
		return FromSLongi;
	}

	public void setFromSLongi(String FromSLongi) {
		this.FromSLongi = FromSLongi;
	}

	public String getToSId() {
		return ToSId;
	}

	public void setToSId(String ToSId) {
		this.ToSId = ToSId;
	}

	public String getToSName() {
		return ToSName;
	}

	public void setToSName(String ToSName) {
		this.ToSName = ToSName;
	}

	public String getToSLat() {
		return ToSLat;
	}

	public void setToSLat(String ToSLat) {
		this.ToSLat = ToSLat;
	}

	public String getToSLongi() {
		return ToSLongi;
	}

	public void setToSLongi(String ToSLongi) {
		this.ToSLongi = ToSLongi;
	}
}
