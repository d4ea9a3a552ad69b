/*
 * Shows a list of CategoryDetailsResponse entries as single-line text rows in the
 * row_id_proof_item layout, and hands the tapped entry to a caller-supplied listener. RecyclerView
 * inflates each row through onCreateViewHolder and fills it with the ticket category through
 * onBindViewHolder. The inner holder reads the adapter's list and listener directly.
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
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CategoryDetailsResponse;
import com.torrazo.ctulivetrack.databinding.RowIdProofItemBinding;

import java.util.List;

public class CategoryDetailAdapter extends RecyclerView.Adapter<CategoryDetailAdapter.DataViewHolder> {
    /**
     * The caller's list is stored as is, so any later change to it appears only after the
     * RecyclerView is told to refresh.
     */
    private List<CategoryDetailsResponse> list;
    /**
     * Stored as a raw type, so onItemClick takes the element with no generic check here; null is
     * allowed and turns off tap handling.
     */
    private OnItemClickListener listener;

    public CategoryDetailAdapter(List<CategoryDetailsResponse> catList, OnItemClickListener<CategoryDetailsResponse> listener) {
        this.list = catList;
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
        // The position indexes straight into the list, so getItemCount must match the list's size
        // when the row is bound.
        holder.rowIdProofItemBinding.txtTypeName.setText((list.get(position)).getStrTicketCategory());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowIdProofItemBinding rowIdProofItemBinding;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind attaches the generated binding to the inflated row, so txtTypeName is reached
            // through it.
            rowIdProofItemBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current index, which selects the entry passed on.
            if (listener != null)
                listener.onItemClick(list.get(getAdapterPosition()));
        }
    }


}
