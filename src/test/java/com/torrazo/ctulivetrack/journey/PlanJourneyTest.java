package com.torrazo.ctulivetrack.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.TestActivity;
import com.torrazo.ctulivetrack.activity.TrackByRoute;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.widgets.CustomAutoCompleteTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** J17: plan a journey with the planner (TestActivity) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlanJourneyTest {

    private static final ZoneId CITY = ZoneId.of("Asia/Kolkata");
    private TimeZone zone;
    private TestActivity planner;

    @Before
    public void signedInUserAtTenInTheMorning() {
        // a device (and the server) where it is ten in the morning, so the day's buses are still to come
        zone = TimeZone.getDefault();
        int offset = (36000 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay()) / 60 * 60;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset)));
        StubServer.setClock(Clock.fixed(ZonedDateTime.of(LocalDate.now(ZoneOffset.ofTotalSeconds(offset)), LocalTime.of(10, 0), CITY).toInstant(), CITY));
        StubServer.start();
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().putString("USER_ID", "101").commit();
        planner = Robolectric.buildActivity(TestActivity.class, new Intent()).setup().get();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        StubServer.setClock(Clock.system(CITY));
    }

    @Test
    public void typedStopToHomeNowListsBusesDrawsTheRouteAndTracksTheChosenBus() throws Exception {
        // home, work and favourite stops of the signed-in user come from the server
        idleUntil(() -> text(R.id.homeLocationTxt).equals("Sector 22"));
        assertEquals("PGI", text(R.id.workLocationTxt));
        assertEquals("ISBT Sector 17", text(R.id.txtfavouritsone));

        pickSuggestion(planner.findViewById(R.id.autoFromlocation), "Sukhna");
        planner.findViewById(R.id.txtHomeBtn).performClick();
        assertEquals("Sector 22", text(R.id.autoComTexToLoc));

        planner.findViewById(R.id.img_clock).performClick();
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        assertNotNull(timeDialog.findViewById(R.id.selectTypeSpinner));
        timeDialog.findViewById(R.id.okBtn).performClick();

        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView buses = sheet.findViewById(R.id.listView);
        assertTrue(buses.getAdapter().getCount() > 0);
        View first = buses.getAdapter().getView(0, null, buses);
        assertTrue(((TextView) first.findViewById(R.id.routeNameTxt)).getText().toString().startsWith("2A "));
        assertEquals(1, ((ViewSwitcher) planner.findViewById(R.id.viewSwitcher)).getDisplayedChild());

        // the two stops and the driving line between them on the map
        GoogleMap map = map();
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMarkers()) titles.add(m.getTitle());
        assertTrue(titles.toString(), titles.contains("Sukhna Lake") && titles.contains("Sector 22"));
        idleUntil(() -> !map.getPolylines().isEmpty());

        buses.performItemClick(first, 0, 0);
        Intent track = shadowOf(planner).getNextStartedActivity();
        assertEquals(TrackByRoute.class.getName(), track.getComponent().getClassName());
        assertEquals("PlanJourney", PreferenceUtil.getPref(planner).getString("CHEKSCREEN", ""));
        assertTrue(Integer.parseInt(PreferenceUtil.getPref(planner).getString("TRIP_ID", "0")) > 0);
    }

    @Test
    public void aRecentSearchRunsSearchAgainAndALegListsThatRoutesBuses() throws Exception {
        idleUntil(() -> text(R.id.txtfavouritsone).equals("ISBT Sector 17"));
        pickSuggestion(planner.findViewById(R.id.autoFromlocation), "Tribune");
        planner.findViewById(R.id.lnFavHeaderOne).performClick();
        planner.findViewById(R.id.img_clock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        ShadowDialog.getLatestDialog().dismiss();

        // back on the planner later: the search is a recent one, and a tap searches again
        planner = Robolectric.buildActivity(TestActivity.class, new Intent()).setup().get();
        assertEquals("Tribune Chowk-ISBT Sector 17", text(R.id.txtrecent));
        planner.findViewById(R.id.txtrecent).performClick();

        ListView routes = planner.findViewById(R.id.planRouteList);
        idleUntil(() -> routes.getAdapter() != null && routes.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, routes.getVisibility());
        View route = routes.getAdapter().getView(0, null, routes);
        assertEquals("Tribune Chowk - ISBT Sector 17", ((TextView) route.findViewById(R.id.routeNameTxt)).getText().toString());
        String routeNo = ((TextView) route.findViewById(R.id.routeNoTxt)).getText().toString();

        // a leg of the list: that route's buses
        route.findViewById(R.id.rllayout1).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        ListView buses = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        View bus = buses.getAdapter().getView(0, null, buses);
        assertTrue(((TextView) bus.findViewById(R.id.routeNameTxt)).getText().toString().startsWith(routeNo + " "));
    }

    @Test
    public void aTypedStopMustBePickedAndNoBusIsSaid() throws Exception {
        idleUntil(() -> text(R.id.workLocationTxt).equals("PGI"));
        ((TextView) planner.findViewById(R.id.autoFromlocation)).setText("Zirakpur");
        planner.findViewById(R.id.txtWorkBtn).performClick();
        planner.findViewById(R.id.btnSearchRoute).performClick();
        assertEquals("Please enter valid source location.", ShadowToast.getTextOfLatestToast());

        pickSuggestion(planner.findViewById(R.id.autoFromlocation), "Zirakpur");
        planner.findViewById(R.id.img_clock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        idleUntil(() -> "NO BUS AVAILABLE".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewSwitcher) planner.findViewById(R.id.viewSwitcher)).getDisplayedChild());
    }

    private void pickSuggestion(CustomAutoCompleteTextView field, String typed) throws Exception {
        field.setText(typed);
        idleUntil(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        field.showDropDown();
        idle(2);
        field.setListSelection(0);
        field.performCompletion();
        idle(2);
    }

    private GoogleMap map() throws Exception {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) planner.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        idleUntil(() -> map.get() != null);
        return map.get();
    }

    private String text(int id) {
        return ((TextView) planner.findViewById(id)).getText().toString();
    }

    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }
}
