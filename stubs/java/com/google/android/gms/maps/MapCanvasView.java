// Stand-in for Google Play services' maps (play-services-maps): the host app, Google Play services,
// is absent here. Not a class of the served library: the plain view of a SupportMapFragment. It
// draws no base map, only a plain ground with the map's lines and markers where the camera puts
// them (Web Mercator, 256 dp tiles).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

final class MapCanvasView extends View {
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    MapCanvasView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        this.density = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3));
        // Only the camera's target and zoom place what is drawn. Its tilt and bearing go unused,
        // so this view always stays flat with north up, unlike the library's map, which tilts and
        // turns with its camera.
        CameraPosition camera = map.getCameraPosition();
        double world = 256.0 * density * Math.pow(2, camera.zoom);
        double cx = x(camera.target) * world, cy = CameraUpdateFactory.mercatorY(camera.target.latitude) * world;
        float ox = getWidth() / 2f, oy = getHeight() / 2f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline line : map.getPolylines()) {
            List<LatLng> points = line.getPoints();
            if (points.size() < 2) continue;
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float px = (float) (x(points.get(i)) * world - cx) + ox;
                float py = (float) (CameraUpdateFactory.mercatorY(points.get(i).latitude) * world - cy) + oy;
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMarkers()) {
            float px = (float) (x(marker.getPosition()) * world - cx) + ox;
            float py = (float) (CameraUpdateFactory.mercatorY(marker.getPosition().latitude) * world - cy) + oy;
            drawMarker(canvas, marker, px, py);
        }
    }

    private void drawMarker(Canvas canvas, Marker marker, float px, float py) {
        BitmapDescriptor icon = marker.getIcon();
        Drawable d = null;
        if (icon != null) {
            try {
                d = AppCompatResources.getDrawable(getContext(), icon.getResourceId());
            } catch (RuntimeException e) {
                d = null;
            }
        }
        if (d != null) {
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : (int) (24 * density);
            int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : (int) (24 * density);
            int left = Math.round(px - w / 2f), top = Math.round(py - h); // anchored at its bottom centre
            d.setBounds(left, top, left + w, top + h);
            d.draw(canvas);
            return;
        }
        // the default pin: a red dot on a short stem
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        float r = 8 * density;
        canvas.drawRect(px - density, py - 2 * r, px + density, py, paint);
        canvas.drawCircle(px, py - 2 * r, r, paint);
    }

    private static double x(LatLng p) {
        return (p.longitude + 180.0) / 360.0;
    }
}
