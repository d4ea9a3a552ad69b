/*
 * Drives the service-number search screen against the in-process server at two times of day. At
 * 10:25 it records the full bus count and types a service number, expecting a single matching row.
 * It then clears the box to get the full count back, types the number again, taps the match and
 * checks that tracking opens with a trip id saved in preferences. At 23:30 it expects the
 * empty-state text and a hidden list.
 */
package com.torrazo.ctulivetrack.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.SearchByServiceNumber;
import com.torrazo.ctulivetrack.activity.TrackByRoute;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The running and scheduled buses, filtered by the typed service number, open tracking. */
@RunWith(RobolectricTestRunner.class)
public class SearchByServiceNumberTest extends TrackingTestSupport {

    @Test
    public void typedServiceNumberFiltersTheBusesAndTheTappedOneIsTracked() {
        setTimeOfDay(LocalTime.of(10, 25));
        SearchByServiceNumber screen = Robolectric.buildActivity(SearchByServiceNumber.class).setup().get();
        ListView list = screen.findViewById(R.id.serviceList);
        // The count before any filtering is the baseline both for the narrowed list and for the
        // restored one.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int all = list.getAdapter().getCount();

        EditText search = screen.findViewById(R.id.edtsearchServiceNumber);
        search.setText("13");
        // The filter may apply after the text change, so the test waits for the count to drop
        // instead of reading it at once.
        await(() -> list.getAdapter().getCount() < all);
        // Robolectric's ListView does not lay out rows by itself; populateItems creates the child
        // views so getChildAt(0) is not null.
        shadowOf(list).populateItems();
        assertEquals(1, list.getAdapter().getCount());
        TextView name = list.getChildAt(0).findViewById(R.id.serviceNameText);
        assertEquals("13 Zirakpur - Mohali Phase 8", name.getText().toString());

        // clearing the box brings every bus back
        search.setText("");
        await(() -> list.getAdapter().getCount() == all);

        search.setText("13");
        await(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.ll_main).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrackByRoute.class.getName(), next.getComponent().getClassName());
        // The tapped bus leaves its trip in the TRIP_ID preference. Only the leading digit is
        // checked, so the test does not depend on one exact trip id.
        String tripId = PreferenceUtil.getPref(screen).getString("TRIP_ID", "");
        assertTrue(tripId, tripId.startsWith("4"));
    }

    @Test
    public void noBusOnTheRoadAtNightSaysSo() {
        // 23:30 is chosen so that no bus is listed. Both the visible message and the GONE list are
        // checked.
        setTimeOfDay(LocalTime.of(23, 30));
        SearchByServiceNumber screen = Robolectric.buildActivity(SearchByServiceNumber.class).setup().get();
        TextView none = screen.findViewById(R.id.tvnorecord);
        await(() -> none.getVisibility() == View.VISIBLE && none.getText().length() > 0);
        assertEquals(screen.getString(R.string.no_bus_available), none.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.serviceList).getVisibility());
    }
}
