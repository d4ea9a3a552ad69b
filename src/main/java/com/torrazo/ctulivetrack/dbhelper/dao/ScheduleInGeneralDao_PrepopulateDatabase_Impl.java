/*
 * Uses the same transaction wrapper as the AppDatabase subclass, bound to the RoomDatabase passed
 * to its constructor. The search's table setup and query commit together when it returns, and roll
 * back through endTransaction when it throws.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torrazo.ctulivetrack.api.bean.SearchRouteBetweenStationsModel;

import java.util.List;

public final class ScheduleInGeneralDao_PrepopulateDatabase_Impl extends ScheduleInGeneralDao {
  private final RoomDatabase __db;

  public ScheduleInGeneralDao_PrepopulateDatabase_Impl(RoomDatabase __db) {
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
