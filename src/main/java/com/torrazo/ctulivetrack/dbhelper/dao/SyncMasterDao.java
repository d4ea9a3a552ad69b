/*
 * Declares reads and writes of the per-table modification date kept in SyncMaster, looked up by
 * table name.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface SyncMasterDao {

    @Query("UPDATE SyncMaster SET modifiedon = :currentDatetime WHERE tableName =:tableName")
    public void updateModifiedDate(String currentDatetime, String tableName);

    @Query("SELECT modifiedon from SyncMaster WHERE tableName = :tableName")
    long getModifiedDate(String tableName);
}
