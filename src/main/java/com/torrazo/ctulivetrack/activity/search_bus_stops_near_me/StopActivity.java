/*
 * Finds a position for the nearby-stops list and publishes it through preferences. onCreate first
 * clears CURRENT_LAT and CURRENT_LONGI. It then stores the position from the intent or, without
 * one, asks locateDevice for the last known or next device fix. storePosition writes both values
 * with commit() and unregisters any pending location listener. NearMe_Fragment is attached
 * afterwards and returns its stop list through passData.
 */
package com.torrazo.ctulivetrack.activity.search_bus_stops_near_me;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.api.bean.NearMeInfo2;
import com.torrazo.ctulivetrack.fragment.NearMe_Fragment;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.ArrayList;

/**
 * Stops near a position: the position handed in (provideNearByStopsIntent) or else the device's
 * location, stored as CURRENT_LAT / CURRENT_LONGI for NearMe_Fragment, which lists the stops.
 */
public class StopActivity extends LanguageSettingsActivity implements NearMe_Fragment.OnDetailsDefinedListener {

    /**
     * Intent keys shared by provideNearByStopsIntent, which writes them, and onCreate, which reads
     * them.
     */
    private static final String EXTRA_LAT = "lat";
    private static final String EXTRA_LONGI = "longi";

    ArrayList<NearMeInfo2> nearStops = new ArrayList<>();
    private LocationManager locationManager;

    /**
     * Only onLocationChanged acts: the first fix is stored, and storePosition then unregisters
     * this listener, so at most one update is used.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            storePosition(location.getLatitude(), location.getLongitude());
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
    };

    public static Intent provideNearByStopsIntent(Context context, LatLng latLng) {
        Intent intent = new Intent(context, StopActivity.class);
        intent.putExtra(EXTRA_LAT, latLng.latitude);
        intent.putExtra(EXTRA_LONGI, latLng.longitude);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A stale position of an earlier visit is not used.
        PreferenceUtil.getPref(this).edit().putString("CURRENT_LAT", "").putString("CURRENT_LONGI", "").commit();
        // Only the latitude key is checked; a missing longitude would default to 0.
        if (getIntent().hasExtra(EXTRA_LAT)) {
            storePosition(getIntent().getDoubleExtra(EXTRA_LAT, 0), getIntent().getDoubleExtra(EXTRA_LONGI, 0));
        } else {
            locateDevice();
        }
        if (savedInstanceState == null) {
            // commitNow attaches the fragment synchronously, after any known position is already
            // stored. After a recreation the restored fragment is kept rather than replaced.
            getSupportFragmentManager().beginTransaction().replace(R.id.stopContainer, new NearMe_Fragment()).commitNow();
        }
    }

    /** The last known position, else the next fix (NearMe_Fragment polls until it is stored). */
    private void locateDevice() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS is tried before network, and the first non-null last fix is used.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    storePosition(last.getLatitude(), last.getLongitude());
                    return;
                }
            }
            // Updates arrive every 10 s with no minimum distance, on the main looper. A missing
            // permission or GPS provider is only logged, leaving both values blank.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 0, locationListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void storePosition(double lat, double longi) {
        // commit() writes synchronously, so the values can be read at once by the fragment.
        PreferenceUtil.getPref(this).edit().putString("CURRENT_LAT", String.valueOf(lat))
                .putString("CURRENT_LONGI", String.valueOf(longi)).commit();
        // locationManager is still null when the position came from the intent, so nothing needs
        // unregistering then.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            // Unregisters in case no fix arrived before the screen was closed.
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public void passData(ArrayList<NearMeInfo2> data) {
        nearStops = data;
    }
}
