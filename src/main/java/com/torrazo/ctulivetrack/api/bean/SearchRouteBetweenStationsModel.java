/*
 * Describes one trip between a source and a destination stop, built by Gson from a route-search
 * reply: route, depot, vehicle and trip ids, times at both ends, a fare for each end and estimated
 * arrival times. Several Java names differ from their JSON keys, so a key must be traced through
 * the @SerializedName values and not the field names. Fields not present in a reply keep null or
 * 0. There is no toString, so logging an instance shows only the default Object form.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class SearchRouteBetweenStationsModel {
	/**
	 * destinationTime and sourceTime are protected, so subclasses and classes in this package can
	 * reach them directly as well as through the accessors.
	 */
	@SerializedName("destinationtime")
	protected String destinationTime;
	@SerializedName("sourcetime")
	protected String sourceTime;

	/**
	 * Two separate fares, one for each end, are stored as ints. A fractional JSON number such as
	 * 12.5 makes Gson fail the whole parse instead of rounding.
	 */
	@SerializedName("sourcefare")
	private int sourceFare;

	@SerializedName("destinationfare")
	private int destinationFare;

	/**
	 * This is filled from the JSON key source, not from a key that matches the field name.
	 */
	@SerializedName("source")
	private String fromstionName;


	@SerializedName("arrivalat")
	private String arrivalAt;


	@SerializedName("departureat")
	private String departureAt;

	public String getArrivalAt() {
		return arrivalAt;
	}

	public String getDepartureAt() {
		return departureAt;
	}

	/**
	 * Gson accepts either etadesti or destinationeta when reading, so both reply shapes fill this
	 * field; when writing, it uses etadesti.
	 */
	@SerializedName(value = "etadesti",alternate = "destinationeta")
	private String etaDestinationStation;

	/**
	 * The source end uses the same pairing: etasource or sourceeta on input, etasource on output.
	 */
	@SerializedName(value = "etasource",alternate = "sourceeta")
	private String etaSourceStation;

	@SerializedName("routeid")
	private int routeId;

	@SerializedName("sch_no")
	private String schNo;

	@SerializedName("vehicleno")
	private String vehicleNo;

	@SerializedName("routename")
	private String routeName;

	/**
	 * Kept as a String although it holds a total, so any arithmetic needs the caller to parse it
	 * first.
	 */
	@SerializedName("totaltrips")
	private String totalTrips;

	@SerializedName("destination")
	private String destination;


	@SerializedName("servicetype")
	private String busServiceType;

	@SerializedName("depotname")
	private String depotName;

	@SerializedName("routeno")
	private String routeNo;

	@SerializedName("depotid")
	private int depotId;

	@SerializedName("tripid")
	private int tripId;

	/**
	 * Typed String here, unlike the Object field for the same key in ScheduleArrivalList. Gson
	 * turns a JSON number into its text, so 2 arrives as "2", while a JSON object or array fails
	 * the parse.
	 */
	@SerializedName("trip_status")
	private String tripStatus;

	@SerializedName("servicetypeid")
	private int busServiceTypeId;

	public String getEtaSourceStation() {
		return etaSourceStation;
	}

	public String getEtaDestinationStation() {
		return etaDestinationStation;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public void setBusServiceTypeId(int busServiceTypeId) {
		this.busServiceTypeId = busServiceTypeId;
	}

	public void setBusServiceType(String busServiceType) {
		this.busServiceType = busServiceType;
	}

	public void setArrivalAt(String arrivalAt) {
		this.arrivalAt = arrivalAt;
	}

	public void setDepartureAt(String departureAt) {
		this.departureAt = departureAt;
	}

	public int getDepotId() {
		return depotId;
	}

	public void setDepotId(int depotId) {
		this.depotId = depotId;
	}

	public void setDepotName(String depotName) {
		this.depotName = depotName;
	}

	public String getRouteNo() {
		return routeNo;
	}

	public void setRouteNo(String routeNo) {
		this.routeNo = routeNo;
	}


	public int getTripId() {
		return tripId;
	}

	public void setTripId(int tripId) {
		this.tripId = tripId;
	}

	public String getTripStatus() {
		return tripStatus;
	}

	public void setTripStatus(String tripStatus) {
		this.tripStatus = tripStatus;
	}


	public String getFromstionName() {
		return fromstionName;
	}

	public void setFromstionName(String fromstionName) {
		this.fromstionName = fromstionName;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getBusServiceType() {
		return busServiceType;
	}

	public int getBusServiceTypeId() {
		return busServiceTypeId;
	}

	public String getRouteName() {
		return routeName;
	}

	public String getDepotName() {
		return depotName;
	}

	public void setEtaSourceStation(String etaSourceStation) {
		this.etaSourceStation = etaSourceStation;
	}

	public void setEtaDestinationStation(String etaDestinationStation) {
		this.etaDestinationStation = etaDestinationStation;
	}

	public String getSourceTime() {
		return sourceTime;
	}

	public void setSourceTime(String sourceTime) {
		this.sourceTime = sourceTime;
	}

	public String getDestinationTime() {
		return destinationTime;
	}

	public void setDestinationTime(String destinationTime) {
		this.destinationTime = destinationTime;
	}

	public int getSourceFare() {
		return sourceFare;
	}

	public void setSourceFare(int sourceFare) {
		this.sourceFare = sourceFare;
	}

	public int getDestinationFare() {
		return destinationFare;
	}

	public void setDestinationFare(int destinationFare) {
		this.destinationFare = destinationFare;
	}

	public int getRouteId() {
		return routeId;
	}

	public void setRouteId(int routeId) {
		this.routeId = routeId;
	}

	public String getSchNo() {
		return schNo;
	}

	public void setSchNo(String schNo) {
		this.schNo = schNo;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getTotalTrips() {
		return totalTrips;
	}

	public void setTotalTrips(String totalTrips) {
		this.totalTrips = totalTrips;
	}
}
