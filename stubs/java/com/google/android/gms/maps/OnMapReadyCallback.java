// Stand-in for Google Play services' maps (play-services-maps): the host app, Google Play services,
// is absent here. Told when the map of a SupportMapFragment is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
