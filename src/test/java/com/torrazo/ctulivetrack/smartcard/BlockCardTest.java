/*
 * Blocks a card starting from the linked-card list opened in block mode. reachOtp searches by
 * mobile number, opens the chosen card's details, checks that the reason is required, picks a
 * reason and sends the OTP. One test confirms the block and sees the card refused a second time.
 * The other enters a wrong code, then the right one, denies the block and finds the card still
 * openable. Each test checks the list's status text against the Utils strings set in setUp.
 */
package com.torrazo.ctulivetrack.smartcard;

import static com.torrazo.ctulivetrack.smartcard.CardFlow.dialogShowing;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.idleUntil;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.next;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardOtpVerificationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.block_card.BlockCardDetailActivity;
import com.torrazo.ctulivetrack.activity.smart_card.block_card.BlockSmartCardActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.LinkedSmartCardActivity;
import com.torrazo.ctulivetrack.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Block a card from the linked-card list, confirmed by the OTP texted to the card's phone. */
@RunWith(RobolectricTestRunner.class)
public class BlockCardTest {

    @Before
    public void setUp() {
        CardFlow.signIn();
        // the smart-card menu loads these texts from the server's messages (26, 27)
        Utils.BLOCKREQUESTINITIATED = "Your request to block the card is initiated.";
        Utils.BLOCKREQUESTSUBMITTED = "Your request to block the card is submitted.";
    }

    @After
    public void tearDown() {
        CardFlow.leave();
    }

    @Test
    public void blockingACardSubmitsTheRequestAfterTheOtp() {
        ActivityController<LinkedSmartCardActivity> list = Robolectric.buildActivity(LinkedSmartCardActivity.class,
                LinkedSmartCardActivity.getIntent(RuntimeEnvironment.getApplication(), LinkedSmartCardActivity.BLOCK_CARD, true)).setup();
        // Each test works on a different card number, so one test's block request does not affect
        // the other's card.
        SmartCardOtpVerificationActivity otp = reachOtp(list.get(), "8000100020003002");

        CardFlow.enterOtp(otp, StubServer.lastOtp(CardFlow.MOBILE));
        otp.findViewById(R.id.btn_done).performClick();
        // The confirmation dialog offers agree and deny; agree submits the block.
        Dialog confirm = dialogShowing();
        confirm.findViewById(R.id.iv_agree).performClick();
        Dialog success = dialogShowing();
        String shown = CardFlow.text(success.getWindow().getDecorView());
        assertTrue(shown, shown.contains(otp.getString(R.string.card_block_success_msg)));
        success.findViewById(R.id.btn_ok).performClick();

        // Pausing and stopping the list stands in for the later screens covering it, before
        // returnTo resumes it with the intent the OTP screen started.
        CardFlow.returnTo(list.pause().stop(), otp);
        TextView status = list.get().findViewById(R.id.tv_status_text);
        assertEquals(Utils.BLOCKREQUESTSUBMITTED, status.getText().toString());
        // the list now shows the card as block-requested, and a second block is refused
        search(list.get());
        tapRow(list.get().findViewById(R.id.rv_linked_card), "8000100020003002");
        // A block-requested card opens a dialog with card_is_request_blocked instead of the detail
        // screen.
        assertTrue(CardFlow.text(dialogShowing().getWindow().getDecorView()).contains(list.get().getString(R.string.card_is_request_blocked)));
    }

    @Test
    public void denyingTheBlockLeavesTheCardAndTheListAsTheyWere() {
        ActivityController<LinkedSmartCardActivity> list = Robolectric.buildActivity(LinkedSmartCardActivity.class,
                LinkedSmartCardActivity.getIntent(RuntimeEnvironment.getApplication(), LinkedSmartCardActivity.BLOCK_CARD, true)).setup();
        SmartCardOtpVerificationActivity otp = reachOtp(list.get(), "8000100020003001");

        // The code chosen always differs from the latest one sent: "1111" if that was "0000",
        // otherwise "0000".
        CardFlow.enterOtp(otp, "0000".equals(StubServer.lastOtp(CardFlow.MOBILE)) ? "1111" : "0000");
        otp.findViewById(R.id.btn_done).performClick();
        // Waiting for either a toast or the screen finishing means a wrongly accepted code fails
        // at the assertion below rather than by timeout.
        idleUntil(() -> otp.isFinishing() || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid or expired OTP", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The retry stays on the same OTP screen and uses the code the server actually sent.
        CardFlow.enterOtp(otp, StubServer.lastOtp(CardFlow.MOBILE));
        otp.findViewById(R.id.btn_done).performClick();
        dialogShowing().findViewById(R.id.iv_deny).performClick();
        // Deny closes the OTP screen without submitting the request.
        assertTrue(otp.isFinishing());
        CardFlow.returnTo(list.pause().stop(), otp);
        TextView status = list.get().findViewById(R.id.tv_status_text);
        assertEquals(Utils.BLOCKREQUESTINITIATED, status.getText().toString());
        search(list.get());
        tapRow(list.get().findViewById(R.id.rv_linked_card), "8000100020003001");
        // next asserts that the detail screen opens, which shows the card was not marked as
        // block-requested.
        next(list.get(), BlockCardDetailActivity.class);
    }

    /** The cards linked to the mobile number, as the list shows them after the search. */
    private static void search(LinkedSmartCardActivity list) {
        RecyclerView cards = list.findViewById(R.id.rv_linked_card);
        // Hiding the list first makes the wait end only when this search's reply shows it again,
        // not because of a list that was already visible.
        cards.setVisibility(android.view.View.GONE);
        list.findViewById(R.id.iv_mobile_no_forward).performClick();
        idleUntil(() -> cards.getVisibility() == android.view.View.VISIBLE);
    }

    /** Mobile number search, the card, its details, a reason, then Send OTP. */
    private static SmartCardOtpVerificationActivity reachOtp(LinkedSmartCardActivity list, String cardNo) {
        ((EditText) list.findViewById(R.id.tie_mobile_number)).setText(CardFlow.MOBILE);
        search(list);
        tapRow(list.findViewById(R.id.rv_linked_card), cardNo);

        BlockCardDetailActivity details = next(list, BlockCardDetailActivity.class);
        Button block = details.findViewById(R.id.btn_replace_card);
        // The detail screen's btn_replace_card carries the block label when reached from block
        // mode.
        assertEquals(details.getString(R.string.block_card), block.getText().toString());
        block.performClick();

        BlockSmartCardActivity form = next(details, BlockSmartCardActivity.class);
        assertEquals(cardNo, ((EditText) form.findViewById(R.id.tie_card_number)).getText().toString());
        form.findViewById(R.id.btn_send_otp).performClick();
        // Sending without a reason must raise the reason error and start nothing.
        assertEquals(form.getString(R.string.reason_validation),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.til_reason)).getError()));
        form.findViewById(R.id.tie_reason).performClick();
        Dialog sheet = dialogShowing();
        tapRow(sheet.findViewById(R.id.rv_type_list), "Card stolen");
        assertEquals("Card stolen", ((EditText) form.findViewById(R.id.tie_reason)).getText().toString());
        ((EditText) form.findViewById(R.id.tie_remarks)).setText("Lost on bus 22");
        form.findViewById(R.id.btn_send_otp).performClick();
        // The OTP screen starts only after the server answers, so next would find nothing if
        // called without this wait.
        CardFlow.waitStarted(form, SmartCardOtpVerificationActivity.class);
        return next(form, SmartCardOtpVerificationActivity.class);
    }

}
