// Stand-in for Google Play services' location (play-services-location): the host app, Google Play
// services, is absent here. How often and how exactly fixes are wanted.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = 102; // balanced power accuracy
    private long interval = 3600000L;
    private long fastestInterval = 600000L;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Kept; the stand-in fused location asks both the GPS and the network provider whatever it is. */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** The time between fixes the LocationManager providers are asked for. */
    public LocationRequest setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("illegal fastest interval: " + millis);
        this.fastestInterval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
