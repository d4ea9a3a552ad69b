/*
 * Fetches the scheduled and running vehicles once, on creation, and keeps the rows whose Status is
 * "1". The search box drives the adapter's filter. The text watcher and the response handler share
 * the adapter field: the watcher filters only once the adapter exists, and the handler applies the
 * current text when it creates the adapter. Tapping a row writes the chosen trip into shared
 * preferences and starts TrackByRoute with no intent extras, so the trip details reach that screen
 * only through those preference keys.
 */
package com.torrazo.ctulivetrack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.StopActivity;
import com.torrazo.ctulivetrack.adapter.SearchByServiceNumberAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.ServiceNumberInfo;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists vehicles from GetListOfScheduleandRunningVehicle, filters them by the service number given
 * as SERVICE_NO or typed and opens TrackByRoute for the tapped row.
 */
public class SearchByServiceNumber extends AppCompatActivity {

    EditText edtsearchServiceNumber;
    ImageView img_back;
    TextView tvnorecord;
    ListView serviceList;
    /**
     * Rebuilt on each reply to the vehicle list request; it holds only rows whose Status is "1".
     */
    ArrayList<ServiceNumberInfo> serviceNumberInfos;
    /**
     * Stays null until a reply brings at least one usable row, which is why the text watcher
     * checks it before filtering.
     */
    SearchByServiceNumberAdapter searchByServiceNumberAdapter;
    LinearLayout lnsearch, lnstop, lnroutes;
    LinearLayout noDataFoundLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_service_number);
        addViews();
    }

    private void addViews() {
        edtsearchServiceNumber = findViewById(R.id.edtsearchServiceNumber);
        serviceList = findViewById(R.id.serviceList);
        tvnorecord = findViewById(R.id.tvnorecord);
        lnsearch = (LinearLayout) findViewById(R.id.lnsearch);
        lnstop = (LinearLayout) findViewById(R.id.lnstop);
        lnroutes = (LinearLayout) findViewById(R.id.lnroutes);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(onBackBtnClicked);

        lnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchByServiceNumber.this, PlanJourney.class);
                startActivity(intent);
                SearchByServiceNumber.this.finish();
            }
        });
        lnstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchByServiceNumber.this, StopActivity.class);
                startActivity(intent);
                SearchByServiceNumber.this.finish();
            }
        });
        edtsearchServiceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering needs the adapter, which exists only after a response with rows; text
                // typed before that is applied when the rows arrive.
                if (charSequence.length() > 0) {
                    if (searchByServiceNumberAdapter != null) {
                        searchByServiceNumberAdapter.getFilter().filter(charSequence.toString());
                    }
                } else {
                    // Both branches pass the current text to the filter, empty text included; what
                    // an empty query shows is up to the adapter's filter.
                    System.out.println("MMM_Strings :" + charSequence.toString());
                    if (searchByServiceNumberAdapter != null) {
                        searchByServiceNumberAdapter.getFilter().filter(charSequence.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The watcher is already attached, so this setText fires onTextChanged while the adapter
        // is still null. The prefilled SERVICE_NO therefore takes effect only when the rows arrive
        // in onSuccess. If the extra is missing, the box is left empty.
        edtsearchServiceNumber.setText(getIntent().getStringExtra("SERVICE_NO"));
        callApi();
    }

    /**
     * The third argument is the tag that onSuccess compares with its url parameter, so the two
     * strings must match.
     */
    private void callApi() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("", "");
        new ApiCallListener(SearchByServiceNumber.this).executeApiCall(hashMap, "https://transit-api.example/Transistservice/GetListOfScheduleandRunningVehicle", "GetListOfScheduleandRunningVehicle", callInterface);
    }

    ApiCallListener.ApiCallInterface callInterface = new ApiCallListener.ApiCallInterface() {
        @Override
        public void onSuccess(String response, String url) {
            System.out.println("ScheduleandRunningVehicle : " + response + " Api Name : " + url);
            if (TextUtils.equals(url, "GetListOfScheduleandRunningVehicle")) {
                try {
                    // A new list for each reply, so repeated replies replace rows rather than add
                    // to them.
                    serviceNumberInfos = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ServiceNumberInfo serviceNumberInfo = new ServiceNumberInfo();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Rows without Status are skipped. For Status "1" rows, any missing field
                        // is stored as "NA". For example, a row with Status "1" and only Routename
                        // "12A" gives service name "12A", and "NA" for vehicle id, route id, bus
                        // number, arrival time, trip id, service type and running status.
                        if (jsonObject.has("Status")) {
                            String status = jsonObject.getString("Status");
                            serviceNumberInfo.setStatus(status);
                            if (TextUtils.equals(status, "1")) {
                                if (jsonObject.has("Vehicleid")) {
                                    serviceNumberInfo.setVehicleId(jsonObject.getString("Vehicleid"));
                                } else {
                                    serviceNumberInfo.setVehicleId("NA");
                                }

                                if (jsonObject.has("RouteId")) {
                                    serviceNumberInfo.setRouteId(jsonObject.getString("RouteId"));
                                } else {
                                    serviceNumberInfo.setRouteId("NA");
                                }

                                if (jsonObject.has("Routename")) {
                                    serviceNumberInfo.setServiceName(jsonObject.getString("Routename"));
                                } else {
                                    serviceNumberInfo.setServiceName("NA");
                                }

                                if (jsonObject.has("VehicleNumber")) {
                                    serviceNumberInfo.setBusNo(jsonObject.getString("VehicleNumber"));
                                } else {
                                    serviceNumberInfo.setBusNo("NA");
                                }

                                if (jsonObject.has("ArrivalTime")) {
                                    serviceNumberInfo.setSetArrivalTime(jsonObject.getString("ArrivalTime"));
                                } else {
                                    serviceNumberInfo.setSetArrivalTime("NA");
                                }

                                if (jsonObject.has("TripID")) {
                                    serviceNumberInfo.setTripId(jsonObject.getString("TripID"));
                                } else {
                                    serviceNumberInfo.setTripId("NA");
                                }

                                if (jsonObject.has("VehicleServiceType")) {
                                    serviceNumberInfo.setBusServiceType(jsonObject.getString("VehicleServiceType"));
                                } else {
                                    serviceNumberInfo.setBusServiceType("NA");
                                }
                                if (jsonObject.has("BusRunningStatus")) {
                                    serviceNumberInfo.setBusRunningStatus(jsonObject.getString("BusRunningStatus"));
                                } else {
                                    serviceNumberInfo.setBusRunningStatus("NA");
                                }
                                serviceNumberInfos.add(serviceNumberInfo);
                            } else if (TextUtils.equals(status, "0")) {
                                String message = jsonObject.getString("Message");
                                tvnorecord.setText(getResources().getString(R.string.no_bus_available));
                            }
                        }

                    }
                    // Filtering again with the box's text here applies anything typed, or passed
                    // as SERVICE_NO, before the adapter existed.
                    if (serviceNumberInfos.size() > 0) {
                        tvnorecord.setVisibility(View.GONE);
                        serviceList.setVisibility(View.VISIBLE);
                        searchByServiceNumberAdapter = new SearchByServiceNumberAdapter(SearchByServiceNumber.this, serviceNumberInfos, itemClick);
                        serviceList.setAdapter(searchByServiceNumberAdapter);
                        searchByServiceNumberAdapter.getFilter().filter(edtsearchServiceNumber.getText().toString());
                    } else {
                        serviceList.setVisibility(View.GONE);
                        tvnorecord.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // A body that is not a JSON array, or a bad row, is only printed; the list and
                    // the label keep their previous visibility.
                    e.printStackTrace();
                }
            }
        }

        // A failed request leaves the list and the label as they were.
        @Override
        public void onFail(String errortype, String url) {

        }


    };

    SearchByServiceNumberAdapter.ItemClick itemClick = new SearchByServiceNumberAdapter.ItemClick() {

        @Override
        public void onItemClick(int position, View item, ServiceNumberInfo serviceNumberInfo) {
            try {
                String routeId = serviceNumberInfo.getRouteId();
                String busNo = serviceNumberInfo.getBusNo();
                String setArrivalTime = serviceNumberInfo.getSetArrivalTime();
                String tripId = serviceNumberInfo.getTripId();
                String serviceName = serviceNumberInfo.getServiceName();
                String busServiceType = serviceNumberInfo.getBusServiceType();
                String isFav = serviceNumberInfo.getFavourite();

                // All trip details go through shared preferences instead of intent extras.
                // BUS_RUNNING_STATUS and BUS_STATUS are set to "Running" and CHEKSCREEN to
                // "ServiceNumber", whatever the row's own running status was. FROM_LOCATION_NAME
                // takes the current search text, which may be empty.
                PreferenceUtil.getPref(SearchByServiceNumber.this).edit()
                        .putString("ROUTE_ARRIVE_TIME", setArrivalTime)
                        .putString("TRIP_ID", tripId)
                        .putString("ROUTE_NAME", serviceName)
                        .putString("VEHICLE_NUMBER", busNo)
                        .putString("ROUTE_ID", routeId)
                        .putString("BUS_RUNNING_STATUS", "Running")
                        .putString("BUS_SERVICE_TYPE", busServiceType)
                        .putString("IS_ROUTE_FAVOURITE", isFav)
                        .putString("CHEKSCREEN", "ServiceNumber")
                        .putString("BUS_STATUS", "Running")
                        .putString("FROM_LOCATION_NAME", edtsearchServiceNumber.getText().toString())
                        .apply();

                // apply() updates the in-memory preferences before it returns, so TrackByRoute
                // sees these values even if the disk write is still pending.
                Intent intent = new Intent(SearchByServiceNumber.this, TrackByRoute.class);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * The back arrow only finishes this screen; unlike the bottom links, it starts nothing.
     */
    View.OnClickListener onBackBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

}
