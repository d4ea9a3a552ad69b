/*
 * Declares Room queries over the FavouriteMaster table. They list favourites for one device and
 * type, insert a batch, upsert a row while reusing the id of an identical favourite, delete by id,
 * list everything, and count identical favourites. The upsert and the count match on the same
 * eight columns. A count above zero therefore means the upsert will overwrite an existing row, and
 * a count of zero means it will add one.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torrazo.ctulivetrack.api.bean.FavouriteMaster;

import java.util.List;

@Dao
public interface FavouriteDao {

    @Query("SELECT * FROM FavouriteMaster WHERE deviceID=:deviceId AND favouritesTypeID = :favouritesTypeId ORDER BY " +
            "FavouriteMaster.createdon DESC")
    List<FavouriteMaster> provideFavouriteData(
            int deviceId, int favouritesTypeId);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAllFavouriteData(List<FavouriteMaster> list);

    /**
     * The subquery finds the id of a row equal on all eight matching columns, and OR REPLACE then
     * overwrites that row, createdon included, instead of adding a duplicate. An = test never
     * matches NULL, so a null service type, number or name always yields a new row.
     */
    @Query("INSERT OR REPLACE INTO FavouriteMaster (id, deviceId, favouritesTypeId, serviceType, routeNo, " +
            "fromLocationName, toLocationName, fromLocationId, toLocationId, createdon, modifiedon) VALUES " +
            "((SELECT id from FavouriteMaster WHERE deviceId=:deviceId AND favouritesTypeId=:favouritesTypeId AND " +
            "serviceType=:serviceType AND routeNo=:serviceNo AND fromLocationName=:fromLocationName AND " +
            "toLocationName=:toLocationName AND fromLocationId=:fromLocationId AND toLocationId=:toLocationId)," +
            ":deviceId,:favouritesTypeId, :serviceType, :serviceNo, :fromLocationName, :toLocationName," +
            ":fromLocationId, :toLocationId, :createdOn,:modifiedOn)")
    long insertOrReplaceFavouriteData(int deviceId, int favouritesTypeId,
                                      int fromLocationId, int toLocationId,
                                      String serviceType, String serviceNo,
                                      String fromLocationName, String toLocationName,
                                      String createdOn, String modifiedOn);

    @Query("DELETE FROM FavouriteMaster WHERE id = :id")
    int deleteFavouriteData(int id);

    @Query("SELECT * FROM FavouriteMaster")
    List<FavouriteMaster> getAllFavouriteData();

    @Query("SELECT COUNT(id) from FavouriteMaster WHERE deviceId=:deviceId AND favouritesTypeId=:favouritesTypeId AND " +
            "serviceType=:serviceType AND routeNo=:serviceNo AND fromLocationName=:fromLocationName AND " +
            "toLocationName=:toLocationName AND fromLocationId=:fromLocationId AND toLocationId=:toLocationId")
    int countOfFavoriteData(int deviceId, int favouritesTypeId,
                            int fromLocationId, int toLocationId,
                            String serviceType, String serviceNo,
                            String fromLocationName, String toLocationName);
}
