/*
 * Declares the StopCode queries: a replacing bulk insert, a read of every stop sorted by srNumber
 * ascending, and a delete that empties the table.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torrazo.ctulivetrack.api.bean.StopCodeModel;

import java.util.List;

@Dao
public interface StopCodeListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStops(List<StopCodeModel> stopCodeModelList);

    @Query("SELECT * FROM StopCode ORDER BY srNumber ASC")
    List<StopCodeModel> getAllStops();

    @Query("Delete From StopCode")
    void deleteStop();
}
