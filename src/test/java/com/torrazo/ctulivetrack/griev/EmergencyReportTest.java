/*
 * Drives the emergency screens under Robolectric and checks what each one sends to EmergencyApi
 * and which intents it starts. Before each test, setUp signs a user in, registers the contacts
 * provider and pins the phone's location, so the tests can rely on a fix at latitude 30.7646 and
 * one contact to pick. The women-safety test moves through the menu, map, contact picker and
 * submit in that order. The accident test checks the helpline intents and then two submissions
 * that are refused. Each submission is checked against EmergencyApi.REPORTS, using the list's size
 * taken just before the click.
 */
package com.torrazo.ctulivetrack.griev;

import static com.torrazo.ctulivetrack.griev.GrievFlow.click;
import static com.torrazo.ctulivetrack.griev.GrievFlow.idle;
import static com.torrazo.ctulivetrack.griev.GrievFlow.idleUntil;
import static com.torrazo.ctulivetrack.griev.GrievFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.emergency_category.EmergencyCategoryActivity;
import com.torrazo.ctulivetrack.activity.emergency_category.ReportAccidentActivity;
import com.torrazo.ctulivetrack.activity.emergency_category.WomenCategoryActivity;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.EmergencyApi;

/** Report an emergency with the position from the emergency menu; the helplines. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyReportTest {

    /**
     * Kept from setUp so the women-safety test can push a new fix through the shadow
     * LocationManager.
     */
    private LocationManager location;

    @Before
    public void setUp() {
        // The sign-in, the contacts provider and the location are all set up here, and the
        // activities are built only later inside the tests.
        GrievFlow.signIn();
        GrievFlow.Contacts.install();
        location = GrievFlow.atPgi();
    }

    /**
     * Fills the three fields that both report forms share by id: the caller's mobile, the service
     * number and a description. Each test fills the family or friend numbers itself.
     */
    private static void fill(Activity report, String serviceNo) {
        ((EditText) report.findViewById(R.id.phoneNumberETxt)).setText(GrievFlow.MOBILE);
        ((EditText) report.findViewById(R.id.ServiceNumberETxt)).setText(serviceNo);
        ((EditText) report.findViewById(R.id.feedbackDesEtx)).setText("A man keeps following me");
    }

    @Test
    public void aWomenSafetyReportCarriesThePositionAndThePickedFamilyNumber() {
        // setup() runs the activity through create, start and resume, so its views exist and can
        // be clicked.
        EmergencyCategoryActivity menu = Robolectric.buildActivity(EmergencyCategoryActivity.class).setup().get();
        click(menu, R.id.rlWomenSaftey);
        // next asserts that the menu's last started intent targets this class, then builds the
        // activity from that intent.
        WomenCategoryActivity report = next(menu, WomenCategoryActivity.class);

        ((Switch) report.findViewById(R.id.switchButton)).setChecked(true);
        // Once the switch is on, the map container is expected to be visible.
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_map).getVisibility());
        // A one-element array lets the lambda store the map, since a local captured by a lambda
        // must be effectively final.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) report.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // getMapAsync delivers its callback on the main looper, so the looper is run until the
        // callback has stored the map.
        idleUntil(() -> map[0] != null);
        // A fresh fix at the same point is simulated. After the looper runs, exactly one marker is
        // expected, placed at latitude 30.7646.
        shadowOf(location).simulateLocation(GrievFlow.pgi());
        idle();
        assertEquals(1, map[0].getMarkers().size());
        assertEquals(30.7646, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);

        // The picker is answered by hand: the started intent is fetched and a result carrying the
        // contact's data URI is fed back, so the activity queries the Contacts provider installed
        // in setUp. That provider returns "+91 98140 12345", and the field is expected to hold
        // 9814012345, without the spaces or the +91 prefix.
        click(report, R.id.iv_familyContactlist);
        ShadowActivity.IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(report).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(GrievFlow.Contacts.MEENA));
        assertEquals("9814012345", ((EditText) report.findViewById(R.id.familyNumberETxt)).getText().toString());

        fill(report, "22");
        // The new report's index is the list's size before the submit, so entries already in the
        // shared static list don't affect the check.
        int before = EmergencyApi.REPORTS.size();
        click(report, R.id.txtSubmitDetails);
        // The activity finishing marks a successful submit. Waiting for it lets the toast and the
        // recorded report be checked once the server's answer has been handled.
        idleUntil(report::isFinishing);
        assertEquals("Emergency women safety data submitted successfully", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = EmergencyApi.REPORTS.get(before);
        assertEquals("Women safety", sent.get("category"));
        assertEquals("9814012345", sent.get("family1"));
        assertEquals(30.7646, (Double) sent.get("lat"), 1e-6);
        // The submitted mobile is also expected to be saved under its own preference key.
        assertEquals(GrievFlow.MOBILE, PreferenceUtil.getPref(report).getString("USER_MOBILE_NO_WOMENCATEGORY", ""));
    }

    @Test
    public void helplinesAreDialledAndAnAccidentReportNeedsAContactAndAKnownBus() {
        // Built directly rather than through the menu, since only this screen is under test.
        ReportAccidentActivity report = Robolectric.buildActivity(ReportAccidentActivity.class).setup().get();
        // Each helpline control starts a plain intent, not one for a result. Each
        // getNextStartedActivity call consumes one started intent, in the order they were started.
        click(report, R.id.ll_callCentalCall);
        Intent dial = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:05550100100", dial.getData().toString());
        click(report, R.id.llCall108);
        assertEquals("tel:108", shadowOf(report).getNextStartedActivity().getData().toString());
        click(report, R.id.ll_sendSms);
        Intent sms = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:5550100200", sms.getData().toString());

        // The service number is 22 but there is no family or friend number. The submit is expected
        // to be refused with the invalid-number toast, before anything is sent.
        fill(report, "22");
        int before = EmergencyApi.REPORTS.size();
        click(report, R.id.ll_SubmitDetails);
        assertEquals("no family or friend number", report.getString(R.string.enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.friendNumberETxt)).setText("9814012345");
        ((EditText) report.findViewById(R.id.ServiceNumberETxt)).setText("77");
        // A friend number now passes the contact check, but the server is expected to reject bus
        // 77. The wait ends on the server-error toast, the activity stays open and REPORTS keeps
        // the size it had before.
        click(report, R.id.ll_SubmitDetails);
        idleUntil(() -> report.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.isFinishing());
        assertEquals(before, EmergencyApi.REPORTS.size());
    }
}
