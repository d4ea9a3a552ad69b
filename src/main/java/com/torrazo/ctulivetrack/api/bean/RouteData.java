package com.torrazo.ctulivetrack.api.bean;

/**
 * A route number offered by the bus filter. Equal ids make equal entries, so each route is listed
 * once.
 */
public class RouteData {

    private int routeId;
    private String routeName;

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RouteData && ((RouteData) o).routeId == routeId;
    }

    @Override
    public int hashCode() {
        return routeId;
    }
}
