/*
 * Shows one bus trip on a map with a sliding list of the stops it passes, and keeps both refreshed
 * while the screen is in the foreground. onCreate reads the route, vehicle and screen flags from
 * shared preferences, asks for the map asynchronously and sends the first tracking request through
 * calllApi. Every request this class sends names callInterface as its callback, which tells
 * replies apart by api name; a tracking reply is parsed into BusTrackInfo rows, stored in the
 * ApiModel singleton and handed to the stop list adapter and to updateBusLocationOnMap, which
 * places stop and bus markers and draws the route line. Between onResume and onPause a service
 * runs, and its broadcasts reach updateGUI, which sends the next tracking request only once the
 * previous one has been answered. The route line's JSON is cached under the "POLYLINE" preference
 * and cleared in onPause, so the first map update after a pause requests it again.
 */
package com.torrazo.ctulivetrack.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.CrossStationAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.ApiModel;
import com.torrazo.ctulivetrack.api.bean.BusTrackInfo;
import com.torrazo.ctulivetrack.api.bean.Routepolyline;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.service.RefreshViewsService;
import com.torrazo.ctulivetrack.utils.Logger;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This Activity use for show the route on map and show the all station cross by bus
 */
public class TrackByRoute extends AppCompatActivity implements OnMapReadyCallback, LocationListener {
    /**
     * Log tag, used only by the panel slide logging set up in onCreate.
     */
    protected static final String TAG = "TrackByRoute";
    ListView crossList;
    CrossStationAdapter crossStationAdapter;
    ArrayList<BusTrackInfo> dataModels;
    ImageView imgReportConditions, favouriteBtn, img_back, shareBtn;
    private SlidingUpPanelLayout mLayout;
    List<LatLng> polyz;
    /**
     * Null until onMapReady delivers the map. updateBusLocationOnMap uses it as its first step
     * inside its try block, so a tracking reply that arrives before the map leaves no markers for
     * that round; since no marker was recorded, the next refresh builds them again.
     */
    private GoogleMap mMap;
    TextView routeNameTxt, vehicleNoTxt, tvroutename;

    /**
     * strPolylinecolor holds the "color" field of the route line rows, and the last row that has
     * one wins; drawPolyLineOnMap parses it with Color.parseColor. strArrivalTime receives the ETA
     * of the highlighted stop while a tracking reply is parsed.
     */
    String strPolylinecolor = "", strArrivalTime = "";
    View.OnClickListener onBackBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    String strDestStationName = "";


    /**
     * Registered in onResume and unregistered in onPause, so service broadcasts reach updateGUI
     * only while this screen is in the foreground.
     */
    private BroadcastReceiver updateView_br = new BroadcastReceiver() {
        // call when service running
        public void onReceive(Context context, Intent intent) {
            updateGUI(intent);
        }
    };
    /**
     * Starts false, so service ticks before the first tracking reply send nothing extra;
     * callInterface sets it true when a tracking request succeeds or fails, and updateGUI clears
     * it as it sends the next one.
     */
    boolean refreshviewFlag = false;

