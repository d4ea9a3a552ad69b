/*
 * Lists card issuance types as single text rows in row_id_proof_item and passes the tapped type to
 * an optional listener. It matches CardCategoryAdapter except for the item type and the text
 * shown.
 */
package com.torrazo.ctulivetrack.activity.smart_card.register_application;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardIssuanceType;
import com.torrazo.ctulivetrack.databinding.RowIdProofItemBinding;

import java.util.List;

public class CardTypeAdapter extends RecyclerView.Adapter<CardTypeAdapter.DataViewHolder> {

    /**
     * Held by reference; the caller changes the contents and notifies the adapter.
     */
    private List<CardIssuanceType> list;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemClickListener listener;

    public CardTypeAdapter(List<CardIssuanceType> list, OnItemClickListener<CardIssuanceType> listener) {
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
        // Only the issuance type name is shown, set directly on the text view.
        holder.rowIdProofItemBinding.txtTypeName.setText(list.get(position).getStrCardIssuanceType());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Created once for each inflated row and reused when the holder is recycled.
         */
        RowIdProofItemBinding rowIdProofItemBinding;

        public DataViewHolder(View itemView) {
            super(itemView);
            rowIdProofItemBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The item is looked up from the current adapter position when the tap happens, not
            // from the position it was first bound at.
            if (listener != null)
                listener.onItemClick(list.get(getAdapterPosition()));
        }
    }
}
