/*
 * Holds one route-search result parsed by Gson, with a single fare and with source and destination
 * names and times read from the keys sourcename, destinationname, sourcetime and destinationtime.
 * Each field has a plain getter and setter, and toString prints all ten fields for logging.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class SearchedRouteData{

	/**
	 * Because this is an int, an absent key reads back as 0, and a fractional JSON fare makes Gson
	 * fail the parse.
	 */
	@SerializedName("fare")
	private int fare;

	@SerializedName("vehicleno")
	private String vehicleno;

	@SerializedName("routeid")
	private int routeid;

	@SerializedName("destinationname")
	private String destinationname;

	@SerializedName("destinationtime")
	private String destinationtime;

	/**
	 * Times are kept as the reply's text, and this class does no parsing or time-zone handling.
	 */
	@SerializedName("sourcetime")
	private String sourcetime;

	/**
	 * tripid and routeid are ints here, while ServiceNumberInfo keeps its trip and route ids as
	 * Strings.
	 */
	@SerializedName("tripid")
	private int tripid;

	@SerializedName("sourcename")
	private String sourcename;

	@SerializedName("routeno")
	private String routeno;

	@SerializedName("routename")
	private String routename;

	public void setFare(int fare){
		this.fare = fare;
	}

	public int getFare(){
		return fare;
	}

	public void setVehicleno(String vehicleno){
		this.vehicleno = vehicleno;
	}

	public String getVehicleno(){
		return vehicleno;
	}

	public void setRouteid(int routeid){
		this.routeid = routeid;
	}

	public int getRouteid(){
		return routeid;
	}

	public void setDestinationname(String destinationname){
		this.destinationname = destinationname;
	}

	public String getDestinationname(){
		return destinationname;
	}

	public void setDestinationtime(String destinationtime){
		this.destinationtime = destinationtime;
	}

	public String getDestinationtime(){
		return destinationtime;
	}

	public void setSourcetime(String sourcetime){
		this.sourcetime = sourcetime;
	}

	public String getSourcetime(){
		return sourcetime;
	}

	public void setTripid(int tripid){
		this.tripid = tripid;
	}

	public int getTripid(){
		return tripid;
	}

	public void setSourcename(String sourcename){
		this.sourcename = sourcename;
	}

	public String getSourcename(){
		return sourcename;
	}

	public void setRouteno(String routeno){
		this.routeno = routeno;
	}

	public String getRouteno(){
		return routeno;
	}

	public void setRoutename(String routename){
		this.routename = routename;
	}

	public String getRoutename(){
		return routename;
	}

	@Override
 	public String toString(){
		// Every value, numbers too, is quoted, so fare 15 with no vehicle number prints fare =
		// '15',vehicleno = 'null'.
		return 
			"SearchedRouteData{" + 
			"fare = '" + fare + '\'' + 
			",vehicleno = '" + vehicleno + '\'' + 
			",routeid = '" + routeid + '\'' + 
			",destinationname = '" + destinationname + '\'' + 
			",destinationtime = '" + destinationtime + '\'' + 
			",sourcetime = '" + sourcetime + '\'' + 
			",tripid = '" + tripid + '\'' + 
			",sourcename = '" + sourcename + '\'' + 
			",routeno = '" + routeno + '\'' + 
			",routename = '" + routename + '\'' + 
			"}";
		}
}
