/*
 * Checks the vehicle-number search and the two vehicle details screens against StubServer, with
 * the server clock pinned by setTime so the timetable puts each bus where the assertions expect
 * it. The first test filters the live list and follows the tapped row's intent to the details map.
 * The second writes the preferences a service-number search leaves behind, then fires the refresh
 * broadcast after moving the clock on. The third opens the details for vehicle 1 at a late hour
 * and at an early hour. restoreClock returns StubServer to the system clock after each test.
 */
package com.torrazo.ctulivetrack.route;

import static com.torrazo.ctulivetrack.route.StopCodeTest.fromHome;
import static com.torrazo.ctulivetrack.route.StopCodeTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.VehicleDetailsActivity;
import com.torrazo.ctulivetrack.activity.track_bus_by_vehicle_number.TrackByVehicleNoDetailsActivity;
import com.torrazo.ctulivetrack.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;
import com.torrazo.ctulivetrack.service.RefreshViewsService;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Pick a bus by its number from the live vehicle list and see its status and position; the
 * vehicle details map follows the tracked bus. What the details show follows the bus's status.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackByVehicleNumberTest {

    /**
     * Runs after every test, because setTime changes the clock held by StubServer and it would
     * otherwise carry into other test classes.
     */
    @After
    public void restoreClock() {
        StubServer.setClock(Clock.systemUTC());
    }

    @Test
    public void runningBusFoundByNumberIsShownOnTheMap() throws Exception {
        StubServer.start();
        // route 1 leaves every 30 minutes from 06:00, its two buses taking turns: CH01G1102 left at 09:30
        setTime(LocalTime.of(9, 40));
        TrackByVehicleNumber list = Robolectric.buildActivity(TrackByVehicleNumber.class, fromHome(R.string.home_track_vehicle_no)).setup().get();
        RecyclerView vehicles = list.findViewById(R.id.vehicleNoList);
        // The adapter is null-checked first because it may be attached only once data arrives; ten
        // vehicles make up the full list.
        idleUntil(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getItemCount() == 10);

        ((EditText) list.findViewById(R.id.edtsearchVehicleNumber)).setText("g1102");
        // The fragment "g1102" leaves only CH01G1102, so the search ignores case and matches part
        // of the number.
        idleUntil(() -> vehicles.getAdapter().getItemCount() == 1);
        // Laying the list out creates its rows as child views so that row 0 can be read.
        vehicles.measure(1080, 1920);
        vehicles.layout(0, 0, 1080, 1920);
        View row = vehicles.getChildAt(0);
        assertEquals("CH01G1102", ((TextView) row.findViewById(R.id.vehicleNumberText)).getText().toString());
        // The click is sent to ll_mainlayout inside the row, the view this row's tap is taken
        // from.
        row.findViewById(R.id.ll_mainlayout).performClick();

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(TrackByVehicleNoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the details activity can be paused when the test ends.
        ActivityController<TrackByVehicleNoDetailsActivity> controller = Robolectric.buildActivity(TrackByVehicleNoDetailsActivity.class, intent).setup();
        TrackByVehicleNoDetailsActivity details = controller.get();
        SupportMapFragment map = (SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.map);
        List<Marker> markers = new ArrayList<>();
        // getMapAsync hands the map over through a callback, so each poll copies the current
        // markers into the list. The wait ends once exactly one marker, the tracked bus, is on the
        // map.
        idleUntil(() -> {
            map.getMapAsync(m -> { markers.clear(); markers.addAll(m.getMarkers()); });
            return markers.size() == 1;
        });
        assertEquals("CH01G1102", text(details, R.id.tv_toolbar_title));
        assertEquals("Ordinary", text(details, R.id.serviceType));
        // The place name depends on where the bus is at 09:40, so only the prefix is checked.
        assertTrue(text(details, R.id.txtCurrentLocation).startsWith("Near "));
        assertEquals(View.VISIBLE, details.findViewById(R.id.txtTripDetails).getVisibility());
        // A latitude above 30 shows the marker was placed at the bus's reported position and not
        // at zero.
        assertTrue(markers.get(0).getPosition().latitude > 30);
        controller.pause();
    }

    @Test
    public void vehicleDetailsShowTheTrackedBusAndFollowItOnRefresh() throws Exception {
        StubServer.start();
        setTime(LocalTime.of(9, 40));
        // the bus picked in the service-number search (its trip 1008 left at 09:30), as that screen stores it
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit()
                .putString("TRIP_ID", "1008").putString("ROUTE_ARRIVE_TIME", "09:30")
                .putString("ROUTE_NAME", "1 Railway Station - PGI").putString("VEHICLE_NUMBER", "CH01G1102").apply();
        // Built without an intent, this screen shows the bus from the preferences written just
        // above.
        ActivityController<VehicleDetailsActivity> controller = Robolectric.buildActivity(VehicleDetailsActivity.class).setup();
        VehicleDetailsActivity details = controller.get();
        assertEquals("CH01G1102", text(details, R.id.vehicleNoTxt));
        SupportMapFragment map = (SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.trackByRouteMap);
        List<Marker> markers = new ArrayList<>();
        idleUntil(() -> {
            map.getMapAsync(m -> { markers.clear(); markers.addAll(m.getMarkers()); });
            return markers.size() == 1;
        });
        // The position at 09:40 is kept so it can be compared with the one after the refresh.
        LatLng first = markers.get(0).getPosition();

        // ten minutes on, the refresh countdown asks again and the bus has moved
        setTime(LocalTime.of(9, 50));
        // Sending the COUNTDOWN_BR broadcast with the "countdownRoute" extra starts the refresh
        // straight away, without waiting for a real countdown.
        details.sendBroadcast(new Intent(RefreshViewsService.COUNTDOWN_BR).putExtra("countdown", "countdownRoute"));
        idleUntil(() -> {
            map.getMapAsync(m -> { markers.clear(); markers.addAll(m.getMarkers()); });
            // The wait only succeeds when the single marker has moved from its 09:40 spot, which
            // shows the refresh fetched a new position for 09:50.
            return markers.size() == 1 && !markers.get(0).getPosition().equals(first);
        });
        controller.pause();
    }

    @Test
    public void aBusInTheDepotOrNotYetOutShowsOnlyWhatItsStatusAllows() throws Exception {
        StubServer.start();
        // At 23:30 vehicle 1 is in the depot, so the route name, next stop and trip details are
        // all hidden.
        setTime(LocalTime.of(23, 30));
        TrackByVehicleNoDetailsActivity depot = openDetails(1);
        // txtdepot is filled only once the server replies, so it is waited on before any
        // visibility is read.
        idleUntil(() -> !text(depot, R.id.txtdepot).isEmpty());
        assertEquals(View.GONE, depot.findViewById(R.id.llRouteName).getVisibility());
        assertEquals(View.GONE, depot.findViewById(R.id.llNextStop).getVisibility());
        assertEquals(View.GONE, depot.findViewById(R.id.txtTripDetails).getVisibility());

        // At 05:30, before the first 06:00 departure, the bus is not yet out: the route name stays
        // hidden, but the next stop and trip details are shown.
        setTime(LocalTime.of(5, 30));
        TrackByVehicleNoDetailsActivity scheduled = openDetails(1);
        idleUntil(() -> !text(scheduled, R.id.txtdepot).isEmpty());
        assertEquals(View.GONE, scheduled.findViewById(R.id.llRouteName).getVisibility());
        assertEquals(View.VISIBLE, scheduled.findViewById(R.id.llNextStop).getVisibility());
        assertEquals(View.VISIBLE, scheduled.findViewById(R.id.txtTripDetails).getVisibility());
    }

    /** As the vehicle list opens it for a tapped bus. */
    private static TrackByVehicleNoDetailsActivity openDetails(int vehicleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackByVehicleNoDetailsActivity.class);
        intent.putExtra("vehicleDetails", vehicleId);
        return Robolectric.buildActivity(TrackByVehicleNoDetailsActivity.class, intent).setup().get();
    }

    private static void setTime(LocalTime time) {
        // Builds a fixed clock at today's date in StubServer.ZONE at the given time of day. For
        // example, 09:40 makes the server see 09:40 today in that zone, whatever the machine's own
        // time zone.
        StubServer.setClock(Clock.fixed(LocalDate.now(StubServer.ZONE).atTime(time).atZone(StubServer.ZONE).toInstant(), StubServer.ZONE));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
