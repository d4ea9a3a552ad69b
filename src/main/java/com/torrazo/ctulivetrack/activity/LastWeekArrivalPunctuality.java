/*
 * Shows how punctually one trip reached a chosen stop over recent days. The route, trip and
 * station names arrive in the launching intent, and a first POST fetches the trip's stations into
 * a spinner. Choosing a spinner entry posts that station id and the trip id to a second endpoint,
 * whose result fills a RecyclerView. A "no record" text shows while loading or when nothing comes
 * back. The activity handles the second call's callbacks itself, the station call uses its own
 * anonymous listener, and tapping a row opens TripDetailsActivity for that row's trip.
 */
package com.torrazo.ctulivetrack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.LastWeekArrivalPunctualityAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.GetAllStationsFromScheduleNoResponse;
import com.torrazo.ctulivetrack.api.bean.LaseWeekPunctualityInfoResponse;
import com.torrazo.ctulivetrack.api.bean.LastWeekPunctualityInfo;
import com.torrazo.ctulivetrack.api.bean.StationsInfo;
import com.torrazo.ctulivetrack.api.bean.TripInfo;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

public class LastWeekArrivalPunctuality extends AppCompatActivity implements ApiCallListener.JSONApiCallInterface {

    LastWeekArrivalPunctualityAdapter lastWeekArrivalPunctualityAdapter;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps reading the same object.
     */
    ArrayList<LastWeekPunctualityInfo> lastWeekPunctualityInfo = new ArrayList<>();
    RecyclerView lvLastWeek;
    ImageView img_back;
    TextView tv_toolbar_title, tvnorecord, tvServiceNo, fromtoStationName;
    private int routeId, tripId;
    private String scheduleNo = "";
    ArrayList<TripInfo> tripInfos;

    ArrayList<StationsInfo> stationsArrayList;
    /**
     * Parallel to arrSStationName: index i of each list describes the same station, which lets a
     * spinner position be mapped to a station id.
     */
    ArrayList<Integer> arrStationID = new ArrayList<>();
    ArrayList<String> arrSStationName = new ArrayList<>();
    String strRouteNo = "", strFromStationName = "", strToStationName = "";

