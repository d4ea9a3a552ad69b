/*
 * Builds the ticket booking form without the server, picks counts in the passenger spinners and
 * checks that continue reveals the fare details and turns its own label into "pay now".
 */
package com.torrazo.ctulivetrack.info;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.book_ticket.TicketBookingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The passenger-count form; continue reveals the fare details and becomes "pay now". */
@RunWith(RobolectricTestRunner.class)
public class TicketBookingTest {

    @Test
    public void countsChosenThenContinueShowsFareDetailsAndPayNow() {
        TicketBookingActivity screen = Robolectric.buildActivity(TicketBookingActivity.class).setup().get();
        Spinner adults = screen.findViewById(R.id.adultcountSpinner);
        // Position 2 holds "2" below, so the eleven entries are the counts 0 to 10.
        assertEquals(11, adults.getAdapter().getCount());
        // The fare details stay hidden until continue is pressed.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_TicketBookingActivity_FareDetailLayout).getVisibility());

        adults.setSelection(2);
        ((Spinner) screen.findViewById(R.id.seniorCitizenCountSpinner)).setSelection(1);
        TextView proceed = screen.findViewById(R.id.continueBtn);
        // The same view becomes the pay button, so the one reference is checked again after the
        // click.
        proceed.performClick();

        assertEquals("2", adults.getSelectedItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_TicketBookingActivity_FareDetailLayout).getVisibility());
        assertEquals(screen.getString(R.string.pay_now), proceed.getText().toString());
    }
}
