package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One route of the GetRoutes list: its id (handed to the route's trip list), its number and name,
 * its service type and the times of its first and last trip, as the route row shows them.
 */
public class AllRouteData {

	@SerializedName("routeid")
	private int routeId;

	@SerializedName("routeno")
	private String routeNo;

	@SerializedName("routename")
	private String routeName;

	@SerializedName("firsttrip")
	private String firstTrip;

	@SerializedName("lasttrip")
	private String lastTrip;

	@SerializedName("servicetype")
	private String serviceType;

	public int getRouteId(){
		return routeId;
	}

	public String getRouteNo(){
		return routeNo;
	}

	public String getRouteName(){
		return routeName;
	}

	public String getFirstTrip(){
		return firstTrip;
	}

	public String getLastTrip(){
		return lastTrip;
	}

	public String getServiceType(){
		return serviceType;
	}
}
