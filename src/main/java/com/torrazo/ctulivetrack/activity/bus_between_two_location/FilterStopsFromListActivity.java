/*
 * Lets the user pick a station from the full station list fetched with a POST call, narrows it
 * with a delayed text filter, and returns the choice as an activity result. The caller's "from"
 * extra decides whether the pick is stored in ApiModel as the selected origin or destination.
 * Loading starts in onCreate through AllStationListAsync, which ends in loadStationListService on
 * the UI thread. onApiSuccess hands a non-empty list to setStopListData, which builds the adapter
 * once and afterwards only swaps its data. Pull-to-refresh clears the filter and repeats the same
 * request.
 */
package com.torrazo.ctulivetrack.activity.bus_between_two_location;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.Adapters.FilterStopsFromListAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.ApiModel;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.StationsList;
import com.torrazo.ctulivetrack.api.bean.StationsListResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

public class FilterStopsFromListActivity extends LanguageSettingsActivity implements View.OnClickListener, ApiCallListener.JSONApiCallInterface {

    private SwipeRefreshLayout rv_FilterStopsFromListActivity_SwipeRefreshLayout;
    private ImageView iv_FilterStopsFromListActivity_HomeBtn, iv_FilterStopsFromListActivity_CloseBtn;
    private RecyclerView rv_FilterStopsFromListActivity_StopLists;
    private EditText et_FilterStopsFromListActivity_FilterETxt;
    private ProgressBar pb_FilterStopsFromListActivity;
    private AsyncTask allStationAsync;
    TextView txt_toolbar_title_filter, tv_no_data_found;
    /**
     * Holds the "from" extra; only the exact value "from" means the origin is being chosen, and
     * anything else, null included, means the destination.
     */
    private String fromFlag = "";
    private String toFlag = "";
    /**
     * Created with the activity on the main thread, it holds the one pending filter run so each
     * keystroke can cancel the previous one.
     */
    private Handler textSearchHandler = new Handler();

