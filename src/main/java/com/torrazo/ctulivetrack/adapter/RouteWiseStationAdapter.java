/*
 * A ListView adapter for the stations along a route. It reads all data from the shared
 * ApiModelRoute singleton rather than from its own fields. The count, the items and the row
 * contents are fetched again from the singleton's route station list on each call, so the rows
 * follow whatever that list holds at the time. Each row shows the stop count, the station name,
 * the distance with " KM" and the time with " Min", falling back to "NA" when a value is empty.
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
import com.torrazo.ctulivetrack.api.ApiModelRoute;
import com.torrazo.ctulivetrack.api.bean.BusTrackInfo;
import com.torrazo.ctulivetrack.api.bean.RouteStationInfo;

import java.util.ArrayList;

public class RouteWiseStationAdapter extends BaseAdapter {


    int curClickedPos = 0;
    private Context context;
    private ArrayList<BusTrackInfo> items;

    public RouteWiseStationAdapter(Context context) {


        this.context = context;
    }

    @Override
    public int getCount() {
        // Fetches the singleton's list on each call, so the adapter must be notified after that
        // list changes.
        return ApiModelRoute.getInstatnce().getRouteStationInfos().size();
    }

    @Override
    public Object getItem(int position) {
        return ApiModelRoute.getInstatnce().getRouteStationInfos().get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A new holder is made on each call, but it is replaced by the stored one when a recycled
        // view is passed in.
        RouteWiseStationAdapter.ViewHolder holder = new RouteWiseStationAdapter.ViewHolder();
        if (view == null) {
            // Views are looked up only when a row is first inflated; the holder on the tag keeps
            // them for reuse.
            view = LayoutInflater.from(context).inflate(R.layout.station_list_item, null);
            holder.txtStopCount = (TextView) view.findViewById(R.id.txtStopCount);
            holder.tvstationname = (TextView) view.findViewById(R.id.tvstationname);
            holder.imgcrossicon = (ImageView) view.findViewById(R.id.imgcrossicon);
            holder.tvstationkm = (TextView) view.findViewById(R.id.tvstationkm);
            holder.tvstationduration = (TextView) view.findViewById(R.id.tvstationduration);
            view.setTag(holder);
        } else {
            holder = (RouteWiseStationAdapter.ViewHolder) view.getTag();

        }


        // Every element of getRouteStationInfos must be a RouteStationInfo, or this cast throws.
        RouteStationInfo routeStationInfo = ApiModelRoute.getInstatnce().getRouteStationInfos().get(position);
        String stopCount = routeStationInfo.getStopCount();
        String stationName = routeStationInfo.getStationName();
        String totalKm = routeStationInfo.getTotalDistance();
        String totalmin = routeStationInfo.getTotalTime();

        // The stop count is set as it is, with no "NA" fallback, unlike the other fields.
        holder.txtStopCount.setText(stopCount);

        if (!TextUtils.isEmpty(stationName)) {
            holder.tvstationname.setText(stationName);
        } else {
            holder.tvstationname.setText("NA");
        }

        // Example: a distance of "12.5" shows as "12.5 KM", and an empty or null distance shows as
        // "NA".
        if (!TextUtils.isEmpty(totalKm)) {
            holder.tvstationkm.setText(totalKm + " KM");
        } else {
            holder.tvstationkm.setText("NA");
        }


        // Example: a time of "40" shows as "40 Min".
        if (!TextUtils.isEmpty(totalmin)) {
            holder.tvstationduration.setText(totalmin + " Min");
        } else {
            holder.tvstationduration.setText("NA");
        }


        return view;
    }


    /**
     * Caches the row's views between calls to getView.
     */
    private class ViewHolder {
        private TextView txtStopCount, tvstationname, tvstationkm, tvstationduration;
        private ImageView imgcrossicon;


    }
}
