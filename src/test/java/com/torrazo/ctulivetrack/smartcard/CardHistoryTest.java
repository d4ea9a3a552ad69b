/*
 * Drives the card-history screen under Robolectric. Each test signs in, empties the static date
 * range on SmartCardDetailsActivity, and opens the linked-card list in its history mode. It then
 * taps the first card and builds the details activity from the intent that tap started. The rows
 * helper must run after every tab switch, because it waits until the shown tab has either a list
 * adapter or a visible no-data label. pick drives the real DatePickerDialog that a date box opens,
 * then idles so the screen applies the date before anything reads it.
 */
package com.torrazo.ctulivetrack.smartcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardDetailsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.LinkedSmartCardActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** One card's history in five tabs, for the dates picked. */
@RunWith(RobolectricTestRunner.class)
public class CardHistoryTest {

    /** Rows of the tab shown (once its fragment is in and has its reply). */
    private static int rows(SmartCardDetailsActivity a) throws Exception {
        // Idling first runs the queued fragment transactions and posted callbacks, so the newly
        // selected tab's views exist before the wait starts polling for them.
        shadowOf(Looper.getMainLooper()).idle();
        SmartCardRun.await(() -> {
            RecyclerView list = a.findViewById(R.id.rv_topup_history);
            // Either outcome ends the wait: a list with an adapter, or the no-data label shown. An
            // empty tab can therefore get here with a null adapter.
            return list != null && (list.getAdapter() != null || a.findViewById(R.id.tv_no_data_found).getVisibility() == View.VISIBLE);
        });
        RecyclerView list = a.findViewById(R.id.rv_topup_history);
        // A null adapter counts as zero rows, which matches the empty-tab case the wait above lets
        // through.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String noData(SmartCardDetailsActivity a) {
        return ((TextView) a.findViewById(R.id.tv_no_data_found)).getText().toString();
    }

    /**
     * box is the view id of a date field. The dialog its click opens is taken as the latest shown
     * dialog and cast, so any other dialog shown in between would fail the cast. The final idle
     * lets the chosen date reach the field and the static range before the caller checks them.
     */
    private static void pick(SmartCardDetailsActivity a, int box, Calendar day) {
        a.findViewById(box).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheCardsHistoryAndPickedDatesNarrowIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SmartCardRun.signIn(app);
        // The range is static and outlives earlier activities in the same process. It is emptied
        // here so the first assertions see the unnarrowed history with its exact counts.
        SmartCardDetailsActivity.from_date = "";
        SmartCardDetailsActivity.to_date = "";
        LinkedSmartCardActivity cards = Robolectric.buildActivity(LinkedSmartCardActivity.class,
                LinkedSmartCardActivity.getIntent(app, "myhistory_card", false, true)).setup().get();
        RecyclerView list = cards.findViewById(R.id.rv_linked_card);
        // The cards arrive asynchronously, so the test polls until the adapter holds at least one
        // before tapping a row.
        SmartCardRun.await(() -> list.getAdapter().getItemCount() > 0);
        LinkedCardsTest.row(list, 0).performClick();

        // The row tap only records a started intent. The test builds the details activity itself
        // from the intent that nextStarted hands back.
        SmartCardDetailsActivity a = Robolectric.buildActivity(SmartCardDetailsActivity.class, SmartCardRun.nextStarted(cards)).setup().get();
        TabLayout tabs = a.findViewById(R.id.tab_change);
        assertEquals(5, tabs.getTabCount());
        assertTrue(rows(a) >= 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_AmountLable).getVisibility());

        tabs.getTabAt(1).select();
        // With no range, tab 1 must list exactly ten rows; the narrowed count later must come in
        // under this.
        assertEquals(10, rows(a));
        tabs.getTabAt(2).select();
        assertEquals(0, rows(a));
        // Each empty tab shows its own message string, so the label text shows which tab actually
        // answered.
        assertEquals(a.getString(R.string.noDataIssueRenewPassTrans), noData(a));
        tabs.getTabAt(4).select();
        assertEquals(0, rows(a));
        // Tab 4 likewise has no rows for this card and shows a different empty message from tab 2.
        assertEquals(a.getString(R.string.noDataBlockPass), noData(a));

        // the last four days only: fewer ticket taps, and no top-up of 2024
        Calendar from = Calendar.getInstance();
        // from is today minus four days. The to box gets today, so the range covers the last few
        // days.
        from.add(Calendar.DATE, -4);
        pick(a, R.id.cl_from_date, from);
        pick(a, R.id.cl_to_date, Calendar.getInstance());
        // The picked date is expected in the field and in the static from_date as day-month-year
        // with dashes. Locale.US keeps the formatted digits independent of the default locale.
        String fromText = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(from.getTime());
        assertEquals(fromText, ((TextView) a.findViewById(R.id.tv_from_date_value)).getText().toString());
        assertEquals(fromText, SmartCardDetailsActivity.from_date);
        tabs.getTabAt(1).select();
        int recent = rows(a);
        // Strictly between 0 and 10 proves the range narrowed tab 1 without emptying it.
        assertTrue(recent > 0 && recent < 10);
        tabs.getTabAt(0).select();
        // The return value is ignored; the call only waits for tab 0 to load under the new range.
        rows(a);
        RecyclerView topups = a.findViewById(R.id.rv_topup_history);
        int later = topups.getAdapter() == null ? 0 : topups.getAdapter().getItemCount();
        for (int i = 0; i < later; i++) {
            View row = LinkedCardsTest.row(topups, i);
            // The date text is read as the second child of the row's first child group, so the
            // check depends on the row layout's child order.
            assertTrue(!((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) row).getChildAt(0)).getChildAt(1)).getText().toString().endsWith("2024"));
        }
        // Emptied again so the picked range does not carry into later tests.
        SmartCardDetailsActivity.from_date = "";
        SmartCardDetailsActivity.to_date = "";
    }

    @Test
    public void leavingBeforeAnEmptyTabArrivesKeepsTheAppRunning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SmartCardRun.signIn(app);
        SmartCardDetailsActivity.from_date = "";
        SmartCardDetailsActivity.to_date = "";
        LinkedSmartCardActivity cards = Robolectric.buildActivity(LinkedSmartCardActivity.class,
                LinkedSmartCardActivity.getIntent(app, "myhistory_card", false, true)).setup().get();
        RecyclerView list = cards.findViewById(R.id.rv_linked_card);
        SmartCardRun.await(() -> list.getAdapter().getItemCount() > 0);
        LinkedCardsTest.row(list, 0).performClick();
        ActivityController<SmartCardDetailsActivity> screen = Robolectric.buildActivity(SmartCardDetailsActivity.class, SmartCardRun.nextStarted(cards)).setup();
        SmartCardDetailsActivity a = screen.get();
        // Waiting for the first tab to load means the switch below starts its own, separate
        // request.
        rows(a);

        // the pass tab (no issue or renewal on this card) asks the server, and the user goes back before it answers
        ((TabLayout) a.findViewById(R.id.tab_change)).getTabAt(2).select();
        // Committing the tab's fragment now lets the lookup below find the new fragment's label
        // rather than the old one.
        a.getSupportFragmentManager().executePendingTransactions();
        // The view is held before the activity is destroyed, because after destruction it can no
        // longer be looked up.
        View noData = a.findViewById(R.id.tv_no_data_found);
        a.onBackPressed();
        // The lifecycle runs to destroyed while the tab's reply is still pending.
        screen.pause().stop().destroy();
        // The test passes only if the late reply still makes the held label visible without
        // throwing.
        SmartCardRun.await(() -> noData.getVisibility() == View.VISIBLE);
    }
}
