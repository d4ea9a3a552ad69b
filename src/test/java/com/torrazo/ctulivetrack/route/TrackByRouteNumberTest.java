/*
 * Drives the route-number flow under Robolectric against StubServer. The route list screen is
 * opened as home would open it, filtered by typed text, and its one remaining row is tapped. The
 * intent that tap starts is then used to build the trips screen. Its first row is checked and
 * tapped twice: once signed out, and once after the IS_LOGIN preference is set. firstRow and text
 * are the helpers that lay out a RecyclerView and read a row's labels.
 */
package com.torrazo.ctulivetrack.route;

import static com.torrazo.ctulivetrack.route.StopCodeTest.fromHome;
import static com.torrazo.ctulivetrack.route.StopCodeTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.TripDetailsActivity;
import com.torrazo.ctulivetrack.activity.lrf.LoginActivity;
import com.torrazo.ctulivetrack.activity.track_by_route_number.SearchedRouteListActivity;
import com.torrazo.ctulivetrack.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Filter the routes by number, pick one and see its buses; a trip opens its details once
 * signed in, and sign-in for a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackByRouteNumberTest {

    @Test
    public void pickARouteByNumberAndOpenOneOfItsBuses() throws Exception {
        StubServer.start();
        TrackBusByRoutesActivity routes = Robolectric.buildActivity(TrackBusByRoutesActivity.class, fromHome(R.string.home_track_route_no)).setup().get();
        RecyclerView routeList = routes.findViewById(R.id.rv_routes);
        // The unfiltered list holds six routes from the server, and the count returns to six when
        // the filter is cleared later on.
        idleUntil(() -> routeList.getAdapter().getItemCount() == 6);

        ((EditText) routes.findViewById(R.id.et_route)).setText("1r");
        // Moving the looper clock on by 150 ms lets callbacks posted with a delay after the text
        // change run before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        idleUntil(() -> routeList.getAdapter().getItemCount() == 1);
        View route = firstRow(routeList);
        // The lowercase text "1r" kept the row shown as "1R", so the filter ignores case.
        assertEquals("1R", ((TextView) route.findViewById(R.id.tv_route_no)).getText().toString());
        route.performClick();

        // The started intent is taken here, before the filter is cleared, and is only used further
        // down to build the trips screen.
        Intent intent = shadowOf(routes).getNextStartedActivity();
        // back on the route list, the clear icon brings every route back
        routes.findViewById(R.id.iv_FilterStopsFromListActivity_CloseBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        idleUntil(() -> routeList.getAdapter().getItemCount() == 6);

        SearchedRouteListActivity trips = Robolectric.buildActivity(SearchedRouteListActivity.class, intent).setup().get();
        RecyclerView tripList = trips.findViewById(R.id.rv_routes);
        // Route 1R has 31 trips, and the first row is the 06:15 departure from PGI.
        idleUntil(() -> tripList.getAdapter().getItemCount() == 31);
        View trip = firstRow(tripList);
        assertEquals("1R PGI - Railway Station", text(trip, R.id.tv_searched_route_no));
        assertEquals("06:15  PGI", text(trip, R.id.tv_searched_source));
        assertEquals("CH01G1103", text(trip, R.id.tv_searched_vehicle_no));

        trip.performClick();
        // With IS_LOGIN not set, tapping a trip starts the login screen instead of the trip
        // details.
        assertEquals(LoginActivity.class.getName(), shadowOf(trips).getNextStartedActivity().getComponent().getClassName());

        PreferenceUtil.getPref(trips).edit().putBoolean("IS_LOGIN", true).apply();
        trip.performClick();
        Intent details = shadowOf(trips).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The route tap passed routeId 2 to the trips screen, and the tapped trip passes a
        // positive tripId on to the details.
        assertEquals(trips.getIntent().getIntExtra("routeId", 0), 2);
        assertTrue(details.getIntExtra("tripId", 0) > 0);
    }

    /**
     * RecyclerView has no child views until it is measured and laid out, so the list gets a
     * 1080x1920 pass and the looper is idled before child 0 is read. The result is null when the
     * adapter is empty.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(0);
    }

    /**
     * Reads the label with the given id from a row; that view must be a TextView or the cast
     * throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
