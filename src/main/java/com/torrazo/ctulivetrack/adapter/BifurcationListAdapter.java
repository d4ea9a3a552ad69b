/*
 * Lists SmartCardFareComponentResponse items in data-bound row_bifercation_list rows.
 * onBindViewHolder hands the component to the binding, then sets the amount and title texts in
 * code. The title's form depends on the component's fixed-value flag. A null list shows no rows.
 */
package com.torrazo.ctulivetrack.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFareComponentResponse;
import com.torrazo.ctulivetrack.databinding.RowBifercationListBinding;

import java.util.ArrayList;

/**
 * Fare breakdown rows: each component's name, with its rate unless it is a fixed value, and its
 * amount followed by the rupee sign.
 */
public class BifurcationListAdapter extends RecyclerView.Adapter<BifurcationListAdapter.BifurcationViewHolder> {
    /**
     * Held by reference, and it may be null.
     */
    private ArrayList<SmartCardFareComponentResponse> fareComponentList;

    public BifurcationListAdapter(ArrayList<SmartCardFareComponentResponse> fareComponentList) {
        this.fareComponentList = fareComponentList;
    }

    @Override
    public BifurcationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bifercation_list, parent, false);
        return new BifurcationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BifurcationViewHolder holder, int position) {
        SmartCardFareComponentResponse fareComponent = fareComponentList.get(position);
        // Gives the layout's binding expressions the whole component; the amount and title are
        // then set directly below.
        holder.rowBinding.setTypeData(fareComponent);
        // The amount is joined with a space and the rupees_symbol string. For example, 12.5
        // becomes "12.5" followed by a space and that symbol.
        holder.rowBinding.tvAmountValue.setText(fareComponent.getDecTaxAmount() + " " + holder.itemView.getContext().getString(R.string.rupees_symbol));
        // A percentage component shows its rate after its name. For example, name "GST" with value
        // 18 gives "GST(18%)", while a fixed component shows the name alone.
        if (!fareComponent.getbFixedValue()) {
            holder.rowBinding.tvTitle.setText(fareComponent.getStrFareComponent() + "(" + fareComponent.getDecTaxValue() + "%)");
        } else {
            holder.rowBinding.tvTitle.setText(fareComponent.getStrFareComponent());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives, and
        // onBindViewHolder is then never reached.
        return fareComponentList != null ? fareComponentList.size() : 0;
    }

    class BifurcationViewHolder extends RecyclerView.ViewHolder {
        RowBifercationListBinding rowBinding;

        BifurcationViewHolder(View view) {
            super(view);
            // Looks up the generated binding once per holder, and every bind reuses it.
            rowBinding = DataBindingUtil.bind(view);
        }
    }
}
