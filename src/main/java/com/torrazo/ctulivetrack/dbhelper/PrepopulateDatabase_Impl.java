/*
 * Defines a SQLite database through Room with nine tables (BusMaster, StationMaster, SyncMaster,
 * ContactusMaster, RouteMaster, RoutePart, RoutewiseTripSchedule, ServiceTypeMaster, DepotMaster)
 * and ten DAO getters over it. createOpenHelper builds a RoomOpenHelper delegate at schema version
 * 5 that creates, drops, validates and opens the schema, then asks the configured factory for the
 * real open helper. onOpen stores the live connection and starts the invalidation tracker, whose
 * table list from createInvalidationTracker names the same nine tables. clearAllTables empties
 * every table in one transaction, then checkpoints and compacts the file. Each DAO getter builds
 * its instance once and caches it in a volatile field, so all callers share it.
 */
package com.torrazo.ctulivetrack.dbhelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torrazo.ctulivetrack.dbhelper.dao.BusMasterDao;
import com.torrazo.ctulivetrack.dbhelper.dao.BusMasterDao_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.ContactusDao;
import com.torrazo.ctulivetrack.dbhelper.dao.ContactusDao_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.DepotMasterDao;
import com.torrazo.ctulivetrack.dbhelper.dao.DepotMasterDao_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.RouteMasterDao;
import com.torrazo.ctulivetrack.dbhelper.dao.RouteMasterDao_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.RoutePartsDao;
import com.torrazo.ctulivetrack.dbhelper.dao.RoutePartsDao_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.RouteWiseTripScheduleDao;
import com.torrazo.ctulivetrack.dbhelper.dao.RouteWiseTripScheduleDao_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.ScheduleInGeneralDao;
import com.torrazo.ctulivetrack.dbhelper.dao.ScheduleInGeneralDao_PrepopulateDatabase_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.ServiceTypeDao;
import com.torrazo.ctulivetrack.dbhelper.dao.ServiceTypeDao_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.StationMasterDao;
import com.torrazo.ctulivetrack.dbhelper.dao.StationMasterDao_Impl;
import com.torrazo.ctulivetrack.dbhelper.dao.SyncMasterDao;
import com.torrazo.ctulivetrack.dbhelper.dao.SyncMasterDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Every schema hook and DAO getter below works on the single open helper created by
 * createOpenHelper for the DatabaseConfiguration passed in.
 */
public final class PrepopulateDatabase_Impl extends PrepopulateDatabase {
  /**
   * Each DAO field starts null and is assigned at most once by its getter while holding the
   * instance lock; volatile lets the unlocked first read in the getter see a fully constructed
   * object written by another thread.
   */
  private volatile BusMasterDao _busMasterDao;

  private volatile StationMasterDao _stationMasterDao;

  private volatile SyncMasterDao _syncMasterDao;

  private volatile ContactusDao _contactusDao;

  private volatile ScheduleInGeneralDao _scheduleInGeneralDao;

  private volatile RouteMasterDao _routeMasterDao;

  private volatile RoutePartsDao _routePartsDao;

  private volatile RouteWiseTripScheduleDao _routeWiseTripScheduleDao;

  private volatile ServiceTypeDao _serviceTypeDao;

