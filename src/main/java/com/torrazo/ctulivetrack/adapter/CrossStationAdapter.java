/*
 * Lists the stops of a tracked bus trip, reading its rows from the bus track list held by the
 * ApiModel singleton. Two row layouts are used: flagged stops get the bold layout, which shows
 * only the ETA and the station name. Other stops get the plain layout, which adds a "Departed at"
 * or "Arrival at" label and an icon chosen by the stop's covered status. The view type and the
 * view-type count together let the list recycle each layout only into rows of the same kind.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.ApiModel;
import com.torrazo.ctulivetrack.api.bean.BusTrackInfo;

import java.util.ArrayList;

public class CrossStationAdapter extends BaseAdapter {
    int curClickedPos = 0;
    private Context context;
    private ArrayList<BusTrackInfo> items;

    public CrossStationAdapter(Context context) {
        this.context = context;
        // The list reference is taken once, at construction, and is used for counts and view
        // types.
        items = ApiModel.getInstatnce().getBusTrackInfos();
        System.out.println("MM_size :" + items.size());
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

    /**
     * A flagged item maps to type 0 (bold) and all others map to type 1. Any value returned here
     * must stay below getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isFlag()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Declaring two types keeps separate recycle pools, so a convertView handed to getView
        // already has the layout that matches its type.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        System.out.println("MM_type :" + type);
        // This fresh holder is used only for a newly inflated row; a recycled row replaces it with
        // the holder stored in its tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            if (type == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.cross_stop_list_item_bold, null);
            } else if (type == 1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.cross_stop_list_item, null);
            }
            holder.txttitleArival = convertView.findViewById(R.id.txttitleArival);
            holder.txtarraiveAt = convertView.findViewById(R.id.txtarraiveAt);
            holder.tvstationname = convertView.findViewById(R.id.tvstationname);
            holder.imgcrossicon = convertView.findViewById(R.id.imgcrossicon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row data is read from the singleton by position when the row is bound.
        BusTrackInfo busTrackInfo = ApiModel.getInstatnce().getBusTrackInfos().get(position);
        // TextUtils.isEmpty is true for both null and "", so either case shows "NA".
        String txtArrivalAT = (TextUtils.isEmpty(busTrackInfo.getETA())) ? "NA" : busTrackInfo.getETA();
        String txtStationName = (TextUtils.isEmpty(busTrackInfo.getLocationName())) ? "NA" : busTrackInfo.getLocationName();
        String coverstatus = busTrackInfo.getCoveredStatus();  // "covered" // "notcovered"
        String timeStamp = busTrackInfo.getLastLocationCovered();
        boolean isCovered = busTrackInfo.isFlag();

        // Bold rows set only the ETA and the name, and keep the label and icon their layout
        // defines.
        if (type == 0) {
            holder.txtarraiveAt.setText(txtArrivalAT);
            holder.tvstationname.setText(txtStationName);
        } else if (type == 1) {
            holder.txtarraiveAt.setText(txtArrivalAT);
            holder.tvstationname.setText(txtStationName);
            // Only "covered" and "notcovered" change the label and icon. Any other status leaves
            // whatever the recycled view last showed, or the layout default.
            if (TextUtils.equals("covered", coverstatus)) {
                holder.txttitleArival.setText("Departed at");
                holder.imgcrossicon.setImageResource(R.drawable.circle_gress_icon_small);
            } else if (TextUtils.equals("notcovered", coverstatus)) {
                holder.txttitleArival.setText("Arrival at");
                holder.imgcrossicon.setImageResource(R.drawable.circle_red_icon_small);
            }
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView txttitleArival, txtarraiveAt, tvstationname;
        private ImageView imgcrossicon;
    }
}
