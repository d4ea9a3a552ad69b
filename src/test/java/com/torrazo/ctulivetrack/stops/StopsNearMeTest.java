/*
 * Drives the stops-near-me screen from a device position to the routes at the nearest stop and the
 * buses still due there. The position comes from the shadow LocationManager in one of two ways. It
 * is either set as the last known location before the screen starts, or simulated after the screen
 * has shown no stops. The time of day is fixed, so the list of coming buses does not depend on
 * when the test runs.
 */
package com.torrazo.ctulivetrack.stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.StopByRoute;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.StopActivity;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;

import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stops near the device, the routes at one of them, and the buses still to call there. */
@RunWith(RobolectricTestRunner.class)
public class StopsNearMeTest extends StopsTestSupport {

    @Test
    public void stopsNearTheDeviceThenRoutesAndBusesAtTheNearest() {
        // 9:50 is used so that buses later in the day remain to be listed.
        setTimeOfDay(LocalTime.of(9, 50));
        Application app = RuntimeEnvironment.getApplication();
        // Fine location permission is granted before the screen starts; the second test, which has
        // neither permission nor position, lists no stops.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.7399); // at ISBT Sector 17
        here.setLongitude(76.7827);
        // The last known fix is set on the GPS provider before the screen reads it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        StopActivity near = Robolectric.buildActivity(StopActivity.class, fromHome("Stops near me")).setup().get();
        ListView stops = near.findViewById(R.id.nearmelist);
        await(() -> stops.getAdapter() != null);
        View nearest = row(stops, 0);
        assertEquals("ISBT Sector 17", text(nearest, R.id.tvtriptitle));
        // The device stands at the stop itself, so the walk is 0 minutes.
        assertEquals("0 min walk", text(nearest, R.id.tvdistancewalk));
        // The first route on the nearest row is kept to compare with the first row of the routes
        // screen.
        String firstRoute = text(nearest, R.id.tvroutename);

        nearest.performClick();
        // Each following screen is built from the intent the screen before it started.
        Intent routesIntent = shadowOf(near).getNextStartedActivity();
        StopByRoute routes = Robolectric.buildActivity(StopByRoute.class, routesIntent).setup().get();
        assertEquals("ISBT Sector 17", text(routes.getWindow().getDecorView(), R.id.tv_toolbar_title));
        ListView routeList = routes.findViewById(R.id.routelist);
        // At least two routes must call at this stop.
        assertTrue(routeList.getAdapter().getCount() >= 2);
        assertEquals(firstRoute, text(row(routeList, 0), R.id.tvroutename));

        // All buses opens the buses screen for the whole stop, not for one route.
        routes.findViewById(R.id.lnAllBuses).performClick();
        Intent busesIntent = shadowOf(routes).getNextStartedActivity();
        TotalNoOfBusesActivity buses = Robolectric.buildActivity(TotalNoOfBusesActivity.class, busesIntent).setup().get();
        ListView coming = buses.findViewById(R.id.sceduleList);
        await(() -> coming.getAdapter() != null);
        assertTrue(coming.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, coming.getVisibility());
    }

    @Test
    public void withoutAPositionNoStopsAreListed() {
        // No permission, no position and no home intent are given.
        StopActivity near = Robolectric.buildActivity(StopActivity.class).setup().get();
        TextView none = near.findViewById(R.id.tvnoroutes);
        // The empty text appears once the screen has found no position, and the list stays gone.
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, near.findViewById(R.id.nearmelist).getVisibility());
    }

    @Test
    public void stopsAreListedOnceAPositionComesAfterAnEmptyFirstAnswer() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Permission is granted but no location is set, so the first answer is empty.
        StopActivity near = Robolectric.buildActivity(StopActivity.class, fromHome("Stops near me")).setup().get();
        TextView none = near.findViewById(R.id.tvnoroutes);
        await(() -> none.getVisibility() == View.VISIBLE);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.7399); // at ISBT Sector 17
        here.setLongitude(76.7827);
        // The position is delivered only after the empty state has shown. The ten-second sleep
        // after it covers one re-ask in wall-clock time, and the await then runs the looper.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // the screen asks again every ten seconds while it had no position when it came up
        Thread.sleep(10000);
        ListView stops = near.findViewById(R.id.nearmelist);
        await(() -> stops.getAdapter() != null);
        assertEquals(View.VISIBLE, stops.getVisibility());
        assertEquals(View.GONE, none.getVisibility());
        // Once the position has arrived, the list replaces the empty text and starts with the
        // nearest stop.
        assertEquals("ISBT Sector 17", text(row(stops, 0), R.id.tvtriptitle));
    }

    /**
     * The view with this id must be a TextView, or the cast fails.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
