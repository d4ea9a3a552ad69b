/*
 * Abstract screen base that turns Android location fixes into text coordinates for its subclasses,
 * and fills a phone-number field from a contact pick. onResume starts updates when fine or coarse
 * permission is held, or else asks once per activity instance. onRequestPermissionsResult starts
 * them after a grant, and onPause removes the listener, so updates run only between resume and
 * pause. startLocationUpdates registers one shared listener with each provider the device has. It
 * then hands over the newest last-known fix at once, so updateLocation can be called before any
 * fresh fix arrives.
 */
package com.torrazo.ctulivetrack.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torrazo.ctulivetrack.R;

/**
 * Base of the screens that report where the user is. While the screen is in front it listens to
 * the GPS and network providers and passes every fix to updateLocation as decimal text
 * (e.g. "30.7333", "76.7794"). Without the location permission it asks for it first.
 */
public abstract class BaseActivity extends LanguageSettingsActivity {

    /**
     * Pairs the request made in onResume with its result. The contact picks use codes 1 and 2,
     * which come back through onActivityResult instead.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 101;
    /**
     * Passed to requestLocationUpdates as the minimum time (5 s) and distance (5 m) between
     * updates.
     */
    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 5;

    private LocationManager locationManager;
    /**
     * Set before the first request, so a denial, which resumes the screen again, does not prompt
     * in a loop. A new activity instance starts with false and asks again.
     */
    private boolean permissionAsked;

    /**
     * The same listener object is registered for both providers, so the single removeUpdates call
     * in onPause stops both.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    /**
     * Receives each location fix: latitude and longitude as decimal text.
     */
    public abstract void updateLocation(String latitude, String longitude);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application's LocationManager: one instance for the whole app, which a run can set.
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasLocationPermission()) {
            startLocationUpdates();
        } else if (!permissionAsked) {
            permissionAsked = true;
            // Both permissions are requested; hasLocationPermission accepts either one.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guards against a failed system-service lookup in onCreate.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission itself rather than grantResults, so a grant of only coarse
        // location still starts updates.
        if (requestCode == LOCATION_PERMISSION_REQUEST && hasLocationPermission()) {
            startLocationUpdates();
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates() {
        if (locationManager == null) {
            return;
        }
        // GPS is tried first, then network. The cached fix with the larger getTime wins: a GPS fix
        // at time 1000 and a network fix at 2000 delivers the network one.
        Location lastKnown = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Providers the device lacks are skipped, since requesting updates from an unknown
            // provider throws IllegalArgumentException.
            if (!locationManager.getAllProviders().contains(provider)) {
                continue;
            }
            try {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, locationListener);
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                    lastKnown = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // A failure on one provider is only printed, and the loop goes on to the next one.
                e.printStackTrace();
            }
        }
        // Null when neither provider has a cached fix; the first delivery then comes from the
        // listener.
        if (lastKnown != null) {
            deliver(lastKnown);
        }
    }

    private void deliver(Location location) {
        // String.valueOf(double) gives Java's decimal text, e.g. 30.7333 becomes "30.7333".
        updateLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    /**
     * The report screens pick a family (request 1) or a friend (request 2) number from the phone's
     * contacts; the picked number goes into familyNumberETxt or friendNumberETxt, as ten digits
     * without a country code or trunk 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and empty results leave the fields untouched.
        if ((requestCode != 1 && requestCode != 2) || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Code 1 targets the family field; any other accepted code (only 2 gets here) targets the
        // friend field.
        View field = findViewById(requestCode == 1 ? R.id.familyNumberETxt : R.id.friendNumberETxt);
        try (android.database.Cursor cursor = getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            // Nothing is written when the view is missing or not an EditText, the cursor is empty,
            // or the number is null.
            if (field instanceof EditText && cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // Keeps digits only and then the last ten. "+91 98765-43210" gives "919876543210"
                // and then "9876543210"; "09876543210" also gives "9876543210". Shorter numbers
                // are kept whole.
                String digits = cursor.getString(0).replaceAll("[^0-9]", "");
                ((EditText) field).setText(digits.length() > 10 ? digits.substring(digits.length() - 10) : digits);
                ((EditText) field).setError(null);
            }
        } catch (Exception e) {
            // Any failure of the query or cursor is printed, and the field keeps its old text.
            e.printStackTrace();
        }
    }
}
