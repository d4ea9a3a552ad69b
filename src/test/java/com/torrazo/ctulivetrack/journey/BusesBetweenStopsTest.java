/*
 * Searches buses between two stops from BusBetweenTwoLocationActivity. Stops are chosen through
 * FilterStopsFromListActivity by result, the search starts SearchRouteBetweenStationsActivity, and
 * a row opens TripDetailsActivity, or EndToEndConnectionActivity for a journey with a change.
 * Before each test the StubServer clock is fixed at ten past ten today in the city's zone so
 * scheduled and running buses come out alike on every run, and after each test the real clock is
 * restored. Started activities are never launched on their own: each test builds the next screen
 * from the intent the shadow recorded and hands results back with receiveResult.
 */
package com.torrazo.ctulivetrack.journey;

import static com.torrazo.ctulivetrack.journey.PlanJourneyTest.idle;
import static com.torrazo.ctulivetrack.journey.PlanJourneyTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.TripDetailsActivity;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.EndToEndConnectionActivity;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.FilterStopsFromListActivity;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.ServiceTypeListActivity;
import com.torrazo.ctulivetrack.api.SyncRouteApiService;
import com.torrazo.ctulivetrack.dbhelper.dao.SyncOfflineRouteService;
import com.torrazo.ctulivetrack.dbhelper.dao.SyncService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

/** Buses between two stops, picked from the stop list, scheduled and running. */
@RunWith(RobolectricTestRunner.class)
public class BusesBetweenStopsTest {

    /**
     * One zone for both the fixed clock and the clock restored after each test, so the date and
     * time of day agree.
     */
    private static final ZoneId CITY = ZoneId.of("Asia/Kolkata");
    private BusBetweenTwoLocationActivity search;

    @Before
    public void tenPastTenInTheMorning() {
        // The clock is set before the server starts and before the search screen is built, so
        // every request in the test sees ten past ten on today's date.
        StubServer.setClock(Clock.fixed(ZonedDateTime.of(LocalDate.now(CITY), LocalTime.of(10, 10), CITY).toInstant(), CITY));
        StubServer.start();
        // A fresh search screen for each test, built from an empty intent; a test that reopens the
        // screen reassigns this field.
        search = Robolectric.buildActivity(BusBetweenTwoLocationActivity.class, new Intent()).setup().get();
    }

    @After
    public void realClock() {
        // Restores the system clock so the fixed time does not carry over into other tests that
        // use the server.
        StubServer.setClock(Clock.system(CITY));
    }

