/*
 * Opens the FAQ screen for one FAQ type through FaqsActivity.getIntent and checks that questions
 * expand in place. A tapped question inserts its answer row right beneath it, which raises the row
 * count by one. Tapping another question closes the open answer first, so at most one answer is
 * shown. A type with no questions must hide the list and show the not-found text.
 */
package com.torrazo.ctulivetrack.info;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.faqs.FaqsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The questions of one FAQ type; a tapped question shows its answer, one at a time. */
@RunWith(RobolectricTestRunner.class)
public class FaqsTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * Builds the activity from the intent its own factory makes, so the type travels in whatever
     * extra the activity reads.
     */
    private static FaqsActivity faqsOfType(int type) {
        return Robolectric.buildActivity(FaqsActivity.class,
                FaqsActivity.getIntent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * An id of 0 reads the first child of the row's ViewGroup instead, which is how answer rows
     * are read.
     */
    private static String text(RecyclerView list, int position, int id) {
        View row = Screens.row(list, position);
        return ((TextView) (id == 0 ? ((android.view.ViewGroup) row).getChildAt(0) : row.findViewById(id))).getText().toString();
    }

    @Test
    public void questionOpensItsAnswerAndClosesTheOneOpenBefore() {
        FaqsActivity screen = faqsOfType(3);
        RecyclerView list = screen.findViewById(R.id.rv_faq);
        Screens.idleUntil(() -> Screens.rows(list) == 3);
        assertEquals("What if I lose my card?", text(list, 1, R.id.tv_faq));

        Screens.row(list, 1).performClick();
        Screens.idleUntil(() -> Screens.rows(list) == 4);
        // The answer lands at position 2, right after its question at 1, and its text ends with a
        // newline.
        assertEquals("Block it at once from Block card; you can then ask for a replacement.\n", text(list, 2, 0));

        Screens.row(list, 0).performClick();
        // Still four rows: opening question 0 closed the answer under question 1, and question 1
        // moved down to position 2 below the new answer.
        Screens.idleUntil(() -> Screens.rows(list) == 4);
        assertEquals("Open Smart card, choose Recharge, find your card by mobile number and pay online.\n", text(list, 1, 0));
        assertEquals("What if I lose my card?", text(list, 2, R.id.tv_faq));
    }

    @Test
    public void typeWithoutQuestionsSaysNoDataFound() {
        // Type 9 yields no questions here, so the list is hidden and the not-found text appears
        // instead.
        FaqsActivity screen = faqsOfType(9);
        Screens.idleUntil(() -> screen.findViewById(R.id.tv_faqs_activity_data_not_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rv_faq).getVisibility());
    }
}
