package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One route of the GetRoutes list: its id (handed to the route's trip list), its number and name,
 * its end stops and its service type, as the route row shows them.
 */
public class AllRouteData {

	@SerializedName("routeid")
	private int routeId;

	@SerializedName("routeno")
	private String routeNo;

	@SerializedName("routename")
	private String routeName;

	@SerializedName("fromstationname")
	private String fromStationName;

	@SerializedName("tostationname")
	private String toStationName;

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

	public String getFromStationName(){
		return fromStationName;
	}

	public String getToStationName(){
		return toStationName;
	}

	public String getServiceType(){
		return serviceType;
	}
}
