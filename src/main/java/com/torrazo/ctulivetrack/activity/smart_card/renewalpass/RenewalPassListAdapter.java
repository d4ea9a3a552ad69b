/*
 * Lists renewal passes by binding each RenewalPassListResponse to the row_renewal_pass_item layout
 * through data binding. It reports two kinds of tap to one listener: a tap on the row goes to
 * onItemClick, and a tap on the row's tvRePass view goes to onButtonClick. Both handlers read the
 * adapter position and the shared list at the moment of the tap. That way a row that has moved
 * since it was bound still reports the entry it now shows.
 */
package com.torrazo.ctulivetrack.activity.smart_card.renewalpass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.OnItemClickListenerWithButton;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse;
import com.torrazo.ctulivetrack.databinding.RowRenewalPassItemBinding;

import java.util.List;

public class RenewalPassListAdapter extends RecyclerView.Adapter<RenewalPassListAdapter.AppliedCardViewHolder> {
    private List<RenewalPassListResponse> list;
    /**
     * Neither handler checks this for null, so the adapter has to be built with a listener.
     */
    private OnItemClickListenerWithButton<RenewalPassListResponse> onItemClickListener;

    public RenewalPassListAdapter(List<RenewalPassListResponse> appliedCardList, OnItemClickListenerWithButton<RenewalPassListResponse> onItemClickListener){
        this.list = appliedCardList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public AppliedCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_renewal_pass_item, parent, false);
        return new AppliedCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppliedCardViewHolder holder, int position) {

        // The whole item goes to the row binding, so the layout's own expressions decide which
        // fields appear.
        holder.rowBinding.setRenewalPassData(list.get(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class AppliedCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowRenewalPassItemBinding rowBinding;

        public AppliedCardViewHolder(@NonNull View itemView) {
            super(itemView);
            rowBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
            // The inner view has its own click listener, so a tap on it is handled there and the
            // row's onClick does not fire as well.
            rowBinding.tvRePass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned when the row was removed or the data changed before
                    // layout; returning here avoids indexing the list with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClickListener.onButtonClick(list.get(position));
                }
            });
        }

        @Override
        public void onClick(View view) {
                int position = getAdapterPosition();
                // Same guard as the button handler, so a tap during a pending update is ignored
                // instead of sending a wrong entry.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemClickListener.onItemClick(list.get(position));
        }
    }
}
