/*
 * Reads and writes the modifiedon value of the SyncMaster row chosen by table name. The update
 * reuses one shared compiled statement inside a transaction. The read opens a fresh query on each
 * call and reads only the first column of the first row.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class SyncMasterDao_Impl implements SyncMasterDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateModifiedDate;

  public SyncMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateModifiedDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE SyncMaster SET modifiedon = ? WHERE tableName =?";
      }
    };
  }

  @Override
  public void updateModifiedDate(final String currentDatetime, final String tableName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModifiedDate.acquire();
    int _argIndex = 1;
    if (currentDatetime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentDatetime);
    }
    _argIndex = 2;
    if (tableName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tableName);
    }
    __db.beginTransaction();
    try {
      // Changes nothing when no row has that table name; the row count it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateModifiedDate.release(_stmt);
    }
  }

  @Override
  public long getModifiedDate(final String tableName) {
    final String _sql = "SELECT modifiedon from SyncMaster WHERE tableName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tableName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // With no matching row the result is 0, and with several rows only the first is read. The
      // value is read as a long even though updateModifiedDate binds it as text; SQLite converts a
      // numeric string such as "1500" to 1500.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
