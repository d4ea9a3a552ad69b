/*
 * Reads active rows from the ContactusMaster table into ContactResult objects, implementing the
 * abstract ContactusDao it extends. Both queries share one CASE expression that builds the display
 * name from stackid. Designation is used for '1', '3', '6' and '11', the region name plus '-
 * REGIONAL MANAGER' for '2', and the depot name plus '- DEPOT MANAGER' for '4'. One method returns
 * a fixed set of stack ids and the other a single caller-given id; each runs its query, maps the
 * columns by name, then closes the cursor and releases the pooled statement in a finally block.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactusDao_Impl extends ContactusDao {
  // Database every query runs against; set once by the constructor and never replaced.
  private final RoomDatabase __db;

  public ContactusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  List<ContactResult> provideAllContacts() {
    // Only rows with status '1' and stackid 5, 4, 6 or 3 are returned. The CASE has no branch for
    // '5', so those rows come back with a null name, and because ORDER BY 1 sorts on that name
    // column, SQLite puts them ahead of the named rows.
    final String _sql="select case when stackid = '1' then designation when stackid = '2' then regionname || '- '  || 'REGIONAL MANAGER' when stackid = '3' then designation when stackid = '4' then depotname || '- '  || 'DEPOT MANAGER' when stackid = '6' then designation when stackid = '11' then designation end as name, phoneno, mailid, stackid from ContactusMaster WHERE status = '1' AND stackid in ('5','4','6','3') AND stackid <> '10' ORDER BY 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneno = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneno");
      final int _cursorIndexOfMailid = CursorUtil.getColumnIndexOrThrow(_cursor, "mailid");
      final int _cursorIndexOfStackid = CursorUtil.getColumnIndexOrThrow(_cursor, "stackid");
      // Pre-sized to the cursor's row count, so adding the mapped rows does not regrow the list.
      final List<ContactResult> _result = new ArrayList<ContactResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactResult _item;
        _item = new ContactResult();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhoneno;
        _tmpPhoneno = _cursor.getString(_cursorIndexOfPhoneno);
        _item.setPhoneno(_tmpPhoneno);
        final String _tmpMailid;
        _tmpMailid = _cursor.getString(_cursorIndexOfMailid);
        _item.setMailid(_tmpMailid);
        final String _tmpStackid;
        _tmpStackid = _cursor.getString(_cursorIndexOfStackid);
        _item.setStackid(_tmpStackid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Done in finally so the cursor and the pooled statement are freed even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<ContactResult> provideContactsBasedOnRole(final String stackId) {
    // The single placeholder gives the IN list exactly one value, so stackId is matched whole: '4'
    // matches depot rows, but '4,3' matches only a stackid stored as exactly that text.
    final String _sql="select case when stackid = '1' then designation when stackid = '2' then regionname || '- '  || 'REGIONAL MANAGER' when stackid = '3' then designation when stackid = '4' then depotname || '- '  || 'DEPOT MANAGER' when stackid = '6' then designation when stackid = '11' then designation end as name, phoneno, mailid, stackid from ContactusMaster WHERE status = '1' AND stackid in (?) AND stackid <> '10' ORDER BY 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null stackId binds NULL, and stackid IN (NULL) is never true, so the method then returns
    // an empty list.
    if (stackId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stackId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneno = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneno");
      final int _cursorIndexOfMailid = CursorUtil.getColumnIndexOrThrow(_cursor, "mailid");
      final int _cursorIndexOfStackid = CursorUtil.getColumnIndexOrThrow(_cursor, "stackid");
      final List<ContactResult> _result = new ArrayList<ContactResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactResult _item;
        _item = new ContactResult();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhoneno;
        _tmpPhoneno = _cursor.getString(_cursorIndexOfPhoneno);
        _item.setPhoneno(_tmpPhoneno);
        final String _tmpMailid;
        _tmpMailid = _cursor.getString(_cursorIndexOfMailid);
        _item.setMailid(_tmpMailid);
        final String _tmpStackid;
        _tmpStackid = _cursor.getString(_cursorIndexOfStackid);
        _item.setStackid(_tmpStackid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
