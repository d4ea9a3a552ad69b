/*
 * Reaches the route-tracking screen through chooseService, which drives the search screen and
 * returns the intent it starts, so each test begins where a rider would. The tests check the stop
 * list and the map drawing, and that one tick of RefreshViewsService moves the bus marker. They
 * also check the SMS share dialog and intent, that a TRIP_ID the server does not know closes the
 * screen, and that favourites are kept per USER_ID. All tests run at 10:25 on the clocks from
 * TrackingTestSupport.
 */
package com.torrazo.ctulivetrack.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.SearchByServiceNumber;
import com.torrazo.ctulivetrack.activity.TrackByRoute;
import com.torrazo.ctulivetrack.service.RefreshViewsService;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.time.Duration;
import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The chosen bus on its route: its stops in the list, stops, bus and route line on the map,
 * refreshed by the 10 s service; shared by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackByRouteTest extends TrackingTestSupport {

    @Test
    public void busOfTheChosenServiceIsShownOnItsRouteAndMovesOnTheNextTick() {
        setTimeOfDay(LocalTime.of(10, 25));
        TrackByRoute screen = Robolectric.buildActivity(TrackByRoute.class, chooseService("13")).setup().get();
        ListView stops = screen.findViewById(R.id.crosslist);
        // The stop adapter loads asynchronously; eight entries means the whole route, Zirakpur to
        // Mohali Phase 8, has arrived.
        await(() -> stops.getAdapter() != null && stops.getAdapter().getCount() == 8);
        TextView first = stops.getAdapter().getView(0, null, stops).findViewById(R.id.tvstationname);
        assertEquals("Zirakpur", first.getText().toString());

        GoogleMap map = mapOf(screen, R.id.trackByRouteMap);
        // The map is filled only after the route reply arrives. There is a single polyline with
        // one point per stop.
        await(() -> map.getPolylines().size() == 1);
        assertEquals(8, map.getPolylines().get(0).getPoints().size());
        assertEquals(9, map.getMarkers().size()); // the 8 stops and the bus
        // The position is kept to compare after the tick; bus() also asserts that exactly one
        // marker has the bus icon.
        LatLng was = bus(map).getPosition();

        // the refresh service started by the screen ticks; the screen asks again and moves the bus
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The screen starts the refresh service itself; the captured intent is reused below so the
        // service gets what the screen sent it.
        assertEquals(RefreshViewsService.class.getName(), started.getComponent().getClassName());
        // Both clocks move three minutes on before the tick, so the server can report a later
        // position; without this the bus may not move and the await would time out.
        advance(Duration.ofMinutes(3));
        // Robolectric does not run started services by itself; building the service from the
        // captured intent and calling startCommand performs one tick.
        ServiceController<RefreshViewsService> service = Robolectric.buildService(RefreshViewsService.class, started).create().startCommand(0, 1);
        try {
            await(() -> !bus(map).getPosition().equals(was));
        } finally {
            // Destroyed in finally so the service is torn down even when the await fails.
            service.destroy();
        }
        // Still nine markers: the bus marker is moved, not added a second time.
        assertEquals(9, map.getMarkers().size());
    }

    @Test
    public void sharedRouteGoesBySmsWithItsServiceAndBus() {
        setTimeOfDay(LocalTime.of(10, 25));
        TrackByRoute screen = Robolectric.buildActivity(TrackByRoute.class, chooseService("13")).setup().get();
        ListView stops = screen.findViewById(R.id.crosslist);
        await(() -> stops.getAdapter() != null && stops.getAdapter().getCount() == 8);
        // The bus number is read from the screen so the dialog and the SMS can be matched against
        // it without hardcoding it.
        String bus = ((TextView) screen.findViewById(R.id.vehicleNoTxt)).getText().toString();

        screen.findViewById(R.id.shareBtn).performClick();
        // getLatestDialog returns the dialog the share button has just shown.
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.travelling_in, "13 Zirakpur - Mohali Phase 8"),
                ((TextView) share.findViewById(R.id.txtServiceNo)).getText().toString());
        assertEquals(bus, ((TextView) share.findViewById(R.id.busNumberTxt)).getText().toString());
        assertEquals("Zirakpur", ((TextView) share.findViewById(R.id.txtFromStationName)).getText().toString());
        assertEquals("Running", ((TextView) share.findViewById(R.id.busStatusTxt)).getText().toString());

        share.findViewById(R.id.llbtnSMS).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // ACTION_SENDTO with a bare smsto: URI names no recipient; the message travels in the
        // sms_body extra.
        assertEquals("smsto:", sms.getDataString());
        String text = sms.getStringExtra("sms_body");
        // Only the prefix up to the bus-number line is pinned; any text after it is not checked.
        assertTrue(text, text.startsWith("I am travelling in\n13 Zirakpur - Mohali Phase 8\nBus Number : " + bus + "\n"));
    }

    @Test
    public void tripThatTheServerDoesNotKnowClosesTheScreen() {
        setTimeOfDay(LocalTime.of(10, 25));
        Intent intent = chooseService("13");
        // This overwrites the TRIP_ID that chooseService saved. It runs after the intent is built
        // but before the screen starts, so the screen asks for trip 99, which the server does not
        // know.
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().putString("TRIP_ID", "99").apply();
        TrackByRoute screen = Robolectric.buildActivity(TrackByRoute.class, intent).setup().get();
        // await idles the looper until the reply has been handled and the screen has called
        // finish.
        await(screen::isFinishing);
        assertEquals("Route not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStarredRouteIsKeptForTheRiderWhoStarredIt() {
        setTimeOfDay(LocalTime.of(10, 25));
        // The second star by rider 101 gets the already-saved answer. Rider 102 then gets the
        // success answer again, which shows the check is keyed by user.
        assertEquals("Requested route has been set as favourites.", starRoute13As("101"));
        assertEquals("Route already saved as favourite", starRoute13As("101"));
        // another rider's star is their own, not one already made
        assertEquals("Requested route has been set as favourites.", starRoute13As("102"));
    }

    /** Signed in as the user, taps the star of route 13's bus; what the screen answers. */
    private static String starRoute13As(String userId) {
        // commit stores USER_ID before the screen that reads it is built.
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().putString("USER_ID", userId).commit();
        TrackByRoute screen = Robolectric.buildActivity(TrackByRoute.class, chooseService("13")).setup().get();
        // The dialog already showing is remembered so that it is not mistaken for the answer to
        // this tap.
        Dialog before = ShadowDialog.getLatestDialog();
        // The toast record is cleared so that a toast from an earlier call is not read as this
        // answer.
        ShadowToast.reset();
        screen.findViewById(R.id.favouriteBtn).performClick();
        // The answer may come as a dialog or as a toast; whichever appears first ends the wait.
        await(() -> favouriteDialog(before) != null || ShadowToast.getTextOfLatestToast() != null);
        return favouriteDialog(before) != null ? favouriteDialog(before).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The text of the "set as favourites" dialog shown after {@code before}, or null. */
    private static TextView favouriteDialog(Dialog before) {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Returns null both while no dialog exists and while the latest one is still the dialog
        // seen before the tap.
        return latest == before || latest == null ? null : latest.findViewById(R.id.txttext);
    }

    /** The service-number screen, as the user reaches tracking: type the service number, tap the bus. */
    static Intent chooseService(String serviceNo) {
        // Each call builds a fresh search screen and waits for the unfiltered list first, so the
        // filter acts on loaded data.
        SearchByServiceNumber search = Robolectric.buildActivity(SearchByServiceNumber.class).setup().get();
        ListView list = search.findViewById(R.id.serviceList);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ((EditText) search.findViewById(R.id.edtsearchServiceNumber)).setText(serviceNo);
        // Exactly one row must match, so the tap below reaches the intended service.
        await(() -> list.getAdapter().getCount() == 1);
        // getView builds the row straight from the adapter, so populateItems is not needed; the
        // row's click still starts the tracking screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_main).performClick();
        return shadowOf(search).getNextStartedActivity();
    }


    /**
     * Finds the bus by its icon's resource id. It fails if two markers have that icon or if none
     * does.
     */
    private static Marker bus(GoogleMap map) {
        Marker bus = null;
        for (Marker m : map.getMarkers()) {
            if (m.getIcon().getResourceId() == R.drawable.ic_ibus_bus) {
                assertTrue("one bus marker", bus == null);
                bus = m;
            }
        }
        assertNotEquals(null, bus);
        return bus;
    }
}
