/*
 * Opens TRIP's details screen through open(), which waits until every stop row is laid out, at
 * 10:25 on the shared clocks. One test sets a five-minute reminder on the last stop and checks the
 * alarm time against that stop's shown arrival. It then fires the alarm through AlarmReceiver,
 * checks the notification, and removes the reminder through the bell's dialog. Another test asks
 * for a reminder that would already be past and expects a toast and no alarm. A third follows the
 * map entry to the live-vehicle screen.
 */
package com.torrazo.ctulivetrack.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.LiveLocationVehicleActivity;
import com.torrazo.ctulivetrack.activity.TripDetailsActivity;
import com.torrazo.ctulivetrack.service.AlarmReceiver;

import it.sephiroth.android.library.widget.HListView;

import java.time.LocalTime;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A trip's stops; a reminder before a stop is scheduled, notifies, and can be removed; the live vehicle. */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsTest extends TrackingTestSupport {

    /** Route 13's trip leaving Zirakpur at 10:10, stop 8 (Mohali Phase 8) 52 minutes later. */
    static final int TRIP = 4005;

    /**
     * System services are looked up on this application, and the tests read alarms and
     * notifications from their shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowAlarms() {
        // the user has let the app run in the background (the screen asks for it first)
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    @Test
    public void reminderBeforeAStopIsScheduledNotifiesAndIsRemoved() {
        setTimeOfDay(LocalTime.of(10, 25));
        TripDetailsActivity screen = open(TRIP);
        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        assertEquals("13", text(screen, R.id.serviceNoTxt));
        assertEquals("Running", text(screen, R.id.statusTxt));
        RecyclerView stops = screen.findViewById(R.id.recycler_view);
        // No await is needed here because open() has already waited for all rows.
        assertEquals(8, stops.getAdapter().getItemCount());

        // Position 7 is the eighth stop, Mohali Phase 8; the value "5" selects the fifth minute
        // chip.
        setReminder(stops, 7, "5");
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        Calendar at = Calendar.getInstance();
        // triggerAtTime is read through Calendar in the default zone, which TrackingTestSupport
        // set so the device shows the server's time of day.
        at.setTimeInMillis(scheduled.get(0).triggerAtTime);
        String eta = text(row(stops, 7), R.id.txtActualArrivalTime);
        // Example: if the row shows 11:02, minutesOfDay gives 662, so the alarm must fall at
        // minute 657 of the day, which is 10:57. Seconds are ignored.
        assertEquals(minutesOfDay(eta) - 5, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        // The bell switches to the disabled drawable to mark that this stop now has a reminder.
        assertEquals(R.drawable.ic_bell_disable, shadowOf(((ImageView) row(stops, 7).findViewById(R.id.imgAlarm)).getDrawable()).getCreatedFromResId());

        // the alarm goes off: the receiver's notification names the bus and opens the home screen
        Intent fired = shadowOf(scheduled.get(0).operation).getSavedIntent();
        // The receiver is called directly with the saved intent, since Robolectric does not fire
        // scheduled alarms by itself.
        new AlarmReceiver().onReceive(app, fired);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        String body = posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(body, body.contains("13") && body.contains("Mohali Phase 8"));
        // The content intent may carry several intents; only the last one is checked against
        // HomeActivity.
        Intent[] opens = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        assertEquals(HomeActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());

        // the bell of that stop now offers to remove the reminder
        row(stops, 7).findViewById(R.id.imgAlarm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For a stop that already has a reminder, the dialog shows its remove section.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.removeAlarmLayout).getVisibility());
        dialog.findViewById(R.id.removeAlarmBtn).performClick();
        // idle lets the removal and the row's rebind finish before the alarm list and the icon are
        // checked.
        idle();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(R.drawable.ic_bell, shadowOf(((ImageView) row(stops, 7).findViewById(R.id.imgAlarm)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reminderThatWouldRingInThePastIsNotSet() {
        setTimeOfDay(LocalTime.of(10, 25));
        TripDetailsActivity screen = open(TRIP);
        RecyclerView stops = screen.findViewById(R.id.recycler_view);
        // stop 3 (Elante Mall) is due at about 10:30: thirty minutes before it has passed
        setReminder(stops, 2, "30");
        // Both the empty alarm list and the toast are checked, so a reminder that fails without
        // any message would not pass.
        assertTrue(shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
        assertEquals(app.getString(R.string.reminder_not_set_pastTime), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveVehicleOfTheTripIsShownOnTheMap() {
        setTimeOfDay(LocalTime.of(10, 25));
        TripDetailsActivity screen = open(TRIP);
        // The map entry starts LiveLocationVehicleActivity; the captured intent is replayed to
        // build that screen.
        screen.findViewById(R.id.ll_viewOnMap).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveLocationVehicleActivity.class.getName(), intent.getComponent().getClassName());

        LiveLocationVehicleActivity live = Robolectric.buildActivity(LiveLocationVehicleActivity.class, intent).setup().get();
        // The next-stop text is filled from the server's reply, so non-empty text signals that the
        // screen has loaded.
        await(() -> !text(live, R.id.txtNextStop).isEmpty());
        assertEquals("CH01G1105", text(live, R.id.tv_toolbar_title));
        GoogleMap map = mapOf(live, R.id.liveLocationMap);
        // The vehicle is taken to be the last marker added, which holds only if the stops are
        // drawn before it.
        Marker vehicle = map.getMarkers().get(map.getMarkers().size() - 1);
        assertEquals(R.drawable.ic_ctu_bus, vehicle.getIcon().getResourceId());
        assertEquals(9, map.getMarkers().size()); // the trip's 8 stops and the vehicle
    }

    /**
     * Starts the screen with its own getStartIntent. It returns only when the adapter exists and
     * every item has a child view, so tests can reach any row's view holder.
     */
    static TripDetailsActivity open(int tripId) {
        TripDetailsActivity screen = Robolectric.buildActivity(TripDetailsActivity.class,
                TripDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), tripId)).setup().get();
        RecyclerView stops = screen.findViewById(R.id.recycler_view);
        await(() -> stops.getAdapter() != null && stops.getChildCount() == stops.getAdapter().getItemCount());
        return screen;
    }

    /** Taps the stop's bell, picks the minutes and creates the reminder. */
    private static void setReminder(RecyclerView stops, int stop, String minutes) {
        row(stops, stop).findViewById(R.id.imgAlarm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The HListView's first child is the row of minute chips. The chip index is minutes minus
        // one, so "5" taps index 4.
        ViewGroup chips = (ViewGroup) ((HListView) dialog.findViewById(R.id.hListView1)).getChildAt(0);
        chips.getChildAt(Integer.parseInt(minutes) - 1).findViewById(R.id.text1).performClick();
        dialog.findViewById(R.id.createRemindBtn).performClick();
        // idle lets the create action finish scheduling before the caller reads the alarms.
        idle();
    }

    private static View row(RecyclerView stops, int position) {
        // Idles first so a pending rebind, such as a changed bell icon, is applied. It relies on
        // open() having laid out the holder; otherwise findViewHolderForAdapterPosition returns
        // null.
        idle();
        return stops.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int minutesOfDay(String hhmm) {
        assertNotNull(hhmm);
        // Expects "HH:mm": "11:02" gives 11*60+2 = 662. A null time fails the assertion above
        // instead of throwing here.
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }
}
