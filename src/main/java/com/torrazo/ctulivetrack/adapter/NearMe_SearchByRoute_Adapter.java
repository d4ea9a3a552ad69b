/*
 * Shows nearby stations with up to two upcoming buses per station. Each NearMeInfo2 carries its
 * buses as a JSON string whose object holds a "listStationwiseRoutesBuses" array. getView parses
 * that string on every bind to fill two detail blocks. Tapping the row's route area parses it
 * again and either shows a no-bus toast or opens StopByRoute with the raw JSON and the station's
 * name, id and coordinates. Rows are reused through a ViewHolder kept in the view's tag.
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
import android.widget.Toast;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.StopByRoute;
import com.torrazo.ctulivetrack.api.bean.NearMeInfo2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NearMe_SearchByRoute_Adapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list, read by position on each bind and again on each tap.
     */
    private ArrayList<NearMeInfo2> items;

    public NearMe_SearchByRoute_Adapter(Context context, ArrayList<NearMeInfo2> items) {

        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {
        // Count, item and id are read straight from the list; the id is the position.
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

        // A holder is kept only for a freshly inflated row; a recycled row supplies its own from
        // the tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.nearme_searchbyroute_list_item, null);

            viewHolder.tvtriptitle = (TextView) convertView.findViewById(R.id.tvtriptitle);
            viewHolder.tvdistancewalk = (TextView) convertView.findViewById(R.id.tvdistancewalk);
            viewHolder.tvbusno = (TextView) convertView.findViewById(R.id.tvbusno);
            viewHolder.tvroutename = (TextView) convertView.findViewById(R.id.tvroutename);
            viewHolder.tvroutetime = (TextView) convertView.findViewById(R.id.tvroutetime);
            viewHolder.lnroutename = (LinearLayout) convertView.findViewById(R.id.lnroutename);
            viewHolder.lnroutedetailone = (LinearLayout) convertView.findViewById(R.id.lnroutedetailone);
            viewHolder.lnroutedetailtwo = (LinearLayout) convertView.findViewById(R.id.lnroutedetailtwo);
            viewHolder.tvbusnotwo = (TextView) convertView.findViewById(R.id.tvbusnotwo);
            viewHolder.tvroutenametwo = (TextView) convertView.findViewById(R.id.tvroutenametwo);
            viewHolder.tvroutetimetwo = (TextView) convertView.findViewById(R.id.tvroutetimetwo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {

            viewHolder.tvtriptitle.setText("" + items.get(position).getStationName());
            // Joining with "" makes non-string values and null render as text, with null shown as
            // "null".
            viewHolder.tvdistancewalk.setText("" + items.get(position).getWalkDistance());

            String stationWiseRouteBusesdata = items.get(position).getStationWiseRouteBuses();

            // org.json throws JSONException for text that is not a JSON object, and getJSONArray
            // throws if the key is missing or is not an array; either way the row goes to the
            // catch below.
            JSONObject valdata = new JSONObject(stationWiseRouteBusesdata);
            JSONArray listStationwiseRoutesBuses = valdata.getJSONArray("listStationwiseRoutesBuses");

            // An empty array hides both detail blocks, so the row shows only the station name and
            // distance.
            if (listStationwiseRoutesBuses == null || listStationwiseRoutesBuses.length() == 0) {

                viewHolder.lnroutedetailone.setVisibility(View.GONE);
                viewHolder.lnroutedetailtwo.setVisibility(View.GONE);
            } else {

                // The second block is hidden first because a recycled row may still show it; it
                // comes back only if a second entry exists.
                viewHolder.lnroutedetailtwo.setVisibility(View.GONE);
                // Only entries 0 and 1 are displayed. With three buses, the first fills block one,
                // the second fills block two, and the third is read but not shown. With one bus,
                // block two stays hidden.
                for (int k = 0; k < listStationwiseRoutesBuses.length(); k++) {

                    JSONObject getval = listStationwiseRoutesBuses.getJSONObject(k);

                    if (k == 0) {

                        viewHolder.lnroutedetailone.setVisibility(View.VISIBLE);
                        // getString throws if a key is missing, which sends the whole row to the
                        // catch and hides both blocks.
                        viewHolder.tvroutename.setText("" + getval.getString("RouteName"));
                        viewHolder.tvbusno.setText("" + getval.getString("BusNo"));
                        viewHolder.tvroutetime.setText("" + getval.getString("ArrivalTime"));
                    } else if (k == 1) {
                        viewHolder.lnroutedetailtwo.setVisibility(View.VISIBLE);
                        viewHolder.tvroutenametwo.setText("" + getval.getString("RouteName"));
                        viewHolder.tvbusnotwo.setText("" + getval.getString("BusNo"));
                        viewHolder.tvroutetimetwo.setText("" + getval.getString("ArrivalTime"));
                    }
                }
            }

            // Set on every bind so the tap uses this row's current position rather than a previous
            // one.
            viewHolder.lnroutename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The JSON is parsed again at tap time rather than reusing the bind-time
                        // result, so the check reflects the item's current string.
                        String stationWiseRouteBusesdata = items.get(position).getStationWiseRouteBuses();

                        JSONObject valdata = new JSONObject(stationWiseRouteBusesdata);
                        JSONArray listStationwiseRoutesBuses = valdata.getJSONArray("listStationwiseRoutesBuses");

                        if (listStationwiseRoutesBuses == null || listStationwiseRoutesBuses.length() == 0) {

                            // An empty array gives a short no-bus message and opens nothing.
                            Toast.makeText(context, context.getResources().getString(R.string.no_bus_available), Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(context, StopByRoute.class);
                            // The raw JSON string is passed on unchanged. Name, id and coordinates
                            // are sent as strings through "" concatenation under the keys
                            // stationname, stationid, lat and longi.
                            intent.putExtra("listStationwiseRoutesBuses", stationWiseRouteBusesdata);
                            intent.putExtra("stationname", "" + items.get(position).getStationName());
                            intent.putExtra("stationid", "" + items.get(position).getStationId());
                            intent.putExtra("lat", "" + items.get(position).getLatitude());
                            intent.putExtra("longi", "" + items.get(position).getLongitude());
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // A failure during the tap is printed, and the tap has no further effect.
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // Any parse or binding failure ends up here; the detail blocks are hidden and the
            // click listener is cleared so no earlier stop's data stays on the row.
            viewHolder.lnroutedetailone.setVisibility(View.GONE);
            viewHolder.lnroutedetailtwo.setVisibility(View.GONE);
            viewHolder.lnroutename.setOnClickListener(null);
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Cached row views, looked up once when the row is inflated.
     */
    private class ViewHolder {
        private TextView tvtriptitle, tvdistancewalk, tvbusno, tvroutename, tvroutetime, tvbusnotwo, tvroutenametwo,
                tvroutetimetwo;
        private LinearLayout lnroutename, lnroutedetailone, lnroutedetailtwo;
    }

}
