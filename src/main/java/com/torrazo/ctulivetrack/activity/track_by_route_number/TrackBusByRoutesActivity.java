/*
 * Lists every route from the GetRoutes endpoint and filters it as the user types. Picking a route
 * opens SearchedRouteListActivity with that route's id. onCreate first decides whether to show a
 * scrolling announcement, using an entry from HomeActivity's static message list. It then attaches
 * a debounced search watcher, starts the route request and binds the adapter to the shared list.
 * Results are appended to that list before the adapter is refreshed, and a no-data view replaces
 * the list when it is empty. The data-bound click handler clears the search box or goes back.
 */
package com.torrazo.ctulivetrack.activity.track_by_route_number;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.adapter.AllRouteListAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.AllRouteData;
import com.torrazo.ctulivetrack.api.bean.EmergencyMessageInfo;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivityTrackByRouteBinding;
import com.torrazo.ctulivetrack.utils.LocaleManager;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

public class TrackBusByRoutesActivity extends LanguageSettingsActivity implements AllRouteListAdapter.OnRouteClickListener,
        View.OnClickListener {

    private ActivityTrackByRouteBinding mBinding;
    private ArrayList<AllRouteData> routeDataList = new ArrayList<>();
    private AllRouteListAdapter allRouteListAdapter;
    /**
     * Used to debounce search input: every text change cancels the pending filter run before a new
     * one is posted.
     */
    private Handler textSearch = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_track_by_route);
        mBinding.setClick(this);

        // Matomo screen tracking
        TrackHelper.track().screen("/activity/track_by_route_number/TrackBusByRoutesActivity").title("Track Bus By Route No").with(((MyApplication) getApplication()).getTracker());

        try {
            // The banner is driven by the fifth entry of HomeActivity's static list; a null or
            // shorter list throws here, and the catch below hides the banner.
            EmergencyMessageInfo info = HomeActivity.emergencyMessageInfoList.get(4);
            if (TextUtils.equals(info.getIsDisplay(), "1")) {
                mBinding.llTrackBusServiceNoActivityAnnoucement.setVisibility(View.VISIBLE);
                mBinding.tvTrackBusServiceNoActivityAnnoucement.setSelected(true);

                String language = LocaleManager.getLanguage(this);
                // English users get the English message, falling back to the regional one when it
                // is empty; any other language does the opposite.
                if (!TextUtils.isEmpty(language) && TextUtils.equals(language, "en")) {
                    mBinding.tvTrackBusServiceNoActivityAnnoucement.setText(Utils.isEmpty(info.getMessageInEnglish()) ? info.getMessageInRegional() : info.getMessageInEnglish());
                } else {
                    mBinding.tvTrackBusServiceNoActivityAnnoucement.setText(Utils.isEmpty(info.getMessageInRegional()) ? info.getMessageInEnglish() : info.getMessageInRegional());
                }
            } else {
                mBinding.llTrackBusServiceNoActivityAnnoucement.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Heloodsd", "Error   " + e);
            // Any failure while reading the message simply leaves the banner hidden, so the route
            // list still loads.
            mBinding.llTrackBusServiceNoActivityAnnoucement.setVisibility(View.GONE);
        }

        // Order matters little for the adapter: setupRouteDataList either creates it around the
        // list, whatever it already holds, or just notifies it.
        setSearchRoute();
        callAllRouteApi();
        setupRouteDataList();

    }

    private void setSearchRoute() {
        mBinding.etRoute.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancelling here means only the last keystroke's scheduled filter survives.
                textSearch.removeCallbacksAndMessages(null);
            }

            @Override
            public void afterTextChanged(final Editable s) {

                // Example: typing "1" then "2" within 100 ms posts a filter for "1", cancels it on
                // the second change, and filters once for "12".
                textSearch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Filtering is skipped while no adapter exists.
                        if (allRouteListAdapter != null) {
                            allRouteListAdapter.getFilter().filter(s.toString());
                        }
                    }
                }, 100);

            }
        });
    }

    private void setupRouteDataList() {
        if (allRouteListAdapter == null) {
            allRouteListAdapter = new AllRouteListAdapter(routeDataList, this);
            mBinding.rvRoutes.setAdapter(allRouteListAdapter);
        } else {
            allRouteListAdapter.notifyDataSetChanged();
        }
    }

    private void callAllRouteApi() {
        mBinding.pbFilterStopsFromListActivity.setVisibility(View.VISIBLE);
        HashMap<String, Object> requestHashMap = ApiParams.provideRequestHashMap();
        ApiCallListener apiCallListener = new ApiCallListener(this, false);
        apiCallListener.executeGenericJsonApiCall(Request.Method.POST, requestHashMap, "https://mobileapi.transit.example/Transistservice/GetRoutes", new ApiCallListener.GenericJSONApiCallInterface<List<AllRouteData>>() {
            @Override
            public void onApiSuccess(GenericApiResponse<List<AllRouteData>> apiResponse, String apiName) {
                mBinding.pbFilterStopsFromListActivity.setVisibility(View.GONE);
                List<AllRouteData> data = apiResponse.getData();
                // Rows are appended to the list the adapter was built with, then the adapter is
                // notified in the next call.
                routeDataList.addAll(data);
                setupRouteDataList();
                // Checked after the data is added, so an empty response shows the no-data text.
                handleListVisibility();
            }

            @Override
            public void onFail(String message, String apiName) {
                mBinding.pbFilterStopsFromListActivity.setVisibility(View.GONE);
                ToastUtil.showToast(TrackBusByRoutesActivity.this, message);
                // A failed first load leaves the list empty, so the no-data text shows with the
                // toast.
                handleListVisibility();
            }
        }, AllRouteData.class);

    }

    private void handleListVisibility() {
        if (routeDataList != null && routeDataList.isEmpty()) {
            mBinding.rvRoutes.setVisibility(View.GONE);
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvRoutes.setVisibility(View.VISIBLE);
            mBinding.tvNoDataFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRouteClick(AllRouteData allRouteData) {
        // The tapped route's id is carried to the trip list through
        // SearchedRouteListActivity.startIntent.
        startActivity(SearchedRouteListActivity.startIntent(this, allRouteData.getRouteId()));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Clearing the field runs through the text watcher, so a filter with an empty query is
            // scheduled 100 ms later.
            case R.id.iv_FilterStopsFromListActivity_CloseBtn:
                mBinding.etRoute.setText("");
                break;
            // The home button only backs out of this screen.
            case R.id.iv_FilterStopsFromListActivity_HomeBtn:
                onBackPressed();
                break;
        }
    }

}
