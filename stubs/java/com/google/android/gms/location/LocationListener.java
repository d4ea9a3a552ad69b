// Stand-in for Google Play services' location (play-services-location): the host app, Google Play
// services, is absent here. Gets the fused location's fixes.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
