package com.torrazo.ctulivetrack.smartcard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** What the smart-card tests share: the signed-in user of the server's data and waiting for replies. */
final class SmartCardRun {
    /** The seeded account; its cards are 5001, 5002, the blocked 5004 and 5005 with a pass. */
    static final String MOBILE = "9876543210";

    private SmartCardRun() {
    }

    /** Starts the stand-in server and stores the user as the sign-in does. */
    static void signIn(Context context) {
        StubServer.start();
        PreferenceUtil.getPref(context).edit()
                .putString("USER_MOBILE_NO", MOBILE)
                .putString("USER_ID", "101")
                .putString("USER_FULL_NAME", "Asha Verma")
                .commit();
    }

    /** Lets the main looper run (Volley answers there) until the condition holds, at most ~30 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The message of the dialog shown last, or "" when none is showing. */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        TextView message = d.findViewById(android.R.id.message);
        return message == null ? "" : String.valueOf(message.getText());
    }
}
