/*
 * Drives pass renewal end to end in Robolectric against StubServer: the user's pass list, one
 * pass's details, the two-step renewal form, the OTP screen and the payment page. Each screen is
 * taken from the one before through CardFlow.next. The idleUntil waits let the main looper run
 * until the server's replies arrive. The first test checks the renewal fare and the payment record
 * that the OTP step creates. The second stops the form while its first step is still loading, then
 * checks that the step shows once the form comes back. Each test signs in first and calls
 * CardFlow.leave last.
 */
package com.torrazo.ctulivetrack.smartcard;

import static com.torrazo.ctulivetrack.smartcard.ApplyCardTest.step;
import static com.torrazo.ctulivetrack.smartcard.ApplyCardTest.stepAfter;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.dialogShowing;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.idleUntil;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.next;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardOtpVerificationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.TransactionWebActivity;
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.RenewPassRegistrationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.RenewalSmartPassDetailsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.RenewalSmartPassListActivity;

import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.SmartCardApi;
import stubserver.StubServer;

/** Renew the signed-in user's own pass for a quarter from its details, confirmed by OTP, then the payment page. */
@RunWith(RobolectricTestRunner.class)
public class RenewPassTest {
    /** The list asks for the signed-in user's passes, and the renewal OTP goes to that number. */
    private static final String PASS_MOBILE = CardFlow.MOBILE;

    /**
     * Runs before every test, so the list asks for PASS_MOBILE's passes.
     */
    @Before
    public void setUp() {
        CardFlow.signIn();
    }

    @After
    public void tearDown() {
        CardFlow.leave();
    }

    @Test
    public void passIsRenewedForAQuarterAndItsFeeGoesToThePaymentPage() throws Exception {
        // setup() runs create, start and resume, so the list asks the server for passes right
        // away.
        ActivityController<RenewalSmartPassListActivity> list = Robolectric.buildActivity(RenewalSmartPassListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RenewalSmartPassListActivity.class)).setup();
        RecyclerView passes = list.get().findViewById(R.id.rv_applied_smart_card);
        // Tapping PASS240502 opens its details; the text checks after it read the rows as they
        // stand.
        tapRow(passes, "PASS240502");
        assertTrue(CardFlow.text(passes).contains("General pass"));
        // The list must hold only the signed-in user's passes, so PASS240501, which has another
        // holder, must be absent.
        assertFalse("another holder's pass", CardFlow.text(passes).contains("PASS240501"));

        RenewalSmartPassDetailsActivity details = next(list.get(), RenewalSmartPassDetailsActivity.class);
        assertEquals("8000100020003005", ((TextView) details.findViewById(R.id.tv_card_number)).getText().toString());
        View renew = details.findViewById(R.id.tv_renewal_pass);
        // The renewal link must be visible for this pass before it is clicked.
        assertEquals(View.VISIBLE, renew.getVisibility());
        renew.performClick();

