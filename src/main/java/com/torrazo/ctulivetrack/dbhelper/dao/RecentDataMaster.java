/*
 * Defines the stored shape of a recent trip: a device, a type, a station pair and a service, plus
 * two text timestamps. Column names live in constants so the annotations share one spelling.
 * Fields default to 0 or "0", so an object built in code holds no nulls until a setter puts one
 * there.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = RecentDataMaster.TBL_RECENT)
public class RecentDataMaster {

    public static  final  String TBL_RECENT = "RecentDataMaster";


    public static final String COL_ID = "id";
    public static final String COL_RECENT_TYPE = "recentType";
    public static final String COL_DEVICE_ID = "deviceId";
    public static final String COL_FROM_STATION_ID = "fromStationID";
    public static final String COL_TO_STATION_ID = "toStationID";
    public static final String COL_FROM_STATION_NAME = "fromStationName";
    public static final String COL_SERVICE_TYPE_ID = "servicetypeId";
    /**
     * The DAO read loops look this column up with exactly this spelling.
     */
    public static final String COL_SERVICE_NO = "serviceNo";
    public static final String COL_TO_STATION_NAME = "toStationName";
    public static final String COL_CREATED_ON = "createdon";
    public static final String COL_MODIFIED_ON = "modifiedon";



    /**
     * Stays null until the row is saved. The insert binds NULL, SQLite picks the next id, and the
     * read methods put it back through setId.
     */
    @PrimaryKey( autoGenerate = true)
    @ColumnInfo (name = COL_ID)
    private Integer id ;

    /**
     * Integer defaults of 0 matter because RecentDataService unboxes these getters to int, and a
     * field set to null would throw there.
     */
    @ColumnInfo(name = COL_RECENT_TYPE)
    private Integer recentType =0;

    @ColumnInfo(name = COL_DEVICE_ID)
    private Integer deviceId =0;

    @ColumnInfo(name = COL_FROM_STATION_ID)
    private Integer fromStationID = 0;

    @ColumnInfo(name = COL_TO_STATION_ID)
    private Integer toStationID = 0;

    /**
     * Text defaults of "0" keep the upsert's lookup usable. SQL = never matches NULL, so a trip
     * saved with an unset name could never be found again, while "0" matches "0".
     */
    @ColumnInfo(name = COL_FROM_STATION_NAME)
    private String fromStationName = "0";

    @ColumnInfo(name = COL_SERVICE_NO)
    private String serviceNo = "0";

    /**
     * Defaults to "0". The lookup subquery in RecentDataDao compares it with the stored rows'
     * servicetypeId.
     */
    @ColumnInfo(name = COL_SERVICE_TYPE_ID)
    private String servicetypeId = "0";

    @ColumnInfo(name = COL_TO_STATION_NAME)
    private String toStationName = "0";

    /**
     * Stored as text, so the newest-first order in getRecentData compares these strings character
     * by character.
     */
    @ColumnInfo(name = COL_CREATED_ON)
    private String createdon = "0";

    @ColumnInfo(name = COL_MODIFIED_ON)
    private String modifiedon = "0";

    /**
     * No-argument constructor that the DAO read loops use before filling every field through the
     * setters.
     */
    public RecentDataMaster() {
    }

    // getter and setter

    public Integer getId() {
        return id;
    }

    /**
     * The read loops call this with the stored id, or with null when the column is NULL.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRecentType() {
        return recentType;
    }

    public void setRecentType(Integer recentType) {
        this.recentType = recentType;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getFromStationID() {
        return fromStationID;
    }

    public void setFromStationID(Integer fromStationID) {
        this.fromStationID = fromStationID;
    }

    public Integer getToStationID() {
        return toStationID;
    }

    public void setToStationID(Integer toStationID) {
        this.toStationID = toStationID;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getServicetypeId() {
        return servicetypeId;
    }

    public void setServicetypeId(String servicetypeId) {
        this.servicetypeId = servicetypeId;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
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
