/*
 * Collects a women-safety emergency report and posts it to the server: the user's mobile number, a
 * service or vehicle number, optional family and friend numbers, a free-text description and the
 * last received coordinates. onCreate inflates the layout, wires every view and listener in
 * addViews, then requests the map asynchronously in setMap. updateLocation stores coordinates in
 * fields and draws one marker once the map exists, and the submit listener reads those same
 * fields, so a submission before any location arrives sends 0.0 for both. On a successful response
 * the mobile number is saved under the preference key addViews reads to prefill the field, and the
 * activity closes. Separate shortcuts open the system dialer for fixed numbers or the messaging
 * app.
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
 * Screen for the women emergency category; the submitted payload identifies the category with the
 * fixed id "1".
 */
public class WomenCategoryActivity extends BaseActivity {

     Switch switchButton;
     LinearLayout llCall100,llCall108;

     EditText phoneNumberETxt;
     EditText familyNumberETxt;
     EditText friendNumberETxt;

    /**
     * Null until the getMapAsync callback in setMap fires; updateLocation checks it before
     * drawing.
     */
    GoogleMap mMap;
    Marker mPerson;

     ImageView iv_familyContactlist;
     ImageView iv_friendContactlist;
     LinearLayout txtSubmitDetails;
     EditText feedbackDesEtx;
     TextView tv_toolbar_title;
     LinearLayout ll_callCentalCall, ll_sendSms;
     TextView tvOpenMap;
     ImageView img_back;
     LinearLayout ll_map;

     RadioGroup radioGroupServiceOrMovileNo;
     RadioButton radioServiceNo, radioVehicleno;

     EditText ServiceNumberETxt;

     /**
      * Prefilled from preferences in addViews, overwritten from the input field on submit, and
      * written back to preferences only after a successful response.
      */
     String mobNumber = "";
     /**
      * Java defaults these to 0.0; they change only when updateLocation gets non-empty strings,
      * and are sent as text, e.g. 12.5 becomes "12.5".
      */
     double latitudee, longitudee;

