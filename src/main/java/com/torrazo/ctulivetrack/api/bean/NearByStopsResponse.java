/*
 * Models a nearby-stops reply in which Gson reads the data array into NearByStopData entries. Each
 * entry holds one station's position, distance, route names and numbers, and station and route ids
 * under the keys named in the annotations. The outer class adds only that list to BaseResponse.
 * The entry type is a static nested class, so it needs no enclosing response object to exist.
 * Nothing here sorts, filters or computes; callers read each entry through plain getters.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearByStopsResponse extends BaseResponse {

    @SerializedName("data")
    private List<NearByStopData> data;

    public void setData(final List<NearByStopData> data) {
        this.data = data;
    }

    public List<NearByStopData> getData() {
        return this.data;
    }

    public static class NearByStopData {
        /**
         * The rowno, stationid and routeId fields are ints that keep 0 when their keys are missing
         * or null, so 0 cannot be told apart from absent data.
         */
        @SerializedName("rowno")
        private int rowno;

        /**
         * The totalminute and distance values are kept as raw text, so ordering or comparing stops
         * by them needs parsing first.
         */
        @SerializedName("totalminute")
        private String totalminute;

        /**
         * The centerLat and centerLon fields are doubles that stay 0.0 when their keys are
         * missing. A map would accept that value as a real position, so callers wanting to skip
         * such entries must test for it.
         */
        @SerializedName("center_lat")
        private double centerLat;

        @SerializedName("distance")
        private String distance;

        @SerializedName("center_lon")
        private double centerLon;

        /**
         * The stationname and stationname_m keys are stored in separate fields, as are routenames
         * and routenames_m, and nothing here chooses between them.
         */
        @SerializedName("stationname_m")
        private String stationnameM;

        @SerializedName("stationname")
        private String stationname;

        @SerializedName("routenames")
        private String routenames;

        /**
         * The totalStops field has no setter; Gson assigns it through the field, and getTotalStops
         * at the end of the class reads it.
         */
        @SerializedName("totalstops")
        private String totalStops;

        /**
         * The routeno value is text from the key routeno and is stored apart from the int routeId,
         * so the two are never reconciled here.
         */
        @SerializedName("routeno")
        private String routeno;

        @SerializedName("stationid")
        private int stationid;

        @SerializedName("routenames_m")
        private String routenamesM;

        @SerializedName("routeid")
        private int routeId;

        public void setRowno(final int rowno) {
            this.rowno = rowno;
        }

        public int getRowno() {
            return this.rowno;
        }

        public void setTotalminute(final String totalminute) {
            this.totalminute = totalminute;
        }

        public String getTotalminute() {
            return this.totalminute;
        }

        public void setCenterLat(final double centerLat) {
            this.centerLat = centerLat;
        }

        public double getCenterLat() {
            return this.centerLat;
        }

        public void setDistance(final String distance) {
            this.distance = distance;
        }

        public String getDistance() {
            return this.distance;
        }

        public void setCenterLon(final double centerLon) {
            this.centerLon = centerLon;
        }

        public double getCenterLon() {
            return this.centerLon;
        }

        public void setStationnameM(final String stationnameM) {
            this.stationnameM = stationnameM;
        }

        public String getStationnameM() {
            return this.stationnameM;
        }

        public void setStationname(final String stationname) {
            this.stationname = stationname;
        }

        public String getStationname() {
            return this.stationname;
        }

        public void setRoutenames(final String routenames) {
            this.routenames = routenames;
        }

        public String getRoutenames() {
            return this.routenames;
        }

        public void setRouteno(final String routeno) {
            this.routeno = routeno;
        }

        public String getRouteno() {
            return this.routeno;
        }

        public void setStationid(final int stationid) {
            this.stationid = stationid;
        }

        public int getStationid() {
            return this.stationid;
        }

        public void setRoutenamesM(final String routenamesM) {
            this.routenamesM = routenamesM;
        }

        public String getRoutenamesM() {
            return this.routenamesM;
        }

        public int getRouteId() {
            return this.routeId;
        }

        public void setRouteId(final int routeId) {
            this.routeId = routeId;
        }

        /**
         * Covers every field except totalStops and routeId, with each value wrapped in single
         * quotes.
         */
        @Override
        public String toString() {
            return
                    "NearByStopData{" +
                            "rowno = '" + this.rowno + '\'' +
                            ",totalminute = '" + this.totalminute + '\'' +
                            ",center_lat = '" + this.centerLat + '\'' +
                            ",distance = '" + this.distance + '\'' +
                            ",center_lon = '" + this.centerLon + '\'' +
                            ",stationname_m = '" + this.stationnameM + '\'' +
                            ",stationname = '" + this.stationname + '\'' +
                            ",routenames = '" + this.routenames + '\'' +
                            ",routeno = '" + this.routeno + '\'' +
                            ",stationid = '" + this.stationid + '\'' +
                            ",routenames_m = '" + this.routenamesM + '\'' +
                            "}";
        }

        public String getTotalStops() {
            return this.totalStops;
        }
    }
}
