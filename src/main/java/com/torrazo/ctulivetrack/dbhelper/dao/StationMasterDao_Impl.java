/*
 * Runs the two StationMaster queries against the Room database. The upsert reuses one shared
 * compiled statement and binds its five arguments in the column order of the SQL, which differs
 * from the parameter order of the method. The read copies each cursor row into a new
 * StationMaster.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrazo.ctulivetrack.api.bean.StationMaster;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StationMasterDao_Impl implements StationMasterDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and handed out by acquire. Each caller must release it afterwards so that the
   * next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertOrReplaceStationData;

  public StationMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsertOrReplaceStationData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO StationMaster (stationid, stationname, status, createdon, modifiedon) VALUES (?,?, ?, ?, ?)";
      }
    };
  }

  @Override
  public long insertOrReplaceStationData(final String stationName, final String createdOn,
      final String modifiedOn, final int stationId, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertOrReplaceStationData.acquire();
    int _argIndex = 1;
    // Placeholders follow the column list: 1 stationid, 2 stationname, 3 status, 4 createdon, 5
    // modifiedon. So stationId is bound first even though it is the fourth method argument.
    _stmt.bindLong(_argIndex, stationId);
    _argIndex = 2;
    if (stationName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stationName);
    }
    _argIndex = 3;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 4;
    if (createdOn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, createdOn);
    }
    _argIndex = 5;
    if (modifiedOn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modifiedOn);
    }
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when SQLite reports that no row was inserted; StationService
      // counts only ids above zero.
      final long _result = _stmt.executeInsert();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is handed back even when the insert throws.
      __preparedStmtOfInsertOrReplaceStationData.release(_stmt);
    }
  }

  @Override
  public List<StationMaster> getAllStationData() {
    // GROUP BY stationname yields one row per name. When several rows share a name, SQLite takes
    // the other columns from one of them, so which stationid comes back is not fixed.
    final String _sql = "select * from StationMaster  WHERE StationMaster.status = 1 GROUP BY stationname";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationid");
      final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationname");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdon");
      final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedon");
      // A new list sized from the row count, so an empty result gives an empty list, not null.
      final List<StationMaster> _result = new ArrayList<StationMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StationMaster _item;
        _item = new StationMaster();
        _item.setStationid(_cursor.getInt(_cursorIndexOfStationId));
        _item.setStationname(_cursor.getString(_cursorIndexOfStationName));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setCreatedon(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedon(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
