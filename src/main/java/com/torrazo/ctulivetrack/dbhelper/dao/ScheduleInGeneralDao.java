/*
 * Runs the offline schedule search between two stations with hand-written SQL. It first rebuilds
 * two temporary tables holding the active station ids whose names match the origin and the
 * destination. A single query then joins trip schedules and route parts against those tables,
 * computes departure and arrival clock times, applies the optional time-range, service-number and
 * service-type filters, and orders rows by departure. Each cursor row becomes one
 * SearchRouteBetweenStationsModel. Subclasses call this method inside a Room transaction.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Transaction;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torrazo.ctulivetrack.api.bean.SearchRouteBetweenStationsModel;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class ScheduleInGeneralDao {
    /**
     * Fetches the scheduled trips between two stations.
     * The matching station ids are first collected into temporary tables, which the
     * schedule query then joins against.
     *
     * Trip start times that are not 8 characters long are prefixed with '0' before
     * being passed to the sqlite "time" function.
     */
    @Transaction
    List<SearchRouteBetweenStationsModel> provideScheduleInGeneral(SupportSQLiteOpenHelper helper, ScheduleInGeneralService.ScheduleInGeneralQueryParams queryParams) {

        final SupportSQLiteDatabase db = helper.getWritableDatabase();
        String query;

        // Dropping first lets the CREATE statements below succeed when tables from an earlier
        // search on the same connection still exist, and leaves both tables empty for this search.
        db.execSQL("DROP TABLE IF EXISTS tblfromstation;");
        db.execSQL("DROP TABLE IF EXISTS tbltostation;");
        db.execSQL("CREATE TEMPORARY TABLE " +
                "tblfromstation ( fromstationid INTEGER PRIMARY KEY );");
        db.execSQL("CREATE TEMPORARY TABLE " +
                "tbltostation ( tostationid INTEGER PRIMARY KEY );");

        //Populate from station details
        query = "INSERT INTO tblfromstation SELECT stationid\n" +
                "FROM StationMaster SM WHERE SM.stationname = ? AND SM.status = '1';";
        // Only stations whose status is '1' are copied. If no name matches, the table stays empty
        // and the joins below yield no rows at all.
        db.execSQL(query, new Object[]{queryParams.fromStationName});
        //Populate to station details
        query = "INSERT INTO tbltostation SELECT distinct stationid FROM StationMaster SM WHERE SM.stationname = ? AND SM.status = '1';";
        db.execSQL(query, new Object[]{queryParams.toStationName});

        // The CTE pairs each trip with a route part at the origin and one at the destination on
        // the same route, keeping a pair only when the origin's SrNo is below the destination's,
        // so trips running the other way drop out. Departure adds the origin part's totaltime
        // hours and minutes, plus only the minutes of its haulttime, to the trip start: start
        // 07:30:00, totaltime 01:15:00 and haulttime 00:05:00 give 08:50:00. Arrival adds
        // totaltime alone.
        query =
                "WITH CTE AS\n" +
                "(\n" +
                "        SELECT DISTINCT\n" +
                "                (SELECT time(\n" +
                "                                CASE WHEN LENGTH(rwts.tripstart) == 8 THEN time(rwts.tripstart) ELSE time('0'||rwts.tripstart) END,\n" +
                "                                '+' || strftime('%M',time(t.totaltime)) ||  ' minutes',\n" +
                "                                '+' || strftime('%H',time(t.totaltime)) ||  ' hours',\n" +
                "                                '+' || strftime('%M',time(t.haulttime)) ||  ' minutes')\n" +
                "                FROM RoutePart t \n" +
                "                INNER JOIN tblfromstation fs on t.stationid = fs.fromstationid\n" +
                "                WHERE t.stationid = fs.fromstationid \n" +
                "                AND rwts.routeid = t.routeid\n" +
                "                limit 1\n" +
                "         )\n" +
                "                 AS sch_departureat\n" +
                "                 ,(SELECT time(\n" +
                "                                CASE WHEN LENGTH(rwts.tripstart) == 8 THEN time(rwts.tripstart) ELSE time('0'||rwts.tripstart) END,\n" +
                "                                '+' || strftime('%M',time(t.totaltime)) ||  ' minutes',\n" +
                "                                '+' || strftime('%H',time(t.totaltime)) ||  ' hours')\n" +
                "                FROM routepart t \n" +
                "                INNER JOIN tbltostation ts on t.stationid = ts.tostationid\n" +
                "                WHERE t.stationid = ts.tostationid\n" +
                "                            AND rwts.routeid = t.routeid\n" +
                "                                limit 1\n" +
                "        ) as sch_arrivalat\n" +
                "                ,rwts.routeid\n" +
                "        FROM RoutewiseTripSchedule rwts\n" +
                "        INNER JOIN RoutePart ON routepart.routeid = rwts.routeid\n" +
                "        JOIN tblfromstation tblFS ON routepart.stationid = tblFS.fromstationid\n" +
                "        INNER JOIN RoutePart rp2 ON rp2.routeid = rwts.routeid\n" +
                "        JOIN tbltostation tblTS ON rp2.stationid = tblTS.tostationid\n" +
                "        WHERE routepart.SrNo < rp2.SrNo                                                                \n" +
                ")SELECT DISTINCT\n" +
                "0 as \"TripID\"\n" +
                ",RouteMaster.RouteName as \"RouteName\"\n" +
                ",RouteMaster.service_no as \"RouteNo\"\n" +
                ",servicetype AS \"BusServiceType\"\n" +
                ",'' as \"BusRunningStatus\"\n" +
                ",strftime('%H:%M', CTE.sch_departureat) as sch_departureat\n" +
                ",strftime('%H:%M', CTE.sch_arrivalat) as sch_arrivalat\n" +
                ",RouteMaster.routeservicetype as busservicetypeid\n" +
                ",depotmaster.depotid\n" +
                ",depotmaster.depotname\n" +
                "FROM CTE\n" +
                "INNER JOIN RouteMaster ON RouteMaster.RouteId = CTE.RouteId\n" +
                "INNER JOIN DepotMaster ON depotmaster.depotid= routemaster.depotid\n" +
                "LEFT JOIN ServiceTypeMaster ON RouteMaster.routeservicetype = ServiceTypemaster.ServiceTypeID\n" +
                "WHERE \n" +
                "(? = '0' OR CTE.sch_departureat BETWEEN TIME(substr(?,0,9)) AND TIME(substr(?,10,19))) AND\n" +
                "(? = '0' OR RouteMaster.service_no = ?) AND\n" +
                "\n" +
                "(? = '0' OR ServiceTypemaster.ServiceTypeID IN \n" +
                "(select servicetypeid from ServiceTypeMaster where lower(servicetype) in(\n" +
                "select lower(servicetype) from ServiceTypeMaster where servicetypeid in (        \n" +
                "WITH split(word, str) AS (\n" +
                "    SELECT '', ?||','\n" +
                "    UNION ALL SELECT\n" +
                "    substr(str, 0, instr(str, ',')),\n" +
                "    substr(str, instr(str, ',')+1)\n" +
                "    FROM split WHERE str!=''\n" +
                ") SELECT word FROM split WHERE word!=''))))\n" +
                "\n" +
                "order by sch_departureat;";

        // The seven placeholders in order are: the time range three times (the '0' check, then the
        // two substrings used as range bounds), serviceNo twice and busServiceTypeId twice.
        // Passing '0' for either value switches its filter off. busServiceTypeId is a
        // comma-separated id list that the recursive split turns into words, so '2,5' selects
        // every type whose lower-cased name matches that of type 2 or type 5.
        Cursor cursor = db.query(query, new Object[]{
                queryParams.schTimeRange, queryParams.schTimeRange, queryParams.schTimeRange,
                queryParams.serviceNo, queryParams.serviceNo,
                queryParams.busServiceTypeId, queryParams.busServiceTypeId});

        ArrayList<SearchRouteBetweenStationsModel> models = new ArrayList<>();

        //Moved to the first row
        if (cursor.moveToFirst()) {
          do {
            SearchRouteBetweenStationsModel model = new SearchRouteBetweenStationsModel();
            model.setRouteName(cursor.getString(cursor.getColumnIndex("RouteName")));
            model.setRouteNo(cursor.getString(cursor.getColumnIndex("RouteNo")));
            model.setBusServiceType(cursor.getString(cursor.getColumnIndex("BusServiceType")));
            model.setDepartureAt(cursor.getString(cursor.getColumnIndex("sch_departureat")));
            model.setArrivalAt(cursor.getString(cursor.getColumnIndex("sch_arrivalat")));
            model.setDepotId(cursor.getInt(cursor.getColumnIndex("depotid")));
            model.setDepotName(cursor.getString(cursor.getColumnIndex("depotname")));
            // What the network reply's rows also carry: the searched stops and the number of trips.
            model.setFromstionName(queryParams.fromStationName);
            model.setDestination(queryParams.toStationName);
            // getCount is the size of the whole result, so every model carries the same total, for
            // example "12" on each of twelve rows.
            model.setTotalTrips(String.valueOf(cursor.getCount()));
            models.add(model);
          } while (cursor.moveToNext());
        }
        // The temporary tables are not dropped here; they stay until the next search drops them or
        // the connection closes.
        cursor.close();

        return models;
    }

}
