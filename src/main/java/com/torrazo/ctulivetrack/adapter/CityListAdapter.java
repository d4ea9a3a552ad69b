package com.torrazo.ctulivetrack.adapter;

import android.content.Context;

import com.torrazo.ctulivetrack.api.bean.StationInfo;

import java.util.ArrayList;

/**
 * Station suggestions of the journey planner's from/to fields: the name the planner uses for
 * LocationAddressListAdapter (rows of city_list_item, filtered by name).
 */
public class CityListAdapter extends LocationAddressListAdapter {

    public CityListAdapter(Context context, int textViewResourceId, ArrayList<StationInfo> objects) {
        super(context, textViewResourceId, objects);
    }
}
