// Stand-in for Google Play services' maps (play-services-maps): the host app, Google Play services,
// is absent here. Camera moves; a bounds move fits the box into the map's size (Web Mercator).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((from, w, h, d) -> new CameraPosition(latLng, clampZoom(zoom), from.tilt, from.bearing));
    }

    /** Centres the box and takes the greatest zoom that shows it whole inside the padded map. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((from, w, h, d) -> {
            double west = bounds.southwest.longitude, east = bounds.northeast.longitude;
            if (east < west) east += 360.0;
            double spanX = (east - west) / 360.0;
            double spanY = Math.abs(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude));
            double tile = 256.0 * d;
            double zoomX = spanX > 0 ? log2((w - 2.0 * padding) / (tile * spanX)) : MAX_ZOOM;
            double zoomY = spanY > 0 ? log2((h - 2.0 * padding) / (tile * spanY)) : MAX_ZOOM;
            float zoom = clampZoom((float) Math.min(zoomX, zoomY));
            double centreY = (mercatorY(bounds.northeast.latitude) + mercatorY(bounds.southwest.latitude)) / 2.0;
            LatLng centre = new LatLng(latitudeOf(centreY), west + (east - west) / 2.0);
            return new CameraPosition(centre, zoom, from.tilt, from.bearing);
        });
    }

    static float clampZoom(float zoom) {
        if (Float.isNaN(zoom)) return MIN_ZOOM;
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Web Mercator y of a latitude, 0 at the top of the world, 1 at the bottom. */
    static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
