/*
 * Checks that the recharge screen hides the balance of a card the user does not hold until the OTP
 * sent to the card's own phone is entered. The test searches the card by number and builds the
 * recharge screen from the started intent. It then taps the balance and drives the OTP screen
 * through an empty code, a wrong code and the right code. Because the two screens were built
 * apart, the OTP screen's result is handed back to the recharge screen by hand.
 */
package com.torrazo.ctulivetrack.smartcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.ViewBalanceOtpVerificationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.LinkedSmartCardActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.SmartCardRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Another person's card shows its balance only after the OTP sent to the card's phone. */
@RunWith(RobolectricTestRunner.class)
public class ViewBalanceTest {
    /** Card 5003 belongs to 1234567891, not to the signed-in user. */
    private static final String CARD = "8000100020003003", CARD_PHONE = "1234567891";

    /**
     * The whole code is typed into the first field of pin_view, then Done is pressed.
     */
    private static void typeOtp(Activity screen, String otp) {
        ((EditText) ((ViewGroup) screen.findViewById(R.id.pin_view)).getChildAt(0)).setText(otp);
        screen.findViewById(R.id.btn_done).performClick();
    }

    @Test
    public void balanceIsShownOnlyAfterTheCardsOtp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SmartCardRun.signIn(app);
        LinkedSmartCardActivity search = Robolectric.buildActivity(LinkedSmartCardActivity.class,
                LinkedSmartCardActivity.getIntent(app, "recharge_card", true, true)).setup().get();
        ((TabLayout) search.findViewById(R.id.tab_change)).getTabAt(1).select();
        ((EditText) search.findViewById(R.id.tie_smart_card_number)).setText(CARD);
        // The card search is answered by the server, so the test waits for the recharge screen to
        // be started.
        search.findViewById(R.id.iv_card_number_forward).performClick();
        SmartCardRun.await(() -> shadowOf(search).peekNextStartedActivity() != null);

        SmartCardRechargeActivity recharge = Robolectric.buildActivity(SmartCardRechargeActivity.class, SmartCardRun.nextStarted(search)).setup().get();
        View link = recharge.findViewById(R.id.ll_view_balance), balance = recharge.findViewById(R.id.ll_balance);
        assertEquals(View.VISIBLE, link.getVisibility());
        // The balance is INVISIBLE rather than GONE before the OTP, so it keeps its space while
        // hidden.
        assertEquals(View.INVISIBLE, balance.getVisibility());

        String before = StubServer.lastOtp(CARD_PHONE);
        // the starts so far (this screen's own) are not the OTP screen's
        while (shadowOf(recharge).getNextStartedActivityForResult() != null) {
        }
        // Tapping the balance asks the server to send a code to CARD_PHONE, then starts the OTP
        // screen for a result.
        recharge.findViewById(R.id.tvBalance).performClick();
        SmartCardRun.await(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
        String otp = StubServer.lastOtp(CARD_PHONE);
        // The code must be a newly issued one for the card's phone, not the one held before.
        assertNotEquals(before, otp);
        Intent otpIntent = shadowOf(recharge).getNextStartedActivityForResult().intent;
        assertEquals(ViewBalanceOtpVerificationActivity.class.getName(), otpIntent.getComponent().getClassName());

        ViewBalanceOtpVerificationActivity otpScreen = Robolectric.buildActivity(ViewBalanceOtpVerificationActivity.class, otpIntent).setup().get();
        // An empty code is refused with the val_otp_msg toast.
        typeOtp(otpScreen, "");
        assertEquals(otpScreen.getString(R.string.val_otp_msg), ShadowToast.getTextOfLatestToast());
        // The wrong code always differs from the issued one: 1111 when the issued code is 0000,
        // otherwise 0000.
        typeOtp(otpScreen, otp.equals("0000") ? "1111" : "0000");
        SmartCardRun.await(() -> "Invalid or expired OTP".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the OTP screen open.
        assertFalse(otpScreen.isFinishing());

        typeOtp(otpScreen, otp);
        SmartCardRun.await(otpScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otpScreen).getResultCode());
        // receiveResult delivers the OTP screen's result to the recharge screen as
        // onActivityResult would.
        shadowOf(recharge).receiveResult(otpIntent, Activity.RESULT_OK, shadowOf(otpScreen).getResultIntent());
        assertEquals(View.GONE, link.getVisibility());
        assertEquals(View.VISIBLE, balance.getVisibility());
        // Once the result is in, the link is gone, the balance is visible and the transactions
        // button is shown.
        assertTrue(recharge.findViewById(R.id.btn_transaction).isShown());
    }
}
