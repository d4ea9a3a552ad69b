/*
 * Raises grievances through RaiseTicketActivity and reads them back in MyGrievanceActivity. setUp
 * signs in, passes 60 to GrievanceApi.setStaffStepSeconds and builds the grievance menu. form and
 * newestTicket open their screens from that menu, and newestTicket also keeps the list screen in
 * mine for later steps. The first test attaches a photo and opens it. The second reopens a closed
 * ticket and then accepts it. The third checks that changing the category or bus clears a stop or
 * route picked earlier.
 */
package com.torrazo.ctulivetrack.griev;

import static com.torrazo.ctulivetrack.griev.GrievFlow.click;
import static com.torrazo.ctulivetrack.griev.GrievFlow.dialogShowing;
import static com.torrazo.ctulivetrack.griev.GrievFlow.idle;
import static com.torrazo.ctulivetrack.griev.GrievFlow.idleUntil;
import static com.torrazo.ctulivetrack.griev.GrievFlow.next;
import static com.torrazo.ctulivetrack.griev.GrievFlow.pick;
import static com.torrazo.ctulivetrack.griev.GrievFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.grievance.GrievanceActivity;
import com.torrazo.ctulivetrack.activity.grievance.MyGrievanceActivity;
import com.torrazo.ctulivetrack.activity.grievance.RaiseTicketActivity;
import com.torrazo.ctulivetrack.activity.grievance.ShowImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.GrievanceApi;

/** Raise a grievance from the grievance menu and follow it in "my grievances". */
@RunWith(RobolectricTestRunner.class)
public class GrievanceTest {

    /**
     * Built anew in setUp for each test; every step that opens another grievance screen starts
     * from it.
     */
    private GrievanceActivity menu;

    @Before
    public void setUp() {
        GrievFlow.signIn();
        // Set before the menu is built. The reopen test sets it again before raising its ticket.
        GrievanceApi.setStaffStepSeconds(60);
        menu = Robolectric.buildActivity(GrievanceActivity.class).setup().get();
    }

    private RaiseTicketActivity form() {
        // Opening the form through next also checks that the menu really started
        // RaiseTicketActivity.
        click(menu, R.id.tv_submit_grivance);
        return next(menu, RaiseTicketActivity.class);
    }

    /**
     * Success is seen as the form finishing with the ticket-raised toast. A validation error would
     * leave the form open, and the wait would end in a timeout.
     */
    private void submit(RaiseTicketActivity form, String description) {
        ((EditText) form.findViewById(R.id.tie_problem_descriptions)).setText(description);
        click(form, R.id.btn_submit);
        idleUntil(form::isFinishing);
        assertEquals(form.getString(R.string.ticket_raised_successfully), ShadowToast.getTextOfLatestToast());
    }

    /** My grievances, newest ticket expanded; its rows' text. */
    private MyGrievanceActivity mine;

