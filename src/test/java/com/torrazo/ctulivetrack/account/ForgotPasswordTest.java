/*
 * Drives the password reset through real activities under Robolectric against StubServer:
 * LoginActivity's forgot link opens ForgotPasswordActivity, whose steps are found by fragment tag
 * as each one replaces the last (mobile number, then OTP, then new password). The OTP typed in is
 * read back with StubServer.lastOtp, so no fixed code is needed. The second test recreates the
 * activity mid-flow to show the OTP step is restored. Each test starts the server itself, and
 * @After stops it.
 */
package com.torrazo.ctulivetrack.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.goodiebag.pinview.Pinview;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.lrf.ForgotPasswordActivity;
import com.torrazo.ctulivetrack.activity.lrf.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Mobile number, OTP and a new password, which then signs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private static final String MOBILE = "9876543210";

    @After
    public void reseedAccounts() {
        // Runs even when an assertion fails, so a server started by one test is never left running
        // into the next.
        StubServer.stop();
    }

    @Test
    public void newPasswordFromTheResetSignsIn() throws Exception {
        StubServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forgot_password).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the very intent LoginActivity started, so any extras it carries reach the
        // reset screen.
        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();

        View mobileStep = fragment(reset, "ForgotPasswordFragment").getView();
        ((TextView) mobileStep.findViewById(R.id.tie_register_mobile)).setText(MOBILE);
        mobileStep.findViewById(R.id.btn_get_otp).performClick();
        // Requesting the OTP is a round trip to the server, so the main looper is pumped until the
        // OTP fragment is added.
        idleUntil(() -> fragment(reset, "OtpFragment") != null);

        View otpStep = fragment(reset, "OtpFragment").getView();
        Pinview pin = otpStep.findViewById(R.id.pinview);
        ((EditText) pin.getChildAt(0)).setText(StubServer.lastOtp(MOBILE));
        otpStep.findViewById(R.id.btn_done).performClick();
        idleUntil(() -> fragment(reset, "ForgotPasswordChangeFragment") != null);

        View passwordStep = fragment(reset, "ForgotPasswordChangeFragment").getView();
        // isShown checks the view is attached and visible, not only that the fragment exists.
        assertTrue(passwordStep.isShown());
        ((TextView) passwordStep.findViewById(R.id.tie_new_password)).setText("Neel@2025");
        ((TextView) passwordStep.findViewById(R.id.tie_confirm_password)).setText("Neel@2025");
        passwordStep.findViewById(R.id.btn_done).performClick();
        // The reset activity finishing is the sign that the new password was accepted.
        idleUntil(reset::isFinishing);

        // A fresh LoginActivity signs in with the new password; reaching HomeActivity proves the
        // reset reached the server.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) again.findViewById(R.id.tie_login_username)).setText(MOBILE);
        ((TextView) again.findViewById(R.id.tie_login_password)).setText("Neel@2025");
        again.findViewById(R.id.tv_sign_in).performClick();
        idleUntil(again::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeStepSurvivesTheScreenBeingRecreated() throws Exception {
        StubServer.start();
        org.robolectric.android.controller.ActivityController<ForgotPasswordActivity> controller =
                Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
        View mobileStep = fragment(controller.get(), "ForgotPasswordFragment").getView();
        ((TextView) mobileStep.findViewById(R.id.tie_register_mobile)).setText(MOBILE);
        mobileStep.findViewById(R.id.btn_get_otp).performClick();
        idleUntil(() -> fragment(controller.get(), "OtpFragment") != null);

        // recreate destroys and rebuilds the activity as a configuration change does, so the OTP
        // fragment must come back from saved state under the same tag.
        controller.recreate();
        assertTrue(fragment(controller.get(), "OtpFragment").getView().isShown());
    }

    private static Fragment fragment(ForgotPasswordActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Pumps the main looper up to 1000 rounds with a 10 ms sleep each, about ten seconds, since
     * replies come from other threads; the final assertion fails with "timed out" if the condition
     * still is false.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
