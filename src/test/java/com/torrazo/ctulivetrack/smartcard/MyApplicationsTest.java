/*
 * Walks a rejected application from the applied-card list, through its details, to re-application.
 * The re-application fills a multi-step registration form with the earlier answers, then goes
 * through OTP verification and back to a refreshed list. Setup signs in through CardFlow and runs
 * ApplyCardTest's preparation, because its step, stepAfter and pick helpers are used here;
 * CardFlow.leave runs afterwards. Each form step fills its fields from asynchronous replies, so
 * each is waited on with idleUntil before it is read. next builds whichever activity the previous
 * screen started.
 */
package com.torrazo.ctulivetrack.smartcard;

import static com.torrazo.ctulivetrack.smartcard.ApplyCardTest.pick;
import static com.torrazo.ctulivetrack.smartcard.ApplyCardTest.step;
import static com.torrazo.ctulivetrack.smartcard.ApplyCardTest.stepAfter;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.dialogShowing;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.idleUntil;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.next;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardOtpVerificationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.AppliedCardListActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.SmartCardApplicationDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** My applications, one rejected application's details, and its re-application with new pictures. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationsTest {

    @Before
    public void setUp() throws Exception {
        CardFlow.signIn();
        // A fresh ApplyCardTest instance runs its own setUp so the state its helpers rely on is
        // prepared here as well.
        new ApplyCardTest().setUp();
    }

    @After
    public void tearDown() {
        CardFlow.leave();
    }

    @Test
    public void rejectedApplicationIsReappliedFromItsDetails() {
        ActivityController<AppliedCardListActivity> list = Robolectric.buildActivity(AppliedCardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppliedCardListActivity.class)).setup();
        RecyclerView rows = list.get().findViewById(R.id.rv_applied_smart_card);
        // The row is found by its application id and tapped, which starts the details screen.
        tapRow(rows, "APP2405001");
        assertTrue(CardFlow.text(rows).contains("Rejected, please re-apply"));

        SmartCardApplicationDetailsActivity details = next(list.get(), SmartCardApplicationDetailsActivity.class);
        assertEquals("Photo is not clear, please upload again", ((TextView) details.findViewById(R.id.tv_remark_value)).getText().toString());
        // The remaining re-attempt count is appended in parentheses to the label, giving 2 here.
        assertEquals(details.getString(R.string.allow_reapplication) + "(2)", ((TextView) details.findViewById(R.id.tv_ReAttemptCount)).getText().toString());
        View reapply = details.findViewById(R.id.tv_re_apply);
        assertEquals(View.VISIBLE, reapply.getVisibility());
        reapply.performClick();

        // the earlier answers come back in every step
        NewSmartCardRegistrationActivity form = next(details, NewSmartCardRegistrationActivity.class);
        // The form's first step appears only after the activity attaches it, so the test waits for
        // it to exist.
        idleUntil(() -> step(form) != null);
        View step = step(form);
        assertEquals("12/04/1990", ((EditText) step.findViewById(R.id.tie_dob)).getText().toString());
        assertTrue(((android.widget.RadioButton) step.findViewById(R.id.rb_female)).isChecked());
        step.findViewById(R.id.btn_next).performClick();

        // stepAfter gives the step shown after the one passed in, so each step is read only once
        // the form has moved on.
        step = stepAfter(form, step);
        EditText idProof = step.findViewById(R.id.tie_id_proof), category = step.findViewById(R.id.tie_card_category);
        // Both dropdown fields fill from server replies, so the test waits until neither is empty.
        idleUntil(() -> idProof.getText().length() > 0 && category.getText().length() > 0);
        assertEquals("Aadhaar card", idProof.getText().toString());
        assertEquals("Senior citizen", category.getText().toString());
        // The card type cannot be changed on re-application, so its field must be disabled.
        assertFalse(step.findViewById(R.id.tie_card_type).isEnabled());
        assertEquals("123412344321", ((EditText) step.findViewById(R.id.tie_id_no)).getText().toString());
        RecyclerView slots = step.findViewById(R.id.rv_id_proof_image);
        View passport = step.findViewById(R.id.include_passport_photo);
        // Both id-proof slots and the passport photo get new pictures. Each click is wrapped in a
        // lambda so pick can trigger it at the right moment.
        pick(form, () -> slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_id_proof).performClick(), "aadhaar.png", true);
        pick(form, () -> slots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_id_proof).performClick(), "aadhaar.png", false);
        pick(form, () -> passport.findViewById(R.id.iv_id_proof).performClick(), "me.png", false);
        step.findViewById(R.id.btn_next).performClick();

        step = stepAfter(form, step);
        // address and fees copy step into effectively final locals, because step is reassigned and
        // lambdas cannot capture it.
        View address = step;
        idleUntil(() -> ((EditText) address.findViewById(R.id.tie_city)).getText().length() > 0);
        assertEquals("House 12, Sector 22", ((EditText) step.findViewById(R.id.tie_address)).getText().toString());
        step.findViewById(R.id.btn_next).performClick();

        step = stepAfter(form, step);
        View fees = step;
        idleUntil(() -> ((EditText) fees.findViewById(R.id.tie_csp_center)).getText().length() > 0
                && ((TextView) fees.findViewById(R.id.tvFinalAmountValue)).getText().length() > 0);
        assertEquals("ISBT Sector 17 counter", ((EditText) step.findViewById(R.id.tie_csp_center)).getText().toString());
        // The OTP on record before applying is kept, so the wait below accepts only a newly sent
        // code.
        String before = StubServer.lastOtp(CardFlow.MOBILE);
        step.findViewById(R.id.btn_apply).performClick();

        SmartCardOtpVerificationActivity otp = next(form, SmartCardOtpVerificationActivity.class);
        // The OTP screen labels its button as re-apply rather than the first-application label.
        assertEquals(otp.getString(R.string.reapply), ((TextView) otp.findViewById(R.id.btn_done)).getText().toString());
        // Polls until the stub server holds an OTP for the mobile that differs from the one
        // recorded before.
        idleUntil(() -> StubServer.lastOtp(CardFlow.MOBILE) != null && !StubServer.lastOtp(CardFlow.MOBILE).equals(before));
        CardFlow.enterOtp(otp, StubServer.lastOtp(CardFlow.MOBILE));
        otp.findViewById(R.id.btn_done).performClick();
        CardFlow.waitStarted(otp, AppliedCardListActivity.class);

        // no payment for a re-application: straight back to a fresh list
        CardFlow.returnTo(list.pause().stop(), otp);
        // The old list finishes and starts a fresh copy, which then shows the application's
        // updated status.
        assertTrue(list.get().isFinishing());
        AppliedCardListActivity fresh = next(list.get(), AppliedCardListActivity.class);
        RecyclerView now = fresh.findViewById(R.id.rv_applied_smart_card);
        tapRow(now, "APP2405001");
        assertTrue(CardFlow.text(now).contains("Under verification"));
        SmartCardApplicationDetailsActivity again = next(fresh, SmartCardApplicationDetailsActivity.class);
        // Once under verification, the details screen no longer offers re-apply.
        assertEquals(View.GONE, again.findViewById(R.id.tv_re_apply).getVisibility());
    }
}
