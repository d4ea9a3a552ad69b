/*
 * Checks the prepopulated offline store through its services: station and bus counts as copied
 * from the asset, the last sync date for RouteMaster, and a route search between two stations. It
 * then feeds SyncOfflineRouteService route, route-part and trip rows parsed with Gson from JSON
 * shaped like sync replies, waits for its completion callback, and searches again to see the new
 * route found and the withdrawn one gone. search turns ScheduleInGeneralService's callback query
 * into a blocking call by pumping the main looper.
 */
package com.torrazo.ctulivetrack.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrazo.ctulivetrack.api.bean.BusMaster;
import com.torrazo.ctulivetrack.api.bean.RouteMaster;
import com.torrazo.ctulivetrack.api.bean.RoutePart;
import com.torrazo.ctulivetrack.api.bean.RoutewiseTripSchedule;
import com.torrazo.ctulivetrack.api.bean.SearchRouteBetweenStationsModel;
import com.torrazo.ctulivetrack.dbhelper.dao.BusDataService;
import com.torrazo.ctulivetrack.dbhelper.dao.ScheduleInGeneralService;
import com.torrazo.ctulivetrack.dbhelper.dao.StationService;
import com.torrazo.ctulivetrack.dbhelper.dao.SyncOfflineRouteService;
import com.torrazo.ctulivetrack.dbhelper.dao.SyncService;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prepopulated master data (asset apsrtc_1.sqlite) and the master-data sync storing into it. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMasterDataTest {

    @Test
    public void assetIsCopiedOpenedAndSyncedMastersAreSearchable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // first use copies the asset; Room validates it against PrepopulateDatabase_Impl
        assertEquals(18, StationService.getInstance(context).getAllStationData().size());
        List<BusMaster> buses = BusDataService.getInstance(context).getAllBusData();
        assertEquals(10, buses.size());
        // The sync date is kept per table name, as milliseconds.
        long syncedBefore = SyncService.getInstance(context).provideModificationDate("RouteMaster");
        // The asset already carries a sync date at least this large for RouteMaster.
        assertTrue(syncedBefore >= 1704067200000L);
        // The search must find a route before the sync, so the empty result after it proves the
        // withdrawal.
        assertTrue(search(context, "PGI", "Mohali Phase 8").size() > 0);

        // rows as the sync's server replies carry them: a new route 7, route 5 ("22") withdrawn
        Gson gson = new Gson();
        // Route 5 is sent with isStatus "0"; the later empty search shows that value drops it from
        // results.
        List<RouteMaster> routes = gson.fromJson("[{\"routeid\":7,\"routename\":\"PGI - Elante Mall\",\"service_no\":\"7\","
                + "\"routeservicetype\":2,\"depotid\":2,\"Status\":\"1\",\"isStatus\":\"1\"},{\"routeid\":5,\"routename\":"
                + "\"PGI - Mohali Phase 8\",\"service_no\":\"22\",\"routeservicetype\":3,\"depotid\":3,\"Status\":\"1\",\"isStatus\":\"0\"}]",
                new TypeToken<List<RouteMaster>>() {}.getType());
        // Route 7's two parts, in srno order, run from station 3 to station 15 with a 00:12:00
        // total time and 00:01:00 halts.
        List<RoutePart> parts = gson.fromJson("[{\"routepartid\":701,\"srno\":1,\"routeid\":7,\"totaltime\":\"00:00:00\",\"haulttime\":\"00:01:00\",\"stationid\":3,\"Status\":\"1\",\"isStatus\":\"1\"},"
                + "{\"routepartid\":702,\"srno\":2,\"routeid\":7,\"totaltime\":\"00:12:00\",\"haulttime\":\"00:01:00\",\"stationid\":15,\"Status\":\"1\",\"isStatus\":\"1\"}]",
                new TypeToken<List<RoutePart>>() {}.getType());
        List<RoutewiseTripSchedule> trips = gson.fromJson("[{\"srno\":7001,\"routeid\":7,\"tripstart\":\"09:00:00\",\"tripend\":\"09:12:00\",\"Status\":\"1\",\"isStatus\":\"1\"}]",
                new TypeToken<List<RoutewiseTripSchedule>>() {}.getType());
        AtomicBoolean stored = new AtomicBoolean();
        SyncOfflineRouteService sync = SyncOfflineRouteService.getInstance(context, () -> stored.set(true));
        sync.updateRouteData(routes);
        sync.updateRoutePartData(parts);
        // The three updates are issued back to back with no wait between them; only the completion
        // callback is awaited.
        sync.updateRouteWiseTripScheduleData(trips);
        idleUntil(stored::get);
        // Storing the rows moves RouteMaster's modification date past the value read before the
        // sync.
        assertTrue(SyncService.getInstance(context).provideModificationDate("RouteMaster") > syncedBefore);

        List<SearchRouteBetweenStationsModel> found = search(context, "PGI", "Elante Mall");
        assertEquals(1, found.size());
        assertEquals("7", found.get(0).getRouteNo());
        // 09:01 matches the trip's 09:00:00 start plus the first part's 00:01:00 halt.
        assertEquals("09:01", found.get(0).getDepartureAt());
        assertEquals(0, search(context, "PGI", "Mohali Phase 8").size());
    }

    private static List<SearchRouteBetweenStationsModel> search(Context context, String from, String to) throws Exception {
        // Only the station names vary between calls; the other three fields are "0" every time.
        ScheduleInGeneralService.ScheduleInGeneralQueryParams params = new ScheduleInGeneralService.ScheduleInGeneralQueryParams();
        params.fromStationName = from;
        params.toStationName = to;
        params.serviceNo = "0";
        params.schTimeRange = "0";
        params.busServiceTypeId = "0";
        AtomicReference<List<SearchRouteBetweenStationsModel>> result = new AtomicReference<>();
        // The list comes back through the callback, so result stays null until it fires.
        ScheduleInGeneralService.getInstance(context).provideScheduleInGeneralData(params, result::set);
        idleUntil(() -> result.get() != null);
        assertNotNull(result.get());
        return result.get();
    }

    /**
     * Up to 500 rounds of 10 ms, about five seconds; unlike the other tests' helpers it does not
     * fail on timeout, leaving that to the caller's own checks.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
