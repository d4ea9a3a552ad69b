/*
 * Describes one station on a route: route and station ids and names, coordinates, total distance
 * and time, stop count and route type name, all Strings from capitalised JSON keys. trakerType
 * adds an enum state that Gson can fill or code can set later. The setters assign to the
 * capitalised fields without this, which works because each parameter name differs in case.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class RouteStationInfo {

    @SerializedName("RouteId")
    private String RouteId;

    @SerializedName("RouteName")
    private String RouteName;

    @SerializedName("StationId")
    private String StationId;

    @SerializedName("StationName")
    private String StationName;

    /**
     * Coordinates, distance, time and stop count are text; callers convert them, and nothing here
     * checks that they hold numbers.
     */
    @SerializedName("Lattitude")
    private String Lattitude;

    @SerializedName("Longitude")
    private String Longitude;

    @SerializedName("TotalDistance")
    private String TotalDistance;

    @SerializedName("TotalTime")
    private String TotalTime;

    @SerializedName("StopCount")
    private String StopCount;

    @SerializedName("route_type_name")
    private String route_type_name;
    /**
     * Gson matches this enum by constant name, so "BYPASS", "CURRENT_PLACE" or "NOT_REACHED" map
     * to a value, while any other string yields null.
     */
    @SerializedName("trakerType")
    private RouteStation trakerType;

    public String getStopCount() {
        return StopCount;
    }

    public void setStopCount(String stopCount) {
        StopCount = stopCount;
    }

    public String getRouteId() {
        return RouteId;
    }

    public void setRouteId(String routeId) {
        RouteId = routeId;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getTotalDistance() {
        return TotalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        TotalDistance = totalDistance;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public RouteStation getTrakerType() {
        return trakerType;
    }

    public void setTrakerType(RouteStation trakerType) {
        this.trakerType = trakerType;
    }

    public String getRoute_type_name() {
        return route_type_name;
    }

    public void setRoute_type_name(String route_type_name) {
        this.route_type_name = route_type_name;
    }

    /**
     * The declared order gives ordinals 0, 1 and 2, and reordering the constants changes what
     * ordinal() returns for any code that relies on it.
     */
    public enum RouteStation {
        BYPASS,CURRENT_PLACE,NOT_REACHED;
    }
}
