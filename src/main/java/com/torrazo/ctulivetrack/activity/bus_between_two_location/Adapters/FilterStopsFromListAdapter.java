/*
 * Lists stations that the user can narrow by typing and pick by tapping. Two list references are
 * kept: the full list, which filtering reads, and the filtered list, which binding, counting and
 * clicks read. setListOfStations points both at the same list, so every station shows until a
 * filter runs. The Filter keeps names that start with the query, ignoring case, and publishes the
 * result by replacing the filtered reference and redrawing. A tap passes that row's StationsList
 * to StopsListClickHandler.
 */
package com.torrazo.ctulivetrack.activity.bus_between_two_location.Adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.StationsList;

import java.util.ArrayList;
import java.util.List;

public class FilterStopsFromListAdapter extends RecyclerView.Adapter<FilterStopsFromListAdapter.MyViewHolder> implements Filterable {
    private Context mContext;
    /**
     * Unfiltered source; each query reads from it, so every search starts again from the full list
     * rather than narrowing the last result.
     */
    private List<StationsList> stopsForFilterArrayList;
    /**
     * What the RecyclerView shows; a null value counts as zero rows in getItemCount.
     */
    private List<StationsList> stopsForFilterArrayListFiltered;
    StopsListClickHandler listClickHandler;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_FilterStopsFromListAdapter_StopsNames;
        public LinearLayout ll_FilterStopsFromListAdapter_StopsBtn;


        public MyViewHolder(View view) {
            super(view);
            tv_FilterStopsFromListAdapter_StopsNames = (TextView) view.findViewById(R.id.tv_FilterStopsFromListAdapter_StopsNames);
            ll_FilterStopsFromListAdapter_StopsBtn = (LinearLayout) view.findViewById(R.id.ll_FilterStopsFromListAdapter_StopsBtn);
        }
    }

    public FilterStopsFromListAdapter(Context mContext, List<StationsList> stopsForFilterArrayList, StopsListClickHandler stopsListClickHandler) {
        this.mContext = mContext;
        this.listClickHandler = stopsListClickHandler;
        setListOfStations(stopsForFilterArrayList);
    }

    public void setListOfStations(List<StationsList> stopList) {

        this.stopsForFilterArrayList = stopList;
        // Pointing both fields at one list shows every station until the next filter call.
        this.stopsForFilterArrayListFiltered = stopList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_stops, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final StationsList stopsForFilter = stopsForFilterArrayListFiltered.get(position);
        holder.tv_FilterStopsFromListAdapter_StopsNames.setText(stopsForFilter.getStationName());

        holder.ll_FilterStopsFromListAdapter_StopsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the filtered list by the holder's current position, so the station
                // passed is the one shown in that row when it is tapped.
                listClickHandler.getStop(stopsForFilterArrayListFiltered.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stopsForFilterArrayListFiltered != null ? stopsForFilterArrayListFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<StationsList> resultList;
                // An empty query returns the full list itself, not a copy, which brings every row
                // back.
                if (charString.isEmpty()) {
                    resultList = stopsForFilterArrayList;
                } else {
                    List<StationsList> filteredList = new ArrayList<>();
                    for (StationsList row : stopsForFilterArrayList) {
                        // Prefix match that ignores case: typing "ma" keeps "Main St" and "MARKET"
                        // but drops "Old Main", because the query must start the name.
                        if (row.getStationName().toLowerCase().startsWith(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence charSequence, final FilterResults filterResults) {

                // let handler post something in UI thread
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is set from the results right before the rows are
                        // refreshed.
                        stopsForFilterArrayListFiltered = (ArrayList<StationsList>) filterResults.values;
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    public interface StopsListClickHandler {
        public void getStop(StationsList stopsForFilter);
    }

}
