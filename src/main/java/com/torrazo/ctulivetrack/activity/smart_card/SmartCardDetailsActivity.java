/*
 * Shows one smart card's details under five tabs, swapping a fragment into a single container for
 * each tab. Every fragment receives the card and the current date range. The card arrives as a
 * parcelable extra built by the static getIntent helper. The range lives in two static dd-MM-yyyy
 * strings, so it outlasts this activity and is shown again the next time it opens. The two pickers
 * write these strings and also bound each other.
 */
package com.torrazo.ctulivetrack.activity.smart_card;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.databinding.ActivitySmartCardDetailsBinding;
import com.torrazo.ctulivetrack.fragment.smart_card.CardBlockUnblockFragment;
import com.torrazo.ctulivetrack.fragment.smart_card.CardTransactionFragment;
import com.torrazo.ctulivetrack.fragment.smart_card.PassIssueRenewFragment;
import com.torrazo.ctulivetrack.fragment.smart_card.PassTransactionFragment;
import com.torrazo.ctulivetrack.fragment.smart_card.TopUpFragment;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SmartCardDetailsActivity extends LanguageSettingsActivity implements View.OnClickListener {

    private ActivitySmartCardDetailsBinding mBinding;
    /**
     * Passed to Calendar.add to move one month back, giving the earliest date the from picker
     * allows.
     */
    private final int month_to_minus = -1;
    private CardDetailsResponse cardData;
    private final List<CardDetailsResponse> cardList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and keeps its value after finish until the process
     * ends; the to picker reads it as its lower bound.
     */
    public static String from_date = "";
    public static String to_date = "";

    /**
     * Puts the card under the same "card_details" key that onCreate reads back.
     */
    public static Intent getIntent(Context context, CardDetailsResponse cardDetailsResponse){
        Intent intent = new Intent (context, SmartCardDetailsActivity.class);
        intent.putExtra("card_details", cardDetailsResponse);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_smart_card_details);
        mBinding.setClick(this);

        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String formattedDate = df.format(c);

        // If the extra is absent this is null, and every fragment then receives null card data.
        cardData = getIntent().getParcelableExtra("card_details");
        // Shows whatever range was last picked, even one picked in an earlier visit to this
        // screen.
        mBinding.tvFromDateValue.setText(from_date);
        mBinding.tvToDateValue.setText(to_date);

        updateUI();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.img_back){
            finish();
        }
    }

    /**
     * Opens on today, and once a date is set it writes the field and the static from_date in the
     * Locale.US dd-MM-yyyy form.
     */
    public void fromDatePicker(final Context context){
        final Calendar myCalendar = Calendar.getInstance();
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view,
                                  int year,
                                  int monthOfYear,
                                  int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                newDate.set(year, monthOfYear, dayOfMonth);

                // Only day, month and year survive formatting, so the time of day that newDate
                // keeps from getInstance does not matter.
                mBinding.tvFromDateValue.setText(dateFormatter.format(newDate.getTime()));
                from_date = dateFormatter.format(newDate.getTime());
            }

        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        // Moves the date back one month from now; Calendar keeps the day of month and clamps it
        // when the earlier month is shorter.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH,month_to_minus);
        final Date date = calendar.getTime();
        // Formatting and then parsing back through milliseconds drops the time of day, so the
        // minimum falls at midnight at the start of that day.
        final String oneMonthAgo = new SimpleDateFormat("dd-MM-yyyy").format(date);

        // Allowed range runs from one month ago up to the present moment.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMinDate(milliseconds(oneMonthAgo));

        datePickerDialog.show();
    }

    /**
     * Same as fromDatePicker, except that it writes to_date and takes its lower bound from the
     * chosen from date.
     */
    public void toDatePicker(final Context context){
        final Calendar myCalendar = Calendar.getInstance();
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view,
                                  int year,
                                  int monthOfYear,
                                  int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                newDate.set(year, monthOfYear, dayOfMonth);

                mBinding.tvToDateValue.setText(dateFormatter.format(newDate.getTime()));
                to_date = dateFormatter.format(newDate.getTime());
            }

        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // When from_date does not parse, milliseconds returns 0, so the earliest date is not
        // limited by a from date.
        datePickerDialog.getDatePicker().setMinDate(milliseconds(from_date));

        datePickerDialog.show();
    }

    /**
     * Tab positions 0 to 4 are added in the order addRemoveFragment expects, so reordering these
     * lines changes which fragment each tab opens.
     */
    private void updateUI() {
        mBinding.tabChange.addTab(mBinding.tabChange.newTab().setText(getString(R.string.top_up)));
        mBinding.tabChange.addTab(mBinding.tabChange.newTab().setText(getString(R.string.card_transaction)));
        mBinding.tabChange.addTab(mBinding.tabChange.newTab().setText(getString(R.string.pass_issue)));
        mBinding.tabChange.addTab(mBinding.tabChange.newTab().setText(getString(R.string.pass_transaction)));
        mBinding.tabChange.addTab(mBinding.tabChange.newTab().setText(getString(R.string.unBlock_block)));
        mBinding.tabChange.setTabGravity(TabLayout.GRAVITY_FILL);
        // Registered after the tabs are added, so the automatic selection of the first tab fires
        // no callback; this is why the first fragment is added by hand below.
        mBinding.tabChange.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                addRemoveFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Re-tapping the current tab does nothing, so its fragment keeps the dates it was
            // given when it was created.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mBinding.clFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDatePicker(SmartCardDetailsActivity.this);
            }
        });

        mBinding.clToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDatePicker(SmartCardDetailsActivity.this);
            }
        });

        // Shows the first tab's fragment at start, with the range as it stood when the activity
        // opened.
        FragmentTransaction fastFT = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("from_date", from_date);
        args.putString("to_date", to_date);
        args.putParcelable("card_data", cardData);
        Fragment homeFragment = new TopUpFragment();
        homeFragment.setArguments(args);
        fastFT.replace(R.id.fl_linked_card, homeFragment);
        // The transaction goes on the back stack, but onBackPressed finishes the activity, so back
        // never pops to an earlier tab.
        fastFT.addToBackStack(null);
        fastFT.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Parses a dd-MM-yyyy string in the default time zone and returns midnight of that day in
     * epoch milliseconds.
     */
    public long milliseconds(String date)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date mDate = sdf.parse(date);
            long timeInMilliseconds = mDate.getTime();
            System.out.println("Date in milli :: " + timeInMilliseconds);

            return timeInMilliseconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, whose stack trace is printed; 0 is the epoch.
        return 0;
    }

    /**
     * Replaces the container's fragment with a new one for the tab position, passing the current
     * range and card; any position outside 0 to 4 opens nothing, and the empty transaction is
     * never committed.
     */
    private void addRemoveFragment(int pos) {
        FragmentTransaction fastFT = getSupportFragmentManager().beginTransaction();
        // Dates are copied into the arguments now, so picking a new range affects only fragments
        // created after the next tab change.
        if (pos == 0 ){
            Bundle args = new Bundle();
            args.putString("from_date", from_date);
            args.putString("to_date", to_date);
            args.putParcelable("card_data", cardData);
            Fragment homeFragment = new TopUpFragment();
            homeFragment.setArguments(args);
            fastFT.replace(R.id.fl_linked_card, homeFragment);
            fastFT.addToBackStack(null);
            fastFT.commit();
        }
        if (pos == 1 ){
            Bundle args = new Bundle();
            args.putString("from_date", from_date);
            args.putString("to_date", to_date);
            args.putParcelable("card_data", cardData);
            Fragment homeFragment = new CardTransactionFragment();
            homeFragment.setArguments(args);
            fastFT.replace(R.id.fl_linked_card, homeFragment);
            fastFT.addToBackStack(null);
            fastFT.commit();
        }
        if (pos == 2 ) {
            Bundle args = new Bundle();
            args.putString("from_date", from_date);
            args.putString("to_date", to_date);
            args.putParcelable("card_data", cardData);
            Fragment homeFragment = new PassIssueRenewFragment();
            homeFragment.setArguments(args);
            fastFT.replace(R.id.fl_linked_card, homeFragment);
            fastFT.addToBackStack(null);
            fastFT.commit();
        }
        if (pos == 3 ) {
            Bundle args = new Bundle();
            args.putString("from_date", from_date);
            args.putString("to_date", to_date);
            args.putParcelable("card_data", cardData);
            Fragment homeFragment = new PassTransactionFragment();
            homeFragment.setArguments(args);
            fastFT.replace(R.id.fl_linked_card, homeFragment);
            fastFT.addToBackStack(null);
            fastFT.commit();
        }
        if (pos == 4 ) {
            Bundle args = new Bundle();
            args.putString("from_date", from_date);
            args.putString("to_date", to_date);
            args.putParcelable("card_data", cardData);
            Fragment homeFragment = new CardBlockUnblockFragment();
            homeFragment.setArguments(args);
            fastFT.replace(R.id.fl_linked_card, homeFragment);
            fastFT.addToBackStack(null);
            fastFT.commit();
        }
    }

    @Override
    public void onBackPressed(){
        // Closes the screen in one step, skipping the fragments stacked by tab changes.
        finish();
    }
}
