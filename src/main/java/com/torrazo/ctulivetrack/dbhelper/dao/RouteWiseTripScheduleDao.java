/*
 * Declares the trip schedule list writes for Room to implement: REPLACE overwrites a row whose key
 * clashes with an incoming one, and delete removes rows matched by each entity's primary key.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.torrazo.ctulivetrack.api.bean.RoutewiseTripSchedule;

import java.util.List;

@Dao
public interface RouteWiseTripScheduleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceTripScheduleData(List<RoutewiseTripSchedule> item);

    @Delete
    void deleteTripScheduleData(List<RoutewiseTripSchedule> item);
}
