/*
 * Runs the StopCode queries against the Room database. Inserts go through an entity adapter inside
 * one transaction, the delete reuses one shared compiled statement that clears the table, and the
 * read maps each cursor row to a StopCodeModel in srNumber order. Each method first calls
 * assertNotSuspendingTransaction.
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

import com.torrazo.ctulivetrack.api.bean.StopCodeModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StopCodeListDao_Impl implements StopCodeListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StopCodeModel> __insertionAdapterOfStopCodeModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStop;

  public StopCodeListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStopCodeModel = new EntityInsertionAdapter<StopCodeModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a srNumber of 0 into NULL, so an unset number is stored as NULL rather than
        // as 0; any other value, such as 12, is stored as given.
        return "INSERT OR REPLACE INTO `StopCode` (`srNumber`,`stationid`,`stationname`,`stationcode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopCodeModel value) {
        // srNumber and stationid are bound without a null check; only the two string fields can
        // bind NULL.
        stmt.bindLong(1, value.getSrNumber());
        stmt.bindLong(2, value.getStationid());
        if (value.getStationname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStationname());
        }
        if (value.getStationcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStationcode());
        }
      }
    };
    this.__preparedStmtOfDeleteStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Delete From StopCode";
      }
    };
  }

  @Override
  public void insertStops(final List<StopCodeModel> stopCodeModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. If any row fails, the exception escapes and
      // endTransaction rolls back the rows already written.
      __insertionAdapterOfStopCodeModel.insert(stopCodeModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStop() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStop.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected-row count it returns is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement can be acquired again even after a failure.
      __preparedStmtOfDeleteStop.release(_stmt);
    }
  }

  @Override
  public List<StopCodeModel> getAllStops() {
    final String _sql = "SELECT * FROM StopCode ORDER BY srNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "srNumber");
      final int _cursorIndexOfStationid = CursorUtil.getColumnIndexOrThrow(_cursor, "stationid");
      final int _cursorIndexOfStationname = CursorUtil.getColumnIndexOrThrow(_cursor, "stationname");
      final int _cursorIndexOfStationcode = CursorUtil.getColumnIndexOrThrow(_cursor, "stationcode");
      // An empty table yields an empty list; the finally block releases both the cursor and the
      // query object.
      final List<StopCodeModel> _result = new ArrayList<StopCodeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StopCodeModel _item;
        _item = new StopCodeModel();
        _item.setSrNumber(_cursor.getInt(_cursorIndexOfSrNumber));
        _item.setStationid(_cursor.getInt(_cursorIndexOfStationid));
        _item.setStationname(_cursor.getString(_cursorIndexOfStationname));
        _item.setStationcode(_cursor.getString(_cursorIndexOfStationcode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
