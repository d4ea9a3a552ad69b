/*
 * Keeps the filter selections for two screens in two process-wide instances, one for scheduled
 * buses and one for running buses. The private constructor and the Holder class make these two
 * objects the only instances; they are created when either getter first loads Holder. The value 0
 * or the string "0" means no selection, and isFilterApplied and clearFilter both rely on that
 * convention.
 */
package com.torrazo.ctulivetrack.api.bean;

public class BusFilter {

    /**
     * These initial values must match those in clearFilter, since both describe the unfiltered
     * state.
     */
    private int selectedTimeRangeId = 0;
    private String selectedTimeRange = "0";
    private int selectedRouteId = 0;
    private String selectedServiceType = "0";

    private BusFilter() {}

    public void clearFilter() {
        this.selectedTimeRangeId = 0;
        this.selectedTimeRange = "0";
        this.selectedRouteId = 0;
        this.selectedServiceType = "0";
    }

    /**
     * True as soon as any one field differs from its no-selection value; for example, a route id
     * of 5 with everything else unset returns true. selectedTimeRange and selectedServiceType must
     * stay non-null, because equals is called on them.
     */
    public boolean isFilterApplied() {
        return (selectedTimeRangeId != 0 ||
                !selectedTimeRange.equals("0") ||
                selectedRouteId != 0 ||
                !selectedServiceType.equals("0"));
    }

    public static BusFilter getScheduleBusFilterInstance() {
        return BusFilter.Holder.SCHEDULE_BUS_FILTER_INSTANCE;
    }

    public static BusFilter getRunningBusFilterInstance() {
        return BusFilter.Holder.RUNNING_BUS_FILTER_INSTANCE;
    }

    /**
     * Class initialization runs only once, so each getter always returns the same object.
     */
    private static class Holder {
        private static final BusFilter SCHEDULE_BUS_FILTER_INSTANCE = new BusFilter();
        private static final BusFilter RUNNING_BUS_FILTER_INSTANCE = new BusFilter();
    }

    public int getSelectedTimeRangeId() {
        return selectedTimeRangeId;
    }

    public void setSelectedTimeRangeId(int selectedTimeRangeId) {
        this.selectedTimeRangeId = selectedTimeRangeId;
    }

    public String getSelectedTimeRange() {
        return selectedTimeRange;
    }

    public void setSelectedTimeRange(String selectedTimeRange) {
        this.selectedTimeRange = selectedTimeRange;
    }

    public int getSelectedRouteId() {
        return selectedRouteId;
    }

    /**
     * Stores a single route id read back by getSelectedRouteId.
     */
    public void setSelectedRouteId(int selectedRouteId) {
        this.selectedRouteId = selectedRouteId;
    }

    public String getSelectedServiceType() {
        return selectedServiceType;
    }

    public void setSelectedServiceType(String selectedServiceType) {
        this.selectedServiceType = selectedServiceType;
    }
}
