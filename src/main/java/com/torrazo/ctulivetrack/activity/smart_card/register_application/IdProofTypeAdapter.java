/*
 * Lists ID proof types as single text rows in row_id_proof_item and passes the tapped type to an
 * optional listener. Apart from the item type and the text shown, it works the same way as
 * CardCategoryAdapter and CardTypeAdapter.
 */
package com.torrazo.ctulivetrack.activity.smart_card.register_application;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.IdProofTypesResponse;
import com.torrazo.ctulivetrack.databinding.RowIdProofItemBinding;

import java.util.List;

public class IdProofTypeAdapter extends RecyclerView.Adapter<IdProofTypeAdapter.DataViewHolder> {

    /**
     * Held by reference; the caller fills it and notifies the adapter.
     */
    private List<IdProofTypesResponse> list;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemClickListener listener;

    public IdProofTypeAdapter(List<IdProofTypesResponse> list, OnItemClickListener<IdProofTypesResponse> listener) {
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
        // Only the ID proof type name is shown, set directly on the text view.
        holder.rowIdProofItemBinding.txtTypeName.setText(list.get(position).getStrIDProofType());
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
            // The item is looked up from the current adapter position when the tap happens, so a
            // recycled row reports the type it now shows.
            if (listener != null)
                listener.onItemClick(list.get(getAdapterPosition()));
        }
    }

}
