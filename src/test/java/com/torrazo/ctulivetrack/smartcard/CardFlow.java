package com.torrazo.ctulivetrack.smartcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Steps the smart-card screens as a user does, against the stand-in server. */
final class CardFlow {
    static final String MOBILE = "9876543210";

    private CardFlow() {
    }

    /** The signed-in user of the server's data, the server running with its data as shipped. */
    static void signIn() {
        StubServer.start();
        stubserver.SmartCardApi.reset();
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_MOBILE_NO", MOBILE).putString("USER_ID", "101")
                .putString("USER_FULL_NAME", "Asha Verma").putString("USER_EMAIL", "asha@mail.example")
                .putBoolean("IS_LOGIN", true).commit();
        Utils.token = "";
        Utils.submitFrom = 0;
        Utils.successStatus = 0;
        Utils.isReapplyDone = false;
        Utils.isEditOngoing = false;
    }

    /** Leaves the server's smart-card data as shipped for whatever test runs next. */
    static void leave() {
        stubserver.SmartCardApi.reset();
    }

    /** Runs the main looper until the condition holds (Volley answers arrive there). */
    static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The screen the activity started last, brought up with that very intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Back to a screen still in the task, as FLAG_ACTIVITY_CLEAR_TOP does: the screens above it
     * close and, being singleTop, it gets the intent in onNewIntent and resumes.
     */
    static <T extends Activity> T returnTo(org.robolectric.android.controller.ActivityController<T> target, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(target.get().getClass().getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        try {
            android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0);
            assertEquals("CLEAR_TOP would re-create it without its extras", android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        T shown = target.newIntent(intent).restart().resume().get();
        // the reload it starts on resume is answered here, not in a later test
        idleUntil(CardFlow::noProgressShowing);
        return shown;
    }

    /**
     * Types the code into the OTP screen's pin field (its first child), once the screen has the
     * reply to its own send (its "please wait" dialog gone), so it holds the code's prefix.
     */
    static void enterOtp(Activity otp, String code) {
        idleUntil(CardFlow::noProgressShowing);
        ((android.widget.EditText) ((ViewGroup) otp.findViewById(com.torrazo.ctulivetrack.R.id.pin_view)).getChildAt(0)).setText(code);
    }

    private static boolean noProgressShowing() {
        return !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits until the activity has started a screen of that type (an answer from the server). */
    static void waitStarted(Activity from, Class<? extends Activity> type) {
        idleUntil(() -> {
            Intent started = shadowOf(from).peekNextStartedActivity();
            return started != null && started.getComponent() != null && type.getName().equals(started.getComponent().getClassName());
        });
    }

    /** The dialog a step opened (not the "please wait" one shown during a call). */
    static Dialog dialogShowing() {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a list to fill, then taps the row whose text contains the label. */
    static void tapRow(RecyclerView list, String label) {
        idleUntil(() -> row(list, label) != null);
        row(list, label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, String label) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
        return null;
    }

    /** A call made by the test itself, as any client of the server would. */
    static com.google.gson.JsonObject post(String url, String json) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static byte[] get(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
        return sb.toString();
    }
}
