/*
 * Runs the inherited schedule search inside a transaction on the RoomDatabase it was built with,
 * committing only when the search returns normally. If the query throws, the temporary table
 * drops, creates and inserts are rolled back.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torrazo.ctulivetrack.api.bean.SearchRouteBetweenStationsModel;

import java.util.List;

public final class ScheduleInGeneralDao_AppDatabase_Impl extends ScheduleInGeneralDao {
  private final RoomDatabase __db;

  public ScheduleInGeneralDao_AppDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  List<SearchRouteBetweenStationsModel> provideScheduleInGeneral(
      final SupportSQLiteOpenHelper helper, final ScheduleInGeneralService.ScheduleInGeneralQueryParams queryParams) {
    __db.beginTransaction();
    try {
      List<SearchRouteBetweenStationsModel> _result = super.provideScheduleInGeneral(helper, queryParams);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
