/*
 * Screen for planning a bus journey between two stops. The user picks a source and a destination
 * in two autocomplete fields, which get suggestions from GetStationList lookups. The destination
 * can also come from the saved home, work or favourite stops, and both ends can come from one of
 * two recent searches kept as JSON text in preferences. The search button asks
 * GetSourceDesIdWiseBusesApi for buses and groups them into direct and connected routes for
 * planRouteList. Picking a route, or confirming a time in the clock dialog, calls the transit
 * service; callInterface turns the reply into a bottom-sheet list whose rows store the chosen trip
 * in preferences and open TrackByRoute. Most handlers share sourceLocation, destinationLocation
 * and several preference keys, and each one checks those before doing any work.
 */
package com.torrazo.ctulivetrack.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.StopActivity;
import com.torrazo.ctulivetrack.adapter.CityListAdapter;
import com.torrazo.ctulivetrack.adapter.PlanJourneyAdapter;
import com.torrazo.ctulivetrack.adapter.PlanJourneyStopsAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.GetSourceDesIdWiseBusesApi;
import com.torrazo.ctulivetrack.api.GetStationList;
import com.torrazo.ctulivetrack.api.bean.GetSourceDescBusesInfo;
import com.torrazo.ctulivetrack.api.bean.PlanJourneyModel;
import com.torrazo.ctulivetrack.api.bean.RecentSearch;
import com.torrazo.ctulivetrack.api.bean.Routes;
import com.torrazo.ctulivetrack.api.bean.StationInfo;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.torrazo.ctulivetrack.widgets.CustomAutoCompleteTextView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every listener lives in a field or an inline anonymous class, and each one reads and writes the
 * shared fields below. The class-level onClick needed by the View.OnClickListener interface is
 * empty.
 */
public class PlanJourney extends AppCompatActivity implements View.OnClickListener {

    protected static final String TAG = "PlanJourney";
    /**
     * onCreate sets this to the newest instance, and nothing in this class clears it.
     */
    public static Activity activity;
    static final int REQUEST_LOCATION = 199;
    Context context;
    ImageView imgBack, img_clock, swipStationBtn, imgMenuHome;
    ListView planRouteList;
    TextView homeLocationTxt, workLocationTxt, txtfavouritsone, txtfavouritstwo, txtrecent, txtrecenttwo;
    LinearLayout txtHomeBtn, txtWorkBtn, lnFavHeaderOne, lnFavHeaderTwo, emptyTxtLayout, lnrecent_one, lnrecent_two, lnfavourite_available, lnfavourite_one, lnfavourite_two, lnrecent_available, lnstop, lnroutes,
            lnNoFavFound, lnNoRecentFound,
            workMenuBtn, favRouteMenuFirst, favRouteMenuSecond, recentRouteMenuFirst, recentRouteMenuSecond;
    CustomAutoCompleteTextView autoFromlocation, autoComTexToLoc;
    Button btnSearchRoute;
    ViewSwitcher viewSwitcher;
    //Google Api
    GoogleMap mMap;
    Marker mPerson;
    String latitude;
    String longitude;
    private ProgressDialog progressDialog;
    private CityListAdapter cityListAdapter;
    /**
     * These hold the chosen stops. They stay null until a suggestion is picked, a recent search is
     * replayed, or (for the destination only) the home, work or favourite shortcut is tapped. The
     * search button, the clock button and menuItemClick all check them first. Editing the text
     * after a pick does not reset them, so the last picked stop is still used.
     */
    private StationInfo sourceLocation, destinationLocation;
    private boolean sentToSettings = false;

    /**
     * Set to 0 in onResume, onPause and on the final back press.
     */
    int intchkCall = 0;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Spinner entries for the journey-time dialog. onCreate adds "leave now" first and "leave
     * later" second.
     */
    ArrayList<String> journeyTimeOptions = new ArrayList<>();

