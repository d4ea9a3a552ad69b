/*
 * Declares the batch writes for DepotMaster rows: an insert that replaces rows with a matching
 * key, and a delete by key.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.torrazo.ctulivetrack.api.bean.DepotMaster;

import java.util.List;

@Dao
public interface DepotMasterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceDepot(List<DepotMaster> list);

    @Delete
    void deleteDepot(List<DepotMaster> list);
}
