/*
 * A RecyclerView adapter showing recent searches, one row per RecentDataMaster entry, with the
 * service number filled into each row. Tapping a row sends the type code 1 and that entry to
 * ItemClick. The list is held by reference, so the caller must notify the adapter when it changes
 * the list.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.dbhelper.dao.RecentDataMaster;

import java.util.List;

public class RecentSearchTrackBusAdapter extends RecyclerView.Adapter<RecentSearchTrackBusAdapter.MyViewHolder> {

    private List<RecentDataMaster> tripsList;
    ItemClick itemClick;
    Context context;

    public interface ItemClick {
        /**
         * The type is an int code; this adapter always passes 1.
         */
        void onItemClick(int type, RecentDataMaster bustInfo);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtServiceNo, txtRouteNo;
        public LinearLayout lnitemclick;

        public MyViewHolder(View view) {
            super(view);
            txtServiceNo = (TextView) view.findViewById(R.id.txtServiceNo);
            txtRouteNo = (TextView) view.findViewById(R.id.txtRouteNo);
            lnitemclick = (LinearLayout) view.findViewById(R.id.lnitemclick);
        }
    }


    /**
     * Keeps the caller's list as given, so the caller's changes to it show up after a notify.
     */
    public RecentSearchTrackBusAdapter(List<RecentDataMaster> tripsListt, Context context, ItemClick itemClick) {
        this.tripsList = tripsListt;
        this.itemClick = itemClick;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_search_track_service_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Final so the click listener sends the entry captured at bind time, rather than looking
        // it up again when the tap happens.
        final RecentDataMaster recentBusInfo = tripsList.get(position);
        holder.txtServiceNo.setText(recentBusInfo.getServiceNo());

        holder.lnitemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.onItemClick(1, recentBusInfo);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Count follows the shared list's current size.
        return tripsList.size();
    }
}
