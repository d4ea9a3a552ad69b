/*
 * Map screen that polls one vehicle's position. onCreate reads the extras and loads the map
 * asynchronously. onResume posts refreshRunnable, which calls callApi and re-posts itself every
 * duration ms on the main looper until onPause removes it. Each answer updates the four texts and
 * vehiclePosition. showVehicle draws only once both the map and a position exist, so whichever
 * comes later, onMapReady or a usable position, draws the marker. Lat and Longi from the extras
 * give a starting position, so the vehicle can show before the first answer.
 */
package com.torrazo.ctulivetrack.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.LiveLocationResponse;
import com.torrazo.ctulivetrack.api.bean.TripInfo;
import com.torrazo.ctulivetrack.api.bean.VehicleLiveLocationResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

/**
 * Shows a trip's vehicle live on the map, started from TripDetailsActivity with the extras Lat,
 * Longi, VehicleNo (Strings), VehicleId (int), Duration (refresh period in ms) and tripData (the
 * trip's stops). The stops are drawn once; the vehicle's position is asked for again every
 * Duration while the screen is in front, and its marker and texts follow the answer.
 */
public class LiveLocationVehicleActivity extends LanguageSettingsActivity
        implements OnMapReadyCallback, ApiCallListener.JSONApiCallInterface {

    /**
     * Null until onMapReady, which showVehicle checks for.
     */
    private GoogleMap mMap;
    /**
     * Kept so each redraw can remove the previous vehicle marker.
     */
    private Marker vehicleMarker;
    /**
     * Starts from the extras and is replaced only by answers with a usable position, so it keeps
     * the last usable one.
     */
    private LatLng vehiclePosition;
    private String vehicleNo = "";
    private int vehicleId;
    /**
     * Used as the delay between polls; 10000 ms when the Duration extra is absent.
     */
    private int duration = 10000;
    private ArrayList<TripInfo> tripData;
    private TextView txtCurrentLocation, txtPreviousStop, txtNextStop, txtLastRefresh;
    /**
     * Bound to the main looper, so polling and the view updates it leads to start on the UI
     * thread.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Calls first and then schedules, so a request goes out at each resume and then every
            // duration ms, whether or not the previous one has answered.
            callApi();
            refreshHandler.postDelayed(this, duration);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_location_vehicle);

        ImageView img_back = findViewById(R.id.img_back);
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        txtCurrentLocation = findViewById(R.id.txtCurrentLocation);
        txtPreviousStop = findViewById(R.id.txtPreviousStop);
        txtNextStop = findViewById(R.id.txtNextStop);
        txtLastRefresh = findViewById(R.id.txtLastRefresh);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vehicleNo = getIntent().getStringExtra("VehicleNo");
        // 0 when the extra is absent.
        vehicleId = getIntent().getIntExtra("VehicleId", 0);
        // Keeps the 10000 ms default when no Duration extra is present.
        duration = getIntent().getIntExtra("Duration", duration);
        // Null when no tripData extra was sent; onMapReady checks for that.
        tripData = (ArrayList<TripInfo>) getIntent().getSerializableExtra("tripData");
        // Null when the extras are missing, not numbers, or 0,0; the marker then waits for an
        // answer.
        vehiclePosition = toLatLng(getIntent().getStringExtra("Lat"), getIntent().getStringExtra("Longi"));
        tv_toolbar_title.setText(Utils.checkValue(vehicleNo));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.liveLocationMap);
        // Stops are drawn and the vehicle is placed in onMapReady, once the map has loaded.
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post runs the runnable on the next loop pass, so every resume refreshes straight away.
        refreshHandler.post(refreshRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only stops future polls; a request already sent can still answer after the pause and
        // update the views.
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        if (tripData != null) {
            for (TripInfo stop : tripData) {
                // A stop is skipped only when both coordinates are 0, the same no-position rule
                // that toLatLng uses.
                if (stop.getStopLat() != 0 || stop.getStopLong() != 0) {
                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(stop.getStopLat(), stop.getStopLong()))
                            .title(stop.getStopname())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_station)));
                }
            }
        }
        // Places the vehicle if a position is already known from the extras or an earlier answer.
        showVehicle();
    }

    /**
     * Asks for the vehicle's current position; the answer arrives in onApiSuccess.
     */
    private void callApi() {
        HashMap<String, Object> map = ApiParams.provideRequestHashMap();
        map.put("vehicleid", vehicleId);
        // VehicleLiveLocationResponse.class tells the call what to parse into, which the cast in
        // onApiSuccess relies on.
        new ApiCallListener(this, false).executeJsonApiCall(Request.Method.POST, map,
                "https://transit-api.example/Transistservice/GetCurrentVehiclelatlong_Pilot_V1",
                this, VehicleLiveLocationResponse.class);
    }

    @Override
    public void onApiSuccess(BaseResponse response, String apis) {
        // Missing or unsuccessful answers change nothing on screen; only onFail shows a toast.
        if (response == null || !response.isIssuccess()) {
            return;
        }
        List<LiveLocationResponse> list = ((VehicleLiveLocationResponse) response).getLiveLocationList();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the first entry is used; any others are ignored.
        LiveLocationResponse live = list.get(0);
        txtCurrentLocation.setText(Utils.checkValue(live.getLocation()));
        txtPreviousStop.setText(Utils.checkValue(live.getPrevStop()));
        txtNextStop.setText(Utils.checkValue(live.getNextStop()));
        txtLastRefresh.setText(Utils.checkValue(live.getLastRefresh()));
        // When the answer's position is unusable, the texts still update but the marker stays
        // where it was.
        LatLng position = toLatLng(live.getCurrentLatitude(), live.getCurrentLongitude());
        if (position != null) {
            vehiclePosition = position;
            showVehicle();
        }
    }

    @Override
    public void onFail(String errormsg, String apis) {
        ToastUtil.showToast(this, errormsg);
    }

    /**
     * Puts the vehicle marker at the last known position (replacing the previous one) and centres
     * the map on it. Nothing is drawn before the map is ready or while no position is known.
     */
    private void showVehicle() {
        if (mMap == null || vehiclePosition == null) {
            return;
        }
        if (vehicleMarker != null) {
            // Removing the old marker first keeps a single vehicle marker on the map.
            vehicleMarker.remove();
        }
        vehicleMarker = mMap.addMarker(new MarkerOptions()
                .position(vehiclePosition)
                .title(vehicleNo)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ctu_bus)));
        // Recentres at zoom 14 on every drawn answer, so the camera follows the vehicle on each
        // poll.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vehiclePosition, 14f));
    }

    /**
     * Null when either value is missing or not a number, or both are 0 (no position).
     */
    private static LatLng toLatLng(String lat, String lng) {
        try {
            // Double.parseDouble throws NullPointerException for null and NumberFormatException
            // for text like "", and both are caught below. "30.7333", "76.7794" gives a LatLng,
            // while "0", "0" gives null.
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            if (latitude == 0 && longitude == 0) {
                return null;
            }
            return new LatLng(latitude, longitude);
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }
}
