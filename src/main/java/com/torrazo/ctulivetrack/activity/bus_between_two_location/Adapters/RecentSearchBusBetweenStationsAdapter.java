/*
 * Shows past station-pair searches as tappable rows and hands the tapped search back to the caller
 * through OnRecentListClickListener. Each row's label joins the from and to station names, each
 * first passed through Utils.isNull, with a hyphen. The list is held by reference as given and is
 * not changed here.
 */
package com.torrazo.ctulivetrack.activity.bus_between_two_location.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.RecentSearchBetweenStations;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;

public class RecentSearchBusBetweenStationsAdapter extends RecyclerView.Adapter<RecentSearchBusBetweenStationsAdapter.MyViewHolder> {
    private Context mContext;
    OnRecentListClickListener onRecentListClickListener;

    private ArrayList<RecentSearchBetweenStations> recentSearchBetweenStations;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_RecentSearchBusBetweenStation_StationNames;
        public LinearLayout ll_RecentSearchBusBetweenStationsAdapter_Btn;

        public MyViewHolder(View view) {
            super(view);

            tv_RecentSearchBusBetweenStation_StationNames = (TextView) view.findViewById(R.id.tv_RecentSearchBusBetweenStation_StationNames);
            ll_RecentSearchBusBetweenStationsAdapter_Btn = (LinearLayout) view.findViewById(R.id.ll_RecentSearchBusBetweenStationsAdapter_Btn);
        }
    }

    /**
     * The listener is called on clicks without a null check, so it must be set.
     */
    public RecentSearchBusBetweenStationsAdapter(Context mContext, ArrayList<RecentSearchBetweenStations> recentSearchBetweenStations, OnRecentListClickListener onRecentListClickListener) {
        this.mContext = mContext;
        this.recentSearchBetweenStations = recentSearchBetweenStations;
        this.onRecentListClickListener = onRecentListClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_recent_search, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The two values from Utils.isNull are joined by a single hyphen with no spaces, the from
        // station first.
        String stationName = Utils.isNull(recentSearchBetweenStations.get(position).getFromStationName()) +
                "-" + Utils.isNull(recentSearchBetweenStations.get(position).getToStationName());
        holder.tv_RecentSearchBusBetweenStation_StationNames.setText(stationName);

        holder.ll_RecentSearchBusBetweenStationsAdapter_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The emptiness check keeps the get call from running on a list that was emptied
                // after the row was bound; the search is looked up by the holder's position at
                // click time, not the bind-time position.
                if (!recentSearchBetweenStations.isEmpty()) {
                    onRecentListClickListener.onRecentItemClicked(recentSearchBetweenStations.get(holder.getAdapterPosition()));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count is read straight from the held list, so that list must not be null.
        return recentSearchBetweenStations.size();
    }


    public interface OnRecentListClickListener {
        public void onRecentItemClicked(RecentSearchBetweenStations recentSearchBetweenStation);
    }
}