    /**
     * Everything in onCreate runs inside one try block: any exception shows a short "exception"
     * toast and skips the remaining steps, so views bound before the failure keep their listeners
     * while later ones get none. The route name, vehicle number, favourite flag, screen type, trip
     * id and start time all come from shared preferences; the intent is not read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackbyroute);
        try {
            crossList = findViewById(R.id.crosslist);
            imgReportConditions = findViewById(R.id.img_info);
            favouriteBtn = findViewById(R.id.favouriteBtn);
            img_back = findViewById(R.id.img_back);
            shareBtn = findViewById(R.id.shareBtn);
            routeNameTxt = findViewById(R.id.routeNameTxt);
            vehicleNoTxt = findViewById(R.id.vehicleNoTxt);
            tvroutename = findViewById(R.id.tvroutename);
            img_back.setOnClickListener(onBackBtnClicked);
            mLayout = findViewById(R.id.sliding_layout);
            // An anchor point of 0.5 opens the panel at half the layout height, so the map and the
            // stop list share the screen at first.
            if (mLayout != null) {
                mLayout.setAnchorPoint(0.5f);
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }

            // The report icon starts invisible and no code in this class makes it visible again;
            // its click handler opens the bottom sheet of report types.
            imgReportConditions.setVisibility(View.INVISIBLE);
            imgReportConditions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomAlertDialogReportConditions();
                }
            });

            // A stored "1" means the route was saved earlier, so the filled icon is shown at once;
            // a successful favourite reply writes that value.
            if (TextUtils.equals(PreferenceUtil.getPref(TrackByRoute.this).getString("IS_ROUTE_FAVOURITE", ""), "1")) {
                favouriteBtn.setImageResource(R.drawable.ic_favourites);
            }

            favouriteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String favouriteFlag = PreferenceUtil.getPref(TrackByRoute.this).getString("IS_ROUTE_FAVOURITE", "");
                    // Empty or "0" sends the favourite request. Any other value reaches the second
                    // branch, where the non-empty test is always true, so "1" and unknown values
                    // alike only show the already-saved toast. Example: a stored " 0 " is trimmed
                    // to "0" and sends the request, while "2" shows the toast.
                    if (TextUtils.equals(favouriteFlag.trim(), "0") || TextUtils.isEmpty(favouriteFlag)) {
                        CallFavAPI();
                    } else if (TextUtils.equals(favouriteFlag.trim(), "1") || !TextUtils.isEmpty(favouriteFlag)) {
                        Toast.makeText(TrackByRoute.this, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareRouteInfo();
                }
            });

            // Empty preferences leave the texts defined in the layout; the route name fills both
            // the header and the panel title.
            String routeName = PreferenceUtil.getPref(TrackByRoute.this).getString("ROUTE_NAME", "");
            String vehicleNo = PreferenceUtil.getPref(TrackByRoute.this).getString("VEHICLE_NUMBER", "");
            if (!TextUtils.isEmpty(routeName)) {
                routeNameTxt.setText(routeName);
                tvroutename.setText(routeName);
            }
            if (!TextUtils.isEmpty(vehicleNo)) {
                vehicleNoTxt.setText(vehicleNo);
            }

            // getMapAsync returns at once, so the tracking request sent next can be answered
            // before onMapReady has stored the map.
            setMap();

            calllApi();

            // The "BusTimming" screen type hides the favourite button; every other value,
            // including an empty one, shows it.
            String checkScreen = PreferenceUtil.getPref(TrackByRoute.this).getString("CHEKSCREEN", "");
            if (checkScreen.equalsIgnoreCase("BusTimming")) {
                favouriteBtn.setVisibility(View.GONE);
            } else {
                favouriteBtn.setVisibility(View.VISIBLE);
            }
            // Set the panel slide listener for logging
            mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                    Log.i(TAG, "onPanelSlide, offset " + slideOffset);
                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    Logger.i("TrackByRoute->" + "onPanelStateChanged " + newState);
                }
            });

            // Tapping the faded area over the map while the panel is open collapses the panel.
            mLayout.setFadeOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            });

            // Same preference and same rule as the check above, so the outcome does not change.
            String checkScreenType = PreferenceUtil.getPref(TrackByRoute.this).getString("CHEKSCREEN", "");
            if (checkScreenType.equalsIgnoreCase("BusTimming")) {
                favouriteBtn.setVisibility(View.GONE);
            } else {
                favouriteBtn.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Toast.makeText(this, "exception", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * Keeps the map for the marker and line code, then applies the style from the raw resource.
     * setMapStyle returns false when the JSON cannot be parsed, and the resource lookup throws
     * when the file is missing; either way the problem is only logged and the default style stays.
     * The map toolbar and the zoom buttons are turned off afterwards.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;

        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.map_style));

            if (!success) {
                Logger.e( "TrackByRoute->"+"Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Logger.e("TrackByRoute->"+"Can't find style. Error: " + e);
        }
        if (mMap != null) {
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setZoomControlsEnabled(false);

        }
    }

    /**
     * Finds the map fragment in the layout and asks for the map with this activity as callback,
     * which leads to onMapReady. If the fragment is absent the lookup gives null, and the call
     * throws into onCreate's catch.
     */
    private void setMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.trackByRouteMap);
        supportMapFragment.getMapAsync(TrackByRoute.this);
    }
    /**
     * Decodes a polyline string in which each coordinate is a delta from the previous one, scaled
     * by 1e5. Each character minus 63 carries five data bits in its low bits plus a continuation
     * bit 0x20; chunks are joined lowest first, each shifted five bits further. The lowest bit of
     * the joined value is the sign: if set, the delta is ~(result >> 1), otherwise result >> 1.
     * Example: "A@" gives 65-63=2, so delta +1, then 64-63=1, so delta ~0=-1, which is one point
     * (0.00001, -0.00001).
     */
    private List<LatLng> decodePoly(String encoded) {

        List<LatLng> poly = new ArrayList();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        // An empty string yields an empty list. A string that ends inside a value, or after a
        // latitude without its longitude, makes charAt throw StringIndexOutOfBoundsException,
        // which nothing here catches.
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlat = (((result & 0x01) != 0 ? ~(result >> 1) : (result >> 1)));
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = (((result & 0x01) != 0 ? ~(result >> 1) : (result >> 1)));
            lng += dlng;

            LatLng p = new LatLng((((double) lat / 1E5)),
                    (((double) lng / 1E5)));
            poly.add(p);
        }
        return poly;
    }

    /**
     * Sends the favourite request only when both the user id and the route id are stored;
     * otherwise the tap has no visible effect. The SetFavouriteRoutes branch of callInterface
     * handles the reply and updates the icon and the stored flag.
     */
    public void CallFavAPI() {
        String userId = PreferenceUtil.getPref(TrackByRoute.this).getString("USER_ID", "");
        String routeId = PreferenceUtil.getPref(TrackByRoute.this).getString("ROUTE_ID", "");

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(routeId)) {
            Map<String, String> postDataMap = new HashMap<>();
            postDataMap.put("mode", "insert");
            postDataMap.put("UserId", userId);
            postDataMap.put("routeid", routeId);
            ApiCallListener listener = new ApiCallListener(TrackByRoute.this);
            listener.executeApiCall(postDataMap, "https://transit-api.example/Transistservice/SetFavouriteRoutes", "SetFavouriteRoutes", callInterface);
        }

    }

    /**
     * Opens a bottom sheet with six report types. Each choice first dismisses this sheet and then
     * opens the text dialog with a code from 1 to 6 and a title; that code picks the hint and
     * becomes the reporttype sent to the server. If any of the six views is missing from the
     * layout, setOnClickListener throws, the catch only prints the trace, and the sheet is not
     * shown.
     */
    public void CustomAlertDialogReportConditions() {
        try {
            final Dialog dialogBuilder = new BottomSheetDialog(TrackByRoute.this);
            dialogBuilder.setContentView(R.layout.routeconditions_alert_dailog);
            dialogBuilder.setCancelable(true);

            LinearLayout routeDidNotStopLayout = (LinearLayout) dialogBuilder.findViewById(R.id.lnroutedidnotstop);
            LinearLayout crowednessIRLLayout = (LinearLayout) dialogBuilder.findViewById(R.id.crowdednessBtn);
            LinearLayout incidentIRLLayout = (LinearLayout) dialogBuilder.findViewById(R.id.incidentBtn);
            LinearLayout drivarrateIRLLayout = (LinearLayout) dialogBuilder.findViewById(R.id.driveratingBtn);
            LinearLayout cleanlinessIRLLayout = (LinearLayout) dialogBuilder.findViewById(R.id.cleanlinessBtn);
            LinearLayout temperatureIRLLayout = (LinearLayout) dialogBuilder.findViewById(R.id.temperatureBtn);
            routeDidNotStopLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                    CustomAlertDialogRouteDidNotStop(1, "Route didn't stop!");
                }
            });
            crowednessIRLLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                    CustomAlertDialogRouteDidNotStop(2, "Crowdedness");
                }
            });
            incidentIRLLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                    CustomAlertDialogRouteDidNotStop(3, "Incident");
                }
            });
            drivarrateIRLLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                    CustomAlertDialogRouteDidNotStop(4, "Driver's Rating");
                }
            });
            cleanlinessIRLLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                    CustomAlertDialogRouteDidNotStop(5, "Cleanliness");
                }
            });
            temperatureIRLLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                    CustomAlertDialogRouteDidNotStop(6, "Temperature");
                }
            });
            dialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the description dialog for one report type. position selects the hint and the
     * reporttype string, "1" to "6"; any other value leaves the layout's hint and a send button
     * that does nothing. The user and route ids are read once when the dialog opens and are posted
     * as read, including when they are empty.
     */
    public void CustomAlertDialogRouteDidNotStop(final int position, String strTitle) {
        try {

            final Dialog dialogBuilder = new BottomSheetDialog(TrackByRoute.this);
            dialogBuilder.setContentView(R.layout.route_did_not_stop_alert_dailog);
            dialogBuilder.setCancelable(true);
            Button btnSend = (Button) dialogBuilder.findViewById(R.id.btnsend);
            TextView txtTitle = dialogBuilder.findViewById(R.id.txtTitle);
            txtTitle.setText(strTitle);

            final EditText conditionEtxt = (EditText) dialogBuilder.findViewById(R.id.conditionEtxt);

            if (position == 1) {
                conditionEtxt.setHint("When and where (street & number)");
            } else if (position == 2) {
                conditionEtxt.setHint("Please specify station where you found crowd.");
            } else if (position == 3) {
                conditionEtxt.setHint("Which incident did happen?");
            } else if (position == 4) {
                conditionEtxt.setHint("How would rate driver?");
            } else if (position == 5) {
                conditionEtxt.setHint("How clean the bus was?");
            } else if (position == 6) {
                conditionEtxt.setHint("Was temperature maintained in bus?");
            }

            String userId = PreferenceUtil.getPref(TrackByRoute.this).getString("USER_ID", "");
            String routeId = PreferenceUtil.getPref(TrackByRoute.this).getString("ROUTE_ID", "");
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // All six branches build the same request and differ only in reporttype. A
                    // blank or whitespace-only description keeps the dialog open and shows a
                    // toast. Otherwise the request is handed to executeApiCall and the dialog
                    // closes without waiting; the addReport branch of callInterface answers the
                    // reply with a toast.
                    if (position == 1) {
                        if (!TextUtils.isEmpty(conditionEtxt.getText().toString().trim())) {
                            Map<String, String> postDataMap = new HashMap<>();
                            postDataMap.put("UserId", userId);
                            postDataMap.put("routeid", routeId);
                            postDataMap.put("reporttype", "1");
                            postDataMap.put("description", conditionEtxt.getText().toString().trim());
                            ApiCallListener listener = new ApiCallListener(TrackByRoute.this);
                            listener.executeApiCall(postDataMap, "https://transit-api.example/Transistservice/addReport", "addReport", callInterface);

                            dialogBuilder.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 2) {
                        if (!TextUtils.isEmpty(conditionEtxt.getText().toString().trim())) {
                            Map<String, String> postDataMap = new HashMap<>();
                            postDataMap.put("UserId", userId);
                            postDataMap.put("routeid", routeId);
                            postDataMap.put("reporttype", "2");
                            postDataMap.put("description", conditionEtxt.getText().toString().trim());
                            ApiCallListener listener = new ApiCallListener(TrackByRoute.this);
                            listener.executeApiCall(postDataMap, "https://transit-api.example/Transistservice/addReport", "addReport", callInterface);
                            dialogBuilder.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 3) {
                        if (!TextUtils.isEmpty(conditionEtxt.getText().toString().trim())) {
                            Map<String, String> postDataMap = new HashMap<>();
                            postDataMap.put("UserId", userId);
                            postDataMap.put("routeid", routeId);
                            postDataMap.put("reporttype", "3");
                            postDataMap.put("description", conditionEtxt.getText().toString().trim());
                            ApiCallListener listener = new ApiCallListener(TrackByRoute.this);
                            listener.executeApiCall(postDataMap, "https://transit-api.example/Transistservice/addReport", "addReport", callInterface);
                            dialogBuilder.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 4) {
                        if (!TextUtils.isEmpty(conditionEtxt.getText().toString().trim())) {
                            Map<String, String> postDataMap = new HashMap<>();
                            postDataMap.put("UserId", userId);
                            postDataMap.put("routeid", routeId);
                            postDataMap.put("reporttype", "4");
                            postDataMap.put("description", conditionEtxt.getText().toString().trim());
                            ApiCallListener listener = new ApiCallListener(TrackByRoute.this);
                            listener.executeApiCall(postDataMap, "https://transit-api.example/Transistservice/addReport", "addReport", callInterface);
                            dialogBuilder.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 5) {
                        if (!TextUtils.isEmpty(conditionEtxt.getText().toString().trim())) {
                            Map<String, String> postDataMap = new HashMap<>();
                            postDataMap.put("UserId", userId);
                            postDataMap.put("routeid", routeId);
                            postDataMap.put("reporttype", "5");
                            postDataMap.put("description", conditionEtxt.getText().toString().trim());
                            ApiCallListener listener = new ApiCallListener(TrackByRoute.this);
                            listener.executeApiCall(postDataMap, "https://transit-api.example/Transistservice/addReport", "addReport", callInterface);
                            dialogBuilder.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 6) {
                        if (!TextUtils.isEmpty(conditionEtxt.getText().toString().trim())) {
                            Map<String, String> postDataMap = new HashMap<>();
                            postDataMap.put("UserId", userId);
                            postDataMap.put("routeid", routeId);
                            postDataMap.put("reporttype", "6");
                            postDataMap.put("description", conditionEtxt.getText().toString().trim());
                            ApiCallListener listener = new ApiCallListener(TrackByRoute.this);
                            listener.executeApiCall(postDataMap, "https://transit-api.example/Transistservice/addReport", "addReport", callInterface);
                            dialogBuilder.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            dialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the refresh service and listens for its broadcasts; onPause reverses both. The two
     * must stay paired, because unregisterReceiver throws for a receiver that was never
     * registered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startService(new Intent(TrackByRoute.this, RefreshViewsService.class));
        registerReceiver(updateView_br, new IntentFilter("nmmt.tracker.com.nmmc.countdown_br")); // register the broadcast receiver

    }

    /**
     * Stops the service, drops the receiver and clears the cached route line. After the next
     * resume, updateBusLocationOnMap finds "POLYLINE" empty and requests the line again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopService(new Intent(TrackByRoute.this, RefreshViewsService.class));
        unregisterReceiver(updateView_br);
        PreferenceUtil.getPref(TrackByRoute.this).edit().putString("POLYLINE", "").apply();
    }

    private void updateGUI(Intent intent) {
        // Broadcasts without extras are ignored.
        if (intent.getExtras() != null) {
            String valueTime = intent.getStringExtra("countdown");
            // The flag makes each countdown broadcast start at most one tracking request, and only
            // after the last one has been answered. It is set true in onSuccess and onFail only
            // for the tracking call. If the first calllApi sends
            // nothing (no trip id or start time), the flag stays false and no refresh ever starts.
            if (refreshviewFlag) {
                refreshviewFlag = false;
                calllApi();
            }
        }
    }

    /**
     * One callback serves every request this class sends. Replies are routed by apiName, which
     * must equal the name string passed to executeApiCall; an unknown name falls through all
     * branches and is dropped. The tracking branch is the only one that can close the screen.
     */
    ApiCallListener.ApiCallInterface callInterface = new ApiCallListener.ApiCallInterface() {
        @Override
        public void onSuccess(String response, String apiName) {

            // Only the tracking reply re-arms the next tracking refresh.
            if (TextUtils.equals(apiName, "GetBusTrackerDetails_test")) {
                refreshviewFlag = true;
            }
            // These preferences are read for every reply, but only the tracking branch uses them,
            // to pick the highlighted stops.
            String strFromLocName = PreferenceUtil.getPref(TrackByRoute.this).getString("FROM_LOCATION_NAME", "");
            String strToLocName = PreferenceUtil.getPref(TrackByRoute.this).getString("TO_LOCATION_NAME", "");
            String checkScreen = PreferenceUtil.getPref(TrackByRoute.this).getString("CHEKSCREEN", "");

            if (TextUtils.equals(apiName, "GetBusTrackerDetails_test")) {
                try {
                    // A body that is not valid JSON is shown as a toast and the screen closes; a
                    // valid but empty array shows "Route not found" and closes too. Any exception
                    // while the rows are read, such as a missing ETA on a matched stop, is
                    // swallowed by the empty catch, so the previous list and markers stay as they
                    // were.
                    if (AppUtill.isJSONValid(response)) {
                        JSONArray jsonResponse = new JSONArray(response);
                        if (jsonResponse != null && jsonResponse.length() != 0) {
                            ArrayList<BusTrackInfo> trackInfoList = new ArrayList<>();
                            // Each row becomes one BusTrackInfo. A key that is absent leaves that
                            // field unset, and the row is still added.
                            for (int i = 0; i < jsonResponse.length(); i++) {
                                JSONObject mJsonObject = jsonResponse.getJSONObject(i);
                                BusTrackInfo busTrackInfo = new BusTrackInfo();

                                if (mJsonObject.has("LocationName")) {
                                    String locationName = mJsonObject.getString("LocationName").trim();
                                    busTrackInfo.setLocationName(locationName);

                                    // Picks which stops the list highlights. On the "BusTimming"
                                    // and "NearMe" screens only the stop whose name equals the
                                    // from location is flagged, and its ETA is kept. On other
                                    // screens both the from and to stops are flagged, but the ETA
                                    // comes from the to stop. Example: stops A, B, C with from A
                                    // and to C on another screen give flags true, false, true and
                                    // the ETA of C. Only the server's name is trimmed before the
                                    // comparison.
                                    if (checkScreen.equalsIgnoreCase("BusTimming") || checkScreen.equalsIgnoreCase("NearMe")) {
                                        if (TextUtils.equals(strFromLocName, locationName)) {
                                            strArrivalTime = mJsonObject.getString("ETA");
                                            busTrackInfo.setFlag(true);
                                        } else {
                                            busTrackInfo.setFlag(false);
                                        }
                                    } else {
                                        if (TextUtils.equals(strFromLocName, locationName) || TextUtils.equals(strToLocName, locationName)) {
                                            if (TextUtils.equals(strToLocName, locationName)) {
                                                strArrivalTime = mJsonObject.getString("ETA");
                                                busTrackInfo.setFlag(true);
                                            } else {
                                                busTrackInfo.setFlag(true);
                                            }
                                        } else {
                                            busTrackInfo.setFlag(false);
                                        }
                                    }
                                }
                                if (mJsonObject.has("LocationLat")) {
                                    busTrackInfo.setLocationLat(mJsonObject.getString("LocationLat"));
                                }
                                if (mJsonObject.has("LocationLong")) {
                                    busTrackInfo.setLocationLong(mJsonObject.getString("LocationLong"));
                                }
                                if (mJsonObject.has("Distance")) {
                                    busTrackInfo.setDistance(mJsonObject.getString("Distance"));
                                }
                                if (mJsonObject.has("ArrivedTime")) {
                                    busTrackInfo.setArrivedTime(mJsonObject.getString("ArrivedTime"));
                                }
                                if (mJsonObject.has("ETA")) {
                                    busTrackInfo.setETA(mJsonObject.getString("ETA"));
                                }
                                if (mJsonObject.has("CurrentLocationName")) {
                                    busTrackInfo.setCurrentLocationName(mJsonObject.getString("CurrentLocationName"));
                                }
                                if (mJsonObject.has("CurrentLat")) {
                                    busTrackInfo.setCurrentLat(mJsonObject.getString("CurrentLat"));
                                }
                                if (mJsonObject.has("CurrentLong")) {
                                    busTrackInfo.setCurrentLong(mJsonObject.getString("CurrentLong"));
                                }
                                if (mJsonObject.has("LastLocationCovered")) {
                                    busTrackInfo.setLastLocationCovered(mJsonObject.getString("LastLocationCovered"));
                                }
                                if (mJsonObject.has("CoveredStatus")) {
                                    busTrackInfo.setCoveredStatus(mJsonObject.getString("CoveredStatus"));
                                }
                                if (mJsonObject.has("RouteType")) {
                                    busTrackInfo.setRouteType(mJsonObject.getString("RouteType"));
                                }
                                trackInfoList.add(busTrackInfo);
                            }
                            // The rows are stored in the ApiModel singleton before the adapter is
                            // created or notified; updateBusLocationOnMap and shareRouteInfo read
                            // them from there. The first reply creates and attaches the adapter,
                            // and later replies reuse it. A non-empty array always gives a
                            // non-empty list here, since every row is added.
                            if (trackInfoList.size() > 0 && crossStationAdapter == null) {
                                ApiModel.getInstatnce().setBusTrackInfos(trackInfoList);
                                crossStationAdapter = new CrossStationAdapter(TrackByRoute.this);
                                crossList.setAdapter(crossStationAdapter);
                                crossStationAdapter.notifyDataSetChanged();
                                updateBusLocationOnMap();
                            } else if (trackInfoList.size() > 0 && crossStationAdapter != null) {
                                ApiModel.getInstatnce().setBusTrackInfos(trackInfoList);
                                updateBusLocationOnMap();
                                crossStationAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(TrackByRoute.this, "Route not found", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        Toast.makeText(TrackByRoute.this, response, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                }
            } else if (TextUtils.equals(apiName, "SetFavouriteRoutes")) {
                try {
                    if (AppUtill.isJSONValid(response)) {
                        JSONArray jsonResponse = new JSONArray(response);
                        if (jsonResponse != null && jsonResponse.length() != 0) {
                            for (int i = 0; i < jsonResponse.length(); i++) {
                                JSONObject mJsonObject = jsonResponse.getJSONObject(i);
                                String status = mJsonObject.getString("Status");
                                String message = mJsonObject.getString("Message");

                                if (message.equalsIgnoreCase("200")) {
                                    favouriteBtn.setImageResource(R.drawable.ic_favourites);
                                    PreferenceUtil.getPref(TrackByRoute.this).edit().putString("IS_ROUTE_FAVOURITE", "1").apply();
                                    CustomAlertDialogFavourite();

                                } else if (message.equalsIgnoreCase("100")) {
                                    Toast.makeText(TrackByRoute.this, "Route already saved as favourite", Toast.LENGTH_SHORT).show();

                                } else if (message.equalsIgnoreCase("500")) {
                                    Toast.makeText(TrackByRoute.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(apiName, "addReport")) {
                try {
                    if (AppUtill.isJSONValid(response)) {
                        JSONArray jsonResponse = new JSONArray(response);
                        if (jsonResponse != null && jsonResponse.length() != 0) {
                            for (int i = 0; i < jsonResponse.length(); i++) {
                                JSONObject mJsonObject = jsonResponse.getJSONObject(i);
                                String status = mJsonObject.getString("Status");
                                String message = mJsonObject.getString("Message");

                                if (status.equalsIgnoreCase("1")) {
                                    Toast.makeText(TrackByRoute.this, "Thanks for your feedback!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(apiName, "Getroutepolygondata")) {
                try {
                    if (AppUtill.isJSONValid(response)) {
                        JSONArray jsonResponse = new JSONArray(response);
                        PreferenceUtil.getPref(TrackByRoute.this).edit().putString("POLYLINE", "" + response).apply();

                        if (jsonResponse != null && jsonResponse.length() != 0) {
                            ArrayList<Routepolyline> arrayList = new ArrayList<>();
                            for (int i = 0; i < jsonResponse.length(); i++) {
                                JSONObject mJsonObject = jsonResponse.getJSONObject(i);
                                Routepolyline routemodel = new Routepolyline();


                                if (mJsonObject.has("routeid")) {
                                    routemodel.setRouteid(mJsonObject.getString("routeid"));
                                }
                                if (mJsonObject.has("routename")) {
                                    routemodel.setRoutename(mJsonObject.getString("routename"));
                                }
                                if (mJsonObject.has("Lattitude")) {
                                    routemodel.setLattitude(mJsonObject.getString("Lattitude"));
                                }
                                if (mJsonObject.has("Longitude")) {
                                    routemodel.setLongitude(mJsonObject.getString("Longitude"));
                                }
                                if (mJsonObject.has("color")) {
                                    routemodel.setColorr(mJsonObject.getString("color"));
                                    strPolylinecolor = mJsonObject.getString("color");
                                }
                                arrayList.add(routemodel);
                            }

                            if (arrayList.size() > 0) {
                                List<LatLng> mlatlong = new ArrayList<>();
                                for (int i = 0; i < arrayList.size(); i++) {
                                    String latitudeStr = arrayList.get(i).getLattitude();
                                    double latitude = Double.parseDouble(latitudeStr);
                                    String longitudeStr = arrayList.get(i).getLongitude();
                                    double longitude = Double.parseDouble(longitudeStr);
                                    mlatlong.add(new LatLng(latitude, longitude));
                                }
                                drawPolyLineOnMap(mlatlong);
                            }
                        }
                    } else {
                        // Unlike a tracking reply, an invalid body here only shows a toast, and
                        // the screen stays open.
                        Toast.makeText(TrackByRoute.this, response, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A failed tracking request re-arms refreshviewFlag, so the next service tick retries it.
        // A failed route line request is silent; since nothing was cached, the next map update
        // asks again.
        @Override
        public void onFail(String errortype, String apiName) {
            if (TextUtils.equals(apiName, "GetBusTrackerDetails_test")) {
                refreshviewFlag = true;
                Toast.makeText(TrackByRoute.this, errortype, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(apiName, "SetFavouriteRoutes")) {
                Toast.makeText(TrackByRoute.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(apiName, "addReport")) {
                Toast.makeText(TrackByRoute.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
            }

        }


    };

    /**
     * Sends the tracking request only when both TRIP_ID and ROUTE_ARRIVE_TIME are stored.
     * TripStatus is always "1", and the stored arrive time is sent as TripStartTime.
     */
    private void calllApi() {
        String tripId = PreferenceUtil.getPref(TrackByRoute.this).getString("TRIP_ID", "");
        String routeArriveTime = PreferenceUtil.getPref(TrackByRoute.this).getString("ROUTE_ARRIVE_TIME", "");

        if (!TextUtils.isEmpty(tripId) && !TextUtils.isEmpty(routeArriveTime)) {
            Map<String, String> postDataMap = new HashMap<>();
            postDataMap.put("TripId", tripId);
            postDataMap.put("TripStatus", "1");
            postDataMap.put("TripStartTime", routeArriveTime);
            ApiCallListener listener = new ApiCallListener(TrackByRoute.this);
            listener.executeApiCall(postDataMap, "https://transit-api.example/Transistservice/GetBusTrackerDetails_test", "GetBusTrackerDetails_test", callInterface);
        }
    }

    /**
     * Markers recorded on the first build: every stop except the first plus, when the bus is
     * running, the bus. A non-empty list marks the stops as already drawn, and its positions are
     * the ones the camera is fitted to.
     */
    ArrayList<Marker> stopListMarker = new ArrayList<>();
    /**
     * The current bus marker, replaced by a new marker at each refresh while the bus is running.
     */
    Marker busPostionMarker = null;
    /**
     * 0 until the camera has been fitted once. It is set to 1 before the fit, so the fit is
     * attempted only once.
     */
    int intCheck = 0;

    /**
     * Method use to add the marker on map
     */
    private void updateBusLocationOnMap() {
        // Draws from the rows held in ApiModel. The first call, with stopListMarker empty, adds
        // every stop: the first with the destination icon, the last with the service's route
        // marker and the rest with the stop icon, plus a bus marker from the first row's Current
        // fields when BUS_STATUS is "Running". Later calls only move the bus, by removing and
        // re-adding its marker, and only while it is running. Any exception, such as an unparsable
        // coordinate, ends the call through the outer catch.
        try {

            float zoomLevel;
            if (mMap.getCameraPosition().zoom <= 10f) {
                zoomLevel = 10f;
            } else {
                zoomLevel = mMap.getCameraPosition().zoom;
            }


            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_desti_loc);

            String strRouteType = PreferenceUtil.getPref(TrackByRoute.this).getString("BUS_SERVICE_TYPE", "");
            String busStatus = PreferenceUtil.getPref(TrackByRoute.this).getString("BUS_STATUS", "");

            BitmapDescriptor markerBitmapDescriptor = null;
            BitmapDescriptor busStopbitmapDescriptor = null;
            BitmapDescriptor busbitmapDescriptor = null;

            // The icons depend on BUS_SERVICE_TYPE, matched ignoring case; an empty or unknown
            // type gets the generic station marker with the default stop and bus icons.
            if (strRouteType.equalsIgnoreCase("BRTS")) {
                markerBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_atal_city_bus);
                busStopbitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_stop);
                busbitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_bus);
            } else if (strRouteType.equalsIgnoreCase("iBus Feeder")) {
                markerBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ibus_feeder);
                busStopbitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_feeder_bus_stop);
                busbitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_feeder_bus);
            } else if (strRouteType.equalsIgnoreCase("Atal City Bus")) {
                markerBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ibus_bus);
                busStopbitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_bus_stop);
                busbitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus);
            } else if (strRouteType.equalsIgnoreCase("Atal City Bus (C.N.G)")) {
                markerBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_atal_city_bus_cng);
                busStopbitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_cng_stop);
                busbitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_cng);
            } else {
                markerBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.bus_station);
                busStopbitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_stop);
                busbitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_bus);
            }

            if (ApiModel.getInstatnce().getBusTrackInfos() != null && stopListMarker.size() <= 0 && mMap != null) {
                for (int i = 0; i < ApiModel.getInstatnce().getBusTrackInfos().size(); i++) {
                    String lat = ApiModel.getInstatnce().getBusTrackInfos().get(i).getLocationLat();
                    String lng = ApiModel.getInstatnce().getBusTrackInfos().get(i).getLocationLong();
                    String locName = ApiModel.getInstatnce().getBusTrackInfos().get(i).getLocationName();

                    LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                    // The first stop's marker is not added to stopListMarker, so it neither counts
                    // as drawn nor enters the camera bounds.
                    if (i == 0) {
                        mMap.addMarker(new MarkerOptions().icon(bitmapDescriptor).position(latLng).title(locName));
                        if (busStatus.equalsIgnoreCase("Running")) {
                            String busLocName = ApiModel.getInstatnce().getBusTrackInfos().get(0).getCurrentLocationName();
                            String busLat = ApiModel.getInstatnce().getBusTrackInfos().get(0).getCurrentLat();
                            String busLng = ApiModel.getInstatnce().getBusTrackInfos().get(0).getCurrentLong();
                            LatLng latLngBus = new LatLng(Double.valueOf(busLat), Double.valueOf(busLng));

                            busPostionMarker = mMap.addMarker(new MarkerOptions().icon(busbitmapDescriptor).position(latLngBus).title(busLocName));
                            stopListMarker.add(busPostionMarker);

                        }

                    } else if (i == ApiModel.getInstatnce().getBusTrackInfos().size() - 1) {
                        Marker marker = mMap.addMarker(new MarkerOptions().icon(markerBitmapDescriptor).position(latLng).title(locName));
                        stopListMarker.add(marker);
                    } else {
                        Marker marker = mMap.addMarker(new MarkerOptions().position(latLng).title(locName).icon(busStopbitmapDescriptor));
                        stopListMarker.add(marker);
                    }


                }
            } else if (mMap != null && ApiModel.getInstatnce().getBusTrackInfos() != null && busStatus.equalsIgnoreCase("Running")) {
                String busLocName = ApiModel.getInstatnce().getBusTrackInfos().get(0).getCurrentLocationName();
                String busLat = ApiModel.getInstatnce().getBusTrackInfos().get(0).getCurrentLat();
                String busLng = ApiModel.getInstatnce().getBusTrackInfos().get(0).getCurrentLong();


                LatLng latLngBus = new LatLng(Double.valueOf(busLat), Double.valueOf(busLng));

                // With no bus marker yet, as when the bus was not running on the first build, a
                // new one is added. Otherwise the old one is removed and re-added at the first
                // row's current position.
                if (busPostionMarker == null) {

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.title(busLocName);
                    markerOptions.position(latLngBus);
                    markerOptions.icon(busbitmapDescriptor);
                    busPostionMarker = mMap.addMarker(markerOptions);
                } else {
                    busPostionMarker.remove();
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.title(busLocName);
                    markerOptions.position(latLngBus);
                    markerOptions.icon(busbitmapDescriptor);

                    busPostionMarker = mMap.addMarker(markerOptions);
                }


            }
            // Fits the camera once to the recorded markers with 80 px padding. If nothing was
            // recorded, as with a single stop and no running bus, build() throws and the outer
            // catch ends the call before the route line step. Because intCheck is already 1, the
            // fit is not tried again.
            if (intCheck == 0) {
                intCheck = 1;
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (Marker marker : stopListMarker) {
                    builder.include(marker.getPosition());
                }
                LatLngBounds bounds = builder.build();
                int padding = 80; // offset from edges of the map in pixels
                CameraUpdate cu1 = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                mMap.moveCamera(cu1);
            }


            // The route line is fetched once and then rebuilt from the cached JSON on every later
            // call, so each tracking refresh redraws it. The route id is sent as stored, even if
            // empty.
            String strPolyline = PreferenceUtil.getPref(TrackByRoute.this).getString("POLYLINE", "");
            String routeId = PreferenceUtil.getPref(TrackByRoute.this).getString("ROUTE_ID", "");
            if (strPolyline.equalsIgnoreCase("")) {
                Map<String, String> postDataMap = new HashMap<>();
                postDataMap.put("routeid", routeId);
                ApiCallListener listener = new ApiCallListener(TrackByRoute.this);
                listener.executeApiCall(postDataMap, "https://transit-api.example/Transistservice/Getroutepolygondata", "Getroutepolygondata", callInterface);
            } else {
                try {
                    if (AppUtill.isJSONValid(strPolyline)) {
                        JSONArray jsonResponse = new JSONArray(strPolyline);

                        if (jsonResponse != null && jsonResponse.length() != 0) {
                            ArrayList<Routepolyline> arrayList = new ArrayList<>();
                            for (int i = 0; i < jsonResponse.length(); i++) {
                                JSONObject mJsonObject = jsonResponse.getJSONObject(i);
                                Routepolyline routemodel = new Routepolyline();

                                if (mJsonObject.has("routeid")) {
                                    routemodel.setRouteid(mJsonObject.getString("routeid"));
                                }
                                if (mJsonObject.has("routename")) {
                                    routemodel.setRoutename(mJsonObject.getString("routename"));
                                }
                                if (mJsonObject.has("Lattitude")) {
                                    routemodel.setLattitude(mJsonObject.getString("Lattitude"));
                                }
                                if (mJsonObject.has("Longitude")) {
                                    routemodel.setLongitude(mJsonObject.getString("Longitude"));
                                }
                                if (mJsonObject.has("color")) {
                                    routemodel.setColorr(mJsonObject.getString("color"));
                                    strPolylinecolor = mJsonObject.getString("color");
                                }
                                arrayList.add(routemodel);
                            }

                            if (arrayList.size() > 0) {
                                List<LatLng> mlatlong = new ArrayList<>();
                                for (int i = 0; i < arrayList.size(); i++) {
                                    String latitudeStr = arrayList.get(i).getLattitude();
                                    double latitude = Double.parseDouble(latitudeStr);
                                    String longitudeStr = arrayList.get(i).getLongitude();
                                    double longitude = Double.parseDouble(longitudeStr);
                                    mlatlong.add(new LatLng(latitude, longitude));
                                }
                                drawPolyLineOnMap(mlatlong);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The confirmation dialog shown after a successful favourite save; the code here adds no
     * buttons, so the user closes it by cancelling.
     */
    public void CustomAlertDialogFavourite() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(TrackByRoute.this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialoglayout = inflater.inflate(R.layout.favourite_alert_dailog, null);
            TextView txttext = (TextView) dialoglayout.findViewById(R.id.txttext);
            txttext.setText("Requested route has been set as favourites.");
            builder.setView(dialoglayout);
            builder.setCancelable(true);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The four LocationListener callbacks do nothing in this class.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * The route line currently on the map. It is replaced each time the line is drawn.
     */
    Polyline routePolyline = null;

    public void drawPolyLineOnMap(List<LatLng> list) {

        try {
            PolylineOptions polyOptions = new PolylineOptions();
            polyOptions.color(Color.parseColor(strPolylinecolor));
            polyOptions.width(6);
            polyOptions.addAll(list);

            // Removing the previous line before adding the new one keeps a single route line,
            // since updateBusLocationOnMap redraws it on every refresh.
            if (routePolyline != null) {
                routePolyline.remove();
            }
            routePolyline = mMap.addPolyline(polyOptions);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : list) {
                builder.include(latLng);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * TripDetailsActivity's share dialog with this screen's service, bus and status, the route's
     * first and last stops and the last stop the bus covered; nothing before a tracking reply.
     */
    private void shareRouteInfo() {
        ArrayList<BusTrackInfo> stops = ApiModel.getInstatnce().getBusTrackInfos();
        if (stops == null || stops.isEmpty()) return;
        // The route name and vehicle number are read from the header views, so if the preferences
        // were empty the layout's default text is shared.
        TripDetailsActivity.shareRouteInfo(TrackByRoute.this, routeNameTxt.getText().toString(), stops.get(0).getLocationName(),
                stops.get(stops.size() - 1).getLocationName(), vehicleNoTxt.getText().toString(), stops.get(0).getLastLocationCovered(),
                PreferenceUtil.getPref(TrackByRoute.this).getString("BUS_STATUS", ""));
    }


}
