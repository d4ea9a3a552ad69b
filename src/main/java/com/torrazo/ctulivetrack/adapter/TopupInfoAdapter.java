/*
 * Shows SmartCardTopUpInfo items in a RecyclerView, each bound to a data-binding row through its
 * setSmartCardInfo variable. Every holder listens for taps on its root view. On a tap it passes
 * the item at its current adapter position to OnItemClickListener.
 */
package com.torrazo.ctulivetrack.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.torrazo.ctulivetrack.databinding.RowTopUpInfoBinding;

import java.util.List;

public class TopupInfoAdapter extends RecyclerView.Adapter<TopupInfoAdapter.TopupViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<SmartCardTopUpInfo> topUpInfoList;

    public TopupInfoAdapter(List<SmartCardTopUpInfo> myData, OnItemClickListener onItemClickListener) {
        this.topUpInfoList = myData;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public TopupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_top_up_info, parent, false);
        return new TopupViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TopupViewHolder holder, int position) {
        // Sets the binding variable, and the generated RowTopUpInfoBinding fills the row's views
        // from it.
        holder.rowBinding.setSmartCardInfo(topUpInfoList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows, so onBindViewHolder and the click handler are never
        // reached for it.
        return topUpInfoList != null ? topUpInfoList.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(SmartCardTopUpInfo smartCardTopUpInfo);
    }

    class TopupViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
        RowTopUpInfoBinding rowBinding;

        public TopupViewHolder(View view) {
            super(view);
            // Returns the generated binding for row_top_up_info, which must be a data-binding
            // layout.
            rowBinding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The item is looked up by the holder's position at tap time, not the position it had
            // when bound.
            onItemClickListener.onItemClick(topUpInfoList.get(getAdapterPosition()));
        }
    }
}
