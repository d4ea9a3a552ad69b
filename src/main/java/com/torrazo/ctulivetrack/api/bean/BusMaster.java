/*
 * Plain holder for one bus record: its id, registration number, service-type id and name, status,
 * and created and modified stamps, each behind a getter and setter with no checks or conversion.
 */
package com.torrazo.ctulivetrack.api.bean;

/**
 * One bus of the offline master data (table BusMaster). servicetypename is filled from
 * ServiceTypeMaster when the buses are read back.
 */
public class BusMaster {

    /**
     * A primitive int, so an unset id reads as 0, not null.
     */
    private int vehicleid;
    private String vehicleregno;
    /**
     * Kept as a String while vehicleid is an int, so comparisons with other ids must use the same
     * form.
     */
    private String servicetypeid;
    /**
     * Stays null until setServicetypename is called; the bean never derives it from servicetypeid.
     */
    private String servicetypename;
    private String status;
    /**
     * The created and modified stamps are raw strings, and nothing here parses them.
     */
    private String createdon;
    private String modifiedon;

    public int getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(int vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getVehicleregno() {
        return vehicleregno;
    }

    public void setVehicleregno(String vehicleregno) {
        this.vehicleregno = vehicleregno;
    }

    public String getServicetypeid() {
        return servicetypeid;
    }

    public void setServicetypeid(String servicetypeid) {
        this.servicetypeid = servicetypeid;
    }

    public String getServicetypename() {
        return servicetypename;
    }

    public void setServicetypename(String servicetypename) {
        this.servicetypename = servicetypename;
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
