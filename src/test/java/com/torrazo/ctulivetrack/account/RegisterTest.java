/*
 * Drives sign-up end to end: LoginActivity opens RegisterActivity, whose sign-up tap starts
 * OTPVerificationActivity for a result. The test builds the OTP screen itself, types the code read
 * from StubServer.lastOtp, then hands that screen's result back through
 * ShadowActivity.receiveResult so RegisterActivity's onActivityResult runs. The success dialog's
 * button closes registration, and a fresh LoginActivity signs in with the new account. @After
 * stops the server the test started.
 */
package com.torrazo.ctulivetrack.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.goodiebag.pinview.Pinview;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.OTPVerificationActivity;
import com.torrazo.ctulivetrack.activity.lrf.LoginActivity;
import com.torrazo.ctulivetrack.activity.lrf.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Sign up, confirm the mobile number by OTP, then sign in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String MOBILE = "9123456780";

    @After
    public void reseedAccounts() {
        StubServer.stop();
    }

    @Test
    public void signUpConfirmedByOtpThenSignsIn() throws Exception {
        StubServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_sign_up).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        setText(register, R.id.tie_register_username, "Ravi Kumar");
        setText(register, R.id.tie_register_password, "Ravi@2025");
        setText(register, R.id.tie_register_mobile_no, MOBILE);
        setText(register, R.id.tie_register_email, "ravi@mail.example");
        setText(register, R.id.tie_register_address, "Sector 15, Chandigarh");
        ShadowActivity shadowRegister = shadowOf(register);
        // Drains every recorded start-for-result, so the peek below can only see one made by the
        // sign-up tap.
        while (shadowRegister.getNextStartedActivityForResult() != null) {
            // the sign-up screen's own start is queued here too
        }
        register.findViewById(R.id.btn_signup).performClick();
        // peek leaves the request queued, so the get that follows takes it together with its
        // request code.
        idleUntil(() -> shadowRegister.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult otpRequest = shadowRegister.getNextStartedActivityForResult();
        assertEquals(OTPVerificationActivity.class.getName(), otpRequest.intent.getComponent().getClassName());

        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, otpRequest.intent).setup().get();
        Pinview pin = otp.findViewById(R.id.pinview);
        ((EditText) pin.getChildAt(0)).setText(StubServer.lastOtp(MOBILE));
        otp.findViewById(R.id.btn_done).performClick();
        idleUntil(otp::isFinishing);
        // The OTP screen must finish with RESULT_OK for registration to go on.
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // Passing the original request intent lets receiveResult match it to the recorded request
        // and deliver the code and data to onActivityResult.
        shadowRegister.receiveResult(otpRequest.intent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        // The dialog appears only after the registration reply, so the wait is for it to be
        // showing, not merely created.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog success = ShadowDialog.getLatestDialog();
        Button ok = success.findViewById(R.id.btn_ok);
        assertNotNull(ok);
        // The wait covers the button label being set after the dialog first shows.
        idleUntil(() -> ok.getText().toString().equals("Sign In"));
        ok.performClick();
        // Tapping the button must finish the registration screen.
        assertTrue(register.isFinishing());

        // Signing in with the new number and password proves the account was stored on the server.
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(signIn, R.id.tie_login_username, MOBILE);
        setText(signIn, R.id.tie_login_password, "Ravi@2025");
        signIn.findViewById(R.id.tv_sign_in).performClick();
        idleUntil(signIn::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
