/*
 * Checks the alerts screen and the announcements screen, which share the alerts layout and its
 * list id and fill it from the StubServer. Each test waits until three rows are present, then
 * reads the title, text and date from rows that Screens.row has laid out and bound. The
 * announcement test also checks the toolbar and list titles and that the no-notification text
 * stays hidden.
 */
package com.torrazo.ctulivetrack.info;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.AlertsActivity;
import com.torrazo.ctulivetrack.activity.AnnouncementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Alerts and announcements, both on the alerts layout. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * Takes any view, a row or the window's decor view, so the same helper reads both row fields
     * and screen-level titles.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void alertsAreListedWithTitleTextAndTime() {
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_AlertsActivity_AlertList);
        // The list is read only after all three alerts have arrived.
        Screens.idleUntil(() -> Screens.rows(list) == 3);

        assertEquals(View.VISIBLE, list.getVisibility());
        View first = Screens.row(list, 0);
        assertEquals("Route diversion", text(first, R.id.tv_alert_title));
        assertEquals("Route 13 diverted via Tribune Chowk till 30 June.", text(first, R.id.tv_alert_text));
        // The alert's date is shown with its time of day.
        assertEquals("2024-06-01 08:00", text(first, R.id.tv_alert_date));
    }

    /** The activity sets no layout manager: the rows show only because the layout gives one. */
    @Test
    public void announcementsShowUnderTheirOwnTitles() {
        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_AlertsActivity_AlertList);
        Screens.idleUntil(() -> Screens.rows(list) == 3);

        // Searching from the decor view finds the toolbar title inside the shared layout.
        assertEquals(screen.getString(R.string.announcement), text(screen.getWindow().getDecorView(), R.id.tv_toolbar_title));
        assertEquals(screen.getString(R.string.all_announcements), text(screen.getWindow().getDecorView(), R.id.tv_list_title));
        // Position 2 is the last of the three rows.
        View last = Screens.row(list, 2);
        assertEquals("Lost and found desk moved to ISBT Sector 43, counter 4.", text(last, R.id.tv_alert_text));
        // This announcement's date carries no time part, unlike the alert's.
        assertEquals("2024-05-10", text(last, R.id.tv_alert_date));
        // With rows present, the no-notification text stays gone.
        assertEquals(View.GONE, screen.findViewById(R.id.txtNonotificationAvailable).getVisibility());
    }
}
