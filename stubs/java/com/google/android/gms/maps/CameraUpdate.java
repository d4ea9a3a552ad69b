// Stand-in for Google Play services' maps (play-services-maps): the host app, Google Play services,
// is absent here. A move of the camera, made by CameraUpdateFactory, done by GoogleMap.moveCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        /** The camera after the move, from the camera before and the map's size in pixels. */
        CameraPosition apply(CameraPosition from, int widthPx, int heightPx, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
