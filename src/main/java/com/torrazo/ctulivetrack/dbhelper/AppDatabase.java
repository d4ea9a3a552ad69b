/*
 * Room database at version 1, without schema export, holding favourites, recent data and stop-code
 * entities. A lazily built static instance is handed out by provideAppDatabase, and the abstract
 * accessors give the four DAOs that Room implements.
 */
package com.torrazo.ctulivetrack.dbhelper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.torrazo.ctulivetrack.api.bean.FavouriteMaster;
import com.torrazo.ctulivetrack.api.bean.StopCodeModel;
import com.torrazo.ctulivetrack.dbhelper.dao.FavouriteDao;
import com.torrazo.ctulivetrack.dbhelper.dao.RecentDataMaster;
import com.torrazo.ctulivetrack.dbhelper.dao.RecentDataDao;
import com.torrazo.ctulivetrack.dbhelper.dao.ScheduleInGeneralDao;
import com.torrazo.ctulivetrack.dbhelper.dao.StopCodeListDao;

@Database(entities =
        {
                FavouriteMaster.class,
                RecentDataMaster.class,
                StopCodeModel.class
        }, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "CTU_USER";
    private static AppDatabase mAppDataBase;
    private static Callback callback = new Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
        }
    };

    //Get singleton instance of database
    public static AppDatabase provideAppDatabase(@NonNull Context appContext) {
        // Built on the first call only; later calls return the same instance and ignore the
        // context passed in.
        if ((mAppDataBase == null)) {
            mAppDataBase = Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                    .setJournalMode(JournalMode.TRUNCATE)
                    .build();
        }
        return mAppDataBase;
    }

    // Implemented by the Room-generated subclass; each returns the DAO bound to this instance.
    public abstract ScheduleInGeneralDao scheduleInGeneralDao();

    public abstract StopCodeListDao stopCodeListDao();

    public abstract FavouriteDao favouriteDao();

    public abstract RecentDataDao recentDataDao();
}
