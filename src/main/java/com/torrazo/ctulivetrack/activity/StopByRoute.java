/*
 * Parses a stop's routes from the JSON extra into two parallel lists, shows them through an inner
 * adapter, and passes a tapped route to TrackByRoute through preferences rather than extras.
 * routes and tripStartTimes grow together at the same index, so a list position picks from both.
 * The all-buses button stores the stop id in preferences before opening TotalNoOfBusesActivity.
 */
package com.torrazo.ctulivetrack.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.torrazo.ctulivetrack.api.bean.StopByRouteInfo2;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The routes calling at one stop, with their next bus (extras of the near-me list:
 * listStationwiseRoutesBuses as JSON text, stationname, stationid, lat, longi). A route opens
 * TrackByRoute; "all buses" opens TotalNoOfBusesActivity for the stop.
 */
public class StopByRoute extends LanguageSettingsActivity {

    /**
     * Parallel to tripStartTimes: entry i of each list comes from the same JSON object.
     */
    ArrayList<StopByRouteInfo2> routes = new ArrayList<>();
    ArrayList<String> tripStartTimes = new ArrayList<>();
    String stationName;
    String stationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_by_route);
        stationName = getIntent().getStringExtra("stationname");
        stationId = getIntent().getStringExtra("stationid");
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(stationName);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.lnAllBuses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string concatenation stores the text "null" if the stationid extra was
                // absent.
                PreferenceUtil.getPref(StopByRoute.this).edit().putString("STATIONID", "" + stationId).apply();
                Intent intent = new Intent(StopByRoute.this, TotalNoOfBusesActivity.class);
                intent.putExtra("stationName", stationName);
                startActivity(intent);
            }
        });
        try {
            // The extra holds a JSON object whose array uses the same key. A missing or malformed
            // extra throws and is caught below, leaving the lists empty.
            JSONArray buses = new JSONObject(getIntent().getStringExtra("listStationwiseRoutesBuses")).getJSONArray("listStationwiseRoutesBuses");
            for (int i = 0; i < buses.length(); i++) {
                JSONObject bus = buses.getJSONObject(i);
                StopByRouteInfo2 info = new StopByRouteInfo2();
                info.setStationName(stationName);
                // optString returns "" for a missing key, so absent fields become empty text,
                // never null.
                info.setRouteName(bus.optString("RouteName"));
                info.setVehicleNo(bus.optString("BusNo"));
                info.setRouteTime(bus.optString("ArrivalTime"));
                info.setTripID(bus.optString("TripId"));
                info.setRouteID(bus.optString("RouteId"));
                info.setBusServiceType(bus.optString("BusServiceType"));
                info.setBusRunningStatus(bus.optString("BusRunningStatus"));
                routes.add(info);
                // Added right after routes.add, and optString does not throw, so the two lists
                // always stay the same length.
                tripStartTimes.add(bus.optString("TripStartTime"));
            }
        } catch (Exception e) {
            // A bad entry stops the loop; the entries parsed before it are kept and shown.
            e.printStackTrace();
        }
        ListView routeList = findViewById(R.id.routelist);
        routeList.setAdapter(new RouteAdapter(this));
        routeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same position indexes both parallel lists.
                openRoute(routes.get(position), tripStartTimes.get(position));
            }
        });
        // The no-routes text shows only when nothing was parsed.
        findViewById(R.id.tvnoroutes).setVisibility(routes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** TrackByRoute reads its bus from the preferences; "NearMe" highlights this stop there. */
    private void openRoute(StopByRouteInfo2 info, String tripStartTime) {
        // Every key TrackByRoute reads is written here. TO_LOCATION_NAME is overwritten with "" so
        // a value from an earlier search is not left behind. apply updates the in-memory
        // preferences at once, so the next screen sees them.
        PreferenceUtil.getPref(this).edit()
                .putString("ROUTE_ARRIVE_TIME", tripStartTime)
                .putString("TRIP_ID", info.getTripID())
                .putString("ROUTE_NAME", info.getRouteName())
                .putString("VEHICLE_NUMBER", info.getVehicleNo())
                .putString("ROUTE_ID", info.getRouteID())
                .putString("BUS_SERVICE_TYPE", info.getBusServiceType())
                .putString("IS_ROUTE_FAVOURITE", "0")
                .putString("CHEKSCREEN", "NearMe")
                .putString("BUS_STATUS", info.getBusRunningStatus())
                .putString("FROM_LOCATION_NAME", stationName)
                .putString("TO_LOCATION_NAME", "")
                .apply();
        startActivity(new Intent(this, TrackByRoute.class));
    }

    /**
     * Reads the activity's routes list directly, so it shows whatever onCreate parsed.
     */
    private class RouteAdapter extends BaseAdapter {
        private final Context context;

        RouteAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return routes.size();
        }

        @Override
        public Object getItem(int i) {
            return routes.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row view is reused, and only its three texts are set again.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.stop_by_route_item, parent, false);
            }
            StopByRouteInfo2 info = routes.get(position);
            ((TextView) view.findViewById(R.id.tvroutename)).setText(info.getRouteName());
            ((TextView) view.findViewById(R.id.tvbusno)).setText(info.getVehicleNo());
            ((TextView) view.findViewById(R.id.tvroutetime)).setText(info.getRouteTime());
            return view;
        }
    }
}
