/*
 * Lists the buses for the stored station and lets the user save that station as a favourite.
 * onCreate sets the title from the stationName extra, shows or hides the star by the flag extra
 * and places a ScheduleArrivalFragment in busesContainer. callBusList posts the STATIONID
 * preference and hands the answer to that fragment, or switches it to its not-found state.
 * saveFavouriteStop posts the station name as favourite type 3 and turns the returned status into
 * a toast.
 */
package com.torrazo.ctulivetrack.activity.search_bus_stops_near_me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.FavouriteItemResponse;
import com.torrazo.ctulivetrack.api.bean.ScheduleBusResponse;
import com.torrazo.ctulivetrack.constants.APIs;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.fragment.ScheduleArrivalFragment;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

/**
 * The buses still to call at one stop (pref STATIONID, extra stationName), listed by the hosted
 * ScheduleArrivalFragment. The star saves the stop as a favourite (type 3); extra flag "0" (opened
 * from the favourites) hides it.
 */
public class TotalNoOfBusesActivity extends LanguageSettingsActivity {

    /**
     * SCHEDULED is the only value, so callBusList always sends IsRunning 0.
     */
    public enum TYPE_OF_BUS {SCHEDULED}

    public static int intRecordFound = 0;

    /**
     * The fragment that callBusList reports to; it is created in onCreate, so callBusList must not
     * run before that.
     */
    ScheduleArrivalFragment scheduleArrivalFragment;
    String stationName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_no_of_buses);
        stationName = getIntent().getStringExtra("stationName");
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(stationName);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView favourite = findViewById(R.id.img_favourite);
        // Only the exact string "0" hides the star; a missing flag compares unequal and keeps it
        // visible.
        favourite.setVisibility(TextUtils.equals(getIntent().getStringExtra("flag"), "0") ? View.GONE : View.VISIBLE);
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFavouriteStop();
            }
        });
        scheduleArrivalFragment = new ScheduleArrivalFragment();
        // commit() is asynchronous, so the fragment attaches after onCreate returns, not
        // immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.busesContainer, scheduleArrivalFragment).commit();
    }

    public void callBusList(TYPE_OF_BUS type) {
        // Starts from the shared base parameters supplied by ApiParams; the station id and running
        // flag are added to them.
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        params.put("stationid", PreferenceUtil.getPref(this).getString("STATIONID", ""));
        params.put("IsRunning", type == TYPE_OF_BUS.SCHEDULED ? 0 : 1);
        // The last argument names the class the JSON answer is parsed into, and the listener
        // receives it as a BaseResponse.
        new ApiCallListener(this, true).executeJsonApiCall(Request.Method.POST, params, APIs.GetBusFromSourceToDestinationByServiceType_Connected_Pilot,
                new ApiCallListener.JSONApiCallInterface() {
                    @Override
                    public void onApiSuccess(BaseResponse response, String apis) {
                        // A null response and a null list both lead to the not-found state, while
                        // an empty list is passed on to the fragment as it is.
                        List<com.torrazo.ctulivetrack.api.bean.ScheduleArrivalList> data =
                                response == null ? null : ((ScheduleBusResponse) response).getData();
                        if (data == null) {
                            scheduleArrivalFragment.onDataNotFound();
                        } else {
                            scheduleArrivalFragment.loadDataForScheduleTrip(data, 1);
                        }
                    }

                    @Override
                    public void onFail(String errormsg, String apis) {
                        // A failed call shows the same not-found state as a response without data.
                        scheduleArrivalFragment.onDataNotFound();
                    }
                }, ScheduleBusResponse.class);
    }

    private void saveFavouriteStop() {
        HashMap<String, Object> map = ApiParams.provideRequestHashMap();
        // Only the origin name is filled in; the destination is left empty and the route is 0.
        map.put("userid", PreferenceUtil.getUserId(this));
        map.put("FavouritesTypeID", 3);
        map.put("FromLocationName", stationName);
        map.put("ToLocationName", "");
        map.put("routeid", 0);
        new ApiCallListener(this).executeJsonApiCall(Request.Method.POST, map, "https://transit-api.example/Transistservice/InsertFavouritesData_Pilot_V1",
                new ApiCallListener.JSONApiCallInterface() {
                    @Override
                    public void onApiSuccess(BaseResponse response, String apis) {
                        List<FavouriteItemResponse.StatusData> data = ((FavouriteItemResponse) response).getData();
                        // Only the first status entry is read: 1 shows the saved message, 5 shows
                        // already-a-favourite, and anything else, including an empty or null list,
                        // shows the retry message.
                        if (data != null && !data.isEmpty() && data.get(0).getStatus() == 1) {
                            Toast.makeText(TotalNoOfBusesActivity.this, R.string.fav_stop_success_msg, Toast.LENGTH_SHORT).show();
                        } else if (data != null && !data.isEmpty() && data.get(0).getStatus() == 5) {
                            Toast.makeText(TotalNoOfBusesActivity.this, R.string.fav_stop_exists_msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(TotalNoOfBusesActivity.this, R.string.some_proble_try_again, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(String errormsg, String apis) {
                        // The error text from ApiCallListener is shown unchanged.
                        Toast.makeText(TotalNoOfBusesActivity.this, errormsg, Toast.LENGTH_SHORT).show();
                    }
                }, FavouriteItemResponse.class);
    }
}