    Spinner sp_stopName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_week_arrival_punctuality);
        TrackHelper.track().screen("/activity/LastWeekArrivalPunctuality")
                .title("Last Week Arrival Punctuality")
                .with(((MyApplication) getApplication()).getTracker());
        addViews();
    }

    /**
     * Wires the views, reads the intent extras and starts the station request; the record list
     * stays hidden until punctuality data arrives.
     */
    private void addViews() {

        img_back = findViewById(R.id.img_back);
        tvnorecord = findViewById(R.id.tvnorecord);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        lvLastWeek = findViewById(R.id.lvLastWeek);
        tvServiceNo = findViewById(R.id.txtServiceNo);
        fromtoStationName = findViewById(R.id.fromtoStationName);
        sp_stopName = findViewById(R.id.sp_stopName);
        tv_toolbar_title.setText(getString(R.string.last_week_arrival_punctuality_single_line));
        img_back.setOnClickListener(onBackBtnClicked);

        lastWeekPunctualityInfo = new ArrayList<>();
        stationsArrayList = new ArrayList<>();

        lvLastWeek.setVisibility(View.GONE);
        tvnorecord.setVisibility(View.VISIBLE);

        // Missing extras give 0 for the ids and null for the strings.
        routeId = getIntent().getIntExtra("routeId", 0);
        tripId = getIntent().getIntExtra("tripId", 0);
        scheduleNo = getIntent().getStringExtra("scheduleNo");

        strRouteNo=getIntent().getStringExtra("routeNo");
        strFromStationName=getIntent().getStringExtra("fromStationname");
        strToStationName=getIntent().getStringExtra("toStationname");

        tvServiceNo.setText(""+strRouteNo);
        fromtoStationName.setText(strFromStationName+"-"+strToStationName);

        callApi(routeId,tripId);
    }


    /**
     * Requests the stations of the given route and trip; only a non-null response flagged
     * successful reaches setStationListInSpinner, and any other outcome changes nothing on screen.
     */
    public void callApi(int routeId, int tripId) {
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        params.put("routeid", routeId);
        params.put("tripid", tripId);
        new ApiCallListener(this).executeJsonApiCall(Request.Method.POST, params, "https://mobileapi.example/Transistservice/GetAllStationsFromScheduleNo_Pilot", new ApiCallListener.JSONApiCallInterface() {
            @Override
            public void onApiSuccess(BaseResponse baseResponse, String apiName) {

                if (baseResponse != null && baseResponse.isIssuccess()) {

                    List<StationsInfo> stationsInfoList = ((GetAllStationsFromScheduleNoResponse) baseResponse).getData();
                    setStationListInSpinner(stationsInfoList);
                }

            }

            @Override
            public void onFail(String responseError, String apiName) {

            }
        }, GetAllStationsFromScheduleNoResponse.class);
    }

    /**
     * Hides the list before each request so that rows from a previously selected stop are not
     * shown while the new result loads; tripId is the field set in addViews.
     */
    public void callLastWeekPunctualityApi(int stationId) {
        lvLastWeek.setVisibility(View.GONE);
        tvnorecord.setVisibility(View.VISIBLE);

        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        params.put("destinationId", stationId);
        params.put("tripid", tripId);
        new ApiCallListener(this).executeJsonApiCall(Request.Method.POST, params, "https://mobileapi.example/Transistservice/GetLast7DaysArrivalTime_Punctuality_Pilot", this, LaseWeekPunctualityInfoResponse.class);

    }

    /**
     * Callback for the punctuality request only; the cast relies on the response class passed in
     * callLastWeekPunctualityApi.
     */
    @Override
    public void onApiSuccess(BaseResponse baseResponse, String apiName) {
        if (baseResponse != null && baseResponse.isIssuccess()) {

            ArrayList<LastWeekPunctualityInfo> lastWeekPunctualityInfoList = ((LaseWeekPunctualityInfoResponse) baseResponse).getDataList();
            setLastWeekInfoList(lastWeekPunctualityInfoList);
        }
    }

    private void setLastWeekInfoList(ArrayList<LastWeekPunctualityInfo> lastWeekPunctualityInfoList) {
        lastWeekPunctualityInfo.clear();
        lastWeekPunctualityInfo.addAll(lastWeekPunctualityInfoList);

        // The list is shown first and swapped back to the no-record text when the result is empty,
        // so a result of 0 rows leaves tvnorecord visible.
        lvLastWeek.setVisibility(View.VISIBLE);
        tvnorecord.setVisibility(View.GONE);
        if (!lastWeekPunctualityInfo.isEmpty()) {
            // The adapter is created once, on the first non-empty result; later results only
            // notify it, which works because it holds lastWeekPunctualityInfo itself.
            if (lastWeekArrivalPunctualityAdapter == null) {
                lastWeekArrivalPunctualityAdapter = new LastWeekArrivalPunctualityAdapter(lastWeekPunctualityInfo, LastWeekArrivalPunctuality.this, itemClick);
                lvLastWeek.setItemAnimator(new DefaultItemAnimator());
                lvLastWeek.setAdapter(lastWeekArrivalPunctualityAdapter);

            } else {

                lastWeekArrivalPunctualityAdapter.notifyDataSetChanged();

            }

        } else {
            tvnorecord.setVisibility(View.VISIBLE);
            lvLastWeek.setVisibility(View.GONE);
        }

    }

    LastWeekArrivalPunctualityAdapter.ItemClick itemClick = new LastWeekArrivalPunctualityAdapter.ItemClick() {
        @Override
        public void onItemClick(int intType, LastWeekPunctualityInfo lastWeekPunctualityInfo) {

            String tripStartDate = lastWeekPunctualityInfo.getJourneyStartDate();
            String deviceId = PreferenceUtil.getPref(LastWeekArrivalPunctuality.this).getString("DEVICE_ID", "");
            Intent intent = new Intent(LastWeekArrivalPunctuality.this, TripDetailsActivity.class);
            // Only the row's trip id is passed on to TripDetailsActivity.
            intent.putExtra("tripId", lastWeekPunctualityInfo.getTripId());
            startActivity(intent);
        }
    };


    /**
     * Shows the error text of a failed punctuality request; failures of the station request go to
     * the anonymous listener in callApi instead.
     */
    @Override
    public void onFail(String responseError, String apiName) {
        ToastUtil.showToast(this, responseError);
    }


    View.OnClickListener onBackBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    private void setStationListInSpinner(List<StationsInfo> stationsInfoList) {

        stationsArrayList = new ArrayList<>(stationsInfoList);

        if (stationsArrayList.size() > 0) {

            // Names and ids are appended in the same order, e.g. stations A (id 12) and B (id 15)
            // give names [A, B] and ids [12, 15], so spinner position 1 maps to id 15.
            for (StationsInfo item : stationsArrayList) {
                arrSStationName.add(item.getStationname());
                arrStationID.add(item.getStationid());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, arrSStationName);

            adapter.setDropDownViewResource(R.layout.spinner_item);

            sp_stopName.setAdapter(adapter);


            // Android normally reports an initial selection once the adapter is attached, so the
            // first station's history loads without a tap; each later choice sends a new
            // punctuality request.
            sp_stopName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    int intstationId = arrStationID.get(position);
                    callLastWeekPunctualityApi(intstationId);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });


        }
    }


}
