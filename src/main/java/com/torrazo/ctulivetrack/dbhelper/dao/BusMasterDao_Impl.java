/*
 * Implements BusMasterDao on a RoomDatabase. Writes go through one reusable prepared INSERT OR
 * REPLACE statement that is acquired, bound, run in a transaction and released. Reads run a join
 * query and map each cursor row to a BusMaster. Both methods check that no suspending transaction
 * is open before touching the database.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrazo.ctulivetrack.api.bean.BusMaster;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BusMasterDao_Impl implements BusMasterDao {
  private final RoomDatabase __db;

  /**
   * Shared across calls. acquire hands out the compiled statement, and release must follow every
   * use so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertOrReplaceBusData;

  public BusMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsertOrReplaceBusData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 5 fills status and is trimmed, so " 1 " is stored as "1". This matters because
        // the read query matches status='1' exactly.
        final String _query = "INSERT OR REPLACE INTO BusMaster (vehicleid, vehicleregno, servicetypeid, servicetypename,                                      status, createdon, modifiedon) VALUES (?,            ?, ?,            ?,trim(?), ?,            ?)";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplaceBusData(final int vehicleid, final String vehicleregno,
      final String servicetypeid, final String servicetypename, final String createdon,
      final String modifiedon, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertOrReplaceBusData.acquire();
    int _argIndex = 1;
    // Bind positions follow the SQL column list, not the method's parameter order, so status is
    // bound at 5 and createdon and modifiedon at 6 and 7.
    _stmt.bindLong(_argIndex, vehicleid);
    _argIndex = 2;
    // Null strings are bound as SQL NULL rather than as the text "null".
    if (vehicleregno == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleregno);
    }
    _argIndex = 3;
    if (servicetypeid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, servicetypeid);
    }
    _argIndex = 4;
    if (servicetypename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, servicetypename);
    }
    _argIndex = 5;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 6;
    if (createdon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, createdon);
    }
    _argIndex = 7;
    if (modifiedon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modifiedon);
    }
    // The transaction wraps a single insert. If the insert throws, endTransaction in the finally
    // block rolls it back and the statement is still released.
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the insert fails, and the caller counts only positive
      // ids.
      final long _result = _stmt.executeInsert();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertOrReplaceBusData.release(_stmt);
    }
  }

  @Override
  public List<BusMaster> getAllBusData() {
    // The inner join drops buses whose servicetypeid has no match in servicetypemaster.
    // servicetypename comes from that table, not from BusMaster's own column.
    final String _sql = "SELECT vehicleid, vehicleregno, status, busmaster.servicetypeid, createdon, modifiedon,servicetypemaster.servicetype as servicetypename FROM BusMaster\nINNER JOIN servicetypemaster ON BusMaster.servicetypeid = servicetypemaster.servicetypeid WHERE status='1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a named column is absent from the result. Each index is looked up once so the
      // loop can read by index.
      final int _cursorIndexOfVehicleid = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleid");
      final int _cursorIndexOfVehicleregno = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleregno");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServicetypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "servicetypeid");
      final int _cursorIndexOfCreatedon = CursorUtil.getColumnIndexOrThrow(_cursor, "createdon");
      final int _cursorIndexOfModifiedon = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedon");
      final int _cursorIndexOfServicetypename = CursorUtil.getColumnIndexOrThrow(_cursor, "servicetypename");
      // The list is presized to the row count, and an empty result gives an empty list.
      final List<BusMaster> _result = new ArrayList<BusMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BusMaster _item;
        _item = new BusMaster();
        final int _tmpVehicleid;
        _tmpVehicleid = _cursor.getInt(_cursorIndexOfVehicleid);
        _item.setVehicleid(_tmpVehicleid);
        final String _tmpVehicleregno;
        _tmpVehicleregno = _cursor.getString(_cursorIndexOfVehicleregno);
        _item.setVehicleregno(_tmpVehicleregno);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpServicetypeid;
        _tmpServicetypeid = _cursor.getString(_cursorIndexOfServicetypeid);
        _item.setServicetypeid(_tmpServicetypeid);
        final String _tmpCreatedon;
        _tmpCreatedon = _cursor.getString(_cursorIndexOfCreatedon);
        _item.setCreatedon(_tmpCreatedon);
        final String _tmpModifiedon;
        _tmpModifiedon = _cursor.getString(_cursorIndexOfModifiedon);
        _item.setModifiedon(_tmpModifiedon);
        final String _tmpServicetypename;
        _tmpServicetypename = _cursor.getString(_cursorIndexOfServicetypename);
        _item.setServicetypename(_tmpServicetypename);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
