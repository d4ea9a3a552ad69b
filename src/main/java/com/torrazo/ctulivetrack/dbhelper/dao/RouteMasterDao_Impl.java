/*
 * Writes RouteMaster rows through Room. The constructor builds one insertion adapter and one
 * deletion adapter, and each public method runs its adapter over the whole list inside a single
 * transaction, so a failure part way through leaves the table unchanged.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrazo.ctulivetrack.api.bean.RouteMaster;

import java.util.List;

@SuppressWarnings("unchecked")
public final class RouteMasterDao_Impl implements RouteMasterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RouteMaster> __insertionAdapterOfRouteMaster;

  private final EntityDeletionOrUpdateAdapter<RouteMaster> __deletionAdapterOfRouteMaster;

  public RouteMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row with an existing key overwrite the stored one instead of
    // failing the batch.
    this.__insertionAdapterOfRouteMaster = new EntityInsertionAdapter<RouteMaster>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RouteMaster` (`routeid`,`routename`,`service_no`,`routeservicetype`,`depotid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteMaster value) {
        // Placeholders are 1-based and follow the column order of the query. Each nullable getter
        // maps to SQL NULL instead of being unboxed, so editing the column list means renumbering
        // all five binds.
        if (value.getRouteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRouteId());
        }
        if (value.getRouteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRouteName());
        }
        if (value.getServiceNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceNo());
        }
        if (value.getRouteServiceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRouteServiceType());
        }
        if (value.getDepotId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDepotId());
        }
      }
    };
    this.__deletionAdapterOfRouteMaster = new EntityDeletionOrUpdateAdapter<RouteMaster>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RouteMaster` WHERE `routeid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteMaster value) {
        // A null route id binds NULL, and `routeid = NULL` is never true in SQL, so such an entity
        // deletes nothing.
        if (value.getRouteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRouteId());
        }
      }
    };
  }

  @Override
  public void insertOrReplaceRouteData(final List<RouteMaster> routeMaster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRouteMaster.insert(routeMaster);
      // Reached only when every row was written; after an exception, endTransaction in finally
      // rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRouteData(final List<RouteMaster> routeMaster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, and ids absent from the table affect nothing.
      __deletionAdapterOfRouteMaster.handleMultiple(routeMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
