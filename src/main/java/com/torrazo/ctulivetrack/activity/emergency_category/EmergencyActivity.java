/*
 * Keeps a list of SOS contacts and sends an alert with the device position. onCreate restores the
 * saved contacts into alertContacts, binds them to ContactListAdapter and, through the permissions
 * dispatcher, starts fused location updates. A contact pick in onActivityResult normalizes the
 * number, rejects duplicates, appends the contact and persists the list via saveContacts. Location
 * callbacks keep latitude and longitude current once the GoogleApiClient connects, and onDestroy
 * stops them. sendSos checks the typed number, the list and connectivity, then posts the
 * comma-joined numbers with the coordinates. On status "1" it marks every contact as sent and
 * saves the list again.
 */
package com.torrazo.ctulivetrack.activity.emergency_category;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.AlertContact;
import com.torrazo.ctulivetrack.constants.APIs;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.Helper;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Validator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SOS screen: the people to alert (picked from the phone's contacts and kept as Gson JSON in the
 * CONTACT_LIST preference, which ContactListAdapter rewrites on delete) and the current position
 * from the fused location. "Send SOS" sends the user's number, the position and the contacts'
 * numbers to the server's createSosAlert, which alerts them, and shows the server's answer.
 * Permissions go through EmergencyActivityPermissionsDispatcher.
 */
