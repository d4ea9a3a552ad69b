/*
 * Shows routes in data-bound rows and narrows them by search text. filteredData is what the rows,
 * the count and the clicks read. It starts as the same object as routeDataList, and each filter
 * pass replaces it with either that list or a new sublist of matches, then notifyDataSetChanged
 * redraws. A row tap resolves the row's current adapter position against filteredData, so the
 * listener gets the route that is shown, even after filtering.
 */
package com.torrazo.ctulivetrack.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.AllRouteData;
import com.torrazo.ctulivetrack.databinding.RowRouteDataBinding;

import java.util.ArrayList;

/**
 * All routes in data-bound rows (row_route_data), filtered by route number or name. The list is
 * kept as given, so routes the screen adds to it later show after notifyDataSetChanged().
 */
public class AllRouteListAdapter extends RecyclerView.Adapter<AllRouteListAdapter.RouteViewHolder> implements Filterable {
    /**
     * Called from a row's onClick with no null check, so it must be set.
     */
    private OnRouteClickListener onRouteClickListener;
    private ArrayList<AllRouteData> routeDataList;
    /**
     * This is the same object as routeDataList until a non-empty filter is published. After that
     * it is a separate list that does not see later additions until the text is cleared or the
     * filter runs again.
     */
    private ArrayList<AllRouteData> filteredData;
    /**
     * A single filter instance is created with the adapter, and getFilter returns it on every
     * call.
     */
    private ItemFilter mFilter = new ItemFilter();

    public AllRouteListAdapter(ArrayList<AllRouteData> routeDataList, OnRouteClickListener onRouteClickListener) {
        this.routeDataList = routeDataList;
        this.filteredData = routeDataList;
        this.onRouteClickListener = onRouteClickListener;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_route_data, parent, false);
        return new RouteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        // Only the bean is handed over; the layout's binding expressions decide which fields
        // appear where.
        holder.rowBinding.setRouteData(filteredData.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public interface OnRouteClickListener {
        void onRouteClick(AllRouteData allRouteData);
    }

    class RouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowRouteDataBinding rowBinding;

        RouteViewHolder(View view) {
            super(view);
            // Attaches the generated binding to the inflated row once, so each bind only swaps the
            // bound bean.
            rowBinding = DataBindingUtil.bind(view);
            // The whole row is the click target, and the holder itself is the listener.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time rather than kept from bind time. It returns
            // NO_POSITION while the row is being removed or before a data change is laid out, and
            // such a tap is dropped instead of indexing -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onRouteClickListener.onRouteClick(filteredData.get(position));
        }
    }

    /**
     * Keeps the routes whose number or name contains the typed text, ignoring case; an empty text
     * shows the full list again. It always starts from the full list.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The text is trimmed and lower-cased once. For example, "  12A " becomes "12a", which
            // is then matched against lower-cased fields.
            String filterString = constraint.toString().trim().toLowerCase();
            FilterResults results = new FilterResults();
            if (filterString.isEmpty()) {
                // The full list itself, so routes added to it later still show.
                results.values = routeDataList;
                results.count = routeDataList.size();
                return results;
            }
            // performFiltering runs on a worker thread while the screen may add routes on the main
            // thread, so the loop walks a copy taken at this moment.
            ArrayList<AllRouteData> resultList = new ArrayList<>();
            for (AllRouteData route : new ArrayList<>(routeDataList)) {
                // A route matches if its number or its name contains the text. For example, "12a"
                // matches route number "12A" even when the name does not contain it.
                if (contains(route.getRouteNo(), filterString) || contains(route.getRouteName(), filterString)) {
                    resultList.add(route);
                }
            }
            results.values = resultList;
            results.count = resultList.size();
            return results;
        }

        private boolean contains(String value, String filterString) {
            // A null field never matches.
            return value != null && value.toLowerCase().contains(filterString);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the main thread, so filteredData changes there only, together
            // with the redraw.
            filteredData = (ArrayList<AllRouteData>) results.values;
            notifyDataSetChanged();
        }
    }
}
