package com.torrazo.ctulivetrack.api.bean;

/**
 * One favourite kept on the device (table FavouriteMaster of AppDatabase). The field serviceno is
 * stored in the column routeNo. favouritesTypeID 2 is a service number.
 */
public class FavouriteMaster {

    private int id;
    /**
     * Defaults as in RecentDataMaster: the DAO's duplicate match compares every column with "=",
     * which a null never satisfies, and the boxed ids are unboxed into int parameters.
     */
    private Integer deviceID = 0;
    private Integer favouritesTypeID = 0;
    private Integer fromLocationId = 0;
    private Integer toLocationId = 0;
    private String serviceType = "0";
    private String serviceno = "0";
    private String fromLocationName = "0";
    private String toLocationName = "0";
    private String createdon;
    private String modifiedon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(Integer deviceID) {
        this.deviceID = deviceID;
    }

    public Integer getFavouritesTypeID() {
        return favouritesTypeID;
    }

    public void setFavouritesTypeID(Integer favouritesTypeID) {
        this.favouritesTypeID = favouritesTypeID;
    }

    public Integer getFromLocationId() {
        return fromLocationId;
    }

    public void setFromLocationId(Integer fromLocationId) {
        this.fromLocationId = fromLocationId;
    }

    public Integer getToLocationId() {
        return toLocationId;
    }

    public void setToLocationId(Integer toLocationId) {
        this.toLocationId = toLocationId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceno() {
        return serviceno;
    }

    public void setServiceno(String serviceno) {
        this.serviceno = serviceno;
    }

    public String getFromLocationName() {
        return fromLocationName;
    }

    public void setFromLocationName(String fromLocationName) {
        this.fromLocationName = fromLocationName;
    }

    public String getToLocationName() {
        return toLocationName;
    }

    public void setToLocationName(String toLocationName) {
        this.toLocationName = toLocationName;
    }

    public String getCreatedon() {
        return createdon;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }
}