     // "1" = service number, "2" = vehicle number
     String selectedServiceVehicleTypeId = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_women_category);

        addViews();

        setMap();
    }

    private void addViews() {

        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(R.string.women_category);

        ll_callCentalCall = (LinearLayout) findViewById(R.id.ll_callCentalCall);
        tvOpenMap = (TextView) findViewById(R.id.tvOpenMap);
        ll_sendSms = (LinearLayout) findViewById(R.id.ll_sendSms);
        llCall108 = (LinearLayout) findViewById(R.id.llCall108);
        llCall100 = (LinearLayout) findViewById(R.id.llCall100);
        switchButton = (Switch) findViewById(R.id.switchButton);
        phoneNumberETxt = (EditText) findViewById(R.id.phoneNumberETxt);

        ServiceNumberETxt = findViewById(R.id.ServiceNumberETxt);

        familyNumberETxt = (EditText) findViewById(R.id.familyNumberETxt);
        friendNumberETxt = (EditText) findViewById(R.id.friendNumberETxt);

        ll_map = (LinearLayout) findViewById(R.id.ll_map);
        iv_familyContactlist = (ImageView) findViewById(R.id.iv_familyContactlist);
        iv_friendContactlist = (ImageView) findViewById(R.id.iv_friendContactlist);
        txtSubmitDetails = (LinearLayout) findViewById(R.id.txtSubmitDetails);
        feedbackDesEtx = (EditText) findViewById(R.id.feedbackDesEtx);


        radioGroupServiceOrMovileNo = (RadioGroup) findViewById(R.id.radioGroupServiceOrMovileNo);
        radioServiceNo = (RadioButton) findViewById(R.id.radioServiceNo);
        radioVehicleno = (RadioButton) findViewById(R.id.radioVehicleno);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(onBackBtnClicked);

        iv_familyContactlist.setOnClickListener(onfamilyContactlistBtnClicked);
        iv_friendContactlist.setOnClickListener(onfriendContactlistBtnClicked);

        txtSubmitDetails.setOnClickListener(onsubmitBtnClicked);


        // Reads the number saved by the last successful submission; on first use the default ""
        // leaves the field empty.
        mobNumber = PreferenceUtil.getPref(this).getString("USER_MOBILE_NO_WOMENCATEGORY", "");
        System.out.println("MobileNo : " + mobNumber);

        phoneNumberETxt.setText(mobNumber);

        ll_callCentalCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still presses call and no call permission is needed.
                    Uri number = Uri.fromParts("tel", "08000000000", null);
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                    startActivity(callIntent);
                } catch (Exception ex) {
                    System.out.println("ERROR==>" + ex.getMessage());
                }
            }
        });

        llCall108.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the shared call helper, which has the same dial-and-log behaviour
                // as the inline handlers around it.
                call("108");

            }
        });

        llCall100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri number = Uri.fromParts("tel", "100", null);
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                    startActivity(callIntent);
                } catch (Exception ex) {
                    System.out.println("ERROR==>" + ex.getMessage());
                }
            }
        });

        // Opens the messaging app addressed to a fixed number with an empty body; if no app can
        // handle the intent, startActivity throws and the catch shows the SIM hint toast.
        ll_sendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent smsIntent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse("sms:9000000000"));
                    smsIntent.putExtra("sms_body", "");
                    startActivity(smsIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(WomenCategoryActivity.this, getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The switch both shows or hides the map container and swaps the label text, so the label
        // always describes the next action.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    ll_map.setVisibility(View.VISIBLE);
                    tvOpenMap.setText(getString(R.string.click_here_to_close_map));
                } else {
                    ll_map.setVisibility(View.GONE);
                    tvOpenMap.setText(getString(R.string.click_here_to_open_map));
                }
            }
        });

        // Switching between service and vehicle number changes the hint, the length limit and the
        // type id sent with the report.
        radioGroupServiceOrMovileNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Cleared first so a value typed for one type is never submitted under the other
                // type's id.
                ServiceNumberETxt.setText("");

                switch (checkedId) {
                    case R.id.radioServiceNo:
                        ServiceNumberETxt.setHint(getString(R.string.enter_service_no_hint));
                        // setFilters replaces the whole filter array, so only this length limit
                        // applies afterwards.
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


    /**
     * Opens the dialer prefilled with the given number; any failure is only logged, so the screen
     * stays as it was.
     */
    private void call(String mobileNumber) {
        try {
            Uri number = Uri.fromParts("tel", mobileNumber, null);
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            startActivity(callIntent);
        } catch (Exception ex) {
            System.out.println("ERROR==>" + ex.getMessage());
        }
    }

    /**
     * The fragment is looked up in this activity's own layout, and the map arrives later through
     * the callback rather than being returned here.
     */
    private void setMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
                                    @Override
                                    public void onMapReady(GoogleMap googleMap) {

                                        mMap = googleMap;

                                        // Hides the map's built-in toolbar and zoom buttons; the
                                        // camera is positioned by updateLocation instead.
                                        mMap.getUiSettings().setMapToolbarEnabled(false);
                                        mMap.getUiSettings().setZoomControlsEnabled(false);
                                    }
                                }
        );

    }

    /**
     * Overrides the BaseActivity method and takes coordinates as strings; empty input clears the
     * marker but keeps the previously stored coordinates.
     */
    @Override
    public void updateLocation(String lat, String lng) {

        // Old markers are removed before anything else, so even an update with empty coordinates
        // leaves no stale marker on the map.
        if (markersToClear.size() > 0) {
            for (Marker marker : markersToClear) {
                marker.remove();
            }
            markersToClear.clear();
        }

        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }

        // Stored before the map check so the submit payload has the latest position even while the
        // map is still loading.
        latitudee = Double.valueOf(lat);
        longitudee = Double.valueOf(lng);

        // Until the map is ready only the fields are updated; no marker is queued for later.
        if (mMap != null) {
            LatLng latLng = new LatLng(latitudee, longitudee);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .title("I am here")
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.my_location1));

            Marker myMarker = mMap.addMarker(markerOptions);

            // Tracked so the next call can remove it, which keeps at most one position marker on
            // the map.
            markersToClear.add(myMarker);

            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            // Jumps without animation to the new position at zoom level 14.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        }
    }

    // request code 1: family contact
    View.OnClickListener onfamilyContactlistBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the system contact picker limited to phone-number entries; the request code
            // passed below is what tells the family and friend picks apart when the result comes
            // back.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 1);
        }
    };

    // request code 2: friend contact
    View.OnClickListener onfriendContactlistBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 2);
        }
    };

    /**
     * Filled and emptied only by updateLocation; after each call it holds either no marker or the
     * one just added.
     */
    ArrayList<Marker> markersToClear = new ArrayList<>();


    /**
     * Checks connectivity, then validation, then builds the request; a missing connection returns
     * before any field is validated.
     */
    View.OnClickListener onsubmitBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!InternetReachability.hasConnection(WomenCategoryActivity.this)) {
                InternetReachability.showToastMessageNoInterNetConnection(WomenCategoryActivity.this);
                return;
            }

            // validate marks the first invalid field itself, so nothing else is needed here on
            // failure.
            if (validate()) {

                mobNumber = phoneNumberETxt.getText().toString().trim();
                String serviceNo = ServiceNumberETxt.getText().toString().trim();
                String familyMobileNo = familyNumberETxt.getText().toString().trim();
                String friendMobileNo = friendNumberETxt.getText().toString().trim();
                String description = feedbackDesEtx.getText().toString().trim();

                // Keys are the server's parameter names; the friend number travels as the second
                // family number.
                HashMap<String, String> map = new HashMap<>();
                map.put("emergencycategoryid", "1");
                map.put("MobileNo", mobNumber);
                map.put("Service_OR_VehicleNo", serviceNo);
                // "1" or "2" as set by the radio group listener, which matches the text read into
                // serviceNo.
                map.put("ServiceVehicleTypeId", selectedServiceVehicleTypeId);
                map.put("Family_MobNo1", familyMobileNo);
                map.put("Family_MobNo2", friendMobileNo);
                map.put("description", description);
                // String concatenation turns the doubles into text; with no location yet both are
                // sent as "0.0".
                map.put("latitude", "" + latitudee);
                map.put("longitude", "" + longitudee);

                ApiCallListener.ApiCallInterface apiCallInterface = new ApiCallListener.ApiCallInterface() {
                    @Override
                    public void onSuccess(String response, String apiName) {

                        try {

                            // Responses that are not valid JSON skip parsing and show the
                            // invalid-response toast.
                            if (AppUtill.isJSONValid(response)) {

                                // A valid JSON object rather than an array makes this constructor
                                // throw, which lands in the catch below with the same
                                // invalid-response toast.
                                JSONArray responseArray = new JSONArray(response);

                                String Status = "";

                                // Every element is scanned and a later non-null Status overwrites
                                // an earlier one, e.g. [{"Status":"1"},{"Status":"0"}] ends with
                                // "0".
                                for (int i = 0; i < responseArray.length(); i++) {
                                    JSONObject validateObj = responseArray.getJSONObject(i);

                                    if (validateObj.has("Status") && !validateObj.isNull("Status")) {
                                        Status = validateObj.getString("Status");
                                    }
                                }

                                // Only "0" counts as failure; any other value, including the ""
                                // left when no element carries Status (such as an empty array), is
                                // treated as success.
                                if (Status.equalsIgnoreCase("0")) {
                                    Toast.makeText(WomenCategoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    Toast.makeText(WomenCategoryActivity.this, "Emergency women safety data submitted successfully", Toast.LENGTH_SHORT).show();
                                    // Saving the number here means the next visit prefills it
                                    // through addViews.
                                    PreferenceUtil.getPref(WomenCategoryActivity.this).edit().putString("USER_MOBILE_NO_WOMENCATEGORY", "" + mobNumber).apply();
                                    WomenCategoryActivity.this.finish();
                                }
                            } else {
                                Toast.makeText(WomenCategoryActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(WomenCategoryActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(String errortype, String apiName) {
                        Toast.makeText(WomenCategoryActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                    }
                };

                // ApiCallListener sends the parameter map to the endpoint and reports back through
                // the interface above, with the API name passed to both callbacks.
                new ApiCallListener(WomenCategoryActivity.this).executeApiCall(map, "https://mobileapi.example/Transistservice/InsertEmergencyCatData_Pilot", "InsertEmergencyCatData_Pilot", apiCallInterface);

            }
        }
    };

    /**
     * Checks fields top to bottom and stops at the first failure, setting its error and moving
     * focus there; the mobile number and service or vehicle number are required, while family and
     * friend numbers are optional.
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
            // Only emptiness is checked for this field, and the message depends on the selected
            // type: "2" gets the vehicle message, anything else the service one.
            if (selectedServiceVehicleTypeId.equals("2")) {
                ServiceNumberETxt.setError(getResources().getString(R.string.validation_vehicle_no_msg));
            } else {
                ServiceNumberETxt.setError(getResources().getString(R.string.enter_serviceno));
            }
            ServiceNumberETxt.requestFocus();
            return false;
        } else if (!TextUtils.isEmpty(familyNumberETxt.getText().toString().trim()) && !Validator.isValidMobile(familyNumberETxt.getText().toString().trim())) {
            familyNumberETxt.setError(getResources().getString(R.string.enter_valid_mobile_number));
            familyNumberETxt.requestFocus();
            return false;
        } else if (!TextUtils.isEmpty(friendNumberETxt.getText().toString().trim()) && !Validator.isValidMobile(friendNumberETxt.getText().toString().trim())) {
            friendNumberETxt.setError(getResources().getString(R.string.enter_valid_mobile_number));
            friendNumberETxt.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * The toolbar back icon closes this screen without submitting or saving anything.
     */
    View.OnClickListener onBackBtnClicked = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void setUpMap(double latitude, double longitude) {
    }
}
