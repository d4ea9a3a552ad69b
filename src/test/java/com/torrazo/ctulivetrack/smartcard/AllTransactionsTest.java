/*
 * Signs in through SmartCardRun, opens the recharge screen for the first linked card and follows
 * its transaction button to ViewAllTransactionActivity. It then walks every row, parsing each
 * timestamp to check that no row is newer than the one above it. Rows whose amount is neither 200
 * nor 100 INR are counted as ticket taps. Finally it taps the last row, the oldest top-up, and
 * checks that a details row appears right after it. Rows are read by binding their views with
 * DataBindingUtil, using helpers shared with LinkedCardsTest and RechargeAndPayTest.
 */
package com.torrazo.ctulivetrack.smartcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.SmartCardRechargeActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.ViewAllTransactionActivity;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionParentBinding;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionTopUpExpandedViewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every ticket tap and top-up of a card, newest first, each opening to its details. */
@RunWith(RobolectricTestRunner.class)
public class AllTransactionsTest {

    /**
     * Binds an existing parent row to read its date label; a view from any other layout makes the
     * cast fail.
     */
    private static String date(View row) {
        return ((RowSmartCardTransactionParentBinding) DataBindingUtil.bind(row)).tvTransactionDate.getText().toString();
    }

    private static String amount(View row) {
        return ((RowSmartCardTransactionParentBinding) DataBindingUtil.bind(row)).tvAmount.getText().toString();
    }

    @Test
    public void transactionsAreListedNewestFirstAndExpandToTheirDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SmartCardRun.signIn(app);
        SmartCardRechargeActivity recharge = Robolectric.buildActivity(SmartCardRechargeActivity.class,
                RechargeAndPayTest.rechargeIntentForFirstCard(app)).setup().get();
        recharge.findViewById(R.id.btn_transaction).performClick();
        Intent intent = SmartCardRun.nextStarted(recharge);
        assertEquals(ViewAllTransactionActivity.class.getName(), intent.getComponent().getClassName());

        ViewAllTransactionActivity a = Robolectric.buildActivity(ViewAllTransactionActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_transaction_history);
        // The adapter is only attached once the transactions have loaded, so the count is read
        // after this wait.
        SmartCardRun.await(() -> list.getAdapter() != null);
        int groups = list.getAdapter().getItemCount();
        // ten days of ticket taps and the card's two top-ups (more if other runs topped it up)
        assertTrue(groups >= 12);

        // This is a 12-hour pattern with an AM/PM marker in US locale, matching for example
        // "05/05/2024 10:15:00 AM"; a row in any other form makes parse throw.
        SimpleDateFormat stamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.US);
        Date previous = null;
        int tickets = 0;
        for (int i = 0; i < groups; i++) {
            View row = LinkedCardsTest.row(list, i);
            Date when = stamp.parse(date(row));
            // Equal times are allowed; only a row newer than the one before it fails.
            if (previous != null) assertFalse(when.after(previous));
            previous = when;
            // Top-ups show as 200 or 100 INR, so any other amount counts as a ticket tap.
            if (!amount(row).equals("200 INR") && !amount(row).equals("100 INR")) tickets++;
        }
        assertTrue(tickets > 0);

        // the oldest is the 200 top-up of 05/05/2024; tapping it opens its details below it
        View oldest = LinkedCardsTest.row(list, groups - 1);
        assertEquals("05/05/2024 10:15:00 AM", date(oldest));
        assertEquals("200 INR", amount(oldest));
        oldest.performClick();
        // Expanding inserts one extra row, so the count goes from groups to groups + 1 and the
        // details sit at index groups.
        assertEquals(groups + 1, list.getAdapter().getItemCount());
        RowSmartCardTransactionTopUpExpandedViewBinding details = DataBindingUtil.bind(LinkedCardsTest.row(list, groups));
        assertEquals("200", details.tvTopupAmount.getText().toString());
        // This 200 top-up added 205 to the card.
        assertEquals("205", details.tvAmountToBeAdded.getText().toString());
        assertEquals("Asha Verma", details.tvSmartCardHolderName.getText().toString());
        View opened = LinkedCardsTest.row(list, groups - 1);
        assertEquals(View.GONE, opened.findViewById(R.id.view_separator).getVisibility());
        // The opened row hides its separator and turns its arrow to 270 degrees; the 0 delta asks
        // for an exact match.
        assertEquals(270f, opened.findViewById(R.id.iv_expand_arrow).getRotation(), 0f);
    }
}
