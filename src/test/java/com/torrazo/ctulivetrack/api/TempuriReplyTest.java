/*
 * Calls GetSourceDesIdWiseBusesApi directly from a bare Activity against StubServer and records
 * which of the listener's three callbacks fires. The no-bus and failure outcomes are stored as
 * strings and the schedule as an ArrayList, so the type of the stored value tells them apart. The
 * loop pumps the main looper until a callback has set the value, then checks the first bus's route
 * number and stop names.
 */
package com.torrazo.ctulivetrack.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torrazo.ctulivetrack.api.bean.GetSourceDescBusesInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * A form endpoint's reply reaches its listener only once the JSON is cut out of the
 * {@code <string xmlns="http://tempuri.org/">} wrapper with ApiParent's url and tempuriUrl.
 */
@RunWith(RobolectricTestRunner.class)
public class TempuriReplyTest {

    @Test
    public void busesBetweenTwoStopsAreReadFromTheWrappedReply() throws Exception {
        // The clock is fixed before start so the server's answer does not depend on when the test
        // runs; 02:30 UTC is 08:00 in Asia/Kolkata (UTC+5:30).
        StubServer.setClock(Clock.fixed(Instant.parse("2026-01-15T02:30:00Z"), ZoneId.of("Asia/Kolkata")));
        StubServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Null means no callback has fired yet, which is what the wait loop below checks.
        AtomicReference<Object> outcome = new AtomicReference<>();

        new GetSourceDesIdWiseBusesApi(activity).executeSourceDesBusesApi("1", "2", "0", "01/15/2026", "09:05 AM",
                new GetSourceDesIdWiseBusesApi.GetSourceDesBusesListioner() {
                    @Override
                    public void onNoBusFound() {
                        outcome.set("no bus");
                    }

                    @Override
                    public void onLoadBusSchedule(ArrayList<GetSourceDescBusesInfo> busList) {
                        outcome.set(busList);
                    }

                    @Override
                    public void onLoadFail() {
                        outcome.set("fail");
                    }
                });
        // Up to 2000 rounds of 10 ms, about twenty seconds.
        for (int i = 0; i < 2000 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull("no reply", outcome.get());
        // The message carries the outcome, so a failure shows "fail" or "no bus".
        assertTrue("listener got " + outcome.get(), outcome.get() instanceof ArrayList);
        @SuppressWarnings("unchecked")
        ArrayList<GetSourceDescBusesInfo> buses = (ArrayList<GetSourceDescBusesInfo>) outcome.get();
        assertFalse(buses.isEmpty());
        assertEquals("1", buses.get(0).getRouteNo());
        assertEquals("ISBT Sector 17", buses.get(0).getFromStionName());
        assertEquals("Sector 17 Plaza", buses.get(0).getToStationName());
    }
}