public class EmergencyActivity extends LanguageSettingsActivity implements ContactListAdapter.RefreshContacts,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /** The dispatcher's permission requests use 2 and 3. */
    private static final int PICK_CONTACT_REQUEST = 4;

    /**
     * Sender's number: prefilled from USER_MOBILE_NO in onCreate and validated by sendSos before
     * anything is sent.
     */
    EditText phoneNumberETxt;
    TextView tvLocation, tvNoContacts, tvSosStatus;
    ListView lvContacts;
    ContactListAdapter contactListAdapter;
    /**
     * Handed to ContactListAdapter in onCreate; every addition here is followed by saveContacts,
     * notifyDataSetChanged and refresh.
     */
    ArrayList<AlertContact> alertContacts = new ArrayList<>();

    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    /**
     * Both stay 0.0 until the first onLocationChanged; sendSos sends whatever values are current.
     */
    double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);

        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.grv_sos_title);
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(v -> finish());
        phoneNumberETxt = findViewById(R.id.phoneNumberETxt);
        tvLocation = findViewById(R.id.tvLocation);
        tvNoContacts = findViewById(R.id.tvNoContacts);
        tvSosStatus = findViewById(R.id.tvSosStatus);
        lvContacts = findViewById(R.id.lvContacts);

        // Falls back to an empty field when no number has been stored.
        phoneNumberETxt.setText(PreferenceUtil.getPref(this).getString("USER_MOBILE_NO", ""));

        String savedContacts = PreferenceUtil.getPref(this).getString("CONTACT_LIST", "");
        if (!TextUtils.isEmpty(savedContacts)) {
            // A null result is tolerated and leaves the list empty instead of failing the screen.
            ArrayList<AlertContact> saved = Helper.getEmergencyContactList(savedContacts);
            if (saved != null) {
                alertContacts.addAll(saved);
            }
        }
        contactListAdapter = new ContactListAdapter(this, alertContacts, this);
        lvContacts.setAdapter(contactListAdapter);
        // Sets the empty-hint and list visibility for the contacts that were just restored.
        refresh();

        ((Button) findViewById(R.id.btnAddContact)).setOnClickListener(v ->
                EmergencyActivityPermissionsDispatcher.readContactWithPermissionCheck(EmergencyActivity.this));
        ((Button) findViewById(R.id.btnSendSos)).setOnClickListener(v -> sendSos());

        // Location setup runs only through the dispatcher, i.e. after the location permission has
        // been checked.
        EmergencyActivityPermissionsDispatcher.createLocationRequestWithPermissionCheck(this);
    }

    /** Opens the phone's contacts to pick one number. */
    void readContact() {
        // Picking from Phone.CONTENT_URI returns the URI of one phone-number row, which
        // onActivityResult queries for DISPLAY_NAME and NUMBER.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT_REQUEST);
    }

    /** Starts location updates every 10 s (at most every 5 s) through the fused location. */
    void createLocationRequest() {
        // Built before connect() because onConnected passes mLocationRequest to
        // requestLocationUpdates.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Built only once; a later call reuses and reconnects the same client rather than creating
        // a second one.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        mGoogleApiClient.connect();
    }

    void showNeverAskForLocation() {
        showOpenSettings(R.string.grv_location_never_ask);
    }

    void onNeverAskForContacts() {
        showOpenSettings(R.string.grv_contacts_never_ask);
    }

    private void showOpenSettings(int message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EmergencyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        try {
            // If the permission is missing at this point, the SecurityException is only logged and
            // the coordinates keep their previous values.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // Overwritten on every update; sendSos reads these fields rather than asking for a fresh
        // fix.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        tvLocation.setText(getString(R.string.grv_sos_position, String.valueOf(latitude), String.valueOf(longitude)));
    }

    @Override
    protected void onDestroy() {
        // Updates are removed only from a connected client; a client never built or not connected
        // needs no cleanup.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result without a URI.
        if (requestCode != PICK_CONTACT_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String name = null, number = null;
        // try-with-resources closes the cursor; a null cursor skips the read and leaves name and
        // number null.
        try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                number = cursor.getString(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null number from an empty cursor or a failed query becomes "", which is rejected
        // below.
        number = mobileNumberOf(number);
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showToast(this, getString(R.string.grv_sos_no_number));
            return;
        }
        // Duplicates are compared on the normalized number, so "+91 98765 43210" and "098765
        // 43210" both become "9876543210" and count as the same contact.
        for (AlertContact contact : alertContacts) {
            if (TextUtils.equals(contact.getContactNumber(), number)) {
                ToastUtil.showToast(this, getString(R.string.grv_sos_contact_exists));
                return;
            }
        }
        AlertContact contact = new AlertContact();
        // Falls back to the number as the shown name when the contact has no display name.
        contact.setContactName(TextUtils.isEmpty(name) ? number : name);
        contact.setContactNumber(number);
        alertContacts.add(contact);
        // Persisted immediately, so the new contact survives leaving the screen even if no SOS is
        // sent.
        saveContacts();
        contactListAdapter.notifyDataSetChanged();
        refresh();
    }

    /**
     * The digits of a phone-book number; a country code or trunk 0 in front of a ten-digit mobile
     * number is dropped ("+91 98765-43210" gives "9876543210").
     */
    static String mobileNumberOf(String phoneBookNumber) {
        if (phoneBookNumber == null) {
            return "";
        }
        // Keeps only the last ten digits when there are more: "0 98765 43210" gives "09876543210",
        // which is cut to "9876543210". Shorter numbers such as "12345" are returned whole.
        String digits = phoneBookNumber.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private void saveContacts() {
        // An empty list is stored as "", which onCreate treats as having no saved contacts.
        PreferenceUtil.getPref(this).edit()
                .putString("CONTACT_LIST", alertContacts.isEmpty() ? "" : new Gson().toJson(alertContacts)).apply();
    }

    /** Shows the list, or the hint to add contacts when it is empty. */
    @Override
    public void refresh() {
        // Also the RefreshContacts callback handed to ContactListAdapter, so it runs after changes
        // made there as well.
        tvNoContacts.setVisibility(alertContacts.isEmpty() ? View.VISIBLE : View.GONE);
        lvContacts.setVisibility(alertContacts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void sendSos() {
        String mobile = phoneNumberETxt.getText().toString().trim();
        // Checks run in order: empty number, invalid number, no contacts, no connection. The first
        // failure shows its message and stops the send.
        if (TextUtils.isEmpty(mobile)) {
            phoneNumberETxt.setError(getString(R.string.enter_mobile_number));
            phoneNumberETxt.requestFocus();
            return;
        } else if (!Validator.isValidMobile(mobile)) {
            phoneNumberETxt.setError(getString(R.string.enter_valid_mobile_number));
            phoneNumberETxt.requestFocus();
            return;
        }
        if (alertContacts.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.grv_sos_need_contact));
            return;
        }
        if (!InternetReachability.hasConnection(this)) {
            InternetReachability.showToastMessageNoInterNetConnection(this);
            return;
        }
        StringBuilder numbers = new StringBuilder();
        for (AlertContact contact : alertContacts) {
            // A comma goes only between numbers, so two contacts give "9876543210,9123456780" with
            // no leading or trailing comma.
            numbers.append(numbers.length() == 0 ? "" : ",").append(contact.getContactNumber());
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("MobileNo", mobile);
        // "0.0" until the first fix arrives, as the emergency report screens send it.
        map.put("latitude", "" + latitude);
        map.put("longitude", "" + longitude);
        map.put("ContactNumbers", numbers.toString());

        new ApiCallListener(this).executeApiCall(map, APIs.CREATE_SOS_ALERT, "createSosAlert", new ApiCallListener.ApiCallInterface() {
            @Override
            public void onSuccess(String response, String apiName) {
                try {
                    if (!AppUtill.isJSONValid(response)) {
                        ToastUtil.showToast(EmergencyActivity.this, getString(R.string.invalid_server_response));
                        return;
                    }
                    // optString keeps the previous value when a key is missing, so the last item
                    // carrying each key wins. For example, [{"Status":"1"},{"Message":"Sent"}]
                    // gives status "1" and message "Sent".
                    JSONArray responseArray = new JSONArray(response);
                    String status = "", message = "";
                    for (int i = 0; i < responseArray.length(); i++) {
                        JSONObject item = responseArray.getJSONObject(i);
                        status = item.optString("Status", status);
                        message = item.optString("Message", message);
                    }
                    // Any status other than "1", including the empty string from an empty array,
                    // is an error; the server's message is shown if present, else a generic one.
                    if (!status.equals("1")) {
                        ToastUtil.showToast(EmergencyActivity.this, TextUtils.isEmpty(message) ? getString(R.string.server_error) : message);
                        return;
                    }
                    // Every contact gets the server message and the sent flag; the list is then
                    // saved, so those fields are persisted too.
                    for (AlertContact contact : alertContacts) {
                        contact.setAlertMsg(message);
                        contact.setSentTo(true);
                    }
                    saveContacts();
                    tvSosStatus.setText(message);
                    tvSosStatus.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(EmergencyActivity.this, getString(R.string.invalid_server_response));
                }
            }

            @Override
            public void onFail(String errortype, String apiName) {
                // The failure detail from ApiCallListener is not shown; the user always sees the
                // same retry message.
                ToastUtil.showToast(EmergencyActivity.this, getString(R.string.problem_occured_try_again));
            }
        });
    }
}
