/*
 * Shows a ticket booking form with station, service, distance and fare text views and four
 * passenger-count spinners, each offering 0 to 10. onCreate calls init, which binds the views,
 * gives each spinner its own adapter over the shared spinnerItems array and registers this class
 * as the click listener for six views. The fare detail section starts hidden. Continue reveals it
 * and relabels the button to the pay-now string, and back closes the screen.
 */
package com.torrazo.ctulivetrack.activity.book_ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrazo.ctulivetrack.R;

public class TicketBookingActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backBtn;

    private TextView fromStationNameETxt,toStationNameETxt,serviceTypeTxt,totalKmTxt,totalFareTxt,cancelBtn,continueBtn,mailTxt;

    private Spinner adultcountSpinner,handicapCountSpinner,childCountSpinner,seniorCitizenCountSpinner;

    /**
     * Labels shared by all four spinners; since they run "0" to "10" in order, a selected position
     * equals the passenger count shown.
     */
    String[] spinnerItems = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    int adultString = 0;
    int handicapString = 0;
    int childString = 0;
    int srCitizenString = 0;
    String adultCatQty = "";
    String childCatQty = "";
    String handicapCatQty = "";
    String seniorCitizenCatQty = "";
    String mCategoryIDAdult = "0";
    String mCategoryIDHandiCapped = "0";
    String mCategoryIDSeniorCitizen = "0";
    String mCategoryIDChild = "0";

    int intServiceTypeID = 0;
    int paymentMethodTkt = 9;
    private LinearLayout ll_PaymentActivity_HandicapSeniorCitizenNote,ll_TicketBookingActivity_FareDetailLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_booking);
        init();
    }

    private void init(){
        backBtn = findViewById(R.id.backBtn);
        fromStationNameETxt = findViewById(R.id.fromStationNameETxt);
        toStationNameETxt = findViewById(R.id.toStationNameETxt);
        serviceTypeTxt = findViewById(R.id.serviceTypeTxt);
        totalKmTxt = findViewById(R.id.totalKmTxt);
        totalFareTxt = findViewById(R.id.totalFareTxt);
        cancelBtn = findViewById(R.id.cancelBtn);
        continueBtn = findViewById(R.id.continueBtn);
        mailTxt = findViewById(R.id.mailTxt);
        adultcountSpinner = findViewById(R.id.adultcountSpinner);
        handicapCountSpinner = findViewById(R.id.handicapCountSpinner);
        childCountSpinner = findViewById(R.id.childCountSpinner);
        seniorCitizenCountSpinner = findViewById(R.id.seniorCitizenCountSpinner);
        ll_PaymentActivity_HandicapSeniorCitizenNote = findViewById(R.id.ll_PaymentActivity_HandicapSeniorCitizenNote);
        ll_TicketBookingActivity_FareDetailLayout = findViewById(R.id.ll_TicketBookingActivity_FareDetailLayout);
        // Hidden here so that the fare details appear only after continueBtn is pressed.
        ll_TicketBookingActivity_FareDetailLayout.setVisibility(View.GONE);

        // Each spinner gets a separate ArrayAdapter over the same array. Only simple_spinner_item
        // is given, so the drop-down rows use that layout too.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
        adultcountSpinner.setAdapter(dataAdapter1);

        handicapCountSpinner = findViewById(R.id.handicapCountSpinner);
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
        handicapCountSpinner.setAdapter(dataAdapter2);

        childCountSpinner = findViewById(R.id.childCountSpinner);
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
        childCountSpinner.setAdapter(dataAdapter3);

        seniorCitizenCountSpinner = findViewById(R.id.seniorCitizenCountSpinner);
        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
        seniorCitizenCountSpinner.setAdapter(dataAdapter4);
        backBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        continueBtn.setOnClickListener(this);
        mailTxt.setOnClickListener(this);
        fromStationNameETxt.setOnClickListener(this);
        toStationNameETxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Only back and continue have cases. Clicks on the other registered views reach this
        // switch and match no case.
        switch (view.getId()){
            case R.id.backBtn: {
                finish();
                break;
            }
            case R.id.continueBtn: {
                // Pressing continue again repeats the same two steps, so the layout stays visible
                // and the label stays on pay now.
                ll_TicketBookingActivity_FareDetailLayout.setVisibility(View.VISIBLE);
                continueBtn.setText(getString(R.string.pay_now));
                break;
            }
        }

    }
}
