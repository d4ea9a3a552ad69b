/*
 * Lets a rider pick a source and a destination station, choose a departure time, and see matching
 * bus trips in a bottom sheet while the map shows both stations and a driving route between them.
 * The station text fields query GetStationList as the user types, and picks set sourceLocation and
 * destinationLocation, which the search, swap, time and recent-search code all read. Saved home,
 * work and favourite stations come from a GetLocation call on create and are cached in shared
 * preferences under USER_* keys that the click handlers later read back. Each ApiCallListener
 * reply arrives in callInterface, which branches on the task code sent with the request. Device
 * location runs through a GoogleApiClient that connects in onStart, starts updates in onConnected
 * and stops them in onPause.
 */
package com.torrazo.ctulivetrack.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.StopActivity;
import com.torrazo.ctulivetrack.adapter.CityListAdapter;
import com.torrazo.ctulivetrack.adapter.PlanJourneyAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.GetSourceDesIdWiseBusesApi;
import com.torrazo.ctulivetrack.api.GetStationList;
import com.torrazo.ctulivetrack.api.bean.GetSourceDescBusesInfo;
import com.torrazo.ctulivetrack.api.bean.PlanJourneyModel;
import com.torrazo.ctulivetrack.api.bean.RecentSearch;
import com.torrazo.ctulivetrack.api.bean.RouteList;
import com.torrazo.ctulivetrack.api.bean.Routes;
import com.torrazo.ctulivetrack.api.bean.StationInfo;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.service.ILocationConstants;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.widgets.CustomAutoCompleteTextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own map-ready, fused-location, connection and location-settings callback, so the
 * client built in buildGoogleApiClient and the map fragment both report back to this instance. Its
 * View.OnClickListener onClick is empty; each button gets its own listener field or an anonymous
 * listener in onCreate instead.
 */
