package com.torrazo.ctulivetrack.tracking;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/**
 * The stand-in server running in-process, its clock set to a chosen time of day in its zone, and
 * the device's zone set so that the device reads the same time of day (the app compares the
 * server's "HH:mm" times with its own clock). Helpers to let the main looper run until a reply has
 * been shown.
 */
public abstract class TrackingTestSupport {

    private TimeZone deviceZone;
    private Duration shift = Duration.ZERO;

    @Before
    public void startServer() {
        deviceZone = TimeZone.getDefault();
        StubServer.start();
    }

    @After
    public void restoreClocks() {
        StubServer.setClock(Clock.systemUTC());
        TimeZone.setDefault(deviceZone);
    }

    /** Server and device now read {@code timeOfDay} (server zone), and both clocks keep running. */
    protected void setTimeOfDay(LocalTime timeOfDay) {
        ZonedDateTime now = ZonedDateTime.now(StubServer.ZONE);
        long seconds = timeOfDay.toSecondOfDay() - now.toLocalTime().toSecondOfDay();
        // keep the shift within half a day either way, so the device zone's offset stays small
        if (seconds > 12 * 3600) seconds -= 24 * 3600;
        if (seconds < -12 * 3600) seconds += 24 * 3600;
        shift = Duration.ofSeconds(seconds);
        applyShift();
    }

    /** Moves both clocks on. */
    protected void advance(Duration d) {
        shift = shift.plus(d);
        applyShift();
    }

    private void applyShift() {
        StubServer.setClock(Clock.offset(Clock.systemUTC(), shift));
        int offset = (int) (now().getOffset().getTotalSeconds() * 1000L + shift.toMillis());
        TimeZone.setDefault(new SimpleTimeZone(offset, "ServerTimeOfDay"));
    }

    private ZonedDateTime now() {
        return ZonedDateTime.now(StubServer.ZONE);
    }

    /** Runs the main looper until the condition holds (replies come from the network threads). */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("condition not reached in 10 s");
    }

    /** The map a screen's map fragment hands out. */
    protected static GoogleMap mapOf(FragmentActivity screen, int fragmentId) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(fragmentId)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null);
        return map[0];
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
