/*
 * Shared steps for the grievance, feedback and emergency tests, all driven on Robolectric's main
 * looper. signIn starts StubServer and writes the user's preferences. idleUntil and idle run
 * queued main-looper work, which is where the server's answers are handled, and click wraps a tap
 * in looper runs. row, text and find read views, row after forcing a layout. pick, sheetRow and
 * dialogShowing locate what a step has put on screen. Contacts and atPgi prepare the contact
 * provider and the location for the emergency screens.
 */
package com.torrazo.ctulivetrack.griev;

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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Steps the grievance, feedback and emergency screens as a user does, against the stand-in server. */
final class GrievFlow {
    /**
     * The signed-in user's mobile: signIn writes it into preferences, and the tests type it into
     * forms and compare against it.
     */
    static final String MOBILE = "9876543210";

    private GrievFlow() {
    }

    /** The signed-in user of the server's data, the server running. */
    static void signIn() {
        StubServer.start();
        // commit rather than apply writes the values synchronously, so they can be read as soon as
        // signIn returns.
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "101").putString("USER_FULL_NAME", "Asha Verma")
                .putString("USER_MOBILE_NO", MOBILE).putString("USER_EMAIL", "asha@mail.example")
                .putString("USER_POSTAL_ADDRESS", "Sector 22, Chandigarh").putBoolean("IS_LOGIN", true).commit();
    }

    /** Runs the main looper until the condition holds (Volley answers arrive there). */
    static void idleUntil(BooleanSupplier done) {
        // Runs at most 1000 rounds of idle plus a 10 ms sleep, so at least about ten seconds in
        // all. The sleep gives answers produced off the main thread time to be posted to it.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the sleep is turned into an AssertionError, which fails the
                // test.
                throw new AssertionError(e);
            }
        }
        // One more idle runs after the loop, whether it stopped on the condition or on the count.
        // The condition is then checked again, so running out of rounds fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, brought up with that very intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second call returns the one started
        // after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so the new activity gets the same extras the starting
        // activity put in it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        // Idling before the tap lets pending work reach the views first, and idling after it runs
        // what the tap posted.
        idle();
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps a list field of the grievance form and picks the item from the sheet it opens. */
    static void pick(Activity form, int field, String item) {
        // The sheet's items can depend on a server answer, so the row is waited for before it is
        // clicked.
        click(form, field);
        idleUntil(() -> sheetRow(item) != null);
        sheetRow(item).performClick();
        idle();
    }

    /**
     * Searches every dialog shown so far for a bottom sheet that is still showing and whose list
     * has a row containing the item. Dismissed sheets stay in the shown list, so isShowing is what
     * skips them.
     */
    private static View sheetRow(String item) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BottomSheetDialog && d.isShowing()) {
                RecyclerView list = find(d.getWindow().getDecorView(), RecyclerView.class);
                if (list != null) {
                    View row = row(list, item);
                    if (row != null) return row;
                }
            }
        }
        return null;
    }

    /** The row of a laid-out list whose text contains the label. */
    static View row(RecyclerView list, String label) {
        // Rows exist as children only after measure and layout. Up to 6000 pixels of height lets a
        // long list bind many rows at once, while rows beyond that are not children and cannot be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        // Returns the first child whose text contains the label. An empty label matches the first
        // child, if there is one.
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
        return null;
    }

    /** All text under a view, joined by newlines. */
    static String text(View v) {
        // A view that is not VISIBLE contributes nothing, and neither do its children, so hidden
        // sections cannot satisfy contains checks. A TextView, including an EditText or Button,
        // returns its own text without descending further.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The phone's contacts: one person, Meena, "+91 98140 12345", at content://com.android.contacts/data/1. */
    public static class Contacts extends android.content.ContentProvider {
        static final android.net.Uri MEENA = android.net.Uri.parse("content://com.android.contacts/data/1");

        static void install() {
            // setupContentProvider registers the provider for that authority in the Robolectric
            // environment.
            Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns come from the caller's projection. Any URI other than MEENA
            // gets an empty cursor with those columns.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            if (MEENA.equals(uri)) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++)
                    values[i] = android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? "+91 98140 12345" : "Meena";
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Location granted, the phone at the stop PGI (the GPS's last fix); returns the LocationManager. */
    static android.location.LocationManager atPgi() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Grants both location permissions and sets a last-known GPS fix, so a screen that asks
        // for the last position gets this fix without waiting for an update.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, pgi());
        return lm;
    }

    static android.location.Location pgi() {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.7646);
        fix.setLongitude(76.776);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** The dialog a step opened (not the "please wait" one shown during a call). */
    static Dialog dialogShowing() {
        // Polls the latest dialog until it is showing and is not a ProgressDialog, so a progress
        // dialog shown during a server call is passed over.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }
}
