/*
 * Shows a list of TimeRangeModel ranges as tappable rows in which at most one row is highlighted,
 * tracked by selectedPosition. A tap moves the highlight, rebinds the old and the new row so both
 * restyle, and reports the tapped range to a TimeIntervalClickHandler. invalidateAdapter clears
 * the selection and rebinds every row.
 */
package com.torrazo.ctulivetrack.activity.bus_between_two_location.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.TimeRangeModel;

import java.util.ArrayList;

public class TimeIntervalForDialogAdapter extends RecyclerView.Adapter<TimeIntervalForDialogAdapter.MyViewHolder> {
    /**
     * Stored by reference, so the caller's list and this adapter always see the same items.
     */
    private ArrayList<TimeRangeModel> timeIntervalModels;
    private Context mContext;
    TimeIntervalClickHandler timeIntervalClickHandler;

    public TimeIntervalForDialogAdapter(Context context, ArrayList<TimeRangeModel> timeIntervalModels, TimeIntervalClickHandler timeIntervalClickHandler) {
        this.mContext = context;
        this.timeIntervalModels = timeIntervalModels;
        this.timeIntervalClickHandler = timeIntervalClickHandler;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_time_interval, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final TimeRangeModel timeIntervalModel = timeIntervalModels.get(position);
        holder.tv_TimeIntervalForDialogAdapter.setText(timeIntervalModel.getRange());

        // Highlight the selected interval

        if (selectedPosition == position) {
            // Both branches set the background and the text colour, because a recycled holder
            // would otherwise keep the highlight of the row it showed before.
            holder.tv_TimeIntervalForDialogAdapter.setBackgroundResource(R.drawable.rounded_rect_whisper);
            holder.tv_TimeIntervalForDialogAdapter.setTextColor(mContext.getResources().getColor(R.color.cerulean));
        } else {
            holder.tv_TimeIntervalForDialogAdapter.setBackgroundResource(R.drawable.rounded_corner_gray_stoke);
            holder.tv_TimeIntervalForDialogAdapter.setTextColor(mContext.getResources().getColor(R.color.graydark));

        }

        holder.ll_TimeIntervalForDialogAdapter_TimeSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The old position has to be saved before it is overwritten; for example, if row 2
                // is selected and row 5 is tapped, rows 5 and 2 are both rebound, one gaining the
                // highlight and the other losing it.
                int previousItem = selectedPosition;
                selectedPosition = holder.getAdapterPosition();

                // Refresh the new and the old selected item
                notifyItemChanged(selectedPosition);
                notifyItemChanged(previousItem);

                // Reports the model captured when the row was bound, always with 1 as the first
                // argument, after the highlight has moved.
                timeIntervalClickHandler.getTimeInterval(1, timeIntervalModel);

            }
        });
    }

    /**
     * Position of the highlighted interval, -1 when none is selected
     **/
    private int selectedPosition = -1;

    @Override
    public int getItemCount() {
        return timeIntervalModels.size();
    }


    /**
     * Resetting to -1 means no row matches in onBindViewHolder, so the full rebind draws every row
     * unselected.
     */
    public void invalidateAdapter() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_TimeIntervalForDialogAdapter;
        public LinearLayout ll_TimeIntervalForDialogAdapter_TimeSet;

        public MyViewHolder(View view) {
            super(view);
            ll_TimeIntervalForDialogAdapter_TimeSet = (LinearLayout) view.findViewById(R.id.ll_TimeIntervalForDialogAdapter_TimeSet);
            tv_TimeIntervalForDialogAdapter = (TextView) view.findViewById(R.id.tv_TimeIntervalForDialogAdapter);
        }
    }

    /**
     * Called on each tap with the tapped range; the first argument is the value passed in by the
     * click listener above.
     */
    public interface TimeIntervalClickHandler {
        void getTimeInterval(int onPressed, TimeRangeModel timeIntervalModel);
    }
}
