/*
 * Opens the SQLite file named in the configuration, creates or checks three tables and hands out
 * one DAO of each kind. createOpenHelper wires a RoomOpenHelper delegate for schema version 1. On
 * first open it creates the tables and records an identity hash. On each open it stores the
 * database and starts the invalidation tracker, and it compares the live tables with the expected
 * schema. The tracker watches the same three tables so observers learn of writes, and each DAO
 * getter creates its DAO lazily under this object's lock and reuses it afterwards.
 */
package com.torrazo.ctulivetrack.dbhelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torrazo.ctulivetrack.dbhelper.dao.FavouriteDao;
import com.torrazo.ctulivetrack.dbhelper.dao.FavouriteDao_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.RecentDataDao;
import com.torrazo.ctulivetrack.dbhelper.dao.RecentDataDao_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.ScheduleInGeneralDao;
import com.torrazo.ctulivetrack.dbhelper.dao.ScheduleInGeneralDao_AppDatabase_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.StopCodeListDao;
import com.torrazo.ctulivetrack.dbhelper.dao.StopCodeListDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation of AppDatabase (file CTU_USER, schema version 1): the three tables
 * its DAOs read and write (FavouriteMaster, RecentDataMaster, StopCode), their validation, and one
 * lazily created DAO of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so the unlocked first read in each getter sees a fully built DAO
   * published by another thread.
   */
  private volatile ScheduleInGeneralDao _scheduleInGeneralDao;

  private volatile StopCodeListDao _stopCodeListDao;

  private volatile FavouriteDao _favouriteDao;

  private volatile RecentDataDao _recentDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The two equal strings at the end are the identity hash
    // and legacy hash, which RoomOpenHelper checks against room_master_table on open; a mismatch
    // stops the open with an error.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // FavouriteMaster keeps the service number in the column routeNo, the name FavouriteDao
        // and FavouriteDao_Impl use.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteMaster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceID` INTEGER, `favouritesTypeID` INTEGER, `fromLocationId` INTEGER, `toLocationId` INTEGER, `serviceType` TEXT, `routeNo` TEXT, `fromLocationName` TEXT, `toLocationName` TEXT, `createdon` TEXT, `modifiedon` TEXT)");
        // Column names and types here must match the TableInfo built in onValidateSchema exactly,
        // for example servicetypeId as TEXT, or the check on the next open fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentDataMaster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recentType` INTEGER, `deviceId` INTEGER, `fromStationID` INTEGER, `toStationID` INTEGER, `fromStationName` TEXT, `serviceNo` TEXT, `servicetypeId` TEXT, `toStationName` TEXT, `createdon` TEXT, `modifiedon` TEXT)");
        // Besides its key, stationid is the only NOT NULL column in the three tables, so a
        // StopCode insert without it fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StopCode` (`srNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stationid` INTEGER NOT NULL, `stationname` TEXT, `stationcode` TEXT)");
        // room_master_table holds one row whose identity hash Room compares with the hash given to
        // RoomOpenHelper each time the database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash is passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce910e4995f9755463fa8755437fd84b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table stays and its row is replaced when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `FavouriteMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentDataMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `StopCode`");
        // mCallbacks is null when no callback was registered, so each loop checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // These callbacks run only when the file is first created, after createAllTables.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker started before user onOpen callbacks run, so a
        // callback that queries or observes finds both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, NOT NULL flag, primary-key position (0 when not in the
        // key), default value and origin; id is NOT NULL with key position 1.
        final HashMap<String, TableInfo.Column> _columnsFavouriteMaster = new HashMap<String, TableInfo.Column>(11);
        _columnsFavouriteMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteMaster.put("deviceID", new TableInfo.Column("deviceID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteMaster.put("favouritesTypeID", new TableInfo.Column("favouritesTypeID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteMaster.put("fromLocationId", new TableInfo.Column("fromLocationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteMaster.put("toLocationId", new TableInfo.Column("toLocationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteMaster.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteMaster.put("routeNo", new TableInfo.Column("routeNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteMaster.put("fromLocationName", new TableInfo.Column("fromLocationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteMaster.put("toLocationName", new TableInfo.Column("toLocationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for any table, so adding an index to a table
        // also means adding it here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteMaster = new TableInfo("FavouriteMaster", _columnsFavouriteMaster, _foreignKeysFavouriteMaster, _indicesFavouriteMaster);
        final TableInfo _existingFavouriteMaster = TableInfo.read(_db, "FavouriteMaster");
        // The first table that differs ends the check with a failure naming the expected and found
        // layouts, and Room then refuses to open the database.
        if (! _infoFavouriteMaster.equals(_existingFavouriteMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "FavouriteMaster(com.torrazo.ctulivetrack.api.bean.FavouriteMaster).\n"
                  + " Expected:\n" + _infoFavouriteMaster + "\n"
                  + " Found:\n" + _existingFavouriteMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentDataMaster = new HashMap<String, TableInfo.Column>(11);
        _columnsRecentDataMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDataMaster.put("recentType", new TableInfo.Column("recentType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDataMaster.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDataMaster.put("fromStationID", new TableInfo.Column("fromStationID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDataMaster.put("toStationID", new TableInfo.Column("toStationID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDataMaster.put("fromStationName", new TableInfo.Column("fromStationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDataMaster.put("serviceNo", new TableInfo.Column("serviceNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDataMaster.put("servicetypeId", new TableInfo.Column("servicetypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDataMaster.put("toStationName", new TableInfo.Column("toStationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDataMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDataMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentDataMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentDataMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentDataMaster = new TableInfo("RecentDataMaster", _columnsRecentDataMaster, _foreignKeysRecentDataMaster, _indicesRecentDataMaster);
        final TableInfo _existingRecentDataMaster = TableInfo.read(_db, "RecentDataMaster");
        if (! _infoRecentDataMaster.equals(_existingRecentDataMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentDataMaster(com.torrazo.ctulivetrack.dbhelper.dao.RecentDataMaster).\n"
                  + " Expected:\n" + _infoRecentDataMaster + "\n"
                  + " Found:\n" + _existingRecentDataMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsStopCode = new HashMap<String, TableInfo.Column>(4);
        _columnsStopCode.put("srNumber", new TableInfo.Column("srNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // stationid is NOT NULL but not part of the key, so its key position is 0.
        _columnsStopCode.put("stationid", new TableInfo.Column("stationid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopCode.put("stationname", new TableInfo.Column("stationname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopCode.put("stationcode", new TableInfo.Column("stationcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStopCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStopCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStopCode = new TableInfo("StopCode", _columnsStopCode, _foreignKeysStopCode, _indicesStopCode);
        final TableInfo _existingStopCode = TableInfo.read(_db, "StopCode");
        if (! _infoStopCode.equals(_existingStopCode)) {
          return new RoomOpenHelper.ValidationResult(false, "StopCode(com.torrazo.ctulivetrack.api.bean.StopCodeModel).\n"
                  + " Expected:\n" + _infoStopCode + "\n"
                  + " Found:\n" + _existingStopCode);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ce910e4995f9755463fa8755437fd84b", "ce910e4995f9755463fa8755437fd84b");
    // The file name comes from the configuration; a null name gives Room's in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no database views to track.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any of these three tables notify observers registered on the tracker; a new table
    // must be listed here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavouriteMaster","RecentDataMaster","StopCode");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      // DELETE keeps the AUTOINCREMENT counters in sqlite_sequence, so new ids continue after the
      // old highest ids rather than restarting at 1.
      _db.execSQL("DELETE FROM `FavouriteMaster`");
      _db.execSQL("DELETE FROM `RecentDataMaster`");
      _db.execSQL("DELETE FROM `StopCode`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so freed pages leave the write-ahead log.
      // VACUUM is skipped while an outer transaction is open, because SQLite cannot vacuum inside
      // a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ScheduleInGeneralDao scheduleInGeneralDao() {
    // The unlocked read serves the common case, and the second check under the lock keeps two
    // threads from building two DAOs.
    if (_scheduleInGeneralDao != null) {
      return _scheduleInGeneralDao;
    } else {
      synchronized(this) {
        if(_scheduleInGeneralDao == null) {
          _scheduleInGeneralDao = new ScheduleInGeneralDao_AppDatabase_Impl(this);
        }
        return _scheduleInGeneralDao;
      }
    }
  }

  @Override
  public StopCodeListDao stopCodeListDao() {
    // Same lazy pattern: the DAO is built once and shared by all callers of this database.
    if (_stopCodeListDao != null) {
      return _stopCodeListDao;
    } else {
      synchronized(this) {
        if(_stopCodeListDao == null) {
          _stopCodeListDao = new StopCodeListDao_Impl(this);
        }
        return _stopCodeListDao;
      }
    }
  }

  @Override
  public FavouriteDao favouriteDao() {
    // Built on the first call with this database, then reused.
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDao_Impl(this);
        }
        return _favouriteDao;
      }
    }
  }

  @Override
  public RecentDataDao recentDataDao() {
    // Same pattern; every DAO is handed this database object.
    if (_recentDataDao != null) {
      return _recentDataDao;
    } else {
      synchronized(this) {
        if(_recentDataDao == null) {
          _recentDataDao = new RecentDataDao_Impl(this);
        }
        return _recentDataDao;
      }
    }
  }
}
