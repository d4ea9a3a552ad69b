/*
 * Writes and removes route rows in bulk, one call per list.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.torrazo.ctulivetrack.api.bean.RouteMaster;

import java.util.List;

@Dao
public interface RouteMasterDao {
    /**
     * REPLACE overwrites any existing row that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceRouteData(List<RouteMaster> routeMasters);

    /**
     * Room matches each given entity by its primary key.
     */
    @Delete
    void deleteRouteData(List<RouteMaster> routeMasters);

}
