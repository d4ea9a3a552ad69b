// Stand-in for Google Play services' maps (play-services-maps): the host app, Google Play services,
// is absent here, so the served maps classes are not used. The image of a marker: a drawable
// resource, drawn by the stand-in map view.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Not in the served library: the drawable resource this image was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
