/*
 * Fetches the signed-in user's favourite stops from the transit service on every resume and shows
 * them in a list, or shows a "no favourites" text when the reply is empty, not JSON, or fails. A
 * single callback object handles both the list fetch and the stop-removal request, told apart by
 * the API name string sent with each call. The adapter's row menu sends the removal request, and a
 * successful removal reply triggers a fresh list fetch through the same callback, so the list
 * reloads after each delete. onCreateView binds the views that the callbacks later show and hide.
 */
package com.torrazo.ctulivetrack.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.FavoriteAdapter2;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.FavoriteInfo2;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Favourite_Fragment2 extends Fragment {
    ListView favoriteList;
    TextView tvnoroutesfavourites;
    ArrayList<FavoriteInfo2> dataModels;
    FavoriteAdapter2 favoriteAdapter;

    @Override
    public void onResume() {
        super.onResume();

        // A missing user id falls back to an empty string, and the request is still sent with that
        // empty UserId.
        String strUserId=PreferenceUtil.getPref(getActivity()).getString("USER_ID","");
        Map<String, String> params = new HashMap<>();
        params.put("UserId", strUserId);

        // The tag "GET_FAVOURITES_STOP_LIST" is what onSuccess and onFail compare against; it must
        // match those checks or the reply is ignored.
        new ApiCallListener(getActivity()).executeApiCall(params, "https://transit-api.example/Transistservice/GetFavouriteStopsList", "GET_FAVOURITES_STOP_LIST", callInterface);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.favoritefragment, container, false);
        try {
            favoriteList = (ListView) view.findViewById(R.id.favoutlist);
            tvnoroutesfavourites = (TextView) view.findViewById(R.id.tvnoroutesfavourites);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
    /**
     * Builds fifteen fixed entries with the index appended, so i = 3 gives station "Mr 9 Square:3"
     * and route "Niranjanpur 3". It stores the list in the dataModels field and returns that same
     * list.
     */
    private ArrayList<FavoriteInfo2> getList() {
        dataModels = new ArrayList<FavoriteInfo2>();
        for(int i=0;i<15;i++){
            FavoriteInfo2 obj=new FavoriteInfo2();
            obj.setStationName("Mr 9 Square:"+i);
            obj.setWalkDistance("3 min walk");
            obj.setVehicleNo(" / MP-09-FA-1111");
            obj.setRouteName("Niranjanpur "+i);
            obj.setRouteTime("5:20 PM");
            dataModels.add(obj);
        }
        return dataModels;
    }
    ApiCallListener.ApiCallInterface callInterface=new ApiCallListener.ApiCallInterface() {
        @Override
        public void onSuccess(String response, String apiname) {
            // The API name decides which reply this is, because the same callback receives both
            // the list fetch and the removal request.
            if (TextUtils.equals(apiname, "GET_FAVOURITES_STOP_LIST")) {
                try {
                    if (AppUtill.isJSONValid(response)) {
                        JSONArray jsonArray = new JSONArray(response);
                        if (jsonArray.length() != 0) {
                            // This local list hides the dataModels field, so the field is not
                            // updated by a fetch.
                            ArrayList<FavoriteInfo2> dataModels = new ArrayList<FavoriteInfo2>();
                            for(int i=0;i<jsonArray.length();i++)
                            {
                                JSONObject jsonObject=jsonArray.getJSONObject(i);
                                FavoriteInfo2 obj=new FavoriteInfo2();

                                // Both keys are optional. An entry without StationName gets only
                                // its id, and none of the walk, vehicle, route or time values.
                                if(jsonObject.has("StationId")){
                                    obj.setStationId(jsonObject.getString("StationId"));
                                }
                                if(jsonObject.has("StationName")){
                                    obj.setStationName(jsonObject.getString("StationName"));
                                    obj.setWalkDistance("3 min walk");
                                    obj.setVehicleNo(" / MP-09-FA-1111");
                                    // The route name takes the array index, so the third element
                                    // becomes "Niranjanpur 2".
                                    obj.setRouteName("Niranjanpur "+i);
                                    obj.setRouteTime("5:20 PM");
                                }

                                dataModels.add(obj);

                            }
                            if (dataModels.size() > 0) {
                                favoriteList.setVisibility(View.VISIBLE);
                                tvnoroutesfavourites.setVisibility(View.GONE);
                                // A new adapter is built on each successful fetch. It is given
                                // menuItemClick so that a row's menu can start a removal.
                                favoriteAdapter = new FavoriteAdapter2(getActivity(),dataModels,menuItemClick);
                                favoriteList.setAdapter(favoriteAdapter);
                            }
                        } else {
                            tvnoroutesfavourites.setVisibility(View.VISIBLE);
                            favoriteList.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "Favourite not found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A reply that is not valid JSON is shown to the user as raw text in the
                        // toast.
                        tvnoroutesfavourites.setVisibility(View.VISIBLE);
                        favoriteList.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // Any parsing error, such as an element that is not an object, falls back to
                    // the empty state without a toast.
                    tvnoroutesfavourites.setVisibility(View.VISIBLE);
                    favoriteList.setVisibility(View.GONE);
                    System.out.println("=MM=Exception=:"+e.toString());
                }
            }else if (TextUtils.equals(apiname, "REMOVE_FAVOURITE_STOP")){
                try {
                    if (AppUtill.isJSONValid(response)) {
                        JSONArray jsonArray=new JSONArray(response);
                        if (jsonArray.length()!=0){
                            for(int i=0;i<jsonArray.length();i++) {

                                JSONObject jsonObject=jsonArray.getJSONObject(i);
                                // Success is decided only by Message equalling "200", ignoring
                                // case. Both keys must be present, or getString throws and the
                                // catch below logs the error.
                                String status=jsonObject.getString("Status");
                                String message=jsonObject.getString("Message");
                                if (message.equalsIgnoreCase("200")){
                                    Toast.makeText(getActivity(), "Remove successfully", Toast.LENGTH_SHORT).show();
                                    String strUserId=PreferenceUtil.getPref(getActivity()).getString("USER_ID","");
                                    Map<String, String> params = new HashMap<>();
                                    params.put("UserId", strUserId);

                                    // Reloads the list through the same callback. This runs once
                                    // for each matching element, so a reply with two matching
                                    // entries fetches twice.
                                    new ApiCallListener(getActivity()).executeApiCall(params, "https://transit-api.example/Transistservice/GetFavouriteStopsList", "GET_FAVOURITES_STOP_LIST", callInterface);
                                }
                            }
                        }
                    }

                }catch (Exception e){
                    System.out.println("=MM=Exception=:"+e.toString());
                }
            }
        }

        @Override
        public void onFail(String errortype, String apiname) {
            try {
                // A failed list fetch shows the empty state plus the error text. A failed removal
                // only shows the error text and leaves the list as it is.
                if (TextUtils.equals(apiname, "GET_FAVOURITES_STOP_LIST")) {
                    tvnoroutesfavourites.setVisibility(View.VISIBLE);
                    favoriteList.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), errortype, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(apiname, "REMOVE_FAVOURITE_STOP")) {
                    Toast.makeText(getActivity(), errortype, Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * The adapter passes in the string that is sent as the stop id to delete.
     */
    FavoriteAdapter2.MenuItemClick menuItemClick=new FavoriteAdapter2.MenuItemClick() {
        @Override
        public void GetMenuPosition(String strpostion) {
            String strUserId=PreferenceUtil.getPref(getActivity()).getString("USER_ID","");
            Map<String, String> params = new HashMap<>();
            params.put("mode", "Delete");
            params.put("UserId", strUserId);
            params.put("stopid", strpostion);
            // The tag "REMOVE_FAVOURITE_STOP" sends this reply to the removal branch of
            // callInterface.
            new ApiCallListener(getActivity()).executeApiCall(params, "https://transit-api.example/Transistservice/SetFavouriteStops", "REMOVE_FAVOURITE_STOP", callInterface);

        }
    };
}
