/*
 * Backs a list of station-name suggestions, such as one used for autocomplete, on top of
 * ArrayAdapter. The constructor keeps a separate copy of the stations. nameFilter searches that
 * copy with a case-insensitive substring match, then on the UI side clears the adapter and re-adds
 * the matches, and getView renders them from items by position. Because every search runs over the
 * copy, both narrowing and widening a query work against the full starting set.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.StationInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationAddressListAdapter extends ArrayAdapter<StationInfo> {

    private Context context;
    /**
     * The list handed to the superclass; getView reads station names from it by position.
     */
    private ArrayList<StationInfo> items;
    /**
     * Copy taken once in the constructor. performFiltering searches only this list, and the shown
     * code never changes it afterwards.
     */
    private ArrayList<StationInfo> tempItems;
    private ArrayList<StationInfo> suggestions;

    public LocationAddressListAdapter(Context context, int textViewResourceId, ArrayList<StationInfo> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.items = objects;
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh holder is kept only when a new row is inflated; a recycled row brings its own
        // holder through its tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.city_list_item, null);
            viewHolder.txtCityName = (TextView) convertView.findViewById(R.id.txtCityName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Joining with "" turns a null name into the text "null" instead of failing.
        viewHolder.txtCityName.setText("" + items.get(position).getStationName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // A chosen suggestion is turned into text through its station name.
            return ((StationInfo) resultValue).getStationName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                ArrayList<StationInfo> suggestions = new ArrayList<>();
                for (StationInfo station : tempItems) {
                    // Both sides are lowercased, so the query "cen" matches a station named
                    // "Central Station"; stations with no name are skipped.
                    if (station.getStationName() != null && station.getStationName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(station);
                    }
                }
                FilterResults filterResults = new FilterResults();
                // A new suggestions list is made on each pass and handed on as it is.
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null query gives empty results with count 0, which publishResults ignores.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<StationInfo> filterList = (ArrayList<StationInfo>) results.values;
            // With zero matches the adapter keeps the rows it showed before; only a non-empty
            // result replaces them.
            if (results != null && results.count > 0) {
                clear();
                try {
                    for (StationInfo station : filterList) {
                        add(station);
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private class ViewHolder{

        private TextView txtCityName;
    }


}
