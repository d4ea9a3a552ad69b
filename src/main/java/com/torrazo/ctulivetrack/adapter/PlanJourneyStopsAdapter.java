/*
 * Renders journey options as list rows, one row per key in the key list, where each key looks up a
 * list of bus legs in the route map. getView reads the first leg's route type. A "Direct" row
 * shows one leg and hides the second leg layout and the arrow. A "Connected" row shows the first
 * two legs. Each visible leg layout is tagged with a "&&"-joined description of its leg, and a tap
 * hands that string to the ItemClick callback.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.GetSourceDescBusesInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlanJourneyStopsAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<GetSourceDescBusesInfo> mNearByStationInfos;
    /**
     * Keyed by the strings in mkeylist; each value holds the legs of one journey, with the first
     * leg at index 0 and, for connected journeys, the second at index 1.
     */
    HashMap<String, ArrayList<GetSourceDescBusesInfo>> mroutHashMap;
    /**
     * Fixes row order: position N shows the map entry stored under mkeylist.get(N).
     */
    List<String> mkeylist;
    ItemClick itemClick;

    public PlanJourneyStopsAdapter(Context mContext, ArrayList<GetSourceDescBusesInfo> mNearByStationInfos, List<String> keyset, HashMap<String, ArrayList<GetSourceDescBusesInfo>> mroutHashMap, PlanJourneyStopsAdapter.ItemClick itemClick) {
        this.mContext = mContext;
        this.mNearByStationInfos = mNearByStationInfos;
        this.mroutHashMap = mroutHashMap;
        this.mkeylist = keyset;
        this.itemClick = itemClick;
    }

    @Override
    public int getCount() {
        // The count comes from the key list, not the map, so every key must be present in the map;
        // getView calls size() on the list it maps to.
        return mkeylist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole leg list for the row, not a single leg.
        return mroutHashMap.get(mkeylist.get(position));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PlanJourneyHolder holder;

        // A new row inflates the layout and caches its views in a holder on the tag; a recycled
        // row reuses that holder instead of searching the views again.
        if (convertView == null) {
            holder = new PlanJourneyHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_planjourneynew, null);
            holder.arrivedTimeTxt = (TextView) convertView.findViewById(R.id.arrivedTimeTxt);
            holder.routeNoTxt = (TextView) convertView.findViewById(R.id.routeNoTxt);
            holder.routeNameTxt = (TextView) convertView.findViewById(R.id.routeNameTxt);
            holder.rllayout2 = (LinearLayout) convertView.findViewById(R.id.rllayout2);
            holder.rllayout1 = (LinearLayout) convertView.findViewById(R.id.rllayout1);


            holder.arrivedTimeTxt1 = (TextView) convertView.findViewById(R.id.arrivedTimeTxt1);
            holder.routeNoTxt1 = (TextView) convertView.findViewById(R.id.routeNoTxt1);
            holder.routeNameTxt1 = (TextView) convertView.findViewById(R.id.routeNameTxt1);
            holder.ivarrow = (ImageView) convertView.findViewById(R.id.ivarrow);
            convertView.setTag(holder);
        } else {
            holder = (PlanJourneyHolder) convertView.getTag();
        }


        ArrayList<GetSourceDescBusesInfo> list = mroutHashMap.get(mkeylist.get(position));

        // With an empty leg list nothing is bound and the view is returned as it came.
        if (list.size() > 0) {

            // The type is compared ignoring case. A type that is neither Direct nor Connected
            // binds no text, but the click listeners below are still set.
            if (list.get(0).getRouteType().equalsIgnoreCase("Direct")) {
                // Hiding the second layout and arrow matters because a recycled view may come from
                // a Connected row that made them visible.
                holder.ivarrow.setVisibility(View.GONE);
                holder.rllayout2.setVisibility(View.GONE);
                // The arrival time text is still filled in below, but it stays hidden in this
                // branch.
                holder.arrivedTimeTxt.setVisibility(View.GONE);

                // Example: route id 12, stations A to B with ids 3 and 4, gives the tag
                // "12&&A&&B&&3&&4", which the receiver can split on "&&".
                holder.rllayout1.setTag(list.get(0).getRouteId() + "&&" + list.get(0).getFromStionName() + "&&" + list.get(0).getToStationName() + "&&" + list.get(0).getFromStationId() + "&&" + list.get(0).getToStaionId());

                if (!TextUtils.isEmpty(list.get(0).getArrivalTime())) {
                    holder.arrivedTimeTxt.setText(list.get(0).getArrivalTime());
                } else {
                    holder.arrivedTimeTxt.setText("NA");
                }

                if (!TextUtils.isEmpty(list.get(0).getRouteNo())) {
                    holder.routeNoTxt.setText(list.get(0).getRouteNo());
                } else {
                    holder.routeNoTxt.setText("NA");
                }

                // Only the from name is checked, so an empty to name still gives "A - ".
                if (!TextUtils.isEmpty(list.get(0).getFromStionName())) {
                    holder.routeNameTxt.setText(list.get(0).getFromStionName() + " - " + list.get(0).getToStationName());
                } else {
                    holder.routeNameTxt.setText("NA");
                }
            } else if (list.get(0).getRouteType().equalsIgnoreCase("Connected")) {
                // A Connected journey needs at least two legs, because index 1 is read below.
                holder.rllayout2.setVisibility(View.VISIBLE);
                holder.ivarrow.setVisibility(View.VISIBLE);
                holder.arrivedTimeTxt.setVisibility(View.GONE);
                holder.arrivedTimeTxt1.setVisibility(View.GONE);

                holder.rllayout1.setTag(list.get(0).getRouteId() + "&&" + list.get(0).getFromStionName() + "&&" + list.get(0).getToStationName() + "&&" + list.get(0).getFromStationId() + "&&" + list.get(0).getToStaionId());
                // The second leg gets its own tag, so a tap on each half reports a different leg.
                holder.rllayout2.setTag(list.get(1).getRouteId() + "&&" + list.get(1).getFromStionName() + "&&" + list.get(1).getToStationName() + "&&" + list.get(1).getFromStationId() + "&&" + list.get(1).getToStaionId());


                if (!TextUtils.isEmpty(list.get(0).getArrivalTime())) {
                    holder.arrivedTimeTxt.setText(list.get(0).getArrivalTime());
                } else {
                    holder.arrivedTimeTxt.setText("NA");
                }

                if (!TextUtils.isEmpty(list.get(0).getRouteNo())) {
                    holder.routeNoTxt.setText(list.get(0).getRouteNo());
                } else {
                    holder.routeNoTxt.setText("NA");
                }

                if (!TextUtils.isEmpty(list.get(0).getFromStionName())) {
                    holder.routeNameTxt.setText(list.get(0).getFromStionName() + " - " + list.get(0).getToStationName());
                } else {
                    holder.routeNameTxt.setText("NA");
                }

                if (!TextUtils.isEmpty(list.get(1).getArrivalTime())) {
                    holder.arrivedTimeTxt1.setText(list.get(1).getArrivalTime());
                } else {
                    holder.arrivedTimeTxt1.setText("NA");
                }

                if (!TextUtils.isEmpty(list.get(1).getRouteNo())) {
                    holder.routeNoTxt1.setText(list.get(1).getRouteNo());
                } else {
                    holder.routeNoTxt1.setText("NA");
                }

                if (!TextUtils.isEmpty(list.get(1).getFromStionName())) {
                    holder.routeNameTxt1.setText(list.get(1).getFromStionName() + " - " + list.get(1).getToStationName());
                } else {
                    holder.routeNameTxt1.setText("NA");
                }
            }

            // Final copy so the anonymous listeners can reach the holder.
            final PlanJourneyHolder planJourneyHolder = holder;
            holder.rllayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is read when the tap happens, not when the row is bound, so a
                    // recycled view reports the leg from its latest bind.
                    itemClick.GetValue("" + planJourneyHolder.rllayout1.getTag().toString());
                }
            });
            holder.rllayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.GetValue("" + planJourneyHolder.rllayout2.getTag().toString());
                }
            });

        }
        return convertView;
    }

    /**
     * Caches the row's views; the fields ending in 1 belong to the second leg.
     */
    private class PlanJourneyHolder {
        private TextView arrivedTimeTxt, routeNoTxt, routeNameTxt;
        private TextView arrivedTimeTxt1, routeNoTxt1, routeNameTxt1;
        private LinearLayout rllayout2, rllayout1;
        private ImageView ivarrow;

    }


    /**
     * Receives the "&&"-joined leg string from the tapped layout.
     */
    public interface ItemClick {
        void GetValue(String Data);
    }
}
