/*
 * The favourites are read once from FavouriteDataService for the device ID stored in preferences,
 * and setDataInListView shows either the list or the empty message. Deleting a row removes it from
 * the local store and from favouriteRouteInfos and then rebuilds the adapter. Tapping a row opens
 * SearchByServiceNumber with the row's route number. callApi posts a service query whose response
 * callInterface only prints or answers with a toast.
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
import com.torrazo.ctulivetrack.activity.SearchByServiceNumber;
import com.torrazo.ctulivetrack.adapter.FavouriteServiceAdapter;
import com.torrazo.ctulivetrack.adapter.OnPositionAdapterListener;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.FavouriteMaster;
import com.torrazo.ctulivetrack.api.bean.FavouriteServiceNoInfo;
import com.torrazo.ctulivetrack.api.bean.TripInfo;
import com.torrazo.ctulivetrack.dbhelper.dao.FavouriteDataService;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Lists favourites of type 2 from the local store, opens SearchByServiceNumber for a tapped one and
 * lets the user remove them.
 */
public class FavouriteService_Fragment extends Fragment {

    ListView favoutstoplist;
    ArrayList<FavouriteServiceNoInfo> dataModels;
    FavouriteServiceAdapter favouriteServiceAdapter;

    /**
     * Initialised with the instance, so it outlives a recreated view; the isEmpty check in
     * onCreateView keeps a second onCreateView from loading the same rows twice.
     */
    ArrayList<FavouriteMaster> favouriteRouteInfos = new ArrayList<>();
    TextView tvnoroutesfavourites;
    ArrayList<TripInfo> tripInfos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_favourite_stops_, container, false);
        try {
            favoutstoplist = view.findViewById(R.id.favoutstoplist);

            tvnoroutesfavourites = view.findViewById(R.id.tvnoroutesfavourites);
            if (favouriteRouteInfos.isEmpty()) {
                String deviceId = PreferenceUtil.getPref(getActivity()).getString("DEVICE_ID", "");
                // A missing or non-numeric DEVICE_ID makes parseInt throw NumberFormatException,
                // which the catch below absorbs, so setDataInListView is skipped and both views
                // keep their layout visibility.
                List<FavouriteMaster> list = FavouriteDataService.getInstance(requireContext()).provideFavouritesData(Integer.parseInt(deviceId), 2);
                favouriteRouteInfos.addAll(list);
            }
            setDataInListView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Receives the callApi result and only prints it to stdout; a failure shows a toast, wrapped
     * in try because getActivity may be null once the fragment is detached.
     */
    ApiCallListener.ApiCallInterface callInterface = new ApiCallListener.ApiCallInterface() {
        @Override
        public void onSuccess(String jObjResponse, String methodName) {
            System.out.println("serviceNumberResponse : " + jObjResponse);
            System.out.println("GetAllFavouritesList_Pilot : " + jObjResponse);
        }

        @Override
        public void onFail(String volleyError, String methodName) {
            try {
                Toast.makeText(getActivity(), R.string.problem_occured_try_again, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //Call Get Favourite Service Data
    public void callApi(String strServiceNo, String strUserID, String strflag) {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        // The Date parameter is today's date formatted as two-digit day, month, then four-digit
        // year, separated by dashes.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String strDate = df.format(c.getTime());
        HashMap<String, String> jsondata = new HashMap<>();
        jsondata.put("ServiceNo", strServiceNo);
        jsondata.put("UserId", strUserID);
        jsondata.put("Flag", strflag);
        jsondata.put("Date", strDate);
        // DepotId is always sent as "0", and the result comes back through callInterface.
        jsondata.put("DepotId", "0");
        new ApiCallListener(getActivity()).executeApiCall(jsondata, "https://api.example/Transistservice/GetBusTrackerDetails_pilot_V2", "GetBusTrackerDetails_pilot_V1", callInterface);
    }
    private OnPositionAdapterListener onPositionClickListener = new OnPositionAdapterListener() {
        @Override
        public void onPositionClicked(int favouritesDataId, final int intpos) {
            HashMap<String, String> jsondata = new HashMap<>();
            jsondata.put("FavouritesDataID", "" + favouritesDataId);
            FavouriteDataService service = FavouriteDataService.getInstance(getActivity());
            // The toast appears only when at least one row was deleted, but the list entry at
            // intpos is removed either way.
            int row = service.deleteFavouriteData(favouritesDataId);
            if (row > 0) {
                Toast.makeText(getActivity(), getString(R.string.service_no_remove_msg), Toast.LENGTH_SHORT).show();
            }
            // intpos must be an index into favouriteRouteInfos, which holds as long as the adapter
            // is built over this same list.
            favouriteRouteInfos.remove(intpos);
            setDataInListView();

        }
    };
    private void setDataInListView() {
        if (favouriteRouteInfos.size() > 0) {
            tvnoroutesfavourites.setVisibility(View.GONE);
            favoutstoplist.setVisibility(View.VISIBLE);

            // A new adapter is built on every refresh; the item lambda passes the tapped row's
            // route number as SERVICE_NO.
            favouriteServiceAdapter = new FavouriteServiceAdapter(getActivity(), favouriteRouteInfos, onPositionClickListener, (position, v, item) -> startActivity(new Intent(getActivity(), SearchByServiceNumber.class).putExtra("SERVICE_NO", item.getRouteNo())));
            favoutstoplist.setAdapter(favouriteServiceAdapter);
            favouriteServiceAdapter.notifyDataSetChanged();
        } else {
            // An empty list shows the no-favourites text and hides the list.
            tvnoroutesfavourites.setVisibility(View.VISIBLE);
            favoutstoplist.setVisibility(View.GONE);
        }
    }
}
