/*
 * Lists PassTypeDetailsResponse entries as one-line rows in the row_id_proof_item layout and
 * forwards the tapped entry to a listener. RecyclerView creates rows in onCreateViewHolder and
 * writes each pass type name in onBindViewHolder. The inner holder reads the same list and
 * listener fields as the adapter.
 */
package com.torrazo.ctulivetrack.activity.smart_card.renewalpass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.OnItemClickListener;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.PassTypeDetailsResponse;
import com.torrazo.ctulivetrack.databinding.RowIdProofItemBinding;

import java.util.List;

public class PassTypeAdapter extends RecyclerView.Adapter<PassTypeAdapter.DataViewHolder> {
    /**
     * The caller's list is held by reference, so edits to it appear only after the adapter is
     * notified.
     */
    private List<PassTypeDetailsResponse> list;
    /**
     * Kept as a raw type; onItemClick gets the element without a generic check, and null disables
     * taps.
     */
    private OnItemClickListener listener;

    public PassTypeAdapter(List<PassTypeDetailsResponse> ttypeList, OnItemClickListener<PassTypeDetailsResponse> listener) {
        this.list = ttypeList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_id_proof_item, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        // The bind position is used directly as a list index, valid while getItemCount matches the
        // list size.
        holder.rowIdProofItemBinding.txtTypeName.setText((list.get(position)).getStrPassType());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowIdProofItemBinding rowIdProofItemBinding;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            // Data binding is attached to the inflated row, so the holder can reach txtTypeName.
            rowIdProofItemBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The row's current adapter position picks which entry is sent to the listener.
            if (listener != null)
                listener.onItemClick(list.get(getAdapterPosition()));
        }
    }


}
