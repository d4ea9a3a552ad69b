/*
 * Shows one bus's live position on a Google map beneath a sliding panel, with the route name and
 * vehicle number read from shared preferences. onCreate fills the header views, asks for the map
 * asynchronously and sends the first tracker request. onMapReady and each successful reply both
 * call showBusOnMap, which draws only once the map and a position both exist, so the two may
 * arrive in either order. While resumed, RefreshViewsService runs and its countdown broadcasts
 * trigger new requests, gated by refreshviewFlag so that a new request waits for the previous
 * reply. onPause stops the service, unregisters the receiver and clears the stored POLYLINE.
 */
package com.torrazo.ctulivetrack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.service.RefreshViewsService;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleDetailsActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener {

    protected static final String TAG = "TrackByRoute";
    ImageView imgReportConditions, img_back, favouriteBtn, shareBtn;
    TextView vehicleNoTxt, routeNameTxt;
    private GoogleMap mMap;
    String strPolylinecolor="";

    ListView crossList;
    List<LatLng> polyz;
    TextView tvroutename;
    String strArrivalTime="";


    /**
     * Closes this screen and returns to whatever started it.
     */
    View.OnClickListener onBackBtnClicked = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            finish();
        }
    };


    private SlidingUpPanelLayout mLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_details);
        try {
            crossList = (ListView) findViewById(R.id.crosslist);
            imgReportConditions = (ImageView) findViewById(R.id.img_info);
            favouriteBtn = (ImageView) findViewById(R.id.favouriteBtn);
            img_back = (ImageView) findViewById(R.id.img_back);
            shareBtn = (ImageView) findViewById(R.id.shareBtn);
            routeNameTxt = (TextView) findViewById(R.id.routeNameTxt);
            vehicleNoTxt = (TextView) findViewById(R.id.vehicleNoTxt);
            tvroutename = (TextView) findViewById(R.id.tvroutename);

            img_back.setOnClickListener(onBackBtnClicked);


            // An anchor point of 0.5f lets the panel rest at half the layout's height, and the
            // screen opens in that anchored state.
            mLayout = findViewById(R.id.sliding_layout);
            if (mLayout != null) {
                mLayout.setAnchorPoint(0.5f);
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }

            // hide the info icon
            imgReportConditions.setVisibility(View.INVISIBLE);

            // Only the exact value "1" switches to the filled favourite icon; any other stored
            // value keeps the icon set by the layout.
            String isfavourite = PreferenceUtil.getPref(this)
                    .getString("IS_ROUTE_FAVOURITE", "");
            if (TextUtils.equals(isfavourite, "1")) {
                favouriteBtn.setImageResource(R.drawable.ic_favourites);
            }

            favouriteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String isroutefavourite =
                            PreferenceUtil.getPref(VehicleDetailsActivity.this).
                                    getString("IS_ROUTE_FAVOURITE", "");
                    System.out.println("IS FAVOURITE : "+isroutefavourite);
                    // The condition comes down to "not empty and, trimmed, not 0": "1" or any
                    // other non-empty value shows the toast, while "0" or "" does nothing. The
                    // handler only reads the preference and writes nothing.
                    if (!TextUtils.equals(isroutefavourite.trim(), "0") && !TextUtils.isEmpty(isroutefavourite)
                            && (TextUtils.equals(isroutefavourite.trim(), "1") || !TextUtils.isEmpty(isroutefavourite))) {
                        Toast.makeText(VehicleDetailsActivity.this, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                    }

                }
            });


            // An empty stored value leaves the layout's own text in place rather than blanking it.
            String routename = PreferenceUtil.getPref(this).getString("ROUTE_NAME", "");
            String vehName = PreferenceUtil.getPref(this).getString("VEHICLE_NUMBER", "");


            if (!TextUtils.isEmpty(routename)) {
                routeNameTxt.setText(routename);
                tvroutename.setText(routename);
            }
            if (!TextUtils.isEmpty(vehName)) {
                // This text is also read back later as the bus marker's title in showBusOnMap.
                vehicleNoTxt.setText(vehName);
            }

            // getMapAsync returns at once, and onMapReady runs later on the main thread.
            setMap(); // init the route map

            // The first request goes out before the map may be ready; if the reply wins the race,
            // busPosition is stored and onMapReady draws it.
            calllApi();

            // A CHEKSCREEN value of "BusTimming", in any letter case, hides the favourite button;
            // anything else shows it.
            String frompage = PreferenceUtil.getPref(this).getString("CHEKSCREEN", "");
            if (frompage.equalsIgnoreCase("BusTimming")) {
                favouriteBtn.setVisibility(View.GONE);
            } else {
                favouriteBtn.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The slide listener only logs offsets and state changes; panel movement drives no other
        // behaviour.
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i(TAG, "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i(TAG, "onPanelStateChanged " + newState);
            }
        });

        // Tapping the faded area above an open panel collapses it.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });


        String frompage = PreferenceUtil.getPref(this).getString("CHEKSCREEN", "");
        if (frompage.equalsIgnoreCase("BusTimming")) {
            favouriteBtn.setVisibility(View.GONE);
        } else {
            favouriteBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fragment must exist in the layout under trackByRouteMap; this activity is registered as
     * the callback that receives the map.
     */
    private void setMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.trackByRouteMap);
        mapFragment.getMapAsync(this);
    }

    /**
     * The style comes from a raw JSON resource. setMapStyle returns false when that JSON cannot be
     * parsed, and a missing resource is caught instead, so in both cases the default style stays.
     * After styling, the toolbar and zoom buttons are turned off and any bus position already
     * received is drawn.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.map_style));

            if (!success) {
                Log.e(TAG, "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style. Error: ", e);
        }

        // disable map controls
        if (mMap != null) {
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setZoomControlsEnabled(false);
        }
        showBusOnMap();

    }


    /**
     * The service and receiver are paired with onPause, which stops and unregisters them, so
     * countdown ticks only arrive while the screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent mServiceIntent = new Intent(this, RefreshViewsService.class);
        startService(mServiceIntent);
        // register receiver for the service's countdown updates
        registerReceiver(updateView_br, new IntentFilter("nmmt.tracker.com.nmmc.countdown_br"));

    }


    /**
     * Every broadcast matching the countdown action is passed on to updateGUI.
     */
    private BroadcastReceiver updateView_br = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // update GUI
            updateGUI(intent);

        }
    };

    /**
     * Starts false, is set true by every reply (success or failure) and is cleared by updateGUI
     * just before it sends a request. For example, ticks arriving while the onCreate request is
     * still pending do nothing; after that reply a tick sends one new request. If calllApi sent
     * nothing because of missing trip data, no reply comes and ticks never send anything.
     */
    boolean refreshviewFlag = false;

    /**
     * Only intents carrying extras count as ticks; one without extras is ignored.
     */
    private void updateGUI(Intent intent) {
        if (intent.getExtras() != null) {
            String countdown = intent.getStringExtra("countdown");
            if (refreshviewFlag) {
                refreshviewFlag = false;
                calllApi();
            }


        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Unregister since the activity is paused.
        Intent mServiceIntent = new Intent(this, RefreshViewsService.class);
        stopService(mServiceIntent);
        unregisterReceiver(updateView_br);

        // Clears the POLYLINE preference each time the screen leaves the foreground.
        PreferenceUtil.getPref(this).edit().putString("POLYLINE","").apply();

    }

    /**
     * Asks for the stored trip's stops and bus position, as TrackByRoute does; sends nothing unless
     * both TRIP_ID and ROUTE_ARRIVE_TIME are stored.
     */
    private void calllApi() {
        String tripId = PreferenceUtil.getPref(this).getString("TRIP_ID", "");
        String routeArriveTime = PreferenceUtil.getPref(this).getString("ROUTE_ARRIVE_TIME", "");

        if (!TextUtils.isEmpty(tripId) && !TextUtils.isEmpty(routeArriveTime)) {
            Map<String, String> postDataMap = new HashMap<>();
            postDataMap.put("TripId", tripId);
            // TripStatus is fixed at "1", and TripStartTime carries the stored ROUTE_ARRIVE_TIME
            // value.
            postDataMap.put("TripStatus", "1");
            postDataMap.put("TripStartTime", routeArriveTime);
            ApiCallListener listener = new ApiCallListener(VehicleDetailsActivity.this);
            // The shared callInterface receives the reply, together with the name passed here as
            // apiName.
            listener.executeApiCall(postDataMap, "https://transit-api.example/Transistservice/GetBusTrackerDetails_test", "GetBusTrackerDetails_test", callInterface);
        }
    }

    /**
     * Every reply re-arms refreshviewFlag, so the next countdown broadcast asks again. The bus
     * position is on every row of the reply (CurrentLat, CurrentLong).
     */
    ApiCallListener.ApiCallInterface callInterface = new ApiCallListener.ApiCallInterface() {
        @Override
        public void onSuccess(String response, String apiName) {
            // The flag is re-armed before parsing, so a malformed reply still lets the next tick
            // ask again.
            refreshviewFlag = true;
            try {
                JSONArray jsonResponse = new JSONArray(response);
                // An empty array leaves busPosition and the existing marker unchanged.
                if (jsonResponse.length() != 0) {
                    JSONObject mJsonObject = jsonResponse.getJSONObject(0);
                    // Only the first element is read. A non-numeric coordinate makes parseDouble
                    // throw, which the catch below absorbs, keeping the old position.
                    busPosition = new LatLng(Double.parseDouble(mJsonObject.getString("CurrentLat")),
                            Double.parseDouble(mJsonObject.getString("CurrentLong")));
                    showBusOnMap();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(String errortype, String apiName) {
            // A failed call also re-arms the flag and shows the error type as a toast.
            refreshviewFlag = true;
            Toast.makeText(VehicleDetailsActivity.this, errortype, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Stays null until the first successful reply that has rows, and showBusOnMap draws nothing
     * until then.
     */
    LatLng busPosition;
    /**
     * Kept so that the previous marker can be removed before a new one is added, leaving a single
     * bus marker on the map.
     */
    Marker busPostionMarker = null;

    /**
     * Puts the bus at its last known position, once both the map and a position are there.
     */
    private void showBusOnMap() {
        if (mMap != null && busPosition != null) {
            if (busPostionMarker != null)
                busPostionMarker.remove();
            busPostionMarker = mMap.addMarker(new MarkerOptions().position(busPosition)
                    .title(vehicleNoTxt.getText().toString())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ctu_bus)));
            // The camera moves to the bus at zoom 14 on every update, which replaces any panning
            // the user has done.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(busPosition, 14f));
        }
    }



    /**
     * Location updates are not acted on; the bus position comes only from the tracker replies.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

}
