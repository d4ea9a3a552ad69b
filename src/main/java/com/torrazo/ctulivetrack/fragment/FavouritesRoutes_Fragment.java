/*
 * Shows the user's saved routes in a RecyclerView but does not fetch them itself. Once the view
 * exists, it asks the host FavouritesActivity to run the fetch with this fragment as listener. The
 * activity's success callback stores the list and renders it. Tapping a row that has both
 * endpoints opens route search between the two stations. The delete callback posts to the delete
 * service and, when that succeeds, removes the row locally and renders again.
 */
package com.torrazo.ctulivetrack.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.FavouritesActivity;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.torrazo.ctulivetrack.adapter.FavouriteRouteAdapter;
import com.torrazo.ctulivetrack.adapter.OnPositionAdapterListener;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.FavouriteItemResponse;
import com.torrazo.ctulivetrack.api.bean.FavouriteRouteInfo;
import com.torrazo.ctulivetrack.constants.ApiParams;

import java.util.ArrayList;
import java.util.HashMap;
import com.android.volley.Request;

public class FavouritesRoutes_Fragment extends Fragment implements FavouritesActivity.FavouriteApiListener {
    RecyclerView favoutroutelist;
    TextView tvnoroutesfavourites;
    FavouriteRouteAdapter favouriteRouteAdapter;
    ArrayList<FavouriteRouteInfo> dataModels;
    ArrayList<FavouriteRouteInfo> favouriteRouteInfos;
    /**
     * This is sent as the serviceId extra, and nothing in this class changes it from "0".
     */
    private String selectedServiceIds = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourites_routes_, container, false);
        try {
            favoutroutelist = (RecyclerView) view.findViewById(R.id.favoutroutelist);
            tvnoroutesfavourites = (TextView) view.findViewById(R.id.tvnoroutesfavourites);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * The host must be a FavouritesActivity, or the cast in this method throws. The results come
     * back later through onFavouriteApiSuccess or onFavouriteApiFail.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FavouritesActivity) getActivity()).callFavouriteListApi(this, 1);


    }

    /**
     * Requires favouriteRouteInfos to have been set by onFavouriteApiSuccess. Before that it is
     * null and size() would throw.
     */
    private void setDataInRecyclerview() {
        if (favouriteRouteInfos.size() > 0) {
            tvnoroutesfavourites.setVisibility(View.GONE);
            favoutroutelist.setVisibility(View.VISIBLE);
            // A new adapter is built on each render, and it receives both the delete listener and
            // the row-tap listener.
            favouriteRouteAdapter = new FavouriteRouteAdapter(getActivity(), favouriteRouteInfos, onPositionClickListener, itemClick);
            favoutroutelist.setAdapter(favouriteRouteAdapter);
            favouriteRouteAdapter.notifyDataSetChanged();
        } else {
            tvnoroutesfavourites.setVisibility(View.VISIBLE);
            favoutroutelist.setVisibility(View.GONE);
        }
    }

    FavouriteRouteAdapter.ItemClick itemClick = (position, view, favouriteRouteInfo) -> {
        // A tap on a route without both location names does nothing.
        if (favouriteRouteInfo.getFromLocation() != null && favouriteRouteInfo.getTolocation() != null) {
            Intent intent = new Intent(getContext(), SearchRouteBetweenStationsActivity.class);
            intent.putExtra("fromStationName", favouriteRouteInfo.getFromLocation());
            // Station ids go into the intent as strings.
            intent.putExtra("fromStationId", String.valueOf(favouriteRouteInfo.getFromLocationId()));
            intent.putExtra("toStationName", favouriteRouteInfo.getTolocation());
            intent.putExtra("toStationId", String.valueOf(favouriteRouteInfo.getToLocationId()));
            intent.putExtra("serviceId", selectedServiceIds);
            System.out.println("fromLoacation : " + favouriteRouteInfo.getFromLocation() + "fromId : " + favouriteRouteInfo.getFromLocationId() + "toLocation : " + favouriteRouteInfo.getTolocation() + "toLocationID : " + favouriteRouteInfo.getToLocationId() + "servicetypeId : " + favouriteRouteInfo.getServiceType());
            startActivity(intent);
        }


    };
    /**
     * id is the server-side favourite record sent for deletion, and intPos is the row index
     * removed locally once the server confirms.
     */
    private OnPositionAdapterListener onPositionClickListener = new OnPositionAdapterListener() {
        @Override
        public void onPositionClicked(int id, int intPos) {
            System.out.println("deletesize : " + id);
            // The shared base parameters are extended with the record id as a string.
            HashMap params = ApiParams.provideRequestHashMap();
            params.put("favouritesdataid", "" + id);

            // The reply is parsed as FavouriteItemResponse, which the cast below relies on.
            new ApiCallListener(getActivity(), true).executeJsonApiCall(Request.Method.POST, params, "https://transit-api.example/Transistservice/DeleteFavouritesData_Pilot", new ApiCallListener.JSONApiCallInterface() {
                @Override
                public void onApiSuccess(BaseResponse response, String apiName) {
                    // Returns early when the fragment is detached, because getString and the
                    // toasts need an attached activity.
                    if (getActivity() == null) {
                        return;
                    }

                    if (response != null && response.isIssuccess()) {
                        FavouriteItemResponse favouriteItemResponse = (FavouriteItemResponse) response;

                        // Only the first data element's status is checked, and 1 counts as
                        // removed. An empty data list would throw here.
                        if (favouriteItemResponse.getData().get(0).getStatus() == 1) {
                            Toast.makeText(getActivity(), getString(R.string.route_removed_success), Toast.LENGTH_SHORT).show();
                            // intPos must still point at the same row. For example, deleting index
                            // 1 of three routes leaves two. Deleting the last route switches the
                            // screen to the empty text.
                            favouriteRouteInfos.remove(intPos);
                            setDataInRecyclerview();
                        } else {
                            Toast.makeText(getActivity(), R.string.some_proble_try_again, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFail(String errorMessage, String apiName) {
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            }, FavouriteItemResponse.class);
        }
    };

    @Override
    public void onFavouriteApiSuccess(ArrayList<FavouriteRouteInfo> favouriteList) {
        favouriteRouteInfos = favouriteList;
        setDataInRecyclerview();
    }

    /**
     * A failed fetch is ignored, so the views stay as the layout inflated them.
     */
    @Override
    public void onFavouriteApiFail(String errorMessage, String apiName) {

    }
}
