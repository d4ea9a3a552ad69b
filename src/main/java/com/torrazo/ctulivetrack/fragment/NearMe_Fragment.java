/*
 * Fetches stops near the stored position and shows them in a list, or shows an empty-state text
 * when nothing loads. The request sent from onCreateView and the ones sent by the polling timer
 * all build the same parameters from preferences and share one callback. That callback parses the
 * reply into NearMeInfo2 items, fills the ListView through a new adapter and hands the same list
 * to the host activity when it listens. onResume starts the timer and onPause cancels it, so
 * polling only runs while the fragment is resumed.
 */
package com.torrazo.ctulivetrack.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.NearMe_SearchByRoute_Adapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.NearMeInfo;
import com.torrazo.ctulivetrack.api.bean.NearMeInfo2;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists stops near the stored position (CURRENT_LAT / CURRENT_LONGI) from the GET_NEAR_BY_STOPS response. One request goes out when
 * the view is created, and polling repeats it only while no latitude is stored.
 */
public class NearMe_Fragment extends Fragment {
    /**
     * Replaced by a new adapter on every non-empty response instead of being refreshed in place.
     */
    NearMe_SearchByRoute_Adapter nearMeAdapter;
    ArrayList<NearMeInfo> dataModels;
    ListView nearMeList;
    TextView tvnoroutes;
    protected static final String TAG = "NearMe_Fragment";

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("========onPause()======");
        // A cancelled Timer cannot be scheduled again, which is why loadtime creates a fresh Timer
        // before scheduling.
        _Request_Trip_Timer.cancel();

    }

    @Override
    public void onResume() {
        super.onResume();
        String Current_lat = PreferenceUtil.getPref(getActivity()).getString("CURRENT_LAT", "");
        // The empty-string default means no latitude was ever stored; if one is stored, resuming
        // starts no polling at all.
        if (Current_lat.equalsIgnoreCase("")) {
            loadtime();
        }
    }

    /**
     * Stays null when the host does not implement the interface, so every use checks it first.
     */
    OnDetailsDefinedListener mCallback;

    // Receives the loaded stops; the host activity may implement this interface
    public interface OnDetailsDefinedListener {
        public void passData(ArrayList<NearMeInfo2> data);
    }

    // Override the fragment's onAttach method to instantiate the Listener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDetailsDefinedListener) {
            mCallback = (OnDetailsDefinedListener) context;
        }
    }

    /**
     * Created up front so that onPause can cancel it even when loadtime never ran.
     */
    Timer _Request_Trip_Timer = new Timer();
    /**
     * Reads the preferences again on each message, so each poll sends the position stored at that
     * moment, which may still be empty strings.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String Current_lat = PreferenceUtil.getPref(getActivity()).getString("CURRENT_LAT", "");
            String Current_longi = PreferenceUtil.getPref(getActivity()).getString("CURRENT_LONGI", "");
            Map params = new HashMap<String, String>();
            params.put("Lattitude", Current_lat);
            params.put("Longitude", Current_longi);
            System.out.println("GET_NEAR_BY_STOPS Parameters : "+params.toString());
            new ApiCallListener(getActivity()).executeApiCall(params, "https://api.transit.example/Transistservice/GetNeaybyStops", "GET_NEAR_BY_STOPS", callInterface);
            super.handleMessage(msg);
        }
    };
    public void loadtime() {
        _Request_Trip_Timer = new Timer();
        // Both the delay and the period are 10000 ms, so the first poll comes 10 s after loadtime
        // and then every 10 s; fixed-rate timing makes late runs catch up.
        _Request_Trip_Timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The message carries no data; its arrival alone triggers a request on the
                // handler's thread.
                Message message = new Message();
                messageHandler.sendMessage(message);
            }
        }, 10000, 10000);
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nearmefragment, container, false);

        // Any exception from the view lookups or the request is only printed, and the inflated
        // view is still returned.
        try {
            nearMeList = (ListView) rootView.findViewById(R.id.nearmelist);
            tvnoroutes=(TextView) rootView.findViewById(R.id.tvnoroutes);

            // Missing values come back as empty strings, and the request is still sent with them.
            String Latitude = PreferenceUtil.getPref(getActivity()).getString("CURRENT_LAT", "");
            String Longitude = PreferenceUtil.getPref(getActivity()).getString("CURRENT_LONGI", "");
            System.out.println("MMM_Latitude :"+Latitude);
            System.out.println("MMM_Longitude :"+Longitude);
            Map params = new HashMap<String, String>();
            params.put("Lattitude", Latitude);
            params.put("Longitude", Longitude);
            System.out.println("GET_NEAR_BY_STOPS Parameters : "+params.toString());
            new ApiCallListener(getActivity()).executeApiCall(params, "https://api.transit.example/Transistservice/GetNeaybyStops", "GET_NEAR_BY_STOPS", callInterface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * One callback serves every request, so replies are acted on only when the tag is
     * GET_NEAR_BY_STOPS.
     */
    ApiCallListener.ApiCallInterface callInterface = new ApiCallListener.ApiCallInterface() {
        @Override
        public void onSuccess(String result, String tag_api) {
            System.out.println("GET_NEAR_BY_STOPS Response : "+result);
            if (TextUtils.equals(tag_api, "GET_NEAR_BY_STOPS")) {
                try {
                    // A reply that is not valid JSON is shown as-is in a toast, and the list and
                    // empty-state views stay as they were.
                    if (AppUtill.isJSONValid(result)) {
                        // The reply must be a top-level array; any other JSON makes this
                        // constructor throw, which leads to the empty state in the catch below.
                        JSONArray routesDetails = new JSONArray(result);
                        if (routesDetails.length() != 0) {
                            System.out.println("MM_Responses :"+result);
                            ArrayList<NearMeInfo2> arrayList = new ArrayList<>();
                            for (int position = 0; position < routesDetails.length(); position++) {
                                JSONObject nearMeobj = routesDetails.getJSONObject(position);
                                // optString prints an empty name when StationName is absent.
                                System.out.println("=MM==:"+nearMeobj.optString("StationName"));
                                NearMeInfo2 nearInfo = new NearMeInfo2();
                                // Each key is optional, and a missing key just leaves that field
                                // unset on the item.
                                if (nearMeobj.has("StationId")) {
                                    nearInfo.setStationId(nearMeobj.getString("StationId"));

                                }
                                if (nearMeobj.has("StationName")) {
                                    nearInfo.setStationName(nearMeobj.getString("StationName"));
                                    nearInfo.setVehicleNo(" / "+"MP-09-FA-1111");

                                }
                                if (nearMeobj.has("Latitude")) {
                                    nearInfo.setLatitude(nearMeobj.getString("Latitude"));

                                }
                                if (nearMeobj.has("Longitude")) {
                                    nearInfo.setLongitude(nearMeobj.getString("Longitude"));

                                }
                                if (nearMeobj.has("TotalMinute")) {
                                    // A TotalMinute of 3 becomes the text "3 min walk".
                                    nearInfo.setWalkDistance(nearMeobj.getString("TotalMinute")+" min walk");

                                }
                                if (nearMeobj.has("IsFavourite")) {
                                    nearInfo.setIsFavourite(nearMeobj.getString("IsFavourite"));

                                }

                                if (nearMeobj.has("_objStationwiseRoutesBuses")) {
                                    // The nested routes are stored as the string value, not parsed
                                    // here.
                                    nearInfo.setStationWiseRouteBuses(nearMeobj.getString("_objStationwiseRoutesBuses"));
                                }
                                arrayList.add(nearInfo);
                            }
                            // Each array element adds exactly one item, so a non-empty array
                            // always passes this check.
                            if (arrayList.size() > 0) {
                                tvnoroutes.setVisibility(View.GONE);
                                nearMeList.setVisibility(View.VISIBLE);
                                // The listener gets the same list instance that the adapter
                                // displays.
                                if (mCallback != null) {
                                    mCallback.passData(arrayList);
                                }
                                nearMeAdapter = new NearMe_SearchByRoute_Adapter(getActivity(), arrayList);
                                nearMeList.setAdapter(nearMeAdapter);
                            }
                        } else {
                            // An empty array "[]" shows the empty-state text and a toast instead
                            // of the list.
                            tvnoroutes.setVisibility(View.VISIBLE);
                            nearMeList.setVisibility(View.GONE);
                         Toast.makeText(getActivity(), "Route not available", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse error shows the empty state without a toast, and only the exception
                    // text is printed.
                    tvnoroutes.setVisibility(View.VISIBLE);
                    nearMeList.setVisibility(View.GONE);
                     System.out.println("=MM=Exception=:"+e.toString());
                }
            }

        }

        @Override
        public void onFail(String result, String tag_api) {
            try {
                // The empty state is shown for any failed call, but the toast only appears for
                // this fragment's tag.
                tvnoroutes.setVisibility(View.VISIBLE);
                nearMeList.setVisibility(View.GONE);
                if (TextUtils.equals(tag_api, "GET_NEAR_BY_STOPS")) {
                    Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds 15 fixed sample rows, with i from 0 to 14 appended to the names, and also stores them
     * in dataModels.
     */
    private ArrayList<NearMeInfo> getList() {
        dataModels = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            NearMeInfo nearInfo = new NearMeInfo();
            nearInfo.setStationName("Mr 9 Square:" + i);
            nearInfo.setWalkDistance("3 min walk");
            nearInfo.setVehicleNo(" / "+"MP-09-FA-1111");
            nearInfo.setRouteName("Niranjanpur to Lakeview Circle:" + i);
            nearInfo.setRouteTime("5:20 PM");
            dataModels.add(nearInfo);
        }
        return dataModels;
    }

}
