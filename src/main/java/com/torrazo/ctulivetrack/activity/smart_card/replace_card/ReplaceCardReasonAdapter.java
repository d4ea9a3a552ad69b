/*
 * Shows card replacement reasons in a RecyclerView, binding each ReplaceCardReason into a
 * data-bound row. Each row tap is reported to the listener given at construction. The adapter
 * reads the list it was handed directly, so changes to that list appear after a refresh.
 */
package com.torrazo.ctulivetrack.activity.smart_card.replace_card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ReplaceCardReason;
import com.torrazo.ctulivetrack.databinding.RowCardBlockReplaceReasonItemBinding;

import java.util.List;

public class ReplaceCardReasonAdapter extends RecyclerView.Adapter<ReplaceCardReasonAdapter.ReplaceCardReasonViewHolder> {
    private List<ReplaceCardReason> replaceCardReasonList;
    private OnItemClickListener onItemClickListener;

    public ReplaceCardReasonAdapter(List<ReplaceCardReason> typeDataList, OnItemClickListener onItemClickListener) {
        this.replaceCardReasonList = typeDataList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ReplaceCardReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card_block_replace_reason_item, parent, false);
        return new ReplaceCardReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplaceCardReasonViewHolder holder, int position) {
        // The row layout's reasonData variable drives what the row displays, so the row has no
        // view lookups of its own.
        holder.rowBinding.setReasonData(replaceCardReasonList.get(position));
    }

    @Override
    public int getItemCount() {
        return replaceCardReasonList.size();
    }

    protected class ReplaceCardReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowCardBlockReplaceReasonItemBinding rowBinding;

        /**
         * The holder registers itself as the row's click listener, so a tap anywhere on the row
         * counts.
         */
        ReplaceCardReasonViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind requires the row layout to be a data-binding layout, or
            // rowBinding would have nothing to bind.
            rowBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so the reason matches the row's current place in
            // the list even after the holder has been recycled.
            onItemClickListener.onItemClick(replaceCardReasonList.get(getAdapterPosition()));
        }
    }

    /**
     * The caller gets the ReplaceCardReason object itself, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(ReplaceCardReason selectedReason);
    }
}
