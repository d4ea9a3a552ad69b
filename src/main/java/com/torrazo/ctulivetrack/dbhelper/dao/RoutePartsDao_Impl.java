/*
 * Writes RoutePart rows keyed by routepartid. Each public method runs the insert-or-replace or
 * delete adapter over the whole list in one transaction, and commits only if every element
 * succeeds.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrazo.ctulivetrack.api.bean.RoutePart;

import java.util.List;

@SuppressWarnings("unchecked")
public final class RoutePartsDao_Impl implements RoutePartsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoutePart> __insertionAdapterOfRoutePart;

  private final EntityDeletionOrUpdateAdapter<RoutePart> __deletionAdapterOfRoutePart;

  public RoutePartsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoutePart = new EntityInsertionAdapter<RoutePart>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RoutePart` (`routepartid`,`srno`,`routeid`,`totaltime`,`haulttime`,`stationid`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutePart value) {
        // The route part id is bound with no null branch, unlike every other column, so each
        // RoutePart passed in must carry one; it is also the key the delete adapter matches on.
        stmt.bindLong(1, value.getRoutePartId());
        // Positions 2 to 6 follow the column order of the query and map null getters to SQL NULL;
        // the two times go in as text and the ids as integers.
        if (value.getSrNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSrNo());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRouteId());
        }
        if (value.getTotalTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTotalTime());
        }
        if (value.getHaultTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHaultTime());
        }
        if (value.getStationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStationId());
        }
      }
    };
    this.__deletionAdapterOfRoutePart = new EntityDeletionOrUpdateAdapter<RoutePart>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RoutePart` WHERE `routepartid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutePart value) {
        stmt.bindLong(1, value.getRoutePartId());
      }
    };
  }

  @Override
  public void insertOrReplaceRoutePartData(final List<RoutePart> routePart) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoutePart.insert(routePart);
      // If insert throws for any element, this line is skipped and endTransaction rolls back the
      // rows already written in this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRoutePartData(final List<RoutePart> routePart) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element removes the row whose routepartid equals its id; the number of deleted rows
      // is not passed back to the caller.
      __deletionAdapterOfRoutePart.handleMultiple(routePart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
