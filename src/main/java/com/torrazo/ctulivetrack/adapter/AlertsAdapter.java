/*
 * Binds a list of AlertsList beans to row_alert rows in a RecyclerView. onCreateViewHolder
 * inflates a row, and AlertViewHolder looks up its three text views once. onBindViewHolder then
 * fills them from the bean at that position, passing each value through Utils.checkValue first.
 * The list is held by reference, not copied, so whoever changes it must call a notify method
 * afterwards.
 */
package com.torrazo.ctulivetrack.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.AlertsList;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;

/**
 * Alerts, one row each: title, text and the time it was sent.
 */
public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.AlertViewHolder> {

    /**
     * The caller's own list; its size is the row count and its indices are the row positions.
     */
    private ArrayList<AlertsList> alertsLists;

    /**
     * The list must not be null, because getItemCount calls size() on it with no check.
     */
    public AlertsAdapter(ArrayList<AlertsList> alertsLists) {
        this.alertsLists = alertsLists;
    }

    static class AlertViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvText, tvDate;

        AlertViewHolder(View view) {
            super(view);
            // The views are looked up once per holder, so binding a recycled row does no further
            // view search.
            tvTitle = view.findViewById(R.id.tv_alert_title);
            tvText = view.findViewById(R.id.tv_alert_text);
            tvDate = view.findViewById(R.id.tv_alert_date);
        }
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_alert, parent, false);
        return new AlertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to size-1, which holds as long as every change to
        // the list is followed by a notify call.
        AlertsList alert = alertsLists.get(position);
        holder.tvTitle.setText(Utils.checkValue(alert.getAlarttitle()));
        holder.tvText.setText(Utils.checkValue(alert.getAlerttext()));
        holder.tvDate.setText(Utils.checkValue(alert.getSenton()));
    }

    @Override
    public int getItemCount() {
        return alertsLists.size();
    }
}
