/*
 * Shows ShowTimeList time options as chips in a RecyclerView, with at most one highlighted.
 * selectedPosition records the highlighted row, and -1 means none. A tap moves the selection, asks
 * the old and new rows to rebind so the highlight moves, then reports the tapped item to
 * ItemClick. invalidateAdapter clears the selection and rebinds every row.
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
import com.torrazo.ctulivetrack.api.bean.ShowTimeList;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;

public class TotalNoOfBusesAdapter extends RecyclerView.Adapter<TotalNoOfBusesAdapter.MyViewHolder> {
    /**
     * Read by onBindViewHolder to choose each row's look, and changed only by a tap or by
     * invalidateAdapter.
     */
    private int selectedPosition = -1;
    private Context context;
    ItemClick itemClick;
    private ArrayList<ShowTimeList> totalNoOfBusesInfos;

    public TotalNoOfBusesAdapter(Context context,ArrayList<ShowTimeList> busesInfos,ItemClick itemClick)
    {
        this.context=context;
        this.itemClick=itemClick;
        this.totalNoOfBusesInfos=busesInfos;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvsetTime;
        public LinearLayout ll_30min;

        public MyViewHolder(View view) {
            super(view);
            tvsetTime=(TextView) view.findViewById(R.id.tvsetTime);
            ll_30min=view.findViewById(R.id.ll_30min);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.timelist_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ShowTimeList showTimeList = totalNoOfBusesInfos.get(position);

        // Both branches set the background and the text colour, so a recycled holder never keeps a
        // highlight from an earlier row.
        if(selectedPosition==position)
        {
            holder.ll_30min.setBackground(context.getResources().getDrawable(R.drawable.rounded_rect_whisper));
            holder.tvsetTime.setTextColor(context.getResources().getColor(R.color.cerulean));
        }
        else
        {
            holder.ll_30min.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_gray_stoke));
            holder.tvsetTime.setTextColor(context.getResources().getColor(R.color.graydark));
        }
        holder.tvsetTime.setText(Utils.checkValue(showTimeList.getMinutes()));
        holder.ll_30min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with row 2 selected, a tap on row 5 sets selectedPosition to 5, and
                // rows 5 and 2 rebind as highlighted and plain.
                int oldPosition = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                notifyItemChanged(oldPosition);
                // The first argument is always 1 from this adapter.
                itemClick.onItemClick(1,showTimeList);
            }
        });

    }

    @Override
    public int getItemCount() {
        return totalNoOfBusesInfos.size();
    }

    /**
     * Clears the selection, so after the full rebind every row takes the plain grey style.
     */
    public void invalidateAdapter()
    {
        selectedPosition=-1;
        notifyDataSetChanged();
    }

    public interface ItemClick{

     void onItemClick(int value,ShowTimeList showTimeList);

    }
   }
