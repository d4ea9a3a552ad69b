package com.torrazo.ctulivetrack.api.bean;

/**
 * One point of a route's shape from Getroutepolygondata (keys routeid, routename, Lattitude,
 * Longitude, color), filled field by field by TrackByRoute.
 */
public class Routepolyline {

    private String routeid;
    private String routename;
    private String lattitude;
    private String longitude;
    private String colorr;

    public void setRouteid(String routeid) {
        this.routeid = routeid;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setColorr(String colorr) {
        this.colorr = colorr;
    }
}
