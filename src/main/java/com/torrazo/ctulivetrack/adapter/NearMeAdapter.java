/*
 * Shows a list of nearby stations, one row per NearMeInfo2 entry, with station name, walking
 * distance, vehicle number, route name and route time. Rows are reused through a ViewHolder stored
 * in the view's tag. Tapping the route area of any row opens the StopByRoute screen.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.StopByRoute;
import com.torrazo.ctulivetrack.api.bean.NearMeInfo2;

import java.util.ArrayList;

public class NearMeAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NearMeInfo2> items;

    public NearMeAdapter(Context context, ArrayList<NearMeInfo2> items) {

        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {
        // Count, item and id all come straight from the caller's list, and the id is just the
        // position.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new holder is kept only for a freshly inflated row; otherwise the one stored in the
        // tag is used.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.nearme_list_item, null);

            viewHolder.tvtriptitle = (TextView) convertView.findViewById(R.id.tvtriptitle);
            viewHolder.tvdistancewalk = (TextView) convertView.findViewById(R.id.tvdistancewalk);
            viewHolder.tvbusno = (TextView) convertView.findViewById(R.id.tvbusno);
            viewHolder.tvroutename = (TextView) convertView.findViewById(R.id.tvroutename);
            viewHolder.tvroutetime = (TextView) convertView.findViewById(R.id.tvroutetime);
            viewHolder.lnroutename = (LinearLayout) convertView.findViewById(R.id.lnroutename);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each value is joined to "" so numbers and null values still render as text, with null
        // shown as "null".
        viewHolder.tvtriptitle.setText(""+items.get(position).getStationName());
        viewHolder.tvdistancewalk.setText(""+items.get(position).getWalkDistance());
        viewHolder.tvbusno.setText(""+items.get(position).getVehicleNo());
        viewHolder.tvroutename.setText(""+items.get(position).getRouteName());
        viewHolder.tvroutetime.setText(""+items.get(position).getRouteTime());

        // A new listener is set on every bind. The intent carries no extras, so the opened screen
        // receives nothing about this row.
        viewHolder.lnroutename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(context, StopByRoute.class));
            }
        });

        return convertView;
    }

    /**
     * Holds the row's looked-up views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {

        private TextView tvtriptitle, tvdistancewalk, tvbusno, tvroutename, tvroutetime;
        private LinearLayout lnroutename;
    }

}
