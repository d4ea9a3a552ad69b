/*
 * Declares the StationMaster queries: an upsert that takes each column as a separate argument, and
 * a read of the rows whose status is 1, collapsed to one row per station name.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.torrazo.ctulivetrack.api.bean.StationMaster;

import java.util.List;

@Dao
public interface StationMasterDao {
    @Query("INSERT OR REPLACE INTO StationMaster (stationid, stationname, status, createdon, modifiedon) VALUES " +
            "(:stationId, :stationName, :status, :createdOn, :modifiedOn)")
    long insertOrReplaceStationData(String stationName, String createdOn, String modifiedOn, int stationId, String status);

    @Query("select * from StationMaster  WHERE StationMaster.status = 1 GROUP BY stationname")
    public List<StationMaster> getAllStationData();
}
