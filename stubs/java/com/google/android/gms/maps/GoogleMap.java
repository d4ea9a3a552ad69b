// Stand-in for Google Play services' maps (play-services-maps): the host app, Google Play services,
// is absent here, so the served map never becomes ready. This map keeps its markers, lines, camera,
// style and settings, and has its SupportMapFragment's plain view draw them.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapShapeHost;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled;
    private MapCanvasView view;

    private final MapShapeHost host = new MapShapeHost() {
        @Override
        public void onShapeRemoved(Object shape) {
            markers.remove(shape);
            polylines.remove(shape);
            redraw();
        }

        @Override
        public void onShapeChanged() {
            redraw();
        }
    };

    GoogleMap() {
    }

    void attachView(MapCanvasView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(host, options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(host, options);
        polylines.add(polyline);
        redraw();
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        redraw();
    }

    public void moveCamera(CameraUpdate update) {
        int w = 0, h = 0;
        float density;
        if (view != null) {
            w = view.getWidth();
            h = view.getHeight();
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            density = dm.density;
            if (w == 0 || h == 0) { // not laid out yet: the size of the screen
                w = dm.widthPixels;
                h = dm.heightPixels;
            }
        } else {
            density = 1f;
            w = 480;
            h = 800;
        }
        camera = update.move.apply(camera, w, h, density);
        redraw();
    }

    /** Moves at once (the plain view does not animate). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        redraw();
    }

    /** True when the style is a JSON array of rules (or null, which drops the style). */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        mapStyle = style;
        return true;
    }

    /** @throws SecurityException without a granted location permission, as the library does */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && view != null) {
            Context c = view.getContext();
            if (c.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && c.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
        myLocationEnabled = enabled;
    }

    /** Not in the served library: the markers now on the map, oldest first (for runs and tests to read). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Not in the served library: the lines now on the map, oldest first (for runs and tests to read). */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    private void redraw() {
        if (view != null) view.invalidate();
    }
}
