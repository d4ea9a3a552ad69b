// Stand-in for Google Play services' maps (play-services-maps): the host app, Google Play services,
// is absent here. Not a class of the served library: the link from a marker or line back to the
// stand-in GoogleMap that holds and draws it.
package com.google.android.gms.maps.model;

public interface MapShapeHost {
    /** The shape was removed from the map. */
    void onShapeRemoved(Object shape);

    /** The shape changed; the map is drawn again. */
    void onShapeChanged();
}
