/*
 * Collects a breakdown report and posts it as a form map through ApiCallListener: a mobile number,
 * a service or vehicle number chosen by radio button, an optional description and the last known
 * coordinates. onCreate builds the views and then requests the map asynchronously. updateLocation
 * later stores coordinates in latitudee and longitudee and draws one marker once mMap exists. The
 * submit listener reads those fields, so a report sent before any location update carries 0.0 for
 * both. On a success reply the mobile number is saved to preferences, where addViews reads it back
 * to prefill the next report, and the screen finishes.
 */
package com.torrazo.ctulivetrack.activity.emergency_category;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

public class ReportBreakDownActivity extends BaseActivity {
    ImageView img_back;

    TextView tv_toolbar_title;
    LinearLayout ll_map, ll_callCentalCall, ll_sendSms, ll_SubmitDetails;
    EditText phoneNumberETxt, ServiceNumberETxt, feedbackDesEtx;
    Switch switchButton;
    TextView tvOpenMap;
    /**
     * Starts as the prefilled preference value and is overwritten with the trimmed field text on
     * submit; the success callback saves this field, not the current field text.
     */
    String mobNumber = "";
    /**
     * Both stay at 0.0 until updateLocation receives two non-empty strings, and they are sent
     * whether or not a marker was ever drawn.
     */
    double latitudee, longitudee;
    /**
     * Null until the getMapAsync callback in setMap runs; updateLocation skips drawing while it is
     * null.
     */
    GoogleMap mMap;
    RadioGroup radioGroupServiceOrMovileNo;
    RadioButton radioServiceNo, radioVehicleno;
    /**
     * Sent as ServiceVehicleTypeId and also chooses which empty-field error validate shows; it
     * stays "1" until the radio group listener fires.
     */
    String selectedServiceVehicleTypeId = "1";
    /**
     * Lets each location update remove the previous pin; because updateLocation clears the list
     * before adding, it holds at most one marker after each call.
     */
    ArrayList<Marker> markersToClear = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_break_down);
        addViews();
        // The map loads asynchronously, so location updates that arrive before it is ready only
        // store coordinates.
        setMap();
    }

    private void addViews() {

        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(R.string.reports_breakdowns);
        phoneNumberETxt = findViewById(R.id.phoneNumberETxt);
        ServiceNumberETxt = findViewById(R.id.ServiceNumberETxt);
        switchButton = findViewById(R.id.switchButton);
        tvOpenMap = findViewById(R.id.tvOpenMap);
        ll_callCentalCall = findViewById(R.id.ll_callCentalCall);
        ll_sendSms = findViewById(R.id.ll_sendSms);
        ll_map = findViewById(R.id.ll_map);
        ll_SubmitDetails = findViewById(R.id.ll_SubmitDetails);
        feedbackDesEtx = findViewById(R.id.feedbackDesEtx);
        radioGroupServiceOrMovileNo = findViewById(R.id.radioGroupServiceOrMovileNo);
        radioServiceNo = findViewById(R.id.radioServiceNo);
        radioVehicleno = findViewById(R.id.radioVehicleno);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(onBackBtnClicked);

        ll_SubmitDetails.setOnClickListener(onsubmitBtnClicked);
        // This key is written by the submit success callback, so the field shows the number from
        // the last successful report, or stays empty on first use.
        mobNumber = PreferenceUtil.getPref(ReportBreakDownActivity.this).getString("USER_MOBILE_NO_REPORTBREAKDOWN", "");
        System.out.println("MobileNo : " + mobNumber);
        phoneNumberETxt.setText(mobNumber);
        ll_callCentalCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent my_callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "01100000000", null));
                    startActivity(my_callIntent);
                } catch (Exception e) {
                    System.out.println("ERROR==>" + e.getMessage());
                }
            }
        });
        ll_sendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Building the text message and attaching it to intent
                    String url = "sms:9000000000";
                    // An sms: URI with ACTION_VIEW opens a messaging app addressed to that number,
                    // and the empty sms_body leaves the text for the user to write. If no app
                    // handles it, startActivity throws and the catch shows the check-your-SIM
                    // toast.
                    Intent iTxt = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    iTxt.putExtra("sms_body", "");
                    startActivity(iTxt);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
                }
            }
        });
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only visibility and the label change here; updateLocation does not check
                // visibility, so markers are still placed while the map is hidden.
                if (isChecked) {
                    ll_map.setVisibility(View.VISIBLE);
                    tvOpenMap.setText(getString(R.string.click_here_to_close_map));
                } else {
                    ll_map.setVisibility(View.GONE);
                    tvOpenMap.setText(getString(R.string.click_here_to_open_map));
                }
            }
        });
        // The entry field is cleared on every switch so a value typed for one type is not sent as
        // the other. selectedServiceVehicleTypeId goes out as ServiceVehicleTypeId: "1" for service
        // number, "2" for vehicle number.
        radioGroupServiceOrMovileNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ServiceNumberETxt.setText("");
                switch (checkedId) {
                    case R.id.radioServiceNo:
                        ServiceNumberETxt.setHint(getString(R.string.enter_service_no_hint));
                        // setFilters replaces any earlier filter on the field, so the length limit
                        // always matches the selected type; both limits come from integer
                        // resources.
                        ServiceNumberETxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_service_no))});
                        selectedServiceVehicleTypeId = "1";
                        break;
                    case R.id.radioVehicleno:
                        ServiceNumberETxt.setHint(getString(R.string.enter_vehicle_no_hint));
                        ServiceNumberETxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_vehicle_no))});
                        selectedServiceVehicleTypeId = "2";
                        break;
                }
            }
        });

    }


    private void setMap() {

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {

                mMap = googleMap;

                // Hides the map toolbar and zoom buttons; the camera is positioned only by
                // updateLocation.
                mMap.getUiSettings().setMapToolbarEnabled(false);
                mMap.getUiSettings().setZoomControlsEnabled(false);
            }
        });
    }

    /**
     * Overrides BaseActivity's location hook; the coordinates arrive as text and are parsed with
     * Double.valueOf, e.g. "17.385" becomes 17.385.
     */
    @Override
    public void updateLocation(String latitude, String longitude) {

        // Remove the marker of the previous location
        if (markersToClear.size() > 0) {
            for (Marker m : markersToClear) {
                m.remove();
            }
            markersToClear.clear();
        }
        // The old pin is removed even when the new strings are empty, so an empty update leaves no
        // marker while latitudee and longitudee keep their previous values.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            latitudee = Double.valueOf(latitude);
            longitudee = Double.valueOf(longitude);
            if (mMap != null) {
                LatLng myLocation = new LatLng(latitudee, longitudee);
                System.out.println("lattt : " + latitudee);
                System.out.println("longiii : " + longitudee);
                System.out.println("myLocation : " + myLocation);
                MarkerOptions markerOptions = new MarkerOptions().position(myLocation).title("I am here").icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location1));

                Marker pin = mMap.addMarker(markerOptions);
                markersToClear.add(pin);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                // Centres on the new position at zoom level 14 on every update, moving the camera
                // without animation.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 14));

            }
        }

    }

    /**
     * Checks the fields in a fixed order (mobile empty, mobile format, then service or vehicle
     * number empty) and stops at the first failure, setting an error on that field and focusing
     * it. The description is optional and never checked.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(phoneNumberETxt.getText().toString().trim())) {
            phoneNumberETxt.setError(getResources().getString(R.string.enter_mobile_number));
            phoneNumberETxt.requestFocus();
            return false;
        } else if (!Validator.isValidMobile(phoneNumberETxt.getText().toString().trim())) {
            phoneNumberETxt.setError(getResources().getString(R.string.enter_valid_mobile_number));
            phoneNumberETxt.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(ServiceNumberETxt.getText().toString().trim())) {
            // The message follows the selected type: "2" gets the vehicle-number text, and any
            // other value gets the service-number text.
            if (selectedServiceVehicleTypeId.equals("2")) {
                ServiceNumberETxt.setError(getResources().getString(R.string.validation_vehicle_no_msg));

            } else {
                ServiceNumberETxt.setError(getResources().getString(R.string.enter_serviceno));
            }
            ServiceNumberETxt.requestFocus();
            return false;
        }
        return true;
    }

    private void setUpMap(double latitudee, double longitudee) {}

    /**
     * Connectivity is checked before validation, so with no connection the user sees the network
     * toast and no field errors.
     */
    View.OnClickListener onsubmitBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!InternetReachability.hasConnection(ReportBreakDownActivity.this)) {
                InternetReachability.showToastMessageNoInterNetConnection(ReportBreakDownActivity.this);
                return;
            }
            if (validate()) {
                mobNumber = phoneNumberETxt.getText().toString().trim();
                String serviceNo = ServiceNumberETxt.getText().toString().trim();
                String description = feedbackDesEtx.getText().toString().trim();
                // Repeats the format check that validate already made on the same trimmed text.
                if (Validator.isValidMobile(mobNumber)) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The category id is fixed at "2" for breakdown reports, and both family
                    // number keys are sent empty.
                    hashMap.put("emergencycategoryid", "2");
                    hashMap.put("MobileNo", mobNumber);
                    hashMap.put("Service_OR_VehicleNo", serviceNo);
                    hashMap.put("ServiceVehicleTypeId", selectedServiceVehicleTypeId);
                    hashMap.put("Family_MobNo1", "");
                    hashMap.put("Family_MobNo2", "");
                    hashMap.put("description", description);
                    // Joining with "" turns the double into text, e.g. 17.385 gives "17.385", and
                    // an unset value gives "0.0".
                    hashMap.put("latitude", latitudee + "");
                    hashMap.put("longitude", longitudee + "");

                    ApiCallListener apiCallListener = new ApiCallListener(ReportBreakDownActivity.this);
                    apiCallListener.executeApiCall(hashMap, "https://api.example/Transistservice/InsertEmergencyCatData_Pilot", "InsertEmergencyCatData_Pilot", new ApiCallListener.ApiCallInterface() {
                        @Override
                        public void onSuccess(String response, String apiName) {
                            try {
                                if (AppUtill.isJSONValid(response)) {
                                    {
                                        // The reply is read as a JSON array, and the loop keeps
                                        // the Status of the last element that has a non-null one.
                                        JSONArray jsonArr = new JSONArray(response);
                                        String status = "";
                                        for (int i = 0; i < jsonArr.length(); i++) {
                                            JSONObject job = jsonArr.getJSONObject(i);
                                            if (job.has("Status") && !job.isNull("Status")) {
                                                status = job.getString("Status");
                                            }
                                        }
                                        // Only "0" counts as failure; if no element carried a
                                        // Status, status stays "" and the report is treated as
                                        // submitted.
                                        if (status.equalsIgnoreCase("0")) {
                                            Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(ReportBreakDownActivity.this, "Emergency report breakdown data submitted successfully", Toast.LENGTH_SHORT).show();

                                            // The number is saved only after a successful
                                            // submission, so a failed attempt does not change the
                                            // prefill for next time.
                                            PreferenceUtil.getPref(ReportBreakDownActivity.this).edit().putString("USER_MOBILE_NO_REPORTBREAKDOWN", String.valueOf(mobNumber)).apply();
                                            finish();
                                        }
                                    }
                                } else {
                                    Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // A parse error, such as JSON that is an object rather than an
                                // array, lands here and shows the same invalid-response toast as a
                                // reply that is not JSON.
                                e.printStackTrace();
                                Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(String error, String apiName) {
                            // Every failure reported by ApiCallListener shows the same retry toast
                            // without the error text, and the screen stays open with its input
                            // intact.
                            Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    View.OnClickListener onBackBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the screen without sending or saving anything.
            finish();
        }
    };
}
