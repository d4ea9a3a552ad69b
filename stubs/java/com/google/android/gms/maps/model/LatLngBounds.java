// Stand-in for Google Play services' maps (play-services-maps): the host app, Google Play services,
// is absent here, so the served maps classes are not used. The smallest box (south-west and
// north-east corners) holding some points.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder() {
        }

        /** Widens the box to hold the point, eastward or westward, whichever widens it less. */
        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else if (!inside(lng)) {
                double growWest = ((west - lng) % 360.0 + 360.0) % 360.0;
                double growEast = ((lng - east) % 360.0 + 360.0) % 360.0;
                if (growWest < growEast) west = lng; else east = lng;
            }
            return this;
        }

        private boolean inside(double lng) {
            return west <= east ? (west <= lng && lng <= east) : (lng >= west || lng <= east);
        }

        /** @throws IllegalStateException when no point was included */
        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
