/*
 * Lists last week's arrival punctuality records, one row per journey, with start date, day,
 * scheduled arrival time, actual arrival time and arrival details. Date, day and scheduled time go
 * through Utils.checkValue, while actual time and details are shown as received. A tap on a row
 * passes its bound position, and the record read back from the list at that position, to the
 * ItemClick given at construction.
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
import com.torrazo.ctulivetrack.api.bean.LastWeekPunctualityInfo;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;

public class LastWeekArrivalPunctualityAdapter extends RecyclerView.Adapter<LastWeekArrivalPunctualityAdapter.MyViewHolder> {


    /**
     * Kept as passed from the constructor, so the caller's list decides getItemCount and what each
     * position binds.
     */
    private ArrayList<LastWeekPunctualityInfo> lastWeekPunctualityInfos;
    private Context context;
    /**
     * Called on every tap without a null check, so it must be non-null.
     */
    ItemClick itemClick;

    public LastWeekArrivalPunctualityAdapter(ArrayList<LastWeekPunctualityInfo> filteredlastWeekPunctualityInfoss, Context context, ItemClick itemClick) {
        this.lastWeekPunctualityInfos = filteredlastWeekPunctualityInfoss;
        this.context = context;
        this.itemClick = itemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;

        // Inflated with attachToRoot false; the RecyclerView attaches the row when it lays it out.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lastweekpunctualityinfo_item, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        LastWeekPunctualityInfo lastWeekPunctualityInfo = lastWeekPunctualityInfos.get(position);

        holder.tvJourneyStartDate.setText(Utils.checkValue(lastWeekPunctualityInfo.getJourneyStartDate()));
        holder.tvSchedleArrivalTime.setText(Utils.checkValue(lastWeekPunctualityInfo.getScheduleArrivalTime()));
        // Actual time and details skip Utils.checkValue and are set exactly as the record holds
        // them.
        holder.tvActualArrivalTime.setText(lastWeekPunctualityInfo.getActualArrivalTime());
        holder.tvJourneyStartDay.setText(Utils.checkValue(lastWeekPunctualityInfo.getJourneyDay()));
        holder.tvActualArrivalDetails.setText(lastWeekPunctualityInfo.getActualArrivalDetails());

        holder.ll_lastweekDetais.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The record is fetched again at tap time using the position captured at bind, not
                // getAdapterPosition.
                itemClick.onItemClick(position, lastWeekPunctualityInfos.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return lastWeekPunctualityInfos.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvJourneyStartDate;
        private TextView tvSchedleArrivalTime;
        private TextView tvActualArrivalTime;
        private TextView tvJourneyStartDay;
        private LinearLayout ll_lastweekDetais;
        private TextView tvActualArrivalDetails;

        public MyViewHolder(View view) {
            super(view);

            tvJourneyStartDate = view.findViewById(R.id.tvJourneyStartDate);
            tvSchedleArrivalTime = view.findViewById(R.id.tvSchedleArrivalTime);
            tvActualArrivalTime = view.findViewById(R.id.tvActualArrivalTime);
            tvJourneyStartDay = view.findViewById(R.id.tvJourneyStartDay);
            ll_lastweekDetais = view.findViewById(R.id.ll_lastweekDetais);
            tvActualArrivalDetails = view.findViewById(R.id.tvActualArrivalDetails);

        }
    }

    private class ViewHolder {
        private TextView tvActualArrivalTime;
        private TextView tvJourneyStartDate;
        private TextView tvSchedleArrivalTime;
    }


    public interface ItemClick {
        void onItemClick(int postition, LastWeekPunctualityInfo lastWeekPunctualityInfo);
    }
}