public class TestActivity extends AppCompatActivity implements ILocationConstants, OnMapReadyCallback,
        LocationListener, View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        ResultCallback<LocationSettingsResult>, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Latitude and longitude text parsed by LocationReceiver from a broadcast message;
     * updateUserLocation moves mPerson to them only when both strings are non-empty.
     */
    String latitude;
    String longitude;

    private LocationReceiver locationReceiver;
    /**
     * Marker that updateUserLocation repositions; LocationReceiver calls that method only when
     * this is non-null and falls back to setUpMap otherwise.
     */
    Marker mPerson;

    /**
     * Null until onMapReady runs; setUpMapIfNeeded checks it before drawing, and the route code
     * relies on the map having loaded by the time a search reply arrives.
     */
    GoogleMap mMap;
    SupportMapFragment supportMapFragment;
    /**
     * Becomes true once setUpMap has centred the camera on the first known location, so later
     * location updates leave the user's pan and zoom alone.
     */
    boolean zoomMap;
    ArrayList<RouteList> dataModels;
    /**
     * Trips from the latest non-empty route-search reply, rebuilt each time and handed to the
     * bottom sheet, whose item clicks read from it by list position.
     */
    ArrayList<PlanJourneyModel> planJourneyModels;

    Context context;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private ProgressDialog progressDialog;
    /**
     * Static reference to the live instance, set in onCreate and cleared in onDestroy only while
     * it still points at this instance.
     */
    public static Activity activity;
    /**
     * Boxed flag: false in onCreate, restored from a saved bundle, and set true once
     * requestLocationUpdates reports back; onResume reads it to decide whether to restart updates.
     * setButtonsEnabledState unboxes it, so it must be assigned before updateValuesFromBundle
     * runs.
     */
    protected Boolean mRequestingLocationUpdates;
    protected Location mCurrentLocation;
    /**
     * Copy of the latest fix kept next to mCurrentLocation; updateLocationUI and setUpMap read
     * this one, and both onLocationChanged and the bundle restore keep the two in step.
     */
    protected Location mCurrentLocationTemp;
    protected String mLastUpdateTime;
    GoogleApiClient mGoogleApiClient;
    AlertDialog alertDialog;

    protected static final String TAG = "PlanJourney";


    /**
     * Bundle keys read by updateValuesFromBundle; each value is restored only when its key is
     * present, so a bundle without them keeps the defaults set in onCreate.
     */
    protected static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";

    protected static final String KEY_LOCATION = "location";

    protected static final String KEY_LAST_UPDATED_TIME_STRING = "last-updated-time-string";
    // Keys for storing activity state in the Bundle.

    LocationRequest mLocationRequest;
    protected LocationSettingsRequest mLocationSettingsRequest;
    com.google.android.gms.common.api.PendingResult<LocationSettingsResult> result;

    // Request code for the location settings resolution.
    static final int REQUEST_LOCATION = 199;

    private static final int PERMISSION_CALLBACK_CONSTANT = 105;
    /**
     * Index 0 is fine and index 1 coarse location; onRequestPermissionsResult checks the rationale
     * for each by those positions and re-requests this whole array.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Set when showSettingsAlert sends the user to a system settings page.
     */
    private boolean sentToSettings = false;

    /**
     * Reset to zero in onResume, onPause and onBackPressed.
     */
    int intchkCall = 0;

    LinearLayout lnroutes, lnstop;
    ImageView imgMenuHome, swipStationBtn;
    LinearLayout workMenuBtn, favRouteMenuFirst, favRouteMenuSecond, recentRouteMenuFirst, recentRouteMenuSecond;
    ListView planRouteList;
    Button btnSearchRoute;
    LinearLayout lnFavHeaderOne, lnFavHeaderTwo, emptyTxtLayout, lnrecent_one, lnrecent_two, lnfavourite_one, lnfavourite_two,
            lnrecent_available, lnNoFavFound, lnNoRecentFound, lnfavourite_available;
    // Entries for the journey time spinner
    ArrayList<String> journeyTimeOptions = new ArrayList<>();
    ViewSwitcher viewSwitcher;
    ImageView imgBack, img_clock;
    TextView homeLocationTxt, workLocationTxt, txtfavouritsone, txtfavouritstwo, txtrecent, txtrecenttwo;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    LinearLayout txtHomeBtn, txtWorkBtn;
    CustomAutoCompleteTextView autoFromlocation, autoComTexToLoc;
    /**
     * Stations chosen for the trip. A pick from a suggestion list, a saved home, work or favourite
     * button, or a recent search sets them; typing alone does not, so a station chosen earlier
     * stays set while its text is edited. Search, swap, the time dialog and RecentSearch all
     * require both to be non-null.
     */
    private StationInfo sourceLocation, destinationLocation;
    /**
     * Rebuilt for every suggestion reply and attached to whichever field that reply was for.
     */
    private CityListAdapter cityListAdapter;

    /**
     * mRequestingLocationUpdates stays set, so onResume restarts the updates that a pause
     * stopped. Needs a connected client; onPause checks that before calling.
     */
    protected void stopLocationUpdates() {
        // Removal is keyed on the listener, so it has to be this, the same object
        // startLocationUpdates registered.
        LocationServices.FusedLocationApi.removeLocationUpdates(
                mGoogleApiClient,
                this
        ).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                setButtonsEnabledState();
            }
        });
    }

    /**
     * Popup for the work row. The visible label doubles as state: the placeholder text means no
     * work location is saved, so only an add item is offered; otherwise edit and remove are
     * offered. Add and edit only record "Work" under SET_LOCATION_TAG and do nothing else here.
     */
    View.OnClickListener onWorkMenuClicked = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (workLocationTxt.getText().toString().equalsIgnoreCase("Set Location for Work")) {
                PopupMenu popup = new PopupMenu(TestActivity.this, view);


                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_add:
                                PreferenceUtil.getPref(TestActivity.this).edit().putString("SET_LOCATION_TAG", "Work").apply();
                                return true;

                        }
                        return false;
                    }
                });

                popup.inflate(R.menu.popup_menu_add);


                popup.show();
            } else {
                PopupMenu popup = new PopupMenu(TestActivity.this, view);


                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_edit:
                                PreferenceUtil.getPref(TestActivity.this).edit().putString("SET_LOCATION_TAG", "Work").apply();
                                return true;
                            case R.id.item_remove: {
                                // Checked again inside the click because the label can change
                                // between showing the menu and choosing an item.
                                if (!workLocationTxt.getText().toString().equalsIgnoreCase("Set Location for Work")) {

                                    String userId = PreferenceUtil.getPref(TestActivity.this).getString("USER_ID", "");
                                    String workStationId = PreferenceUtil.getPref(TestActivity.this).getString("USER_WORK_LOCATION_STATION_ID", "");

                                    HashMap<String, String> paramiter = new HashMap<>();
                                    // Delete request for the saved work location: locationtype "2"
                                    // marks work, while the home menu in onCreate sends "1". The
                                    // reply returns under task code GetLocationWork, which resets
                                    // the label and the stored name when the server answers with
                                    // message "200".
                                    paramiter.put("mode", "delete");
                                    paramiter.put("UserId", "" + userId);
                                    paramiter.put("locationid", workStationId);
                                    paramiter.put("locationtype", "2");
                                    new ApiCallListener(TestActivity.this).executeApiCall(paramiter, "https://transit-api.example/Transistservice/SetLocation", "GetLocationWork", callInterface);

                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });

                popup.inflate(R.menu.popup_menu);


                popup.show();
            }


        }
    };

    /**
     * Popup for the first favourite slot. Remove asks the server to delete the stop id stored
     * under USER_FAVOURITE_ONE_STATION_ID, and is skipped when the slot shows "N/A", the text the
     * RemoveFavOne reply writes into an emptied slot.
     */
    View.OnClickListener onFavRouteMenuFirstClicked = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            PopupMenu popup = new PopupMenu(TestActivity.this, view);

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.remove: {
                            if (!txtfavouritsone.getText().toString().equalsIgnoreCase("N/A")) {
                                String userId = PreferenceUtil.getPref(TestActivity.this).getString("USER_ID", "");
                                String favOneStationId = PreferenceUtil.getPref(TestActivity.this).getString("USER_FAVOURITE_ONE_STATION_ID", "");


                                HashMap<String, String> paramiter = new HashMap<>();
                                paramiter.put("mode", "delete");
                                paramiter.put("UserId", "" + userId);
                                paramiter.put("stopid", favOneStationId);
                                new ApiCallListener(TestActivity.this).executeApiCall(paramiter, "https://transit-api.example/Transistservice/SetFavouriteStops", "RemoveFavOne", callInterface);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });

            popup.inflate(R.menu.options_menu);


            popup.show();


        }
    };
    /**
     * Same as the first-slot menu but for slot two: it reads USER_FAVOURITE_TWO_STATION_ID and
     * tags the request RemoveFavTwo, so the reply clears the second row.
     */
    View.OnClickListener onFavRouteMenuSecondClicked = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            PopupMenu popup = new PopupMenu(TestActivity.this, view);

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.remove: {
                            if (!txtfavouritstwo.getText().toString().equalsIgnoreCase("N/A")) {
                                String userId = PreferenceUtil.getPref(TestActivity.this).getString("USER_ID", "");
                                String favTwoStationId = PreferenceUtil.getPref(TestActivity.this).getString("USER_FAVOURITE_TWO_STATION_ID", "");

                                HashMap<String, String> paramiter = new HashMap<>();
                                paramiter.put("mode", "delete");
                                paramiter.put("UserId", "" + userId);
                                paramiter.put("stopid", favTwoStationId);
                                new ApiCallListener(TestActivity.this).executeApiCall(paramiter, "https://transit-api.example/Transistservice/SetFavouriteStops", "RemoveFavTwo", callInterface);

                            }
                            return true;
                        }
                    }
                    return false;
                }
            });

            popup.inflate(R.menu.options_menu);


            popup.show();
        }
    };


    /**
     * Recent searches live only in the USER_RECENT preference, so removal needs no server call;
     * index 0 is the newest stored search, and RemoveRecentSearch redraws both rows afterwards.
     */
    View.OnClickListener onRecentRouteMenuFirstClicked = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            PopupMenu popup = new PopupMenu(TestActivity.this, view);

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.remove: {
                            if (!txtrecent.getText().toString().equalsIgnoreCase("N/A")) {
                                RemoveRecentSearch(0);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });

            popup.inflate(R.menu.options_menu);


            popup.show();
        }
    };
    /**
     * Index 1 is the older of the two stored searches.
     */
    View.OnClickListener onRecentRouteMenuSecondClicked = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            PopupMenu popup = new PopupMenu(TestActivity.this, view);

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.remove: {
                            if (!txtrecenttwo.getText().toString().equalsIgnoreCase("N/A")) {
                                RemoveRecentSearch(1);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });

            popup.inflate(R.menu.options_menu);


            popup.show();
        }
    };

    /**
     * Fills the destination with the saved home station. A StationInfo is rebuilt from the four
     * USER_HOME_LOCATION* preferences written by the GetLocation reply, with place id "0"; the
     * station id goes through Integer.parseInt, so a stored id that is not a number throws
     * NumberFormatException here.
     */
    View.OnClickListener onHomeBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String homeLocationName = PreferenceUtil.getPref(TestActivity.this).getString("USER_HOME_LOCATION", "");
            String homeLocationStationId = PreferenceUtil.getPref(TestActivity.this).getString("USER_HOME_LOCATION_STATION_ID", "");
            String homeLocationLat = PreferenceUtil.getPref(TestActivity.this).getString("USER_HOME_LOCATION_LAT", "");
            String homeLocationLongi = PreferenceUtil.getPref(TestActivity.this).getString("USER_HOME_LOCATION_LONGI", "");

            // Both the empty default and the placeholder stored after a home delete mean no home
            // is saved.
            if (!homeLocationName.equals("Set Location for Home") && !homeLocationName.equals("")) {
                StationInfo aTo = new StationInfo();
                aTo.setPlaceID("0");
                aTo.setStationId(Integer.parseInt(homeLocationStationId));
                aTo.setStationName(homeLocationName);
                aTo.setCityName(homeLocationName);
                aTo.setLatitide(homeLocationLat);
                aTo.setLongitude(homeLocationLongi);
                // setText fires onToLocTextChanged, which starts a station lookup for the name;
                // that lookup only replaces the suggestion adapter, so the destinationLocation
                // assigned just above is kept.
                destinationLocation = aTo;
                autoComTexToLoc.setText(homeLocationName);
            } else {
                Toast.makeText(context, "Please set home location", Toast.LENGTH_SHORT).show();
            }

        }
    };

    //dynamic work button click
    View.OnClickListener onWorkBtnClicked = new View.OnClickListener() {
        // Mirror of onHomeBtnClicked for the USER_WORK_LOCATION* preferences; an empty or
        // placeholder name shows a toast instead of filling the destination.
        @Override
        public void onClick(View v) {
            String workLocationName = PreferenceUtil.getPref(TestActivity.this).getString("USER_WORK_LOCATION", "");
            String workLocationStationId = PreferenceUtil.getPref(TestActivity.this).getString("USER_WORK_LOCATION_STATION_ID", "");
            String workLocationLat = PreferenceUtil.getPref(TestActivity.this).getString("USER_WORK_LOCATION_LAT", "");
            String workLocationLongi = PreferenceUtil.getPref(TestActivity.this).getString("USER_WORK_LOCATION_LONGI", "");

            if (!workLocationName.equalsIgnoreCase("") && !workLocationName.equalsIgnoreCase("Set Location for Work")) {
                StationInfo aTo = new StationInfo();
                aTo.setPlaceID("0");
                aTo.setStationId(Integer.parseInt(workLocationStationId));
                aTo.setStationName(workLocationName);
                aTo.setCityName(workLocationName);
                aTo.setLatitide(workLocationLat);
                aTo.setLongitude(workLocationLongi);
                destinationLocation = aTo;
                autoComTexToLoc.setText(workLocationName);
            } else {
                Toast.makeText(context, "Please set work location", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Every text change, including setText from code, starts a new GetStationList lookup tagged
     * FROM with the whole current text; replies come back through stationListListioner, so several
     * lookups can be in flight while the user types.
     */
    TextWatcher onFromLocTextChanged = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            new GetStationList(TestActivity.this, GetStationList.CallType.FROM).executeStationList(s.toString(), stationListListioner);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };
    /**
     * Same as the source watcher but tagged TO, so the reply feeds the destination field.
     */
    TextWatcher onToLocTextChanged = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            new GetStationList(TestActivity.this, GetStationList.CallType.TO).executeStationList(s.toString(), stationListListioner);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };
    /**
     * Opens the journey-time dialog only after both stations are chosen; the source is checked
     * first, so with neither set the user is asked for the source.
     */
    View.OnClickListener onClockBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (sourceLocation == null) {
                Toast.makeText(context, "Select current location", Toast.LENGTH_SHORT).show();
            } else if (destinationLocation == null) {
                Toast.makeText(context, "Select destination", Toast.LENGTH_SHORT).show();
            } else {
                selectJourneyTime();
            }
        }
    };


    /**
     * Needs both stations. The swap goes through two temporary StationInfo objects and copyObject,
     * and each field keeps referring to the same object; the texts are then set from the swapped
     * names, which fires a station lookup in each field.
     */
    View.OnClickListener onSwipStationBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (sourceLocation != null && destinationLocation != null) {
                StationInfo temp = new StationInfo();
                StationInfo temp1 = new StationInfo();

                temp.copyObject(destinationLocation);
                temp1.copyObject(sourceLocation);

                sourceLocation.copyObject(temp);
                destinationLocation.copyObject(temp1);

                autoFromlocation.setText(sourceLocation.getStationName());
                autoComTexToLoc.setText(destinationLocation.getStationName());
            } else {
                Toast.makeText(TestActivity.this, "Please select source and destination", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Fills the destination from the first favourite's cached preferences; unlike home and work,
     * an unset slot (empty or "N/A") does nothing and shows no toast.
     */
    View.OnClickListener onFavOneBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String favOneLocationName = PreferenceUtil.getPref(TestActivity.this).getString("USER_FAVOURITE_ONE_STATIONAME", "");
            String favOneLocationStationId = PreferenceUtil.getPref(TestActivity.this).getString("USER_FAVOURITE_ONE_STATION_ID", "");
            String favOneLocationLat = PreferenceUtil.getPref(TestActivity.this).getString("USER_FAVOURITE_ONE_STATION_LAT", "");
            String favOneLocationLongi = PreferenceUtil.getPref(TestActivity.this).getString("USER_FAVOURITE_ONE_STATION_LONGI", "");


            if (!favOneLocationName.equalsIgnoreCase("") && !favOneLocationName.equalsIgnoreCase("N/A")) {
                StationInfo aTo = new StationInfo();
                aTo.setPlaceID("0");
                aTo.setStationId(Integer.parseInt(favOneLocationStationId));
                aTo.setStationName(favOneLocationName);
                aTo.setCityName(favOneLocationName);
                aTo.setLatitide(favOneLocationLat);
                aTo.setLongitude(favOneLocationLongi);
                destinationLocation = aTo;
                autoComTexToLoc.setText(favOneLocationName);
            }


        }
    };

    /**
     * Same as onFavOneBtnClicked, reading the USER_FAVOURITE_TWO_* preferences.
     */
    View.OnClickListener onFavTwoBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String favTwoLocationName = PreferenceUtil.getPref(TestActivity.this).getString("USER_FAVOURITE_TWO_STATIONAME", "");
            String favTwoLocationStationId = PreferenceUtil.getPref(TestActivity.this).getString("USER_FAVOURITE_TWO_STATION_ID", "");
            String favTwoLocationLat = PreferenceUtil.getPref(TestActivity.this).getString("USER_FAVOURITE_TWO_STATION_LAT", "");
            String favTwoLocationLongi = PreferenceUtil.getPref(TestActivity.this).getString("USER_FAVOURITE_TWO_STATION_LONGI", "");


            if (!favTwoLocationName.equalsIgnoreCase("") && !favTwoLocationName.equalsIgnoreCase("N/A")) {
                StationInfo aTo = new StationInfo();
                aTo.setPlaceID("0");
                aTo.setStationId(Integer.parseInt(favTwoLocationStationId));
                aTo.setStationName(favTwoLocationName);
                aTo.setCityName(favTwoLocationName);
                aTo.setLatitide(favTwoLocationLat);
                aTo.setLongitude(favTwoLocationLongi);
                destinationLocation = aTo;
                autoComTexToLoc.setText(favTwoLocationName);

            }


        }
    };


    /**
     * Receives station suggestions for both fields. Each reply replaces that field's adapter and
     * item listener, and the listener captures this reply's list, so a pick maps by position into
     * the list the user was shown. onFail does nothing, so the previous suggestions stay.
     */
    GetStationList.StationListListioner stationListListioner = new GetStationList.StationListListioner() {
        @Override
        public void onLoadStationList(final ArrayList<StationInfo> stationInfos, GetStationList.CallType callType) {
            cityListAdapter = new CityListAdapter(TestActivity.this, R.layout.city_list_item, stationInfos);
            if (callType == GetStationList.CallType.FROM) {
                autoFromlocation.setAdapter(cityListAdapter);
                // Lowers the threshold from the 3 set in onCreate to 1 once a lookup has returned.
                autoFromlocation.setThreshold(1);
                autoFromlocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1,
                                            int pos, long id) {
                        // The picked list element itself becomes sourceLocation; the field text is
                        // then replaced with its station name, which starts another lookup.
                        sourceLocation = stationInfos.get(pos);
                        System.out.println("From lat : " + stationInfos.get(pos).getLatitide() + " From long : " + stationInfos.get(pos).getLongitude());
                        autoFromlocation.setText(stationInfos.get(pos).getStationName());
                    }
                });
            } else {
                autoComTexToLoc.setAdapter(cityListAdapter);
                autoComTexToLoc.setThreshold(1);
                autoComTexToLoc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1,
                                            int pos, long id) {
                        // Same as the source pick, plus the keyboard is hidden after a destination
                        // is chosen; a source pick leaves it open.
                        destinationLocation = stationInfos.get(pos);
                        System.out.println("To lat : " + stationInfos.get(pos).getLatitide() + " To long : " + stationInfos.get(pos).getLongitude());
                        autoComTexToLoc.setText(stationInfos.get(pos).getStationName());
                        AppUtill.hideKeyBoard(TestActivity.this, autoComTexToLoc);
                    }
                });
            }

        }

        @Override
        public void onFail() {

        }
    };
    /**
     * Single reply handler for every ApiCallListener request in this screen; the TaskCode string
     * passed with each request picks the branch, so a new request needs a matching code here. Each
     * non-empty branch catches its own exceptions, so malformed JSON only prints a stack trace.
     */
    ApiCallListener.ApiCallInterface callInterface = new ApiCallListener.ApiCallInterface() {
        @Override
        public void onSuccess(String result, String TaskCode) {
            System.out.println("GetRoutesByFromToStation : " + result + " res : " + TaskCode);
            // Route search reply: a JSON array of trips. Missing fields default to 0 for ids and
            // the favourite flag and to "NA" for text, so an incomplete item still becomes a row.
            // A reply that fails AppUtill.isJSONValid is shown as a toast as it came and the map
            // is cleared.
            if (TextUtils.equals(TaskCode, "GetRoutesByFromToStation")) {
                try {
                    if (AppUtill.isJSONValid(result)) {
                        JSONArray jResults = new JSONArray(result);
                        System.out.println("GetSourceDesBusesApi 2: " + jResults);
                        if (jResults.length() != 0) {

                            planJourneyModels = new ArrayList<PlanJourneyModel>();
                            for (int i = 0; i < jResults.length(); i++) {
                                PlanJourneyModel beanModel = new PlanJourneyModel();
                                JSONObject JO = jResults.getJSONObject(i);

                                if (JO.has("IsFavourite")) {
                                    beanModel.setIsFavourite(JO.getInt("IsFavourite"));
                                } else {
                                    beanModel.setIsFavourite(0);
                                }

                                if (JO.has("RouteId")) {
                                    beanModel.setRouteId(JO.getInt("RouteId"));
                                } else {
                                    beanModel.setRouteId(0);
                                }

                                if (JO.has("RouteName")) {
                                    beanModel.setRouteName(JO.getString("RouteName"));
                                } else {
                                    beanModel.setRouteName("NA");
                                }

                                if (JO.has("TripId")) {
                                    beanModel.setTripId(JO.getInt("TripId"));
                                } else {
                                    beanModel.setTripId(0);
                                }

                                if (JO.has("BusNo")) {
                                    beanModel.setBusNo(JO.getString("BusNo"));
                                } else {
                                    beanModel.setBusNo("NA");
                                }


                                if (JO.has("route_type_name")) {
                                    beanModel.setBusServiceType(JO.getString("route_type_name"));
                                } else {
                                    beanModel.setBusServiceType("NA");
                                }

                                if (JO.has("ETATime")) {
                                    beanModel.setETATime(JO.getString("ETATime"));
                                } else {
                                    beanModel.setETATime("NA");
                                }
                                if (JO.has("ArrivalTime")) {
                                    beanModel.setArrivalTime(JO.getString("ArrivalTime"));
                                } else {
                                    beanModel.setArrivalTime("NA");
                                }
                                if (JO.has("Distance")) {
                                    beanModel.setDistance(JO.getString("Distance"));
                                } else {
                                    beanModel.setDistance("NA");
                                }
                                planJourneyModels.add(beanModel);
                            }


                            // Order matters: the search is saved to recents, the result child is
                            // shown, the sheet opens, and setUpMapDirection clears the map and
                            // adds the two markers before GetDirection adds route lines later in
                            // onPostExecute, so the clear cannot remove the new lines.
                            if (planJourneyModels.size() > 0) {
                                RecentSearch();

                                viewSwitcher.setDisplayedChild(1);
                                CustomAlertDialog_JourneyList(planJourneyModels);
                                setUpMapDirection(sourceLocation, destinationLocation);
                                new GetDirection(sourceLocation, destinationLocation).execute();
                            }

                        } else {
                            // An empty array means no trip; the map is cleared so markers and
                            // lines from a previous search do not remain.
                            Toast.makeText(TestActivity.this, "NO BUS AVAILABLE", Toast.LENGTH_SHORT).show();
                            mMap.clear();
                        }
                    } else {
                        Toast.makeText(TestActivity.this, result, Toast.LENGTH_SHORT).show();
                        mMap.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(TaskCode, "GetLocation")) {
                // Saved-places reply. Each item has Status "0", whose Message is shown as a toast,
                // or "1" with a locationtype of home, work or favourites, compared after
                // lower-casing. Home and work overwrite a label and four preferences each, which
                // onHomeBtnClicked and onWorkBtnClicked read back.
                System.out.println("GetLocation Response : " + result);
                try {
                    JSONArray jResults = new JSONArray(result);
                    // Alternates favourites between the two slots: the first fills slot one and
                    // sets j to 1, the second fills slot two and sets j back to 0, so a third
                    // would overwrite slot one. Example: favourites X, Y, Z leave Z in slot one
                    // and Y in slot two.
                    int j = 0;
                    for (int i = 0; i < jResults.length(); i++) {
                        JSONObject JO = jResults.getJSONObject(i);
                        String status = JO.getString("Status");
                        if (TextUtils.equals(status, "0")) {
                            String msg = JO.getString("Message");
                            Toast.makeText(TestActivity.this, msg, Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(status, "1")) {
                            if (JO.has("locationtype")) {
                                String typeLocation = JO.getString("locationtype");
                                if (TextUtils.equals(typeLocation.toLowerCase(), "home")) {
                                    String HomeStationName = JO.getString("StationName");
                                    String HomeStationId = JO.getString("StationId");
                                    String HomeStationLat = JO.getString("Latitude");
                                    String HomeStationLongi = JO.getString("Longitude");

                                    homeLocationTxt.setText(HomeStationName);
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_HOME_LOCATION", HomeStationName).apply();
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_HOME_LOCATION_STATION_ID", HomeStationId).apply();
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_HOME_LOCATION_LAT", HomeStationLat).apply();
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_HOME_LOCATION_LONGI", HomeStationLongi).apply();
                                } else if (TextUtils.equals(typeLocation.toLowerCase(), "work")) {
                                    String workStationName = JO.getString("StationName");
                                    String workStationId = JO.getString("StationId");
                                    String workStationLat = JO.getString("Latitude");
                                    String workStationLongi = JO.getString("Longitude");
                                    workLocationTxt.setText(workStationName);
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_WORK_LOCATION", workStationName).apply();
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_WORK_LOCATION_STATION_ID", workStationId).apply();
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_WORK_LOCATION_LAT", workStationLat).apply();
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_WORK_LOCATION_LONGI", workStationLongi).apply();
                                } else if (TextUtils.equals(typeLocation.toLowerCase(), "favourites")) {
                                    // Any favourite in the reply shows the favourites panel and
                                    // hides the empty view before the slot is chosen.
                                    lnfavourite_available.setVisibility(View.VISIBLE);
                                    lnNoFavFound.setVisibility(View.GONE);
                                    if (j == 0) {
                                        lnfavourite_one.setVisibility(View.VISIBLE);
                                        lnNoFavFound.setVisibility(View.GONE);
                                        String favOneStationId = JO.getString("StationId");
                                        String favOneStationLat = JO.getString("Latitude");
                                        String favOneStationLongi = JO.getString("Longitude");


                                        txtfavouritsone.setText(JO.getString("StationName"));

                                        // The stored name is trimmed, while the label shows the
                                        // name as received.
                                        PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_FAVOURITE_ONE_STATIONAME", JO.getString("StationName").trim()).apply();
                                        PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_FAVOURITE_ONE_STATION_ID", favOneStationId).apply();
                                        PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_FAVOURITE_ONE_STATION_LAT", favOneStationLat).apply();
                                        PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_FAVOURITE_ONE_STATION_LONGI", favOneStationLongi).apply();
                                        j = 1;
                                    } else {
                                        lnfavourite_two.setVisibility(View.VISIBLE);
                                        lnNoFavFound.setVisibility(View.GONE);
                                        String favTwoStationId = JO.getString("StationId");
                                        String favTwoStationLat = JO.getString("Latitude");
                                        String favTwoStationLongi = JO.getString("Longitude");

                                        txtfavouritstwo.setText(JO.getString("StationName"));

                                        PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_FAVOURITE_TWO_STATIONAME", JO.getString("StationName").trim()).apply();
                                        PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_FAVOURITE_TWO_STATION_ID", favTwoStationId).apply();
                                        PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_FAVOURITE_TWO_STATION_LAT", favTwoStationLat).apply();
                                        PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_FAVOURITE_TWO_STATION_LONGI", favTwoStationLongi).apply();
                                        j = 0;
                                    }

                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("ERROR==> " + e.getMessage());
                }

            } else if (TextUtils.equals(TaskCode, "GetLocationHome")) {
                // Home delete reply. The outcome is read from Message, not Status: "200" stores
                // the placeholder name and label that the menus treat as unset, "100" means
                // nothing was left to delete, and "500" asks the user to retry. Any other message
                // gives no feedback.
                try {
                    if (AppUtill.isJSONValid(result)) {
                        JSONArray jResults = new JSONArray(result);
                        if (jResults.length() != 0) {
                            for (int i = 0; i < jResults.length(); i++) {
                                JSONObject JO = jResults.getJSONObject(i);
                                String status = JO.getString("Status");
                                String msg = JO.getString("Message");
                                if (msg.equalsIgnoreCase("200")) {
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_HOME_LOCATION", "Set Location for Home").apply();
                                    homeLocationTxt.setText("Set Location for Home");
                                    Toast.makeText(TestActivity.this, "Home location removed successfully", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("100")) {
                                    Toast.makeText(TestActivity.this, "Already deleted home location", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("500")) {
                                    Toast.makeText(TestActivity.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(TaskCode, "GetLocationWork")) {
                // Work delete reply with the same message codes as the home branch; success resets
                // USER_WORK_LOCATION and the label to the work placeholder.
                try {
                    if (AppUtill.isJSONValid(result)) {
                        JSONArray jResults = new JSONArray(result);
                        if (jResults.length() != 0) {
                            for (int i = 0; i < jResults.length(); i++) {
                                JSONObject JO = jResults.getJSONObject(i);
                                String status = JO.getString("Status");
                                String msg = JO.getString("Message");
                                if (msg.equalsIgnoreCase("200")) {
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("USER_WORK_LOCATION", "Set Location for Work").apply();
                                    workLocationTxt.setText("Set Location for Work");
                                    Toast.makeText(TestActivity.this, "Work location removed successfully", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("100")) {
                                    Toast.makeText(TestActivity.this, "Already deleted work location", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("500")) {
                                    Toast.makeText(TestActivity.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(TaskCode, "RemoveFavOne")) {
                // First-favourite delete reply. On "200" the slot is hidden and its label set to
                // "N/A", the marker the popup handlers test; if slot two also shows "N/A", the
                // no-favourites panel comes back.
                try {
                    if (AppUtill.isJSONValid(result)) {
                        JSONArray jResults = new JSONArray(result);
                        if (jResults.length() != 0) {
                            for (int i = 0; i < jResults.length(); i++) {
                                JSONObject JO = jResults.getJSONObject(i);
                                String status = JO.getString("Status");
                                String msg = JO.getString("Message");
                                if (msg.equalsIgnoreCase("200")) {
                                    lnfavourite_one.setVisibility(View.GONE);
                                    txtfavouritsone.setText("N/A");
                                    if (txtfavouritstwo.getText().toString().equalsIgnoreCase("N/A")) {
                                        lnNoFavFound.setVisibility(View.VISIBLE);
                                    }
                                    Toast.makeText(TestActivity.this, "Favourite removed successfully", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("100")) {
                                    Toast.makeText(TestActivity.this, "Already deleted favourite", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("500")) {
                                    Toast.makeText(TestActivity.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(TaskCode, "RemoveFavTwo")) {
                try {
                    if (AppUtill.isJSONValid(result)) {
                        JSONArray jResults = new JSONArray(result);
                        if (jResults.length() != 0) {
                            for (int i = 0; i < jResults.length(); i++) {
                                JSONObject JO = jResults.getJSONObject(i);
                                String status = JO.getString("Status");
                                String msg = JO.getString("Message");
                                // Mirror of the slot-one branch for slot two, checking slot one's
                                // label before showing the empty panel.
                                if (msg.equalsIgnoreCase("200")) {
                                    lnfavourite_two.setVisibility(View.GONE);
                                    txtfavouritstwo.setText("N/A");
                                    if (txtfavouritsone.getText().toString().equalsIgnoreCase("N/A")) {
                                        lnNoFavFound.setVisibility(View.VISIBLE);
                                    }
                                    Toast.makeText(TestActivity.this, "Favourite removed successfully", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("100")) {
                                    Toast.makeText(TestActivity.this, "Already deleted favourite.", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("500")) {
                                    Toast.makeText(TestActivity.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(TaskCode, "GetBusFromSourceToDestination_Connected")) {

            }
        }

        // Failure callback; only the route search tells the user, and other task codes fail with
        // just the log line.
        @Override
        public void onFail(String result, String TaskCode) {
            try {
                System.out.println("GetRoutesByFromToStation errortype : " + result + " res : " + TaskCode);
                if (TextUtils.equals(TaskCode, "GetRoutesByFromToStation")) {
                    Toast.makeText(TestActivity.this, "Routes not found", Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Spinner position from the journey-time dialog: 0 for leave now and 1 for leave later, in the
     * order journeyTimeOptions is filled in onCreate.
     */
    int selectedValue = 0;
    /**
     * Departure time as "HH:mm", sent as JourneyTime. selectJourneyTime resets it to the current
     * time each time the dialog opens, and the time picker replaces it only with a time not
     * earlier than now.
     */
    String selectedTime = "";

    /**
     * Views are bound and hidden first, then the map is requested, the bundle restored and the
     * client built. createLocationRequest must run before buildLocationSettingsRequest, which adds
     * mLocationRequest to its builder. The saved-places request goes out after every view its
     * reply touches is bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_test);
        context = this;
        activity = this;

        // Must be set before updateValuesFromBundle, whose updateUI unboxes this flag.
        mRequestingLocationUpdates = false;
        mLastUpdateTime = "";

        imgMenuHome = (ImageView) findViewById(R.id.imgmenuhome);
        workMenuBtn = (LinearLayout) findViewById(R.id.workMenuBtn);
        favRouteMenuFirst = (LinearLayout) findViewById(R.id.favRouteMenuFirst);
        favRouteMenuSecond = (LinearLayout) findViewById(R.id.favRouteMenuSecond);
        recentRouteMenuFirst = (LinearLayout) findViewById(R.id.recentRouteMenuFirst);
        recentRouteMenuSecond = (LinearLayout) findViewById(R.id.recentRouteMenuSecond);
        btnSearchRoute = (Button) findViewById(R.id.btnSearchRoute);
        txtHomeBtn = (LinearLayout) findViewById(R.id.txtHomeBtn);
        txtWorkBtn = (LinearLayout) findViewById(R.id.txtWorkBtn);
        lnFavHeaderOne = (LinearLayout) findViewById(R.id.lnFavHeaderOne);
        lnFavHeaderTwo = (LinearLayout) findViewById(R.id.lnFavHeaderTwo);
        emptyTxtLayout = (LinearLayout) findViewById(R.id.emptyTxtLayout);
        planRouteList = (ListView) findViewById(R.id.planRouteList);
        lnrecent_one = (LinearLayout) findViewById(R.id.lnrecent_one);
        lnrecent_two = (LinearLayout) findViewById(R.id.lnrecent_two);
        lnfavourite_available = (LinearLayout) findViewById(R.id.lnfavourite_available);
        lnfavourite_one = (LinearLayout) findViewById(R.id.lnfavourite_one);
        lnfavourite_two = (LinearLayout) findViewById(R.id.lnfavourite_two);
        lnNoFavFound = (LinearLayout) findViewById(R.id.lnNoFavFound);
        lnNoRecentFound = (LinearLayout) findViewById(R.id.lnNoRecentFound);
        lnrecent_available = (LinearLayout) findViewById(R.id.lnrecent_available);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        imgBack = (ImageView) findViewById(R.id.img_back);
        img_clock = (ImageView) findViewById(R.id.img_clock);
        swipStationBtn = (ImageView) findViewById(R.id.swipStationBtn);

        lnstop = findViewById(R.id.lnstop);
        lnroutes = findViewById(R.id.lnroutes);

        // Starts in the empty state: favourite and recent rows hidden and their "none found" views
        // shown; the GetLocation reply and SetRecentSearch in onResume reveal rows as data
        // arrives.
        lnfavourite_available.setVisibility(View.GONE);
        lnfavourite_one.setVisibility(View.GONE);
        lnfavourite_two.setVisibility(View.GONE);
        lnrecent_available.setVisibility(View.GONE);
        lnrecent_one.setVisibility(View.GONE);
        lnrecent_two.setVisibility(View.GONE);
        lnNoFavFound.setVisibility(View.VISIBLE);
        lnNoRecentFound.setVisibility(View.VISIBLE);


        txtHomeBtn.setOnClickListener(onHomeBtnClicked);
        txtWorkBtn.setOnClickListener(onWorkBtnClicked);
        workMenuBtn.setOnClickListener(onWorkMenuClicked);
        favRouteMenuFirst.setOnClickListener(onFavRouteMenuFirstClicked);
        favRouteMenuSecond.setOnClickListener(onFavRouteMenuSecondClicked);
        recentRouteMenuFirst.setOnClickListener(onRecentRouteMenuFirstClicked);
        recentRouteMenuSecond.setOnClickListener(onRecentRouteMenuSecondClicked);
        swipStationBtn.setOnClickListener(onSwipStationBtnClicked);
        lnFavHeaderOne.setOnClickListener(onFavOneBtnClicked);
        lnFavHeaderTwo.setOnClickListener(onFavTwoBtnClicked);

        autoFromlocation = (CustomAutoCompleteTextView) findViewById(R.id.autoFromlocation);
        // Three characters are needed before suggestions show; stationListListioner lowers this to
        // 1 once a lookup has returned.
        autoFromlocation.setThreshold(3);

        autoComTexToLoc = (CustomAutoCompleteTextView) findViewById(R.id.autoComTexToLoc);
        autoComTexToLoc.setThreshold(3);

        homeLocationTxt = (TextView) findViewById(R.id.homeLocationTxt);
        workLocationTxt = (TextView) findViewById(R.id.workLocationTxt);
        txtfavouritsone = (TextView) findViewById(R.id.txtfavouritsone);
        txtfavouritstwo = (TextView) findViewById(R.id.txtfavouritstwo);
        txtrecent = (TextView) findViewById(R.id.txtrecent);
        txtrecenttwo = (TextView) findViewById(R.id.txtrecenttwo);

        autoFromlocation.addTextChangedListener(onFromLocTextChanged);
        autoComTexToLoc.addTextChangedListener(onToLocTextChanged);

        // Spinner entries; their positions 0 and 1 are what selectedValue is compared against.
        journeyTimeOptions.add(getResources().getString(R.string.leave_now));
        journeyTimeOptions.add(getResources().getString(R.string.leave_later));


        setMap();
        updateValuesFromBundle(savedInstanceState);
        buildGoogleApiClient();
        createLocationRequest();
        buildLocationSettingsRequest();
        // Back arrow: on the results child it returns to the search form; otherwise it finishes,
        // the same as onBackPressed.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewSwitcher.getDisplayedChild() == 1) {
                    viewSwitcher.setDisplayedChild(0);
                } else {
                    finish();
                }

            }
        });

        // Home popup, built like the work one: the placeholder label offers add, which only
        // records "Home" under SET_LOCATION_TAG; otherwise edit does the same and remove sends a
        // delete with locationtype "1" under task code GetLocationHome.
        imgMenuHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeLocationTxt.getText().toString().equalsIgnoreCase("Set Location for Home")) {
                    PopupMenu popup = new PopupMenu(TestActivity.this, view);


                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_add:
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("SET_LOCATION_TAG", "Home").apply();
                                    break;

                            }
                            return false;
                        }
                    });

                    popup.inflate(R.menu.popup_menu_add);


                    popup.show();
                } else {
                    PopupMenu popup = new PopupMenu(TestActivity.this, view);


                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_edit:
                                    PreferenceUtil.getPref(TestActivity.this).edit().putString("SET_LOCATION_TAG", "Home").apply();
                                    return true;
                                case R.id.item_remove: {
                                    if (!homeLocationTxt.getText().toString().equalsIgnoreCase("Set Location for Home")) {

                                        String userId = PreferenceUtil.getPref(TestActivity.this).getString("USER_ID", "");
                                        String homeStationId = PreferenceUtil.getPref(TestActivity.this).getString("USER_HOME_LOCATION_STATION_ID", "");

                                        HashMap<String, String> paramiter = new HashMap<>();
                                        paramiter.put("mode", "delete");
                                        paramiter.put("UserId", "" + userId);
                                        paramiter.put("locationid", homeStationId);
                                        paramiter.put("locationtype", "1");
                                        new ApiCallListener(TestActivity.this).executeApiCall(paramiter, "https://transit-api.example/Transistservice/SetLocation", "GetLocationHome", callInterface);

                                    }
                                    return true;
                                }
                            }
                            return false;
                        }
                    });

                    popup.inflate(R.menu.popup_menu);


                    popup.show();
                }


            }
        });


        // Checks run in order: empty source text, no source station, empty destination text, no
        // destination station, each with its own toast. A station id of 0 on either side stops the
        // search without a message. When all checks pass, GetSourceDesIdWiseBusesApi is called and
        // reports to sourceDestinationWiseBusListioner.
        btnSearchRoute.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {


                if (autoFromlocation.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please select source location.", Toast.LENGTH_SHORT).show();
                } else if (sourceLocation == null) {
                    Toast.makeText(context, "Please enter valid source location.", Toast.LENGTH_SHORT).show();
                } else if (autoComTexToLoc.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please select destination location.", Toast.LENGTH_SHORT).show();
                } else if (destinationLocation == null) {
                    Toast.makeText(context, "Please enter valid destination location.", Toast.LENGTH_SHORT).show();
                } else if (sourceLocation != null && destinationLocation != null) {
                    if (sourceLocation.getStationId() == 0 || destinationLocation.getStationId() == 0) {

                    } else {
                        Calendar c = Calendar.getInstance();
                        String timeDate = c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
                        if (sourceLocation.getStationId() == 0 || destinationLocation.getStationId() == 0) {

                        } else {
                            String scheduleDate = showDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
                            String userId = PreferenceUtil.getPref(TestActivity.this).getString("USER_ID", "");

                            new GetSourceDesIdWiseBusesApi(TestActivity.this).executeSourceDesBusesApi("47", "25", "0", "02/14/2019", "3:00", sourceDestinationWiseBusListioner);


                        }
                    }
                } else {
                    Toast.makeText(TestActivity.this, "Please select source and destination", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Saved places load once per create. The request needs both a connection and a stored
        // USER_ID; the else branch shows the no-internet toast in either failing case.
        String userId = PreferenceUtil.getPref(TestActivity.this).getString("USER_ID", "");
        if (InternetReachability.hasConnection(TestActivity.this) && !TextUtils.isEmpty(userId)) {
            HashMap<String, String> paramiter = new HashMap<>();
            paramiter.put("UserId", "" + userId);
            new ApiCallListener(TestActivity.this).executeApiCall(paramiter, "https://transit-api.example/Transistservice/GetLocation", "GetLocation", callInterface);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(TestActivity.this);
        }


        // Both tabs start another screen and finish this one, so going back from there does not
        // return here.
        lnstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TestActivity.this, StopActivity.class);
                startActivity(intent);
                finish();
            }
        });

        lnroutes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TestActivity.this, SearchByServiceNumber.class);
                startActivity(intent);
                finish();
            }
        });


        // Tapping a recent row reruns that search; "N/A" marks an empty row and is ignored.
        txtrecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!txtrecent.getText().toString().equalsIgnoreCase("N/A")) {
                    GetRecentSearch(0);
                }
            }
        });

        txtrecenttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!txtrecenttwo.getText().toString().equalsIgnoreCase("N/A")) {
                    GetRecentSearch(1);
                }
            }
        });


    }


    /**
     * Builds year/month/day with the month and day passed through AppUtill.convertTwoDegit;
     * callers add 1 to Calendar.MONTH because it counts from 0, so 2 March is passed as month 3.
     */
    private String showDate(int year, int month, int day) {
        StringBuilder date = new StringBuilder().append(year).append("/").append(AppUtill.convertTwoDegit(month)).append("/").append(AppUtill.convertTwoDegit(day));
        return date.toString();
    }


    @Override
    public void onClick(View view) {

    }


    /**
     * Shows the trips in a cancelable bottom sheet titled with the source name, which is also
     * stored as FROM_LOCATION_NAME. Tapping a trip writes its id, arrival time, route, bus,
     * service type and favourite flag plus fixed CHEKSCREEN and BUS_STATUS values in one apply,
     * then starts TrackByRoute. The adapter is built from the same list the click reads, so
     * positions match; an empty list shows the sheet without an adapter.
     */
    public void CustomAlertDialog_JourneyList(final ArrayList<PlanJourneyModel> planJourneyModels) {

        try {
            final Dialog mBottomSheetDialog = new BottomSheetDialog(this);

            mBottomSheetDialog.setContentView(R.layout.journey_list_alert_dailog);
            mBottomSheetDialog.setCancelable(true);
            ListView listView = (ListView) mBottomSheetDialog.findViewById(R.id.listView);
            TextView tvtriptitle = (TextView) mBottomSheetDialog.findViewById(R.id.tvtriptitle);
            TextView totalArrivalTimeTxt = (TextView) mBottomSheetDialog.findViewById(R.id.totalArrivalTimeTxt);
            tvtriptitle.setText(AppUtill.checkResponce(sourceLocation.getStationName()));
            PreferenceUtil.getPref(TestActivity.this).edit().putString("FROM_LOCATION_NAME", AppUtill.checkResponce(sourceLocation.getStationName())).apply();

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    PreferenceUtil.getPref(TestActivity.this).edit().putString("TRIP_ID", "" + planJourneyModels.get(i).getTripId()).
                            putString("ROUTE_ARRIVE_TIME", planJourneyModels.get(i).getArrivalTime()).
                            putString("ROUTE_NAME", planJourneyModels.get(i).getRouteName()).
                            putString("VEHICLE_NUMBER", planJourneyModels.get(i).getBusNo()).
                            putString("ROUTE_ID", "" + planJourneyModels.get(i).getRouteId()).
                            putString("BUS_SERVICE_TYPE", "" + planJourneyModels.get(i).getBusServiceType()).
                            putString("IS_ROUTE_FAVOURITE", "" + planJourneyModels.get(i).getIsFavourite()).
                            putString("CHEKSCREEN", "PlanJourney").
                            putString("BUS_STATUS", "Running").
                            apply();
                    Intent intent = new Intent(TestActivity.this, TrackByRoute.class);
                    startActivity(intent);

                }
            });

            if (planJourneyModels != null && planJourneyModels.size() > 0) {

                PlanJourneyAdapter planJourneyAdapter = new PlanJourneyAdapter(this, planJourneyModels);
                listView.setAdapter(planJourneyAdapter);
                planJourneyAdapter.notifyDataSetChanged();
            }


            mBottomSheetDialog.show();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    /**
     * Re-requests the map, so onMapReady and the map style run again on each resume. A
     * location-settings check runs every time, and the home and work labels and recent rows are
     * refreshed from preferences, which picks up changes made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();

        setMap();
        intchkCall = 0;
        // Updates restart if they were running before the pause and the client is already
        // connected; otherwise onConnected starts them.
        if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            startLocationUpdates();
        }

        startUpdatesButtonHandler();


        // Empty preferences leave the labels as laid out; a deleted location shows its placeholder
        // because the delete replies store it.
        String homeLocationName = PreferenceUtil.getPref(TestActivity.this).getString("USER_HOME_LOCATION", "");
        String workLocationName = PreferenceUtil.getPref(TestActivity.this).getString("USER_WORK_LOCATION", "");


        if (!TextUtils.isEmpty(homeLocationName)) {
            homeLocationTxt.setText(homeLocationName);
        }

        if (!TextUtils.isEmpty(workLocationName)) {
            workLocationTxt.setText(workLocationName);
        }

        // Picks up any entry RecentSearch stored during the last search.
        SetRecentSearch();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
        intchkCall = 0;
    }

    /**
     * connect is asynchronous; onConnected runs later and starts location updates.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();// creating google api client object, when activity start
    }

    /**
     * Pairs with the connect in onStart, so the client is connected only between start and stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();// disconnect update location
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only while it still points at this instance, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The results child goes back to the search form instead of leaving the screen.
        if (viewSwitcher.getDisplayedChild() == 1) {
            viewSwitcher.setDisplayedChild(0);
        } else {
            intchkCall = 0;
            finish();
        }
    }

    /**
     * The map arrives asynchronously in onMapReady; until then mMap stays null.
     */
    private void setMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
    }

    /**
     * Wraps mLocationRequest, so createLocationRequest must run first; checkLocationSettings uses
     * the request built here.
     */
    protected void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.setAlwaysShow(true);
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Restores only the keys present, then updateUI redraws from the restored location.
     */
    private void updateValuesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restore whether location updates were requested.
            if (savedInstanceState.keySet().contains(KEY_REQUESTING_LOCATION_UPDATES)) {
                mRequestingLocationUpdates = savedInstanceState.getBoolean(
                        KEY_REQUESTING_LOCATION_UPDATES);
            }

            // Restore the last known location.
            if (savedInstanceState.keySet().contains(KEY_LOCATION)) {

                mCurrentLocation = savedInstanceState.getParcelable(KEY_LOCATION);
                // updateLocationUI and setUpMap read the Temp copy, so it must mirror the restored
                // fix.
                mCurrentLocationTemp = mCurrentLocation;
            }

            // Restore the time of the last location update.
            if (savedInstanceState.keySet().contains(KEY_LAST_UPDATED_TIME_STRING)) {
                mLastUpdateTime = savedInstanceState.getString(KEY_LAST_UPDATED_TIME_STRING);
            }
            updateUI();
        }
    }

    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the
     * LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void updateUI() {
        setButtonsEnabledState();
        updateLocationUI();
    }

    private void setButtonsEnabledState() {
        mRequestingLocationUpdates.booleanValue();
    }

    /**
     * Does nothing until a fix exists; with one, it closes any showing progress dialog and hands
     * the fix to setLoacation, which draws only once the map has loaded.
     */
    private void updateLocationUI() {

        if (mCurrentLocationTemp != null) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            setLoacation(mCurrentLocationTemp);
        }
    }

    private void setLoacation(Location mLocation) {
        mCurrentLocation = mLocation;

        setUpMapIfNeeded();


    }

    /**
     * Interval and fastest interval come from ILocationConstants. onConnected later replaces this
     * request with its own 30-second and 5-second one, while the settings request built from this
     * one stays in use by checkLocationSettings.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * setUpMap runs only with a loaded map; without one the call returns, and onMapReady calls
     * setUpMap itself once the map exists.
     */
    private void setUpMapIfNeeded() {
        if (mMap == null) {
            if (mMap != null) {
                setUpMap();
            }
        } else {
            setUpMap();
        }
    }

    /**
     * Updates go ahead if either fine or coarse location is granted; only when both are missing
     * does it ask, on Android 6.0 (API 23) and later, and return. Below API 23 nothing is
     * requested at run time. The result callback sets mRequestingLocationUpdates so onResume knows
     * to restart.
     */
    protected void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            System.out.println("Hello requesting to opening dialog????");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The answer arrives with REQUEST_CODE_ASK_PERMISSIONS, which the switch in
                // onRequestPermissionsResult has no case for; updates start the next time
                // onConnected runs.
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_ASK_PERMISSIONS);

            }
            return;

        }
        // Registers this activity as the listener, so fixes arrive in onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                mLocationRequest, this).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                mRequestingLocationUpdates = true;
                setButtonsEnabledState();
            }
        });

    }

    /**
     * Starts a check of the device location settings.
     */
    public void startUpdatesButtonHandler() {
        checkLocationSettings();
    }

    /**
     * Uses the prepared {@link LocationSettingsRequest} to check
     * if a device has the needed location settings.
     */
    protected void checkLocationSettings() {
        // The result arrives in onResult(LocationSettingsResult), which only closes a progress
        // dialog; asking the user to change settings happens in onConnected's own check.
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(
                        mGoogleApiClient,
                        mLocationSettingsRequest
                );
        result.setResultCallback(this);
    }

    /**
     * Each connect builds a fresh high-accuracy request (30 s interval, 5 s fastest) and replaces
     * mLocationRequest, so startLocationUpdates uses this one. Only RESOLUTION_REQUIRED is acted
     * on; other statuses are ignored. Updates start right away without waiting for the settings
     * check.
     */
    @Override
    public void onConnected(Bundle bundle) {


        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);// Setting priority of Location request to high
        mLocationRequest.setInterval(30 * 1000);// Setting an inteval for getting location at an interval of 30 sec
        mLocationRequest.setFastestInterval(5 * 1000);  // setting the location interval to 5 seconds
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);// creating a location request
        builder.setAlwaysShow(true);// this line helps to directly open up gps location settings
        result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());


        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Opens the system dialog to change location settings; its answer
                            // comes back through onActivityResult with REQUEST_LOCATION, which
                            // only calls super. A failed send is caught and dropped, so the user
                            // then sees no prompt.
                            status.startResolutionForResult(TestActivity.this, REQUEST_LOCATION);

                        } catch (IntentSender.SendIntentException e) {

                        }
                        break;
                }
            }
        });
        startLocationUpdates();
    }


    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * The status is read, but only the progress dialog is acted on.
     */
    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        try {
            final Status status = locationSettingsResult.getStatus();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns off the map toolbar and zoom buttons and loads R.raw.map_style; setMapStyle returns
     * false for a style it cannot parse, loadRawResourceStyle throws NotFoundException for a
     * missing resource, and both cases only log. setUpMap then centres on any fix already
     * received.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);

        try {
            boolean styleApplied = mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
            if (!styleApplied) {
                Log.e("TrackByRoute", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("TrackByRoute", "Can't find style. Error: ", e);
        }

        setUpMap();
    }

    /**
     * Handles only PERMISSION_CALLBACK_CONSTANT. When everything is granted nothing more happens;
     * otherwise, if either location permission still allows a rationale, a dialog re-requests both
     * or finishes on cancel, and when neither does, showSettingsAlert sends the user to settings.
     * An empty result array counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CALLBACK_CONSTANT: {
                //check if all permissions are granted
                boolean allgranted = false;
                // Example: results [granted, denied] set the flag true, then false, and stop the
                // loop.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        allgranted = true;
                    } else {
                        allgranted = false;
                        break;
                    }
                }

                if (allgranted) {//proceed ahead
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0])
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])) {
                    //show alert message
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need GPS permission");
                    builder.setMessage("PBMS need location permission to show your current location.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(TestActivity.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();

                            TestActivity.this.finish();
                        }
                    });
                    builder.show();
                } else {
                    showSettingsAlert();
                }
            }
            return;
        }
    }


    /**
     * Builds a new client with the same callbacks, replacing mGoogleApiClient, and connects at
     * once instead of waiting for onStart.
     */
    private void initGPSSetting() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Both location fields and the time string are replaced before updateLocationUI, which reads
     * the Temp copy.
     */
    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        mCurrentLocationTemp = location;
        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        updateLocationUI();

    }

    /**
     * Double.valueOf throws NumberFormatException if either string is not a number; the caller
     * checks only that mPerson exists.
     */
    private void updateUserLocation() {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            mPerson.setPosition(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));


        }


    }

    /**
     * Zoom is at least 13: a current zoom of 10 becomes 13, while 15.5 is kept. The camera moves
     * only for the first known location, because zoomMap then stays true; setMyLocationEnabled
     * also needs a granted location permission at that point.
     */
    private void setUpMap() {
        float zommValue = mMap.getCameraPosition().zoom;

        if (zommValue <= 13) {
            zommValue = 13;
        } else {
            zommValue = mMap.getCameraPosition().zoom;
        }

        if (mCurrentLocationTemp != null && !zoomMap) {
            zoomMap = true;
            LatLng latLng = new LatLng(mCurrentLocationTemp.getLatitude(), mCurrentLocationTemp.getLongitude());


            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zommValue));
            mMap.setMyLocationEnabled(true);

            mMap.getUiSettings().setMapToolbarEnabled(false);
        }

    }


    /**
     * Clears everything on the map, earlier route lines included, then adds one marker per
     * station. Coordinates are parsed from the StationInfo strings; a missing or non-numeric value
     * throws and is caught, leaving the map empty.
     */
    private void setUpMapDirection(StationInfo currntLatLong, StationInfo descinationLatLong) {

        try {

            mMap.clear();
            double sourceLat = Double.parseDouble(currntLatLong.getLatitide());
            double sourceLongi = Double.parseDouble(currntLatLong.getLongitude());

            double destiLat = Double.parseDouble(descinationLatLong.getLatitide());
            double destiLongi = Double.parseDouble(descinationLatLong.getLongitude());


            System.out.println("Map_From_Lat :" + sourceLat + ",Long :" + sourceLongi);
            System.out.println("Map_To_Lat :" + destiLat + ",Long :" + destiLongi);


            Marker mMarkerSource = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(sourceLat, sourceLongi))
                    .title(currntLatLong.getStationName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_desti_loc)));

            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(destiLat, destiLongi))
                    .title(descinationLatLong.getStationName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_station)));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Method to show settings alert dialog
     */
    public void showSettingsAlert() {

        // Shown when location permission was refused and no rationale may be shown any more.
        AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this);
        builder.setTitle("Need GPS Permission");
        builder.setMessage("PBMS need location permission to show your current location.");


        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //Open the specific App Info page:
                dialog.dismiss();
                sentToSettings = true;
                // On API 23 and later (above LOLLIPOP_MR1, which is 22) the app's details page
                // opens, where permissions are granted; older versions open the location source
                // settings. The result comes back with REQUEST_PERMISSION_SETTING, which
                // onActivityResult passes on without checking.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                } else {
                    //Open the location settings page:
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                }

                Toast.makeText(getBaseContext(), "Go to permissions to grant location", Toast.LENGTH_LONG).show();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cancel closes the screen only when the GPS provider is off; with GPS on, the
                // screen stays open.
                LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

                boolean isGPSEnabled = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (!isGPSEnabled) {
                    finish();
                }

            }
        });

        alertDialog = builder.create();
        alertDialog.show();


    }


    /**
     * Parses a location broadcast whose LOCATION_MESSAGE extra has two lines, each a label and a
     * value separated by a space. Example: "Lat 12.5\nLng 77.1" gives latitude "12.5" and
     * longitude "77.1". A message with fewer than two lines, or a line without a space, throws
     * ArrayIndexOutOfBoundsException, and a null action throws on equals.
     */
    private class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                String action = intent.getAction();

                if (action.equals(LOACTION_ACTION)) {
                    String data = intent.getStringExtra(LOCATION_MESSAGE);
                    latitude = data.split("\n")[0];
                    longitude = data.split("\n")[1];
                    latitude = latitude.split(" ")[1];
                    longitude = longitude.split(" ")[1];
                    System.out.println("Latitude : " + latitude + " Longitude : " + longitude);
                    // Moves the existing marker when there is one; otherwise setUpMap runs, which
                    // centres on mCurrentLocationTemp rather than on these parsed strings.
                    if (mPerson != null) {
                        updateUserLocation();
                    } else {
                        setUpMap();
                    }
                }

            }
        }
    }


    /* Select from/to datetime start*/
    private void selectJourneyTime() {

        // Opens the departure-time dialog. The date label shows today as dd-MM-yyyy and the time
        // label starts at now in 12-hour form, while selectedTime gets the same moment as "HH:mm",
        // so OK works without touching the picker.
        final Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd-MM-yyyy");

        String stringDate = dateFormat.format(currentDate);
        System.out.println(stringDate);

        final Calendar calendar = Calendar.getInstance();
        String currentTime = showTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 9);
        System.out.println("inside dialog : hout 1 : " + calendar.get(Calendar.HOUR_OF_DAY) + " min : " + calendar.get(Calendar.MINUTE));
        selectedTime = changeTwoDigit(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        System.out.println("selectedTime 1 : " + selectedTime);
        View view = getLayoutInflater().inflate(R.layout.journey_time_dialog, null);

        final Spinner selectTypeSpinner = (Spinner) view.findViewById(R.id.selectTypeSpinner);
        final TextView timeTxt = (TextView) view.findViewById(R.id.timeTxt);
        TextView currentDateTxt = (TextView) view.findViewById(R.id.currentDateTxt);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancelBtn);
        TextView okBtn = (TextView) view.findViewById(R.id.okBtn);

        currentDateTxt.setText(stringDate);
        timeTxt.setText(currentTime);
        // The time label stays disabled, so the picker cannot open, until "leave later" is chosen;
        // choosing "leave now" afterwards does not disable it again.
        timeTxt.setEnabled(false);


        //Dialog
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);

        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.show();

        // Backed by the two journeyTimeOptions entries, so the spinner positions match
        // selectedValue's 0 and 1.
        ArrayAdapter dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, journeyTimeOptions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectTypeSpinner.setAdapter(dataAdapter);

        selectTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedValue = selectTypeSpinner.getSelectedItemPosition();
                if (selectedValue == 1) {
                    timeTxt.setEnabled(true);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                mBottomSheetDialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedTime is set when the dialog opens, so this check guards only the field's
                // initial empty value. With both stations chosen and non-zero ids, the request
                // carries FromStation, ToStation, UserId, ScheduleDate from showDate and
                // JourneyTime as "HH:mm", and its reply goes to the GetRoutesByFromToStation
                // branch of callInterface.
                if (!TextUtils.isEmpty(selectedTime)) {
                    mBottomSheetDialog.dismiss();
                    System.out.println("selectedTime 2 : " + selectedTime);

                    if (sourceLocation != null && destinationLocation != null) {
                        if (sourceLocation.getStationId() == 0 || destinationLocation.getStationId() == 0) {

                        } else {


                            System.out.println("From Name : " + sourceLocation.getStationName() + " From Id : " + sourceLocation.getStationId() + "To Name : " + destinationLocation.getStationName() + " To Id : " + destinationLocation.getStationId());
                            Calendar c = Calendar.getInstance();

                            String timeDate = c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
                            System.out.println("timeDate : " + timeDate);

                            if (sourceLocation.getStationId() == 0 || destinationLocation.getStationId() == 0) {

                            } else {


                                String scheduleDate = showDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
                                System.out.println("timeDate : " + timeDate + " dateOfJoining : " + scheduleDate);
                                System.out.println("source  id : " + sourceLocation.getStationId() + " dest id : " + destinationLocation.getStationId() + " time : " + timeDate);


                                String userId = PreferenceUtil.getPref(TestActivity.this).getString("USER_ID", "");
                                HashMap<String, String> paramiter = new HashMap<>();
                                paramiter.put("FromStation", "" + sourceLocation.getStationId());
                                paramiter.put("ToStation", "" + destinationLocation.getStationId());
                                paramiter.put("UserId", userId);
                                paramiter.put("ScheduleDate", scheduleDate);
                                paramiter.put("JourneyTime", selectedTime);
                                System.out.println("From paramiter : " + paramiter.toString());
                                new ApiCallListener(TestActivity.this).executeApiCall(paramiter, "https://transit-api.example/Transistservice/GetRoutesByFromToStation", "GetRoutesByFromToStation", callInterface);


                            }

                        }
                    } else {
                        Toast.makeText(TestActivity.this, "Please select source and destination", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "Please select time", Toast.LENGTH_SHORT).show();
                }

            }
        });


        timeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mHour = calendar.get(Calendar.HOUR_OF_DAY);
                int mMinute = calendar.get(Calendar.MINUTE);

                System.out.println("hour : " + mHour + " : " + mMinute);
                // The picker starts at the hour and minute captured when the dialog opened, in
                // 12-hour mode (the false argument).
                TimePickerDialog timePickerDialog = new TimePickerDialog(TestActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                try {
                                    System.out.println("inside dialog : hout 2 : " + hourOfDay + " min : " + minute);
                                    String MM_selectedTime = changeTwoDigit(hourOfDay, minute);

                                    System.out.println("MM_selectedTime :" + MM_selectedTime);

                                    // Both times are parsed from "HH:mm" only, so they share the
                                    // same date and compare by time of day. Example: at 14:20,
                                    // choosing 09:00 is earlier, so a toast shows, selectedTime
                                    // resets to the current time and the label keeps its text;
                                    // choosing 14:20 is not earlier and is accepted.
                                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                    Date d1 = sdf.parse(MM_selectedTime);


                                    Date currentTime = sdf.parse(sdf.format(new Date()));

                                    if (currentTime.after(d1)) {
                                        Toast.makeText(context, "please select future time", Toast.LENGTH_SHORT).show();
                                        Calendar calendarFuture = Calendar.getInstance();
                                        selectedTime = changeTwoDigit(calendarFuture.get(Calendar.HOUR_OF_DAY), calendarFuture.get(Calendar.MINUTE));
                                        System.out.println("selectedTime  : " + selectedTime);
                                    } else {
                                        selectedTime = MM_selectedTime;
                                        timeTxt.setText(showTime(hourOfDay, minute, 9));
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, mHour, mMinute, false);


                timePickerDialog.setTitle(getResources().getString(R.string.select_time_));

                timePickerDialog.show();

            }
        });


    }

    /**
     * Turns a 24-hour time into 12-hour text with an " am" or " pm" suffix; the third argument is
     * not read. Hour 0 shows as 12 am, 12 as 12 pm, 13 as 1 pm and 9 as 9 am, with hour and minute
     * passed through AppUtill.convertTwoDegit except for the literal 12.
     */
    private String showTime(int hour, int min, int ap) {
        StringBuilder time = new StringBuilder();

        if (hour > 12) {
            hour -= 12;
            time.append(AppUtill.convertTwoDegit(hour)).append(":")
                    .append(AppUtill.convertTwoDegit(min))
                    .append(" pm");

        } else if (hour == 12) {
            time.append("12").append(":")
                    .append(AppUtill.convertTwoDegit(min))
                    .append(" pm");
        } else if (hour < 12) {
            if (hour == 0) {
                time.append("12").append(":")
                        .append(AppUtill.convertTwoDegit(min))
                        .append(" am");
            } else {
                time.append(AppUtill.convertTwoDegit(hour)).append(":")
                        .append(AppUtill.convertTwoDegit(min))
                        .append(" am");
            }
        }
        return time.toString();
    }


    /**
     * Zero-pads each part below 10. Example: 9 and 5 give "09:05", 14 and 30 give "14:30", and 0
     * and 0 give "00:00".
     */
    private String changeTwoDigit(int hour, int min) {
        StringBuilder b = new StringBuilder();
        if (hour <= 9) {
            b.append("0" + hour);
        } else {
            b.append(hour);
        }
        b.append(":");
        if (min <= 9) {
            b.append("0" + min);
        } else {
            b.append("" + min);
        }
        return b.toString();
    }
    /* Select from/to datetime end*/


    public void RecentSearch() {

        // Adds the current pair to USER_RECENT, a JSON array kept newest first. An empty or "[]"
        // value starts a one-entry array; a pair already stored with the same source and
        // destination ids leaves the list untouched and not reordered. Example: [A-B] plus C-D
        // gives [C-D, A-B]; adding E-F then gives [E-F, C-D].
        try {
            if (sourceLocation != null && destinationLocation != null) {
                String MM_strPrefValue = "";
                String MM_preferenceValue = PreferenceUtil.getPref(this).getString("USER_RECENT", "");
                System.out.println("MM_RecentSeach :" + MM_preferenceValue);
                if (MM_preferenceValue.equalsIgnoreCase("[]")) {
                    MM_preferenceValue = "";
                }
                if (MM_preferenceValue.equalsIgnoreCase("")) {
                    // The ids are written as JSON numbers and read back below with getString,
                    // which returns them as strings for comparison with the "" + id values.
                    MM_strPrefValue = "[{\"FromSId\":" + sourceLocation.getStationId() + ",\"FromSName\":\"" + sourceLocation.getStationName() + "\",\"FromSLat\":" + sourceLocation.getLatitide() + ",\"FromSLongi\":" + sourceLocation.getLongitude() + ",\"ToSId\":" + destinationLocation.getStationId() + ",\"ToSName\":\"" + destinationLocation.getStationName() + "\",\"ToSLat\":\"" + destinationLocation.getLatitide() + "\",\"ToSLongi\":\"" + destinationLocation.getLongitude() + "\"}]";

                    System.out.println("MM_strPrefValue :" + MM_strPrefValue);
                    PreferenceUtil.getPref(this).edit().putString("USER_RECENT", "" + MM_strPrefValue).apply();
                } else {
                    if (AppUtill.isJSONValid(MM_preferenceValue)) {
                        JSONArray jResults = new JSONArray(MM_preferenceValue);
                        System.out.println("MM_Json_Lenght :" + jResults.length());
                        if (jResults.length() > 0) {
                            boolean chkAvailable = false;
                            for (int i = 0; i < jResults.length(); i++) {
                                JSONObject JO1 = jResults.getJSONObject(i);
                                String MM_FromSId = JO1.getString("FromSId");
                                String MM_ToSId = JO1.getString("ToSId");

                                if (MM_FromSId.equalsIgnoreCase("" + sourceLocation.getStationId())) {
                                    if (MM_ToSId.equalsIgnoreCase("" + destinationLocation.getStationId())) {
                                        chkAvailable = true;
                                    }
                                }

                            }
                            if (!chkAvailable) {
                                if (jResults.length() == 1) {
                                    // With one stored entry, its outer brackets are stripped and
                                    // the old object is placed after the new one inside a fresh
                                    // array.
                                    String SS_strValue = MM_preferenceValue.replace("[", "");
                                    SS_strValue = SS_strValue.replace("]", "");
                                    System.out.println("SS_strValue :" + SS_strValue);
                                    String SS_strFinalValue = "[{\"FromSId\":" + sourceLocation.getStationId() + ",\"FromSName\":\"" + sourceLocation.getStationName() + "\",\"FromSLat\":" + sourceLocation.getLatitide() + ",\"FromSLongi\":" + sourceLocation.getLongitude() + ",\"ToSId\":" + destinationLocation.getStationId() + ",\"ToSName\":\"" + destinationLocation.getStationName() + "\",\"ToSLat\":\"" + destinationLocation.getLatitide() + "\",\"ToSLongi\":\"" + destinationLocation.getLongitude() + "\"}," + SS_strValue + "]";

                                    System.out.println("SS_strFinalValue :" + SS_strFinalValue);
                                    PreferenceUtil.getPref(this).edit().putString("USER_RECENT", "" + SS_strFinalValue).apply();
                                } else if (jResults.length() == 2) {
                                    // Drop the oldest entry and put the new one in front
                                    JSONArray jsonArray = new JSONArray(MM_preferenceValue);
                                    // Index 1, the oldest, is removed and index 0 kept. The new
                                    // search is then put in front, so the stored list stays at two
                                    // entries, newest first. JSONArray.remove needs API level 19 or later.
                                    jsonArray.remove(1);
                                    String SS_removefromArrayValue = jsonArray.toString();
                                    SS_removefromArrayValue = SS_removefromArrayValue.replace("[", "");
                                    SS_removefromArrayValue = SS_removefromArrayValue.replace("]", "");

                                    String SS_strCCFinalValue = "[{\"FromSId\":" + sourceLocation.getStationId() + ",\"FromSName\":\"" + sourceLocation.getStationName() + "\",\"FromSLat\":" + sourceLocation.getLatitide() + ",\"FromSLongi\":" + sourceLocation.getLongitude() + ",\"ToSId\":" + destinationLocation.getStationId() + ",\"ToSName\":\"" + destinationLocation.getStationName() + "\",\"ToSLat\":\"" + destinationLocation.getLatitide() + "\",\"ToSLongi\":\"" + destinationLocation.getLongitude() + "\"}," + SS_removefromArrayValue + "]";

                                    System.out.println("SS_strCCFinalValue :" + SS_strCCFinalValue);
                                    PreferenceUtil.getPref(this).edit().putString("USER_RECENT", "" + SS_strCCFinalValue).apply();
                                } else {
                                    // A stored list longer than two is not trimmed but cleared.
                                    PreferenceUtil.getPref(this).edit().putString("USER_RECENT", "").apply();
                                }
                            }

                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets both rows to "N/A" and hidden first, so a removed entry cannot leave a stale row,
     * then shows up to two entries as "from-to". Entries past index 1 are ignored, and an empty or
     * invalid preference leaves the empty state.
     */
    public void SetRecentSearch() {
        try {

            txtrecent.setText("N/A");
            txtrecenttwo.setText("N/A");

            lnrecent_available.setVisibility(View.GONE);
            lnrecent_one.setVisibility(View.GONE);
            lnrecent_two.setVisibility(View.GONE);
            lnNoRecentFound.setVisibility(View.VISIBLE);

            String MM_preferenceValue = PreferenceUtil.getPref(this).getString("USER_RECENT", "");

            if (!MM_preferenceValue.equalsIgnoreCase("")) {
                if (AppUtill.isJSONValid(MM_preferenceValue)) {
                    JSONArray jResults = new JSONArray(MM_preferenceValue);
                    if (jResults.length() != 0) {
                        lnrecent_available.setVisibility(View.VISIBLE);
                        lnNoRecentFound.setVisibility(View.GONE);

                        ArrayList<RecentSearch> recentSearches = new ArrayList<RecentSearch>();

                        for (int a = 0; a < jResults.length(); a++) {
                            JSONObject JO = jResults.getJSONObject(a);
                            RecentSearch recentSearch = new RecentSearch();
                            if (JO.has("FromSId")) {
                                recentSearch.setFromSId(JO.getString("FromSId"));
                            }
                            if (JO.has("FromSName")) {
                                recentSearch.setFromSName(JO.getString("FromSName"));
                            }
                            if (JO.has("FromSLat")) {
                                recentSearch.setFromSLat(JO.getString("FromSLat"));
                            }
                            if (JO.has("FromSLongi")) {
                                recentSearch.setFromSLongi(JO.getString("FromSLongi"));
                            }

                            if (JO.has("ToSId")) {
                                recentSearch.setToSId(JO.getString("ToSId"));
                            }
                            if (JO.has("ToSName")) {
                                recentSearch.setToSName(JO.getString("ToSName"));
                            }
                            if (JO.has("ToSLat")) {
                                recentSearch.setToSLat(JO.getString("ToSLat"));
                            }
                            if (JO.has("ToSLongi")) {
                                recentSearch.setToSLongi(JO.getString("ToSLongi"));
                            }

                            recentSearches.add(recentSearch);

                        }
                        if (recentSearches.size() > 0) {

                            for (int i = 0; i < recentSearches.size(); i++) {
                                if (i == 0) {
                                    lnrecent_one.setVisibility(View.VISIBLE);
                                    lnNoRecentFound.setVisibility(View.GONE);

                                    txtrecent.setText(AppUtill.checkResponce(recentSearches.get(i).getFromSName()) + "-" + AppUtill.checkResponce(recentSearches.get(i).getToSName()));
                                } else if (i == 1) {
                                    lnrecent_two.setVisibility(View.VISIBLE);
                                    lnNoRecentFound.setVisibility(View.GONE);
                                    txtrecenttwo.setText(AppUtill.checkResponce(recentSearches.get(i).getFromSName()) + "-" + AppUtill.checkResponce(recentSearches.get(i).getToSName()));
                                }

                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the list from USER_RECENT and, for the entry at intpos, builds source and
     * destination StationInfo objects with place id "0" and ids parsed with Integer.parseInt. The
     * texts are set, the stations assigned, and callOnClick runs the search button's listener at
     * once, so the same checks apply. An intpos beyond the list does nothing.
     */
    public void GetRecentSearch(int intpos) {
        try {

            String MM_preferenceValue = PreferenceUtil.getPref(this).getString("USER_RECENT", "");

            if (!MM_preferenceValue.equalsIgnoreCase("")) {
                if (AppUtill.isJSONValid(MM_preferenceValue)) {
                    JSONArray jResults = new JSONArray(MM_preferenceValue);
                    if (jResults.length() != 0) {


                        ArrayList<RecentSearch> recentSearches = new ArrayList<RecentSearch>();

                        for (int a = 0; a < jResults.length(); a++) {
                            JSONObject JO = jResults.getJSONObject(a);
                            RecentSearch recentSearch = new RecentSearch();

                            if (JO.has("FromSId")) {
                                recentSearch.setFromSId(JO.getString("FromSId"));
                            }
                            if (JO.has("FromSName")) {
                                recentSearch.setFromSName(JO.getString("FromSName"));
                            }
                            if (JO.has("FromSLat")) {
                                recentSearch.setFromSLat(JO.getString("FromSLat"));
                            }
                            if (JO.has("FromSLongi")) {
                                recentSearch.setFromSLongi(JO.getString("FromSLongi"));
                            }

                            if (JO.has("ToSId")) {
                                recentSearch.setToSId(JO.getString("ToSId"));
                            }
                            if (JO.has("ToSName")) {
                                recentSearch.setToSName(JO.getString("ToSName"));
                            }
                            if (JO.has("ToSLat")) {
                                recentSearch.setToSLat(JO.getString("ToSLat"));
                            }
                            if (JO.has("ToSLongi")) {
                                recentSearch.setToSLongi(JO.getString("ToSLongi"));
                            }

                            recentSearches.add(recentSearch);

                        }
                        if (recentSearches.size() > 0) {

                            for (int i = 0; i < recentSearches.size(); i++) {
                                if (i == intpos) {
                                    StationInfo aFrom = new StationInfo();
                                    aFrom.setPlaceID("0");
                                    aFrom.setStationId(Integer.parseInt(recentSearches.get(i).getFromSId()));
                                    aFrom.setStationName(recentSearches.get(i).getFromSName());
                                    aFrom.setCityName(recentSearches.get(i).getFromSName());
                                    aFrom.setLatitide(recentSearches.get(i).getFromSLat());
                                    aFrom.setLongitude(recentSearches.get(i).getFromSLongi());

                                    StationInfo aTo = new StationInfo();
                                    aTo.setPlaceID("0");
                                    aTo.setStationId(Integer.parseInt(recentSearches.get(i).getToSId()));
                                    aTo.setStationName(recentSearches.get(i).getToSName());
                                    aTo.setCityName(recentSearches.get(i).getToSName());
                                    aTo.setLatitide(recentSearches.get(i).getToSLat());
                                    aTo.setLongitude(recentSearches.get(i).getToSLongi());

                                    autoFromlocation.setText(recentSearches.get(i).getFromSName());
                                    autoComTexToLoc.setText(recentSearches.get(i).getToSName());

                                    sourceLocation = aFrom;
                                    destinationLocation = aTo;

                                    btnSearchRoute.callOnClick();
                                }

                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JSONArray.remove needs API level 19; an index with no entry returns null without throwing,
     * so the list is saved unchanged. The toast and redraw run either way.
     */
    public void RemoveRecentSearch(int intPos) {
        try {

            String MM_preferenceValue = PreferenceUtil.getPref(this).getString("USER_RECENT", "");
            if (!MM_preferenceValue.equalsIgnoreCase("")) {
                if (AppUtill.isJSONValid(MM_preferenceValue)) {
                    JSONArray jResults = new JSONArray(MM_preferenceValue);
                    jResults.remove(intPos);
                    String MM_strUpdatedValue = jResults.toString();
                    PreferenceUtil.getPref(this).edit().putString("USER_RECENT", "" + MM_strUpdatedValue).apply();
                    Toast.makeText(context, "Recent removed successfully.", Toast.LENGTH_SHORT).show();
                    SetRecentSearch();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    ////////////// getroute data ///////////
    Boolean netConnection = false;
    /**
     * Results of the latest GetDirection run, written in doInBackground and read in onPostExecute:
     * netConnection tells whether a connection was available, noData whether fetching or parsing
     * threw.
     */
    Boolean noData = false;
    /**
     * Route segments drawn by GetDirection; each new GetDirection removes them in its constructor.
     */
    List<Polyline> polylines = new ArrayList<>();
    /**
     * Step start points of the latest route, cleared in onPreExecute.
     */
    ArrayList<Routes> routesArrayList = new ArrayList<>();

    /**
     * Fetches a driving route between two stations from the Google Directions web service and
     * draws it. The constructor runs on the calling thread, parses both coordinate strings (a bad
     * one throws there) and removes the previous route lines; the request runs in doInBackground
     * and drawing in onPostExecute.
     */
    class GetDirection extends AsyncTask<String, String, String> {

        Marker fromMarker, toMarker;
        String status = "";

        double sourceLat, sourceLongi, destiLat, destiLongi;
        String mCurrntLatLong;
        String mDescinationLatLong;

        public GetDirection(StationInfo a_sourcelat, StationInfo a_destinationlat) {

            sourceLat = Double.parseDouble(a_sourcelat.getLatitide());
            sourceLongi = Double.parseDouble(a_sourcelat.getLongitude());

            destiLat = Double.parseDouble(a_destinationlat.getLatitide());
            destiLongi = Double.parseDouble(a_destinationlat.getLongitude());
            mCurrntLatLong = sourceLat + "," + sourceLongi;
            mDescinationLatLong = destiLat + "," + destiLongi;

            if (polylines.size() > 0) {
                for (Polyline polyline : polylines) {
                    polyline.remove();
                }
                polylines.clear();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (fromMarker != null) {
                fromMarker.remove();
            }
            if (toMarker != null) {
                toMarker.remove();
            }

            // Clearing here keeps a new run from appending to the previous route's points.
            if (routesArrayList.size() > 0) {
                routesArrayList.clear();
            }
            noData = false;

        }

        @Override
        protected String doInBackground(String... mAplicationUrl1) {

            if (InternetReachability.hasConnection(TestActivity.this)) {
                // Origin and destination go in as "lat,lng" pairs built from the parsed doubles,
                // for example "12.5,77.1".
                String dataurl1 = "https://maps.googleapis.com/maps/api/directions/json?origin=" + mCurrntLatLong + "&destination=" + mDescinationLatLong + "&mode=driving&key=YOUR_API_KEY";
                System.out.println("direction url : " + dataurl1);
                StringBuilder stringBuilder = new StringBuilder();
                try {

                    URL url = new URL(dataurl1);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

                    // A response other than HTTP 200 leaves the buffer empty; new JSONObject("")
                    // then throws and the catch sets noData.
                    if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()), 8192);

                        String line;
                        while ((line = reader.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                        reader.close();
                    }


                    String stringBuilder_update = stringBuilder.toString();
                    System.out.println("MM_jsonOutput=" + stringBuilder_update);
                    Log.v("MM_jsonOutput", stringBuilder_update);
                    JSONObject jsonObject = new JSONObject(stringBuilder_update);
                    status = jsonObject.getString("status");
                    System.out.println("Route status : " + status);
                    if (TextUtils.equals(status, "OK")) {
                        // Only the first route's first leg is used, and each step contributes its
                        // start_location; step end points are not stored, so the drawn path stops
                        // at the start of the last step.
                        JSONArray jsonArray = jsonObject.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONArray("steps");
                        System.out.println("jsonArray : " + jsonArray.length());
                        for (int i = 0; i < jsonArray.length(); i++) {

                            Routes triplocation_info = new Routes();

                            Routes triplocation_data = new Routes();
                            JSONObject polylin = jsonArray.getJSONObject(i);
                            JSONObject location = polylin.getJSONObject("start_location");

                            triplocation_data.setLatitude(location.getString("lat"));
                            triplocation_data.setLongitude(location.getString("lng"));

                            routesArrayList.add(triplocation_data);

                        }
                        System.out.println("Array size : " + routesArrayList.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("get route error : " + e.getMessage());
                    noData = true;
                }
                // Set true even when the request threw, so onPostExecute shows the no-data toast
                // rather than the no-connection one.
                netConnection = true;
            } else {
                netConnection = false;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            try {
                // Messages are picked in order: no connection, then a thrown error, then the
                // status string; statuses other than OK, ZERO_RESULTS and INVALID_REQUEST are
                // shown as they came.
                if (!netConnection) {
                    Toast toast = Toast.makeText(context,
                            "Please check your internet connectivity",
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    if (noData) {
                        Toast toast = Toast.makeText(context,
                                "Route Not Found.Please Try Again", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        if (TextUtils.equals(status, "OK")) {

                            LatLngBounds.Builder centerOfMap2 = new LatLngBounds.Builder();

                            try {

                                // Joins each consecutive pair of points with its own red segment
                                // and includes both in the bounds. Example: four step points give
                                // three segments, 0-1, 1-2 and 2-3; a single point gives none.
                                for (int j = 0; j < routesArrayList.size() - 1; j++) {

                                    LatLng src = new LatLng(Double.valueOf(routesArrayList.get(j).getLatitude()), Double.valueOf(routesArrayList.get(j).getLongitude()));
                                    centerOfMap2.include(src);

                                    LatLng dest = new LatLng(Double.valueOf(routesArrayList.get(j + 1).getLatitude()), Double.valueOf(routesArrayList.get(j + 1).getLongitude()));
                                    centerOfMap2.include(dest);

                                    Polyline line = mMap.addPolyline(new PolylineOptions()
                                            .add(new LatLng(src.latitude, src.longitude), new LatLng(dest.latitude, dest.longitude))
                                            .width(5)
                                            .color(getResources().getColor(R.color.red))
                                            .geodesic(true));

                                    polylines.add(line);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println("polyline : " + e.getMessage());
                            }

                            try {
                                // With no points in the builder, build throws
                                // IllegalStateException, which this catch logs; otherwise the
                                // camera fits the route with 150 pixels of padding.
                                LatLngBounds bounds2 = centerOfMap2.build();
                                CameraUpdate centerUpdate = CameraUpdateFactory.newLatLngBounds(bounds2, 150);
                                mMap.animateCamera(centerUpdate);
                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println("bound Polyline : " + e.getMessage());
                            }


                        } else if (TextUtils.equals(status, "ZERO_RESULTS")) {
                            Toast toast = Toast.makeText(context,
                                    "Direction Route Not Available", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (TextUtils.equals(status, "INVALID_REQUEST")) {
                            Toast toast = Toast.makeText(context,
                                    "Invalid Route Request", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            Toast toast = Toast.makeText(context,
                                    status, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same flow as GetDirection, from a device position given as raw doubles to a station, with
     * its own lists and flags (polyliness, routesArrayListt, netConnectionn, noDataa) so the
     * station-to-station route is left alone. It draws black segments and does not move the
     * camera; sourceLat and sourceLongi hold the destination station's coordinates here.
     */
    class GetDirectionDeviceLoc_to_ToLoc extends AsyncTask<String, String, String> {

        Marker fromMarker, toMarker;
        String status = "";

        double MyLat, MyLong, sourceLat, sourceLongi, destiLat, destiLongi;
        String mCurrntLatLong;
        String mDescinationLatLong;

        public GetDirectionDeviceLoc_to_ToLoc(double a_Mylat, double a_Mylongi, StationInfo a_destinationlat) {

            MyLat = a_Mylat;
            MyLong = a_Mylongi;
            sourceLat = Double.parseDouble(a_destinationlat.getLatitide());
            sourceLongi = Double.parseDouble(a_destinationlat.getLongitude());


            mCurrntLatLong = MyLat + "," + MyLong;
            mDescinationLatLong = sourceLat + "," + sourceLongi;

            // Removes only the lines from its own previous run; lines drawn by GetDirection stay.
            if (polyliness.size() > 0) {
                for (Polyline polyline : polyliness) {
                    polyline.remove();
                }
                polyliness.clear();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (fromMarker != null) {
                fromMarker.remove();
            }
            if (toMarker != null) {
                toMarker.remove();
            }

            if (routesArrayListt.size() > 0) {
                routesArrayListt.clear();
            }

        }

        @Override
        protected String doInBackground(String... mAplicationUrl1) {

            if (InternetReachability.hasConnection(TestActivity.this)) {
                String dataurl1 = "https://maps.googleapis.com/maps/api/directions/json?origin=" + mCurrntLatLong + "&destination=" + mDescinationLatLong + "&mode=driving&key=YOUR_API_KEY";
                System.out.println("direction url : " + dataurl1);
                StringBuilder stringBuilder = new StringBuilder();
                try {

                    URL url = new URL(dataurl1);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

                    if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()), 8192);

                        String line;
                        while ((line = reader.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                        reader.close();
                    }


                    String stringBuilder_update = stringBuilder.toString();
                    System.out.println("MM_jsonOutput=" + stringBuilder_update);
                    Log.v("MM_jsonOutput", stringBuilder_update);
                    JSONObject jsonObject = new JSONObject(stringBuilder_update);
                    status = jsonObject.getString("status");
                    System.out.println("Route status : " + status);
                    if (TextUtils.equals(status, "OK")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONArray("steps");
                        System.out.println("jsonArray : " + jsonArray.length());
                        for (int i = 0; i < jsonArray.length(); i++) {

                            Routes triplocation_info = new Routes();

                            Routes triplocation_data = new Routes();
                            JSONObject polylin = jsonArray.getJSONObject(i);
                            JSONObject location = polylin.getJSONObject("start_location");

                            triplocation_data.setLatitude(location.getString("lat"));
                            triplocation_data.setLongitude(location.getString("lng"));

                            routesArrayListt.add(triplocation_data);

                        }
                        System.out.println("Array size : " + routesArrayListt.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("get route error : " + e.getMessage());
                    noDataa = true;
                }
                netConnectionn = true;
            } else {
                netConnectionn = false;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            try {
                if (!netConnectionn) {
                    Toast toast = Toast.makeText(context,
                            "Please check your internet connectivity",
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    if (noDataa) {
                        Toast toast = Toast.makeText(context,
                                "Route Not Found.Please Try Again", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        if (TextUtils.equals(status, "OK")) {

                            LatLngBounds.Builder centerOfMap2 = new LatLngBounds.Builder();

                            try {

                                for (int j = 0; j < routesArrayListt.size() - 1; j++) {

                                    LatLng src = new LatLng(Double.valueOf(routesArrayListt.get(j).getLatitude()), Double.valueOf(routesArrayListt.get(j).getLongitude()));
                                    centerOfMap2.include(src);

                                    LatLng dest = new LatLng(Double.valueOf(routesArrayListt.get(j + 1).getLatitude()), Double.valueOf(routesArrayListt.get(j + 1).getLongitude()));
                                    centerOfMap2.include(dest);

                                    Polyline line = mMap.addPolyline(new PolylineOptions()
                                            .add(new LatLng(src.latitude, src.longitude), new LatLng(dest.latitude, dest.longitude))
                                            .width(5)
                                            .color(getResources().getColor(R.color.black))
                                            .geodesic(true));

                                    polyliness.add(line);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println("polyline : " + e.getMessage());
                            }


                        } else if (TextUtils.equals(status, "ZERO_RESULTS")) {
                            Toast toast = Toast.makeText(context,
                                    "Direction Route Not Available", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (TextUtils.equals(status, "INVALID_REQUEST")) {
                            Toast toast = Toast.makeText(context,
                                    "Invalid Route Request", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            Toast toast = Toast.makeText(context,
                                    status, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sorts in place by getRawId parsed as an integer, ascending, and returns the same list. A raw
     * id that is not a number makes Integer.parseInt throw NumberFormatException.
     */
    private ArrayList<GetSourceDescBusesInfo> sortarray(ArrayList<GetSourceDescBusesInfo> list) {

        Collections.sort(list, new Comparator<GetSourceDescBusesInfo>() {

            @Override
            public int compare(GetSourceDescBusesInfo p1, GetSourceDescBusesInfo p2) {

                return Integer.parseInt(p1.getRawId()) - Integer.parseInt(p2.getRawId()); // Ascending
            }

        });
        return list;
    }

    /**
     * State for GetDirectionDeviceLoc_to_ToLoc, kept apart from the GetDirection fields.
     */
    Boolean netConnectionn = false;
    Boolean noDataa = false;
    List<Polyline> polyliness = new ArrayList<>();
    ArrayList<Routes> routesArrayListt = new ArrayList<>();
    /**
     * Bus results grouped by key in first-seen order; rebuilt on each onLoadBusSchedule.
     */
    HashMap<String, ArrayList<GetSourceDescBusesInfo>> mroutHashMap;
    /**
     * mroutHashMap's keys in insertion order.
     */
    List<String> mlistkey;

    /**
     * Groups the schedule reply: "Direct" items by getRawId, "Connected" items by
     * getConnectedRoute, and other route types are dropped. A connected group is re-sorted by raw
     * id after each addition. Example: Direct r1, Connected c7, Direct r1 give keys [r1, c7], with
     * r1 holding two items.
     */
    private GetSourceDesIdWiseBusesApi.GetSourceDesBusesListioner sourceDestinationWiseBusListioner = new GetSourceDesIdWiseBusesApi.GetSourceDesBusesListioner() {
        @Override
        public void onLoadBusSchedule(ArrayList<GetSourceDescBusesInfo> getSourceDescBusesInfos) {

            mroutHashMap = new LinkedHashMap<>();
            for (int i = 0; i < getSourceDescBusesInfos.size(); i++) {

                if (getSourceDescBusesInfos.get(i).getRouteType().equalsIgnoreCase("Direct")) {

                    if (mroutHashMap.containsKey(getSourceDescBusesInfos.get(i).getRawId())) {

                        ArrayList<GetSourceDescBusesInfo> busesInfos = mroutHashMap.get(getSourceDescBusesInfos.get(i).getRawId());
                        busesInfos.add(getSourceDescBusesInfos.get(i));
                        mroutHashMap.put(getSourceDescBusesInfos.get(i).getRawId(), busesInfos);
                    } else {

                        ArrayList<GetSourceDescBusesInfo> busesInfos = new ArrayList<>();
                        busesInfos.add(getSourceDescBusesInfos.get(i));
                        System.out.println("Row id : " + getSourceDescBusesInfos.get(i).getRawId());
                        mroutHashMap.put(getSourceDescBusesInfos.get(i).getRawId(), busesInfos);

                    }

                } else if (getSourceDescBusesInfos.get(i).getRouteType().equalsIgnoreCase("Connected")) {

                    if (mroutHashMap.containsKey(getSourceDescBusesInfos.get(i).getConnectedRoute())) {

                        ArrayList<GetSourceDescBusesInfo> busesInfos = mroutHashMap.get(getSourceDescBusesInfos.get(i).getConnectedRoute());
                        busesInfos.add(getSourceDescBusesInfos.get(i));
                        ArrayList<GetSourceDescBusesInfo> getSourceDescBusesInfos_sort = sortarray(busesInfos);
                        mroutHashMap.put(getSourceDescBusesInfos.get(i).getConnectedRoute(), getSourceDescBusesInfos_sort);
                    } else {

                        ArrayList<GetSourceDescBusesInfo> busesInfos = new ArrayList<>();
                        busesInfos.add(getSourceDescBusesInfos.get(i));
                        ArrayList<GetSourceDescBusesInfo> getSourceDescBusesInfos_sort = sortarray(busesInfos);
                        mroutHashMap.put(getSourceDescBusesInfos.get(i).getConnectedRoute(), getSourceDescBusesInfos_sort);

                    }

                }
            }

            Set<String> keyse = mroutHashMap.keySet();
            mlistkey = getKeys(keyse);

            // Only visibility changes here; this listener sets no adapter on planRouteList.
            planRouteList.setVisibility(View.VISIBLE);
            emptyTxtLayout.setVisibility(View.GONE);


        }

        // Failure and no-bus replies both hide the list and show emptyTxtLayout; only failure also
        // shows a toast.
        @Override
        public void onLoadFail() {

            Toast.makeText(context, "onLoadFail", Toast.LENGTH_SHORT).show();
            planRouteList.setVisibility(View.GONE);
            emptyTxtLayout.setVisibility(View.VISIBLE);

        }

        @Override
        public void onNoBusFound() {
            planRouteList.setVisibility(View.GONE);
            emptyTxtLayout.setVisibility(View.VISIBLE);
        }
    };


    /**
     * Copies the set into a list in the set's iteration order, which for a LinkedHashMap key set
     * is insertion order.
     */
    private List<String> getKeys(Set<String> keyset) {
        List<String> listOfKey = new ArrayList<String>();
        Iterator ite = keyset.iterator();
        while (ite.hasNext()) {
            listOfKey.add((String) ite.next());
        }
        return listOfKey;
    }
}
