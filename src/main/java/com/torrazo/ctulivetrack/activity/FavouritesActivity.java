/*
 * Builds a four-page pager of favourites fragments and offers callFavouriteListApi: a POST for one
 * favourites type, whose result goes back through a FavouriteApiListener. The request carries the
 * stored user id and the type. A successful reply is copied into a new list, which is empty when
 * the server sent none. A failure passes the error text and API name on unchanged.
 */
package com.torrazo.ctulivetrack.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.FragmentPagerAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.FavouriteRouteInfo;
import com.torrazo.ctulivetrack.api.bean.GetFavouriteDataResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.fragment.FavouriteService_Fragment;
import com.torrazo.ctulivetrack.fragment.Favourite_BusStops_Fragment;
import com.torrazo.ctulivetrack.fragment.FavouritesRoutes_Fragment;
import com.torrazo.ctulivetrack.fragment.SpecificTrips_Fragment;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import com.android.volley.Request;

/**
 * The user's favourites in tabs: stops (type 3), routes (stop pairs, type 1), service numbers
 * (kept on the device) and trips (type 4). The server-kept tabs load their list through
 * callFavouriteListApi.
 */
public class FavouritesActivity extends LanguageSettingsActivity {

    /** How the host hands a favourites list (or its failure) to the tab that asked for it. */
    public interface FavouriteApiListener {
        /**
         * Always receives a non-null list, which may be empty.
         */
        void onFavouriteApiSuccess(ArrayList<FavouriteRouteInfo> favouriteRouteInfos);

        /**
         * Gets the error message and API name exactly as ApiCallListener passed them to onFail.
         */
        void onFavouriteApiFail(String serverErrorMsg, String serviceName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = findViewById(R.id.pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The order of the addFragment calls is the order of the tabs: stops, routes, services,
        // trips.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Favourite_BusStops_Fragment(), getString(R.string.fav_tab_stops));
        adapter.addFragment(new FavouritesRoutes_Fragment(), getString(R.string.fav_tab_routes));
        adapter.addFragment(new FavouriteService_Fragment(), getString(R.string.fav_tab_services));
        adapter.addFragment(new SpecificTrips_Fragment(), getString(R.string.fav_tab_trips));
        // With four pages, a limit of 3 keeps every page alive, so switching tabs does not destroy
        // a fragment and reload its list.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
    }

    /** The favourites of one type of this user; the answer goes to the listener. */
    public void callFavouriteListApi(final FavouriteApiListener listener, int type) {
        // userid and FavouritesTypeID are added on top of the map that ApiParams provides; for
        // example, type 3 asks for the stops.
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        params.put("userid", PreferenceUtil.getUserId(this));
        params.put("FavouritesTypeID", type);
        // The response class passed at the end tells the call what to parse into; the cast in
        // onApiSuccess relies on it.
        new ApiCallListener(this).executeJsonApiCall(Request.Method.POST, params, "https://transit-api.example/Transistservice/GetFavouritesData_Pilot",
                new ApiCallListener.JSONApiCallInterface() {
                    @Override
                    public void onApiSuccess(BaseResponse response, String apis) {
                        ArrayList<FavouriteRouteInfo> list = new ArrayList<>();
                        // A null response or a null list both end up as an empty list, not null.
                        if (response != null && ((GetFavouriteDataResponse) response).getFavouriteData() != null) {
                            list.addAll(((GetFavouriteDataResponse) response).getFavouriteData());
                        }
                        // Called on every success, even when no favourites came back.
                        listener.onFavouriteApiSuccess(list);
                    }

                    @Override
                    public void onFail(String errormsg, String apis) {
                        listener.onFavouriteApiFail(errormsg, apis);
                    }
                }, GetFavouriteDataResponse.class);
    }
}
