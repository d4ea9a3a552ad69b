/*
 * Lists ScheduleArrivalList items in a ListView, one row each showing the route number, route
 * name, trip start and service type. Each value is passed through Utils.checkValue before display,
 * and the route number is also formatted into the R.string.route_no template. Rows are recycled
 * through a ViewHolder kept in the view's tag. A tap on a row's inner details layout is forwarded
 * to the ItemClick callback with the position, the tapped view and the item.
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

public class ScheduleArrivalAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ScheduleArrivalList> items;
    private final ItemClick itemClick;

    /**
     * The list is kept by reference. Changes the caller makes to it appear only after the caller
     * itself calls notifyDataSetChanged.
     */
    public ScheduleArrivalAdapter(ArrayList<ScheduleArrivalList> items, Context context, ItemClick itemClick) {
        this.items = items;
        this.context= context;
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
        // The id is just the position, so an id no longer points to the same item once the list
        // changes.
        return i;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder{
        private TextView tvRouteNumber,tvStationName,tvArrivalTime,serviceType;
        private LinearLayout lnRunningDetails;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated and gets a holder in its tag. A recycled row must already carry
        // that tag, because the else branch casts it back without checking.
        if(view == null)
        {
            // Inflating with a null parent means the row root's layout_* attributes from XML are
            // not applied.
            view = inflater.inflate(R.layout.scedule_arrival_list_item,null);
            holder = new ViewHolder();
            holder.tvRouteNumber = view.findViewById(R.id.tvRouteNumber);
            holder.tvStationName = view.findViewById(R.id.tvStationName);
            holder.tvArrivalTime = view.findViewById(R.id.tvArrivalTime);
            holder.serviceType = view.findViewById(R.id.serviceType);
            holder.lnRunningDetails = view.findViewById(R.id.lnRunningDetails);
            view.setTag(holder);
        }else {
            holder =  (ViewHolder) view.getTag();
        }

        holder.tvRouteNumber.setText(String.format(context.getString(R.string.route_no), Utils.checkValue(items.get(position).getRouteNo())));
        holder.tvStationName.setText(Utils.checkValue(items.get(position).getRoutename()));
        holder.tvArrivalTime.setText(Utils.checkValue(items.get(position).getTripstart()));
        holder.serviceType.setText(Utils.checkValue(items.get(position).getServicetype()));

        // The listener is replaced on every bind, so a recycled row reports the position and item
        // it now shows, not the ones it was created for.
        holder.lnRunningDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.onItemClick(position, view,items.get(position));
            }
        });

        return view;
    }

    public interface ItemClick
    {
        public void onItemClick(int position,View view,ScheduleArrivalList getScheduleArrivalData);
    }
}
