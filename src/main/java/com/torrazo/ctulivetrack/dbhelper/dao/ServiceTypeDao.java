/*
 * Declares ServiceTypeMaster list writes for Room to implement: REPLACE makes an incoming row
 * overwrite one with the same key, and delete removes rows matched by each entity's primary key.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.torrazo.ctulivetrack.api.bean.ServiceTypeMaster;

import java.util.List;

@Dao
public interface ServiceTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceServiceType(List<ServiceTypeMaster> serviceTypes);

    @Delete
    void deleteServiceType(List<ServiceTypeMaster> serviceTypes);
}
