/*
 * Checks the SOS screen's contact list and its alert. setUp signs in, installs the contacts
 * provider, sets the location fix, grants read-contacts and resets the saved CONTACT_LIST, so each
 * test starts with no contacts. addMeena adds the provider's single contact through the picker.
 * The tests then send the SOS and check EmergencyApi.REPORTS and the saved list.
 */
package com.torrazo.ctulivetrack.griev;

import static com.torrazo.ctulivetrack.griev.GrievFlow.click;
import static com.torrazo.ctulivetrack.griev.GrievFlow.idleUntil;
import static com.torrazo.ctulivetrack.griev.GrievFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.emergency_category.EmergencyActivity;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.EmergencyApi;

/** Emergency contacts picked from the phone, and the SOS sent with the position. */
@RunWith(RobolectricTestRunner.class)
public class SosContactsTest {

    @Before
    public void setUp() {
        GrievFlow.signIn();
        GrievFlow.Contacts.install();
        GrievFlow.atPgi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Written with commit, so the reset is in place before any activity in the test is built.
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().putString("CONTACT_LIST", "").commit();
    }

    private static void addMeena(EmergencyActivity sos) {
        click(sos, R.id.btnAddContact);
        // The add button is expected to start a contact picker for a result. The test answers it
        // with the provider's contact URI.
        ShadowActivity.IntentForResult picker = shadowOf(sos).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(sos).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(GrievFlow.Contacts.MEENA));
    }

    @Test
    public void aPickedContactIsAlertedWithThePosition() {
        EmergencyActivity sos = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        // The screen is expected to show the fix's latitude in its location text once the looper
        // has run.
        idleUntil(() -> ((TextView) sos.findViewById(R.id.tvLocation)).getText().toString().contains("30.7646"));
        addMeena(sos);
        ListView contacts = sos.findViewById(R.id.lvContacts);
        assertEquals(1, contacts.getAdapter().getCount());
        // getView with no view to recycle builds a fresh row to read, whether or not the ListView
        // has laid out any rows.
        View row = contacts.getAdapter().getView(0, null, contacts);
        assertTrue(text(row).contains("Meena") && text(row).contains("9814012345"));

        int before = EmergencyApi.REPORTS.size();
        // The status text becomes visible when the send completes, and it should report one
        // contact and a place near PGI.
        click(sos, R.id.btnSendSos);
        TextView status = sos.findViewById(R.id.tvSosStatus);
        idleUntil(() -> status.getVisibility() == View.VISIBLE);
        assertTrue(status.getText().toString(), status.getText().toString().contains("sent to 1 contact(s), near PGI"));
        // The report is expected to carry the contact's number without spaces or prefix, and the
        // fix's latitude.
        Map<String, Object> sent = EmergencyApi.REPORTS.get(before);
        assertEquals("9814012345", sent.get("contacts"));
        assertEquals(30.7646, (Double) sent.get("lat"), 1e-6);

        // kept for the next time, marked as alerted
        EmergencyActivity again = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        // A second activity built from the same preferences is expected to list the one contact,
        // with the stored JSON flagged "sentTo":true.
        assertEquals(1, ((ListView) again.findViewById(R.id.lvContacts)).getAdapter().getCount());
        assertTrue(PreferenceUtil.getPref(again).getString("CONTACT_LIST", "").contains("\"sentTo\":true"));
    }

    @Test
    public void contactsAreKeptOnceAndTheSosNeedsOne() {
        EmergencyActivity sos = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        // With no contacts, the empty-list message shows, and sending is expected to be refused
        // with the need-contact toast.
        assertEquals(View.VISIBLE, sos.findViewById(R.id.tvNoContacts).getVisibility());
        click(sos, R.id.btnSendSos);
        assertEquals(sos.getString(R.string.grv_sos_need_contact), ShadowToast.getTextOfLatestToast());

        addMeena(sos);
        // Adding the same contact twice is expected to be refused with the contact-exists toast,
        // leaving one entry.
        addMeena(sos);
        assertEquals(sos.getString(R.string.grv_sos_contact_exists), ShadowToast.getTextOfLatestToast());
        ListView contacts = sos.findViewById(R.id.lvContacts);
        assertEquals(1, contacts.getAdapter().getCount());

        // Deleting the only contact through its row's delete image should bring back the empty
        // message and reset the stored list. The "x" default tells a missing key apart from the
        // stored value being checked.
        contacts.getAdapter().getView(0, null, contacts).findViewById(R.id.deleteContactImage).performClick();
        assertEquals(View.VISIBLE, sos.findViewById(R.id.tvNoContacts).getVisibility());
        assertEquals("", PreferenceUtil.getPref(sos).getString("CONTACT_LIST", "x"));
    }
}