    /**
     * Opens my grievances and waits for a row containing "GRV". It then taps the first child,
     * which is expected to be the newest ticket, and waits for the description to appear in the
     * expanded timeline.
     */
    private String newestTicket(String description) {
        click(menu, R.id.tv_my_grievance);
        mine = next(menu, MyGrievanceActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        // The ticket list fills from a server answer, so the test waits for its rows.
        idleUntil(() -> GrievFlow.row(list, "GRV") != null);
        list.getChildAt(0).performClick();
        idleUntil(() -> GrievFlow.row(list, description) != null);
        return text(list);
    }

    @Test
    public void aGrievanceWithAPhotoIsRaisedAndShownWithItsPhoto() throws Exception {
        RaiseTicketActivity form = form();
        // The complainer name is expected to be prefilled from the signed-in user's preferences.
        assertEquals("Asha Verma", ((EditText) form.findViewById(R.id.tie_complainer_name)).getText().toString());
        pick(form, R.id.tie_category, "Bus condition");
        pick(form, R.id.tie_subcategory, "Cleanliness");
        pick(form, R.id.tie_bus, "CH01G1101");
        pick(form, R.id.tie_route, "PGI");
        pick(form, R.id.tie_sub_priority, "High");
        // The picked priority is expected to be written into the field's text.
        assertEquals("High", ((EditText) form.findViewById(R.id.tie_sub_priority)).getText().toString());

        // An 8 by 8 PNG is written into app storage, so the form has a real file to read and name.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "seat.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before the tap, and the tap is then expected to open the image picker with
        // ACTION_PICK.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(form, R.id.tie_supporting_doc);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The picker's answer is fed back as a file URI, and the field is then expected to show
        // just the file name.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals("seat.png", ((EditText) form.findViewById(R.id.tie_supporting_doc)).getText().toString());
        submit(form, "Seats were dirty");

        String shown = newestTicket("Seats were dirty");
        for (String expected : new String[]{"Bus condition", "Cleanliness", "Open", "Asha Verma", "CH01G1101", "PGI", "Seats were dirty", "seat.png"})
            assertTrue(expected + " in " + shown, shown.contains(expected));

        RecyclerView list = mine.findViewById(R.id.rv_list);
        // The attachment name view is tapped inside the row found by its text.
        GrievFlow.row(list, "seat.png").findViewById(R.id.tv_complainer_attachment_name).performClick();
        ShowImageActivity image = next(mine, ShowImageActivity.class);
        // The image screen is expected to receive, in extra "args1", an uploads address on the
        // server rather than the local file.
        assertTrue(image.getIntent().getStringExtra("args1").startsWith("https://transit-api.example/uploads/"));
        // The loading spinner going to GONE marks the load's end, after which the photo view is
        // expected to be visible.
        idleUntil(() -> image.findViewById(R.id.pb_img_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, image.findViewById(R.id.photo).getVisibility());
    }

    @Test
    public void aClosedTicketIsReopenedWithRemarksThenAccepted() {
        // With 0, the newly raised ticket is expected to already show Closed when it is first
        // listed.
        GrievanceApi.setStaffStepSeconds(0);
        RaiseTicketActivity form = form();
        pick(form, R.id.tie_category, "Smart card or app");
        pick(form, R.id.tie_subcategory, "App problem");
        submit(form, "The app shows an old balance");

        assertTrue(newestTicket("The app shows an old balance").contains("Closed"));
        RecyclerView list = mine.findViewById(R.id.rv_list);
        // Saves the current adapter. The list is expected to get a new adapter when it reloads,
        // and comparing against this one tells when that has happened.
        RecyclerView.Adapter<?> before = list.getAdapter();
        actionRow(list).findViewById(R.id.btn_reopen).performClick();
        AlertDialog remarks = (AlertDialog) dialogShowing();
        // Confirming with empty remarks is expected to keep the dialog open and show the
        // remarks-can-not-be-blank error on the remarks layout.
        remarks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(remarks.isShowing());
        assertEquals(mine.getString(R.string.remarks_can_not_blank),
                ((TextInputLayout) remarks.findViewById(R.id.til_remarks)).getError().toString());
        ((EditText) remarks.findViewById(R.id.tie_remarks)).setText("Still shows the old balance");
        // With remarks filled in, confirming is expected to open the reopen-success dialog, which
        // dialogShowing waits for.
        remarks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialog success = dialogShowing();
        assertTrue(text(success.getWindow().getDecorView()).contains(mine.getString(R.string.your_grievance_reopen)));
        success.findViewById(R.id.btn_ok).performClick();

        // reloaded: the reopened step with its remarks, then the staff's new answer
        expandNewestAfter(list, before);
        assertTrue(text(list).contains("Still shows the old balance"));
        RecyclerView.Adapter<?> reopened = list.getAdapter();
        // Accepting is expected to replace the adapter again and show the thank-you toast.
        actionRow(list).findViewById(R.id.btn_accept).performClick();
        idleUntil(() -> list.getAdapter() != reopened);
        assertEquals("Thank you, the resolution is accepted", ShadowToast.getTextOfLatestToast());
        // Passing null as the old adapter makes the adapter check pass, so this only waits for a
        // ticket row and expands the newest ticket again.
        expandNewestAfter(list, null);
        // After acceptance, no row's action block is expected to be visible.
        assertEquals("an accepted ticket offers no action", null, actionRow(list));
    }

    @Test
    public void aNewCategoryOrBusDropsTheStopOrRoutePickedBefore() {
        RaiseTicketActivity form = form();
        // Stop PGI is picked under "Bus stop", then the category is switched away and back. The
        // stop is expected to be cleared, so submitting shows the stops error and the form stays
        // open.
        pick(form, R.id.tie_category, "Bus stop");
        pick(form, R.id.tie_bus_stops, "PGI");
        pick(form, R.id.tie_category, "Bus condition");
        pick(form, R.id.tie_category, "Bus stop");
        pick(form, R.id.tie_subcategory, "Shelter damaged");
        ((EditText) form.findViewById(R.id.tie_problem_descriptions)).setText("Roof leaks");
        click(form, R.id.btn_submit);
        assertEquals(form.getString(R.string.val_complain_bus_stops),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.til_bus_stops)).getError()));
        assertFalse(form.isFinishing());

        // The same check for a bus: route PGI is picked for the first bus and then a second bus is
        // picked. The ticket is expected to carry the second bus and no PGI route.
        pick(form, R.id.tie_category, "Bus condition");
        pick(form, R.id.tie_subcategory, "Seats or windows");
        pick(form, R.id.tie_bus, "CH01G1101");
        pick(form, R.id.tie_route, "PGI");
        pick(form, R.id.tie_bus, "CH01G2201");
        submit(form, "Windows do not close");
        String shown = newestTicket("Windows do not close");
        assertTrue(shown, shown.contains("CH01G2201"));
        assertFalse("the first bus's route was sent: " + shown, shown.contains("PGI"));
    }

    /** The timeline row that offers reopen and accept, or null. */
    private static View actionRow(RecyclerView list) {
        // Called with an empty label only for its measure and layout, so the rows exist as
        // children before their action blocks are checked.
        GrievFlow.row(list, "");
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first laid-out row whose action block is present and visible.
            View action = list.getChildAt(i).findViewById(R.id.ll_ticket_action);
            if (action != null && action.getVisibility() == View.VISIBLE) return list.getChildAt(i);
        }
        return null;
    }

    private static void expandNewestAfter(RecyclerView list, RecyclerView.Adapter<?> old) {
        // Waits until the adapter differs from old and a ticket row exists, then expands the first
        // ticket. It then waits for the reopen test's description, so it works only for that one
        // ticket.
        idleUntil(() -> list.getAdapter() != old && GrievFlow.row(list, "GRV") != null);
        list.getChildAt(0).performClick();
        idleUntil(() -> GrievFlow.row(list, "The app shows an old balance") != null);
    }
}