  private volatile DepotMasterDao _depotMasterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is compared with the version stored in the file to decide between create, open and
    // migrate. The first of the two strings passed after the delegate must equal the one written
    // into room_master_table by createAllTables, so a schema change has to update both places
    // together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // vehicleid is the only NOT NULL column here; every other BusMaster column accepts NULL,
        // which the validation below mirrors with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BusMaster` (`vehicleid` INTEGER NOT NULL, `vehicleregno` TEXT, `servicetypeid` TEXT, `servicetypename` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`vehicleid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StationMaster` (`stationid` INTEGER NOT NULL, `stationname` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`stationid`))");
        // SyncMaster is keyed by a TEXT tableName that must not be NULL, so each tracked name can
        // appear once; isSync and syncCount are nullable integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncMaster` (`tableName` TEXT NOT NULL, `createdon` TEXT, `modifiedon` TEXT, `isSync` INTEGER, `syncCount` INTEGER, PRIMARY KEY(`tableName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactusMaster` (`id` INTEGER NOT NULL, `designation` TEXT, `regionname` TEXT, `depotname` TEXT, `std` TEXT, `phoneno` TEXT, `mailid` TEXT, `stackid` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        // routeid is an INTEGER PRIMARY KEY without NOT NULL, so in SQLite it aliases the rowid:
        // inserting NULL gets the next rowid assigned instead of storing NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RouteMaster` (`routeid` INTEGER, `routename` TEXT, `service_no` TEXT, `routeservicetype` INTEGER, `depotid` INTEGER, PRIMARY KEY(`routeid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoutePart` (`routepartid` INTEGER NOT NULL, `srno` INTEGER, `routeid` INTEGER, `totaltime` TEXT, `haulttime` TEXT, `stationid` INTEGER, PRIMARY KEY(`routepartid`))");
        // Column order in this composite index matters: lookups filtering on routeid, or routeid
        // plus srno, can use it, while a filter on stationid alone cannot use it as a leading
        // column. The list must stay identical to the one expected at validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_routepart` ON `RoutePart` (`routeid`, `srno`, `stationid`)");
        // srno is an INTEGER PRIMARY KEY and so aliases the rowid, while the separate index on
        // routeid serves lookups of all trips of one route.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoutewiseTripSchedule` (`srno` INTEGER, `routeid` INTEGER, `tripstart` TEXT, `tripend` TEXT, PRIMARY KEY(`srno`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_routewisetripschedule` ON `RoutewiseTripSchedule` (`routeid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceTypeMaster` (`servicetypeid` INTEGER, `servicetype` TEXT, PRIMARY KEY(`servicetypeid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DepotMaster` (`depotid` INTEGER, `depotname` TEXT, PRIMARY KEY(`depotid`))");
        // room_master_table is left out of dropAllTables and clearAllTables, so the stored
        // identity survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row: re-running creation
        // overwrites that row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b415b2a30a1a4448f68d76689f524518')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BusMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `StationMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `SyncMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactusMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `RouteMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `RoutePart`");
        _db.execSQL("DROP TABLE IF EXISTS `RoutewiseTripSchedule`");
        _db.execSQL("DROP TABLE IF EXISTS `ServiceTypeMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `DepotMaster`");
        // mCallbacks is null when no callbacks were registered, hence the guard; the index loop
        // reads the size once.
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
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity equals the column count (7). Column arguments are name, type, notNull, primary
        // key position (1 for the key column, 0 otherwise), default value (none) and origin.
        final HashMap<String, TableInfo.Column> _columnsBusMaster = new HashMap<String, TableInfo.Column>(7);
        _columnsBusMaster.put("vehicleid", new TableInfo.Column("vehicleid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("vehicleregno", new TableInfo.Column("vehicleregno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("servicetypeid", new TableInfo.Column("servicetypeid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("servicetypename", new TableInfo.Column("servicetypename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on BusMaster; an index added in the file alone
        // would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusMaster = new TableInfo("BusMaster", _columnsBusMaster, _foreignKeysBusMaster, _indicesBusMaster);
        // TableInfo.read builds the same description from the file; equals compares table name,
        // columns, foreign keys and indices, so a missing column, a changed type or an extra index
        // all fail.
        final TableInfo _existingBusMaster = TableInfo.read(_db, "BusMaster");
        if (! _infoBusMaster.equals(_existingBusMaster)) {
          // The message names the table and its entity class and prints both descriptions, so the
          // differing column or index shows in the error.
          return new RoomOpenHelper.ValidationResult(false, "BusMaster(com.torrazo.ctulivetrack.api.bean.BusMaster).\n"
                  + " Expected:\n" + _infoBusMaster + "\n"
                  + " Found:\n" + _existingBusMaster);
        }
        // Five columns with stationid as the NOT NULL key at position 1, matching the
        // StationMaster statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsStationMaster = new HashMap<String, TableInfo.Column>(5);
        _columnsStationMaster.put("stationid", new TableInfo.Column("stationid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("stationname", new TableInfo.Column("stationname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStationMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStationMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationMaster = new TableInfo("StationMaster", _columnsStationMaster, _foreignKeysStationMaster, _indicesStationMaster);
        final TableInfo _existingStationMaster = TableInfo.read(_db, "StationMaster");
        if (! _infoStationMaster.equals(_existingStationMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "StationMaster(com.torrazo.ctulivetrack.api.bean.StationMaster).\n"
                  + " Expected:\n" + _infoStationMaster + "\n"
                  + " Found:\n" + _existingStationMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsSyncMaster = new HashMap<String, TableInfo.Column>(5);
        // notNull is true here because tableName is declared TEXT NOT NULL; a TEXT key does not
        // alias the rowid, unlike the integer keys of RouteMaster or DepotMaster.
        _columnsSyncMaster.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("syncCount", new TableInfo.Column("syncCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncMaster = new TableInfo("SyncMaster", _columnsSyncMaster, _foreignKeysSyncMaster, _indicesSyncMaster);
        final TableInfo _existingSyncMaster = TableInfo.read(_db, "SyncMaster");
        if (! _infoSyncMaster.equals(_existingSyncMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncMaster(com.torrazo.ctulivetrack.api.bean.SyncMaster).\n"
                  + " Expected:\n" + _infoSyncMaster + "\n"
                  + " Found:\n" + _existingSyncMaster);
        }
        // Nine columns; id is the only NOT NULL one and the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsContactusMaster = new HashMap<String, TableInfo.Column>(9);
        _columnsContactusMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("regionname", new TableInfo.Column("regionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("depotname", new TableInfo.Column("depotname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("std", new TableInfo.Column("std", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("phoneno", new TableInfo.Column("phoneno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("mailid", new TableInfo.Column("mailid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("stackid", new TableInfo.Column("stackid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactusMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactusMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactusMaster = new TableInfo("ContactusMaster", _columnsContactusMaster, _foreignKeysContactusMaster, _indicesContactusMaster);
        final TableInfo _existingContactusMaster = TableInfo.read(_db, "ContactusMaster");
        if (! _infoContactusMaster.equals(_existingContactusMaster)) {
          // This message names a class under a different package from the other tables; it only
          // affects the error text, not the comparison.
          return new RoomOpenHelper.ValidationResult(false, "ContactusMaster(com.torrazo.ctulivetrack.dbhelper.dao.ContactusMaster).\n"
                  + " Expected:\n" + _infoContactusMaster + "\n"
                  + " Found:\n" + _existingContactusMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsRouteMaster = new HashMap<String, TableInfo.Column>(5);
        // notNull false with primary key position 1 mirrors the RouteMaster statement, where
        // routeid has no NOT NULL.
        _columnsRouteMaster.put("routeid", new TableInfo.Column("routeid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("routename", new TableInfo.Column("routename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("service_no", new TableInfo.Column("service_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("routeservicetype", new TableInfo.Column("routeservicetype", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("depotid", new TableInfo.Column("depotid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRouteMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouteMaster = new TableInfo("RouteMaster", _columnsRouteMaster, _foreignKeysRouteMaster, _indicesRouteMaster);
        final TableInfo _existingRouteMaster = TableInfo.read(_db, "RouteMaster");
        if (! _infoRouteMaster.equals(_existingRouteMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "RouteMaster(com.torrazo.ctulivetrack.api.bean.RouteMaster).\n"
                  + " Expected:\n" + _infoRouteMaster + "\n"
                  + " Found:\n" + _existingRouteMaster);
        }
        // routepartid is NOT NULL and the key; srno, routeid and stationid are nullable integers.
        final HashMap<String, TableInfo.Column> _columnsRoutePart = new HashMap<String, TableInfo.Column>(6);
        _columnsRoutePart.put("routepartid", new TableInfo.Column("routepartid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("srno", new TableInfo.Column("srno", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("routeid", new TableInfo.Column("routeid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("totaltime", new TableInfo.Column("totaltime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("haulttime", new TableInfo.Column("haulttime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("stationid", new TableInfo.Column("stationid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutePart = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 because exactly one index is expected on RoutePart.
        final HashSet<TableInfo.Index> _indicesRoutePart = new HashSet<TableInfo.Index>(1);
        // Expected as non-unique, with the same name and column order as the index statement;
        // reordering the columns in only one of the two places fails validation.
        _indicesRoutePart.add(new TableInfo.Index("idx_routepart", false, Arrays.asList("routeid", "srno", "stationid")));
        final TableInfo _infoRoutePart = new TableInfo("RoutePart", _columnsRoutePart, _foreignKeysRoutePart, _indicesRoutePart);
        final TableInfo _existingRoutePart = TableInfo.read(_db, "RoutePart");
        if (! _infoRoutePart.equals(_existingRoutePart)) {
          return new RoomOpenHelper.ValidationResult(false, "RoutePart(com.torrazo.ctulivetrack.api.bean.RoutePart).\n"
                  + " Expected:\n" + _infoRoutePart + "\n"
                  + " Found:\n" + _existingRoutePart);
        }
        final HashMap<String, TableInfo.Column> _columnsRoutewiseTripSchedule = new HashMap<String, TableInfo.Column>(4);
        // srno is the nullable integer key at position 1, matching its declaration without NOT
        // NULL.
        _columnsRoutewiseTripSchedule.put("srno", new TableInfo.Column("srno", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutewiseTripSchedule.put("routeid", new TableInfo.Column("routeid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutewiseTripSchedule.put("tripstart", new TableInfo.Column("tripstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutewiseTripSchedule.put("tripend", new TableInfo.Column("tripend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutewiseTripSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoutewiseTripSchedule = new HashSet<TableInfo.Index>(1);
        // The single expected non-unique index covers only routeid, matching the index statement
        // in createAllTables.
        _indicesRoutewiseTripSchedule.add(new TableInfo.Index("idx_routewisetripschedule", false, Arrays.asList("routeid")));
        final TableInfo _infoRoutewiseTripSchedule = new TableInfo("RoutewiseTripSchedule", _columnsRoutewiseTripSchedule, _foreignKeysRoutewiseTripSchedule, _indicesRoutewiseTripSchedule);
        final TableInfo _existingRoutewiseTripSchedule = TableInfo.read(_db, "RoutewiseTripSchedule");
        if (! _infoRoutewiseTripSchedule.equals(_existingRoutewiseTripSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "RoutewiseTripSchedule(com.torrazo.ctulivetrack.api.bean.RoutewiseTripSchedule).\n"
                  + " Expected:\n" + _infoRoutewiseTripSchedule + "\n"
                  + " Found:\n" + _existingRoutewiseTripSchedule);
        }
        final HashMap<String, TableInfo.Column> _columnsServiceTypeMaster = new HashMap<String, TableInfo.Column>(2);
        // Two columns; servicetypeid is the nullable integer key.
        _columnsServiceTypeMaster.put("servicetypeid", new TableInfo.Column("servicetypeid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceTypeMaster.put("servicetype", new TableInfo.Column("servicetype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceTypeMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceTypeMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceTypeMaster = new TableInfo("ServiceTypeMaster", _columnsServiceTypeMaster, _foreignKeysServiceTypeMaster, _indicesServiceTypeMaster);
        final TableInfo _existingServiceTypeMaster = TableInfo.read(_db, "ServiceTypeMaster");
        if (! _infoServiceTypeMaster.equals(_existingServiceTypeMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "ServiceTypeMaster(com.torrazo.ctulivetrack.api.bean.ServiceTypeMaster).\n"
                  + " Expected:\n" + _infoServiceTypeMaster + "\n"
                  + " Found:\n" + _existingServiceTypeMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsDepotMaster = new HashMap<String, TableInfo.Column>(2);
        // Same two-column shape as ServiceTypeMaster, with depotid as the nullable integer key.
        _columnsDepotMaster.put("depotid", new TableInfo.Column("depotid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepotMaster.put("depotname", new TableInfo.Column("depotname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepotMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepotMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepotMaster = new TableInfo("DepotMaster", _columnsDepotMaster, _foreignKeysDepotMaster, _indicesDepotMaster);
        final TableInfo _existingDepotMaster = TableInfo.read(_db, "DepotMaster");
        if (! _infoDepotMaster.equals(_existingDepotMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "DepotMaster(com.torrazo.ctulivetrack.api.bean.DepotMaster).\n"
                  + " Expected:\n" + _infoDepotMaster + "\n"
                  + " Found:\n" + _existingDepotMaster);
        }
        // Reached only when all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b415b2a30a1a4448f68d76689f524518", "2702499ed2373e37732d184ba57271b5");
    // The database file name comes from the configuration; a null name gives an in-memory database
    // in SQLiteOpenHelper terms.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the concrete open helper; the callback above drives
    // creation, migration and validation for it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BusMaster","StationMaster","SyncMaster","ContactusMaster","RouteMaster","RoutePart","RoutewiseTripSchedule","ServiceTypeMaster","DepotMaster");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: if one throws, setTransactionSuccessful is never
      // reached and endTransaction rolls back, leaving every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BusMaster`");
      _db.execSQL("DELETE FROM `StationMaster`");
      _db.execSQL("DELETE FROM `SyncMaster`");
      _db.execSQL("DELETE FROM `ContactusMaster`");
      _db.execSQL("DELETE FROM `RouteMaster`");
      _db.execSQL("DELETE FROM `RoutePart`");
      _db.execSQL("DELETE FROM `RoutewiseTripSchedule`");
      _db.execSQL("DELETE FROM `ServiceTypeMaster`");
      _db.execSQL("DELETE FROM `DepotMaster`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not, so the transaction is always closed before the
      // cleanup steps.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log contents into the main file; the cursor is closed
      // at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction only closes the nested one, inTransaction stays true and compaction is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: a non-null field returns at once with no lock; otherwise the lock on
   * this is taken and the field checked again. Example: two threads both read null, the first
   * builds the DAO, the second then finds it non-null inside the lock and returns the same
   * instance.
   */
  @Override
  public BusMasterDao busMasterDao() {
    if (_busMasterDao != null) {
      return _busMasterDao;
    } else {
      synchronized(this) {
        if(_busMasterDao == null) {
          _busMasterDao = new BusMasterDao_Impl(this);
        }
        return _busMasterDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as busMasterDao, using the instance lock shared by all
   * getters.
   */
  @Override
  public StationMasterDao stationMasterDao() {
    if (_stationMasterDao != null) {
      return _stationMasterDao;
    } else {
      synchronized(this) {
        if(_stationMasterDao == null) {
          _stationMasterDao = new StationMasterDao_Impl(this);
        }
        return _stationMasterDao;
      }
    }
  }

  /**
   * Same pattern; the SyncMaster DAO is built once and shared.
   */
  @Override
  public SyncMasterDao syncMasterDao() {
    if (_syncMasterDao != null) {
      return _syncMasterDao;
    } else {
      synchronized(this) {
        if(_syncMasterDao == null) {
          _syncMasterDao = new SyncMasterDao_Impl(this);
        }
        return _syncMasterDao;
      }
    }
  }

  /**
   * Same pattern for the ContactusMaster DAO.
   */
  @Override
  public ContactusDao contactusDao() {
    if (_contactusDao != null) {
      return _contactusDao;
    } else {
      synchronized(this) {
        if(_contactusDao == null) {
          _contactusDao = new ContactusDao_Impl(this);
        }
        return _contactusDao;
      }
    }
  }

  /**
   * Same pattern; unlike the other getters, its implementation class name includes this database's
   * name, and it receives this database like the others.
   */
  @Override
  public ScheduleInGeneralDao scheduleInGeneralDao() {
    if (_scheduleInGeneralDao != null) {
      return _scheduleInGeneralDao;
    } else {
      synchronized(this) {
        if(_scheduleInGeneralDao == null) {
          // Constructed under the lock, so at most one instance exists per database object.
          _scheduleInGeneralDao = new ScheduleInGeneralDao_PrepopulateDatabase_Impl(this);
        }
        return _scheduleInGeneralDao;
      }
    }
  }

  /**
   * Same pattern for the RouteMaster DAO.
   */
  @Override
  public RouteMasterDao routeMasterDao() {
    if (_routeMasterDao != null) {
      return _routeMasterDao;
    } else {
      synchronized(this) {
        if(_routeMasterDao == null) {
          _routeMasterDao = new RouteMasterDao_Impl(this);
        }
        return _routeMasterDao;
      }
    }
  }

  /**
   * Caches into _routePartsDao under a getter named routePartDao; only the field name is used for
   * the cache check.
   */
  @Override
  public RoutePartsDao routePartDao() {
    if (_routePartsDao != null) {
      return _routePartsDao;
    } else {
      synchronized(this) {
        if(_routePartsDao == null) {
          _routePartsDao = new RoutePartsDao_Impl(this);
        }
        return _routePartsDao;
      }
    }
  }

  /**
   * Same pattern for the trip schedule DAO.
   */
  @Override
  public RouteWiseTripScheduleDao routewiseTripScheduleDao() {
    if (_routeWiseTripScheduleDao != null) {
      return _routeWiseTripScheduleDao;
    } else {
      synchronized(this) {
        if(_routeWiseTripScheduleDao == null) {
          _routeWiseTripScheduleDao = new RouteWiseTripScheduleDao_Impl(this);
        }
        return _routeWiseTripScheduleDao;
      }
    }
  }

  /**
   * Same pattern for the ServiceTypeMaster DAO.
   */
  @Override
  public ServiceTypeDao serviceTypeDao() {
    if (_serviceTypeDao != null) {
      return _serviceTypeDao;
    } else {
      synchronized(this) {
        if(_serviceTypeDao == null) {
          _serviceTypeDao = new ServiceTypeDao_Impl(this);
        }
        return _serviceTypeDao;
      }
    }
  }

  /**
   * Same pattern; since every getter locks on this, building one DAO briefly blocks other threads
   * building a different one, but never a thread whose DAO is already cached.
   */
  @Override
  public DepotMasterDao depotMasterDao() {
    if (_depotMasterDao != null) {
      return _depotMasterDao;
    } else {
      synchronized(this) {
        if(_depotMasterDao == null) {
          _depotMasterDao = new DepotMasterDao_Impl(this);
        }
        return _depotMasterDao;
      }
    }
  }
}
