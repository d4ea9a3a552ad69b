/*
 * Writes ServiceTypeMaster rows to the Room database. The constructor builds one insertion adapter
 * and one deletion adapter on the same database, and each public method passes its whole list
 * through one of them inside a single transaction. Both adapters bind the id column in the same
 * way, so an entity with a null id binds SQL NULL.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrazo.ctulivetrack.api.bean.ServiceTypeMaster;

import java.util.List;

@SuppressWarnings("unchecked")
public final class ServiceTypeDao_Impl implements ServiceTypeDao {
  private final RoomDatabase __db;

  /**
   * Upserts with INSERT OR REPLACE: when a row with the same key already exists, SQLite removes it
   * and writes the new values in its place.
   */
  private final EntityInsertionAdapter<ServiceTypeMaster> __insertionAdapterOfServiceTypeMaster;

  private final EntityDeletionOrUpdateAdapter<ServiceTypeMaster> __deletionAdapterOfServiceTypeMaster;

  public ServiceTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceTypeMaster = new EntityInsertionAdapter<ServiceTypeMaster>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ServiceTypeMaster` (`servicetypeid`,`servicetype`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceTypeMaster value) {
        if (value.getServiceTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServiceTypeId());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServiceType());
        }
      }
    };
    // Deletes match on servicetypeid alone and never bind the name, so two objects with the same
    // id delete the same row.
    this.__deletionAdapterOfServiceTypeMaster = new EntityDeletionOrUpdateAdapter<ServiceTypeMaster>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ServiceTypeMaster` WHERE `servicetypeid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceTypeMaster value) {
        if (value.getServiceTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServiceTypeId());
        }
      }
    };
  }

  @Override
  public void insertOrReplaceServiceType(final List<ServiceTypeMaster> itemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row already written from this list.
      __insertionAdapterOfServiceTypeMaster.insert(itemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteServiceType(final List<ServiceTypeMaster> itemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfServiceTypeMaster.handleMultiple(itemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
