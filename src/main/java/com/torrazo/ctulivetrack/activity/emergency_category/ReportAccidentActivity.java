/*
 * Runs the accident-report screen: it restores the last submitted mobile number, offers dialer and
 * SMS shortcuts, contact pickers for two extra numbers, a map of the current position, and a form
 * that posts the report to a web service. Location arrives through updateLocation, which stores
 * the coordinates in latitudee and longitudee and draws a marker once the map from setMap is
 * ready. The submit listener checks connectivity, runs validate, and builds the request from the
 * fields plus those coordinates and selectedServiceVehicleTypeId. When the reply's status is not
 * "0", it saves the mobile number to preferences and closes the screen. The radio group decides
 * whether the second field holds a service or a vehicle number and sets the type id sent with the
 * report.
 */
package com.torrazo.ctulivetrack.activity.emergency_category;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.BaseActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.Validator;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Views are bound in addViews, which onCreate runs before setMap, and the listeners below reach
 * them only through these fields.
 */
public class ReportAccidentActivity extends BaseActivity {
    LinearLayout ll_map, ll_SubmitDetails, ll_callCentalCall, ll_sendSms, llCall108, llCall100;
    ImageView img_back, iv_familyContactlist, iv_friendContactlist;
    EditText phoneNumberETxt, ServiceNumberETxt, familyNumberETxt, friendNumberETxt, feedbackDesEtx;
    Switch switchButton;
    TextView tvOpenMap, tv_toolbar_title;
    RadioGroup radioGroupServiceOrMovileNo;
    RadioButton radioServiceNo, radioVehicleno;

    /**
     * Prefilled from preferences in addViews and overwritten with the field text on submit, so the
     * success callback saves the number that was actually sent.
     */
    String mobNumber = "";
    /**
     * Matches the default service-number option; the radio listener sets "1" for a service number
     * and "2" for a vehicle number, and the value is sent as ServiceVehicleTypeId and picks the
     * empty-field message in validate.
     */
    String selectedServiceVehicleTypeId = "1";
    /**
     * These stay 0.0 until updateLocation gets non-empty coordinates, so a report sent before any
     * fix carries "0.0" for both, since "" + 0.0 gives that text.
     */
    double latitudee, longitudee;
    /**
     * Null until the async callback in setMap fires; updateLocation skips drawing while it is null
     * but still records the coordinates.
     */
    GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before addViews, since every findViewById there reads from it.
        setContentView(R.layout.activity_report_accident);

        addViews();

