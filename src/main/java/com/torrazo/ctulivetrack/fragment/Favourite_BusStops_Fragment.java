/*
 * Shows the favourites of type 3 that the host FavouritesActivity fetches. In onViewCreated the
 * fragment registers itself as that activity's FavouriteApiListener, and onFavouriteApiSuccess
 * stores the returned list and renders it through setDataInListView. Tapping a stop saves its ID
 * in preferences and opens TotalNoOfBusesActivity. Deleting posts the favourites data ID to a
 * remote delete endpoint, and the row is removed locally only when the response status is 1.
 * favouriteRouteInfos stays null until that success callback, so rendering depends on it arriving
 * first.
 */
package com.torrazo.ctulivetrack.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.FavouritesActivity;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.torrazo.ctulivetrack.adapter.Favorite_BusStops_Adapter;
import com.torrazo.ctulivetrack.adapter.OnPositionAdapterListener;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.FavouriteItemResponse;
import com.torrazo.ctulivetrack.api.bean.FavouriteRouteInfo;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import com.android.volley.Request;

public class Favourite_BusStops_Fragment extends Fragment implements FavouritesActivity.FavouriteApiListener {

    ListView favoriteList;
    /**
     * Set only by onFavouriteApiSuccess, and it holds the caller's list itself rather than a copy.
     */
    ArrayList<FavouriteRouteInfo> favouriteRouteInfos;
    Favorite_BusStops_Adapter favorite_busStops_adapter;
    TextView tvnoroutesfavourites;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.favorite_searchbyroute_fragment, container, false);
        try {
            favoriteList = view.findViewById(R.id.favoutlist);
            tvnoroutesfavourites = view.findViewById(R.id.tvnoroutesfavourites);
            HashMap<String, String> params = new HashMap<>();
            params.put("DeviceID", PreferenceUtil.getPref(getActivity()).getString("DEVICE_ID", ""));
            params.put("FavouritesTypeID", String.valueOf(3));
            String deviceId = PreferenceUtil.getPref(getActivity()).getString("DEVICE_ID", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Requesting the list here, after onCreateView has found the views, means the success
        // callback can render straight away; the cast requires the host to be FavouritesActivity.
        super.onViewCreated(view, savedInstanceState);
        // Favourite type 3: bus stops
        ((FavouritesActivity) getActivity()).callFavouriteListApi(Favourite_BusStops_Fragment.this, 3);
    }

    Favorite_BusStops_Adapter.ItemClick itemClick = new Favorite_BusStops_Adapter.ItemClick() {
        @Override
        public void onItemClick(int position, View v, FavouriteRouteInfo favouriteRouteInfo) {
            try {
                // The stop's from-location ID is written under STATIONID before the activity
                // starts, and its name and flag "0" travel as extras.
                PreferenceUtil.getPref(getContext()).edit().putString("STATIONID", "" + favouriteRouteInfo.getFromLocationId()).apply();

                Intent intent = new Intent(getActivity(), TotalNoOfBusesActivity.class);
                intent.putExtra("stationName", favouriteRouteInfo.getFromLocation());
                intent.putExtra("flag", "0");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private OnPositionAdapterListener onPositionClickListener = new OnPositionAdapterListener() {
        @Override
        public void onPositionClicked(int favouritesDataId, final int intpos) {

            // The shared request map from ApiParams is extended with the row's ID and sent as a
            // POST, and the response is parsed as FavouriteItemResponse.
            HashMap<String, String> params = ApiParams.provideRequestHashMap();
            params.put("favouritesdataid", favouritesDataId + "");

            // Method 1: POST
            new ApiCallListener(getActivity(), true).executeJsonApiCall(Request.Method.POST, params, "https://api.example/Transistservice/DeleteFavouritesData_Pilot", new ApiCallListener.JSONApiCallInterface() {
                @Override
                public void onApiSuccess(BaseResponse jObjResponse, String apiUrl) {
                    // The response can arrive after the fragment is detached, and without this
                    // guard the Toast and getString calls below would fail.
                    if (getActivity() == null) {
                        return;
                    }
                    if (jObjResponse != null && jObjResponse.isIssuccess()) {
                        FavouriteItemResponse response = (FavouriteItemResponse) jObjResponse;
                        // Only the status of the first data element is checked: 1 removes the row
                        // and refreshes, any other value shows a retry message.
                        int status = response.getData().get(0).getStatus();
                        if (status == 1) {
                            Toast.makeText(getActivity(), getString(R.string.bus_stop_remove_msg), Toast.LENGTH_SHORT).show();
                            // intpos was captured when the delete was tapped, so it must still
                            // index the same row when the response arrives.
                            favouriteRouteInfos.remove(intpos);
                            setDataInListView();
                        } else {
                            Toast.makeText(getActivity(), R.string.some_proble_try_again, Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFail(String serverErrorMsg, String serviceName) {
                    if (getActivity() == null) {
                        return;
                    }
                    // The server's error text is shown to the user as it was received.
                    Toast.makeText(getActivity(), serverErrorMsg, Toast.LENGTH_SHORT).show();
                }
            }, FavouriteItemResponse.class);

        }
    };

    private void setDataInListView() {
        // Builds a fresh adapter over the current list and shows it, or shows the empty-state text
        // when no rows remain.
        if (favouriteRouteInfos.size() > 0) {
            tvnoroutesfavourites.setVisibility(View.GONE);
            favoriteList.setVisibility(View.VISIBLE);
            favorite_busStops_adapter = new Favorite_BusStops_Adapter(getActivity(), favouriteRouteInfos, onPositionClickListener, itemClick);
            favoriteList.setAdapter(favorite_busStops_adapter);
            favorite_busStops_adapter.notifyDataSetChanged();
        } else {
            tvnoroutesfavourites.setVisibility(View.VISIBLE);
            favoriteList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFavouriteApiSuccess(ArrayList<FavouriteRouteInfo> favouriteRouteInfos) {
        // The activity's list becomes the backing list, so removals in the delete callback change
        // that same object.
        this.favouriteRouteInfos =favouriteRouteInfos;
        setDataInListView();
    }

    @Override
    public void onFavouriteApiFail(String serverErrorMsg, String serviceName) {

    }
}
