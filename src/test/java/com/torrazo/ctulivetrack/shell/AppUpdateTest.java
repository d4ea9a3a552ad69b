/*
 * Drives the login screen's version check using versions set on ShellApi. Raising only the current
 * version gives an optional update; raising the minimum to the same value gives a forced one.
 * awaitStarted polls until login starts the update screen, and the returned intent is used to
 * build it. resetVersions puts back 3.9 and 3.0 after each test so the settings do not leak.
 */
package com.torrazo.ctulivetrack.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dradaria.checkappversion.R;
import com.dradaria.checkappversion.activity.UpdateAppActivity;
import com.torrazo.ctulivetrack.activity.lrf.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShellApi;
import stubserver.StubServer;

/** The login screen's version check opens the update screen as the server answers. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @After
    public void resetVersions() {
        ShellApi.setCurrentVersion("3.9");
        ShellApi.setMinVersion("3.0");
    }

    @Test
    public void optionalUpdateIsOfferedAndCanBeSkipped() throws Exception {
        // With only the current version raised to 4.0 and the minimum left at 3.0, the update is
        // offered but not required, and login stays open behind it.
        ShellApi.setCurrentVersion("4.0");
        LoginActivity login = startLogin();
        Intent update = awaitStarted(login);
        assertFalse(login.isFinishing());

        UpdateAppActivity screen = Robolectric.buildActivity(UpdateAppActivity.class, update).setup().get();
        View skip = screen.findViewById(R.id.tv_skip_update);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forcedUpdateClosesLoginAndOnlyOffersTheStore() throws Exception {
        ShellApi.setCurrentVersion("4.0");
        // With the minimum also at 4.0 the update is required, so login is finished and the update
        // screen has no skip option.
        ShellApi.setMinVersion("4.0");
        LoginActivity login = startLogin();
        Intent update = awaitStarted(login);
        assertTrue(login.isFinishing());

        UpdateAppActivity screen = Robolectric.buildActivity(UpdateAppActivity.class, update).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.tv_skip_update).getVisibility());
        screen.findViewById(com.torrazo.ctulivetrack.R.id.btn_update_app).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        // The update button starts a store view for the package named in the market URI and closes
        // the update screen.
        assertEquals("market://details?id=com.ctulivetrack", store.getDataString());
        assertTrue(screen.isFinishing());
    }

    private static LoginActivity startLogin() {
        StubServer.start();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The server's answer can arrive after setup returns. The loop therefore idles the main looper
     * and sleeps 10 ms per round, for up to 1000 rounds (about ten seconds), until login has
     * started an activity, which must be UpdateAppActivity.
     */
    private static Intent awaitStarted(LoginActivity login) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 1000 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            started = shadowOf(login).getNextStartedActivity();
        }
        assertNotNull("no update screen", started);
        assertEquals(UpdateAppActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }
}
