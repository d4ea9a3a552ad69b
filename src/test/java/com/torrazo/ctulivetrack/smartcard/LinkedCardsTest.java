/*
 * Exercises LinkedSmartCardActivity in the recharge, block and history modes that its getIntent
 * arguments select. The @Before method signs in first. Each test reads the outcome from the intent
 * the activity started or the dialog it showed, without running the next screen. The row helper is
 * package-visible and is used by the other tests here to reach a bound row view.
 */
package com.torrazo.ctulivetrack.smartcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardDetailsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.block_card.BlockCardDetailActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.LinkedSmartCardActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.SmartCardRechargeActivity;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cards linked to a mobile number, or one card by its number, in the menu's four flows. */
@RunWith(RobolectricTestRunner.class)
public class LinkedCardsTest {
    private Application app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        SmartCardRun.signIn(app);
    }

    /**
     * setup runs the activity through create, start and resume, so its views and first requests
     * are live on return.
     */
    private LinkedSmartCardActivity open(Intent intent) {
        return Robolectric.buildActivity(LinkedSmartCardActivity.class, intent).setup().get();
    }

    /** The row on screen at a position (scrolled to it, as the user would). */
    static View row(RecyclerView list, int position) {
        // RecyclerView binds holders only near the visible area, and
        // findViewHolderForAdapterPosition gives null for an unbound position. Scrolling and then
        // idling lets the layout pass bind the wanted row before it is read.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rechargeByMobileListsTheCardsRefusesABlockedOneAndOpensRecharge() throws Exception {
        LinkedSmartCardActivity a = open(LinkedSmartCardActivity.getIntent(app, "recharge_card", true, true));
        ((EditText) a.findViewById(R.id.tie_mobile_number)).setText(SmartCardRun.MOBILE);
        a.findViewById(R.id.iv_mobile_no_forward).performClick();
        RecyclerView list = a.findViewById(R.id.rv_linked_card);
        // The test mobile number is expected to have four linked cards, and the wait holds until
        // all four are listed.
        SmartCardRun.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_linked_card_title).getVisibility());
        // The card number sits in the first child of the row's second child group. Row 2 is the
        // card the tap below finds blocked.
        assertEquals("8000100020003004", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) row(list, 2)).getChildAt(1)).getChildAt(0)).getText().toString());

        row(list, 2).performClick();
        assertEquals(a.getString(R.string.card_is_blocked), SmartCardRun.dialogMessage());
        // A null next intent shows the blocked card was refused without opening any screen.
        assertNull(SmartCardRun.nextStarted(a));

        row(list, 0).performClick();
        Intent next = SmartCardRun.nextStarted(a);
        assertEquals(SmartCardRechargeActivity.class.getName(), next.getComponent().getClassName());
        // The card reaches the recharge screen as the Parcelable extra "card_details", carrying
        // its number and a balance of 120.
        CardDetailsResponse card = next.getParcelableExtra("card_details");
        assertEquals("8000100020003001", card.getStrCardNo());
        assertEquals(120, card.getCurrentBalance());
    }

    @Test
    public void mobileIsCheckedCardNumberActsOnTheCardAndHistoryUsesTheSignedInNumber() throws Exception {
        LinkedSmartCardActivity a = open(LinkedSmartCardActivity.getIntent(app, "block_card", true));
        TextInputLayout mobile = a.findViewById(R.id.til_mobile_number);
        a.findViewById(R.id.iv_mobile_no_forward).performClick();
        // String.valueOf turns a missing error into the text "null", so an absent error fails the
        // comparison instead of throwing.
        assertEquals(a.getString(R.string.val_mobile_msg), String.valueOf(mobile.getError()));
        ((EditText) a.findViewById(R.id.tie_mobile_number)).setText("12345");
        a.findViewById(R.id.iv_mobile_no_forward).performClick();
        // A five-digit number gets a different error from the empty field, so the two checks are
        // told apart.
        assertEquals(a.getString(R.string.enter_valid_mobile_number), String.valueOf(mobile.getError()));

        // by card number: the blocked card is refused, an active one goes straight to the block screen
        TabLayout tabs = a.findViewById(R.id.tab_change);
        // Tab 1 swaps the mobile input for the card-number input, which must then be visible.
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, a.findViewById(R.id.til_smart_card_number).getVisibility());
        EditText cardNo = a.findViewById(R.id.tie_smart_card_number);
        cardNo.setText("8000100020003004");
        a.findViewById(R.id.iv_card_number_forward).performClick();
        // The card lookup answers asynchronously, so the test polls until a dialog message
        // appears.
        SmartCardRun.await(() -> !SmartCardRun.dialogMessage().isEmpty());
        assertEquals(a.getString(R.string.card_is_blocked), SmartCardRun.dialogMessage());
        cardNo.setText("8000100020003001");
        a.findViewById(R.id.iv_card_number_forward).performClick();
        // For an active card the block screen opens only after the reply, so the test waits for a
        // started intent before reading it.
        SmartCardRun.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(BlockCardDetailActivity.class.getName(), SmartCardRun.nextStarted(a).getComponent().getClassName());

        // card history lists the signed-in user's cards at once, without the search or a heading
        LinkedSmartCardActivity h = open(LinkedSmartCardActivity.getIntent(app, "myhistory_card", false, true));
        // In history mode both search fields are hidden, and the list fills from the signed-in
        // number without a tap.
        assertEquals(View.GONE, h.findViewById(R.id.cl_phone_card_number).getVisibility());
        RecyclerView list = h.findViewById(R.id.rv_linked_card);
        SmartCardRun.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, h.findViewById(R.id.tv_linked_card_title).getVisibility());
        row(list, 0).performClick();
        // A tap in this mode opens the card's details screen instead of the recharge or block
        // screen.
        assertEquals(SmartCardDetailsActivity.class.getName(), SmartCardRun.nextStarted(h).getComponent().getClassName());
    }
}
