/*
 * Covers the recharge screen and the payment web page that follows it. rechargeIntentForCard
 * searches the test mobile's cards in recharge mode and returns the intent a row tap builds; the
 * tests start SmartCardRechargeActivity from it. pickAmount chooses a plan and waits for the fare.
 * finishPayment stands in for the WebView: it follows the gateway URL over HTTP and reports the
 * final URL to the page's WebViewClient. The static SmartCardApi.paidByTest selects whether the
 * gateway ends on the paid or unpaid URL, and it is reset after every test.
 */
package com.torrazo.ctulivetrack.smartcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.LinkedSmartCardActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.SmartCardRechargeActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.TransactionWebActivity;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.utils.Utils;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.SmartCardApi;

/** Recharge a card (amount, fare breakdown, balance limit) and the payment page. */
@RunWith(RobolectricTestRunner.class)
public class RechargeAndPayTest {
    private Application app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        SmartCardRun.signIn(app);
    }

    @After
    public void gatewayUnpaidAgain() {
        // paidByTest is static, so one test's paid gateway would otherwise carry into the next.
        SmartCardApi.paidByTest = false;
    }

    /** The recharge flow's search for the user's cards, and the intent a tap on the first builds. */
    static Intent rechargeIntentForFirstCard(Application app) throws Exception {
        return rechargeIntentForCard(app, 0);
    }

    /** The same for the card at that position of the list. */
    static Intent rechargeIntentForCard(Application app, int position) throws Exception {
        LinkedSmartCardActivity a = Robolectric.buildActivity(LinkedSmartCardActivity.class,
                LinkedSmartCardActivity.getIntent(app, "recharge_card", true, true)).setup().get();
        ((EditText) a.findViewById(R.id.tie_mobile_number)).setText(SmartCardRun.MOBILE);
        a.findViewById(R.id.iv_mobile_no_forward).performClick();
        RecyclerView list = a.findViewById(R.id.rv_linked_card);
        SmartCardRun.await(() -> list.getAdapter().getItemCount() > 0);
        // position picks the card in the order the server listed them; 0 is the category-1 card
        // and 1 is the category-4 card.
        LinkedCardsTest.row(list, position).performClick();
        return SmartCardRun.nextStarted(a);
    }

    /** Opens the amount sheet and picks the plan at that position; waits for the fare breakdown. */
    static void pickAmount(SmartCardRechargeActivity r, int position) throws Exception {
        r.findViewById(R.id.tie_enter_amount).performClick();
        // The plan sheet is a dialog shown after a tap. The wait holds until the latest dialog is
        // the one that contains the plan list.
        SmartCardRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_type_list) != null);
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.rv_type_list);
        LinkedCardsTest.row(plans, position).performClick();
        // The fare breakdown is filled asynchronously, and a non-empty final amount marks that it
        // has arrived.
        SmartCardRun.await(() -> ((TextView) r.findViewById(R.id.tvFinalAmountValue)).length() > 0);
    }

    /** What the page's WebView does with the URL: load it and follow the gateway to where it ends. */
    static String finishPayment(TransactionWebActivity page) throws Exception {
        WebView web = page.findViewById(R.id.web_view);
        // HttpURLConnection follows same-protocol redirects by default, and getResponseCode sends
        // the request. After that call, getURL gives the address where the redirects ended.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        c.getResponseCode();
        String end = c.getURL().toString();
        c.disconnect();
        // The page's own WebViewClient gets the final URL as the WebView would deliver it. Idling
        // then lets the page show its result dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, end);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return end;
    }

    @Test
    public void rechargeShowsFareAndPaymentEndsUnpaidOnTheGateway() throws Exception {
        SmartCardRechargeActivity r = Robolectric.buildActivity(SmartCardRechargeActivity.class, rechargeIntentForFirstCard(app)).setup().get();
        // Idling lets the card's balance reply reach the screen before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the card's own holder sees the balance without an OTP
        assertEquals("120", ((TextView) r.findViewById(R.id.ll_balance).findViewById(R.id.tv_available_balance)).getText().toString());

        // Plan position 1 is the 200 top-up, as the amount field then shows.
        pickAmount(r, 1);
        assertEquals("200", ((EditText) r.findViewById(R.id.tie_enter_amount)).getText().toString());
        // convenience fee 2 + 18% GST on it + the 200 top-up, rounded up
        assertEquals("203", ((TextView) r.findViewById(R.id.tvFinalAmountValue)).getText().toString());
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_bifercation).getVisibility());
        RecyclerView breakdown = r.findViewById(R.id.rv_bifc_list);
        // Three rows are expected; the first two are checked as the fee and the GST.
        assertEquals(3, breakdown.getAdapter().getItemCount());
        assertEquals("Convenience fee", ((TextView) LinkedCardsTest.row(breakdown, 0).findViewById(R.id.tvTitle)).getText().toString());
        // The fee is shown as a double followed by a space and the rupee sign.
        assertEquals("2.0 \u20b9", ((TextView) LinkedCardsTest.row(breakdown, 0).findViewById(R.id.tvAmountValue)).getText().toString());
        assertEquals("GST(18.0%)", ((TextView) LinkedCardsTest.row(breakdown, 1).findViewById(R.id.tvTitle)).getText().toString());

        r.findViewById(R.id.btn_recharge).performClick();
        SmartCardRun.await(() -> shadowOf(r).peekNextStartedActivity() != null);
        Intent pay = SmartCardRun.nextStarted(r);
        // Starting the payment finishes the recharge screen, so back does not return to it.
        assertTrue(r.isFinishing());
        assertEquals(TransactionWebActivity.class.getName(), pay.getComponent().getClassName());
        // The gateway URL carries the rounded total of 203, not the 200 top-up.
        assertTrue(pay.getStringExtra("url").startsWith("https://pgw.example/PGSampark/Pay?amount=203&ref="));

        // submitFrom is static and is reset first, so reading 1 afterwards proves this page set
        // it.
        Utils.submitFrom = 0;
        TransactionWebActivity page = Robolectric.buildActivity(TransactionWebActivity.class, pay).setup().get();
        // With paidByTest false, the gateway ends on the failure URL and the page shows the
        // failed-transaction dialog and a return button.
        assertEquals("https://pgw.example/PGSampark/FURL", finishPayment(page));
        assertEquals(page.getString(R.string.transaction_failed_message), SmartCardRun.dialogMessage());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_return).getVisibility());
        assertEquals(1, Utils.submitFrom);
        assertEquals(0, Utils.successStatus);
        page.findViewById(R.id.btn_return).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCategoryFourCardIsOfferedItsCategorysPlans() throws Exception {
        Intent intent = rechargeIntentForCard(app, 1);
        // The second listed card carries category id 4 in its extra.
        assertEquals(4, ((CardDetailsResponse) intent.getParcelableExtra("card_details")).getIntCardCategoryID());
        SmartCardRechargeActivity r = Robolectric.buildActivity(SmartCardRechargeActivity.class, intent).setup().get();
        pickAmount(r, 0);
        // category 4's one plan of 100, not category 1's three
        assertEquals(1, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_type_list)).getAdapter().getItemCount());
        assertEquals("100", ((EditText) r.findViewById(R.id.tie_enter_amount)).getText().toString());
    }

    @Test
    public void paidGatewayShowsTheRechargedAmount() throws Exception {
        SmartCardRechargeActivity r = Robolectric.buildActivity(SmartCardRechargeActivity.class, rechargeIntentForFirstCard(app)).setup().get();
        pickAmount(r, 0);
        r.findViewById(R.id.btn_recharge).performClick();
        SmartCardRun.await(() -> shadowOf(r).peekNextStartedActivity() != null);
        TransactionWebActivity page = Robolectric.buildActivity(TransactionWebActivity.class, SmartCardRun.nextStarted(r)).setup().get();

        // The flag is set just before finishPayment follows the gateway, so this payment ends on
        // the success URL.
        SmartCardApi.paidByTest = true;
        assertEquals("https://pgw.example/PGSampark/SURL", finishPayment(page));
        Dialog success = ShadowDialog.getLatestDialog();
        // The amount is the sibling right after the message view in the same parent, shown as the
        // rupee sign, a space and 100.
        assertEquals("\u20b9 100", ((TextView) ((android.view.ViewGroup) success.findViewById(R.id.tv_msg).getParent()).getChildAt(1)).getText().toString());
        assertEquals(page.getString(R.string.recharge_payment_succesfull_msg, "100"), ((TextView) success.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(1, Utils.successStatus);
    }

    @Test
    public void amountIsRequiredBalanceLimitHoldsAndLeavingThePageAsksFirst() throws Exception {
        Intent intent = rechargeIntentForFirstCard(app);
        SmartCardRechargeActivity r = Robolectric.buildActivity(SmartCardRechargeActivity.class, intent).setup().get();
        r.findViewById(R.id.btn_recharge).performClick();
        // Tapping recharge with no amount sets the validation error on the amount field and starts
        // nothing.
        assertEquals(r.getString(R.string.top_up_amount_validation), String.valueOf(((TextInputLayout) r.findViewById(R.id.til_enter_amount)).getError()));

        // a card 1850 rupees from its 2000 limit cannot take a 200 top-up (203 with the fee)
        Gson gson = new Gson();
        // The card is round-tripped through a Gson tree so only currentBalance changes. The
        // property name must match the name Gson gives that field of CardDetailsResponse.
        JsonObject near = gson.toJsonTree(intent.getParcelableExtra("card_details")).getAsJsonObject();
        near.addProperty("currentBalance", 1850);
        intent.putExtra("card_details", gson.fromJson(near, CardDetailsResponse.class));
        SmartCardRechargeActivity full = Robolectric.buildActivity(SmartCardRechargeActivity.class, intent).setup().get();
        pickAmount(full, 1);
        full.findViewById(R.id.btn_recharge).performClick();
        // 1850 + 203 = 2053, which is over the 2000 limit. The message wraps the limit between two
        // strings, and no payment page starts.
        assertEquals(full.getString(R.string.exceed_balance) + " 2000 " + full.getString(R.string.exceed_balance_last), SmartCardRun.dialogMessage());
        assertNull(SmartCardRun.nextStarted(full));

        // leaving the payment page before the gateway answers asks to cancel
        TransactionWebActivity page = Robolectric.buildActivity(TransactionWebActivity.class,
                TransactionWebActivity.provideStartIntent(r, "https://pgw.example/PGSampark/Pay?amount=101&ref=1", 100, Utils.rechargeCard)).setup().get();
        page.onBackPressed();
        assertEquals(page.getString(R.string.cancel_payment_msg), SmartCardRun.dialogMessage());
        // Back only shows the cancel question; the page stays open until the user answers.
        assertTrue(!page.isFinishing());
    }
}
