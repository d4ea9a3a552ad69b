package com.torrazo.ctulivetrack.stops;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.tracking.TrackingTestSupport;

import org.robolectric.Robolectric;

/** The server and clocks of the tracking tests, plus the home screen's entries and list rows. */
abstract class StopsTestSupport extends TrackingTestSupport {

    /** Clicks the home screen's entry with this label and returns the intent it starts. */
    static Intent fromHome(String label) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup entries = home.findViewById(R.id.ll_home_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            View entry = entries.getChildAt(i);
            if (entry instanceof Button && label.contentEquals(((Button) entry).getText())) {
                entry.performClick();
                return shadowOf(home).getNextStartedActivity();
            }
        }
        fail("no home entry " + label);
        return null;
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
