package com.torrazo.ctulivetrack.route;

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
import com.google.android.gms.maps.model.Marker;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.track_bus_by_vehicle_number.TrackByVehicleNoDetailsActivity;
import com.torrazo.ctulivetrack.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** J14: pick a bus by its number from the live vehicle list and see its status and position. */
@RunWith(RobolectricTestRunner.class)
public class TrackByVehicleNumberTest {

    @After
    public void restoreClock() {
        StubServer.setClock(Clock.systemUTC());
    }

    @Test
    public void runningBusFoundByNumberIsShownOnTheMap() throws Exception {
        StubServer.start();
        // route 1 leaves every 30 minutes from 06:00, its two buses taking turns: CH01G1102 left at 09:30
        StubServer.setClock(Clock.fixed(LocalDate.now(StubServer.ZONE).atTime(LocalTime.of(9, 40)).atZone(StubServer.ZONE).toInstant(), StubServer.ZONE));
        TrackByVehicleNumber list = Robolectric.buildActivity(TrackByVehicleNumber.class).setup().get();
        RecyclerView vehicles = list.findViewById(R.id.vehicleNoList);
        idleUntil(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getItemCount() == 10);

        ((EditText) list.findViewById(R.id.edtsearchVehicleNumber)).setText("g1102");
        idleUntil(() -> vehicles.getAdapter().getItemCount() == 1);
        vehicles.measure(1080, 1920);
        vehicles.layout(0, 0, 1080, 1920);
        View row = vehicles.getChildAt(0);
        assertEquals("CH01G1102", ((TextView) row.findViewById(R.id.vehicleNumberText)).getText().toString());
        row.findViewById(R.id.ll_mainlayout).performClick();

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(TrackByVehicleNoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TrackByVehicleNoDetailsActivity> controller = Robolectric.buildActivity(TrackByVehicleNoDetailsActivity.class, intent).setup();
        TrackByVehicleNoDetailsActivity details = controller.get();
        SupportMapFragment map = (SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.map);
        List<Marker> markers = new ArrayList<>();
        idleUntil(() -> {
            map.getMapAsync(m -> { markers.clear(); markers.addAll(m.getMarkers()); });
            return markers.size() == 1;
        });
        assertEquals("CH01G1102", text(details, R.id.tv_toolbar_title));
        assertEquals("Ordinary", text(details, R.id.serviceType));
        assertTrue(text(details, R.id.txtCurrentLocation).startsWith("Near "));
        assertEquals(View.VISIBLE, details.findViewById(R.id.txtTripDetails).getVisibility());
        assertTrue(markers.get(0).getPosition().latitude > 30);
        controller.pause();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
