/*
 * A ListView adapter for a list of ScheduleArrivalList entries. Each row shows the route number
 * through the route_no format string, the route name, the ETA and the service type. Rows reuse
 * their views through a holder kept on the tag. Tapping a row's details layout reports the
 * position, the tapped view and the item to ItemClick.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.ScheduleArrivalList;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;

public class RunningBusesAdapter extends BaseAdapter {

    private ArrayList<ScheduleArrivalList> items;
    private Context context;
    private final ItemClick itemClick;

    public interface ItemClick {
        /**
         * Receives the row position, the view that was tapped and that row's entry.
         */
        void onItemClick(int position, View view, ScheduleArrivalList scheduleArrivalList);
    }


    /**
     * Keeps the caller's list by reference; getCount and getView read it directly.
     */
    public RunningBusesAdapter(ArrayList<ScheduleArrivalList> schedulestations, Context context, ItemClick itemClick) {
        this.items = schedulestations;
        this.context = context;
        this.itemClick = itemClick;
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
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A new holder is made on each call, but it is replaced by the stored one when a recycled
        // view is passed in.
        RunningBusesAdapter.ViewHolder holder = new RunningBusesAdapter.ViewHolder();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.running_buses_list_item, null);
            holder.tvRouteNumber = (TextView) view.findViewById(R.id.tvRouteNumber);
            holder.tvStationName = (TextView) view.findViewById(R.id.tvStationName);
            holder.tvArrivalTime = (TextView) view.findViewById(R.id.tvArrivalTime);
            holder.tvEta = (TextView) view.findViewById(R.id.tvEta);
            holder.serviceType = (TextView) view.findViewById(R.id.serviceType);
            holder.lnRunningDetails = (LinearLayout) view.findViewById(R.id.lnRunningDetails);
            view.setTag(holder);
        } else {
            holder = (RunningBusesAdapter.ViewHolder) view.getTag();

        }

        // The route number fills the placeholder in the route_no string resource.
        holder.tvRouteNumber.setText(String.format(context.getString(R.string.route_no), Utils.checkValue(items.get(position).getRouteNo())));
        holder.tvStationName.setText(Utils.checkValue(items.get(position).getRoutename()));
        // The ETA value goes into the arrival time view.
        holder.tvArrivalTime.setText(Utils.checkValue(items.get(position).getEta()));
        holder.serviceType.setText(Utils.checkValue(items.get(position).getServicetype()));

        // The listener is set again on each bind, so a recycled view reports its current position
        // rather than the one it was first made for.
        holder.lnRunningDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up when the tap happens, so it reflects the list as it is at
                // that moment.
                itemClick.onItemClick(position, view, items.get(position));

            }
        });


        return view;
    }


    /**
     * Caches the row's views between calls to getView.
     */
    private class ViewHolder {
        private TextView tvRouteNumber, tvStationName, tvArrivalTime, tvEta, serviceType;
        private LinearLayout lnRunningDetails;
    }
}
