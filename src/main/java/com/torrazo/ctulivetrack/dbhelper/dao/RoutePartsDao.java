/*
 * Declares the RoutePart list writes for Room to implement: REPLACE lets an incoming row overwrite
 * one with a clashing key, and delete matches each entity by primary key.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.torrazo.ctulivetrack.api.bean.RoutePart;

import java.util.List;

@Dao
public interface RoutePartsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceRoutePartData(List<RoutePart> routePart);

    @Delete
    void deleteRoutePartData(List<RoutePart> routePart);
}
