/*
 * Carries out the DepotMasterDao batch writes on a RoomDatabase, using two statement adapters
 * built once in the constructor. One adapter runs INSERT OR REPLACE and the other runs DELETE by
 * depotid. Each public method wraps the whole list in one transaction, so a failure part way
 * through leaves the table unchanged.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrazo.ctulivetrack.api.bean.DepotMaster;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DepotMasterDao_Impl implements DepotMasterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DepotMaster> __insertionAdapterOfDepotMaster;

  private final EntityDeletionOrUpdateAdapter<DepotMaster> __deletionAdapterOfDepotMaster;

  public DepotMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepotMaster = new EntityInsertionAdapter<DepotMaster>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a depot whose depotid already exists has its name overwritten instead of
        // raising a conflict error.
        return "INSERT OR REPLACE INTO `DepotMaster` (`depotid`,`depotname`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepotMaster value) {
        if (value.getDepotId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDepotId());
        }
        if (value.getDepotName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDepotName());
        }
      }
    };
    this.__deletionAdapterOfDepotMaster = new EntityDeletionOrUpdateAdapter<DepotMaster>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DepotMaster` WHERE `depotid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepotMaster value) {
        // A null depot id binds NULL, and depotid = NULL never matches, so such an item deletes
        // nothing.
        if (value.getDepotId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDepotId());
        }
      }
    };
  }

  @Override
  public void insertOrReplaceDepot(final List<DepotMaster> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDepotMaster.insert(item);
      // Reached only after every row was written; if insert throws, endTransaction rolls back the
      // whole list.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDepot(final List<DepotMaster> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple's count of deleted rows is not passed back to the caller.
      __deletionAdapterOfDepotMaster.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
