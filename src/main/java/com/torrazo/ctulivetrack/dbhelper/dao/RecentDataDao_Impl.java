/*
 * Implements RecentDataDao on a RoomDatabase. Each method binds its arguments to SQL placeholders
 * and runs the statement; the read methods then map cursor columns back into RecentDataMaster
 * objects. The constructor builds two reusable statement holders, one for bulk inserts and one for
 * the upsert, which methods borrow and hand back. Both writes run inside a transaction that
 * commits only if setTransactionSuccessful was reached. The reads acquire a pooled query and
 * release it, together with the cursor, in a finally block.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RecentDataDao_Impl implements RecentDataDao {
  /**
   * The database every statement runs against; it also supplies the transaction calls.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR ABORT statement for whole entities and binds one entity per row.
   */
  private final EntityInsertionAdapter<RecentDataMaster> __insertionAdapterOfRecentDataMaster;

  /**
   * Holds the compiled upsert. acquire() hands the statement out and release() makes it available
   * again, so every acquire needs a matching release.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertOrReplaceRecentData;

  public RecentDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter reads createQuery to compile the statement, and bind then fills its eleven
    // placeholders in column order for each entity.
    this.__insertionAdapterOfRecentDataMaster = new EntityInsertionAdapter<RecentDataMaster>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `RecentDataMaster` (`id`,`recentType`,`deviceId`,`fromStationID`,`toStationID`,`fromStationName`,`serviceNo`,`servicetypeId`,`toStationName`,`createdon`,`modifiedon`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentDataMaster value) {
        // A null id is bound as NULL, which lets SQLite assign a new id. An id that is already set
        // is inserted as it is and, under ABORT, fails if that id already exists.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each nullable field is checked before binding because bindLong and bindString need a
        // value. The same pattern repeats through placeholder 11.
        if (value.getRecentType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRecentType());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDeviceId());
        }
        if (value.getFromStationID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFromStationID());
        }
        if (value.getToStationID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getToStationID());
        }
        // String columns start at placeholder 6: the two names, the number and the type, then the
        // two timestamps.
        if (value.getFromStationName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFromStationName());
        }
        if (value.getServiceNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServiceNo());
        }
        if (value.getServicetypeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServicetypeId());
        }
        if (value.getToStationName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToStationName());
        }
        if (value.getCreatedon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedon());
        }
        if (value.getModifiedon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifiedon());
        }
      }
    };
    this.__preparedStmtOfInsertOrReplaceRecentData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 8 belong to the subquery's WHERE clause, and 9 to 18 to the value list
        // after it. SQLite column names are case-insensitive, so serviceno addresses the serviceNo
        // column.
        String _query = "INSERT OR REPLACE INTO RecentDataMaster (id, recentType, deviceId, fromStationID, toStationID, fromStationName, serviceno, servicetypeId, toStationName,createdon, modifiedon) VALUES ((SELECT id from RecentDataMaster WHERE deviceId=? AND recentType=? AND servicetypeId=? AND serviceno=? AND fromStationName=? AND toStationName=? AND fromStationID=? AND toStationID=?),?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        return _query;
      }
    };
  }

  @Override
  public void insertAllRecentData(final List<RecentDataMaster> recentDataMasters) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row aborts, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call. Example: with three rows where
    // the second repeats an existing id, none of the three is kept.
    __db.beginTransaction();
    try {
      // An empty list runs no inserts and commits an empty transaction.
      __insertionAdapterOfRecentDataMaster.insert(recentDataMasters);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceRecentData(final int mDeviceId, final int mRecentType,
      final int mFromLocationId, final int mToLocationId, final String mServiceType,
      final String mServiceNo, final String mFromLocationName, final String mToLocationName,
      final String mCreatedon, final String mModifiedon) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is released in the finally block below, after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertOrReplaceRecentData.acquire();
    // Indexes 1 to 8 fill the subquery in the order of its WHERE clause: deviceId, recentType,
    // servicetypeId, serviceNo, fromStationName, toStationName, fromStationID, toStationID.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mDeviceId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mRecentType);
    _argIndex = 3;
    // Null strings are bound as NULL. Since NULL never equals anything in the WHERE clause, the
    // subquery then finds no row and a new id is assigned.
    if (mServiceType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mServiceType);
    }
    _argIndex = 4;
    if (mServiceNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mServiceNo);
    }
    _argIndex = 5;
    if (mFromLocationName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mFromLocationName);
    }
    _argIndex = 6;
    if (mToLocationName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mToLocationName);
    }
    _argIndex = 7;
    _stmt.bindLong(_argIndex, mFromLocationId);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, mToLocationId);
    // From index 9 the order follows the column list, where recentType comes before deviceId.
    // These two are therefore swapped relative to indexes 1 and 2.
    _argIndex = 9;
    _stmt.bindLong(_argIndex, mRecentType);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, mDeviceId);
    _argIndex = 11;
    _stmt.bindLong(_argIndex, mFromLocationId);
    _argIndex = 12;
    _stmt.bindLong(_argIndex, mToLocationId);
    // Indexes 11 to 18 repeat the trip fields as values and add the two timestamps, which the
    // lookup ignores. A matched row therefore keeps its id but takes the new createdon and
    // modifiedon.
    _argIndex = 13;
    if (mFromLocationName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mFromLocationName);
    }
    _argIndex = 14;
    if (mServiceNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mServiceNo);
    }
    // mServiceType goes into servicetypeId here, the same column it was matched against at index
    // 3.
    _argIndex = 15;
    if (mServiceType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mServiceType);
    }
    _argIndex = 16;
    if (mToLocationName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mToLocationName);
    }
    _argIndex = 17;
    if (mCreatedon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mCreatedon);
    }
    _argIndex = 18;
    if (mModifiedon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mModifiedon);
    }
    // The transaction commits only if executeInsert returns. An exception skips
    // setTransactionSuccessful, so endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // Gives the row ID of the written row: the reused id when a match was replaced, otherwise
      // the newly assigned one.
      final long _result = _stmt.executeInsert();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back on both the success
      // path and the exception path.
      __preparedStmtOfInsertOrReplaceRecentData.release(_stmt);
    }
  }

  @Override
  public List<RecentDataMaster> getRecentData(final int mRecentType) {
    // Same text as the @Query on RecentDataDao.getRecentData, with the parameter turned into one
    // placeholder.
    final String _sql = "SELECT * FROM RecentDataMaster WHERE recentType=? ORDER BY createdon DESC LIMIT 5";
    // Takes a pooled query sized for one argument; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mRecentType);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the loop does not depend on the column order
      // of SELECT *. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecentType = CursorUtil.getColumnIndexOrThrow(_cursor, "recentType");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfFromStationID = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationID");
      final int _cursorIndexOfToStationID = CursorUtil.getColumnIndexOrThrow(_cursor, "toStationID");
      final int _cursorIndexOfFromStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationName");
      final int _cursorIndexOfServiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNo");
      final int _cursorIndexOfServicetypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicetypeId");
      final int _cursorIndexOfToStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "toStationName");
      final int _cursorIndexOfCreatedon = CursorUtil.getColumnIndexOrThrow(_cursor, "createdon");
      final int _cursorIndexOfModifiedon = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedon");
      // The capacity is the row count, which is at most five here. No matching rows give an empty
      // list, never null.
      final List<RecentDataMaster> _result = new ArrayList<RecentDataMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentDataMaster _item;
        _item = new RecentDataMaster();
        final Integer _tmpId;
        // Integer columns check isNull first, so that a NULL comes back as null rather than as a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpRecentType;
        if (_cursor.isNull(_cursorIndexOfRecentType)) {
          _tmpRecentType = null;
        } else {
          _tmpRecentType = _cursor.getInt(_cursorIndexOfRecentType);
        }
        _item.setRecentType(_tmpRecentType);
        final Integer _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final Integer _tmpFromStationID;
        if (_cursor.isNull(_cursorIndexOfFromStationID)) {
          _tmpFromStationID = null;
        } else {
          _tmpFromStationID = _cursor.getInt(_cursorIndexOfFromStationID);
        }
        _item.setFromStationID(_tmpFromStationID);
        final Integer _tmpToStationID;
        if (_cursor.isNull(_cursorIndexOfToStationID)) {
          _tmpToStationID = null;
        } else {
          _tmpToStationID = _cursor.getInt(_cursorIndexOfToStationID);
        }
        _item.setToStationID(_tmpToStationID);
        final String _tmpFromStationName;
        // Every setter runs for every row, so the entity's "0" defaults never survive a read; the
        // object holds exactly what the row stored.
        _tmpFromStationName = _cursor.getString(_cursorIndexOfFromStationName);
        _item.setFromStationName(_tmpFromStationName);
        final String _tmpServiceNo;
        _tmpServiceNo = _cursor.getString(_cursorIndexOfServiceNo);
        _item.setServiceNo(_tmpServiceNo);
        final String _tmpServicetypeId;
        _tmpServicetypeId = _cursor.getString(_cursorIndexOfServicetypeId);
        _item.setServicetypeId(_tmpServicetypeId);
        final String _tmpToStationName;
        _tmpToStationName = _cursor.getString(_cursorIndexOfToStationName);
        _item.setToStationName(_tmpToStationName);
        final String _tmpCreatedon;
        _tmpCreatedon = _cursor.getString(_cursorIndexOfCreatedon);
        _item.setCreatedon(_tmpCreatedon);
        final String _tmpModifiedon;
        _tmpModifiedon = _cursor.getString(_cursorIndexOfModifiedon);
        _item.setModifiedon(_tmpModifiedon);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the query goes back to the pool, on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentDataMaster> getAllRecentData() {
    // Reads every row, unfiltered and unordered. The mapping below matches getRecentData column
    // for column.
    final String _sql = "SELECT * FROM RecentDataMaster";
    // There are zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecentType = CursorUtil.getColumnIndexOrThrow(_cursor, "recentType");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfFromStationID = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationID");
      final int _cursorIndexOfToStationID = CursorUtil.getColumnIndexOrThrow(_cursor, "toStationID");
      final int _cursorIndexOfFromStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationName");
      final int _cursorIndexOfServiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNo");
      final int _cursorIndexOfServicetypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicetypeId");
      final int _cursorIndexOfToStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "toStationName");
      final int _cursorIndexOfCreatedon = CursorUtil.getColumnIndexOrThrow(_cursor, "createdon");
      final int _cursorIndexOfModifiedon = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedon");
      // Sized to the whole table; an empty table yields an empty list.
      final List<RecentDataMaster> _result = new ArrayList<RecentDataMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentDataMaster _item;
        _item = new RecentDataMaster();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpRecentType;
        if (_cursor.isNull(_cursorIndexOfRecentType)) {
          _tmpRecentType = null;
        } else {
          _tmpRecentType = _cursor.getInt(_cursorIndexOfRecentType);
        }
        _item.setRecentType(_tmpRecentType);
        final Integer _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final Integer _tmpFromStationID;
        if (_cursor.isNull(_cursorIndexOfFromStationID)) {
          _tmpFromStationID = null;
        } else {
          _tmpFromStationID = _cursor.getInt(_cursorIndexOfFromStationID);
        }
        _item.setFromStationID(_tmpFromStationID);
        final Integer _tmpToStationID;
        if (_cursor.isNull(_cursorIndexOfToStationID)) {
          _tmpToStationID = null;
        } else {
          _tmpToStationID = _cursor.getInt(_cursorIndexOfToStationID);
        }
        _item.setToStationID(_tmpToStationID);
        final String _tmpFromStationName;
        _tmpFromStationName = _cursor.getString(_cursorIndexOfFromStationName);
        _item.setFromStationName(_tmpFromStationName);
        final String _tmpServiceNo;
        _tmpServiceNo = _cursor.getString(_cursorIndexOfServiceNo);
        _item.setServiceNo(_tmpServiceNo);
        final String _tmpServicetypeId;
        _tmpServicetypeId = _cursor.getString(_cursorIndexOfServicetypeId);
        _item.setServicetypeId(_tmpServicetypeId);
        final String _tmpToStationName;
        _tmpToStationName = _cursor.getString(_cursorIndexOfToStationName);
        _item.setToStationName(_tmpToStationName);
        final String _tmpCreatedon;
        _tmpCreatedon = _cursor.getString(_cursorIndexOfCreatedon);
        _item.setCreatedon(_tmpCreatedon);
        final String _tmpModifiedon;
        _tmpModifiedon = _cursor.getString(_cursorIndexOfModifiedon);
        _item.setModifiedon(_tmpModifiedon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
