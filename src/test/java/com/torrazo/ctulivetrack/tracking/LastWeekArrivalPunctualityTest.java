/*
 * Opens the last-week punctuality screen the way a rider does, by tapping the punctuality entry on
 * TripDetailsTest's trip, and replays the intent that tap started. It then waits for the stop
 * spinner and the seven-day list to load from the in-process server. Choosing another stop reloads
 * the days, and tapping a day must lead back to the details of the same trip id.
 */
package com.torrazo.ctulivetrack.tracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LastWeekArrivalPunctuality;
import com.torrazo.ctulivetrack.activity.TripDetailsActivity;

import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From a trip's details, the last 7 days' arrivals of that trip at a chosen stop. */
@RunWith(RobolectricTestRunner.class)
public class LastWeekArrivalPunctualityTest extends TrackingTestSupport {

    @Test
    public void lastSevenDaysAtTheChosenStopOpenThatDaysTrip() {
        // Set to 10:25 so the 10:10 trip has already left; setTimeOfDay moves the server and
        // device clocks together.
        setTimeOfDay(LocalTime.of(10, 25));
        TripDetailsActivity details = TripDetailsTest.open(TripDetailsTest.TRIP);
        details.findViewById(R.id.ll_lastPunctuality).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();

        LastWeekArrivalPunctuality screen = Robolectric.buildActivity(LastWeekArrivalPunctuality.class, intent).setup().get();
        assertEquals("13", ((TextView) screen.findViewById(R.id.txtServiceNo)).getText().toString());
        Spinner stops = screen.findViewById(R.id.sp_stopName);
        RecyclerView days = screen.findViewById(R.id.lvLastWeek);
        // Both adapters arrive asynchronously, so all three conditions are polled together; this
        // avoids reading a null adapter. There are seven rows, one per day.
        await(() -> stops.getAdapter() != null && days.getAdapter() != null && days.getAdapter().getItemCount() == 7);
        assertEquals(8, stops.getAdapter().getCount());

        stops.setSelection(7); // Mohali Phase 8, scheduled 52 minutes after the 10:10 start
        // The reload after the selection is asynchronous, so the first row is polled until its
        // scheduled time changes to the chosen stop's.
        await(() -> "11:02".equals(scheduled(days)));

        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent trip = shadowOf(screen).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(TripDetailsTest.TRIP, trip.getIntExtra("tripId", 0));
    }

    /**
     * Idles the looper first so pending layout binds row 0. It returns null instead of failing
     * while that row has no view holder, which lets await keep polling.
     */
    private static String scheduled(RecyclerView days) {
        idle();
        RecyclerView.ViewHolder row = days.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tvSchedleArrivalTime)).getText().toString();
    }
}
