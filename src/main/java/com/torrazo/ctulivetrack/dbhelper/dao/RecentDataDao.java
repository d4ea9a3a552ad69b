/*
 * Declares the queries behind the recent-trips list: a bulk insert, an upsert that reuses the id
 * of a matching row, and two reads. The upsert and the top-five read work together, so that
 * repeating a trip refreshes its existing row instead of adding a copy.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RecentDataDao {
    /**
     * ABORT makes any row whose id already exists fail the insert.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAllRecentData(List<RecentDataMaster> recentDataMasters);

    /**
     * The subquery finds a row that matches all eight trip fields and yields its id, and INSERT OR
     * REPLACE then swaps that row for the new values. With no match, the id is NULL and SQLite
     * assigns a new one. Because = never matches NULL, any null field means no row is found.
     * Example: saving the same trip twice with a later createdon keeps its id, say 7, but updates
     * the timestamps.
     */
    @Query("INSERT OR REPLACE INTO RecentDataMaster "
            + "(id, recentType, deviceId, fromStationID, toStationID, fromStationName, serviceno, servicetypeId, toStationName,createdon, modifiedon)"
            + " VALUES ("
            + "(SELECT id from RecentDataMaster WHERE deviceId=:mDeviceId AND recentType=:mRecentType AND servicetypeId=:mServiceType AND serviceno=:mServiceNo AND fromStationName=:mFromLocationName AND "
            + "toStationName=:mToLocationName AND fromStationID=:mFromLocationId AND toStationID=:mToLocationId),"
            + ":mRecentType, :mDeviceId, :mFromLocationId, :mToLocationId, :mFromLocationName, :mServiceNo, :mServiceType, :mToLocationName, :mCreatedon, :mModifiedon)")
    long insertOrReplaceRecentData(int mDeviceId, int mRecentType, int mFromLocationId, int mToLocationId,
                                             String mServiceType, String mServiceNo, String mFromLocationName, String mToLocationName, String mCreatedon,
                                             String mModifiedon);

    /**
     * createdon is text, so DESC sorts by string comparison. At most five rows of the given type
     * come back.
     */
    @Query("SELECT * FROM RecentDataMaster WHERE recentType=:mRecentType ORDER BY createdon DESC LIMIT 5")
    List<RecentDataMaster> getRecentData(int mRecentType);

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM RecentDataMaster")
    List<RecentDataMaster> getAllRecentData();
}
