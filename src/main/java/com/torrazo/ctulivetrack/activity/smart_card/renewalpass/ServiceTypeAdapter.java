/*
 * RecyclerView adapter that shows each service type by its name in the row_id_proof_item layout.
 * It reports a tapped row to an optional listener, passing the item at the tapped position.
 */
package com.torrazo.ctulivetrack.activity.smart_card.renewalpass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.OnItemClickListener;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ServiceTypeDetailsResponse;
import com.torrazo.ctulivetrack.databinding.RowIdProofItemBinding;

import java.util.List;

public class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.DataViewHolder> {

    private List<ServiceTypeDetailsResponse> list;
    /**
     * Declared without a type argument even though the constructor takes a typed listener. It may
     * be null, and taps are then ignored.
     */
    private OnItemClickListener listener;


    public ServiceTypeAdapter(List<ServiceTypeDetailsResponse> list, OnItemClickListener<ServiceTypeDetailsResponse> listener) {
        this.list = list;
        this.listener = listener;

    }


    @Override
    public ServiceTypeAdapter.DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_id_proof_item, parent, false);
        return new ServiceTypeAdapter.DataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ServiceTypeAdapter.DataViewHolder holder, int position) {
        holder.rowIdProofItemBinding.txtTypeName.setText(list.get(position).getStrServiceName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowIdProofItemBinding rowIdProofItemBinding;

        public DataViewHolder(View itemView) {
            super(itemView);
            // The row binding is made once per holder and reused each time the holder is rebound
            // to a new position.
            rowIdProofItemBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at click time, so the item handed over matches the row's
                // current place in the list.
                listener.onItemClick(list.get(getAdapterPosition()));
            }
        }
    }
}
