/*
 * Runs the FavouriteDao queries against a RoomDatabase. The constructor sets up one insertion
 * adapter and two shared statements that are compiled once and reused. Each write method binds its
 * arguments and executes inside a transaction that is marked successful only after the statement
 * finishes, then releases the statement in a finally block. Read methods take a pooled
 * RoomSQLiteQuery, bind values, and map each cursor row to a FavouriteMaster or a count. They then
 * close the cursor and release the query.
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

import com.torrazo.ctulivetrack.api.bean.FavouriteMaster;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDao_Impl implements FavouriteDao {
  private final RoomDatabase __db;

  // Supplies the INSERT OR ABORT statement used by insertAllFavouriteData and binds one
  // FavouriteMaster per row.
  private final EntityInsertionAdapter<FavouriteMaster> __insertionAdapterOfFavouriteMaster;

  // Holds the one compiled upsert statement; acquire hands it out, and release must follow so the
  // next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfInsertOrReplaceFavouriteData;

  // Compiled DELETE by id, shared and released the same way as the upsert statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavouriteData;

  // Statements are only described here; SharedSQLiteStatement compiles its query when it is first
  // acquired.
  public FavouriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteMaster = new EntityInsertionAdapter<FavouriteMaster>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, leaving the key choice to the table for
        // objects not yet saved; any other id is written as given.
        return "INSERT OR ABORT INTO `FavouriteMaster` (`id`,`deviceID`,`favouritesTypeID`,`fromLocationId`,`toLocationId`,`serviceType`,`routeNo`,`fromLocationName`,`toLocationName`,`createdon`,`modifiedon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteMaster value) {
        // id is a primitive and is always bound as a number; the other numeric fields are nullable
        // and bind NULL when unset.
        stmt.bindLong(1, value.getId());
        if (value.getDeviceID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDeviceID());
        }
        if (value.getFavouritesTypeID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFavouritesTypeID());
        }
        if (value.getFromLocationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFromLocationId());
        }
        if (value.getToLocationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getToLocationId());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServiceType());
        }
        // The Serviceno property is stored in the routeNo column.
        if (value.getServiceno() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServiceno());
        }
        if (value.getFromLocationName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromLocationName());
        }
        if (value.getToLocationName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToLocationName());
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
    this.__preparedStmtOfInsertOrReplaceFavouriteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders: 1 to 8 feed the subquery that looks up an existing id, and 9 to
        // 18 supply the row values in the order of the column list.
        String _query = "INSERT OR REPLACE INTO FavouriteMaster (id, deviceId, favouritesTypeId, serviceType, routeNo, fromLocationName, toLocationName, fromLocationId, toLocationId, createdon, modifiedon) VALUES ((SELECT id from FavouriteMaster WHERE deviceId=? AND favouritesTypeId=? AND serviceType=? AND routeNo=? AND fromLocationName=? AND toLocationName=? AND fromLocationId=? AND toLocationId=?),?,?, ?, ?, ?,?,?,?, ?,?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavouriteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM FavouriteMaster WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAllFavouriteData(final List<FavouriteMaster> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT makes an id already in the table, or repeated within the list, throw a constraint
      // error. The transaction then ends without being marked successful, so none of the list's
      // rows are kept.
      __insertionAdapterOfFavouriteMaster.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceFavouriteData(final int deviceId, final int favouritesTypeId,
      final int fromLocationId, final int toLocationId, final String serviceType,
      final String serviceNo, final String fromLocationName, final String toLocationName,
      final String createdOn, final String modifiedOn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertOrReplaceFavouriteData.acquire();
    int _argIndex = 1;
    // Arguments 1 to 8 are the subquery's match values. Their order puts the service type, number
    // and names before the two location ids, which differs from the parameter order, so a change
    // to either side must keep both in step.
    _stmt.bindLong(_argIndex, deviceId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, favouritesTypeId);
    _argIndex = 3;
    if (serviceType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceType);
    }
    _argIndex = 4;
    if (serviceNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceNo);
    }
    _argIndex = 5;
    if (fromLocationName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromLocationName);
    }
    _argIndex = 6;
    if (toLocationName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, toLocationName);
    }
    _argIndex = 7;
    _stmt.bindLong(_argIndex, fromLocationId);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, toLocationId);
    _argIndex = 9;
    // Arguments 9 to 18 are the inserted values in column list order: device, type, service type,
    // number, the two names, the two location ids, then the two timestamps.
    _stmt.bindLong(_argIndex, deviceId);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, favouritesTypeId);
    _argIndex = 11;
    if (serviceType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceType);
    }
    _argIndex = 12;
    if (serviceNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceNo);
    }
    _argIndex = 13;
    if (fromLocationName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromLocationName);
    }
    _argIndex = 14;
    if (toLocationName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, toLocationName);
    }
    _argIndex = 15;
    _stmt.bindLong(_argIndex, fromLocationId);
    _argIndex = 16;
    _stmt.bindLong(_argIndex, toLocationId);
    _argIndex = 17;
    if (createdOn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, createdOn);
    }
    _argIndex = 18;
    if (modifiedOn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modifiedOn);
    }
    // Binding happens outside the transaction; only the execution is wrapped, so a thrown error
    // rolls the write back.
    __db.beginTransaction();
    try {
      // executeInsert gives the row ID of the inserted or replacing row, or -1 if the insert did
      // not succeed.
      final long _result = _stmt.executeInsert();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Runs after endTransaction, so the shared statement is returned for reuse even when
      // execution throws.
      __preparedStmtOfInsertOrReplaceFavouriteData.release(_stmt);
    }
  }

  @Override
  public int deleteFavouriteData(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavouriteData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavouriteData.release(_stmt);
    }
  }

  @Override
  public int countOfFavoriteData(final int deviceId, final int favouritesTypeId,
      final int fromLocationId, final int toLocationId, final String serviceType,
      final String serviceNo, final String fromLocationName, final String toLocationName) {
    // Uses the same eight-column match as the upsert subquery; if any string argument is null, its
    // = test is never true and the count is 0.
    final String _sql="SELECT COUNT(id) from FavouriteMaster WHERE deviceId=? AND favouritesTypeId=? AND serviceType=? AND routeNo=? AND fromLocationName=? AND toLocationName=? AND fromLocationId=? AND toLocationId=?";
    // The second argument is the placeholder count and must equal the number of ? marks, here 8.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, favouritesTypeId);
    _argIndex = 3;
    if (serviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceType);
    }
    _argIndex = 4;
    if (serviceNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceNo);
    }
    _argIndex = 5;
    if (fromLocationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromLocationName);
    }
    _argIndex = 6;
    if (toLocationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toLocationName);
    }
    _argIndex = 7;
    _statement.bindLong(_argIndex, fromLocationId);
    _argIndex = 8;
    _statement.bindLong(_argIndex, toLocationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT without GROUP BY yields exactly one row, so the else branch only covers an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavouriteMaster> provideFavouriteData(final int deviceId,
      final int favouritesTypeId) {
    // deviceID here and deviceId in the other queries name the same column, because SQLite column
    // names ignore case. createdon is bound as text, so the newest-first order holds only if the
    // stored text sorts in time order.
    final String _sql="SELECT * FROM FavouriteMaster WHERE deviceID=? AND favouritesTypeID = ? ORDER BY FavouriteMaster.createdon DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, favouritesTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceID");
      final int _cursorIndexOfFavouritesTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "favouritesTypeID");
      final int _cursorIndexOfFromLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocationId");
      final int _cursorIndexOfToLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "toLocationId");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      // The routeNo column feeds the Serviceno property.
      final int _cursorIndexOfServiceno = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNo");
      final int _cursorIndexOfFromLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocationName");
      final int _cursorIndexOfToLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "toLocationName");
      final int _cursorIndexOfCreatedon = CursorUtil.getColumnIndexOrThrow(_cursor, "createdon");
      final int _cursorIndexOfModifiedon = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedon");
      // Sized from the row count, so adding each mapped row does not regrow the list.
      final List<FavouriteMaster> _result = new ArrayList<FavouriteMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavouriteMaster _item;
        _item = new FavouriteMaster();
        final int _tmpId;
        // id is read as a plain int; the nullable columns below are checked with isNull first,
        // because getInt cannot report NULL.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpDeviceID;
        if (_cursor.isNull(_cursorIndexOfDeviceID)) {
          _tmpDeviceID = null;
        } else {
          _tmpDeviceID = _cursor.getInt(_cursorIndexOfDeviceID);
        }
        _item.setDeviceID(_tmpDeviceID);
        final Integer _tmpFavouritesTypeID;
        if (_cursor.isNull(_cursorIndexOfFavouritesTypeID)) {
          _tmpFavouritesTypeID = null;
        } else {
          _tmpFavouritesTypeID = _cursor.getInt(_cursorIndexOfFavouritesTypeID);
        }
        _item.setFavouritesTypeID(_tmpFavouritesTypeID);
        final Integer _tmpFromLocationId;
        if (_cursor.isNull(_cursorIndexOfFromLocationId)) {
          _tmpFromLocationId = null;
        } else {
          _tmpFromLocationId = _cursor.getInt(_cursorIndexOfFromLocationId);
        }
        _item.setFromLocationId(_tmpFromLocationId);
        final Integer _tmpToLocationId;
        if (_cursor.isNull(_cursorIndexOfToLocationId)) {
          _tmpToLocationId = null;
        } else {
          _tmpToLocationId = _cursor.getInt(_cursorIndexOfToLocationId);
        }
        _item.setToLocationId(_tmpToLocationId);
        final String _tmpServiceType;
        // getString returns null for a NULL column, so the string fields need no isNull check.
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        _item.setServiceType(_tmpServiceType);
        final String _tmpServiceno;
        _tmpServiceno = _cursor.getString(_cursorIndexOfServiceno);
        _item.setServiceno(_tmpServiceno);
        final String _tmpFromLocationName;
        _tmpFromLocationName = _cursor.getString(_cursorIndexOfFromLocationName);
        _item.setFromLocationName(_tmpFromLocationName);
        final String _tmpToLocationName;
        _tmpToLocationName = _cursor.getString(_cursorIndexOfToLocationName);
        _item.setToLocationName(_tmpToLocationName);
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
      // Freed in finally, so a missing column, which makes getColumnIndexOrThrow throw, still
      // closes the cursor and returns the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavouriteMaster> getAllFavouriteData() {
    // Reads every favourite regardless of device or type, with no ORDER BY, so row order is
    // whatever SQLite returns.
    final String _sql="SELECT * FROM FavouriteMaster";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceID");
      final int _cursorIndexOfFavouritesTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "favouritesTypeID");
      final int _cursorIndexOfFromLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocationId");
      final int _cursorIndexOfToLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "toLocationId");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfServiceno = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNo");
      final int _cursorIndexOfFromLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocationName");
      final int _cursorIndexOfToLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "toLocationName");
      final int _cursorIndexOfCreatedon = CursorUtil.getColumnIndexOrThrow(_cursor, "createdon");
      final int _cursorIndexOfModifiedon = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedon");
      final List<FavouriteMaster> _result = new ArrayList<FavouriteMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavouriteMaster _item;
        _item = new FavouriteMaster();
        final int _tmpId;
        // The mapping below matches provideFavouriteData column for column, so a new entity field
        // must be added to both methods.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpDeviceID;
        if (_cursor.isNull(_cursorIndexOfDeviceID)) {
          _tmpDeviceID = null;
        } else {
          _tmpDeviceID = _cursor.getInt(_cursorIndexOfDeviceID);
        }
        _item.setDeviceID(_tmpDeviceID);
        final Integer _tmpFavouritesTypeID;
        if (_cursor.isNull(_cursorIndexOfFavouritesTypeID)) {
          _tmpFavouritesTypeID = null;
        } else {
          _tmpFavouritesTypeID = _cursor.getInt(_cursorIndexOfFavouritesTypeID);
        }
        _item.setFavouritesTypeID(_tmpFavouritesTypeID);
        final Integer _tmpFromLocationId;
        if (_cursor.isNull(_cursorIndexOfFromLocationId)) {
          _tmpFromLocationId = null;
        } else {
          _tmpFromLocationId = _cursor.getInt(_cursorIndexOfFromLocationId);
        }
        _item.setFromLocationId(_tmpFromLocationId);
        final Integer _tmpToLocationId;
        if (_cursor.isNull(_cursorIndexOfToLocationId)) {
          _tmpToLocationId = null;
        } else {
          _tmpToLocationId = _cursor.getInt(_cursorIndexOfToLocationId);
        }
        _item.setToLocationId(_tmpToLocationId);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        _item.setServiceType(_tmpServiceType);
        final String _tmpServiceno;
        _tmpServiceno = _cursor.getString(_cursorIndexOfServiceno);
        _item.setServiceno(_tmpServiceno);
        final String _tmpFromLocationName;
        _tmpFromLocationName = _cursor.getString(_cursorIndexOfFromLocationName);
        _item.setFromLocationName(_tmpFromLocationName);
        final String _tmpToLocationName;
        _tmpToLocationName = _cursor.getString(_cursorIndexOfToLocationName);
        _item.setToLocationName(_tmpToLocationName);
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
