/*
 * Describes one route and its route type, mapped from JSON by Gson. copyObject lets one instance
 * take over another's values in place.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class AllRoutesByTypeInfo {

    @SerializedName("routeId")
    private String routeId;

    /**
     * The JSON key is routename in lower case, while the accessors are named getRouteName and
     * setRouteName.
     */
    @SerializedName("routename")
    private String routename;

    @SerializedName("routetypeID")
    private String routetypeID;

    @SerializedName("routetypeName")
    private String routetypeName;

    /**
     * Copies all four fields through the setters, overwriting this instance's values; the argument
     * must not be null.
     */
    public void copyObject(AllRoutesByTypeInfo routesByTypeInfo){
        setRouteId(routesByTypeInfo.getRouteId());
        setRouteName(routesByTypeInfo.getRouteName());
        setRoutetypeID(routesByTypeInfo.getRoutetypeID());
        setRoutetypeName(routesByTypeInfo.getRoutetypeName());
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

    public void setRouteName(String routeName) {
        this.routename = routeName;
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
