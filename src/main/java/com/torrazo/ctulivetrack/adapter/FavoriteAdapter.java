/*
 * ListView adapter that shows each FavoriteInfo as its station name in a favourite_list_item_two
 * row. getView reuses the row the ListView offers and inflates only when none is given. The menu
 * part is hidden at inflation, so every reused row already has it hidden, and each call only
 * resets the name text.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.FavoriteInfo;

import java.util.ArrayList;

/**
 * Favourite stops as plain rows (station name), the menu-less form of FavoriteAdapter2.
 */
public class FavoriteAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and must be non-null, because getCount calls size() on it.
     */
    private ArrayList<FavoriteInfo> items;

    public FavoriteAdapter(Context context, ArrayList<FavoriteInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it is not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated with a null parent, so the root's layout parameters from the XML are not
            // applied to the row.
            view = LayoutInflater.from(context).inflate(R.layout.favourite_list_item_two, null);
            view.findViewById(R.id.lnmenuitem).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tvroutename)).setText("" + items.get(position).getStationName());
        return view;
    }
}
