/*
 * Binds each applied smart card request to a data-bound row and sends two kinds of taps to one
 * listener: a tap on the row calls onItemClick, and a tap on its re-apply view calls
 * onButtonClick. The list is kept by reference, so its owner changes the contents and then
 * notifies the adapter.
 */
package com.torrazo.ctulivetrack.activity.smart_card.register_application;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardListResponse;
import com.torrazo.ctulivetrack.databinding.RowAppliedCardItemBinding;

import java.util.List;

public class AppliedCardListAdapter extends RecyclerView.Adapter<AppliedCardListAdapter.AppliedCardViewHolder> {

    /**
     * Shared with the caller, which refills it in place.
     */
    private List<AppliedCardListResponse> list;
    private OnItemClickListenerWithButton<AppliedCardListResponse> onItemClickListener;

    public AppliedCardListAdapter(List<AppliedCardListResponse> list, OnItemClickListenerWithButton<AppliedCardListResponse> onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AppliedCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.row_applied_card_item, parent, false);
        return new AppliedCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppliedCardViewHolder holder, int position) {
        // The whole response object is set as the binding variable; the row layout decides which
        // fields it shows.
        holder.rowBinding.setAppliedCardData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class AppliedCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowAppliedCardItemBinding rowBinding;

        public AppliedCardViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches a binding to the view already inflated in
            // onCreateViewHolder.
            rowBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);

            // The re-apply view gets its own listener, so tapping it calls onButtonClick instead
            // of onItemClick.
            rowBinding.tvReApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // The position is NO_POSITION (-1) while the row is being removed or the data
                    // has changed but the layout has not yet caught up; returning early keeps
                    // list.get from being called with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClickListener.onButtonClick(list.get(position));
                }
            });
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onItemClickListener.onItemClick(list.get(position));
        }
    }
}
