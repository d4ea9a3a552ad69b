/*
 * Shows the trips found for one route, whose id arrives as the "routeId" extra in the launching
 * intent. onCreate sets up the toolbar, records the screen with Matomo and binds an empty list to
 * the adapter. It then POSTs the id to the SearchByRoutes endpoint. Results are appended to that
 * same list and the adapter is refreshed, while a no-data message replaces the list when nothing
 * came back. Tapping a row opens trip details for signed-in users and the login screen for guests.
 */
package com.torrazo.ctulivetrack.activity.track_by_route_number;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.TripDetailsActivity;
import com.torrazo.ctulivetrack.activity.lrf.LoginActivity;
import com.torrazo.ctulivetrack.adapter.SearchedRouteAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.SearchedRouteData;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivitySearchedRouteListBinding;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

public class SearchedRouteListActivity extends LanguageSettingsActivity implements SearchedRouteAdapter.OnSearchedRouteClickListener,
        View.OnClickListener {

    /**
     * Assigned in onCreate by setContentView, so every method here that touches views must run
     * after that point.
     */
    private ActivitySearchedRouteListBinding mBinding;
    /**
     * Passed to the adapter once; API results are appended into this same list, and the adapter is
     * then notified.
     */
    private ArrayList<SearchedRouteData> routeDataArrayList = new ArrayList<>();
    private SearchedRouteAdapter searchedRouteAdapter;
    private String routeId;

    public SearchedRouteListActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_searched_route_list);
        setupToolbar();
        // A missing extra gives 0, which is still sent to the API as the route id.
        int routeId = getIntent().getIntExtra("routeId", 0);
        TrackHelper.track().screen("/activity/track_by_route_number/SearchedRouteListActivity").title("trycityBus").with(((MyApplication) getApplication()).getTracker());
        // Binding the adapter before the request starts means the success callback only has to
        // notify it.
        setupSearchedRouteList();
        callSearchRouteListApi(routeId);
    }

    private void setupSearchedRouteList() {
        // The first call creates and attaches the adapter; later calls only tell the existing
        // adapter that the list changed.
        if (searchedRouteAdapter == null) {
            searchedRouteAdapter = new SearchedRouteAdapter(routeDataArrayList, this);
            mBinding.rvRoutes.setAdapter(searchedRouteAdapter);
        } else {
            searchedRouteAdapter.notifyDataSetChanged();
        }
    }

    private void setupToolbar() {
        TextView tvTitle = mBinding.toolbar.findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(getString(R.string.app_name));

        View ivBack = mBinding.toolbar.findViewById(R.id.img_back);
        ivBack.setOnClickListener(this);
    }

    private void callSearchRouteListApi(int routeId) {
        // The progress bar stays visible until one of the two callbacks hides it.
        mBinding.pbFilterStopsFromListActivity.setVisibility(View.VISIBLE);
        // Starts from the shared base parameter map and adds the route under the key "routeid" for
        // the POST body.
        HashMap<String, Object> requestHashMap = ApiParams.provideRequestHashMap();
        requestHashMap.put("routeid", routeId);
        ApiCallListener apiCallListener = new ApiCallListener(this, false);
        apiCallListener.executeGenericJsonApiCall(Request.Method.POST, requestHashMap, "https://mobileapi.transit.example/Transistservice/SearchByRoutes", new ApiCallListener.GenericJSONApiCallInterface<List<SearchedRouteData>>() {
            @Override
            public void onApiSuccess(GenericApiResponse<List<SearchedRouteData>> apiResponse, String apiName) {
                mBinding.pbFilterStopsFromListActivity.setVisibility(View.GONE);
                List<SearchedRouteData> data = apiResponse.getData();
                // Results are appended, not swapped in, so a repeated call would add them after
                // the earlier rows.
                routeDataArrayList.addAll(data);
                // Visibility is decided after appending, so an empty response shows the no-data
                // text.
                handleListVisibility();
                setupSearchedRouteList();
            }

            @Override
            public void onFail(String message, String apiName) {
                mBinding.pbFilterStopsFromListActivity.setVisibility(View.GONE);
                ToastUtil.showToast(SearchedRouteListActivity.this, message);
                // On failure the list keeps what it held; on the first load it is still empty, so
                // the no-data text shows along with the toast.
                handleListVisibility();
            }
        }, SearchedRouteData.class);

    }

    private void handleListVisibility() {
        // An empty list hides the recycler and shows the no-data text; any other case does the
        // reverse.
        if (routeDataArrayList != null && routeDataArrayList.isEmpty()) {
            mBinding.rvRoutes.setVisibility(View.GONE);
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvRoutes.setVisibility(View.VISIBLE);
            mBinding.tvNoDataFound.setVisibility(View.GONE);
        }
    }

    /**
     * The "routeId" key here must match the key that onCreate reads, or the screen would query
     * route 0.
     */
    public static Intent startIntent(Context context, int routeId) {
        Intent intent = new Intent(context, SearchedRouteListActivity.class);
        intent.putExtra("routeId", routeId);
        return intent;
    }

    @Override
    public void onRouteClick(SearchedRouteData searchedRouteData) {
        // Guest users are sent to login instead; others open trip details for the tapped item's
        // trip id.
        if (!PreferenceUtil.isGuestUser(this))
            startActivity(TripDetailsActivity.getStartIntent(this, searchedRouteData.getTripid()));
        else
            startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back image is wired to this listener, in setupToolbar.
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
    }
}
