/*
 * Lists the user's favourite trips and lets them open or delete each one. Once the view exists,
 * the fragment asks FavouritesActivity for the favourites, passing itself as the listener and the
 * type code 4. The result arrives in onFavouriteApiSuccess, which stores the list in tripInfos and
 * rebuilds the adapter. Each row has two handlers. The delete handler POSTs the row's favourites
 * id and removes the row from tripInfos only after the server returns status 1. The tap handler
 * opens TripDetailsActivity with the trip id. tripInfos is the shared state: the API callback sets
 * it and a delete shrinks it.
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
import com.torrazo.ctulivetrack.activity.TripDetailsActivity;
import com.torrazo.ctulivetrack.adapter.FavouriteServiceAdapter;
import com.torrazo.ctulivetrack.adapter.OnPositionAdapterListener;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.FavouriteItemResponse;
import com.torrazo.ctulivetrack.api.bean.FavouriteRouteInfo;
import com.torrazo.ctulivetrack.api.bean.FavouriteServiceNoInfo;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

public class SpecificTrips_Fragment extends Fragment implements FavouritesActivity.FavouriteApiListener {

    ListView favoutroutelist;
    TextView tvnoroutesfavourites;
    ArrayList<FavouriteServiceNoInfo> dataModels;
    FavouriteServiceAdapter favouriteServiceAdapter;
    /**
     * Stays null until onFavouriteApiSuccess runs. setDataInListView dereferences it, so every
     * caller must run after the list has arrived.
     */
    ArrayList<FavouriteRouteInfo> tripInfos;


    /**
     * favouritesDataId is sent as "favouritesdataid". intpos is the row index, and that row is
     * dropped from the local list only after the server confirms.
     */
    private OnPositionAdapterListener onPositionClickListener = new OnPositionAdapterListener() {
        @Override
        public void onPositionClicked(int favouritesDataId, int intpos) {


            HashMap<String, Object> params = ApiParams.provideRequestHashMap();
            // The id is sent as text, so 42 is sent as "42".
            params.put("favouritesdataid", favouritesDataId + "");

            new ApiCallListener(getActivity(), true).executeJsonApiCall(Request.Method.POST, params, "https://mobileapi.transit.example/Transistservice/DeleteFavouritesData_Pilot", new ApiCallListener.JSONApiCallInterface() {
                @Override
                public void onApiSuccess(BaseResponse response, String apiName) {
                    // The response can arrive after the fragment is detached. Toasts and getString
                    // need the activity, so the handler stops there.
                    if (getActivity() == null) {
                        return;
                    }

                    // A null response, or one with isIssuccess false, shows nothing and leaves the
                    // list unchanged.
                    if (response != null) {
                        if (response.isIssuccess()) {
                            // The cast works because FavouriteItemResponse.class is passed as the
                            // response type below. Only the first status entry is read: 1 means
                            // removed, and any other value shows the retry message.
                            List<FavouriteItemResponse.StatusData> data = ((FavouriteItemResponse) response).getData();
                            if (data.get(0).getStatus() == 1) {
                                Toast.makeText(getActivity(), getString(R.string.trip_removed_success), Toast.LENGTH_SHORT).show();
                                // intpos must still be the row's index in tripInfos. remove(int)
                                // shifts the later rows down, so with rows 0 to 2, removing 1
                                // moves old row 2 to index 1. The adapter is then rebuilt so its
                                // positions match the list again.
                                tripInfos.remove(intpos);
                                setDataInListView();
                            } else {
                                Toast.makeText(getActivity(), R.string.some_proble_try_again, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFail(String errorMessage, String apiName) {
                    if (getActivity() == null) {
                        return;
                    }
                    // Shows the error text from the API layer as it is.
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            }, FavouriteItemResponse.class);
        }
    };

    FavouriteServiceAdapter.ItemClick itemClick = new FavouriteServiceAdapter.ItemClick() {
        @Override
        public void onItemClick(int position, View view, FavouriteRouteInfo favouriteMaster) {
            // Only the trip id from the tapped row is used to open the details screen.
            int tripId = favouriteMaster.getTripId();
            PreferenceUtil.getPref(getContext()).getString("DEVICE_ID", "");
            openTripDetails(tripId);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_specific_trips_, container, false);

        // The layout id favouttripslist is bound to the favoutroutelist field.
        favoutroutelist = view.findViewById(R.id.favouttripslist);
        tvnoroutesfavourites = view.findViewById(R.id.tvnoroutesfavourites);

        return view;
    }

    /**
     * The favourites are requested here, after onCreateView has bound both views, so the callback
     * can fill them. The cast requires FavouritesActivity as the host.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((FavouritesActivity) getActivity()).callFavouriteListApi(this, 4);
    }

    /**
     * A new adapter is built on every call instead of updating the existing one. An empty list
     * hides the list view and shows the no-favourites text.
     */
    private void setDataInListView() {
        if (tripInfos.size() > 0) {
            tvnoroutesfavourites.setVisibility(View.GONE);
            favoutroutelist.setVisibility(View.VISIBLE);
            favouriteServiceAdapter = new FavouriteServiceAdapter(getActivity(), tripInfos, onPositionClickListener, itemClick);
            favoutroutelist.setAdapter(favouriteServiceAdapter);
            favouriteServiceAdapter.notifyDataSetChanged();
        } else {
            tvnoroutesfavourites.setVisibility(View.VISIBLE);
            favoutroutelist.setVisibility(View.GONE);
        }


    }


    private void openTripDetails(int tripId) {
        Intent i = new Intent(getActivity(), TripDetailsActivity.class);
        i.putExtra("tripId", tripId);
        startActivity(i);
    }


    /**
     * The list is stored by reference, not copied, so later deletes remove rows from the same list
     * object that was passed in.
     */
    @Override
    public void onFavouriteApiSuccess(ArrayList<FavouriteRouteInfo> favouriteList) {
        this.tripInfos = favouriteList;
        setDataInListView();
    }

    /**
     * A failure leaves the views and tripInfos as they were, which means tripInfos may still be
     * null.
     */
    @Override
    public void onFavouriteApiFail(String errorMessage, String apiName) { }
}
