/*
 * Shows the list of bus stops, reading it from a local store when that store has entries saved for
 * the current app language and otherwise fetching it with a server POST. A successful fetch
 * replaces the store, records the language in preferences and redraws the list. Pull-to-refresh
 * always goes to the server. Typing in the search box filters the current adapter. Tapping a stop
 * sends a second POST with that stop's station id and the saved mobile number, then shows the
 * server's message in an alert or its error in a toast.
 */
package com.torrazo.ctulivetrack.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.StopCodeListAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.StopCodeModel;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.dbhelper.dao.StopCodeListService;
import com.torrazo.ctulivetrack.utils.LocaleManager;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

public class StopCodeActivity extends LanguageSettingsActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private ImageView img_back;
    private RecyclerView rv_StopCodeActivity_List;
    private TextView tv_toolbar_title, tv_StopCodeActivity_DataNotFound;
    private EditText et_search_station_name_or_code;
    /**
     * Clears the search box when tapped, which resets the filter through the text watcher.
     */
    private ImageView iv_TrackByVehicleNumber_CloseBtn;
    /**
     * Its refreshing state also decides the flag getStopCodeList passes to ApiCallListener.
     */
    private SwipeRefreshLayout srl_stop_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_code);

        // Records a screen view with the analytics tracker held by the application object; the
        // cast requires the running Application to be MyApplication.
        TrackHelper.track().screen("/activity/StopCodeActivity")
                .title("Bus Stop List")
                .with(((MyApplication) getApplication()).getTracker());

        initialize();
    }

    private void initialize() {
        img_back = findViewById(R.id.img_back);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_StopCodeActivity_DataNotFound = findViewById(R.id.tv_StopCodeActivity_DataNotFound);
        et_search_station_name_or_code = findViewById(R.id.et_search_station_name_or_code);
        iv_TrackByVehicleNumber_CloseBtn = findViewById(R.id.iv_TrackByVehicleNumber_CloseBtn);
        srl_stop_code = findViewById(R.id.srl_stop_code);
        tv_toolbar_title.setText(getString(R.string.bus_stop_list));

        rv_StopCodeActivity_List = findViewById(R.id.rv_StopCodeActivity_List);
        // This activity handles the refresh gesture and both clicks itself, telling the clicks
        // apart by view id in onClick.
        srl_stop_code.setOnRefreshListener(this);
        img_back.setOnClickListener(this);
        iv_TrackByVehicleNumber_CloseBtn.setOnClickListener(this);

        // Reload from the server when nothing is cached or the cache was stored for another language
        List<StopCodeModel> allBusStops = StopCodeListService.getInstance(this).provideBusStops();
        // The language is written only after a successful server load; the empty default covers
        // the case where nothing has been stored yet.
        String value = PreferenceUtil.getPref(this).getString("STOP_CODE_LIST_LANG", "");
        if (allBusStops.isEmpty() || !value.equals(LocaleManager.getLanguage(this))) {
            getStopCodeList();
        } else {
            // Copied into a new ArrayList because the adapter takes that type.
            addDataToRecyclerView(new ArrayList<>(allBusStops));
        }

        et_search_station_name_or_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null until a non-empty list has been shown, because
                // addDataToRecyclerView only attaches one then; typing before that does nothing.
                StopCodeListAdapter stopCodeListAdapter = (StopCodeListAdapter) rv_StopCodeActivity_List.getAdapter();
                if (stopCodeListAdapter != null) {
                    // Each text change re-filters the adapter's data, including an empty query
                    // when the field is cleared.
                    stopCodeListAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getStopCodeList() {
        HashMap<String, Object> paramsNew = ApiParams.provideRequestHashMap();
        paramsNew.put("stationid", 0);

        // The flag is the inverse of the pull-to-refresh state, so it is true for the first load
        // from initialize and false when onRefresh triggers the call.
        new ApiCallListener(this, !srl_stop_code.isRefreshing())
                .executeGenericJsonApiCall(Request.Method.POST, paramsNew, "https://transit-api.example/Transistservice/getStationNameSMS",
                        new ApiCallListener.GenericJSONApiCallInterface<List<StopCodeModel>>() {
                            @Override
                            public void onApiSuccess(GenericApiResponse<List<StopCodeModel>> stoplistResponse,
                                                     String apiName) {
                                List<StopCodeModel> data = stoplistResponse.getData();
                                // The spinner is stopped before the store work, so it ends even if
                                // that work throws.
                                srl_stop_code.setRefreshing(false);
                                if (stoplistResponse != null) {
                                    try {
                                        // The store is cleared and then refilled with the server
                                        // list; this order matters, because clearing after the
                                        // insert would leave it empty.
                                        StopCodeListService.getInstance(StopCodeActivity.this).deleteBusStopData();
                                        StopCodeListService.getInstance(StopCodeActivity.this).insertBusStops(data);
                                        // Storing the current language marks the store as valid
                                        // for it, so initialize reuses the store until the
                                        // language changes.
                                        PreferenceUtil.getPref(StopCodeActivity.this).edit()
                                                .putString("STOP_CODE_LIST_LANG", "" + LocaleManager.getLanguage(StopCodeActivity.this))
                                                .apply();
                                        addDataToRecyclerView(new ArrayList<>(data));
                                        // Clearing the search text fires onTextChanged, which runs
                                        // the filter with an empty query on the adapter just set.
                                        et_search_station_name_or_code.setText("");
                                    } catch (Exception e) {
                                        srl_stop_code.setRefreshing(false);
                                    }
                                }
                            }

                            @Override
                            public void onFail(String errorMessage, String apiName) {
                                // On failure the store is left untouched, but the not-found
                                // message replaces the list even when older data was showing.
                                srl_stop_code.setRefreshing(false);
                                tv_StopCodeActivity_DataNotFound.setVisibility(View.VISIBLE);
                                rv_StopCodeActivity_List.setVisibility(View.GONE);
                            }
                        }, StopCodeModel.class);
    }

    /**
     * Attaches a new adapter and layout manager on each call instead of updating the old adapter,
     * so any filter held by the previous adapter is dropped.
     */
    private void addDataToRecyclerView(ArrayList<StopCodeModel> stopCodeLists) {

        if (stopCodeLists != null && stopCodeLists.size() > 0) {
            rv_StopCodeActivity_List.setVisibility(View.VISIBLE);
            tv_StopCodeActivity_DataNotFound.setVisibility(View.GONE);
            StopCodeListAdapter rv = new StopCodeListAdapter(this, stopCodeLists,
                    new StopCodeListAdapter.ItemClick() {
                        @Override
                        public void onItemClick(StopCodeModel stopCodeList) {
                            // Each tapped stop sends the route-details SMS request for that stop.
                            callApiForRouteDetailsSMS(stopCodeList);
                        }
                    });
            rv_StopCodeActivity_List.setAdapter(rv);
            RecyclerView.LayoutManager myLayoutManager = new LinearLayoutManager(StopCodeActivity.this);
            rv_StopCodeActivity_List.setLayoutManager(myLayoutManager);
            rv_StopCodeActivity_List.setItemAnimator(new DefaultItemAnimator());
            rv.notifyDataSetChanged();
        } else {
            // Null or empty input shows the not-found message and hides the list, and the previous
            // adapter, if any, stays attached.
            tv_StopCodeActivity_DataNotFound.setVisibility(View.VISIBLE);
            rv_StopCodeActivity_List.setVisibility(View.GONE);
        }
    }

    private void callApiForRouteDetailsSMS(StopCodeModel stopCodeList) {
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        params.put("stationid", stopCodeList.getStationid());
        // The mobile number is read from preferences; an empty string is sent when none has been
        // stored.
        params.put("phoneno", PreferenceUtil.getPref(this).getString("USER_MOBILE_NO", ""));
        params.put("isRequestFrom ", "1");


        new ApiCallListener(this)
                .executeGenericJsonApiCall(Request.Method.POST, params, "https://transit-api.example/Transistservice/getRouteDetailsByStationSMS",
                        new ApiCallListener.GenericJSONApiCallInterface<GenericApiResponse<BaseResponse>>() {
                            @Override
                            public void onApiSuccess(GenericApiResponse<GenericApiResponse<BaseResponse>> data,
                                                     String apiName) {
                                // Only the top-level message of the response is shown, in an
                                // alert.
                                Utils.openAlertMessage(StopCodeActivity.this, data.getMessage());
                            }

                            @Override
                            public void onFail(String errorMessage, String apiName) {
                                ToastUtil.showToast(StopCodeActivity.this, errorMessage);
                            }
                        }, BaseResponse.class);

    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.img_back: {
                finish();


                break;
            }
            case R.id.iv_TrackByVehicleNumber_CloseBtn: {
                // Clearing the text triggers the watcher, which filters the adapter with an empty
                // query.
                et_search_station_name_or_code.setText("");


                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A manual refresh always asks the server and skips the cached list; because the spinner
        // is already showing, getStopCodeList passes false to ApiCallListener.
        getStopCodeList();
    }
}
