/*
 * Plain mutable bean for one stop row. Each column has a field with a getter and setter, and
 * values are stored as given without checks, so stationid reads 0 and the strings read null until
 * set.
 */
package com.torrazo.ctulivetrack.api.bean;

/**
 * One bus stop of the offline master data (table StationMaster); status "1" marks a stop in use.
 */
public class StationMaster {

    private int stationid;
    private String stationname;
    /**
     * Stored as text, so a test for an in-use stop must compare with the string "1".
     */
    private String status;
    /**
     * Both timestamps are kept as the text passed in. Nothing here parses them.
     */
    private String createdon;
    private String modifiedon;

    public int getStationid() {
        return stationid;
    }

    public void setStationid(int stationid) {
        this.stationid = stationid;
    }

    public String getStationname() {
        return stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
