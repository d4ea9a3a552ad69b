/*
 * Tests sign-in and its lockout, reading the attempt count and lock times straight from the app's
 * preferences through PreferenceUtil rather than from the screen. Before each test the server is
 * started and LoginActivity is opened as a user would, from a HomeActivity entry button, so the
 * login field is set before any test body runs. signIn fills both fields and taps the button;
 * replies arrive asynchronously, so each check waits with idleUntil on a preference value or on
 * the activity finishing, and messages are read from the latest dialog.
 */
package com.torrazo.ctulivetrack.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.lrf.LoginActivity;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Sign in from the home screen; wrong passwords count down to a two-hour lockout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    @Before
    public void openLoginFromHome() {
        StubServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Entries are matched by label, not position, so reordering the home buttons does not
        // break the test; every button with that label is clicked.
        LinearLayout entries = home.findViewById(R.id.ll_home_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            if (entry.getText().toString().equals(home.getString(R.string.home_sign_in))) {
                entry.performClick();
            }
        }
        // Robolectric only records the started intent, so the login activity is built by hand from
        // it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void wrongPasswordCountsDownThenRightOneOpensHome() throws Exception {
        signIn("9876543210", "Wrong@1234");
        idleUntil(() -> attempts() == 1);
        // One failure leaves 9 attempts, which makes the limit 10.
        assertEquals("Login failed. You have 9 attempts left.", latestMessage());
        // A failed attempt clears the password field.
        assertEquals("", text(R.id.tie_login_password));

        signIn("9876543210", "Asha@1234");
        idleUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful sign-in stores the login flag and the mobile number under these preference
        // keys.
        assertTrue(PreferenceUtil.getPref(login).getBoolean("IS_LOGIN", false));
        assertEquals("9876543210", PreferenceUtil.getPref(login).getString("USER_MOBILE_NO", ""));
    }

    @Test
    public void signingInClearsTheEarlierFailures() throws Exception {
        signIn("9876543210", "Wrong@1234");
        idleUntil(() -> attempts() == 1);
        signIn("9876543210", "Asha@1234");
        idleUntil(login::isFinishing);
        // The count is back to 0 after a success, so earlier failures do not carry into the next
        // lockout.
        assertEquals(0, attempts());
    }

    @Test
    public void tenFailuresLockSignInForTwoHours() throws Exception {
        for (int i = 1; i <= 10; i++) {
            signIn("9876543210", "Wrong@" + i);
            final int expected = i;
            // The loop variable changes each round, so it is copied into a final local the lambda
            // can capture.
            idleUntil(() -> attempts() == expected);
        }
        assertEquals(login.getString(R.string.no_more_attempts_msg), latestMessage());
        long end = PreferenceUtil.getPref(login).getLong("LOGIN_ATTEMPT_END_TIMER", 0);
        long start = PreferenceUtil.getPref(login).getLong("LOGIN_ATTEMPT_START_TIMER", 0);
        // The lock window is end minus start: 2 × 60 × 60 × 1000 = 7,200,000 ms.
        assertEquals(2 * 60 * 60 * 1000L, end - start);

        // locked: even the right password sends nothing and tells the time left
        signIn("9876543210", "Asha@1234");
        // The message shows the time left; depending on how much of the first second has passed it
        // reads 01:59 or 02:00.
        assertTrue(latestMessage().contains("01:59") || latestMessage().contains("02:00"));
        // Fifty idle rounds give any request time to complete; the activity must still be open
        // with nothing started.
        idle(50);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // two hours later the lock is gone
        PreferenceUtil.getPref(login).edit().putLong("LOGIN_ATTEMPT_END_TIMER", System.currentTimeMillis() - 1).commit();
        signIn("9876543210", "Asha@1234");
        idleUntil(login::isFinishing);
        // After the lock expires, a successful sign-in also resets the count.
        assertEquals(0, attempts());
    }

    private void signIn(String mobile, String password) {
        ((TextView) login.findViewById(R.id.tie_login_username)).setText(mobile);
        ((TextView) login.findViewById(R.id.tie_login_password)).setText(password);
        login.findViewById(R.id.tv_sign_in).performClick();
    }

    private int attempts() {
        return PreferenceUtil.getPref(login).getInt("LOGIN_ATTEMPT_COUNT", 0);
    }

    private String text(int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    /**
     * Reads the message view of the most recently shown dialog; if no dialog has been shown,
     * getLatestDialog gives null and this throws.
     */
    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Repeats single idle rounds up to 1000 times, then fails with "timed out" if the condition
     * still is false.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
