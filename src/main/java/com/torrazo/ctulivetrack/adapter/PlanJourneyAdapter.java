/*
 * Renders journey-plan results, one row per PlanJourneyModel, showing bus number, route name and
 * arrival time. Each value falls back to "NA" when it is null or empty, and the arrival time is
 * tidied before display. Row views are cached in a ViewHolder stored in the view's tag.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.PlanJourneyModel;

import java.util.ArrayList;

public class PlanJourneyAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PlanJourneyModel> items;

    public PlanJourneyAdapter(Context context, ArrayList<PlanJourneyModel> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Count, item and id come from the caller's list; the id is the position.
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // A holder is kept only for a newly inflated row; a recycled row brings its own through
        // the tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.planjourney_list_item, null);

            viewHolder.burNumberTxt = (TextView) convertView.findViewById(R.id.burNumberTxt);
            viewHolder.routeNameTxt = (TextView) convertView.findViewById(R.id.routeNameTxt);
            viewHolder.arrivalTimeTxt = (TextView) convertView.findViewById(R.id.arrivalTimeTxt);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PlanJourneyModel planJourneyModel = items.get(position);
        String busNumber = planJourneyModel.getBusNo();
        String routeName = planJourneyModel.getRouteName();
        String arrivalTime = planJourneyModel.getArrivalTime();

        // TextUtils.isEmpty is true for both null and "", so either case shows "NA".
        if (!TextUtils.isEmpty(busNumber)) {
            viewHolder.burNumberTxt.setText(busNumber);
        } else {
            viewHolder.burNumberTxt.setText("NA");
        }

        if (!TextUtils.isEmpty(routeName)) {
            viewHolder.routeNameTxt.setText(routeName);
        } else {
            viewHolder.routeNameTxt.setText("NA");
        }

        if (!TextUtils.isEmpty(arrivalTime)){
            // Every pair of spaces is removed and the rest is lowercased. "10:15  AM" becomes
            // "10:15am", while "10:15 AM" keeps its single space and becomes "10:15 am".
            arrivalTime = arrivalTime.replace("  ", "");
            viewHolder.arrivalTimeTxt.setText(arrivalTime.toLowerCase());
        } else {
            viewHolder.arrivalTimeTxt.setText("NA");
        }

        return convertView;
    }

    /**
     * Cached views of one row, looked up once at inflation.
     */
    private class ViewHolder {

        private TextView burNumberTxt, routeNameTxt, arrivalTimeTxt;
    }
}
