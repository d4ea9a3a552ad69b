/*
 * Medical assistance screen: the user can dial or text fixed numbers, show or hide a map with
 * their current position, and fill in a form that is posted to a remote endpoint. The form holds
 * their own mobile number, a service or vehicle number, two optional contact numbers and a
 * description. onCreate inflates the layout, wires every listener in addViews and starts loading
 * the map in the background in setMap. updateLocation stores the latest coordinates in
 * latitudee/longitudee and, once the map is ready, redraws a single position marker. On submit,
 * connectivity is checked, validate() runs, and the fields, selectedServiceVehicleTypeId and the
 * stored coordinates go out through ApiCallListener. A successful response saves the mobile number
 * to preferences, and addViews reads it back to prefill the next visit.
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

public class MedicalAssistanceActivity extends BaseActivity {

    /**
     * Null until the onMapReady callback registered in setMap runs; updateLocation skips drawing
     * while it is still null.
     */
    GoogleMap mMap;
    /**
     * Prefilled from preferences in addViews and overwritten with the trimmed field text on
     * submit; the success handler persists whatever this holds at that moment.
     */
    String mobNumber = "";
    /**
     * Sent as ServiceVehicleTypeId: "1" in service-number mode and "2" in vehicle-number mode, as
     * set by the radio listener; validate() also reads it to choose which empty-field error to
     * show.
     */
    String selectedServiceVehicleTypeId = "1";
    LinearLayout ll_callCentalCall, ll_sendSms, llCall108, llCall100,ll_map,ll_SubmitDetails;
    Switch switchButton;
    EditText phoneNumberETxt, ServiceNumberETxt, familyNumberETxt, friendNumberETxt, feedbackDesEtx;
    /**
     * Last coordinates parsed in updateLocation; they stay 0.0 until a non-empty pair arrives and
     * are sent as text on submit, so an untouched pair goes out as "0.0" and "0.0".
     */
    double latitudee, longitudee;
    ImageView iv_familyContactlist, iv_friendContactlist;
    RadioButton radioServiceNo, radioVehicleno;
    RadioGroup radioGroupServiceOrMovileNo;
    ImageView img_back;
    TextView tv_toolbar_title, tvOpenMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before addViews looks up views; setMap runs last and its map
        // arrives later.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_assistance);
        addViews();
        setMap();

    }

    /**
     * Find the views
     */
    private void addViews() {
        tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(R.string.medical_assistances);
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
        radioGroupServiceOrMovileNo=findViewById(R.id.radioGroupServiceOrMovileNo);
        radioServiceNo=findViewById(R.id.radioServiceNo);
        radioVehicleno=findViewById(R.id.radioVehicleno);

        // Same key the success handler writes, so the last accepted number reappears here; an
        // empty string is shown when nothing has been saved yet.
        mobNumber = PreferenceUtil.getPref(this).getString("USER_MOBILE_NO_MEDICALASSISTANCE", "");
        phoneNumberETxt.setText(mobNumber);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(onBackBtnClicked);
        iv_familyContactlist.setOnClickListener(onfamilyContactlistBtnClicked);
        iv_friendContactlist.setOnClickListener(onfriendContactlistBtnClicked);
        ll_SubmitDetails.setOnClickListener(onsubmitBtnClicked);

        ll_callCentalCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call. If no app can handle the intent, the exception is printed
                    // and nothing else happens.
                    Intent i = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", "01100000000", null));
                    startActivity(i);
                } catch (Exception e) {
                    System.out.println("ERROR==>" + e.getMessage());
                }
            }
        });
        llCall108.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to call(), which builds the same dial intent as the inline listeners
                // around it.
                call("108");
            }
        });
        llCall100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", "100", null));
                    startActivity(i);
                } catch (Exception e) {
                    System.out.println("ERROR==>" + e.getMessage());
                }
            }
        });
        ll_sendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i;
                try {
                    // The sms: URI with an empty body opens a messaging app addressed to the fixed
                    // number; if starting it fails, the SIM-check toast is shown instead.
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + "9000000000"));
                    i.putExtra("sms_body", "");
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MedicalAssistanceActivity.this, getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Only toggles the map container's visibility and the label text; updateLocation keeps
        // adding markers whether or not the map is visible.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_map.setVisibility(View.VISIBLE);
                    tvOpenMap.setText(getString(R.string.click_here_to_close_map));
                } else {
                    ll_map.setVisibility(View.GONE);
                    tvOpenMap.setText(getString(R.string.click_here_to_open_map));
                }
            }
        });
        radioGroupServiceOrMovileNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The field is cleared before the new length filter applies, so text typed for one
                // mode is never carried into the other mode's limit.
                ServiceNumberETxt.setText("");
                switch (checkedId) {
                    case R.id.radioServiceNo:
                        ServiceNumberETxt.setHint(getString(R.string.enter_service_no_hint));
                        // setFilters replaces any earlier filter, so only the current mode's
                        // maximum length from resources applies. A checkedId matching neither case
                        // leaves hint, filter and type id unchanged.
                        ServiceNumberETxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_service_no))});
                        selectedServiceVehicleTypeId="1";
                        break;
                    case R.id.radioVehicleno:
                        ServiceNumberETxt.setHint(getString(R.string.enter_vehicle_no_hint));
                        ServiceNumberETxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_vehicle_no))});
                        selectedServiceVehicleTypeId="2";
                        break;
                }
            }
        });
    }
    /**
     * making call to emergency no.
     *
     * @param no number to dial
     */
    private void call(String no) {
        try {
            // Same dial intent as the inline listeners; failures are only printed, so the screen
            // stays open.
            Intent i = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", no, null));
            startActivity(i);
        } catch (Exception e) {
            System.out.println("ERROR==>" + e.getMessage());
        }
    }
    private void setMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered asynchronously, so mMap stays null until this callback runs; the
        // map toolbar and zoom buttons are turned off once it arrives.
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
     * Markers added by updateLocation, all removed at the start of the next call, so at most one
     * position marker is on the map.
     */
    ArrayList<Marker> markersToClear = new ArrayList<>();

    @Override
    public void updateLocation(String latitude, String longitude) {
        // Old markers go first, even when the new values are empty: an empty latitude or longitude
        // clears the marker but keeps the previous coordinates for submit.
        if (markersToClear.size() > 0) {
            for (Marker marker : markersToClear) {
                marker.remove();
            }
            markersToClear.clear();
        }
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // Double.valueOf throws NumberFormatException on non-numeric text. The coordinates are
            // stored even when the map is not ready, so a submit still sends them.
            latitudee = Double.valueOf(latitude);
            longitudee = Double.valueOf(longitude);
            if (mMap != null) {
                LatLng point = new LatLng(latitudee, longitudee);
                MarkerOptions options = new MarkerOptions().position(point).title("I am here").icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location1));
                Marker markerLocation = mMap.addMarker(options);
                markersToClear.add(markerLocation);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14.0F));
            }
        }
    }

    /**
     * Select family member no. from contact list
     */
    View.OnClickListener onfamilyContactlistBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens a picker limited to phone entries. The request code 1 is the only difference
            // from the friend picker, which uses 2.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 1);
        }
    };
    /**
     * Select friend's no. from contact list
     */
    View.OnClickListener onfriendContactlistBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 2);
        }
    };
    /**
     * Validates the form and submits the medical assistance request
     */
    View.OnClickListener onsubmitBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without a connection the click ends with a toast before any field is validated or
            // changed.
            if (!InternetReachability.hasConnection(MedicalAssistanceActivity.this)) {
                InternetReachability.showToastMessageNoInterNetConnection(MedicalAssistanceActivity.this);
                return;
            }
            if (validate()) {
                // The values are read only after validate() passes, so the required fields are
                // non-empty here and any filled contact number has already passed
                // Validator.isValidMobile.
                mobNumber = phoneNumberETxt.getText().toString().trim();
                String ServiceNumberStr = ServiceNumberETxt.getText().toString().trim();
                String familyNumberStr = familyNumberETxt.getText().toString().trim();
                String friendNumberStr = friendNumberETxt.getText().toString().trim();
                String feedbackStr = feedbackDesEtx.getText().toString().trim();
                if (Validator.isValidMobile(mobNumber)) {
                    // Every value is sent as a string; empty optional fields are sent as empty
                    // strings rather than left out.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("emergencycategoryid", "3");
                    params.put("MobileNo", mobNumber);
                    params.put("Service_OR_VehicleNo", ServiceNumberStr);
                    params.put("ServiceVehicleTypeId",selectedServiceVehicleTypeId);
                    params.put("Family_MobNo1", familyNumberStr);
                    params.put("Family_MobNo2", friendNumberStr);
                    params.put("description", feedbackStr);
                    params.put("latitude", latitudee + "");
                    params.put("longitude", longitudee + "");
                    new ApiCallListener(MedicalAssistanceActivity.this).executeApiCall(params,
                            "https://api.transit.example/Transistservice/InsertEmergencyCatData_Pilot", "InsertEmergencyCatData_Pilot", new ApiCallListener.ApiCallInterface() {
                                @Override
                                public void onSuccess(String result, String apiName) {
                                    try {
                                        // The response is parsed as a JSON array, and the loop
                                        // keeps the Status of the last element that has a non-null
                                        // one.
                                        if (AppUtill.isJSONValid(result)) {
                                            String status = "";
                                            JSONArray jsonArray = new JSONArray(result);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                if (jsonObject.has("Status") && !jsonObject.isNull("Status"))
                                                    status = jsonObject.getString("Status");
                                            }
                                            // Only "0" counts as failure, so a response with no
                                            // Status leaves status empty and takes the success
                                            // branch.
                                            if (status.equalsIgnoreCase("0")) {
                                                Toast.makeText(MedicalAssistanceActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(MedicalAssistanceActivity.this, "Emergency Medical Assistance data submitted successfully", Toast.LENGTH_SHORT).show();
                                                // The number is saved only on success and before
                                                // finish(), so the next time this screen opens the
                                                // field is prefilled with it.
                                                PreferenceUtil.getPref(MedicalAssistanceActivity.this).edit().putString("USER_MOBILE_NO_MEDICALASSISTANCE", mobNumber + "").apply();
                                                finish();
                                            }

                                        } else {
                                            Toast.makeText(MedicalAssistanceActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(MedicalAssistanceActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFail(String result, String apiName) {
                                    // Failures reported by ApiCallListener show a generic retry
                                    // toast; the activity stays open with the form intact.
                                    Toast.makeText(MedicalAssistanceActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                                }
                            });

                } else
                    Toast.makeText(MedicalAssistanceActivity.this, getResources().getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();

            }
        }
    };
    /**
     * Back button clicked
     */
    View.OnClickListener onBackBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };


    /**
     * Checks fields in a fixed order and stops at the first failure, setting an error on that
     * field and moving focus to it. Own mobile and service/vehicle number are required; family and
     * friend numbers are checked only when filled in. Example: an empty service field in vehicle
     * mode ("2") shows the vehicle-number message and returns false.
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
            if(selectedServiceVehicleTypeId.equals("2")) {
                ServiceNumberETxt.setError(getResources().getString(R.string.validation_vehicle_no_msg));
            }else {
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


}
