/*
 * Drives a card replacement against StubServer through five screens: the linked-card search by
 * mobile, the card's fee details, the replacement form with reason and CSP centre, the OTP screen
 * and the payment page. The payment is then made to fail. The test requests the payment URL
 * directly, reads the redirect the server answers with, and hands its target to the page's
 * WebViewClient. The test ends back on the card list. There the failure text shows, and a second
 * replacement for the same card is refused.
 */
package com.torrazo.ctulivetrack.smartcard;

import static com.torrazo.ctulivetrack.smartcard.CardFlow.dialogShowing;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.idleUntil;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.next;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardOtpVerificationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.LinkedSmartCardActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.TransactionWebActivity;
import com.torrazo.ctulivetrack.activity.smart_card.replace_card.ReplaceCardActivity;
import com.torrazo.ctulivetrack.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.torrazo.ctulivetrack.utils.Utils;

import java.net.HttpURLConnection;
import java.net.URL;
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

/** Replace a card at a CSP centre after the OTP, then the fee's payment page, which ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceCardTest {

    @Before
    public void setUp() {
        CardFlow.signIn();
        // Given a known text before the flow, because at the end the list's status line is
        // compared with this field.
        Utils.REPLACEREQUESTFAILED = "Your replacement request failed.";
    }

    @After
    public void tearDown() {
        CardFlow.leave();
    }

    @Test
    public void replacementIsRequestedAndItsFeeGoesToThePaymentPage() throws Exception {
        // The intent opens the linked-card list for replacement rather than for recharge.
        ActivityController<LinkedSmartCardActivity> list = Robolectric.buildActivity(LinkedSmartCardActivity.class,
                LinkedSmartCardActivity.getIntent(RuntimeEnvironment.getApplication(), LinkedSmartCardActivity.REPLACE_CARD, true)).setup();
        ((EditText) list.get().findViewById(R.id.tie_mobile_number)).setText(CardFlow.MOBILE);
        RecyclerView cards = list.get().findViewById(R.id.rv_linked_card);
        // The search by mobile number is answered asynchronously, so the card rows are used only
        // once the list is visible.
        list.get().findViewById(R.id.iv_mobile_no_forward).performClick();
        idleUntil(() -> cards.getVisibility() == android.view.View.VISIBLE);
        tapRow(cards, "8000100020003001");

        // a personalized card: replacement fee 100 + GST 18 (module 4 of the server's fees)
        ReplaceCardDetailActivity details = next(list.get(), ReplaceCardDetailActivity.class);
        // 100 + 18 = 118, where 18 is 18% of the fee; the same 118 must appear in the saved dialog
        // and in the payment record.
        TextView total = details.findViewById(R.id.tvFinalAmountValue);
        idleUntil(() -> total.getText().length() > 0);
        assertEquals("118", total.getText().toString());
        details.findViewById(R.id.btn_replace_card).performClick();

        ReplaceCardActivity form = next(details, ReplaceCardActivity.class);
        form.findViewById(R.id.tie_reason).performClick();
        tapRow(dialogShowing().findViewById(R.id.rv_type_list), "Card damaged");
        // Sending the OTP with a reason but no centre must be refused with an error on the centre
        // field.
        form.findViewById(R.id.btn_send_otp).performClick();
        assertEquals(form.getString(R.string.val_select_csp_center),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.til_csp_center)).getError()));
        form.findViewById(R.id.tie_csp_center).performClick();
        tapRow(dialogShowing().findViewById(R.id.rv_type_list), "ISBT Sector 43 counter");
        form.findViewById(R.id.btn_send_otp).performClick();
        // The OTP screen starts only after the server's reply, so the test waits for that start
        // before taking the screen.
        CardFlow.waitStarted(form, SmartCardOtpVerificationActivity.class);

        SmartCardOtpVerificationActivity otp = next(form, SmartCardOtpVerificationActivity.class);
        // The code entered is the latest one the server issued for the signed-in number.
        CardFlow.enterOtp(otp, StubServer.lastOtp(CardFlow.MOBILE));
        otp.findViewById(R.id.btn_done).performClick();
        Dialog saved = dialogShowing();
        assertTrue(CardFlow.text(saved.getWindow().getDecorView()).contains("118"));
        saved.findViewById(R.id.btn_ok).performClick();

        // back on the list, with the payment page opened on top of it (the last started comes first)
        TransactionWebActivity pay = next(otp, TransactionWebActivity.class);
        CardFlow.returnTo(list.pause().stop(), otp);
        list.pause().stop();
        WebView web = pay.findViewById(R.id.web_view);
        // Robolectric's WebView loads nothing, so the last URL it was given is read back to find
        // the payment's reference.
        String page = shadowOf(web).getLastLoadedUrl();
        // Everything after "&ref=" (5 characters) is taken as the reference, so the reference must
        // be the last parameter of the URL.
        String ref = page.substring(page.indexOf("&ref=") + 5);
        Map<String, Object> payment = SmartCardApi.PAYMENTS.get(ref);
        assertEquals(118, payment.get("amount"));
        // the gateway stand-in never takes the money: it sends the page to its failure address
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        // Redirects are not followed, so the 302 itself and its Location header can be read.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        String landed = c.getHeaderField("Location");
        // The redirect's target is reported to the page's client as a finished load; that report
        // is what lets the screen show the failure dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, landed);
        assertTrue(CardFlow.text(dialogShowing().getWindow().getDecorView()).contains(pay.getString(R.string.transaction_failed_message)));
        // The server's record of the same payment now reads Failed.
        assertEquals("Failed", payment.get("status"));

        pay.finish();
        // Bringing the list back must show the failure text set in setUp.
        list.restart().resume();
        assertEquals(Utils.REPLACEREQUESTFAILED, ((TextView) list.get().findViewById(R.id.tv_status_text)).getText().toString());
        // the card now carries the request: a second replacement is refused
        list.get().findViewById(R.id.iv_mobile_no_forward).performClick();
        idleUntil(() -> cards.getVisibility() == android.view.View.VISIBLE);
        // Searching again and tapping the same card shows the already-submitted message instead of
        // opening the card's details.
        tapRow(cards, "8000100020003001");
        assertTrue(CardFlow.text(dialogShowing().getWindow().getDecorView()).contains(list.get().getString(R.string.replacement_request_is_already_submitted)));
    }
}
