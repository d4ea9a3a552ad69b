/*
 * Exercises bus feedback and the feedback and complaint history screens end to end. The first test
 * picks a point from the question list and fills its details in FeedBackDetailsActivity. It then
 * hands that screen's result back to the form by hand before submitting, and finds the entry in
 * the history pager. The second test registers feedback and a complaint under another user id,
 * switches back to the signed-in user and checks that each history page lists only that user's
 * entries of its own kind. page and layout measure and lay out the whole window so that text can
 * read what the pagers and lists have bound.
 */
package com.torrazo.ctulivetrack.griev;

import static com.torrazo.ctulivetrack.griev.GrievFlow.click;
import static com.torrazo.ctulivetrack.griev.GrievFlow.idle;
import static com.torrazo.ctulivetrack.griev.GrievFlow.idleUntil;
import static com.torrazo.ctulivetrack.griev.GrievFlow.row;
import static com.torrazo.ctulivetrack.griev.GrievFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.FeedBackDetailsActivity;
import com.torrazo.ctulivetrack.activity.FeedbackActivity;
import com.torrazo.ctulivetrack.activity.FeedbackHistoryActivity;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Feedback on a bus, and the feedback and complaint history. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Each test starts signed in as user 101; the second test switches the id to 102 for part of
     * its run.
     */
    @Before
    public void setUp() {
        GrievFlow.signIn();
    }

    @Test
    public void feedbackOnAPointIsSubmittedAndListedInMyFeedback() {
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The points list fills from a server answer, so the test waits for its rows instead of
        // reading them at once.
        RecyclerView points = form.findViewById(R.id.listQue);
        idleUntil(() -> row(points, "Driver was polite and helpful") != null);
        // Choosing the bad rating swaps the listed points. Waiting for a bad-rating row confirms
        // the new list has arrived.
        click(form, R.id.radioBad);
        idleUntil(() -> row(points, "Driver was rude") != null);

        ((EditText) form.findViewById(R.id.phoneNumberETxt)).setText(GrievFlow.MOBILE);
        ((EditText) form.findViewById(R.id.ServiceNumberETxt)).setText("22");
        // Submitting before any point is chosen is expected to be refused with the
        // description-validation toast.
        click(form, R.id.txtSumbit);
        assertEquals("no point chosen yet", form.getString(R.string.feedback_description_val_msg), ShadowToast.getTextOfLatestToast());

        row(points, "Driver was rude").performClick();
        // Robolectric does not start the details screen itself. It is built from the captured
        // intent, so it receives exactly the extras the form sent.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        FeedBackDetailsActivity details = Robolectric.buildActivity(FeedBackDetailsActivity.class, started.intent).setup().get();
        assertEquals("Driver was rude", ((android.widget.TextView) details.findViewById(R.id.tvDescriptionText)).getText().toString());
        ((EditText) details.findViewById(R.id.feedbackDesEtx)).setText("Shouted at an old passenger");
        click(details, R.id.llSumbit);
        assertTrue(details.isFinishing());
        // Delivers the details screen's result code and intent to the form as the answer to its
        // request, which is what the framework would do when that screen finishes.
        shadowOf(form).receiveResult(started.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());

        click(form, R.id.txtSumbit);
        // The form finishing marks a successful submit.
        idleUntil(form::isFinishing);
        assertEquals("Feedback submitted successfully.", ShadowToast.getTextOfLatestToast());

        FeedbackHistoryActivity history = Robolectric.buildActivity(FeedbackHistoryActivity.class).setup().get();
        // Page 1 of this pager holds the user's own feedback. The entry is expected to carry the
        // rating and service number 22.
        String mine = page(history, R.id.pager, 1, "Shouted at an old passenger");
        assertTrue(mine, mine.contains("Bad") && mine.contains("22"));
        // sent today (the server's day), listed with that date day first
        assertTrue(mine, mine.contains(stubserver.StubServer.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
    }

    @Test
    public void aFeedbackAndAComplaintAreRegisteredAndListedApart() {
        // another signed-in rider's feedback and complaint are kept under that rider
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().putString("USER_ID", "102").commit();
        // Built after USER_ID is switched to 102, so everything registered on this screen belongs
        // to that id.
        FeedbackHistoryActivity other = Robolectric.buildActivity(FeedbackHistoryActivity.class).setup().get();
        layout(other);
        register(other, "Late bus", "Waited forty minutes at the stop", "Feedback saved");
        // The complaint radio switches the same form to registering a complaint, so register is
        // reused unchanged.
        click(other, R.id.rbRegisterComplaint);
        register(other, "Overcrowded", "No room to stand near the door", "Complaint registered");
        // signIn rewrites USER_ID as 101 before the second history screen is built.
        GrievFlow.signIn();

        FeedbackHistoryActivity history = Robolectric.buildActivity(FeedbackHistoryActivity.class).setup().get();
        layout(history);
        register(history, "Clean bus", "The bus was spotless", "Feedback saved");
        click(history, R.id.rbRegisterComplaint);
        register(history, "Rash driving", "Braked hard at every stop", "Complaint registered");

        // Page 1 of the complaints pager should hold user 101's complaint and not user 102's.
        String complaints = page(history, R.id.vp_feedback_history, 1, "Braked hard at every stop");
        assertTrue(complaints, complaints.contains("Rash driving"));
        assertFalse(complaints, complaints.contains("No room to stand near the door"));
        // Page 0 of the outer pager is moved back to, and is expected to show the register form
        // again, before the feedback pager is read.
        page(history, R.id.vp_feedback_history, 0, "Register a");
        // The feedback list must contain neither user 101's complaint nor user 102's feedback.
        String feedback = page(history, R.id.pager, 1, "The bus was spotless");
        assertFalse(feedback, feedback.contains("Braked hard at every stop"));
        assertFalse(feedback, feedback.contains("Waited forty minutes at the stop"));
    }

    /**
     * Fills the subject, service number and description, submits, then waits for a toast that
     * starts with the expected answer. An empty description field afterwards shows that the form
     * was reset for the next entry.
     */
    private static void register(Activity history, String subject, String description, String answer) {
        ((EditText) history.findViewById(R.id.etSubject)).setText(subject);
        ((EditText) history.findViewById(R.id.ServiceNumberETxt)).setText("22");
        ((EditText) history.findViewById(R.id.feedbackDesEtx)).setText(description);
        click(history, R.id.llRegisterSubmit);
        // startsWith rather than equals, so the toast may carry more text after the answer.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(answer));
        assertEquals("", ((EditText) history.findViewById(R.id.feedbackDesEtx)).getText().toString());
    }

    /** Shows a page of a pager and waits until the pager shows the text; the pager's text. */
    private static String page(Activity activity, int pagerId, int page, String expected) {
        ViewPager pager = activity.findViewById(pagerId);
        // false turns off smooth scrolling, so the page switches at once.
        pager.setCurrentItem(page, false);
        // The window is laid out again on each poll, because the pager's page views are bound only
        // after a layout pass. The text returned afterwards covers just the pager, not the rest of
        // the window.
        idleUntil(() -> layout(activity).contains(expected));
        return text(pager);
    }

    /**
     * Measures the decor view at exactly 1080 by 1920 pixels, lays it out, runs pending
     * main-looper work and returns the visible text of the whole window.
     */
    private static String layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
        return text(root);
    }
}
