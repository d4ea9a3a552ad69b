/*
 * Fills a ListView through FavoriteAdapter with fifteen FavoriteInfo entries generated in code by
 * getList. Exceptions during setup are only printed, and the view is returned regardless.
 */
package com.torrazo.ctulivetrack.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.FavoriteAdapter;
import com.torrazo.ctulivetrack.api.bean.FavoriteInfo;

import java.util.ArrayList;

public class Favourite_Fragment extends Fragment {

    ListView favoriteList;
    ArrayList<FavoriteInfo> dataModels;
    FavoriteAdapter favoriteAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.favoritefragment, container, false);
        try {
            favoriteList = (ListView) view.findViewById(R.id.favoutlist);
            favoriteAdapter = new FavoriteAdapter(getActivity(), getList());
            favoriteList.setAdapter(favoriteAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Makes a new dataModels list on each call with i from 0 to 14. Only the station and route
     * names vary: i = 3 gives "Mr 9 Square:3" and "Niranjanpur 3", while walk distance, vehicle
     * number and time are the same for every entry.
     */
    private ArrayList<FavoriteInfo> getList() {
        dataModels = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            FavoriteInfo favoriteInfo = new FavoriteInfo();
            favoriteInfo.setStationName("Mr 9 Square:" + i);
            favoriteInfo.setWalkDistance("3 min walk");
            favoriteInfo.setVehicleNo(" / MP-09-FA-1111");
            favoriteInfo.setRouteName("Niranjanpur " + i);
            favoriteInfo.setRouteTime("5:20 PM");
            dataModels.add(favoriteInfo);

        }
        return dataModels;
    }
}
