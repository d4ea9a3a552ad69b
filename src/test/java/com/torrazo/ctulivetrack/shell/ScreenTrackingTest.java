/*
 * Opens the smart card application form, waits for the tracker hit it sends to show up in
 * ShellApi.TRACKER_HITS, and checks that hit's parameters. TRACKER_HITS is cleared first so hits
 * from earlier tests cannot match.
 */
package com.torrazo.ctulivetrack.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrazo.ctulivetrack.activity.smart_card.SmartCardApplicationFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.ShellApi;
import stubserver.StubServer;

/** A screen's TrackHelper call reaches the tracker of the stand-in server as a hit. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTrackingTest {

    @Test
    public void openingAScreenSendsItsViewToTheTracker() throws Exception {
        StubServer.start();
        ShellApi.TRACKER_HITS.clear();
        Robolectric.buildActivity(SmartCardApplicationFormActivity.class).setup();

        Map<String, String> hit = null;
        // Hits arrive after setup returns, so the list is scanned after each looper idle and 10 ms
        // sleep, for up to 1000 rounds. The hit is picked by its url parameter, which carries the
        // screen's class path.
        for (int i = 0; i < 1000 && hit == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            for (Map<String, String> h : ShellApi.TRACKER_HITS) {
                if ("/activity/smart_card/SmartCardApplicationFormActivity".equals(h.get("url"))) {
                    hit = h;
                }
            }
        }
        assertNotNull("no tracker hit", hit);
        // action_name holds the screen's readable title, and idsite and rec are both expected to
        // be "1".
        assertEquals("Smart Card Application Form", hit.get("action_name"));
        assertEquals("1", hit.get("idsite"));
        assertEquals("1", hit.get("rec"));
    }
}