    /**
     * The plain path: two stops picked, one direct route listed, and its row opening the trip.
     */
    @Test
    public void stopsPickedFromTheListGiveTheScheduledBusesAndATripOpensItsDetails() throws Exception {
        pickStop(R.id.ll_BusBtnTwoLocActivity_FromStationBtn, "isbt", "ISBT Sector 17");
        pickStop(R.id.ll_BusBtnTwoLocActivity_ToStationBtn, "sector 2", "Sector 22");
        // The picker's result is shown as the From name.
        assertEquals("ISBT Sector 17", text(search, R.id.tv_BusBtnTwoLocActivity_FromStationName));

        search.findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        // Building the result screen from this intent runs the query with the chosen stops.
        SearchRouteBetweenStationsActivity buses = Robolectric.buildActivity(SearchRouteBetweenStationsActivity.class, next).setup().get();
        RecyclerView list = buses.findViewById(R.id.rv_SearchRouteBetweenStationsActivity_RouteList);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A measure spec of 0 is UNSPECIFIED, and the 4000-pixel-tall layout binds enough rows for
        // findViewHolderForAdapterPosition to return them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Route No: 2A", text(first.itemView, R.id.tv_SearchRouteBetweenStationsAdapter_routeNumber));
        assertEquals("ISBT Sector 17 - Sector 22", text(first.itemView, R.id.tv_SearchRouteBetweenStationsAdapter_RouteName));
        // The count label shows the adapter's size in brackets.
        assertEquals("(" + list.getAdapter().getItemCount() + ")", text(buses, R.id.tvSceduleGeneralSize));

        first.itemView.findViewById(R.id.ll_SearchRouteBetweenStationsAdapter).performClick();
        Intent trip = shadowOf(buses).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), trip.getComponent().getClassName());
        // An id above 0 shows the row passed its trip; 0 is the default this check reads when the
        // extra is missing.
        assertTrue(trip.getIntExtra("tripId", 0) > 0);
    }

    @Test
    public void serviceTypesFilterTheSearchFavouritesAreKeptOnceAndTheRunningTabListsBusesOnTheirWay() throws Exception {
        search.findViewById(R.id.iv_BusBtnTwoLocActivity_FavBtn).performClick();
        // With no stops chosen, the favourite button only shows this toast.
        assertEquals("Please select the From and To locations.", ShadowToast.getTextOfLatestToast());

        pickStop(R.id.ll_BusBtnTwoLocActivity_FromStationBtn, "pgi", "PGI");
        pickStop(R.id.ll_BusBtnTwoLocActivity_ToStationBtn, "isbt", "ISBT Sector 17");
        // The swap button exchanges From and To, so the favourite and the search below run from
        // ISBT Sector 17 to PGI.
        search.findViewById(R.id.ll_BusBtnTwoLocActivity_SwipeBtn).performClick();
        assertEquals("ISBT Sector 17", text(search, R.id.tv_BusBtnTwoLocActivity_FromStationName));
        assertEquals("PGI", text(search, R.id.tv_BusBtnTwoLocActivity_ToStationName));

        search.findViewById(R.id.iv_BusBtnTwoLocActivity_FavBtn).performClick();
        // The first tap saves the pair; the second tap on the same pair reports it as already
        // saved instead of adding it twice.
        idleUntil(() -> "Route added to favourites.".equals(ShadowToast.getTextOfLatestToast()));
        search.findViewById(R.id.iv_BusBtnTwoLocActivity_FavBtn).performClick();
        idleUntil(() -> "This route is already in your favourites.".equals(ShadowToast.getTextOfLatestToast()));

        // tick two service types
        search.findViewById(R.id.tv_BusBtnTwoLocActivity_FilterServiceBtn).performClick();
        idle(2);
        // The service-type list is started for a result, so it comes from the for-result queue and
        // its result is fed back by hand below.
        ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        ServiceTypeListActivity types = Robolectric.buildActivity(ServiceTypeListActivity.class, request.intent).setup().get();
        RecyclerView list = types.findViewById(R.id.rv_ServiceTypeListActivity_ServicesList);
        // Four service types are listed, and the first two are ticked.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_BusServicesListAdapter_BusServiceName)).performClick();
        ((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_BusServicesListAdapter_BusServiceName)).performClick();
        types.findViewById(R.id.ll_ServiceTypeListActivity_DoneBtn).performClick();
        // Hands the types screen's result intent back to the search screen as RESULT_OK, as the
        // system would after that screen finishes.
        shadowOf(search).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        idle(2);
        assertEquals("2 service types selected", text(search, R.id.tv_BusBtnTwoLocActivity_FilterServiceBtn));
        // Positions 0 and 1 are Ordinary and AC, and the search below passes their ids as "1,2".
        assertEquals("Ordinary,AC", text(search, R.id.tv_BusBtnTwoLocActivity_ServiceNames));

        search.findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("1,2", next.getStringExtra("serviceId"));
        // Starting a search clears the From field on the search screen.
        assertEquals("", text(search, R.id.tv_BusBtnTwoLocActivity_FromStationName));

        SearchRouteBetweenStationsActivity buses = Robolectric.buildActivity(SearchRouteBetweenStationsActivity.class, next).setup().get();
        RecyclerView rows = buses.findViewById(R.id.rv_SearchRouteBetweenStationsActivity_RouteList);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The wait needs a count other than "(0)" in the running label, since buses on their way
        // can arrive after the tab is shown.
        buses.findViewById(R.id.ll_SearchRouteBetweenStationsActivity_RunningTabBtn).performClick();
        idleUntil(() -> buses.findViewById(R.id.tvRunningSize).getVisibility() == android.view.View.VISIBLE
                && !text(buses, R.id.tvRunningSize).equals("(0)"));
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        // On the swapped pair the first running row departs from ISBT Sector 17 and arrives at
        // PGI.
        assertEquals("Departure from ISBT Sector 17", text(first.itemView, R.id.tv_origin_departure));
        assertEquals("Arrival at PGI", text(first.itemView, R.id.tv_destination_arrival));
        first.itemView.findViewById(R.id.ll_SearchRouteBetweenStationsAdapter).performClick();
        assertEquals(TripDetailsActivity.class.getName(), shadowOf(buses).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * From Sector 22 to PGI the first journey needs one change, so its row opens the connection
     * screen with one row for each leg.
     */
    @Test
    public void aJourneyWithAChangeShowsItsLegsAndALegOpensItsTrip() throws Exception {
        pickStop(R.id.ll_BusBtnTwoLocActivity_FromStationBtn, "sector 2", "Sector 22");
        pickStop(R.id.ll_BusBtnTwoLocActivity_ToStationBtn, "pgi", "PGI");
        search.findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn).performClick();
        SearchRouteBetweenStationsActivity buses = Robolectric.buildActivity(SearchRouteBetweenStationsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView rows = buses.findViewById(R.id.rv_SearchRouteBetweenStationsActivity_RouteList);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder journey = rows.findViewHolderForAdapterPosition(0);
        // "1 Stop" marks the one change on this journey.
        assertEquals("1 Stop", text(journey.itemView, R.id.tv_sr_no_stop));
        journey.itemView.findViewById(R.id.ll_SearchRouteBetweenStationsAdapter).performClick();

        Intent next = shadowOf(buses).getNextStartedActivity();
        // A journey with a change opens the connection screen instead of the trip details.
        EndToEndConnectionActivity legs = Robolectric.buildActivity(EndToEndConnectionActivity.class, next).setup().get();
        idle(2);
        assertEquals("Sector 22", text(legs, R.id.tv_source_station));
        assertEquals("PGI", text(legs, R.id.tv_destination_station));
        RecyclerView legList = legs.findViewById(R.id.rv_connected_trip);
        legList.measure(0, 0);
        legList.layout(0, 0, 1080, 4000);
        // Two rows: the first is the source stop with its halt time, the last the destination,
        // whose dotted line to a further halt is hidden.
        assertEquals(2, legList.getAdapter().getItemCount());
        android.view.View first = legList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sector 22", text(first, R.id.tv_station_name));
        assertTrue(text(first, R.id.tv_schedule_arrival_label).endsWith(" halt"));
        android.view.View last = legList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("PGI", text(last, R.id.tv_halt_station_name));
        assertEquals(android.view.View.GONE, last.findViewById(R.id.view_halt_dotted_line).getVisibility());
        last.performClick();
        // Tapping a leg opens the trip of that leg.
        Intent trip = shadowOf(legs).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), trip.getComponent().getClassName());
    }

    /**
     * Stops picked just before a recent search is tapped must not stay hidden in the screen and be
     * used by the next search.
     */
    @Test
    public void aRecentSearchTappedAfterPickingStopsLeavesNoHiddenStopsForTheNextSearch() throws Exception {
        pickStop(R.id.ll_BusBtnTwoLocActivity_FromStationBtn, "isbt", "ISBT Sector 17");
        pickStop(R.id.ll_BusBtnTwoLocActivity_ToStationBtn, "sector 2", "Sector 22");
        search.findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn).performClick();
        SearchRouteBetweenStationsActivity buses = Robolectric.buildActivity(SearchRouteBetweenStationsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView list = buses.findViewById(R.id.rv_SearchRouteBetweenStationsActivity_RouteList);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // the search screen, opened again, lists that search as recent
        search = Robolectric.buildActivity(BusBetweenTwoLocationActivity.class, new Intent()).setup().get();
        RecyclerView recents = search.findViewById(R.id.rv_BusBtnTwoLocActivity_RecentSearchList);
        idleUntil(() -> recents.getAdapter() != null && recents.getAdapter().getItemCount() > 0);
        pickStop(R.id.ll_BusBtnTwoLocActivity_FromStationBtn, "pgi", "PGI");
        pickStop(R.id.ll_BusBtnTwoLocActivity_ToStationBtn, "isbt", "ISBT Sector 17");
        recents.measure(0, 0);
        recents.layout(0, 0, 1080, 4000);
        // A recent search is tapped after new stops were picked; it starts its own search.
        recents.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_RecentSearchBusBetweenStationsAdapter_Btn).performClick();
        assertEquals(SearchRouteBetweenStationsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // The From name is blank again after the recent search starts.
        assertEquals("", text(search, R.id.tv_BusBtnTwoLocActivity_FromStationName));
        // Empties the queue, so a null read below means no new search was started.
        shadowOf(search).clearNextStartedActivities();

        // the stops picked before the recent search are no longer shown, so none are searched
        search.findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn).performClick();
        // With the picked stops gone, search starts nothing and shows the From validation message.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(search.getString(R.string.from_station_validation), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A bus type chosen in one search must not narrow the next search.
     */
    @Test
    public void aBusTypePickedInOneSearchDoesNotNarrowTheNextOne() throws Exception {
        pickStop(R.id.ll_BusBtnTwoLocActivity_FromStationBtn, "isbt", "ISBT Sector 17");
        pickStop(R.id.ll_BusBtnTwoLocActivity_ToStationBtn, "sector 2", "Sector 22");
        search.findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn).performClick();
        ActivityController<SearchRouteBetweenStationsActivity> direct = Robolectric.buildActivity(SearchRouteBetweenStationsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup();
        RecyclerView list = direct.get().findViewById(R.id.rv_SearchRouteBetweenStationsActivity_RouteList);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the bus type "Direct" (spinner: placeholder, All, Direct, Connected)
        direct.get().findViewById(R.id.iv_SearchRouteBetweenStationsActivity_FilterBtn).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((Spinner) filter.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_BusType)).setSelection(2, false);
        idle(2);
        filter.findViewById(R.id.ll_SearchRouteBetweenStationsActivityFilterDialog_ApplyFilterBtn).performClick();
        // Longer idling lets the filtered query finish before the screen is closed.
        idle(20);
        // Takes the filtered screen through pause, stop and destroy, as leaving it would, before
        // the next search.
        direct.pause().stop().destroy();

        // a new search whose only journey has a change
        pickStop(R.id.ll_BusBtnTwoLocActivity_FromStationBtn, "sector 2", "Sector 22");
        pickStop(R.id.ll_BusBtnTwoLocActivity_ToStationBtn, "pgi", "PGI");
        search.findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn).performClick();
        SearchRouteBetweenStationsActivity buses = Robolectric.buildActivity(SearchRouteBetweenStationsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView rows = buses.findViewById(R.id.rv_SearchRouteBetweenStationsActivity_RouteList);
        // The wait also ends if the screen finishes, so that outcome fails on the next line with a
        // clear assertion instead of a timeout.
        idleUntil(() -> buses.isFinishing() || rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertFalse(buses.isFinishing());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // The journey with a change is listed, so the Direct filter did not carry over.
        assertEquals("1 Stop", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_sr_no_stop));
    }

    /**
     * Syncs master data first, then searches offline twice: once on a pair the synced route serves
     * in that order, once on the reverse pair, which it does not.
     */
    @Test
    public void withoutAConnectionTheRunningTabListsTheSyncedScheduleOrNoBuses() throws Exception {
        // the master data the app syncs at start (as HomeActivity does), from the stand-in server's data
        AtomicBoolean synced = new AtomicBoolean();
        // Runs the sync directly with a listener that only records completion; on failure the wait
        // below simply times out.
        new SyncRouteApiService(search, new SyncRouteApiService.SyncServiceListener() {
            @Override
            public void onSyncCompleted() {
                synced.set(true);
            }

            @Override
            public void onSyncFail() {
            }
        }).startSync();
        // stored: the trip schedules' sync time is past the prepopulated asset's (2024-01-01)
        idleUntil(() -> synced.get() && !SyncOfflineRouteService.getInstance(search).isAnyDbOperationRunning()
                && SyncService.getInstance(search).provideModificationDate("RoutewiseTripSchedule") > 1704067200000L);

        // Stops are picked online, then the search runs offline and opens the running tab.
        ActivityController<SearchRouteBetweenStationsActivity> served = searchOffline("isbt", "ISBT Sector 17", "sector 2", "Sector 22");
        SearchRouteBetweenStationsActivity buses = served.get();
        RecyclerView list = buses.findViewById(R.id.rv_SearchRouteBetweenStationsActivity_RouteList);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // route 2A of data.json: a trip every hour from 06:30 to 20:30, at ISBT Sector 17 29 and at Sector 22 33 minutes in
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("(15)", text(buses, R.id.tvRunningSize));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        android.view.View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Route No: 2A", text(first, R.id.tv_SearchRouteBetweenStationsAdapter_routeNumber));
        // The first trip listed is the 06:30 one, which reaches ISBT Sector 17 at 06:30 + 29 =
        // 06:59 and Sector 22 at 06:30 + 33 = 07:03, so the offline list holds the whole day and
        // not only trips after ten past ten.
        assertEquals("06:59", text(first, R.id.tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt));
        assertEquals("07:03", text(first, R.id.tv_SearchRouteBetweenStationsAdapter_ScheduleArriveAt));
        assertEquals("Departure from ISBT Sector 17", text(first, R.id.tv_origin_departure));
        assertEquals("Arrival at Sector 22", text(first, R.id.tv_destination_arrival));

        // the filter's time range "5 - 8" narrows the local search to the trips leaving in it
        buses.findViewById(R.id.iv_SearchRouteBetweenStationsActivity_FilterBtn).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView times = filter.findViewById(R.id.rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid);
        times.measure(0, 0);
        times.layout(0, 0, 1080, 1000);
        // Position 0 of the time grid is the range named above; departures from ISBT Sector 17 at
        // 06:59 and 07:59 fall in it while 08:59 does not, which gives the two rows expected
        // below.
        times.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_TimeIntervalForDialogAdapter_TimeSet).performClick();
        filter.findViewById(R.id.ll_SearchRouteBetweenStationsActivityFilterDialog_ApplyFilterBtn).performClick();
        idleUntil(() -> "(2)".equals(text(buses, R.id.tvRunningSize)));
        assertEquals(2, list.getAdapter().getItemCount());
        // This screen is closed before the next offline search builds another.
        served.pause().stop().destroy();

        // Route 2A reaches Sector 22 after ISBT Sector 17, so no trip in the synced data runs from
        // Sector 22 to ISBT Sector 17 and the local search finds none.
        SearchRouteBetweenStationsActivity none = searchOffline("sector 2", "Sector 22", "isbt", "ISBT Sector 17").get();
        idleUntil(() -> none.findViewById(R.id.ll_SearchRouteBetweenStationsActivity_DataNotFound).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, none.findViewById(R.id.rv_SearchRouteBetweenStationsActivity_RouteList).getVisibility());
        assertEquals("(0)", text(none, R.id.tvRunningSize));
    }

    /** Picks the stops with the connection on, searches with it off and taps the running tab. */
    private ActivityController<SearchRouteBetweenStationsActivity> searchOffline(String fromTyped, String from, String toTyped, String to) throws Exception {
        // A connected Wi-Fi network is reported while the stops are picked, and no network before
        // the search, so only the search itself runs offline.
        ConnectivityManager connectivity = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        pickStop(R.id.ll_BusBtnTwoLocActivity_FromStationBtn, fromTyped, from);
        pickStop(R.id.ll_BusBtnTwoLocActivity_ToStationBtn, toTyped, to);
        // Null active network info is read as no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search.findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn).performClick();
        ActivityController<SearchRouteBetweenStationsActivity> buses = Robolectric.buildActivity(SearchRouteBetweenStationsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup();
        idle(2);
        // The result screen reports the missing connection with this toast before the running tab
        // is opened.
        assertEquals("No internet connection. Please check your network and try again.", ShadowToast.getTextOfLatestToast());
        buses.get().findViewById(R.id.ll_SearchRouteBetweenStationsActivity_RunningTabBtn).performClick();
        return buses;
    }

    /** Opens the stop list from the given field, types the start of a name and taps the stop. */
    private void pickStop(int field, String typed, String stop) throws Exception {
        search.findViewById(field).performClick();
        idle(2);
        // The stop list is started for a result, so the test builds it itself and returns its
        // result by hand.
        ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(FilterStopsFromListActivity.class.getName(), request.intent.getComponent().getClassName());
        FilterStopsFromListActivity picker = Robolectric.buildActivity(FilterStopsFromListActivity.class, request.intent).setup().get();
        RecyclerView stops = picker.findViewById(R.id.rv_FilterStopsFromListActivity_StopLists);
        idleUntil(() -> stops.getAdapter() != null && stops.getAdapter().getItemCount() > 0);
        ((EditText) picker.findViewById(R.id.et_FilterStopsFromListActivity_FilterETxt)).setText(typed);
        // Moves the looper clock on by 150 ms so work posted with a short delay after typing can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // The wait ends once the list has shrunk below 18 rows, taken as the list filtered by the
        // typed text.
        idleUntil(() -> stops.getAdapter().getItemCount() < 18);
        stops.measure(0, 0);
        stops.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = stops.findViewHolderForAdapterPosition(0);
        assertEquals(stop, text(row.itemView, R.id.tv_FilterStopsFromListAdapter_StopsNames));
        row.itemView.performClick();
        // Tapping a stop finishes the picker with its result.
        assertTrue(picker.isFinishing());
        // Feeds the picker's result intent back to the search screen as RESULT_OK.
        shadowOf(search).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(2);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as the overload above for a view, used on list rows, where the activity lookup would
     * not reach them.
     */
    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
