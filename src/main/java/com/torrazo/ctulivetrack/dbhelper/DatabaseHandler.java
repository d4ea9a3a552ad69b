/*
 * SQLiteOpenHelper over apsrtc.db that creates ticket history, alarm history and scheduled alarm
 * history tables, and reads and writes alarm rows keyed by station name, station id and trip id.
 * An upgrade drops these three tables and recreates them empty, so their rows are lost.
 * insertInsertAlarm, getAllAlarm, updateAlarm and deleteAlarm close the helper when done; the
 * check methods close only their cursor and leave the database open. The column names are instance
 * fields shared by the CREATE statements and the queries.
 */
package com.torrazo.ctulivetrack.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.torrazo.ctulivetrack.api.AlarmInfo;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * onUpgrade runs only once this number is raised above the version stored in an existing file.
     */
    private static final int DATABASE_VERSION = 1;
    /*Database Name*/
    public static final String DATABASE_NAME = "apsrtc.db";
    /*Table Name*/
    public static final String TICKET_HISTORY_TABLE_NAME = "tickethistory";
    public static final String ALARM_HISTORY_TABLE_NAME = "alarmhistory";
    public static final String SCH_ALARM_HISTORY_TABLE_NAME = "schalarmhistory";
    public static final String DIGITAL_PASS_DETAILS_TABLE_NAME = "PassHistory";
    public static final String MAGICAL_PASS_TABLE_NAME = "MagicalPassDetail";
    public static final String NON_MONTHLY_PASS_TABLE_NAME = "NonMonthlyPassDetails";
    /*Coloum name in ticket history*/
    /*mobile ticket order table*/
    public String USER_ID = "user_id";
    public String FROM_STATION_ID = "from_station_id";
    public String FROM_STATION_NAME = "from_station_name";
    public String TO_STATION_ID = "to_station_id";
    public String TO_STATION_NAME = "to_station_name";
    public String ROUTE_ID = "route_id";
    public String ROUTE_NAME = "route_name";
    /*mobile ticket table*/
    public String MOB_TXN_STATUS = "mobile_txn_status";
    public String MOB_TXN_ID = "mob_txn_id";
    public String STR_GUID = "str_guid";
    public String MOB_ERROR_CODE = "mob_error_code";
    public String MOB_TICKET_BASIC_FARE = "mob_ticket_basic_fare";
    public String MOB_TICKET_EXPIRED_HOUR = "mob_ticket_ex_time";
    public String MOB_TICKET_EXPIRED_TIME = "mob_ticket_ex_time";
    public String MOB_TICKET_PURCHAGE_DATETIME = "mob_ticket_pur_datetime";
    public String BE_USED_TICKET = "be_used_ticket";
    public String BE_USED_TICKET_TIMEDATE = "be_used_ticket_datetime";
    public String IS_EXPIRED_TICKET = "is_expired_ticket";
    public String LATITUDE = "latitude";
    public String LONGITUDE = "longitude";
    public String ADDRESS = "booking_place";
    /*mobile payU success table*/
    public String PAYU_TXN_CODE = "payu_txn_code";
    public String PAYU_TXN_STATUS = "pauy_txn_status";
    public String PAYU_TXN_FEE = "payu_txn_fee";
    public String PAYU_TXN_ID = "payu_txn_id";
    public String PAYU_TXN_SUCCESS_TIME = "payu_txn_success_time";
    public String PAYU_TXN_AMOUNT = "payu_txn_amount";
    public String IS_TICKET_UPDATED_TO_SERVER = "is_ticket_updated_to_server";
    /*table alarm_history*/
    public String STATION_NAME = "stationName";
    public String STATION_ID = "stationId";
    public String TRIP_ID = "tripId";
    public String ALARM_TIME = "alarmTime";
    public String MIN_BEFORE = "minBefore";
    /**
     * Used only to show the toast in deleteAlarm.
     */
    Context myContext;

    public DatabaseHandler(Context mycontext) {
        // A null cursor factory gives the default cursors.
        super(mycontext, DATABASE_NAME, null, DATABASE_VERSION);
        myContext = mycontext;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // sno is an INTEGER PRIMARY KEY, so SQLite assigns it from the rowid when an insert omits
        // it; VARCHAR columns take text affinity.
        String CREATE_TICKET_HISTORY_TABEL = "CREATE TABLE " + TICKET_HISTORY_TABLE_NAME + " ("
                + "sno" + " INTEGER PRIMARY KEY  NOT NULL ,"

                + USER_ID + " VARCHAR,"

                + FROM_STATION_ID + " VARCHAR,"
                + FROM_STATION_NAME + " VARCHAR,"
                + TO_STATION_ID + " VARCHAR,"
                + TO_STATION_NAME + " VARCHAR,"

                + ROUTE_ID + " VARCHAR,"
                + ROUTE_NAME + " VARCHAR,"

                + MOB_TXN_STATUS + " INTEGER NOT NULL  DEFAULT (0) ,"
                + MOB_TXN_ID + " VARCHAR,"
                + STR_GUID + " VARCHAR,"

                + MOB_ERROR_CODE + " VARCHAR,"

                + PAYU_TXN_CODE + " VARCHAR,"
                + PAYU_TXN_STATUS + " VARCHAR,"
                + PAYU_TXN_FEE + " VARCHAR,"
                + PAYU_TXN_ID + " VARCHAR,"
                + MOB_TICKET_BASIC_FARE + " VARCHAR,"
                + MOB_TICKET_EXPIRED_TIME + " VARCHAR,"

                + PAYU_TXN_SUCCESS_TIME + " VARCHAR,"
                + PAYU_TXN_AMOUNT + " VARCHAR,"
                + MOB_TICKET_PURCHAGE_DATETIME + " VARCHAR,"
                + BE_USED_TICKET + " VARCHAR,"
                + BE_USED_TICKET_TIMEDATE + " VARCHAR,"
                + IS_EXPIRED_TICKET + " VARCHAR,"
                + "mob_ticket_expired_hour" + " VARCHAR,"
                + IS_TICKET_UPDATED_TO_SERVER + " VARCHAR,"
                + "bustype" + " VARCHAR,"
                + "tickettype" + " VARCHAR,"
                + "ticketqty" + " VARCHAR,"
                + LATITUDE + " VARCHAR,"
                + LONGITUDE + " VARCHAR,"
                + ADDRESS + " VARCHAR)";

        // AUTOINCREMENT keeps ids from being reused after deletes; this column order fixes the
        // indexes getAllAlarm reads, id at 0 through minBefore at 5.
        String CREATE_ALARM_HISTORY_TABEL = "CREATE TABLE " + ALARM_HISTORY_TABLE_NAME + " ("
                + "id" + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL ,"
                + STATION_NAME + " TEXT,"
                + STATION_ID + " TEXT,"
                + TRIP_ID + " TEXT,"
                + ALARM_TIME + " TEXT,"
                + MIN_BEFORE + " TEXT DEFAULT null)";

        // Same layout as alarmhistory; alarmScheduleCerification queries it and also matches on
        // alarmTime.
        String CREATE_SCHEDULE_ALARM_HISTORY_TABEL = "CREATE TABLE " + SCH_ALARM_HISTORY_TABLE_NAME + " ("
                + "id" + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL ,"
                + STATION_NAME + " TEXT,"
                + STATION_ID + " TEXT,"
                + TRIP_ID + " TEXT,"
                + ALARM_TIME + " TEXT,"
                + MIN_BEFORE + " TEXT)";
        // SQLiteOpenHelper runs onCreate inside a transaction, so a failing statement leaves none
        // of the three tables.
        db.execSQL(CREATE_TICKET_HISTORY_TABEL);
        db.execSQL(CREATE_ALARM_HISTORY_TABEL);
        db.execSQL(CREATE_SCHEDULE_ALARM_HISTORY_TABEL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TICKET_HISTORY_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ALARM_HISTORY_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + SCH_ALARM_HISTORY_TABLE_NAME);
        // Recreates the dropped tables with the current schema.
        onCreate(db);
    }

    public void insertInsertAlarm(String stationName, String stationId, String trip_Id, String alarmTime, String minBefore) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(STATION_NAME, stationName);
        values.put(STATION_ID, stationId);
        values.put(TRIP_ID, trip_Id);
        values.put(ALARM_TIME, alarmTime);
        values.put(MIN_BEFORE, minBefore);
        // No duplicate check is made; callers can use alarmCerification first to avoid a second
        // row for the same station and trip.
        db.insert(ALARM_HISTORY_TABLE_NAME, null, values);
        // Closes the helper's database; the next call reopens it through getWritableDatabase.
        close(); // Closing database connection
    }

    public ArrayList<AlarmInfo> getAllAlarm() {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<AlarmInfo> alarmInfoArrayList = new ArrayList<>();

        // Depends on the onCreate column order, since values are read by index and index 0, the
        // id, is skipped.
        Cursor cursor = db.rawQuery("select * from alarmhistory", null);

        // An empty table skips the loop and an empty list is returned.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                AlarmInfo alarmInfo = new AlarmInfo();
                alarmInfo.setStationName(cursor.getString(1));
                alarmInfo.setStationId(cursor.getString(2));
                alarmInfo.setTripId(cursor.getString(3));
                alarmInfo.setAlarmTime(cursor.getString(4));
                alarmInfo.setMinBefore(cursor.getString(5));
                /*Add AlarmTable data in Arraylist*/
                alarmInfoArrayList.add(alarmInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return alarmInfoArrayList;
    }

    public void updateAlarm(String stationName, String stationId, String trip_Id, String alarmTime, String minBefore) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(STATION_NAME, stationName);
        values.put(STATION_ID, stationId);
        values.put(TRIP_ID, trip_Id);
        values.put(ALARM_TIME, alarmTime);
        values.put(MIN_BEFORE, minBefore);
        // Updates every row matching all three keys, not only the first; the count is logged.
        long row_affected = db.update(ALARM_HISTORY_TABLE_NAME, values, "stationName=? AND stationId=? AND tripId=?",
                new String[]{String.valueOf(stationName), String.valueOf(stationId), String.valueOf(trip_Id)});
        Log.e("Record updated", row_affected + "");
        close(); // Closing database connection
    }

    public boolean alarmCheck(String stationName, String stationId, String trip_Id) throws SQLException {
        // Starting at -1 means a caught failure returns false, the same as no match.
        int count = -1;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();

            // Column 0 is minBefore and column 1 is the count, so the result is true when one or
            // more rows match. With COUNT(*) the query always yields one row; with no match, the
            // count is 0 and the result is false.
            String Query = "SELECT minBefore" + "," + "COUNT(*)" + " FROM " + ALARM_HISTORY_TABLE_NAME + "  WHERE "
                    + STATION_ID + " = ? AND " + STATION_NAME + " = ? AND " + TRIP_ID + " = ?";
            // Logs the query text and trip id to standard output.
            System.out.println("check query : " + Query + " tripId: " + trip_Id);
            cursor = db.rawQuery(Query, new String[]{String.valueOf(stationId), String.valueOf(stationName), String.valueOf(trip_Id)});
            if (cursor.moveToFirst()) {
                count = cursor.getInt(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(".........ËRROR...........");
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return count > 0;

    }

    /**
     * Returns the first matching row's minBefore, or "" when nothing matches or the query fails; a
     * stored NULL, the column default, comes back as null.
     */
    public String alarmMinBefore(String stationName, String stationId, String trip_Id) throws SQLException {
        String minBefore = "";
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();

            String Query = "SELECT minBefore" + " FROM " + ALARM_HISTORY_TABLE_NAME + "  WHERE "
                    + STATION_ID + " = ? AND " + STATION_NAME + " = ? AND " + TRIP_ID + " = ?";
            System.out.println("check query : " + Query + " tripId: " + trip_Id);
            cursor = db.rawQuery(Query, new String[]{String.valueOf(stationId), String.valueOf(stationName), String.valueOf(trip_Id)});
            if (cursor.moveToFirst()) {
                minBefore = cursor.getString(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(".........ËRROR...........");
            return "";
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return minBefore;

    }

    public boolean alarmCerification(String stationName, String stationId, String trip_Id) throws SQLException {
        // COUNT(*) always yields a row, so -1 survives only if moveToFirst fails.
        int count = -1;
        Cursor cursor = null;
        // No catch here, so a database or query error reaches the caller after finally closes the
        // cursor.
        try {
            SQLiteDatabase db = getWritableDatabase();

            String Query = "SELECT COUNT(*) FROM " + ALARM_HISTORY_TABLE_NAME + "  WHERE "
                    + STATION_ID + " = ? AND " + STATION_NAME + " = ? AND " + TRIP_ID + " = ?";
            cursor = db.rawQuery(Query, new String[]{String.valueOf(stationId), String.valueOf(stationName), String.valueOf(trip_Id)});
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return count > 0;

    }

    public void deleteAlarm(String stationName, String stationId, String trip_Id, String alarmTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row matching the three keys; alarmTime is not part of the match.
        String delQuery = "DELETE FROM " + ALARM_HISTORY_TABLE_NAME + " WHERE stationName" + "=? AND " + "stationId" + "=? AND " + "tripId" + "=?";

        // Sent through rawQuery, so the statement runs when the cursor is first moved.
        Cursor cursor = db.rawQuery(delQuery, new String[]{String.valueOf(stationName), String.valueOf(stationId), String.valueOf(trip_Id)});

        if (cursor != null && cursor.moveToFirst()) {
            do {
                Toast.makeText(myContext, "Alarm removed.", Toast.LENGTH_SHORT).show();
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
    }

    /**
     * Looks in schalarmhistory and requires alarmTime to equal finalTime as well; errors are
     * printed and give false.
     */
    public boolean alarmScheduleCerification(String stationName, String stationId, String trip_Id, String finalTime) throws SQLException {
        int count = -1;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();

            String Query = "SELECT COUNT(*) FROM " + SCH_ALARM_HISTORY_TABLE_NAME + " WHERE "
                    + STATION_ID + " = ? AND " + STATION_NAME + " = ? AND "
                    + TRIP_ID + " = ? AND " + ALARM_TIME + " = ?";

            cursor = db.rawQuery(Query, new String[]{String.valueOf(stationId), String.valueOf(stationName),
                    String.valueOf(trip_Id), String.valueOf(finalTime)});
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return count > 0;

    }
}