    /**
     * The label text works as the state flag. While workLocationTxt still shows the placeholder,
     * only an add menu is shown; otherwise the menu offers remove and edit. Add and edit only
     * write SET_LOCATION_TAG = "Work" to preferences and leave the label as it is. Remove sends a
     * delete request whose reply is handled in the "GetLocationWork" branch of callInterface.
     */
    View.OnClickListener onWorkMenuClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // GetLocation writes this label when a work stop comes back, and the GetLocationWork
            // branch writes it back to the placeholder after a delete succeeds, so the comparison
            // tracks the server's last answer.
            if (workLocationTxt.getText().toString().equalsIgnoreCase(
                    "Set Location for Work")) {
                PopupMenu popup = new PopupMenu(PlanJourney.this, v);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_add:
                                // apply() saves the preference in the background. Any code that
                                // reads SET_LOCATION_TAG later sees the new value through the same
                                // SharedPreferences instance.
                                PreferenceUtil.getPref(PlanJourney.this).edit().putString("SET_LOCATION_TAG", "Work")
                                        .apply();
                                return true;
                            default:
                                break;
                        }
                        return false;
                    }
                });

                popup.inflate(R.menu.popup_menu_add);
                popup.show();
            } else {

                PopupMenu popup = new PopupMenu(PlanJourney.this, v);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_remove:
                                // remove location
                                if (!workLocationTxt.getText().toString()
                                        .equalsIgnoreCase("Set Location for Work")) {
                                    // get stored values here
                                    String storedUserId = PreferenceUtil.getPref(
                                            PlanJourney.this).getString("USER_ID",
                                            "");
                                    String storedWorkLocationId = PreferenceUtil
                                            .getPref(PlanJourney.this)
                                            .getString(
                                                    "USER_WORK_LOCATION_STATION_ID",
                                                    "");
                                    // Work deletes send locationtype "2", and the home menu in
                                    // onCreate sends "1" for the same endpoint. locationid comes
                                    // from the id that GetLocation stored. If GetLocation never
                                    // stored one, it is an empty string.
                                    HashMap<String, String> params = new HashMap<String, String>();
                                    params.put("mode", "delete");
                                    params.put("UserId", storedUserId);
                                    params.put("locationid", storedWorkLocationId);
                                    params.put("locationtype", "2");
                                    // The third argument is the tag that callInterface.onSuccess
                                    // receives as `from`. It must match the "GetLocationWork"
                                    // branch exactly, or the reply is ignored.
                                    ApiCallListener apiCallListner = new ApiCallListener(
                                            PlanJourney.this);
                                    apiCallListner
                                            .executeApiCall(
                                                    params,
                                                    "https://transit-api.example/Transistservice/SetLocation",
                                                    "GetLocationWork",
                                                    callInterface);
                                }

                                return true;
                            case R.id.item_edit:
                                // mark work as the location to set
                                PreferenceUtil.getPref(PlanJourney.this).edit().putString("SET_LOCATION_TAG", "Work")
                                        .apply();
                                return true;
                            default:
                                break;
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
     * The first favourite's overflow menu. Remove sends a delete to SetFavouriteStops for
     * USER_FAVOURITE_ONE_STATION_ID, but only while the row text is not "N/A". The reply goes to
     * the "RemoveFavOne" branch, which hides the row and sets its text back to "N/A".
     */
    View.OnClickListener onFavRouteMenuFirstClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popup = new PopupMenu(PlanJourney.this, v);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        // R.id.remove is the only handled item. Any other item falls through and
                        // returns false, so the popup does not treat it as consumed.
                        case R.id.remove:
                            // remove favourite
                            if (!txtfavouritsone.getText().toString()
                                    .equalsIgnoreCase("N/A")) {
                                // get stored values here
                                String storedUserId = PreferenceUtil.getPref(
                                        PlanJourney.this).getString("USER_ID",
                                        "");
                                String storedFavOneId = PreferenceUtil
                                        .getPref(PlanJourney.this)
                                        .getString(
                                                "USER_FAVOURITE_ONE_STATION_ID", "");
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("mode", "delete");
                                params.put("UserId", storedUserId);
                                params.put("stopid", storedFavOneId);
                                ApiCallListener apiCallListner = new ApiCallListener(
                                        PlanJourney.this);
                                apiCallListner
                                        .executeApiCall(
                                                params,
                                                "https://transit-api.example/Transistservice/SetFavouriteStops",
                                                "RemoveFavOne",
                                                callInterface);
                            }

                            return true;
                        default:
                            break;
                    }
                    return false;
                }
            });

            popup.inflate(R.menu.options_menu);
            popup.show();
        }
    };
    /**
     * Mirror of the first favourite menu. It reads USER_FAVOURITE_TWO_STATION_ID and tags the
     * reply "RemoveFavTwo", so slot two's row is the one updated.
     */
    View.OnClickListener onFavRouteMenuSecondClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popup = new PopupMenu(PlanJourney.this, v);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.remove:
                            // remove favourite.
                            if (!txtfavouritstwo.getText().toString()
                                    .equalsIgnoreCase("N/A")) {
                                // get stored values here
                                String storedUserId = PreferenceUtil.getPref(
                                        PlanJourney.this).getString("USER_ID",
                                        "");
                                String storedFavTwoId = PreferenceUtil
                                        .getPref(PlanJourney.this)
                                        .getString(
                                                "USER_FAVOURITE_TWO_STATION_ID", "");
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("mode", "delete");
                                params.put("UserId", storedUserId);
                                params.put("stopid", storedFavTwoId);
                                ApiCallListener apiCallListner = new ApiCallListener(
                                        PlanJourney.this);
                                apiCallListner
                                        .executeApiCall(
                                                params,
                                                "https://transit-api.example/Transistservice/SetFavouriteStops",
                                                "RemoveFavTwo",
                                                callInterface);
                            }

                            return true;
                        default:
                            break;
                    }
                    return false;
                }
            });

            popup.inflate(R.menu.options_menu);
            popup.show();
        }
    };
    /**
     * Removing a recent search makes no network call. It deletes index 0 from the USER_RECENT JSON
     * array in preferences and redraws the rows.
     */
    View.OnClickListener onRecentRouteMenuFirstClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popup = new PopupMenu(PlanJourney.this, v);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.remove:
                            // remove recent search.
                            if (!txtrecent.getText().toString()
                                    .equalsIgnoreCase("N/A")) {
                                // Index 0 is the newest entry, because RecentSearch always puts a
                                // new search at the front of the array.
                                RemoveRecentSearch(0);
                            }

                            return true;
                        default:
                            break;
                    }
                    return false;
                }
            });

            popup.inflate(R.menu.options_menu);
            popup.show();
        }
    };
    /**
     * Same as the first recent menu, for index 1, the older of the two stored searches.
     */
    View.OnClickListener onRecentRouteMenuSecondClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popup = new PopupMenu(PlanJourney.this, v);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.remove:
                            // remove recent search.
                            if (!txtrecenttwo.getText().toString()
                                    .equalsIgnoreCase("N/A")) {
                                RemoveRecentSearch(1);
                            }

                            return true;
                        default:
                            break;
                    }
                    return false;
                }
            });

            popup.inflate(R.menu.options_menu);
            popup.show();
        }
    };
    /**
     * Rebuilds a StationInfo from the four USER_HOME_LOCATION* preferences and makes it the
     * destination. GetLocation writes these keys. The GetLocationHome branch overwrites only the
     * name with the placeholder after a delete, which is why the name check covers both the "never
     * set" and the "removed" cases.
     */
    View.OnClickListener onHomeBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String storedHome = PreferenceUtil.getPref(PlanJourney.this).getString(
                    "USER_HOME_LOCATION", "");
            String storedHomeStateId = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_HOME_LOCATION_STATION_ID", "");
            String storedHomeLat = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_HOME_LOCATION_LAT", "");
            String storedHomeLongi = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_HOME_LOCATION_LONGI", "");

            // An empty string means the key was never written; the placeholder means the home stop
            // was removed. Either way no destination is set.
            if (!storedHome.equals("Set Location for Home") && !storedHome.equals("")) {
                StationInfo objStationInfo = new StationInfo();
                objStationInfo.setPlaceID("0");
                // The stored id must be a numeric string for Integer.parseInt. A value of 0 would
                // later make the search button and the clock dialog skip their requests.
                objStationInfo.setStationId(Integer.parseInt(storedHomeStateId));
                objStationInfo.setStationName(storedHome);
                objStationInfo.setCityName(storedHome);
                objStationInfo.setLatitide(storedHomeLat);
                objStationInfo.setLongitude(storedHomeLongi);
                // The new object replaces the field, so a destination picked earlier from
                // suggestions is dropped. setText also fires onToLocTextChanged, which starts a
                // station lookup for the home name; that lookup does not touch
                // destinationLocation.
                destinationLocation = objStationInfo;
                autoComTexToLoc.setText(storedHome);
            } else {
                Toast.makeText(context, "Please set home location",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Same as onHomeBtnClicked, using the USER_WORK_LOCATION* keys. Here both checks ignore case.
     */
    View.OnClickListener onWorkBtnClicked = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String storedWork = PreferenceUtil.getPref(PlanJourney.this).getString(
                    "USER_WORK_LOCATION", "");
            String storedWorkStateId = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_WORK_LOCATION_STATION_ID", "");
            String storedWorkLat = PreferenceUtil.getPref(PlanJourney.this).getString(
                    "USER_WORK_LOCATION_LAT", "");
            String storedWorkLongi = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_WORK_LOCATION_LONGI", "");

            // The order of the checks does not matter: either match leaves the destination
            // unchanged and shows a toast.
            if (!storedWork.equalsIgnoreCase("") && !storedWork.equalsIgnoreCase("Set Location for Work")) {
                StationInfo objStationInfo = new StationInfo();
                objStationInfo.setPlaceID("0");
                objStationInfo.setStationId(Integer.parseInt(storedWorkStateId));
                objStationInfo.setStationName(storedWork);
                objStationInfo.setCityName(storedWork);
                objStationInfo.setLatitide(storedWorkLat);
                objStationInfo.setLongitude(storedWorkLongi);
                destinationLocation = objStationInfo;
                autoComTexToLoc.setText(storedWork);
            } else {
                Toast.makeText(context, "Please set work location",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Every change to the source field, including programmatic setText calls from the swap, recent
     * and suggestion handlers, starts a new FROM lookup. Results reach stationListListioner, which
     * replaces the field's adapter.
     */
    TextWatcher onFromLocTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The whole current text is sent, not just the changed range. A field cleared to ""
            // also triggers a lookup.
            new GetStationList(PlanJourney.this, GetStationList.CallType.FROM).executeStationList(s.toString(), stationListListioner);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Counterpart for the destination field. Lookups are tagged CallType.TO, so their results go
     * to autoComTexToLoc.
     */
    TextWatcher onToLocTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            new GetStationList(PlanJourney.this, GetStationList.CallType.TO).executeStationList(s.toString(), stationListListioner);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * The clock dialog needs both stops, because its OK button sends their station ids. The source
     * is checked first, so with both missing the user sees only the source message.
     */
    View.OnClickListener onClockBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (sourceLocation == null) {
                Toast.makeText(context, "Select current location",
                        Toast.LENGTH_SHORT).show();
            } else if (destinationLocation == null) {
                Toast.makeText(context, "Select destination",
                        Toast.LENGTH_SHORT).show();
            } else {
                selectJourneyTime();
            }
        }
    };
    /**
     * Exchanges the source and destination values and refreshes both fields. The fields keep the
     * same objects and have their contents overwritten; neither field is reassigned. Both stops
     * must already be set, otherwise only a toast is shown.
     */
    View.OnClickListener onSwipStationBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (sourceLocation != null && destinationLocation != null) {
                // The old values go into two fresh objects first. Writing the old destination into
                // sourceLocation must not destroy the source data that destinationLocation needs
                // next.
                StationInfo objStationInfoSource = new StationInfo();
                StationInfo objStationInfoDes = new StationInfo();
                objStationInfoSource.copyObject(destinationLocation);
                objStationInfoDes.copyObject(sourceLocation);

                // For example, with source A and destination B: the temporary source now holds B
                // and the temporary destination holds A. These two lines write B into
                // sourceLocation and A into destinationLocation.
                sourceLocation.copyObject(objStationInfoSource);
                destinationLocation.copyObject(objStationInfoDes);

                // Both setText calls fire the text watchers, so a FROM and a TO station lookup
                // start for the swapped names.
                autoFromlocation.setText(sourceLocation.getStationName());
                autoComTexToLoc.setText(destinationLocation.getStationName());
            } else {
                Toast.makeText(PlanJourney.this, "Please select source and destination",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Sets the destination from the first favourite stored by GetLocation. Unlike home and work,
     * an unset favourite does nothing here and shows no toast.
     */
    View.OnClickListener onFavOneBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // setting favourite one as destination
            String storedFavOne = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_FAVOURITE_ONE_STATIONAME", "");
            String storedFavOneStateId = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_FAVOURITE_ONE_STATION_ID", "");
            String storedFavOneLat = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_FAVOURITE_ONE_STATION_LAT", "");
            String storedFavOneLongi = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_FAVOURITE_ONE_STATION_LONGI", "");
            // "N/A" matches the text the favourite rows show when empty. The stored name is
            // trimmed when GetLocation saves it.
            if (!storedFavOne.equalsIgnoreCase("")
                    && !storedFavOne.equalsIgnoreCase("N/A")) {
                StationInfo objStationInfo = new StationInfo();
                objStationInfo.setPlaceID("0");
                objStationInfo.setStationId(Integer.parseInt(storedFavOneStateId));
                objStationInfo.setStationName(storedFavOne);
                objStationInfo.setCityName(storedFavOne);
                objStationInfo.setLatitide(storedFavOneLat);
                objStationInfo.setLongitude(storedFavOneLongi);
                destinationLocation = objStationInfo;
                autoComTexToLoc.setText(storedFavOne);
            }
        }
    };
    /**
     * Same as onFavOneBtnClicked, using the USER_FAVOURITE_TWO_* keys that GetLocation fills from
     * the second favourite it sees.
     */
    View.OnClickListener onFavTwoBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // setting favourite two as destination
            String storedFavTwo = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_FAVOURITE_TWO_STATIONAME", "");
            String storedFavTwoStateId = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_FAVOURITE_TWO_STATION_ID", "");
            String storedFavTwoLat = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_FAVOURITE_TWO_STATION_LAT", "");
            String storedFavTwoLongi = PreferenceUtil.getPref(PlanJourney.this)
                    .getString("USER_FAVOURITE_TWO_STATION_LONGI", "");

            if (!storedFavTwo.equalsIgnoreCase("") && !storedFavTwo.equalsIgnoreCase("N/A")) {
                StationInfo objStationInfo = new StationInfo();
                objStationInfo.setPlaceID("0");
                objStationInfo.setStationId(Integer.parseInt(storedFavTwoStateId));
                objStationInfo.setStationName(storedFavTwo);
                objStationInfo.setCityName(storedFavTwo);
                objStationInfo.setLatitide(storedFavTwoLat);
                objStationInfo.setLongitude(storedFavTwoLongi);
                destinationLocation = objStationInfo;
                autoComTexToLoc.setText(storedFavTwo);
            }
        }
    };
    /**
     * Gets each lookup result and attaches a fresh CityListAdapter to the field named by callType.
     * The item-click listener is replaced along with it, so `pos` indexes the stationInfos list
     * this adapter was built from.
     */
    GetStationList.StationListListioner stationListListioner = new GetStationList.StationListListioner() {
        @Override
        public void onLoadStationList(final ArrayList<StationInfo> stationInfos, GetStationList.CallType callType) {

            // A new adapter is built for each result instead of updating the old one, so a later
            // lookup fully replaces the previous suggestions.
            cityListAdapter = new CityListAdapter(PlanJourney.this,
                    R.layout.city_list_item, stationInfos);
            if (callType == GetStationList.CallType.FROM) {
                autoFromlocation.setAdapter(cityListAdapter);
                // onCreate sets the threshold to 3. Once any result has arrived, suggestions
                // appear after a single character.
                autoFromlocation.setThreshold(1);
                // The picked StationInfo object itself becomes sourceLocation. Because setText
                // fires the text watcher again, picking a suggestion also starts another lookup
                // for the full name.
                autoFromlocation.setOnItemClickListener((parent, arg1, pos, id) -> {
                    sourceLocation = stationInfos.get(pos);
                    autoFromlocation.setText(stationInfos.get(pos).getStationName());
                });
            } else {
                autoComTexToLoc.setAdapter(cityListAdapter);
                autoComTexToLoc.setThreshold(1);
                // The destination pick also hides the keyboard; the source pick leaves it open.
                autoComTexToLoc.setOnItemClickListener((parent, arg1, pos, id) -> {
                    destinationLocation = stationInfos.get(pos);
                    autoComTexToLoc.setText(stationInfos.get(pos).getStationName());
                    AppUtill.hideKeyBoard(PlanJourney.this, autoComTexToLoc);
                });
            }
        }

        // A failed lookup leaves the previous adapter and click listener in place, so older
        // suggestions can still be picked.
        @Override
        public void onFail() {

        }
    };
    /**
     * One callback shared by every ApiCallListener request in this screen. onSuccess branches on
     * the tag that was given when the call started: route search, buses by route, saved locations,
     * home/work removal, and the two favourite removals.
     */
    ApiCallListener.ApiCallInterface callInterface = new ApiCallListener.ApiCallInterface() {
        @Override
        public void onSuccess(String responce, String from) {

            // Reply to the clock dialog's search. Each element becomes a PlanJourneyModel. Missing
            // numeric fields become 0 and missing text fields become "NA", so the list adapter
            // always gets values.
            if (TextUtils.equals(from, "GetRoutesByFromToStation")) {
                try {
                    // A reply that fails AppUtill.isJSONValid is shown to the user as plain text.
                    if (AppUtill.isJSONValid(responce)) {
                        JSONArray array = new JSONArray(responce);
                        if (array.length() != 0) {
                            planJourneyModels = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                PlanJourneyModel m = new PlanJourneyModel();
                                JSONObject json = array.getJSONObject(i);

                                // IsFavourite is later stored as IS_ROUTE_FAVOURITE when a row is
                                // picked in the bottom sheet.
                                if (json.has("IsFavourite")) {
                                    m.setIsFavourite(json.getInt("IsFavourite"));
                                } else {
                                    m.setIsFavourite(0);
                                }

                                if (json.has("RouteId")) {
                                    m.setRouteId(json.getInt("RouteId"));
                                } else {
                                    m.setRouteId(0);
                                }

                                if (json.has("RouteName")) {
                                    m.setRouteName(json.getString("RouteName"));
                                } else {
                                    m.setRouteName("NA");
                                }

                                if (json.has("TripId")) {
                                    m.setTripId(json.getInt("TripId"));
                                } else {
                                    m.setTripId(0);
                                }

                                if (json.has("BusNo")) {
                                    m.setBusNo(json.getString("BusNo"));
                                } else {
                                    m.setBusNo("NA");
                                }

                                if (json.has("route_type_name")) {
                                    m.setBusServiceType(json.getString("route_type_name"));
                                } else {
                                    m.setBusServiceType("NA");
                                }

                                if (json.has("ETATime")) {
                                    m.setETATime(json.getString("ETATime"));
                                } else {
                                    m.setETATime("NA");
                                }

                                if (json.has("ArrivalTime")) {
                                    m.setArrivalTime(json.getString("ArrivalTime"));
                                } else {
                                    m.setArrivalTime("NA");
                                }

                                if (json.has("Distance")) {
                                    m.setDistance(json.getString("Distance"));
                                } else {
                                    m.setDistance("NA");
                                }

                                // A JSONException on any element drops into the catch below; the
                                // models added so far are then never shown.
                                planJourneyModels.add(m);
                            }
                            // The pair is saved to the recent list only after a non-empty result,
                            // so searches that return no buses are not remembered.
                            if (planJourneyModels.size() > 0) {
                                RecentSearch();
                                CustomAlertDialog_JourneyList(planJourneyModels);
                            }

                        } else {
                            Toast.makeText(PlanJourney.this, "NO BUS AVAILABLE",
                                    Toast.LENGTH_SHORT).show();
                            mMap.clear();
                        }
                    } else {
                        // For example, if the service answers with a plain error sentence instead
                        // of JSON, that sentence is shown as it is.
                        Toast.makeText(PlanJourney.this, responce,
                                Toast.LENGTH_SHORT).show();
                        mMap.clear();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(from, "GetBusesByRouteId")) {
                try {
                    if (AppUtill.isJSONValid(responce)) {
                        JSONArray array = new JSONArray(responce);
                        System.out.println("GetBusesByRouteId " + array);
                        if (array.length() != 0) {
                            planJourneyModels = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                PlanJourneyModel m = new PlanJourneyModel();
                                JSONObject json = array.getJSONObject(i);

                                if (json.has("IsFavourite")) {
                                    m.setIsFavourite(json.getInt("IsFavourite"));
                                } else {
                                    m.setIsFavourite(0);
                                }

                                if (json.has("RouteId")) {
                                    m.setRouteId(json.getInt("RouteId"));
                                } else {
                                    m.setRouteId(0);
                                }

                                if (json.has("RouteName")) {
                                    m.setRouteName(json.getString("RouteName"));
                                } else {
                                    m.setRouteName("NA");
                                }

                                if (json.has("TripId")) {
                                    m.setTripId(json.getInt("TripId"));
                                } else {
                                    m.setTripId(0);
                                }

                                if (json.has("BusNo")) {
                                    m.setBusNo(json.getString("BusNo"));
                                } else {
                                    m.setBusNo("NA");
                                }

                                if (json.has("route_type_name")) {
                                    m.setBusServiceType(json.getString("route_type_name"));
                                } else {
                                    m.setBusServiceType("NA");
                                }

                                if (json.has("ETATime")) {
                                    m.setETATime(json.getString("ETATime"));
                                } else {
                                    m.setETATime("NA");
                                }

                                if (json.has("ArrivalTime")) {
                                    m.setArrivalTime(json.getString("ArrivalTime"));
                                } else {
                                    m.setArrivalTime("NA");
                                }

                                if (json.has("Distance")) {
                                    m.setDistance(json.getString("Distance"));
                                } else {
                                    m.setDistance("NA");
                                }

                                // Without BusRunningStatus the model keeps its default. BUS_STATUS
                                // then stores whatever "" + that value gives when the row is
                                // picked.
                                if (json.has("BusRunningStatus")) {
                                    m.setBusrunningstatus(json.getString("BusRunningStatus"));
                                }

                                planJourneyModels.add(m);
                            }
                            if (planJourneyModels.size() > 0) {
                                // The same bottom sheet is used as for the route search. Its title
                                // comes from the station names menuItemClick saved just before
                                // this call.
                                CustomAlertDialog_JourneyList(planJourneyModels);
                            }

                        } else {
                            Toast.makeText(PlanJourney.this,
                                    "NO BUS AVAILABLE", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {

                        Toast.makeText(PlanJourney.this, responce,
                                Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(from, "GetLocation")) {
                System.out.println("GetLocation Response : " + responce);
                try {
                    JSONArray array = new JSONArray(responce);
                    // Local to one reply, so the first favourite in every reply goes to slot one.
                    boolean twoFav = false;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        String strResult = json.getString("Status");
                        if (TextUtils.equals(strResult, "0")) {
                            String strMessage = json.getString("Message");
                            Toast.makeText(PlanJourney.this, strMessage, Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(strResult, "1")) {
                            // Elements without locationtype are skipped. An element whose type is
                            // not home, work or favourites is also skipped.
                            if (json.has("locationtype")) {
                                String locationtype = json
                                        .getString("locationtype");
                                // Lowercasing makes "Home", "HOME" and "home" all match.
                                if (TextUtils.equals(locationtype.toLowerCase(), "home")) {
                                    String strStopname = json.getString("StationName");
                                    String strStopId = json.getString("StationId");
                                    String strStopLat = json.getString("Latitude");
                                    String strStopLong = json.getString("Longitude");
                                    homeLocationTxt.setText(strStopname);
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_HOME_LOCATION", strStopname)
                                            .apply();
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_HOME_LOCATION_STATION_ID", strStopId)
                                            .apply();
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_HOME_LOCATION_LAT", strStopLat)
                                            .apply();
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_HOME_LOCATION_LONGI", strStopLong)
                                            .apply();
                                } else if (TextUtils.equals(locationtype.toLowerCase(), "work")) {
                                    String strStopname = json.getString("StationName");
                                    String strStopId = json.getString("StationId");
                                    String strStopLat = json.getString("Latitude");
                                    String strStopLong = json.getString("Longitude");
                                    workLocationTxt.setText(strStopname);
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_WORK_LOCATION", strStopname)
                                            .apply();
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_WORK_LOCATION_STATION_ID", strStopId)
                                            .apply();
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_WORK_LOCATION_LAT", strStopLat)
                                            .apply();
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_WORK_LOCATION_LONGI", strStopLong)
                                            .apply();
                                } else if (TextUtils.equals(locationtype.toLowerCase(), "favourites")) {
                                    lnfavourite_available.setVisibility(View.VISIBLE);
                                    lnNoFavFound.setVisibility(LinearLayout.GONE);

                                    // twoFav flips on each favourite, so slots alternate. With
                                    // favourites A, B and C in that order: A goes to slot one, B
                                    // to slot two, then C overwrites slot one. The screen ends up
                                    // showing C and B.
                                    if (!twoFav) {
                                        lnfavourite_one.setVisibility(View.VISIBLE);
                                        lnNoFavFound.setVisibility(LinearLayout.GONE);
                                        String strFavOneStopId = json.getString("StationId");
                                        String strFavOneStopLat = json.getString("Latitude");
                                        String strFavOneStopLong = json.getString("Longitude");
                                        txtfavouritsone.setText(json.getString("StationName"));
                                        PreferenceUtil.getPref(PlanJourney.this).edit()
                                                .putString("USER_FAVOURITE_ONE_STATIONAME", json.getString("StationName").trim())
                                                .apply();
                                        PreferenceUtil.getPref(PlanJourney.this).edit()
                                                .putString("USER_FAVOURITE_ONE_STATION_ID", strFavOneStopId)
                                                .apply();
                                        PreferenceUtil.getPref(PlanJourney.this).edit()
                                                .putString("USER_FAVOURITE_ONE_STATION_LAT", strFavOneStopLat)
                                                .apply();
                                        PreferenceUtil.getPref(PlanJourney.this).edit()
                                                .putString("USER_FAVOURITE_ONE_STATION_LONGI", strFavOneStopLong)
                                                .apply();
                                        // The flag is set only after slot one's text and
                                        // preferences are written.
                                        twoFav = true;
                                    } else {
                                        lnfavourite_two.setVisibility(LinearLayout.VISIBLE);
                                        lnNoFavFound.setVisibility(LinearLayout.GONE);
                                        String strFavTwoStopId = json.getString("StationId");
                                        String strFavTwoStopLat = json.getString("Latitude");
                                        String strFavTwoStopLong = json.getString("Longitude");
                                        txtfavouritstwo.setText(json.getString("StationName"));
                                        PreferenceUtil.getPref(PlanJourney.this).edit()
                                                .putString("USER_FAVOURITE_TWO_STATIONAME", json.getString("StationName").trim())
                                                .apply();
                                        PreferenceUtil.getPref(PlanJourney.this).edit()
                                                .putString("USER_FAVOURITE_TWO_STATION_ID", strFavTwoStopId)
                                                .apply();
                                        PreferenceUtil.getPref(PlanJourney.this).edit()
                                                .putString("USER_FAVOURITE_TWO_STATION_LAT", strFavTwoStopLat)
                                                .apply();
                                        PreferenceUtil.getPref(PlanJourney.this).edit()
                                                .putString("USER_FAVOURITE_TWO_STATION_LONGI", strFavTwoStopLong)
                                                .apply();
                                        // Resetting the flag sends the next favourite, if any,
                                        // back to slot one.
                                        twoFav = false;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("ERROR==> " + e.getMessage());
                }
            } else if (TextUtils.equals(from, "GetLocationHome")) {

                try {
                    if (AppUtill.isJSONValid(responce)) {
                        JSONArray array = new JSONArray(responce);
                        if (array.length() != 0) {

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);

                                String strResult = json.getString("Status");
                                String strMessage = json.getString("Message");

                                // Only the name key is reset to the placeholder; the station id,
                                // latitude and longitude stay stored. onHomeBtnClicked still
                                // treats the placeholder as "not set", and the home menu switches
                                // back to its add-only form because the label matches again.
                                if (strMessage.equalsIgnoreCase("200")) {
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_HOME_LOCATION", "Set Location for Home")
                                            .apply();
                                    homeLocationTxt
                                            .setText("Set Location for Home");
                                    Toast.makeText(PlanJourney.this, "Home location removed successfully",
                                            Toast.LENGTH_SHORT).show();
                                } else if (strMessage.equalsIgnoreCase("100")) {
                                    Toast.makeText(PlanJourney.this, "Already deleted home location",
                                            Toast.LENGTH_SHORT).show();
                                } else if (strMessage.equalsIgnoreCase("500")) {
                                    Toast.makeText(PlanJourney.this, "Some problem occured. Please try again",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(from, "GetLocationWork")) {

                // Work counterpart of the GetLocationHome branch, with the same Message codes and
                // the same placeholder-only reset of USER_WORK_LOCATION.
                try {
                    if (AppUtill.isJSONValid(responce)) {

                        JSONArray array = new JSONArray(responce);
                        if (array.length() != 0) {

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);

                                String strResult = json.getString("Status");
                                String strMessage = json.getString("Message");

                                // Setting the label to the placeholder makes onWorkMenuClicked
                                // show the add-only menu next time.
                                if (strMessage.equalsIgnoreCase("200")) {
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_WORK_LOCATION", "Set Location for Work")
                                            .apply();
                                    workLocationTxt.setText("Set Location for Work");
                                    Toast.makeText(PlanJourney.this,
                                            "Work location removed successfully",
                                            Toast.LENGTH_SHORT).show();
                                } else if (strMessage
                                        .equalsIgnoreCase("100")) {
                                    Toast.makeText(
                                            PlanJourney.this,
                                            "Already deleted work location",
                                            Toast.LENGTH_SHORT).show();
                                } else if (strMessage
                                        .equalsIgnoreCase("500")) {
                                    Toast.makeText(
                                            PlanJourney.this,
                                            "Some problem occured. Please try again",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(from, "RemoveFavOne")) {

                // Reply to removing favourite one. On "200" the row is hidden and set to "N/A",
                // and the empty-favourites placeholder appears once both slots read "N/A". The
                // USER_FAVOURITE_ONE_* preferences are left as they were.
                try {
                    if (AppUtill.isJSONValid(responce)) {

                        JSONArray array = new JSONArray(responce);
                        if (array.length() != 0) {

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);

                                String strResult = json.getString("Status");
                                String strMessage = json.getString("Message");

                                // lnfavourite_available stays visible here. Only lnNoFavFound is
                                // switched, and only when the other slot is empty too.
                                if (strMessage.equalsIgnoreCase("200")) {
                                    lnfavourite_one
                                            .setVisibility(LinearLayout.GONE);
                                    txtfavouritsone.setText("N/A");
                                    if (txtfavouritstwo.getText().toString()
                                            .equalsIgnoreCase("N/A")) {
                                        lnNoFavFound.setVisibility(LinearLayout.VISIBLE);
                                    }
                                    Toast.makeText(PlanJourney.this,
                                            "Favourite removed successfully",
                                            Toast.LENGTH_SHORT).show();
                                } else if (strMessage
                                        .equalsIgnoreCase("100")) {
                                    Toast.makeText(
                                            PlanJourney.this,
                                            "Already deleted favourite",
                                            Toast.LENGTH_SHORT).show();
                                } else if (strMessage
                                        .equalsIgnoreCase("500")) {
                                    Toast.makeText(
                                            PlanJourney.this,
                                            "Some problem occured. Please try again",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(from, "RemoveFavTwo")) {

                // Same as the RemoveFavOne branch for slot two. After a successful delete it
                // checks slot one's text before showing the empty placeholder.
                try {
                    if (AppUtill.isJSONValid(responce)) {
                        JSONArray array = new JSONArray(responce);
                        if (array.length() != 0) {

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);

                                String strResult = json.getString("Status");
                                String strMessage = json.getString("Message");

                                if (strMessage.equalsIgnoreCase("200")) {
                                    lnfavourite_two
                                            .setVisibility(LinearLayout.GONE);
                                    txtfavouritstwo.setText("N/A");

                                    if (txtfavouritsone.getText().toString().equalsIgnoreCase("N/A")) {
                                        lnNoFavFound.setVisibility(LinearLayout.VISIBLE);
                                    }

                                    Toast.makeText(PlanJourney.this,
                                            "Favourite removed successfully",
                                            Toast.LENGTH_SHORT).show();
                                } else if (strMessage
                                        .equalsIgnoreCase("100")) {
                                    Toast.makeText(
                                            PlanJourney.this,
                                            "Already deleted favourite.",
                                            Toast.LENGTH_SHORT).show();
                                } else if (strMessage
                                        .equalsIgnoreCase("500")) {
                                    Toast.makeText(
                                            PlanJourney.this,
                                            "Some problem occured. Please try again",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(from, "GetBusFromSourceToDestination_Connected")) {

            }

        }

        // The failure callback shows "Routes not found" only for the two route tags. Failures for
        // location and favourite calls are only printed.
        @Override
        public void onFail(String res, String from) {
            try {
                System.out.println("GetRoutesByFromToStation errortype : "
                        + res + " res : " + from);

                if (TextUtils.equals(from, "GetRoutesByFromToStation")) {
                    Toast.makeText(PlanJourney.this, "Routes not found",
                            Toast.LENGTH_SHORT).show();
                }
                if (TextUtils.equals(from, "GetBusesByRouteId")) {
                    Toast.makeText(PlanJourney.this, "Routes not found",
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Replaced by each non-empty reply to the route search or buses-by-route call. The dialog gets
     * it as a parameter.
     */
    ArrayList<PlanJourneyModel> planJourneyModels;
    /**
     * Spinner position from the journey-time dialog: 0 is leave now, 1 is leave later.
     */
    int selectedValue = 0;
    /**
     * Journey time in "HH:mm" 24-hour form from changeTwoDigit. selectJourneyTime sets it to the
     * current time; the time picker changes it.
     */
    String selectedTime = "";
    /**
     * Status flags for GetDirection. doInBackground writes them and onPostExecute reads them. They
     * are activity fields, so their values carry over from one task run to the next.
     */
    Boolean netConnection = false, noData = false;
    /**
     * Segments drawn by GetDirection. Its constructor removes the old segments from the map before
     * a new route is fetched.
     */
    List<Polyline> polylines = new ArrayList<>();
    /**
     * Start points of the Directions steps for GetDirection, cleared in onPreExecute and filled in
     * doInBackground.
     */
    ArrayList<Routes> routesArrayList = new ArrayList<>();
    /**
     * Second set of flags, lines and points used only by GetDirectionDeviceLoc_to_ToLoc, so that
     * task does not disturb GetDirection's state.
     */
    Boolean netConnectionn = false, noDataa = false;
    List<Polyline> polyliness = new ArrayList<>();
    ArrayList<Routes> routesArrayListt = new ArrayList<>();

    /**
     * Binds the views, attaches every handler field, fills the time options, and finally asks the
     * server for the user's saved locations. The text watchers are attached before anything calls
     * setText on the fields, so every later programmatic text change triggers a station lookup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_journey);
        // the layout also holds the buses-between-stops screen: the planner's own block is shown
        findViewById(R.id.ll_BusBtnTwoLocActivity_Toolbar).setVisibility(View.GONE);
        findViewById(R.id.scrollView).setVisibility(View.GONE);
        findViewById(R.id.lnPlanJourney).setVisibility(View.VISIBLE);

        context = PlanJourney.this;
        activity = PlanJourney.this;

        imgMenuHome = findViewById(R.id.imgmenuhome);

        workMenuBtn = findViewById(R.id.workMenuBtn);
        favRouteMenuFirst = findViewById(R.id.favRouteMenuFirst);
        favRouteMenuSecond = findViewById(R.id.favRouteMenuSecond);
        recentRouteMenuFirst = findViewById(R.id.recentRouteMenuFirst);
        recentRouteMenuSecond = findViewById(R.id.recentRouteMenuSecond);

        btnSearchRoute = findViewById(R.id.btnSearchRoute);
        txtHomeBtn = findViewById(R.id.txtHomeBtn);
        txtWorkBtn = findViewById(R.id.txtWorkBtn);
        lnFavHeaderOne = findViewById(R.id.lnFavHeaderOne);
        lnFavHeaderTwo = findViewById(R.id.lnFavHeaderTwo);

        emptyTxtLayout = findViewById(R.id.emptyTxtLayout);
        planRouteList = findViewById(R.id.planRouteList);
        lnrecent_one = findViewById(R.id.lnrecent_one);
        lnrecent_two = findViewById(R.id.lnrecent_two);
        lnfavourite_available = findViewById(R.id.lnfavourite_available);
        lnfavourite_one = findViewById(R.id.lnfavourite_one);
        lnfavourite_two = findViewById(R.id.lnfavourite_two);
        lnNoFavFound = findViewById(R.id.lnNoFavFound);
        lnNoRecentFound = findViewById(R.id.lnNoRecentFound);
        lnrecent_available = findViewById(R.id.lnrecent_available);

        viewSwitcher = findViewById(R.id.viewSwitcher);

        imgBack = findViewById(R.id.img_back);
        img_clock = findViewById(R.id.img_clock);
        swipStationBtn = findViewById(R.id.swipStationBtn);
        lnstop = (LinearLayout) findViewById(R.id.lnstop);
        lnroutes = (LinearLayout) findViewById(R.id.lnroutes);

        // start with favourites and recents hidden and their empty placeholders shown
        lnfavourite_available.setVisibility(LinearLayout.GONE);
        lnfavourite_one.setVisibility(LinearLayout.GONE);
        lnfavourite_two.setVisibility(LinearLayout.GONE);
        lnrecent_available.setVisibility(LinearLayout.GONE);
        lnrecent_one.setVisibility(LinearLayout.GONE);
        lnrecent_two.setVisibility(LinearLayout.GONE);
        lnNoFavFound.setVisibility(LinearLayout.VISIBLE);
        lnNoRecentFound.setVisibility(LinearLayout.VISIBLE);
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
        img_clock.setOnClickListener(onClockBtnClicked);

        autoFromlocation = findViewById(R.id.autoFromlocation);
        // Threshold 3 applies only until the first lookup result arrives; stationListListioner
        // then lowers it to 1.
        autoFromlocation.setThreshold(3);
        autoComTexToLoc = findViewById(R.id.autoComTexToLoc);
        autoComTexToLoc.setThreshold(3);
        homeLocationTxt = findViewById(R.id.homeLocationTxt);
        workLocationTxt = findViewById(R.id.workLocationTxt);
        txtfavouritsone = findViewById(R.id.txtfavouritsone);
        txtfavouritstwo = findViewById(R.id.txtfavouritstwo);
        txtrecent = findViewById(R.id.txtrecent);
        txtrecenttwo = findViewById(R.id.txtrecenttwo);
        autoFromlocation.addTextChangedListener(onFromLocTextChanged);
        autoComTexToLoc.addTextChangedListener(onToLocTextChanged);
        // Order matters: selectJourneyTime treats spinner position 1 as "leave later".
        journeyTimeOptions.add(getResources().getString(R.string.leave_now));
        journeyTimeOptions.add(getResources().getString(R.string.leave_later));

        // The on-screen back arrow behaves like onBackPressed: from the second ViewSwitcher child
        // it returns to the first; otherwise it closes the screen.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewSwitcher.getDisplayedChild() == 1) {
                    viewSwitcher.setDisplayedChild(0);
                } else {
                    finish();
                }
            }
        });

        // Home counterpart of onWorkMenuClicked. It stores SET_LOCATION_TAG "Home", deletes with
        // locationtype "1", and tags the reply "GetLocationHome".
        imgMenuHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeLocationTxt.getText().toString().equalsIgnoreCase(
                        "Set Location for Home")) {
                    PopupMenu popup = new PopupMenu(PlanJourney.this, v);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_add:
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("SET_LOCATION_TAG", "Home").apply();
                                    return true;

                                default:
                                    break;
                            }
                            return false;
                        }
                    });

                    popup.inflate(R.menu.popup_menu_add);
                    popup.show();
                } else {
                    PopupMenu popup = new PopupMenu(PlanJourney.this, v);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_remove:
                                    // remove location
                                    if (!homeLocationTxt.getText().toString()
                                            .equalsIgnoreCase("Set Location for Home")) {
                                        // get stored values here
                                        String storedUserId = PreferenceUtil.getPref(
                                                PlanJourney.this).getString("USER_ID",
                                                "");
                                        String storedHomeLocationId = PreferenceUtil
                                                .getPref(PlanJourney.this).getString(
                                                        "USER_HOME_LOCATION_STATION_ID",
                                                        "");
                                        HashMap<String, String> params = new HashMap<String, String>();
                                        params.put("mode", "delete");
                                        params.put("UserId", storedUserId);
                                        params.put("locationid", storedHomeLocationId);
                                        // "1" here and "2" in onWorkMenuClicked are the only
                                        // locationtype values this class sends.
                                        params.put("locationtype", "1");
                                        ApiCallListener apiCallListner = new ApiCallListener(
                                                PlanJourney.this);
                                        apiCallListner.executeApiCall(params,
                                                "https://transit-api.example/Transistservice/SetLocation",
                                                "GetLocationHome",
                                                callInterface);
                                    }

                                    return true;
                                case R.id.item_edit:
                                    // mark home as the location to set
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("SET_LOCATION_TAG", "Home")
                                            .apply();
                                    return true;
                                default:
                                    break;
                            }
                            return false;
                        }
                    });
                    popup.inflate(R.menu.popup_menu);
                    popup.show();
                }
            }
        });

        // Checks run in a fixed order: source text, source pick, destination text, destination
        // pick. Typing a name without choosing a suggestion leaves the field null and gives the
        // "valid" message. When both ids are non-zero, it asks for buses departing now between the
        // two stations.
        btnSearchRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (autoFromlocation.getText().toString().equalsIgnoreCase("")) {

                    Toast.makeText(context,
                            "Please select source location.",
                            Toast.LENGTH_SHORT).show();
                } else if (sourceLocation == null) {
                    // This message means text is present but nothing was picked from the
                    // suggestions, a recent search, or a swap.
                    Toast.makeText(context,
                            "Please enter valid source location.", Toast.LENGTH_SHORT).show();
                } else if (autoComTexToLoc.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(context,
                            "Please select destination location.",
                            Toast.LENGTH_SHORT).show();
                } else if (destinationLocation == null) {
                    Toast.makeText(context,
                            "Please enter valid destination location.", Toast.LENGTH_SHORT).show();
                } else {
                    if (sourceLocation == null || destinationLocation == null) {
                        Toast.makeText(PlanJourney.this, "Please select source and destination",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // A station id of 0 on either side ends the click with no toast and no
                        // request.
                        if (sourceLocation.getStationId() == 0 || destinationLocation.getStationId() == 0) {

                        } else {
                            // Hour and minute are joined without padding; for example, 9:05 gives
                            // "9:5". Utils.getTime24to12HR then converts this text.
                            Calendar c = Calendar.getInstance();
                            String timeDate = c.get(Calendar.HOUR_OF_DAY) + ":"
                                    + c.get(Calendar.MINUTE);

                            if (sourceLocation.getStationId() == 0 || destinationLocation.getStationId() == 0) {

                            } else {
                                // Calendar.MONTH counts from 0, hence the +1. This button sends
                                // month/day/year order, while the clock dialog sends
                                // year/month/day through showDate.
                                String scheduleDate = showDate_New(
                                        c.get(Calendar.YEAR),
                                        c.get(Calendar.MONTH) + 1,
                                        c.get(Calendar.DATE));
                                String storedUserId = PreferenceUtil.getPref(
                                        PlanJourney.this).getString("USER_ID",
                                        "");

                                // The time is sent in the form Utils.getTime24to12HR returns,
                                // while the clock dialog sends the "HH:mm" selectedTime.
                                String strStartTime12HR = Utils.getTime24to12HR(timeDate);
                                GetSourceDesIdWiseBusesApi apibus = new GetSourceDesIdWiseBusesApi(PlanJourney.this);
                                // The result goes to sourceDestinationWiseBusListioner, which
                                // fills planRouteList on this screen and does not open the bottom
                                // sheet.
                                apibus.executeSourceDesBusesApi("" + sourceLocation.getStationId(), "" + destinationLocation.getStationId(), "0", "" + scheduleDate,
                                        "" + strStartTime12HR, sourceDestinationWiseBusListioner);
                            }
                        }
                    }

                }
            }
        });

        // finish() follows startActivity, so going back from StopActivity does not return to this
        // screen.
        lnstop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PlanJourney.this, StopActivity.class);
                startActivity(intent);
                PlanJourney.this.finish();
            }
        });

        // Same hand-off as the stop shortcut: SearchByServiceNumber replaces this screen.
        lnroutes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PlanJourney.this, SearchByServiceNumber.class);
                startActivity(intent);
                PlanJourney.this.finish();
            }
        });

        // Tapping a recent row replays that search through GetRecentSearch. "N/A" means
        // SetRecentSearch found no entry for the row.
        txtrecent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!txtrecent.getText().toString()
                        .equalsIgnoreCase("N/A")) {
                    GetRecentSearch(0);
                }

            }
        });

        txtrecenttwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!txtrecenttwo.getText().toString()
                        .equalsIgnoreCase("N/A")) {
                    GetRecentSearch(1);
                }
            }
        });

        // the signed-in user's saved home, work and favourite stops
        String userId = PreferenceUtil.getPref(PlanJourney.this).getString("USER_ID", "");
        // Saved locations are requested only when online and a user id is stored. Otherwise the
        // labels and favourite rows keep the values the layout gives them.
        if (InternetReachability.hasConnection(PlanJourney.this) && !TextUtils.isEmpty(userId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("UserId", userId);
            new ApiCallListener(PlanJourney.this).executeApiCall(params, "https://transit-api.example/Transistservice/GetLocation", "GetLocation", callInterface);
        }

    }

    /**
     * Formats year/month/day with "/" separators, passing month and day through
     * AppUtill.convertTwoDegit. Only the clock dialog's OK handler uses it, as ScheduleDate.
     */
    private String showDate(int year, int month, int day) {
        return year + "/" + AppUtill.convertTwoDegit(month) + "/"
                + AppUtill.convertTwoDegit(day);
    }

    /**
     * Same parts as showDate in month/day/year order. The search button and menuItemClick use it.
     */
    private String showDate_New(int year, int month, int day) {
        return AppUtill.convertTwoDegit(month) + "/"
                + AppUtill.convertTwoDegit(day) + "/" + year;
    }

    /**
     * Shows the buses in a bottom sheet. Tapping a row writes the trip's details to preferences
     * and opens TrackByRoute. Nothing is put on the Intent; the selection travels only through
     * these preference keys. Any exception while building the sheet is printed and no sheet is
     * shown.
     */
    public void CustomAlertDialog_JourneyList(final ArrayList<PlanJourneyModel> planJourneyModels) {
        Dialog alertDialog;
        try {
            BottomSheetDialog bottomSheetDialog;
            bottomSheetDialog = new BottomSheetDialog(PlanJourney.this);
            bottomSheetDialog.setContentView(R.layout.journey_list_alert_dailog);
            bottomSheetDialog.setCancelable(true);
            alertDialog = bottomSheetDialog;

            ListView listView = alertDialog.findViewById(R.id.listView);
            TextView tripTitle = alertDialog.findViewById(R.id.tvtriptitle);
            TextView tvteischedule = alertDialog.findViewById(R.id.totalArrivalTimeTxt);

            // strFromStationName and strToStationName start empty and only menuItemClick sets
            // them. After a clock-dialog search they hold the names from the last route click, if
            // any.
            tripTitle.setText(AppUtill.checkResponce(strFromStationName) + "-" + AppUtill.checkResponce(strToStationName));
            // The lambda uses the method's parameter, not the field. A sheet that is already open
            // keeps its own list even if a later reply replaces planJourneyModels.
            listView.setOnItemClickListener((adapterView, view, i, l) -> {
                // All nine keys go in one editor and one apply(). CHEKSCREEN is set to
                // "PlanJourney" along with the trip data.
                PreferenceUtil.getPref(PlanJourney.this).edit()
                        .putString("TRIP_ID", planJourneyModels.get(i).getTripId() + "")
                        .putString("ROUTE_ARRIVE_TIME", planJourneyModels.get(i).getArrivalTime())
                        .putString("ROUTE_NAME", planJourneyModels.get(i).getRouteName())
                        .putString("VEHICLE_NUMBER", planJourneyModels.get(i).getBusNo())
                        .putString("ROUTE_ID", "" + planJourneyModels.get(i).getRouteId())
                        .putString("BUS_SERVICE_TYPE", "" + planJourneyModels.get(i).getBusServiceType())
                        .putString("IS_ROUTE_FAVOURITE", "" + planJourneyModels.get(i).getIsFavourite())
                        .putString("BUS_STATUS", "" + planJourneyModels.get(i).getBusrunningstatus())
                        .putString("CHEKSCREEN", "PlanJourney").apply();
                // This activity is not finished, so back from TrackByRoute returns here with the
                // sheet still open.
                Intent in = new Intent(PlanJourney.this, TrackByRoute.class);
                startActivity(in);
            });
            // This check cannot fail on the two paths in callInterface, which call this method
            // only with a non-empty list.
            if (planJourneyModels != null && planJourneyModels.size() > 0) {
                PlanJourneyAdapter adapter = new PlanJourneyAdapter(this,
                        planJourneyModels);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The recent rows are rebuilt from USER_RECENT on every resume, so removals made elsewhere
     * show up when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        intchkCall = 0;
        SetRecentSearch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        intchkCall = 0;
    }

    /**
     * Mirrors the back arrow. Only the second ViewSwitcher child is stepped back; on the first
     * child the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (viewSwitcher.getDisplayedChild() == 1) {
            viewSwitcher.setDisplayedChild(0);
        } else {
            intchkCall = 0;
            finish();
        }
    }

    /**
     * Moves mPerson only when both coordinate strings are non-empty. Double.valueOf throws on text
     * that is not a number.
     */
    private void updateUserLocation() {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            mPerson.setPosition(new LatLng(Double.valueOf(latitude), Double
                    .valueOf(longitude)));
        }
    }

    /**
     * Required by the implemented interface. No view in this class registers the activity itself
     * as its click listener.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Builds the journey-time dialog. It shows today's date, the current time as a 12-hour label,
     * and a leave-now/leave-later spinner. OK sends a route search with the chosen "HH:mm" time to
     * callInterface under "GetRoutesByFromToStation". The Calendar `c` is captured once here, and
     * the time picker later opens at that moment's hour and minute.
     */
    private void selectJourneyTime() {
        Date currentTime = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        String strDate = format.format(currentTime);
        System.out.println(strDate);
        final Calendar c = Calendar.getInstance();
        String strTime = showTime(c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), 9);
        System.out.println("inside dialog : hout 1 : "
                + c.get(Calendar.HOUR_OF_DAY) + " min : "
                + c.get(Calendar.MINUTE));

        // The time is preset to now, so choosing leave now and pressing OK sends the time the
        // dialog was opened, not the time OK was pressed.
        selectedTime = changeTwoDigit(c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE));

        System.out.println("selectedTime 1 : " + selectedTime);

        // Inflated with a null parent because the view becomes a dialog's content.
        View mView = getLayoutInflater().inflate(R.layout.journey_time_dialog, null);
        final Spinner selectType = (Spinner) mView.findViewById(R.id.selectTypeSpinner);
        final TextView timeTxt = (TextView) mView.findViewById(R.id.timeTxt);
        final TextView currentDateTxt = (TextView) mView.findViewById(R.id.currentDateTxt);
        final TextView cancelBtn = (TextView) mView.findViewById(R.id.cancelBtn);
        final TextView okBtn = (TextView) mView.findViewById(R.id.okBtn);

        // The dd-MM-yyyy date shown here is for display only. The request uses showDate's
        // year/month/day form.
        currentDateTxt.setText(strDate);
        timeTxt.setText(strTime);
        // The time label is clickable only after "leave later" is chosen. Index 1 in the spinner
        // is the second entry added to journeyTimeOptions in onCreate, so that order must not change.
        timeTxt.setEnabled(false);

        // A plain Dialog with a custom style, not a BottomSheetDialog. Its window is stretched to
        // full width and centred.
        final Dialog mBottomSheetDialog = new Dialog(
                this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(mView);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.show();

        // A new adapter is built for each dialog, but it shares the journeyTimeOptions list filled
        // in onCreate.
        ArrayAdapter<String> adapterpls = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, journeyTimeOptions);
        adapterpls
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectType.setAdapter(adapterpls);
        // Android calls onItemSelected once for the initial position 0. Position 0 leaves the time
        // label disabled.
        selectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Choosing leave later enables the label. Switching back to leave now does not
                // disable it again within this dialog.
                selectedValue = selectType.getSelectedItemPosition();
                if (selectedValue == 1) {
                    timeTxt.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        // The dialog closes before the stop checks run, so a missing stop shows a toast after the
        // dialog is already gone.
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // selectedTime is set when the dialog opens, so it is empty only if a later
                // assignment cleared it.
                if (TextUtils.isEmpty(selectedTime)) {
                    Toast.makeText(context, "Please select time",
                            Toast.LENGTH_SHORT).show();
                } else {

                    mBottomSheetDialog.dismiss();
                    System.out.println("selectedTime 2 : " + selectedTime);
                    if (sourceLocation == null || destinationLocation == null) {
                        Toast.makeText(PlanJourney.this, "Please select source and destination",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // As with the search button, a zero station id on either side quietly ends
                        // the handler.
                        if (sourceLocation.getStationId() == 0 || destinationLocation.getStationId() == 0) {

                        } else {
                            System.out.println("From Name : " + sourceLocation.getStationName() + " From Id : " + sourceLocation.getStationId() + "To Name : " + destinationLocation.getStationName() + " To Id : " + destinationLocation.getStationId());

                            Calendar c = Calendar.getInstance();
                            String timeDate = c.get(Calendar.HOUR_OF_DAY) + ":"
                                    + c.get(Calendar.MINUTE);
                            System.out.println("timeDate : " + timeDate);
                            if (sourceLocation.getStationId() == 0 || destinationLocation.getStationId() == 0) {

                            } else {
                                // Year/month/day order. The search button and menuItemClick send
                                // month/day/year through showDate_New.
                                String scheduleDate = showDate(
                                        c.get(Calendar.YEAR),
                                        c.get(Calendar.MONTH) + 1,
                                        c.get(Calendar.DATE));
                                System.out.println("timeDate : " + timeDate
                                        + " dateOfJoining : " + scheduleDate);

                                System.out.println("source  id : "
                                        + sourceLocation.getStationId()
                                        + " dest id : "
                                        + destinationLocation.getStationId()
                                        + " time : " + timeDate);
                                String storedUserId = PreferenceUtil.getPref(
                                        PlanJourney.this).getString("USER_ID", "");

                                // Unlike the search button, this request carries the user id and
                                // the 24-hour JourneyTime.
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("FromStation", "" + sourceLocation.getStationId());
                                params.put("ToStation", "" + destinationLocation.getStationId());
                                params.put("UserId", storedUserId);
                                params.put("ScheduleDate", "" + scheduleDate);
                                params.put("JourneyTime", "" + selectedTime);

                                System.out.println("From paramiter : "
                                        + params.toString());

                                ApiCallListener apiCallListner = new ApiCallListener(
                                        PlanJourney.this);
                                // The reply is handled in the "GetRoutesByFromToStation" branch. A
                                // non-empty reply there also records this pair in the recent list.
                                apiCallListner
                                        .executeApiCall(
                                                params,
                                                "https://transit-api.example/Transistservice/GetRoutesByFromToStation",
                                                "GetRoutesByFromToStation",
                                                callInterface);

                            }
                        }


                    }
                }

            }
        });

        // Uses the Calendar captured when the dialog opened, so the picker starts at that time
        // even if minutes have passed. The last argument, false, asks for a 12-hour picker.
        timeTxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                System.out.println("hour : " + hour + " : " + minute);
                TimePickerDialog mTimePicker = new TimePickerDialog(
                        PlanJourney.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker,
                                          int selectedHour, int selectedMinute) {

                        try {
                            System.out.println("inside dialog : hout 2 : "
                                    + selectedHour + " min : " + selectedMinute);

                            String newSelectedTime = changeTwoDigit(
                                    selectedHour, selectedMinute);

                            System.out.println("MM_selectedTime :" + newSelectedTime);
                            SimpleDateFormat sdf = new SimpleDateFormat(
                                    "HH:mm");
                            // Both values are parsed with the same "HH:mm" format, so they fall on
                            // the same day and only the time of day is compared. For example, with
                            // the clock at 14:30, a pick of 09:00 is before it and is rejected; a
                            // time on the next morning cannot be chosen.
                            Date passedTime = sdf.parse(newSelectedTime);
                            Date currentTime = sdf.parse(sdf.format(new Date()));
                            // after() is strict, so a pick equal to the current minute is
                            // accepted.
                            if (currentTime.after(passedTime)) {
                                Toast.makeText(context, "please select future time", Toast.LENGTH_SHORT).show();
                                Calendar m = Calendar.getInstance();
                                // A rejected pick resets selectedTime to now but leaves the label
                                // showing the previous text.
                                selectedTime = changeTwoDigit(m.get(Calendar.HOUR_OF_DAY), m.get(Calendar.MINUTE));
                                System.out.println("selectedTime  : " + selectedTime);
                            } else {
                                // Only an accepted pick updates both the value sent and the label
                                // shown.
                                selectedTime = newSelectedTime;
                                timeTxt.setText(showTime(selectedHour, selectedMinute, 9));
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, hour, minute, false);
                mTimePicker.setTitle(getResources().getString(R.string.select_time_));
                mTimePicker.show();

            }
        });

    }

    /**
     * Converts a 24-hour hour to a 12-hour label. Hour 0 shows "12" with "am", 12 shows "12" with
     * "pm", 13 to 23 show hour−12 with "pm", and 1 to 11 show the hour with "am". Minutes, and the
     * hour in the last two cases, go through AppUtill.convertTwoDegit.
     */
    private String showTime(int hour, int min, int fmtIndex) {
        String[] ampm = {"am", "pm"};
        return ((hour > 12) ? AppUtill.convertTwoDegit((hour - 12)) + ":"
                + AppUtill.convertTwoDegit(min) + " " + ampm[1] : (hour == 12) ? "12"
                + ":" + AppUtill.convertTwoDegit(min) + " " + ampm[1] : (hour < 12) ? ((hour == 0) ? "12"
                + ":" + AppUtill.convertTwoDegit(min) + " " + ampm[0] : AppUtill
                .convertTwoDegit(hour)
                + ":"
                + AppUtill.convertTwoDegit(min) + " " + ampm[0]) : "");
    }

    /**
     * Pads single digits with a leading zero. For example, (7, 3) gives "07:03" and (14, 30) gives
     * "14:30". The "HH:mm" parser in the time picker relies on this form.
     */
    private String changeTwoDigit(int hour, int min) {
        String strHour = "", strMin = "";
        if (hour <= 9) {
            strHour = "0" + hour;
        } else {
            strHour = hour + "";
        }

        if (min <= 9) {
            strMin = "0" + min;
        } else {
            strMin = min + "";
        }

        return strHour + ":" + strMin;
    }

    /**
     * Keeps at most two recent source/destination pairs in USER_RECENT as JSON text, newest first.
     * A pair already present (same from id and to id) changes nothing, and its position is not
     * refreshed. The JSON is built by string concatenation. Source latitude and longitude are
     * written unquoted and destination ones quoted; readers use getString, which returns either as
     * text.
     */
    public void RecentSearch() {
        try {
            if (sourceLocation != null && destinationLocation != null) {
                String strPrefValue = PreferenceUtil.getPref(PlanJourney.this).getString("USER_RECENT", "");
                System.out.println("MM_RecentSeach :" + strPrefValue);
                // RemoveRecentSearch can leave "[]" after deleting the last entry. This is treated
                // like no entry, so a fresh single-item array is written.
                if (strPrefValue.equalsIgnoreCase("[]")) {
                    strPrefValue = "";
                }

                // First entry: the array holds only the new pair.
                if (strPrefValue.equalsIgnoreCase("")) {
                    String strValue = "[{" +
                            "\"FromSId\":" + sourceLocation.getStationId() + "," +
                            "\"FromSName\":\"" + sourceLocation.getStationName() + "\"," +
                            "\"FromSLat\":" + sourceLocation.getLatitide() + "," +
                            "\"FromSLongi\":" + sourceLocation.getLongitude() + "," +
                            "\"ToSId\":" + destinationLocation.getStationId() + "," +
                            "\"ToSName\":\"" + destinationLocation.getStationName() + "\"," +
                            "\"ToSLat\":\"" + destinationLocation.getLatitide() + "\"," +
                            "\"ToSLongi\":\"" + destinationLocation.getLongitude() + "\"" +
                            "}]";
                    System.out.println("MM_strPrefValue :" + strValue);
                    PreferenceUtil.getPref(PlanJourney.this).edit()
                            .putString("USER_RECENT", "" + strValue).apply();
                } else {

                    // Stored text that is not valid JSON is left as it is, and the new pair is not
                    // recorded.
                    if (AppUtill.isJSONValid(strPrefValue)) {
                        JSONArray array = new JSONArray(strPrefValue);
                        System.out.println("MM_Json_Lenght :" + array.length());
                        if (array.length() > 0) {
                            boolean chkObject = false;
                            // Ids are stored as JSON numbers. getString returns them as text, for
                            // example "57", which matches "" + getStationId().
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);

                                String fromId = json.getString("FromSId");
                                String toId = json.getString("ToSId");

                                if (fromId.equalsIgnoreCase("" + sourceLocation.getStationId()) && toId.equalsIgnoreCase("" + destinationLocation.getStationId())) {
                                    chkObject = true;
                                }
                            }

                            // Duplicate pair: the stored text stays exactly as it was.
                            if (chkObject) {

                            } else {
                                // One old entry A plus new pair C: the brackets around A are
                                // stripped and C is written in front, giving [C, A].
                                if (array.length() == 1) {
                                    strPrefValue = strPrefValue.replace("[", "").replace("]", "");
                                    System.out.println("SS_strValue :" + strPrefValue);
                                    String strValue = "[{" +
                                            "\"FromSId\":" + sourceLocation.getStationId() + "," +
                                            "\"FromSName\":\"" + sourceLocation.getStationName() + "\"," +
                                            "\"FromSLat\":" + sourceLocation.getLatitide() + "," +
                                            "\"FromSLongi\":" + sourceLocation.getLongitude() + "," +
                                            "\"ToSId\":" + destinationLocation.getStationId() + "," +
                                            "\"ToSName\":\"" + destinationLocation.getStationName() + "\"," +
                                            "\"ToSLat\":\"" + destinationLocation.getLatitide() + "\"," +
                                            "\"ToSLongi\":\"" + destinationLocation.getLongitude() + "\"" +
                                            "}," +
                                            strPrefValue +
                                            "]";
                                    System.out.println("SS_strFinalValue :" + strValue);
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_RECENT", "" + strValue).apply();
                                } else if (array.length() == 2) {
                                    // Two entries [B, A] plus new C: A, at index 1, is dropped and
                                    // the result is [C, B]. The list stays at two, with the newest
                                    // at index 0.
                                    JSONArray newArray = new JSONArray(strPrefValue);
                                    newArray.remove(1);
                                    // remove(1) drops the oldest entry, leaving one object. Its
                                    // brackets are stripped so it can follow the new object inside
                                    // a single pair of brackets.
                                    strPrefValue = newArray.toString().replace("[", "").replace("]", "");
                                    String strDD = "[" +
                                            "{" +
                                            "\"FromSId\":" + sourceLocation.getStationId() + "," +
                                            "\"FromSName\":\"" + sourceLocation.getStationName() + "\"," +
                                            "\"FromSLat\":" + sourceLocation.getLatitide() + "," +
                                            "\"FromSLongi\":" + sourceLocation.getLongitude() + "," +
                                            "\"ToSId\":" + destinationLocation.getStationId() + "," +
                                            "\"ToSName\":\"" + destinationLocation.getStationName() + "\"," +
                                            "\"ToSLat\":\"" + destinationLocation.getLatitide() + "\"," +
                                            "\"ToSLongi\":\"" + destinationLocation.getLongitude() + "\"" +
                                            "}," +
                                            strPrefValue +
                                            "]";
                                    System.out.println("SS_strCCFinalValue :" + strDD);
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_RECENT", "" + strDD).apply();

                                } else {
                                    // Any other length (three or more) clears USER_RECENT
                                    // completely instead of trimming it.
                                    PreferenceUtil.getPref(PlanJourney.this).edit()
                                            .putString("USER_RECENT", "").apply();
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

    public void SetRecentSearch() {
        try {
            // Both rows are reset first, so a list with one entry shows only row one and the "N/A"
            // text marks row two as empty for its click handlers.
            txtrecent.setText("N/A");
            txtrecenttwo.setText("N/A");
            lnrecent_available.setVisibility(LinearLayout.GONE);
            lnrecent_one.setVisibility(LinearLayout.GONE);
            lnrecent_two.setVisibility(LinearLayout.GONE);
            lnNoRecentFound.setVisibility(LinearLayout.VISIBLE);

            // An empty preference leaves the "no recent" placeholder visible.
            String strPrefValue = PreferenceUtil.getPref(PlanJourney.this).getString("USER_RECENT", "");
            if (strPrefValue.equalsIgnoreCase("")) {

            } else {
                // An array of length 0, such as "[]", keeps the placeholder too, because the
                // visibility changes below run only for a non-empty array.
                if (AppUtill.isJSONValid(strPrefValue)) {
                    JSONArray array = new JSONArray(strPrefValue);
                    if (array.length() != 0) {
                        lnrecent_available.setVisibility(LinearLayout.VISIBLE);
                        lnNoRecentFound.setVisibility(LinearLayout.GONE);

                        ArrayList<RecentSearch> arrayListRevent = new ArrayList<>();

                        // Missing keys leave the RecentSearch field at its default;
                        // AppUtill.checkResponce is applied to the names before display.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            RecentSearch m = new RecentSearch();

                            if (json.has("FromSId")) {
                                m.setFromSId(json.getString("FromSId"));
                            }

                            if (json.has("FromSName")) {
                                m.setFromSName(json.getString("FromSName"));
                            }

                            if (json.has("FromSLat")) {
                                m.setFromSLat(json.getString("FromSLat"));
                            }

                            if (json.has("FromSLongi")) {
                                m.setFromSLongi(json.getString("FromSLongi"));
                            }

                            if (json.has("ToSId")) {
                                m.setToSId(json.getString("ToSId"));
                            }

                            if (json.has("ToSName")) {
                                m.setToSName(json.getString("ToSName"));
                            }

                            if (json.has("ToSLat")) {
                                m.setToSLat(json.getString("ToSLat"));
                            }

                            if (json.has("ToSLongi")) {
                                m.setToSLongi(json.getString("ToSLongi"));
                            }

                            arrayListRevent.add(m);
                        }

                        // Only indexes 0 and 1 are displayed; any further entries are ignored.
                        if (arrayListRevent.size() > 0) {
                            for (int i = 0; i < arrayListRevent.size(); i++) {
                                if (i == 0) {
                                    lnrecent_one.setVisibility(LinearLayout.VISIBLE);
                                    lnNoRecentFound.setVisibility(LinearLayout.GONE);
                                    String recentrouteName = AppUtill.checkResponce(arrayListRevent.get(i).getFromSName()) + "-" + AppUtill.checkResponce(arrayListRevent.get(i).getToSName());
                                    txtrecent.setText(recentrouteName);
                                } else if (i == 1) {
                                    lnrecent_two.setVisibility(LinearLayout.VISIBLE);
                                    lnNoRecentFound.setVisibility(LinearLayout.GONE);
                                    String recentrouteName = AppUtill.checkResponce(arrayListRevent.get(i).getFromSName()) + "-" + AppUtill.checkResponce(arrayListRevent.get(i).getToSName());
                                    txtrecenttwo.setText(recentrouteName);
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
     * Rebuilds the pair at intpos from USER_RECENT and runs the normal search button flow with it.
     * An index past the end of the list does nothing.
     */
    public void GetRecentSearch(int intpos) {
        try {
            String strPrefValue = PreferenceUtil.getPref(PlanJourney.this).getString("USER_RECENT", "");
            if (strPrefValue.equalsIgnoreCase("")) {

            } else {
                if (AppUtill.isJSONValid(strPrefValue)) {
                    JSONArray array = new JSONArray(strPrefValue);
                    if (array.length() != 0) {
                        ArrayList<RecentSearch> arrayListRevent = new ArrayList<>();

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            RecentSearch m = new RecentSearch();

                            if (json.has("FromSId")) {
                                m.setFromSId(json.getString("FromSId"));
                            }

                            if (json.has("FromSName")) {
                                m.setFromSName(json.getString("FromSName"));
                            }

                            if (json.has("FromSLat")) {
                                m.setFromSLat(json.getString("FromSLat"));
                            }

                            if (json.has("FromSLongi")) {
                                m.setFromSLongi(json.getString("FromSLongi"));
                            }

                            if (json.has("ToSId")) {
                                m.setToSId(json.getString("ToSId"));
                            }

                            if (json.has("ToSName")) {
                                m.setToSName(json.getString("ToSName"));
                            }

                            if (json.has("ToSLat")) {
                                m.setToSLat(json.getString("ToSLat"));
                            }

                            if (json.has("ToSLongi")) {
                                m.setToSLongi(json.getString("ToSLongi"));
                            }

                            arrayListRevent.add(m);
                        }

                        // The loop looks for the entry at intpos and handles it.
                        if (arrayListRevent.size() > 0) {
                            for (int i = 0; i < arrayListRevent.size(); i++) {
                                if (i == intpos) {
                                    StationInfo objStationInfoSource = new StationInfo();
                                    objStationInfoSource.setPlaceID("0");
                                    // Stored ids must be numeric strings for Integer.parseInt; a
                                    // failure here is printed by the outer catch and no search
                                    // starts.
                                    objStationInfoSource.setStationId(Integer.parseInt(arrayListRevent.get(i).getFromSId()));
                                    objStationInfoSource.setStationName(arrayListRevent.get(i).getFromSName());
                                    objStationInfoSource.setCityName(arrayListRevent.get(i).getFromSName());
                                    objStationInfoSource.setLatitide(arrayListRevent.get(i).getFromSLat());
                                    objStationInfoSource.setLongitude(arrayListRevent.get(i).getFromSLongi());

                                    StationInfo objStationInfoDes = new StationInfo();
                                    objStationInfoDes.setPlaceID("0");
                                    objStationInfoDes.setStationId(Integer.parseInt(arrayListRevent.get(i).getToSId()));
                                    objStationInfoDes.setStationName(arrayListRevent.get(i).getToSName());
                                    objStationInfoDes.setCityName(arrayListRevent.get(i).getToSName());
                                    objStationInfoDes.setLatitide(arrayListRevent.get(i).getToSLat());
                                    objStationInfoDes.setLongitude(arrayListRevent.get(i).getToSLongi());

                                    // setText fires both text watchers, which start station
                                    // lookups. The lookups do not change the fields assigned next.
                                    autoFromlocation.setText(arrayListRevent.get(i).getFromSName());
                                    autoComTexToLoc.setText(arrayListRevent.get(i).getToSName());

                                    // Both fields are assigned before callOnClick because the
                                    // search button's handler checks them and reads their ids.
                                    sourceLocation=objStationInfoSource;
                                    destinationLocation=objStationInfoDes;
                                    // Runs the search button's listener directly, including its
                                    // checks, so an empty stored name still produces that button's
                                    // toast.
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
     * Deletes the entry at intPos from USER_RECENT, saves the rest, and redraws the rows.
     * Android's JSONArray.remove returns null and leaves the array unchanged when the index is out
     * of range.
     */
    public void RemoveRecentSearch(int intPos) {
        try {
            String strPrefValue = PreferenceUtil.getPref(PlanJourney.this).getString("USER_RECENT", "");
            if (strPrefValue.equalsIgnoreCase("")) {

            } else {
                if (AppUtill.isJSONValid(strPrefValue)) {
                    JSONArray jArray = new JSONArray(strPrefValue);
                    // Deleting index 0 from [C, B] leaves [B], which is displayed as row one on
                    // the redraw.
                    jArray.remove(intPos);
                    String jsonString = jArray.toString();

                    PreferenceUtil.getPref(PlanJourney.this).edit().putString("USER_RECENT", "" + jsonString).apply();
                    Toast.makeText(context, "Recent removed successfully.", Toast.LENGTH_SHORT).show();
                    // The rows are redrawn from preferences, not edited in place, so the display
                    // always matches the stored list.
                    SetRecentSearch();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the search button's results. Direct buses are grouped by raw id and connected buses by
     * connected-route value, in one LinkedHashMap that keeps the order keys were first seen. Route
     * types other than these two are left out of the groups but are still passed in the full list
     * to the adapter. For example, direct raw ids 5, 5, 7 give keys ["5", "7"], with two buses
     * under "5".
     */
    private GetSourceDesIdWiseBusesApi.GetSourceDesBusesListioner sourceDestinationWiseBusListioner =
            new GetSourceDesIdWiseBusesApi.GetSourceDesBusesListioner() {

                @Override
                public void onLoadBusSchedule(ArrayList<GetSourceDescBusesInfo> arrrayBusInfo) {
                    // A new map for every result, so groups from an earlier search never mix with
                    // the current one.
                    mroutHashMap = new LinkedHashMap<>();
                    for (int i = 0; i < arrrayBusInfo.size(); i++) {
                        // equalsIgnoreCase, so "direct" and "DIRECT" also count as direct.
                        if (arrrayBusInfo.get(i).getRouteType().equalsIgnoreCase("Direct")) {
                            if (mroutHashMap.containsKey((arrrayBusInfo.get(i).getRawId()))) {
                                ArrayList<GetSourceDescBusesInfo> travellist = (mroutHashMap.get((arrrayBusInfo.get(i).getRawId())));
                                travellist.add(arrrayBusInfo.get(i));
                                mroutHashMap.put(arrrayBusInfo.get(i).getRawId(), travellist);
                            } else {
                                ArrayList<GetSourceDescBusesInfo> orderList = new ArrayList<>();
                                orderList.add(arrrayBusInfo.get(i));
                                System.out.println("Row id : " + arrrayBusInfo.get(i).getRawId());
                                mroutHashMap.put(arrrayBusInfo.get(i).getRawId(), orderList);
                            }
                        } else if (arrrayBusInfo.get(i).getRouteType().equalsIgnoreCase("Connected")) {
                            // Each connected group is sorted again after every addition, so its
                            // legs stay in ascending numeric raw-id order.
                            if (mroutHashMap.containsKey((arrrayBusInfo.get(i).getConnectedRoute()))) {
                                ArrayList<GetSourceDescBusesInfo> travellist = (mroutHashMap.get((arrrayBusInfo.get(i).getConnectedRoute())));
                                travellist.add(arrrayBusInfo.get(i));
                                ArrayList<GetSourceDescBusesInfo> list_sort = sortarray(travellist);
                                mroutHashMap.put(arrrayBusInfo.get(i).getConnectedRoute(), list_sort);
                            } else {
                                ArrayList<GetSourceDescBusesInfo> orderList = new ArrayList<>();
                                orderList.add(arrrayBusInfo.get(i));
                                ArrayList<GetSourceDescBusesInfo> list_sort = sortarray(orderList);
                                mroutHashMap.put(arrrayBusInfo.get(i).getConnectedRoute(), list_sort);
                            }
                        }
                    }
                    // The key order here is the order planRouteList shows the groups in.
                    Set<String> keyset = mroutHashMap.keySet();
                    mlistkey = getKeys(keyset);
                    planRouteList.setVisibility(View.VISIBLE);
                    emptyTxtLayout.setVisibility(View.GONE);
                    // The adapter gets the full list, the ordered keys, and the groups.
                    // menuItemClick is the callback for a chosen route.
                    PlanJourneyStopsAdapter adapter = new PlanJourneyStopsAdapter(PlanJourney.this, arrrayBusInfo, mlistkey, mroutHashMap, menuItemClick);
                    planRouteList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onLoadFail() {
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
     * Sorts the list in place and returns that same list. Raw ids must be numeric strings, and
     * they are compared as numbers, so "3" comes before "12".
     */
    private ArrayList<GetSourceDescBusesInfo> sortarray(ArrayList<GetSourceDescBusesInfo> travellist) {
        Collections.sort(travellist, new Comparator<GetSourceDescBusesInfo>() {
            @Override
            public int compare(GetSourceDescBusesInfo m1, GetSourceDescBusesInfo m2) {
                // Integer.parseInt throws on a non-numeric raw id. The exception leaves
                // onLoadBusSchedule before the adapter is set.
                return Integer.parseInt(m1.getRawId()) - Integer.parseInt(m2.getRawId());
            }
        });
        return travellist;
    }

    /**
     * Rebuilt on every onLoadBusSchedule and handed to the adapter.
     */
    List<String> mlistkey;
    HashMap<String, ArrayList<GetSourceDescBusesInfo>> mroutHashMap;

    /**
     * Copies the key set in its iteration order, which for the LinkedHashMap is the order keys
     * were first seen.
     */
    private List<String> getKeys(Set<String> setkey) {
        List<String> list = new ArrayList<>();
        for (String str : setkey) {
            list.add(str);
        }
        return list;
    }

    /**
     * menuItemClick sets these from the chosen route. CustomAlertDialog_JourneyList uses them for
     * the sheet title.
     */
    String strFromStationName = "", strToStationName = "";
    String strArrivalTime = "";

    /**
     * Runs when a route is chosen in planRouteList. It splits the adapter's value, saves the
     * station names for the sheet title and in preferences, and asks for buses on that route
     * between the two stops. The reply goes to the "GetBusesByRouteId" branch of callInterface.
     */
    PlanJourneyStopsAdapter.ItemClick menuItemClick = new PlanJourneyStopsAdapter.ItemClick() {
        @Override
        public void GetValue(String strValue) {
            if (sourceLocation == null) {
                Toast.makeText(context, "Please enter valid source location.", Toast.LENGTH_SHORT).show();
            } else if (destinationLocation == null) {
                Toast.makeText(context, "Please enter valid destination location.", Toast.LENGTH_SHORT).show();
            } else {

                System.out.println("MM_GetValue : " + strValue);
                // The value must hold at least five "&&"-separated parts: route id, from name, to
                // name, from id, to id. For example, "42&&Alpha&&Beta&&10&&20" gives route 42 from
                // stop 10 to stop 20.
                String[] separated = strValue.split("&&");
                String strRouteId = separated[0];
                strFromStationName = separated[1];
                strToStationName = separated[2];
                String strFromSId = separated[3];
                String strToSId = separated[4];

                System.out.println("MM_strFromSID :" + strFromSId + ",strToSID :" + strToSId);
                // FROM_LOCATION_NAME and TO_LOCATION_NAME are saved before the request is sent,
                // whatever its outcome.
                PreferenceUtil.getPref(PlanJourney.this).edit()
                        .putString("FROM_LOCATION_NAME", AppUtill.checkResponce(strFromStationName))
                        .apply();
                PreferenceUtil.getPref(PlanJourney.this).edit()
                        .putString("TO_LOCATION_NAME", AppUtill.checkResponce(strToStationName))
                        .apply();

                // Date and time are built the same way as in the search button, in month/day/year
                // order and through Utils.getTime24to12HR.
                Calendar c = Calendar.getInstance();
                String timeDate = c.get(Calendar.HOUR_OF_DAY) + ":"
                        + c.get(Calendar.MINUTE);
                System.out.println("timeDate : " + timeDate);

                String scheduleDate = showDate_New(
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH) + 1,
                        c.get(Calendar.DATE));
                System.out.println("timeDate : " + timeDate
                        + " dateOfJoining : " + scheduleDate);

                System.out.println("source  id : "
                        + sourceLocation.getStationId()
                        + " dest id : "
                        + destinationLocation.getStationId()
                        + " time : " + timeDate);
                String storedUserId = PreferenceUtil.getPref(
                        PlanJourney.this).getString("USER_ID", "");

                String strStartTime12HR = Utils.getTime24to12HR(timeDate);

                System.out.println("MMM_strArrivalTime : " + strArrivalTime);

                // The from and to ids come from the chosen route's value, not from sourceLocation
                // or destinationLocation, which serve only as the checks above.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("routeid", strRouteId);
                params.put("ScheduleDate", "" + scheduleDate);
                params.put("UserId", storedUserId);
                params.put("JourneyTime", "" + strStartTime12HR);
                params.put("FromLocId", "" + strFromSId);
                params.put("ToLocId", "" + strToSId);

                System.out.println("GET_BUSES_BY_ROUTEID paramiter : "
                        + params.toString());

                ApiCallListener apiCallListner = new ApiCallListener(PlanJourney.this);
                // onFail shows "Routes not found" for this tag.
                apiCallListner.executeApiCall(params, "https://transit-api.example/Transistservice/GetBusesByRouteIdwithRunningSheduleBuses", "GetBusesByRouteId", callInterface
                );
            }
        }
    };

    /**
     * Fetches a driving route between two StationInfos from the Google Directions service. It
     * keeps each step's start point and draws red straight segments between consecutive points,
     * then fits the camera to them with 150 px padding. The last step's end point is not kept, so
     * the line stops at the last step's start. Status flags are shared through activity fields.
     */
    class GetDirection extends AsyncTask<String, String, String> {
        double sourceLat, sourceLongi, destiLat, destiLongi;
        String mCurrntLatLong, mDescinationLatLong;
        String status = "";
        Marker fromMarker, toMarker;

        /**
         * Latitudes and longitudes must be numeric strings; Double.parseDouble throws from the
         * constructor otherwise. The constructor runs on the caller's thread, so old segments are
         * removed from the map before the task starts.
         */
        public GetDirection(final StationInfo currntLatLong, StationInfo descinationLatLong) {
            this.sourceLat = Double.parseDouble(currntLatLong.getLatitide());
            this.sourceLongi = Double.parseDouble(currntLatLong.getLongitude());
            this.destiLat = Double.parseDouble(descinationLatLong.getLatitide());
            this.destiLongi = Double.parseDouble(descinationLatLong.getLongitude());
            this.mCurrntLatLong = sourceLat + "," + sourceLongi;
            this.mDescinationLatLong = destiLat + "," + destiLongi;

            // The empty branch means there are no segments to remove.
            if (polylines.size() <= 0) {

            } else {
                for (Polyline line : polylines) {
                    line.remove();
                }
                polylines.clear();
            }
        }

        /**
         * Runs on the main thread before doInBackground, so the step list is cleared before the
         * background thread adds to it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (fromMarker != null)
                fromMarker.remove();

            if (toMarker != null)
                toMarker.remove();

            if (routesArrayList.size() > 0) {
                routesArrayList.clear();
            }

        }

        /**
         * Network and parsing run off the main thread. The results go into routesArrayList and
         * status for onPostExecute.
         */
        @Override
        protected String doInBackground(String... args) {
            // Offline, no request is made and netConnection is false, so onPostExecute shows the
            // connectivity toast.
            if (InternetReachability.hasConnection(PlanJourney.this)) {
                String strMapUrl = "https://maps.googleapis.com/maps/api/directions/json?origin=" + mCurrntLatLong + "&destination=" + mDescinationLatLong + "&mode=driving&key=YOUR_GOOGLE_MAPS_API_KEY";
                System.out.println("direction origin : " + mCurrntLatLong + " destination : " + mDescinationLatLong);
                StringBuilder result = new StringBuilder();
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(strMapUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    // A code other than 200 leaves the text empty. new JSONObject("") then throws,
                    // and the catch sets noData.
                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()), 8192);
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            result.append(line);
                        }
                        reader.close();
                    }

                    // The whole body is read into one string and logged before parsing.
                    String jsonOutput = result.toString();
                    System.out.println("MM_jsonOutput=" + jsonOutput);
                    Log.v("MM_jsonOutput", jsonOutput);
                    JSONObject obj = new JSONObject(jsonOutput);


                    // getString throws if the body has no "status" key, which also ends in noData.
                    status = obj.getString("status");
                    System.out.println("Route status : " + status);

                    // Only the first route and its first leg are used. For example, a leg with
                    // four steps gives four points and three drawn segments.
                    if (TextUtils.equals(status, "OK")) {
                        JSONArray routes = obj.getJSONArray("routes");
                        JSONObject routeObj = routes.getJSONObject(0);
                        JSONArray legs = routeObj.getJSONArray("legs");
                        JSONObject legs_object = legs.getJSONObject(0);
                        JSONArray step_json_array = legs_object.getJSONArray("steps");
                        System.out.println("jsonArray : " + step_json_array.length());
                        for (int i = 0; i < step_json_array.length(); i++) {
                            Routes data = new Routes();
                            JSONObject jsonObject = step_json_array.getJSONObject(i);
                            JSONObject stat_loc_object = jsonObject.getJSONObject("start_location");

                            data.setLatitude(stat_loc_object.getString("lat"));
                            data.setLongitude(stat_loc_object.getString("lng"));
                            routesArrayList.add(data);
                        }
                        System.out.println("Array size : " + routesArrayList.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("get route error : " + e.getMessage());
                    noData = true;
                }
                // Set to true even when parsing failed; noData is what reports that case.
                netConnection = true;
            } else {
                netConnection = false;
            }
            return null;
        }

        /**
         * Checks in order: no connection, parse failure, then the service's status. Unknown
         * statuses are shown to the user as plain text.
         */
        @Override
        protected void onPostExecute(String file_url) {
            try {
                if (!netConnection) {
                    Toast toast = Toast.makeText(PlanJourney.this.context, "Please check your internet connectivity", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else if (noData) {
                    Toast toast = Toast.makeText(PlanJourney.this.context, "Route Not Found.Please Try Again", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // With a single step the loop draws nothing and the builder has no points.
                    // LatLngBounds.Builder.build then throws, and that exception is caught below.
                    if (TextUtils.equals(status, "OK")) {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        try {
                            // Each pass adds both ends to the bounds and draws one two-point
                            // geodesic segment, kept in polylines so the next run can remove it.
                            for (int i = 0; i < routesArrayList.size() - 1; i++) {
                                LatLng src = new LatLng(Double.valueOf(routesArrayList.get(i).getLatitude()), Double.valueOf(routesArrayList.get(i).getLongitude()));
                                builder.include(src);
                                LatLng dest = new LatLng(Double.valueOf(routesArrayList.get(i + 1).getLatitude()), Double.valueOf(routesArrayList.get(i + 1).getLongitude()));
                                builder.include(dest);
                                Polyline polyline = mMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(src.latitude, src.longitude), new LatLng(dest.latitude, dest.longitude))
                                        .width(5)
                                        .color(getResources().getColor(R.color.red)).geodesic(true));
                                polylines.add(polyline);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            System.out.println("polyline : " + e.getMessage());
                        }

                        try {
                            // Kept in a separate try so a drawing failure still lets the camera
                            // try to fit the points already added.
                            LatLngBounds bounds = builder.build();
                            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 150);
                            mMap.animateCamera(cu);
                        } catch (Exception e) {
                            e.printStackTrace();
                            System.out.println("bound Polyline : " + e.getMessage());
                        }
                    } else if (TextUtils.equals(status, "ZERO_RESULTS")) {
                        // "ZERO_RESULTS" and "INVALID_REQUEST" get fixed messages; any other
                        // non-OK status is shown as it is.
                        Toast toast = Toast.makeText(PlanJourney.this.context, "Direction Route Not Available", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else if (TextUtils.equals(status, "INVALID_REQUEST")) {
                        Toast toast = Toast.makeText(PlanJourney.this.context, "Invalid Route Request", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(PlanJourney.this.context, status, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // device location to ToLoc
    class GetDirectionDeviceLoc_to_ToLoc extends AsyncTask<String, String, String> {
        /**
         * Same request and parsing as GetDirection, but from given device coordinates to a
         * StationInfo. It uses its own lists and flags, draws black segments, and does not move
         * the camera.
         */
        double sourceLat, sourceLongi, destiLat, destiLongi;
        String mCurrntLatLong, mDescinationLatLong;
        String status = "";
        Marker fromMarker, toMarker;
        double MyLat, MyLong;

        /**
         * sourceLat and sourceLongi hold the destination's coordinates here. The device position
         * in MyLat and MyLong is the origin of the request.
         */
        public GetDirectionDeviceLoc_to_ToLoc(double dblLat, double dblLong, final StationInfo descinationLatLong) {
            this.MyLat = dblLat;
            this.MyLong = dblLong;
            // The destination's latitude and longitude must be numeric strings for
            // Double.parseDouble.
            this.sourceLat = Double.parseDouble(descinationLatLong.getLatitide());
            this.sourceLongi = Double.parseDouble(descinationLatLong.getLongitude());
            this.mCurrntLatLong = MyLat + "," + MyLong;
            this.mDescinationLatLong = sourceLat + "," + sourceLongi;

            if (polyliness.size() <= 0) {

            } else {
                for (Polyline line : polyliness) {
                    line.remove();
                }
                polyliness.clear();
            }
        }

        /**
         * Clears routesArrayListt on the main thread before the background step adds the new
         * points.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (fromMarker != null)
                fromMarker.remove();

            if (toMarker != null)
                toMarker.remove();

            if (routesArrayListt.size() > 0) {
                routesArrayListt.clear();
            }

        }

        /**
         * Uses the same connectivity check, response-code handling and first-route, first-leg
         * parsing as GetDirection, writing to the double-letter fields.
         */
        @Override
        protected String doInBackground(String... args) {
            if (InternetReachability.hasConnection(PlanJourney.this)) {
                String strMapUrl = "https://maps.googleapis.com/maps/api/directions/json?origin=" + mCurrntLatLong + "&destination=" + mDescinationLatLong + "&mode=driving&key=YOUR_GOOGLE_MAPS_API_KEY";
                System.out.println("direction origin : " + mCurrntLatLong + " destination : " + mDescinationLatLong);
                StringBuilder result = new StringBuilder();
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(strMapUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()), 8192);
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            result.append(line);
                        }
                        reader.close();
                    }

                    String jsonOutput = result.toString();
                    System.out.println("MM_jsonOutput=" + jsonOutput);
                    Log.v("MM_jsonOutput", jsonOutput);
                    JSONObject obj = new JSONObject(jsonOutput);


                    status = obj.getString("status");
                    System.out.println("Route status : " + status);

                    if (TextUtils.equals(status, "OK")) {
                        JSONArray routes = obj.getJSONArray("routes");
                        JSONObject routeObj = routes.getJSONObject(0);
                        JSONArray legs = routeObj.getJSONArray("legs");
                        JSONObject legs_object = legs.getJSONObject(0);
                        JSONArray step_json_array = legs_object.getJSONArray("steps");
                        System.out.println("jsonArray : " + step_json_array.length());
                        for (int i = 0; i < step_json_array.length(); i++) {
                            Routes data = new Routes();
                            JSONObject jsonObject = step_json_array.getJSONObject(i);
                            JSONObject stat_loc_object = jsonObject.getJSONObject("start_location");

                            data.setLatitude(stat_loc_object.getString("lat"));
                            data.setLongitude(stat_loc_object.getString("lng"));
                            routesArrayListt.add(data);
                        }
                        System.out.println("Array size : " + routesArrayListt.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("get route error : " + e.getMessage());
                    noDataa = true;
                }
                // As in GetDirection, netConnectionn is true even after a parse failure, which
                // noDataa reports.
                netConnectionn = true;
            } else {
                netConnectionn = false;
            }
            return null;
        }

        /**
         * Checks the same way as GetDirection's onPostExecute, with its own flags.
         */
        @Override
        protected void onPostExecute(String file_url) {
            try {
                if (!netConnectionn) {
                    Toast toast = Toast.makeText(PlanJourney.this.context, "Please check your internet connectivity", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else if (noDataa) {
                    Toast toast = Toast.makeText(PlanJourney.this.context, "Route Not Found.Please Try Again", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // Unlike GetDirection, no bounds are built and the camera is not moved, so the
                    // drawn line may be off screen.
                    if (TextUtils.equals(status, "OK")) {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        try {
                            // Each segment joins two consecutive step start points and is added to
                            // polyliness, so the next run's constructor can remove it.
                            for (int i = 0; i < routesArrayListt.size() - 1; i++) {
                                LatLng src = new LatLng(Double.valueOf(routesArrayListt.get(i).getLatitude()), Double.valueOf(routesArrayListt.get(i).getLongitude()));
                                builder.include(src);
                                LatLng dest = new LatLng(Double.valueOf(routesArrayListt.get(i + 1).getLatitude()), Double.valueOf(routesArrayListt.get(i + 1).getLongitude()));
                                builder.include(dest);
                                Polyline polyline = mMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(src.latitude, src.longitude), new LatLng(dest.latitude, dest.longitude))
                                        .width(5)
                                        .color(getResources().getColor(R.color.black)).geodesic(true));
                                polyliness.add(polyline);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            System.out.println("polyline : " + e.getMessage());
                        }

                    } else if (TextUtils.equals(status, "ZERO_RESULTS")) {
                        Toast toast = Toast.makeText(PlanJourney.this.context, "Direction Route Not Available", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else if (TextUtils.equals(status, "INVALID_REQUEST")) {
                        Toast toast = Toast.makeText(PlanJourney.this.context, "Invalid Route Request", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(PlanJourney.this.context, status, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
