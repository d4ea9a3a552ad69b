// Stand-in for Google Play services' location (play-services-location): the host app, Google Play
// services, is absent here, so the served fused location never answers. This one answers from
// Android's LocationManager (GPS and network providers), which a run or test can set, e.g. under
// Robolectric with ShadowLocationManager.setLastKnownLocation / simulateLocation.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the fused location and settings APIs with Android's LocationManager: each request
 * registers one forwarding listener, keyed by the caller's listener so that a repeat request
 * replaces the old one, and every answer reaches its callback through a result posted to the main
 * looper.
 */
public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedFromLocationManager();
    public static final SettingsApi SettingsApi = new SettingsFromLocationManager();

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private LocationServices() {
    }

    /** Fixes of the GPS and network providers, the freshest known one first. */
    private static final class FusedFromLocationManager implements FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                            final LocationListener listener) {
            Context context = connectedContext(client);
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to request location updates.");
            }
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            android.location.LocationListener old = registered.remove(listener);
            if (old != null) lm.removeUpdates(old);

            final android.location.LocationListener forward = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (registered.get(listener) == this) listener.onLocationChanged(location);
                }
            };
            registered.put(listener, forward);
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            Location freshest = null;
            for (String provider : PROVIDERS) {
                if (!lm.getAllProviders().contains(provider)) continue;
                // Only the interval is passed on, with a minimum distance of 0; unlike Play
                // services, which weighs the request's priority and fastest interval, this stub
                // ignores both.
                lm.requestLocationUpdates(provider, request.getInterval(), 0f, forward, looper);
                Location last = lm.getLastKnownLocation(provider);
                if (last != null && (freshest == null || last.getTime() > freshest.getTime())) freshest = last;
            }
            if (freshest != null) {
                final Location first = freshest;
                new Handler(looper).post(() -> forward.onLocationChanged(first));
            }
            return new Answered<>(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            Context context = connectedContext(client);
            android.location.LocationListener forward = registered.remove(listener);
            if (forward != null) {
                ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(forward);
            }
            return new Answered<>(Status.RESULT_SUCCESS);
        }
    }

    /**
     * Success while location is on; else a resolution that opens the location settings screen.
     * Like the library's, the check may be asked before the client has connected (it is queued).
     */
    private static final class SettingsFromLocationManager implements SettingsApi {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                          LocationSettingsRequest request) {
            Context context = client.getContext();
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean on = false;
            for (String provider : PROVIDERS) {
                // The request is ignored here: any enabled GPS or network provider gives success,
                // whereas the library checks the settings that the request's location requests
                // need.
                on |= lm.getAllProviders().contains(provider) && lm.isProviderEnabled(provider);
            }
            Status status;
            if (on) {
                status = new Status(LocationSettingsStatusCodes.SUCCESS);
            } else {
                PendingIntent settings = PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location is off", settings);
            }
            return new Answered<>(new LocationSettingsResult(status));
        }
    }

    private static Context connectedContext(GoogleApiClient client) {
        if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
        return client.getContext();
    }

    /** A result known at once, handed to the callback on the main looper. */
    private static final class Answered<R extends Result> extends PendingResult<R> {
        private final R result;

        Answered(R result) {
            this.result = result;
        }

        @Override
        public void setResultCallback(final ResultCallback<? super R> callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }
    }
}
