// Stand-in for Google Play services' maps (play-services-maps): the host app, Google Play services,
// is absent here, so the served maps classes are not used. A marker on the stand-in map: keeps its
// position, title and image; remove() takes it off the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MapShapeHost host;
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    /** Made by the stand-in GoogleMap.addMarker. */
    public Marker(MapShapeHost host, MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.host = host;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public void remove() {
        host.onShapeRemoved(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latlng) {
        if (latlng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = latlng;
        host.onShapeChanged();
    }

    public String getTitle() {
        return title;
    }

    /** Not in the served library: the image given by MarkerOptions.icon, null for the default pin. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
