/*
 * Lists card categories as single text rows in row_id_proof_item and passes the tapped category to
 * an optional listener. CardTypeAdapter and IdProofTypeAdapter use the same row layout and tap
 * handling.
 */
package com.torrazo.ctulivetrack.activity.smart_card.register_application;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardCategoryByTypeResponse;
import com.torrazo.ctulivetrack.databinding.RowIdProofItemBinding;

import java.util.List;

public class CardCategoryAdapter extends RecyclerView.Adapter<CardCategoryAdapter.DataViewHolder> {

    /**
     * Held by reference, so changes by the caller show after the adapter is notified.
     */
    private List<CardCategoryByTypeResponse> list;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemClickListener listener;

    public CardCategoryAdapter(List<CardCategoryByTypeResponse> list, OnItemClickListener<CardCategoryByTypeResponse> listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.row_id_proof_item, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {
        // Only the category name is shown, written straight into the text view rather than through
        // a binding variable.
        holder.rowIdProofItemBinding.txtTypeName.setText(list.get(position).getCardCategory());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Bound once per inflated row and reused each time the holder is recycled for another
         * position.
         */
        RowIdProofItemBinding rowIdProofItemBinding;

        public DataViewHolder(View itemView) {
            super(itemView);
            rowIdProofItemBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item is found from the holder's current adapter position at tap time, so a
            // recycled row reports the category it now shows.
            if (listener != null)
                listener.onItemClick(list.get(getAdapterPosition()));
        }
    }
}
