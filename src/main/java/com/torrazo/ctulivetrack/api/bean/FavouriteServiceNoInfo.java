/*
 * Holds a favourite service record mapped by Gson from capitalised keys such as "DeviceID" and
 * "FromLocationId", all kept as strings. Every field has a getter and a setter, and the service
 * number is stored under a JSON key named for the route.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavouriteServiceNoInfo {

    /**
     * Key case matters: "FavouritesDataId" here does not match the lowercase key used by
     * FavouriteRouteInfo.
     */
    @SerializedName("FavouritesDataId")
    private String FavouritesDataId;

    @SerializedName("DeviceID")
    private String DeviceID;

    @SerializedName("status")
    private String status;

    /**
     * ServiceNo is filled from the "routeNo" key, so getServiceNo() returns the route number
     * value, and setServiceNo changes what is written back under "routeNo".
     */
    @SerializedName("routeNo")
    private String ServiceNo;

    @SerializedName("routeName")
    private String routeName;

    @SerializedName("FromLocationId")
    private String FromLocationId;

    @SerializedName("ToLocationId")
    private String ToLocationId;

    @SerializedName("ServiceType")
    private String ServiceType;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFavouritesDataId() {
        return FavouritesDataId;
    }

    public void setFavouritesDataId(String favouritesDataId) {
        FavouritesDataId = favouritesDataId;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getFromLocationId() {
        return FromLocationId;
    }

    public void setFromLocationId(String fromLocationId) {
        FromLocationId = fromLocationId;
    }

    public String getToLocationId() {
        return ToLocationId;
    }

    public void setToLocationId(String toLocationId) {
        ToLocationId = toLocationId;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getServiceNo() {
        return ServiceNo;
    }

    public void setServiceNo(String serviceNo) {
        ServiceNo = serviceNo;
    }
}
