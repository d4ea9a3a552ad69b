/*
 * Shows the live status of one vehicle, whose id comes from the launching intent. `showData` POSTs
 * that id to the vehicle status API, and `setVehicleInfo` fills the text rows from the first
 * returned entry, hides rows according to its running status and calls `setMap`/`showlatlng` to
 * place a bus marker. For a "Running" vehicle a `Timer` posts a message at each tick to
 * `messageHandler` on the main thread, which calls `showData` again and repeats the cycle.
 * `onPause` and `onResume` share `isPaused` and `_Request_Trip_Timer` to stop and restart this
 * polling.
 */
package com.torrazo.ctulivetrack.activity.track_bus_by_vehicle_number;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.TripDetailsActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.TripInfo;
import com.torrazo.ctulivetrack.api.bean.VehicleDetailsInfo;
import com.torrazo.ctulivetrack.api.bean.VehicleDetailsResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.constants.AppConstant;
import com.torrazo.ctulivetrack.utils.LocaleManager;
import com.torrazo.ctulivetrack.utils.MySharedPreferences;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import com.android.volley.Request;

public class TrackByVehicleNoDetailsActivity extends LanguageSettingsActivity {
    ImageView img_back;
    TextView tv_toolbar_title, // toolbar title
            txtRouteName, txtPreviousStop, txtNextStop, txtCurrentLocation, txtdepot, txtTripDetails, txtvehicleNumber, txtServiceNo, txtOriginStage, serviceType, tv_no_data_found;
    private GoogleMap mMap;
    LinearLayout llRouteName, llOriginStage, llPreviousStop, llNextStop, llCurrentLocation, llDepot, llServiceType, llVehicleNumber,
            llServiceNo, ll_vehicle_details;
    String latitude, longitude;
    Marker busPostionMarker = null;
    /**
     * Set from the intent extra and 0 when the extra is absent; `loadtime` does nothing while it
     * is 0.
     */
    int vehicleid;
    /**
     * Refresh period in milliseconds, 10000 by default; onCreate may replace it from preferences.
     */
    long duration = 10000;
    /**
     * Shared by `setVehicleInfo`, `loadtime`, `onPause` and `onResume`; each path that reschedules
     * cancels and nulls it first.
     */
    private Timer _Request_Trip_Timer;
    /**
     * Set in onPause and cleared in onResume, so a response arriving while paused does not start a
     * new timer.
     */
    private boolean isPaused;
    /**
     * Replaced on each successful fetch; only element 0 is ever read.
     */
    ArrayList<VehicleDetailsInfo> vehicleDetailsInfos;
    ArrayList<TripInfo> tripInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_by_vehicle_no_details);
        vehicleid = getIntent().getIntExtra("vehicleDetails", 0);
        System.out.println("showid : " + vehicleid);
        addViews();
        MySharedPreferences prefs = PreferenceUtil.getPref(this);
        // The stored value is in seconds, so 15 becomes 15000 ms; the getInt default of 10 is only
        // a fallback because `contains` was checked first.
        if (prefs.contains("vehicle_location_refresh_frequency")) {
            duration = (prefs.getInt("vehicle_location_refresh_frequency", 10) * 1000);
        }

        // First fetch; later fetches come only from the timer via `messageHandler`.
        showData();

    }

    private void addViews() {
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        serviceType = findViewById(R.id.serviceType);
        txtRouteName = findViewById(R.id.txtRouteName);
        txtPreviousStop = findViewById(R.id.txtPreviousStop);
        txtNextStop = findViewById(R.id.txtNextStop);
        txtCurrentLocation = findViewById(R.id.txtCurrentLocation);
        txtdepot = findViewById(R.id.txtdepot);
        txtvehicleNumber = findViewById(R.id.txtvehicleNumber);
        txtTripDetails = findViewById(R.id.txtTripDetails);
        tv_no_data_found = findViewById(R.id.tv_no_data_found);
        txtOriginStage = findViewById(R.id.txtOriginStage);
        txtServiceNo = findViewById(R.id.txtServiceNo);

        llOriginStage = findViewById(R.id.llOriginStage);
        llServiceType = findViewById(R.id.llServiceType);
        llRouteName = findViewById(R.id.llRouteName);
        llVehicleNumber = findViewById(R.id.llVehicleNumber);
        llDepot = findViewById(R.id.llDepot);
        llCurrentLocation = findViewById(R.id.llCurrentLocation);
        llNextStop = findViewById(R.id.llNextStop);
        llPreviousStop = findViewById(R.id.llPreviousStop);
        llServiceNo = findViewById(R.id.llServiceNo);
        ll_vehicle_details = findViewById(R.id.ll_vehicle_details);


        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(onBackBtnClicked);
        txtTripDetails.setOnClickListener(onTripDetailsBtnClicked);
    }

    View.OnClickListener onBackBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    View.OnClickListener onTripDetailsBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(TrackByVehicleNoDetailsActivity.this, TripDetailsActivity.class);
            // Reads the trip id of the first entry, so it depends on a successful fetch having
            // filled `vehicleDetailsInfos`.
            intent.putExtra("tripId", vehicleDetailsInfos.get(0).getTripid());
            startActivity(intent);
        }
    };

    private void showData() {
        // The request body is the common parameter map plus the vehicle id, and the response is
        // parsed into `VehicleDetailsResponse`, the class passed as the last argument.
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        params.put("vehicleid", vehicleid);
        new ApiCallListener(this, true).executeJsonApiCall(Request.Method.POST, params, "https://api.example/Transistservice/GetVehicleStatusByVehicleID_Pilot", new ApiCallListener.JSONApiCallInterface() {
            @Override
            public void onApiSuccess(BaseResponse response, String responseType) {
                VehicleDetailsResponse vehicleDetailsResponse = (VehicleDetailsResponse) response;
                // A response whose success flag is false changes nothing: views keep their
                // previous content and the timer is left as it was.
                if (vehicleDetailsResponse != null && vehicleDetailsResponse.isIssuccess()) {
                    // Copied into a new list, which `showlatlng`, the trip button and onResume
                    // read later.
                    vehicleDetailsInfos = new ArrayList<>(vehicleDetailsResponse.getVehicleList());
                    setVehicleInfo(vehicleDetailsInfos);
                }
            }

            @Override
            public void onFail(String errorMessage, String responseType) {
                // On failure the details panel is swapped for the no-data message.
                ll_vehicle_details.setVisibility(View.GONE);
                tv_no_data_found.setVisibility(View.VISIBLE);
            }
        }, VehicleDetailsResponse.class);

    }

    private void setVehicleInfo(ArrayList<VehicleDetailsInfo> vehicleDetailsInfos) {
        // An empty list leaves the screen unchanged and schedules no refresh.
        if (vehicleDetailsInfos != null && vehicleDetailsInfos.size() > 0) {
            serviceType.setText(Utils.isNullReturnNA(vehicleDetailsInfos.get(0).getServicetype()));
            txtRouteName.setText(Utils.isNullReturnNA(vehicleDetailsInfos.get(0).getRouteName()));
            txtPreviousStop.setText(Utils.isNullReturnNA(vehicleDetailsInfos.get(0).getPreviousStop()));
            txtNextStop.setText(Utils.isNullReturnNA(vehicleDetailsInfos.get(0).getNextlocation()));
            // Server-supplied location text is preferred; when it is null or only whitespace the
            // coordinates are reverse geocoded instead.
            if (vehicleDetailsInfos.get(0).getLocation() != null && vehicleDetailsInfos.get(0).getLocation().trim().length() > 0) {
                txtCurrentLocation.setText(Utils.isNullReturnNA(vehicleDetailsInfos.get(0).getLocation()));
            } else {
                String currentLocation = provideAddressFromLocation(vehicleDetailsInfos.get(0).getLattitude(),
                        vehicleDetailsInfos.get(0).getLongitude());
                txtCurrentLocation.setText(currentLocation);
            }
            txtdepot.setText(Utils.isNullReturnNA(vehicleDetailsInfos.get(0).getDepotName()));
            txtvehicleNumber.setText(Utils.isNullReturnNA(vehicleDetailsInfos.get(0).getVehicleregno()));
            tv_toolbar_title.setText(Utils.isNullReturnNA(vehicleDetailsInfos.get(0).getVehicleregno()));

            // "Depot" and "Scheduled" are matched case-insensitively. Depot hides the route, stop,
            // service and vehicle rows, while Scheduled keeps the next stop and shows the trip
            // details link.
            if (vehicleDetailsInfos.get(0).getBusRunningStatus().equalsIgnoreCase("Depot")) {
                llOriginStage.setVisibility(View.GONE);
                llRouteName.setVisibility(View.GONE);
                llPreviousStop.setVisibility(View.GONE);
                llNextStop.setVisibility(View.GONE);
                llServiceNo.setVisibility(View.GONE);
                llVehicleNumber.setVisibility(View.GONE);
            } else if (vehicleDetailsInfos.get(0).getBusRunningStatus().equalsIgnoreCase("Scheduled")) {
                llRouteName.setVisibility(View.GONE);
                llOriginStage.setVisibility(View.GONE);
                llPreviousStop.setVisibility(View.GONE);
                llServiceNo.setVisibility(View.GONE);
                llVehicleNumber.setVisibility(View.GONE);
                txtTripDetails.setVisibility(View.VISIBLE);
            }
            // The map is updated for every non-empty response, whatever the status.
            setMap();
            // Unlike the checks above, this match is case-sensitive, so only exactly "Running"
            // shows the depot row and starts polling.
            if (vehicleDetailsInfos.get(0).getBusRunningStatus().equals("Running")) {
                llOriginStage.setVisibility(View.GONE);
                llServiceNo.setVisibility(View.GONE);
                llRouteName.setVisibility(View.GONE);
                llDepot.setVisibility(View.VISIBLE);
                llVehicleNumber.setVisibility(View.GONE);
                txtTripDetails.setVisibility(View.VISIBLE);
                // Cancelling first keeps successive Running responses from stacking timers. Each
                // response therefore rebuilds the schedule, with the next fetch one full
                // `duration` later.
                if (_Request_Trip_Timer != null) {
                    _Request_Trip_Timer.cancel();
                    _Request_Trip_Timer = null;
                }
                if (!isPaused) {
                    loadtime(duration);
                }
            }
        }
    }

    private void setMap() {
        // The map is obtained asynchronously once; later calls reuse `mMap` and redraw at once.
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    mMap = googleMap;
                    mMap.getUiSettings().setMapToolbarEnabled(false);
                    mMap.getUiSettings().setZoomControlsEnabled(false);
                    // The first marker is drawn only when the map becomes ready, which may be
                    // after `setVehicleInfo` has returned.
                    showlatlng();
                }
            });
        } else {
            showlatlng();
        }
    }

    private void showlatlng() {
        if (mMap != null) {
            // The camera first jumps to a fixed overview at zoom 11. When coordinates are present
            // this is immediately replaced by the bus position at zoom 14.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(AppConstant.CHANDIGRAH_LAT_LONG, 11f));
            // The numeric coordinates are turned into strings here and parsed back to doubles
            // below.
            latitude = String.valueOf(vehicleDetailsInfos.get(0).getLattitude());
            longitude = String.valueOf(vehicleDetailsInfos.get(0).getLongitude());

            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                double lat = Double.parseDouble(latitude);
                double longi = Double.parseDouble(longitude);
                LatLng destLatLng = new LatLng(lat, longi);
                // The old marker is removed so only one bus icon is shown after each refresh.
                if (busPostionMarker != null)
                    busPostionMarker.remove();
                busPostionMarker = mMap.addMarker(new MarkerOptions().position(destLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ctu_bus)));


                // focus the camera on the bus position
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(destLatLng, 14f));

            } else {
                Toast.makeText(this, "Vehicle location not found", Toast.LENGTH_SHORT).show();
            }
        }
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    /**
     * Called when the activity is paused; stops the location refresh
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;

        try {
            // Passing null drops every pending message, so a tick already queued by the timer
            // thread cannot trigger a fetch after the pause.
            this.messageHandler.removeCallbacksAndMessages(null);
            // The timer is null if no Running response has arrived yet. The resulting exception is
            // caught below, after the handler has already been cleared.
            _Request_Trip_Timer.cancel();
            _Request_Trip_Timer = null;
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // Polling resumes only if the last data said Running; delay 0 fetches immediately.
        if (vehicleDetailsInfos != null && vehicleDetailsInfos.size() > 0 && vehicleDetailsInfos.get(0).getBusRunningStatus().equals("Running")) {
            loadtime(0);
        }
    }

    /**
     * The handler of start a timer task for refresh bus location with respect to duration
     */
    public void loadtime(long delay) {
        if (vehicleid == 0) {
            return;
        }

        // Callers normally null the timer before calling, so a fresh `Timer` is usually created
        // here.
        if (_Request_Trip_Timer == null) {
            _Request_Trip_Timer = new Timer();
        }

        // Fixed-rate scheduling fires first after `delay` and then every `duration` ms, for
        // example at 0, 10 s and 20 s for `delay` 0 and `duration` 10000. The task runs on the
        // timer thread, so it only posts a message rather than touching views.
        _Request_Trip_Timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                messageHandler.sendMessage(msg);
            }
        }, delay, duration);
    }

    /**
     * Created without an explicit Looper while the activity is built, so `handleMessage` runs on
     * the main thread, where `showData` and the view updates belong.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showData();
        }
    };

    /**
     * Reverse geocodes using the app's chosen language as the locale.
     */
    private String provideAddressFromLocation(double latitude, double longitude) {
        Address address;

        //get address from latlng
        Geocoder geocoder = new Geocoder(this, new Locale(LocaleManager.getLanguage(this)));

        List<Address> addresses;
        try {
            // Asks for at most one result; `Geocoder.getFromLocation` blocks the calling thread,
            // here the main thread.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                address = addresses.get(0);
                StringBuilder sb = new StringBuilder();
                for (int lineIndex = 0; lineIndex <= address.getMaxAddressLineIndex(); lineIndex++) {
                    sb.append(address.getAddressLine(lineIndex)).append(", ");
                }
                return sb.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned when there is no match or the lookup throws `IOException`.
        return "-";
    }

}
