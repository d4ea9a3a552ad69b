/*
 * Drives the journey planner through Robolectric the way a user would. The setup opens it from the
 * home screen's entry with a signed-in user and a device clock fixed near ten in the morning. Each
 * test fills the two stop fields by picking a suggestion, searches, and reads the journeys, bus
 * lists, toasts and recent searches the screen shows. The helpers share one pattern: act on a
 * view, then run the main looper in short rounds until a condition over the screen holds, so
 * answers from StubServer have time to arrive. The default time zone is JVM-wide, so the setup
 * saves it and the teardown restores it along with the server's clock.
 */
package com.torrazo.ctulivetrack.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.PlanJourney;
import com.torrazo.ctulivetrack.activity.TrackByRoute;
import com.torrazo.ctulivetrack.api.bean.StationInfo;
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
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Plan a journey with the planner the home entry opens (PlanJourney) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlanJourneyTest {

    /**
     * Zone of the server's fixed clock; the device itself gets a plain offset instead of a named
     * zone.
     */
    private static final ZoneId CITY = ZoneId.of("Asia/Kolkata");
    /**
     * Default time zone as it was before the setup changed it, restored after each test.
     */
    private TimeZone zone;
    /**
     * Planner under test; tests that reopen the screen replace it, so later lookups reach the new
     * instance.
     */
    private PlanJourney planner;

    @Before
    public void plannerFromHomeAtTenInTheMorning() {
        // a device (and the server) where it is ten in the morning, so the day's buses are still to come
        zone = TimeZone.getDefault();
        // Offset that makes the device's local time about ten, truncated to whole minutes: at
        // 03:30:15 UTC, 36000 - 12615 = 23385, /60*60 = 23340 s (+06:29), so local time is
        // 09:59:15; at 13:30:15 UTC it gives -03:30 and 10:00:15, so the result is always within a
        // minute of ten and within the +10h to about -14h range a ZoneOffset accepts.
        int offset = (36000 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay()) / 60 * 60;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset)));
        // The server's clock stands at ten in Kolkata on the device's current date, and is fixed
        // so the schedule it answers with cannot move during a test.
        StubServer.setClock(Clock.fixed(ZonedDateTime.of(LocalDate.now(ZoneOffset.ofTotalSeconds(offset)), LocalTime.of(10, 0), CITY).toInstant(), CITY));
        StubServer.start();
        // USER_ID 101 is the signed-in user whose saved home and work stops the server returns in
        // the second test.
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().putString("USER_ID", "101").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout entries = home.findViewById(R.id.ll_home_entries);
        // Every entry with this label is clicked; the first activity started is the one checked
        // next.
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            if (entry.getText().toString().equals("Plan a Journey")) entry.performClick();
        }
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PlanJourney.class.getName(), open.getComponent().getClassName());
        // Building the planner from the home screen's own intent keeps whatever extras that intent
        // carries.
        planner = Robolectric.buildActivity(PlanJourney.class, open).setup().get();
        // the planner's own form is on screen, not the other screen its layout also holds
        assertTrue(planner.findViewById(R.id.btnSearchRoute).isShown());
        assertFalse(planner.findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn).isShown());
    }

    @After
    public void restoreZone() {
        // Restores both JVM-wide settings so later tests do not run at the faked hour.
        TimeZone.setDefault(zone);
        StubServer.setClock(Clock.system(CITY));
    }

    @Test
    public void pickedStopsListTheJourneysAndALegListsThatRoutesBuses() throws Exception {
        // Stops must be picked from suggestions; plain typed text is refused, as the third test
        // shows.
        pickSuggestion(planner.findViewById(R.id.autoFromlocation), "Zirak", "Zirakpur");
        pickSuggestion(planner.findViewById(R.id.autoComTexToLoc), "PGI", "PGI");
        planner.findViewById(R.id.btnSearchRoute).performClick();

        // no bus runs from Zirakpur to PGI: the server's journeys change from route 13 to route 1
        ListView journeys = planner.findViewById(R.id.planRouteList);
        idleUntil(() -> journeys.getAdapter() != null && journeys.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, journeys.getVisibility());
        View journey = journeys.getAdapter().getView(0, null, journeys);
        assertEquals("13", text(journey, R.id.routeNoTxt));
        assertTrue(text(journey, R.id.routeNameTxt).startsWith("Zirakpur - "));
        assertEquals("1", text(journey, R.id.routeNoTxt1));
        assertTrue(text(journey, R.id.routeNameTxt1).endsWith(" - PGI"));
        // Removing the destination leaves the change stop's name, so "X - PGI" gives "X".
        String change = text(journey, R.id.routeNameTxt1).replace(" - PGI", "");

        // the second leg: the buses of route 1 from the change to PGI
        journey.findViewById(R.id.rllayout2).performClick();
        // The leg's buses come in a dialog whose list may be filled after it appears, so the wait
        // is for the list view itself.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The title joins the stops with a bare hyphen, unlike the spaced hyphen in the journey
        // row.
        assertEquals(change + "-PGI", ((TextView) sheet.findViewById(R.id.tvtriptitle)).getText().toString());
        ListView buses = sheet.findViewById(R.id.listView);
        assertTrue(buses.getAdapter().getCount() > 0);
        for (int i = 0; i < buses.getAdapter().getCount(); i++) {
            // Route names start with the number and a space, so "1 " does not also match route 13.
            assertTrue(text(buses.getAdapter().getView(i, null, buses), R.id.routeNameTxt).startsWith("1 "));
        }

        View bus = buses.getAdapter().getView(0, null, buses);
        // Clicking through the list runs its item listener as a user tap would.
        buses.performItemClick(bus, 0, 0);
        Intent track = shadowOf(planner).getNextStartedActivity();
        assertEquals(TrackByRoute.class.getName(), track.getComponent().getClassName());
        // The tap leaves in preferences which screen started tracking and the vehicle to track.
        assertEquals("PlanJourney", PreferenceUtil.getPref(planner).getString("CHEKSCREEN", ""));
        assertEquals(text(bus, R.id.burNumberTxt), PreferenceUtil.getPref(planner).getString("VEHICLE_NUMBER", ""));
    }

    @Test
    public void theClockSearchesForTheChosenTime() throws Exception {
        // the signed-in user's saved stops come from the server
        idleUntil(() -> text(planner.getWindow().getDecorView(), R.id.homeLocationTxt).equals("Sector 22"));
        assertEquals("PGI", text(planner.getWindow().getDecorView(), R.id.workLocationTxt));
        pickSuggestion(planner.findViewById(R.id.autoFromlocation), "Tribune", "Tribune Chowk");
        pickSuggestion(planner.findViewById(R.id.autoComTexToLoc), "ISBT", "ISBT Sector 17");

        // leave later, at two in the afternoon
        planner.findViewById(R.id.img_clock).performClick();
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        ((Spinner) timeDialog.findViewById(R.id.selectTypeSpinner)).setSelection(1);
        // Choosing the spinner's second entry enables the time field only after a looper pass,
        // hence the wait.
        TextView time = timeDialog.findViewById(R.id.timeTxt);
        idleUntil(time::isEnabled);
        time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes a 24-hour hour; confirming writes the time as 12-hour text with a
        // lower-case suffix.
        picker.updateTime(14, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("02:00 pm", time.getText().toString());
        timeDialog.findViewById(R.id.okBtn).performClick();

        // routes 1 and 13 both run from Tribune Chowk to ISBT Sector 17; none before two is listed
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        ListView buses = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        ListAdapter rows = buses.getAdapter();
        // More than one row is needed, since both routes must appear.
        assertTrue(rows.getCount() > 1);
        boolean route1 = false, route13 = false;
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, buses);
            route1 |= text(row, R.id.routeNameTxt).startsWith("1 ");
            route13 |= text(row, R.id.routeNameTxt).startsWith("13 ");
            // Times compare as text, which orders zero-padded "HH:mm" strings like the times:
            // "14:05" passes, but "14:00" itself fails, so the bound is strict.
            assertTrue(text(row, R.id.arrivalTimeTxt).compareTo("14:00") > 0);
        }
        assertTrue(route1 && route13);

        // back on the planner later: the search is a recent one, and a tap searches again
        ShadowDialog.getLatestDialog().dismiss();
        // A fresh planner with an empty intent is built to read the stored recent searches.
        planner = Robolectric.buildActivity(PlanJourney.class, new Intent()).setup().get();
        assertEquals("Tribune Chowk-ISBT Sector 17", text(planner.getWindow().getDecorView(), R.id.txtrecent));
        planner.findViewById(R.id.txtrecent).performClick();
        ListView journeys = planner.findViewById(R.id.planRouteList);
        // Tapping the recent search fills the journey list without picking the stops again.
        idleUntil(() -> journeys.getAdapter() != null && journeys.getAdapter().getCount() > 0);
    }

    @Test
    public void aTypedStopMustBePickedAndNoDirectBusIsSaid() throws Exception {
        pickSuggestion(planner.findViewById(R.id.autoComTexToLoc), "PGI", "PGI");
        ((TextView) planner.findViewById(R.id.autoFromlocation)).setText("Zirakpur");
        planner.findViewById(R.id.btnSearchRoute).performClick();
        // A typed but unpicked source gives one toast for Search and a different one for the
        // clock.
        assertEquals("Please enter valid source location.", ShadowToast.getTextOfLatestToast());
        planner.findViewById(R.id.img_clock).performClick();
        assertEquals("Select current location", ShadowToast.getTextOfLatestToast());

        // picked, the clock's search has only direct buses, and none runs from Zirakpur to PGI
        pickSuggestion(planner.findViewById(R.id.autoFromlocation), "Zirakpur", "Zirakpur");
        planner.findViewById(R.id.img_clock).performClick();
        // OK with the spinner left on its first entry searches for now.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // Calling equals on the literal also copes with a null toast text before any toast.
        idleUntil(() -> "NO BUS AVAILABLE".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aThirdSearchKeepsTheTwoLatestAsRecents() throws Exception {
        searchNow("Tribune", "Tribune Chowk", "ISBT", "ISBT Sector 17");
        searchNow("Tribune", "Tribune Chowk", "PGI", "PGI");
        searchNow("Railway", "Railway Station", "PGI", "PGI");
        // After three searches only the two latest remain, with the newest in the first slot.
        assertEquals("Railway Station-PGI", text(planner.getWindow().getDecorView(), R.id.txtrecent));
        assertEquals("Tribune Chowk-PGI", text(planner.getWindow().getDecorView(), R.id.txtrecenttwo));
    }

    /** Searches with the clock, leaving now, closes the buses found and opens the planner again. */
    private void searchNow(String fromTyped, String from, String toTyped, String to) throws Exception {
        pickSuggestion(planner.findViewById(R.id.autoFromlocation), fromTyped, from);
        pickSuggestion(planner.findViewById(R.id.autoComTexToLoc), toTyped, to);
        planner.findViewById(R.id.img_clock).performClick();
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        timeDialog.findViewById(R.id.okBtn).performClick();
        // Requiring a dialog other than the time dialog ensures that the list found belongs to the
        // results.
        idleUntil(() -> ShadowDialog.getLatestDialog() != timeDialog && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        ShadowDialog.getLatestDialog().dismiss();
        // Reopening makes the next search, and any check of recents, use a planner that has read
        // the stored recents.
        planner = Robolectric.buildActivity(PlanJourney.class, new Intent()).setup().get();
    }

    private void pickSuggestion(CustomAutoCompleteTextView field, String typed, String stop) throws Exception {
        field.setText(typed);
        // Suggestions arrive from the server after the text changes, so wait until the adapter has
        // some.
        idleUntil(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        field.showDropDown();
        // Two looper rounds let the drop-down settle before a row is selected.
        idle(2);
        // The search below has no bound of its own; it relies on the stop being among the
        // suggestions, matched by exact StationInfo name.
        int i = 0;
        while (!((StationInfo) field.getAdapter().getItem(i)).getStationName().equals(stop)) i++;
        field.setListSelection(i);
        field.performCompletion();
        idle(2);
        // The field must hold the exact stop name, not the typed fragment.
        assertEquals(stop, field.getText().toString());
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A missing view fails as an assertion rather than a NullPointerException.
        assertNotNull(view);
        return view.getText().toString();
    }

    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // Each round runs the main looper's due tasks, then sleeps 10 ms so work on other
            // threads can post its results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds, about ten seconds of sleep, stopping as soon as the condition holds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        // Putting the last toast in the failure message shows any error the screen reported
        // instead.
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }
}