        setMap();
    }

    private void addViews() {
        tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(R.string.report_accidents);

        ll_callCentalCall = (LinearLayout) findViewById(R.id.ll_callCentalCall);

        tvOpenMap = (TextView) findViewById(R.id.tvOpenMap);

        ll_sendSms = (LinearLayout) findViewById(R.id.ll_sendSms);
        llCall108 = (LinearLayout) findViewById(R.id.llCall108);
        llCall100 = (LinearLayout) findViewById(R.id.llCall100);

        switchButton = (Switch) findViewById(R.id.switchButton);

        phoneNumberETxt = (EditText) findViewById(R.id.phoneNumberETxt);
        ServiceNumberETxt = (EditText) findViewById(R.id.ServiceNumberETxt);
        familyNumberETxt = (EditText) findViewById(R.id.familyNumberETxt);
        friendNumberETxt = (EditText) findViewById(R.id.friendNumberETxt);
        feedbackDesEtx = (EditText) findViewById(R.id.feedbackDesEtx);

        ll_map = (LinearLayout) findViewById(R.id.ll_map);

        iv_familyContactlist = (ImageView) findViewById(R.id.iv_familyContactlist);
        iv_friendContactlist = (ImageView) findViewById(R.id.iv_friendContactlist);

        ll_SubmitDetails = (LinearLayout) findViewById(R.id.ll_SubmitDetails);

        radioGroupServiceOrMovileNo = (RadioGroup) findViewById(R.id.radioGroupServiceOrMovileNo);
        radioServiceNo = (RadioButton) findViewById(R.id.radioServiceNo);
        radioVehicleno = (RadioButton) findViewById(R.id.radioVehicleno);

        //Back Button Pressed
        img_back = (ImageView) findViewById(R.id.img_back);

        img_back.setOnClickListener(onBackBtnClicked);

        iv_familyContactlist.setOnClickListener(onfamilyContactlistBtnClicked);
        iv_friendContactlist.setOnClickListener(onfriendContactlistBtnClicked);

        ll_SubmitDetails.setOnClickListener(onsubmitBtnClicked);

        //Set Mobile No
        mobNumber = PreferenceUtil.getPref(ReportAccidentActivity.this).getString("USER_MOBILE_NO_REPORTACIDENT", "");
        System.out.println("MobileNo : " + mobNumber);
        phoneNumberETxt.setText(mobNumber);

        ll_callCentalCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still places the call and no call permission is involved; a failure to start
                    // is logged and ignored.
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "05550100100", null));
                    startActivity(phoneIntent);
                } catch (Exception ex) {
                    System.out.println("ERROR==>" + ex.getMessage());
                }
            }
        });

        llCall108.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through call, which wraps the same dialer intent and error logging as the
                // neighbouring handlers.
                call("108");
            }
        });

        llCall100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "100", null));
                    startActivity(phoneIntent);
                } catch (Exception ex) {
                    System.out.println("ERROR==>" + ex.getMessage());
                }
            }
        });

        ll_sendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_VIEW with an sms: URI opens a messaging app addressed to that number
                    // with an empty body; if no app can take it, startActivity throws and the user
                    // is told to check the SIM.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("sms:5550100200"));
                    sendIntent.putExtra("sms_body", "");
                    startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ReportAccidentActivity.this, getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
                }

            }
        });

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows the map container and switches the label to the close text;
                // unchecked hides it with GONE, so it takes no layout space.
                if (b) {
                    ll_map.setVisibility(View.VISIBLE);
                    tvOpenMap.setText(getString(R.string.click_here_to_close_map));
                } else {
                    ll_map.setVisibility(View.GONE);
                    tvOpenMap.setText(getString(R.string.click_here_to_open_map));
                }
            }
        });

        radioGroupServiceOrMovileNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing first matters because a new length filter only limits later input and
                // would not shorten text typed under the other option's limit.
                ServiceNumberETxt.setText("");
                switch (checkedId) {
                    case R.id.radioServiceNo:
                        ServiceNumberETxt.setHint(getString(R.string.enter_service_no_hint));
                        // Replaces every filter on the field with a single length cap read from
                        // resources, so any earlier filter is dropped.
                        InputFilter[] FilterArray = new InputFilter[1];
                        FilterArray[0] = new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_service_no));
                        ServiceNumberETxt.setFilters(FilterArray);
                        selectedServiceVehicleTypeId = "1";
                        break;
                    case R.id.radioVehicleno:
                        ServiceNumberETxt.setHint(getString(R.string.enter_vehicle_no_hint));
                        InputFilter[] FilterArray1 = new InputFilter[1];
                        FilterArray1[0] = new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_vehicle_no));
                        ServiceNumberETxt.setFilters(FilterArray1);
                        selectedServiceVehicleTypeId = "2";
                        break;
                }
            }
        });

    }

    /**
     * Shared dialer helper: builds a tel: URI from the given number and opens the dialer, logging
     * instead of crashing if starting it throws.
     */
    private void call(String mobileNumber) {
        try {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobileNumber, null));
            startActivity(phoneIntent);
        } catch (Exception ex) {
            System.out.println("ERROR==>" + ex.getMessage());
        }
    }

    private void setMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map loads asynchronously, so mMap stays null until onMapReady; the toolbar and zoom
        // buttons are turned off as soon as it arrives.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;
                mMap.getUiSettings().setMapToolbarEnabled(false);
                mMap.getUiSettings().setZoomControlsEnabled(false);
            }
        });
    }

    /**
     * Each call first removes every marker in markersToClear and empties the list, so at most one
     * position marker from here stays on the map. Empty latitude or longitude leaves no marker and
     * keeps the previously stored coordinates; non-numeric text makes Double.valueOf throw
     * NumberFormatException.
     */
    @Override
    public void updateLocation(String latitude, String longitude) {
        if (markersToClear.size() > 0) {
            for (Marker m : markersToClear) {
                m.remove();
            }
            markersToClear.clear();
        }
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            latitudee = Double.valueOf(latitude);
            longitudee = Double.valueOf(longitude);
            if (mMap != null) {
                LatLng myLocation = new LatLng(latitudee, longitudee);
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(myLocation)
                        .title("I am here")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location1));
                Marker marker = mMap.addMarker(markerOptions);
                markersToClear.add(marker);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                // Re-centres at zoom 14 without animation on every update, so any panning by the
                // user is undone by the next location.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 14.0f));
            }
        }
    }

    /**
     * Holds the markers added by updateLocation so the next update can remove them; as a field
     * initializer it exists before any method runs, even though it is declared after its use.
     */
    ArrayList<Marker> markersToClear = new ArrayList<Marker>();

    //onBack Button pressed
    View.OnClickListener onBackBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Closes the screen without submitting; typed data is not kept, only the number saved
            // after an earlier successful submission.
            finish();
        }
    };

    //Open family ContactList
    View.OnClickListener onfamilyContactlistBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens a picker limited to contacts with phone numbers; request code 1 marks the pick
            // as the family number and 2 in the friend listener marks the friend number, and
            // Android returns the chosen contact to the activity's result callback with that code.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 1);
        }
    };

    //Open friend ContactList
    View.OnClickListener onfriendContactlistBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 2);
        }
    };

    //On Submit
    View.OnClickListener onsubmitBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Connectivity is checked before validation, so with no network the user sees only the
            // no-connection message and no field errors.
            if (!InternetReachability.hasConnection(ReportAccidentActivity.this)) {
                InternetReachability.showToastMessageNoInterNetConnection(
                        ReportAccidentActivity.this);
                return;
            }
            // validate checks only the own phone number and the service or vehicle field; family,
            // friend and description may still be empty here.
            if (validate()) {

                // mobNumber is overwritten with the trimmed field text so the success callback
                // stores exactly what was sent.
                mobNumber = phoneNumberETxt.getText().toString().trim();
                String serviceNo = ServiceNumberETxt.getText().toString().trim();
                String familyNumber = familyNumberETxt.getText().toString().trim();
                String friendNumber = friendNumberETxt.getText().toString().trim();
                String getfeedbackDes = feedbackDesEtx.getText().toString().trim();

                if ((!Validator.isValidMobile(mobNumber) || !Validator.isValidMobile(familyNumber)) &&
                        !Validator.isValidMobile(friendNumber)) {
                    Toast.makeText(ReportAccidentActivity.this, getResources().getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();
                } else {
                    HashMap<String, String> params = new HashMap<String, String>();

                    // The category id is fixed for this screen, and the coordinates become text
                    // through string concatenation, for example 12.5 becomes "12.5".
                    params.put("emergencycategoryid", "4");
                    params.put("MobileNo", mobNumber);
                    params.put("Service_OR_VehicleNo", serviceNo);
                    params.put("ServiceVehicleTypeId", selectedServiceVehicleTypeId);
                    params.put("Family_MobNo1", familyNumber);
                    params.put("Family_MobNo2", friendNumber);
                    params.put("description", getfeedbackDes);
                    params.put("latitude", "" + latitudee);
                    params.put("longitude", "" + longitudee);

                    // onSuccess receives the raw response text and onFail an error type; the
                    // activity finishes only from the success path.
                    new ApiCallListener(ReportAccidentActivity.this).executeApiCall(params, "https://transit-api.example/Transistservice/InsertEmergencyCatData_Pilot", "InsertEmergencyCatData_Pilot", new ApiCallListener.ApiCallInterface() {
                        @Override
                        public void onSuccess(String response, String apiname) {
                            try {
                                // The response must parse as a JSON array of objects; the loop
                                // keeps the last non-null Status, so
                                // [{"Status":"1"},{"Status":"0"}] gives "0". An empty array or one
                                // with no Status leaves status empty, which is not "0" and takes
                                // the success branch.
                                if (AppUtill.isJSONValid(response)) {
                                    JSONArray jsonArray = new JSONArray(response);
                                    String status = "";
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject c = jsonArray.getJSONObject(i);
                                        if (c.has("Status") && !c.isNull("Status")) {
                                            status = c.getString("Status");
                                        }
                                    }
                                    if (status.equalsIgnoreCase("0")) {
                                        Toast.makeText(ReportAccidentActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ReportAccidentActivity.this, "Emergency report accident data submitted successfully", Toast.LENGTH_SHORT).show();

                                        // Saving only after success means addViews prefills the
                                        // last number the service accepted.
                                        PreferenceUtil.getPref(ReportAccidentActivity.this).edit().putString("USER_MOBILE_NO_REPORTACIDENT", "" + mobNumber).apply();
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(ReportAccidentActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(ReportAccidentActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(String errorType, String apiname) {
                            // API-layer failures keep the screen open with the form intact so the
                            // user can retry.
                            Toast.makeText(ReportAccidentActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    };

    //Validation
    private boolean validate() {
        // Checks run in order and stop at the first failure, which sets an error on that field,
        // focuses it and returns false. The phone number must be non-empty and pass
        // Validator.isValidMobile, and then the service or vehicle field must be non-empty.
        if (TextUtils.isEmpty(phoneNumberETxt.getText().toString().trim())) {
            phoneNumberETxt.setError(getResources().getString(R.string.enter_mobile_number));
            phoneNumberETxt.requestFocus();
            return false;
        } else if (!Validator.isValidMobile(phoneNumberETxt.getText().toString().trim())) {
            phoneNumberETxt.setError(getResources().getString(R.string.enter_valid_mobile_number));
            phoneNumberETxt.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(ServiceNumberETxt.getText().toString().trim())) {
            // The message follows the radio choice: type "2" gets the vehicle text, and any other
            // value gets the service text.
            if(selectedServiceVehicleTypeId.equals("2") ){
                ServiceNumberETxt.setError(getResources().getString(R.string.validation_vehicle_no_msg));
            }else{
                ServiceNumberETxt.setError(getResources().getString(R.string.enter_serviceno));
            }
            ServiceNumberETxt.requestFocus();
            return false;
        }

        return true;
    }
}
