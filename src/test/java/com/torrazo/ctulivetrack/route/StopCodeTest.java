/*
 * Opens the stop-code screen from the home screen's entry with StubServer running and waits for
 * its 18 stops. The tests then drive the code filter, the reload from Room with no connection, and
 * the SMS request that a tapped stop sends. The static helpers here open an entry from home, read
 * the latest alert's message and wait on the main looper; ServiceNumberRecentsTest uses them too.
 */
package com.torrazo.ctulivetrack.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.StopCodeActivity;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The stop-code list from the server, filtered by code; a tapped stop's routes are sent by
 * SMS. The list is kept for the next visit; without a mobile number no SMS is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class StopCodeTest {

    @Test
    public void filterByCodeAndGetTheStopsRoutesBySms() throws Exception {
        StubServer.start();
        // The stored mobile number is the one the SMS reply names.
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().putString("USER_MOBILE_NO", "9876543210").apply();
        StopCodeActivity activity = Robolectric.buildActivity(StopCodeActivity.class, fromHome(R.string.home_stop_codes)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_StopCodeActivity_List);
        // 18 is the full list the server returns; an exact count tells the load apart from a
        // filtered list.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 18);

        ((EditText) activity.findViewById(R.id.et_search_station_name_or_code)).setText("s17");
        // The lower-case query leaves two stops, one of them with the code S17I.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Children exist only after layout, so the list is measured and laid out by hand.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("ISBT Sector 17", ((TextView) list.getChildAt(0).findViewById(R.id.tv_StopCodeListAdapter_StopName)).getText().toString());
        assertEquals("S17I", ((TextView) list.getChildAt(0).findViewById(R.id.tv_StopCodeListAdapter_StopCode)).getText().toString());

        // Tapping a row asks the server to send that stop's routes; the answer shows as an alert's
        // message.
        list.getChildAt(0).performClick();
        idleUntil(() -> latestMessage().startsWith("Route details"));
        assertEquals("Route details of ISBT Sector 17 sent by SMS to 9876543210", latestMessage());
    }

    @Test
    public void storedStopsShowOfflineAndAGuestGetsNoSms() throws Exception {
        StubServer.start();
        // With no number stored the request still goes out, and the alert shows the server's
        // refusal.
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().remove("USER_MOBILE_NO").apply();
        StopCodeActivity first = Robolectric.buildActivity(StopCodeActivity.class, fromHome(R.string.home_stop_codes)).setup().get();
        RecyclerView firstList = first.findViewById(R.id.rv_StopCodeActivity_List);
        idleUntil(() -> firstList.getAdapter() != null && firstList.getAdapter().getItemCount() == 18);

        // the list fetched in this language is kept in Room: the next visit needs no connection
        ConnectivityManager connectivity = (ConnectivityManager) first.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next screen can show only what the first visit stored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StopCodeActivity again = Robolectric.buildActivity(StopCodeActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.rv_StopCodeActivity_List);
        // All 18 stops are there straight after setup, with no looper wait.
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals(View.GONE, again.findViewById(R.id.tv_StopCodeActivity_DataNotFound).getVisibility());
        // The connection is restored before the SMS request, which goes to the server.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // no mobile number stored (not signed in): the server's refusal is what the alert shows
        firstList.measure(1080, 1920);
        firstList.layout(0, 0, 1080, 1920);
        // The first screen's list is used, laid out by hand just above.
        firstList.getChildAt(0).performClick();
        idleUntil(() -> latestMessage().startsWith("Sign in"));
        assertEquals("Sign in with a mobile number to get route details by SMS", latestMessage());
    }

    @Test
    public void aCodeTypedBeforeTheListArrivesKeepsTheScreen() throws Exception {
        StubServer.start();
        // The activity is only created, so the text is typed before it starts and resumes.
        ActivityController<StopCodeActivity> opening = Robolectric.buildActivity(StopCodeActivity.class, fromHome(R.string.home_stop_codes)).create();
        ((EditText) opening.get().findViewById(R.id.et_search_station_name_or_code)).setText("s17");
        RecyclerView list = opening.start().resume().visible().get().findViewById(R.id.rv_StopCodeActivity_List);
        // The full 18 stops arrive despite the query typed earlier.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 18);
    }

    /** Taps the home screen's entry with this label and returns the intent it starts. */
    static Intent fromHome(int label) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout entries = home.findViewById(R.id.ll_home_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            // The label comes from string resources, matched against each entry's text.
            if (entry.getText().toString().equals(home.getString(label))) {
                entry.performClick();
            }
        }
        // Gives null when no entry matched, since nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Empty text when there is no dialog or no standard message view, so callers can use
        // startsWith without null checks.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 looper rounds with 10 ms sleeps, ending once the condition holds.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
