/*
 * Writes RoutewiseTripSchedule rows with srno as the row key. The insert adapter writes all four
 * columns, the delete adapter matches on srno alone, and each public method wraps its whole list
 * in one transaction.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrazo.ctulivetrack.api.bean.RoutewiseTripSchedule;

import java.util.List;

@SuppressWarnings("unchecked")
public final class RouteWiseTripScheduleDao_Impl implements RouteWiseTripScheduleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoutewiseTripSchedule> __insertionAdapterOfRoutewiseTripSchedule;

  private final EntityDeletionOrUpdateAdapter<RoutewiseTripSchedule> __deletionAdapterOfRoutewiseTripSchedule;

  public RouteWiseTripScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoutewiseTripSchedule = new EntityInsertionAdapter<RoutewiseTripSchedule>(__db) {
      @Override
      public String createQuery() {
        // tripstart and tripend are stored as text exactly as the getters return them; nothing is
        // normalised on write, so later readers must cope with whatever format arrives here.
        return "INSERT OR REPLACE INTO `RoutewiseTripSchedule` (`srno`,`routeid`,`tripstart`,`tripend`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutewiseTripSchedule value) {
        if (value.getSrNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSrNo());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRouteId());
        }
        if (value.getTripStart() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTripStart());
        }
        if (value.getTripEnd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTripEnd());
        }
      }
    };
    this.__deletionAdapterOfRoutewiseTripSchedule = new EntityDeletionOrUpdateAdapter<RoutewiseTripSchedule>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RoutewiseTripSchedule` WHERE `srno` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutewiseTripSchedule value) {
        // A null srno binds NULL, which matches no row, so such an entity is left in place rather
        // than deleting anything.
        if (value.getSrNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSrNo());
        }
      }
    };
  }

  @Override
  public void insertOrReplaceTripScheduleData(final List<RoutewiseTripSchedule> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw on any element skips the success mark below, so either the whole list is stored or
      // none of it is.
      __insertionAdapterOfRoutewiseTripSchedule.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTripScheduleData(final List<RoutewiseTripSchedule> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting inside the transaction makes the list succeed or fail as a unit; entities whose
      // srno is absent simply affect zero rows.
      __deletionAdapterOfRoutewiseTripSchedule.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