        // step 1 starts from the pass as it is (monthly, ordinary, general) and its fare
        RenewPassRegistrationActivity form = next(details, RenewPassRegistrationActivity.class);
        // Waits until step(form) returns a view, which only happens once the form has put its
        // first step in place.
        idleUntil(() -> step(form) != null);
        View step = step(form);
        assertEquals("Monthly", ((EditText) step.findViewById(R.id.tie_frequency)).getText().toString());
        View fare = step.findViewById(R.id.ln_pass_category_amt);
        // The fare row shows only after the server's fare has arrived; choosing a new frequency
        // before then would race that load.
        idleUntil(() -> fare.getVisibility() == View.VISIBLE);
        step.findViewById(R.id.tie_frequency).performClick();
        tapRow(dialogShowing().findViewById(R.id.rv_type_list), "Quarterly");
        step.findViewById(R.id.tie_activationdate).performClick();
        DatePickerDialog from = (DatePickerDialog) dialogShowing();
        // The start date is tomorrow by the device clock, so the test does not depend on a fixed
        // day.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        from.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        from.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the chosen date reach the form before Next reads it.
        shadowOf(Looper.getMainLooper()).idle();
        step.findViewById(R.id.btn_next).performClick();
        // Changing the frequency from monthly to quarterly asks for confirmation before step 2
        // opens.
        AlertDialog confirm = (AlertDialog) dialogShowing();
        assertTrue(CardFlow.text(confirm.getWindow().getDecorView()).contains("You are changing your Frequency"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // step 2: a quarter of the ordinary general pass (3 x 600, 10% off = 1620) + renewal charge 10 + GST 1.80
        step = stepAfter(form, step);
        // stepAfter returns a step other than the one passed in, so step now refers to step 2.
        // 1620 + 10 + 1.80 = 1631.80, which the screen shows as 1632.
        TextView toPay = step.findViewById(R.id.tvFinalAmountValue);
        idleUntil(() -> toPay.getText().length() > 0);
        // The same whole number must also reach the payment page and the server's payment record.
        assertEquals("1632", toPay.getText().toString());
        // The code held before the click is kept so the wait below can tell a newly sent code from
        // an older one.
        String before = StubServer.lastOtp(PASS_MOBILE);
        step.findViewById(R.id.btn_next).performClick();

        SmartCardOtpVerificationActivity otp = next(form, SmartCardOtpVerificationActivity.class);
        // The null check comes first, so equals is never called while no code has been sent yet.
        idleUntil(() -> StubServer.lastOtp(PASS_MOBILE) != null && !StubServer.lastOtp(PASS_MOBILE).equals(before));
        CardFlow.enterOtp(otp, StubServer.lastOtp(PASS_MOBILE));
        otp.findViewById(R.id.btn_done).performClick();
        Dialog received = dialogShowing();
        String shown = CardFlow.text(received.getWindow().getDecorView());
        // With (?s) the pattern spans line breaks. The greedy leading .* keeps the last PRN number
        // in the dialog text. If no PRN number is present, the text stays whole.
        String ref = shown.replaceAll("(?s).*(PRN\\d+).*", "$1");
        received.findViewById(R.id.btn_ok).performClick();

        TransactionWebActivity pay = next(otp, TransactionWebActivity.class);
        // The amount reaches the payment screen as an int extra; 0 is only the default used when
        // the extra is missing.
        assertEquals(1632, pay.getIntent().getIntExtra("topup_amount", 0));
        // The reference read from the dialog keys the server's payment record, and that record's
        // amount must match the page.
        Map<String, Object> payment = SmartCardApi.PAYMENTS.get(ref);
        assertEquals(1632, payment.get("amount"));
        // The list is paused and stopped before CardFlow.returnTo receives it together with the
        // OTP screen.
        CardFlow.returnTo(list.pause().stop(), otp);
    }

    /** The user leaves the app while the form still waits for the pass types, then comes back. */
    @Test
    public void formThatLoadsWhileTheAppIsAwayShowsStepOneOnReturn() throws Exception {
        ActivityController<RenewalSmartPassListActivity> list = Robolectric.buildActivity(RenewalSmartPassListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RenewalSmartPassListActivity.class)).setup();
        tapRow(list.get().findViewById(R.id.rv_applied_smart_card), "PASS240502");
        RenewalSmartPassDetailsActivity details = next(list.get(), RenewalSmartPassDetailsActivity.class);
        details.findViewById(R.id.tv_renewal_pass).performClick();

        // The form is built from the intent the details screen started, not taken with next, so
        // the test holds its controller and can drive its lifecycle.
        ActivityController<RenewPassRegistrationActivity> form = Robolectric.buildActivity(RenewPassRegistrationActivity.class,
                shadowOf(details).getNextStartedActivity()).setup();
        // Pausing, saving state and stopping put the form in the background while its pass types
        // are still loading.
        form.pause().saveInstanceState(new Bundle()).stop();
        // This waits for the step fragment to be added while the form is still stopped.
        idleUntil(() -> form.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);

        // Restart then resume bring the form back; step 1 must then show the pass's current
        // frequency.
        form.restart().resume();
        assertEquals("Monthly", ((EditText) step(form.get()).findViewById(R.id.tie_frequency)).getText().toString());
    }
}
