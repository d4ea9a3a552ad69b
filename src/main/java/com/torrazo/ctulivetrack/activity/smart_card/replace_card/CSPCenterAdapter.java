/*
 * RecyclerView adapter for the list of CSP centers shown in the replace-card bottom sheet. Each
 * row gets its whole center object through a data-binding variable, and a tap hands that object to
 * the listener passed in at construction.
 */
package com.torrazo.ctulivetrack.activity.smart_card.replace_card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CSPCenterResponse;
import com.torrazo.ctulivetrack.databinding.RowCspCenterBinding;

import java.util.List;

public class CSPCenterAdapter extends RecyclerView.Adapter<CSPCenterAdapter.CSPCenterViewHolder> {

    private OnItemClickListener onItemClickListener;
    private List<CSPCenterResponse> cspCenterList;

    public CSPCenterAdapter(List<CSPCenterResponse> typeDataList, OnItemClickListener onItemClickListener) {
        this.cspCenterList = typeDataList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CSPCenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_csp_center, parent, false);
        return new CSPCenterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CSPCenterViewHolder holder, int position) {
        // The row layout's own bindings decide which fields of the center are shown.
        holder.rowBinding.setCspCenter(cspCenterList.get(position));
    }

    @Override
    public int getItemCount() {
        return cspCenterList.size();
    }

    protected class CSPCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowCspCenterBinding rowBinding;

        CSPCenterViewHolder(View itemView) {
            super(itemView);
            rowBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // There is no null check here, unlike ServiceTypeAdapter. A null listener given to the
            // constructor throws on the first tap.
            onItemClickListener.onItemClick(cspCenterList.get(getAdapterPosition()));
        }
    }

    /**
     * Callback for a picked center; ReplaceCardActivity implements it to fill the form field and
     * store the choice.
     */
    public interface OnItemClickListener {
        void onItemClick(CSPCenterResponse cspCenter);
    }
}
