/*
 * Declares the Room database whose abstract DAO accessors the data services reach through the
 * copier's getRoomDatabase. Steps between versions are Migration objects: 2 to 3 rewrites one
 * column in ContactusMaster, 3 to 4 runs nothing, and 4 to 5 removes a separate database file by
 * name. A private helper reads the favourite and recent rows of the database being migrated into
 * bean lists. It also creates matching tables in the AppDatabase instance.
 */
package com.torrazo.ctulivetrack.dbhelper;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.api.bean.FavouriteMaster;
import com.torrazo.ctulivetrack.dbhelper.dao.BusMasterDao;
import com.torrazo.ctulivetrack.dbhelper.dao.ContactusDao;
import com.torrazo.ctulivetrack.dbhelper.dao.DepotMasterDao;
import com.torrazo.ctulivetrack.dbhelper.dao.RecentDataMaster;
import com.torrazo.ctulivetrack.dbhelper.dao.RouteMasterDao;
import com.torrazo.ctulivetrack.dbhelper.dao.RoutePartsDao;
import com.torrazo.ctulivetrack.dbhelper.dao.RouteWiseTripScheduleDao;
import com.torrazo.ctulivetrack.dbhelper.dao.ScheduleInGeneralDao;
import com.torrazo.ctulivetrack.dbhelper.dao.ServiceTypeDao;
import com.torrazo.ctulivetrack.dbhelper.dao.StationMasterDao;
import com.torrazo.ctulivetrack.dbhelper.dao.SyncMasterDao;

import java.util.ArrayList;

/**
 * Room builds the concrete subclass, and each abstract accessor returns the DAO bound to this
 * database.
 */
public abstract class PrepopulateDatabase extends RoomDatabase {
    abstract public RouteMasterDao routeMasterDao();
    abstract public RouteWiseTripScheduleDao routewiseTripScheduleDao();
    abstract public BusMasterDao busMasterDao();
    abstract public ServiceTypeDao serviceTypeDao();
    abstract public StationMasterDao stationMasterDao();
    abstract public ScheduleInGeneralDao scheduleInGeneralDao();
    abstract public DepotMasterDao depotMasterDao();
    abstract public RoutePartsDao routePartDao();
    abstract public ContactusDao contactusDao();
    abstract public SyncMasterDao syncMasterDao();


    /**
     * Sets status 0 on every ContactusMaster row whose depotname is the text '0'. Rows with any
     * other depot name are left as they were.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("UPDATE ContactusMaster SET status = 0 WHERE depotname='0'");

        }
    };

    /**
     * Runs no statements, so moving from version 3 to 4 only changes the version number.
     */
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

        }
    };


    /**
     * Deletes a separate database file through the application context, so the database under
     * migration gets no schema change here. MyApplication.getInstance() must already be set when
     * this runs.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

                MyApplication.getInstance().deleteDatabase("APSRTC_1.sqlite");

        }
    };

    /**
     * Each column named below must exist in the source tables, because getColumnIndex returns -1
     * for an unknown name.
     */
    private static void migrateFavouriteAndRecentDataToOtherDb(SupportSQLiteDatabase database)
    {
        String query = "SELECT * FROM FavouriteMaster";
        Cursor cursor=database.query(query);
        ArrayList<FavouriteMaster> favouritesList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                FavouriteMaster favouriteMaster = new FavouriteMaster();
                favouriteMaster.setId(cursor.getInt(cursor.getColumnIndex("id")));
                favouriteMaster.setDeviceID(cursor.getInt(cursor.getColumnIndex("deviceID")));
                favouriteMaster.setFavouritesTypeID(cursor.getInt(cursor.getColumnIndex("favouritesTypeID")));
                favouriteMaster.setFromLocationId(cursor.getInt(cursor.getColumnIndex("fromLocationId")));
                favouriteMaster.setToLocationId(cursor.getInt(cursor.getColumnIndex("toLocationId")));
                favouriteMaster.setServiceType(cursor.getString(cursor.getColumnIndex("serviceType")));
                // The source column is routeNo, while the bean setter and the new table use
                // serviceno.
                favouriteMaster.setServiceno(cursor.getString(cursor.getColumnIndex("routeNo")));
                favouriteMaster.setFromLocationName(cursor.getString(cursor.getColumnIndex("fromLocationName")));
                favouriteMaster.setToLocationName(cursor.getString(cursor.getColumnIndex("toLocationName")));
                favouriteMaster.setCreatedon(cursor.getString(cursor.getColumnIndex("createdon")));
                favouriteMaster.setModifiedon(cursor.getString(cursor.getColumnIndex("modifiedon")));
                favouritesList.add(favouriteMaster);

            } while (cursor.moveToNext());

        }

        // Obtains the AppDatabase instance from the application, and both CREATE statements below
        // use its writable connection.
        AppDatabase newDb = AppDatabase.provideAppDatabase(MyApplication.getInstance());

        // IF NOT EXISTS lets both statements pass when the tables are already there, so running
        // this again does not fail at this point.
        newDb.getOpenHelper().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS `FavouriteMaster`" +
                " (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`deviceID` INTEGER, `favouritesTypeID` INTEGER, " +
                "`fromLocationId` INTEGER, `toLocationId` INTEGER, " +
                "`serviceType` TEXT, `serviceno` TEXT, `fromLocationName` TEXT," +
                " `toLocationName` TEXT, `createdon` TEXT, `modifiedon` TEXT)");
        // The RecentDataMaster layout here matches, column for column, the fields read back below.
        newDb.getOpenHelper().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS `RecentDataMaster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recentType` INTEGER, `deviceId` INTEGER, `fromStationID` INTEGER, `toStationID` INTEGER, `fromStationName` TEXT, `serviceNo` TEXT, `servicetypeId` TEXT, `toStationName` TEXT, `createdon` TEXT, `modifiedon` TEXT)");

        // Get Recent Data

        String recentQuery = "SELECT * FROM RecentDataMaster";
        // Reads from the database being migrated, not from newDb, so these rows come from the old
        // file.
        Cursor recentCursor=database.query(recentQuery);
        ArrayList<RecentDataMaster> recentList = new ArrayList<>();
        if (recentCursor.moveToFirst()) {
            do {
                RecentDataMaster recentMaster = new RecentDataMaster();
                recentMaster.setId(recentCursor.getInt(recentCursor.getColumnIndex("id")));
                recentMaster.setRecentType(recentCursor.getInt(recentCursor.getColumnIndex("recentType")));
                recentMaster.setDeviceId(recentCursor.getInt(recentCursor.getColumnIndex("deviceId")));
                recentMaster.setFromStationID(recentCursor.getInt(recentCursor.getColumnIndex("fromStationID")));
                recentMaster.setToStationID(recentCursor.getInt(recentCursor.getColumnIndex("toStationID")));
                recentMaster.setFromStationName(recentCursor.getString(recentCursor.getColumnIndex("fromStationName")));
                recentMaster.setServiceNo(recentCursor.getString(recentCursor.getColumnIndex("serviceNo")));
                recentMaster.setServicetypeId(recentCursor.getString(recentCursor.getColumnIndex("servicetypeId")));
                recentMaster.setToStationName(recentCursor.getString(recentCursor.getColumnIndex("toStationName")));
                // Two setters share this line, and createdon and modifiedon are both copied as
                // text.
                recentMaster.setCreatedon(recentCursor.getString(recentCursor.getColumnIndex("createdon")));recentMaster.setModifiedon(recentCursor.getString(recentCursor.getColumnIndex("modifiedon")));
                recentList.add(recentMaster);

            } while (recentCursor.moveToNext());



        }

    }
}