    /**
     * Null until the first non-empty list arrives; the text filter skips its work while it is
     * null.
     */
    FilterStopsFromListAdapter filterStopsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_stops_from_list);

        Tracker t = ((MyApplication) getApplication()).getTracker();
        TrackHelper.track()
                .screen("/activity/bus_between_two_location/FilterStopsFromListActivity")
                .title("Filter Stop")
                .with(t);

        fromFlag = getIntent().getStringExtra("from");
        toFlag = getIntent().getStringExtra("to");

        initialize();

        // The fetch is started once here; the request itself is posted back to the UI thread
        // inside loadStationListService.
        new AllStationListAsync().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onApiSuccess(BaseResponse data, String apiName) {
        // A failed, null or empty reply leaves the list as it was, so a refresh that returns
        // nothing keeps the old stations on screen.
        if (data != null && data.isIssuccess()) {
            // The cast relies on loadStationListService naming StationsListResponse as the
            // response class.
            StationsListResponse response = (StationsListResponse) data;
            List<StationsList> stationsLists = response.getStationsList();
            // Wrapped in a new ArrayList, the type that setStopListData and the adapter take.
            if (stationsLists != null && !stationsLists.isEmpty())
                setStopListData(new ArrayList<>(stationsLists));
        }
    }

    @Override
    public void onFail(String message, String apiName) {

    }

    /**
     * Runs getAllStationList off the main thread, but the work it triggers is posted straight back
     * to the UI thread, so this step only schedules the request.
     */
    public class AllStationListAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            getAllStationList();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    private void getAllStationList() {
        loadStationListService();
    }

    private void initialize() {
        rv_FilterStopsFromListActivity_SwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.rv_FilterStopsFromListActivity_SwipeRefreshLayout);
        rv_FilterStopsFromListActivity_SwipeRefreshLayout.setColorSchemeResources(R.color.black);
        iv_FilterStopsFromListActivity_HomeBtn = (ImageView) findViewById(R.id.iv_FilterStopsFromListActivity_HomeBtn);
        iv_FilterStopsFromListActivity_CloseBtn = (ImageView) findViewById(R.id.iv_FilterStopsFromListActivity_CloseBtn);

        rv_FilterStopsFromListActivity_StopLists = (RecyclerView) findViewById(R.id.rv_FilterStopsFromListActivity_StopLists);

        et_FilterStopsFromListActivity_FilterETxt = (EditText) findViewById(R.id.et_FilterStopsFromListActivity_FilterETxt);
        pb_FilterStopsFromListActivity = (ProgressBar) findViewById(R.id.pb_FilterStopsFromListActivity);
        txt_toolbar_title_filter = findViewById(R.id.txt_toolbar_title_filter);
        tv_no_data_found = findViewById(R.id.tv_no_data_found);

        pb_FilterStopsFromListActivity.setVisibility(View.GONE);

        iv_FilterStopsFromListActivity_HomeBtn.setOnClickListener(this);
        iv_FilterStopsFromListActivity_CloseBtn.setOnClickListener(this);

        et_FilterStopsFromListActivity_FilterETxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels any filter run still waiting from the previous keystroke.
                textSearchHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // user typed: start the timer
                textSearchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 100 ms after the last change. Typing "ab" quickly posts a run for
                        // "a", which "b" cancels, so the filter runs once with "ab". Because s is
                        // the live Editable, the filter sees the text as it is when the run fires.
                        if (filterStopsAdapter != null) {
                            filterStopsAdapter.getFilter().filter(s);
                        }
                    }
                }, 100);
            }
        });

        rv_FilterStopsFromListActivity_SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the text also fires the watcher, so the filter is reset to an empty
                // query before the new list arrives.
                et_FilterStopsFromListActivity_FilterETxt.setText("");
                loadStationListService();
                // The refresh spinner is stopped at once, not when the request answers.
                rv_FilterStopsFromListActivity_SwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void loadStationListService() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The request carries the shared base parameters plus a StationName entry left
                // blank.
                Map<String, String> stringMap = ApiParams.provideRequestHashMap();
                stringMap.put("StationName", "");
                // This activity is both the context and the JSONApiCallInterface, so replies land
                // in onApiSuccess and onFail.
                new ApiCallListener(FilterStopsFromListActivity.this, true)
                        .executeJsonApiCall(Request.Method.POST, stringMap,
                                "https://transit-api.example/Transistservice/GetStationListNew_v2",
                                FilterStopsFromListActivity.this, StationsListResponse.class);
            }
        });
    }

    private void setStopListData(final ArrayList<StationsList> listData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The first load creates and attaches the adapter with the click handler. Later
                // loads, such as a refresh, replace the adapter's data and redraw it in place.
                if (filterStopsAdapter == null) {
                    filterStopsAdapter = new FilterStopsFromListAdapter(FilterStopsFromListActivity.this, listData, stopsListClickHandler);
                    rv_FilterStopsFromListActivity_StopLists.setAdapter(filterStopsAdapter);
                } else {
                    filterStopsAdapter.setListOfStations(listData);
                    filterStopsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The adapter calls this when a stop in the list is tapped.
     */
    FilterStopsFromListAdapter.StopsListClickHandler stopsListClickHandler = new FilterStopsFromListAdapter.StopsListClickHandler() {
        @Override
        public void getStop(StationsList stopsForFilter) {

            // TextUtils.equals accepts null, so a missing "from" extra falls through to the
            // destination branch.
            if (TextUtils.equals(fromFlag, "from")) {
                ApiModel.SelectedFromStation = stopsForFilter.getStationName();
            } else {
                ApiModel.SelectedToStation = stopsForFilter.getStationName();
            }
            Intent intent = new Intent();
            // The whole StationsList goes back to the caller under "stopsForFilter", alongside the
            // name saved in ApiModel.
            intent.putExtra("stopsForFilter", stopsForFilter);
            setResult(RESULT_OK, intent);
            // onBackPressed finishes the activity, delivering the RESULT_OK result set just above.
            onBackPressed();
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_FilterStopsFromListActivity_HomeBtn:
                // Home leaves without setting a result, so the caller sees RESULT_CANCELED.
                finish();
                break;

            case R.id.iv_FilterStopsFromListActivity_CloseBtn:
                // Close only empties the search box; the watcher then reapplies the filter with
                // empty text.
                et_FilterStopsFromListActivity_FilterETxt.setText("");
                break;
        }
    }
}
