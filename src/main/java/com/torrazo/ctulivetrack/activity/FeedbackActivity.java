/*
 * Collects a bus feedback report. The user picks a category and a good, bad or average rating,
 * which together select the question list fetched from the feedback service, then opens one
 * question in FeedBackDetailsActivity to write a description. onCreate must build the date picker
 * before addViews wires the date field to show it, and then it loads the first question list. The
 * category, rating and number-type choices live in string code fields that every refetch and the
 * final submit read, while the details screen's answer comes back through onActivityResult into
 * resultID and resultName. Submit checks connectivity, runs validate, and posts everything
 * collected to the insert endpoint.
 */
package com.torrazo.ctulivetrack.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.FeedBackQueAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.FeedBackQueInfo;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.Validator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackActivity extends AppCompatActivity {

    ImageView img_back;
    TextView tv_toolbar_title;
    EditText phoneNumberETxt, ServiceNumberETxt, feedbackDesEtx;
    LinearLayout txtSumbit;
    RadioGroup radioGroupServiceOrMovileNo;
    RadioButton radioDriverBehaviour, radioBusCondition, radioDriving;
    RadioButton radioServiceNo, radioVehicleno;
    RadioButton radioGood, radioBad, radioAverage;
    private Calendar calendar;
    String formattedDate;
    private DatePickerDialog fromDatePickerDialog;
    private SimpleDateFormat dateFormatter;
    /**
     * Last date chosen in the picker, formatted dd/MM/yyyy and copied into edtDOB; submit reads
     * the field, not this string.
     */
    String strSelectedDate = "";
    /**
     * Taken from the text fields, trimmed, only when submit is tapped, so validate and
     * callFeedbackApi work on that snapshot.
     */
    String mobNumber, serviceNo, vehicleNo;
    /**
     * Rating code sent as FeedbackTypeId: 1 for good, 2 for bad and 3 for average, as set by the
     * rating group's listener; it starts at the good code.
     */
    String selectedFeedBackHere = "1";
    /**
     * Category code: 1 for driver behaviour, 2 for bus condition and 3 for driving, set by the
     * three click listeners and sent with both the question fetch and the submit.
     */
    String selectedCondition = "1";
    /**
     * 1 when the number field holds a service number and 2 for a vehicle number; it also decides
     * which empty-field message validate shows.
     */
    String selectedServiceVehicleTypeId = "1";
    /**
     * Today's date parts; mMonth is zero based, as both Calendar and DatePickerDialog expect.
     */
    private int mYear, mMonth, mDay;
    /**
     * Shows the journey date; its trimmed text is what submit sends as JourneyDate.
     */
    EditText edtDOB;
    String strDob;
    LinearLayout llnotListening, lldriverNotStop, llwrongLane, llBadDescription;
    TextView tvDriverNotListening, tvDriverNotStop, tvWrongLane, tvfeedbackQue;
    RadioGroup radioGropupfeedbackHere;
    RecyclerView listQue;
    FeedBackQueAdapter feedBackQueAdapter;
    ArrayList<FeedBackQueInfo> feedBackQueInfos;

    /**
     * Question id and description returned by the details screen. They stay null until the first
     * RESULT_OK answer, and they keep the latest answer even after the category or rating changes
     * and the list reloads.
     */
    String resultID, resultName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        calendar = Calendar.getInstance();
        // The fixed US locale keeps the picker's output in the same dd/MM/yyyy form whatever the
        // device language.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        calendar.setTime(calendar.getTime());
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        System.out.println("M_Year:" + mYear + ",M_Month:" + mMonth + ",Day:" + mDay);
        // The dialog must exist before addViews, whose date field click shows it. Its callback
        // writes to edtDOB, which is bound only in addViews, but that callback cannot fire before
        // the user picks a date.
        showDate(mYear, mMonth, mDay);
        addViews();
        // Loads questions for the starting codes, category 1 and rating 1, so the list is filled
        // before the user touches any choice.
        callQueApi();
    }

    /**
     * Builds the date picker preset to the given day without showing it; the parameters shadow the
     * fields of the same names.
     */
    private void showDate(int mYear, int mMonth, int mDay) {
        try {

            fromDatePickerDialog = new DatePickerDialog(FeedbackActivity.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    System.out.println("SS_year" + year + ",monthOfYear:" + monthOfYear + ",dayOfMonth:" + dayOfMonth);
                    Calendar newDate = Calendar.getInstance();
                    // monthOfYear is zero based and goes straight to Calendar.set: picking the
                    // fifth of March gives 2, and the formatter prints 05/03 followed by the year.
                    newDate.set(year, monthOfYear, dayOfMonth);
                    strSelectedDate = dateFormatter.format(newDate.getTime());
                    edtDOB.setText(strSelectedDate);
                    edtDOB.setError(null);
                    System.out.println("Selected date : " + strSelectedDate);

                }
            }, mYear, mMonth, mDay);
            // Dates after today cannot be picked, while the current day
            // stays selectable.
            fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view, attaches the click and checked-change listeners, and fills the date field
     * with today's date, so a journey date is present even if the picker is never opened.
     */
    private void addViews() {
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("Feedback");
        phoneNumberETxt = (EditText) findViewById(R.id.phoneNumberETxt);
        ServiceNumberETxt = (EditText) findViewById(R.id.ServiceNumberETxt);
        feedbackDesEtx = (EditText) findViewById(R.id.feedbackDesEtx);
        txtSumbit = (LinearLayout) findViewById(R.id.txtSumbit);
        radioGroupServiceOrMovileNo = (RadioGroup) findViewById(R.id.radioGroupServiceOrMovileNo);
        radioDriverBehaviour = (RadioButton) findViewById(R.id.radioDriverBehaviour);
        radioBusCondition = (RadioButton) findViewById(R.id.radioBusCondition);
        radioDriving = (RadioButton) findViewById(R.id.radioDriving);
        radioServiceNo = (RadioButton) findViewById(R.id.radioServiceNo);
        radioVehicleno = (RadioButton) findViewById(R.id.radioVehicleno);
        radioGood = (RadioButton) findViewById(R.id.radioGood);
        radioBad = (RadioButton) findViewById(R.id.radioBad);
        radioAverage = (RadioButton) findViewById(R.id.radioAverage);
        edtDOB = (EditText) findViewById(R.id.edtDOB);
        radioGropupfeedbackHere = (RadioGroup) findViewById(R.id.radioGropupfeedbackHere);

        listQue = (RecyclerView) findViewById(R.id.listQue);
        tvfeedbackQue = (TextView) findViewById(R.id.tvfeedbackQue);

        img_back.setOnClickListener(onBackBtnClicked);
        radioDriverBehaviour.setOnClickListener(onDriverBehaviourBtnClicked);
        radioBusCondition.setOnClickListener(onBusConditionBtnClicked);
        radioDriving.setOnClickListener(onDrivingBtnClicked);
        txtSumbit.setOnClickListener(onSubmitBtnClicked);

        edtDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDatePickerDialog.show();
            }
        });

        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        // Same pattern as dateFormatter, but it uses the device's default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        formattedDate = df.format(c);
        edtDOB.setText(formattedDate);
        System.out.println("showdate : " + formattedDate);

        radioGroupServiceOrMovileNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching between service and vehicle number wipes the typed value, because the
                // two kinds have different length limits.
                ServiceNumberETxt.setText("");
                switch (i) {
                    case R.id.radioServiceNo: {
                        ServiceNumberETxt.setHint(getString(R.string.enter_service_no_hint));
                        // Installing a new filter array replaces any filter set before, so only
                        // the limit for the current choice applies.
                        ServiceNumberETxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_service_no))});
                        selectedServiceVehicleTypeId = "1";
                        break;
                    }
                    case R.id.radioVehicleno: {
                        ServiceNumberETxt.setHint(getString(R.string.enter_vehicle_no_hint));
                        ServiceNumberETxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_vehicle_no))});
                        selectedServiceVehicleTypeId = "2";
                        break;
                    }
                }
            }
        });

        radioGropupfeedbackHere.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each new rating refetches the question list for the current category, replacing
                // the list on screen.
                switch (i) {
                    case R.id.radioBad: {
                        selectedFeedBackHere = "2";
                        callQueApi();
                        break;
                    }
                    case R.id.radioAverage: {
                        selectedFeedBackHere = "3";
                        callQueApi();
                        break;
                    }
                    case R.id.radioGood: {
                        selectedFeedBackHere = "1";
                        callQueApi();                        break;
                    }
                }
            }
        });

    }

    /**
     * Requests the active questions for the current category and rating codes. With no connection
     * it returns without any message, and the list on screen stays as it was. The reply arrives in
     * callInterface, matched by the api name passed here.
     */
    private void callQueApi() {
        if (InternetReachability.hasConnection(FeedbackActivity.this)) {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("DashboardTypeId", selectedCondition);
                params.put("FeedbackTypeId", selectedFeedBackHere);
                new ApiCallListener(FeedbackActivity.this)
                        .executeApiCall(params, "https://feedback-service.example/Transistservice/GetAllFeedbackQuestionMaster_Pilot", "GetAllFeedbackQuestionMaster_Pilot", callInterface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Handles the question list reply. Only entries whose Status is "1" become FeedBackQueInfo
     * items, with NA in place of a missing id or question. Entries with any other Status, or with
     * none, are dropped.
     */
    ApiCallListener.ApiCallInterface callInterface = new ApiCallListener.ApiCallInterface() {
        @Override
        public void onSuccess(String response, String apiName) {
            System.out.println("GetAllFeedbackQuestionMaster_Pilot : " + response);
            if (TextUtils.equals(apiName, "GetAllFeedbackQuestionMaster_Pilot")) {
                try {
                    // A reply that is not a JSON array throws here and lands in the catch, which
                    // shows the empty-state text.
                    JSONArray jsonArray = new JSONArray(response);
                    // A fresh list is built for each reply, so an old question set never mixes
                    // with a new one.
                    feedBackQueInfos = new ArrayList<>();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jo = jsonArray.getJSONObject(j);
                        FeedBackQueInfo feedBackQueInfo = new FeedBackQueInfo();
                        if (jo.has("Status")) {
                            String StatusStr = jo.getString("Status");
                            if (TextUtils.equals(StatusStr, "1")) {
                                feedBackQueInfo.setStatus(StatusStr);
                                if (jo.has("FeedbackQuestionId")) {
                                    feedBackQueInfo.setFeedbackQuestionId(jo.getString("FeedbackQuestionId"));
                                } else {
                                    feedBackQueInfo.setFeedbackQuestionId("NA");
                                }

                                if (jo.has("Question")) {
                                    feedBackQueInfo.setQuestion(jo.getString("Question"));
                                } else {
                                    feedBackQueInfo.setQuestion("NA");
                                }
                                feedBackQueInfos.add(feedBackQueInfo);
                            } else {
                                jo.optString("Message");
                            }
                        }
                    }
                    // At least one question shows the list with a new adapter; no questions, or a
                    // parse failure, hides the list and shows tvfeedbackQue instead. Example: a
                    // reply of two items with Status 1 and 0 yields a one-row list.
                    if (feedBackQueInfos.size() > 0) {
                        tvfeedbackQue.setVisibility(View.GONE);
                        listQue.setVisibility(View.VISIBLE);
                        feedBackQueAdapter = new FeedBackQueAdapter(feedBackQueInfos, FeedbackActivity.this, itemClick);
                        listQue.setLayoutManager(new LinearLayoutManager(FeedbackActivity.this));
                        listQue.setAdapter(feedBackQueAdapter);
                        feedBackQueAdapter.notifyDataSetChanged();
                    } else {
                        tvfeedbackQue.setVisibility(View.VISIBLE);
                        listQue.setVisibility(View.GONE);

                    }

                } catch (Exception e) {
                    tvfeedbackQue.setVisibility(View.VISIBLE);
                    listQue.setVisibility(View.GONE);
                    e.printStackTrace();
                    System.out.println("ERROR==> " + e.getMessage());
                }

            }
        }

        @Override
        public void onFail(String errortype, String apiName) {
            try {
                Toast.makeText(FeedbackActivity.this, FeedbackActivity.this.getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Opens the tapped question's details with request code 1, the code onActivityResult checks
     * before taking the answer.
     */
    FeedBackQueAdapter.ItemClick itemClick = new FeedBackQueAdapter.ItemClick() {
        @Override
        public void onItemClick(int adapterpositiom, View view, FeedBackQueInfo feedBackQueInfo) {

            Intent intent = new Intent(FeedbackActivity.this, FeedBackDetailsActivity.class);
            intent.putExtra("feedbackque", feedBackQueInfo.getQuestion());
            intent.putExtra("feedbacid", feedBackQueInfo.getFeedbackQuestionId());
            startActivityForResult(intent, 1);

        }
    };


    /**
     * Restricts the number field. The second setFilters replaces the first array, and its filter
     * keeps an inserted chunk only when it is empty or made wholly of ASCII letters, digits and
     * spaces. A chunk such as AB-1 is dropped as a whole, not just its dash.
     */
    private void addFilterToUserName() {
        ServiceNumberETxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        ServiceNumberETxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10) {
            public CharSequence filter(CharSequence src, int start,
                                       int end, Spanned dst, int dstart, int dend) {
                if (src.equals("")) {
                    return src;
                }
                if (src.toString().matches("[a-zA-Z 0-9]+")) {
                    return src;
                }
                return "";
            }
        }
        });
    }

    /**
     * Takes the question id and description only for request code 1 with RESULT_OK; a back press
     * in the details screen leaves the previous answer in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                resultID = data.getStringExtra("resultID");
                resultName = data.getStringExtra("resultName");
            }
        }
    }

    /**
     * The three category buttons are checked and unchecked by hand here so that exactly one of
     * them stays checked; then the questions for the new category are fetched.
     */
    View.OnClickListener onDriverBehaviourBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            radioDriverBehaviour.setChecked(true);
            radioBusCondition.setChecked(false);
            radioDriving.setChecked(false);
            selectedCondition = "1";
            callQueApi();
        }
    };

    /**
     * Bus condition sets category 2 and refetches, with the same manual checking.
     */
    View.OnClickListener onBusConditionBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            radioDriverBehaviour.setChecked(false);
            radioBusCondition.setChecked(true);
            radioDriving.setChecked(false);
            selectedCondition = "2";
            callQueApi();
        }
    };

    /**
     * Driving sets category 3 and refetches, with the same manual checking.
     */
    View.OnClickListener onDrivingBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            radioDriverBehaviour.setChecked(false);
            radioBusCondition.setChecked(false);
            radioDriving.setChecked(true);
            selectedCondition = "3";
            callQueApi();

        }
    };

    /**
     * Copies the fields into mobNumber, serviceNo and strDob before validating, because validate
     * checks mobNumber and callFeedbackApi sends all three. Without a connection only a toast is
     * shown.
     */
    View.OnClickListener onSubmitBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            mobNumber = phoneNumberETxt.getText().toString().trim();
            serviceNo = ServiceNumberETxt.getText().toString().trim();
            strDob = edtDOB.getText().toString().trim();
            if (!InternetReachability.hasConnection(FeedbackActivity.this)) {
                InternetReachability.showToastMessageNoInterNetConnection(FeedbackActivity.this);

            } else {
                if (validate()) {
                    callFeedbackApi();
                }
            }

        }
    };

    /**
     * Posts the report with the snapshotted field values, the current codes and the details
     * screen's answer; UserID falls back to an empty string when no user id is stored.
     */
    private void callFeedbackApi() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("UserID", PreferenceUtil.getPref(this).getString("USER_ID", ""));
            params.put("Dashboardtypeid", selectedCondition);
            params.put("MobileNo", mobNumber);
            params.put("Service_OR_VehicleNo_TypeID", selectedServiceVehicleTypeId);
            params.put("Service_OR_VehicleNo", serviceNo);
            params.put("JourneyDate", strDob);
            params.put("FeedbackTypeID", selectedFeedBackHere);
            params.put("Description", resultName);
            params.put("FeedbackQuestionId", resultID);
            System.out.println("showResponse : " + params);
            new ApiCallListener(FeedbackActivity.this).executeApiCall(params, "https://feedback-service.example/Transistservice/InsertFeedbackData_Pilot", "InsertFeedbackData_Pilot", new ApiCallListener.ApiCallInterface() {
                @Override
                public void onSuccess(String response, String apiName) {
                    try {
                        if (AppUtill.isJSONValid(response)) {
                            String resultStr = "";
                            JSONArray jsonArray = new JSONArray(response);
                            // If several objects carry a non-null Status, the last one wins; if
                            // none does, resultStr stays empty and the server error toast shows.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.has("Status") && !jsonObject.isNull("Status")) {
                                    resultStr = jsonObject.getString("Status");
                                }
                            }

                            // Success closes the screen; any other status keeps it open so the
                            // user can submit again.
                            if (resultStr.equalsIgnoreCase("1")) {
                                Toast.makeText(FeedbackActivity.this, "Feedback submitted successfully.", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(FeedbackActivity.this, FeedbackActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(FeedbackActivity.this, FeedbackActivity.this.getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(FeedbackActivity.this, FeedbackActivity.this.getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(String errortype, String apiName) {
                    Toast.makeText(FeedbackActivity.this, FeedbackActivity.this.getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    View.OnClickListener onBackBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();

        }
    };

    /**
     * Checks in order and stops at the first problem: an empty phone, an empty service or vehicle
     * number, a phone rejected by Validator.isValidMobile, then a missing description. Example:
     * with a filled phone and number but no answer from the details screen, or an answer submitted
     * blank so that resultName is an empty string, validation fails on the last check with a
     * toast.
     */
    private boolean validate() {
        boolean valid = true;
        if (TextUtils.isEmpty(phoneNumberETxt.getText().toString().trim())) {
            phoneNumberETxt.setError(getResources().getString(R.string.enter_mobile_number));
            phoneNumberETxt.requestFocus();
            valid = false;
        } else if (TextUtils.isEmpty(ServiceNumberETxt.getText().toString().trim())) {
            // Type id 2 means the field holds a vehicle number, so the vehicle-specific message is
            // shown.
            if (selectedServiceVehicleTypeId.equals("2")) {
                ServiceNumberETxt.setError(getResources().getString(R.string.validation_vehicle_no_msg));
            } else {
                ServiceNumberETxt.setError(getResources().getString(R.string.enter_serviceno));
            }

            ServiceNumberETxt.requestFocus();
            valid = false;
        } else if (!Validator.isValidMobile(mobNumber)) {
            Toast.makeText(this, getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            // The description check runs only while connected; the submit handler has already
            // required a connection before calling here.
            if (InternetReachability.hasConnection(FeedbackActivity.this)) {
                if (resultName == null || resultName.isEmpty()) {
                    Toast.makeText(FeedbackActivity.this, getString(R.string.feedback_description_val_msg), Toast.LENGTH_SHORT).show();
                    valid = false;
                }
            }

        }
        return valid;
    }

}
