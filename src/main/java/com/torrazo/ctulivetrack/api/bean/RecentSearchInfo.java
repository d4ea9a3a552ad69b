/*
 * Holds a route's id, name, type id and type name as Strings read from JSON. The key "routename"
 * is reached through getRouteName and setRouteName even though the field is lower-case. copyObject
 * overwrites all four values from another instance.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class RecentSearchInfo {

	@SerializedName("routeId")
	private String routeId;

	@SerializedName("routename")
	private String routename;

	@SerializedName("routetypeID")
	private String routetypeID;

	@SerializedName("routetypeName")
	private String routetypeName;

	/**
	 * Copies field by field through getters and setters, so afterwards both objects share the same
	 * String references. A null argument throws NullPointerException.
	 */
	public void copyObject(RecentSearchInfo recentSearchInfo) {
		setRouteId(recentSearchInfo.getRouteId());
		setRouteName(recentSearchInfo.getRouteName());
		setRoutetypeID(recentSearchInfo.getRoutetypeID());
		setRoutetypeName(recentSearchInfo.getRoutetypeName());
	}

	public String getRouteId() {
		return routeId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	public String getRouteName() {
		return routename;
	}

	public void setRouteName(String routename) {
		this.routename = routename;
	}

	public String getRoutetypeID() {
		return routetypeID;
	}

	public void setRoutetypeID(String routetypeID) {
		this.routetypeID = routetypeID;
	}

	public String getRoutetypeName() {
		return routetypeName;
	}

	public void setRoutetypeName(String routetypeName) {
		this.routetypeName = routetypeName;
	}
}
