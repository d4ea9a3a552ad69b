/*
 * Drives the RTC contacts screen and the bus-station call screen against the StubServer, which is
 * started once before any test in the class. Replies arrive on the main looper, so each test waits
 * with Screens.idleUntil until the list's adapter reaches an expected row count. It then narrows
 * the list by a dialog choice or by text typed into the name field, and checks the dial intent
 * that a row's call button starts.
 */
package com.torrazo.ctulivetrack.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.about_apsrtc.CallBusStationsActivity;
import com.torrazo.ctulivetrack.activity.about_apsrtc.RTCContactsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Officials' contacts by category, bus-station contacts by kind; a tap opens the dialer. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Static and run once per class, so the server is up before the first activity is built and
     * sends its first request.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void officialsOfAChosenCategoryFilteredByNameAndDialled() {
        RTCContactsActivity screen = Robolectric.buildActivity(RTCContactsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_RTCContactsActivity);
        // Screens.rows gives 0 while no adapter is set, so this wait also covers the adapter not
        // being attached yet.
        Screens.idleUntil(() -> Screens.rows(list) == 3);   // depot managers first

        screen.findViewById(R.id.ll_depotName).performClick();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so the chooser must
        // be taken right after the click that opens it.
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.rb_RTCContact_regionManager).performClick();
        Screens.idleUntil(() -> Screens.rows(list) == 1);
        assertEquals(screen.getString(R.string.region_manager),
                ((TextView) screen.findViewById(R.id.tv_contatListName)).getText().toString());

        screen.findViewById(R.id.ll_depotName).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_RTCContact_all).performClick();
        // The all-categories choice gives seven rows, against three and one for the single
        // categories, and the name filter below works on this full list.
        Screens.idleUntil(() -> Screens.rows(list) == 7);
        ((EditText) screen.findViewById(R.id.et_contactName)).setText("BANSAL");
        // The typed text is upper case while the matching row shows "Bansal", so this wait expects
        // the name filter to ignore case.
        Screens.idleUntil(() -> Screens.rows(list) == 1);
        assertEquals("Depot Manager Depot 3 - N. Bansal",
                ((TextView) Screens.row(list, 0).findViewById(R.id.tv_personName)).getText().toString());

        Screens.row(list, 0).findViewById(R.id.ll_call).performClick();
        // getNextStartedActivity takes the intent out of the shadow's queue, so each call in a
        // test sees the next start not yet read.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in, so the check is on the tel:
        // URI carrying the official's number.
        assertEquals("tel:9876500006", dial.getData().toString());
    }

    @Test
    public void busStationWithoutMobileIsDialledOnItsLandline() {
        CallBusStationsActivity screen = Robolectric.buildActivity(CallBusStationsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_CallBusStationsActivity);
        Screens.idleUntil(() -> Screens.rows(list) == 3);

        ((EditText) screen.findViewById(R.id.et_contactName)).setText("sector 17");
        Screens.idleUntil(() -> Screens.rows(list) == 1);
        // The test's name says this station has no mobile, so the number shown is its landline,
        // and the tel: URI below keeps the dash as shown.
        assertEquals("0172-2704005",
                ((TextView) Screens.row(list, 0).findViewById(R.id.tv_contactNumber)).getText().toString());
        Screens.row(list, 0).findViewById(R.id.ll_call).performClick();
        assertEquals("tel:0172-2704005", shadowOf(screen).getNextStartedActivity().getData().toString());

        // The close button clears the typed filter, so the wait expects the full three rows again.
        screen.findViewById(R.id.iv_CallBusStationsActivity_CloseBtn).performClick();
        Screens.idleUntil(() -> Screens.rows(list) == 3);
        Screens.row(list, 1).findViewById(R.id.ll_call).performClick();
        // Row 1 has a mobile, so its tel: URI holds a ten-digit number instead of a landline.
        assertEquals("tel:9876500011", shadowOf(screen).getNextStartedActivity().getData().toString());

        // the category list: a chosen category narrows the stations to those of that kind
        screen.findViewById(R.id.ll_categoryList).performClick();
        Dialog categories = ShadowDialog.getLatestDialog();
        ListView kinds = categories.findViewById(R.id.lv_categoryList);
        assertEquals("ISBT", kinds.getItemAtPosition(0).toString());
        // performItemClick needs a view for the position, which the adapter's getView supplies
        // when given no view to reuse.
        kinds.performItemClick(kinds.getAdapter().getView(0, null, kinds), 0, 0);
        Screens.idleUntil(() -> Screens.rows(list) == 2);
        // Choosing a category also dismisses the dialog.
        assertFalse(categories.isShowing());
    }
}
