/*
 * Shows top-up history as an expandable list. Each SmartCardTopupDetails is both a group row,
 * showing the date and amount, and the single child row revealed when that group expands. The card
 * details are bound into that child row as well. MultiTypeExpandableRecyclerViewAdapter tracks
 * flat positions and expansion state. This class creates the two holder types and binds data into
 * their generated data-binding objects. Group binding sets each group's item list to contain the
 * group itself, and that list is what gives the group its child.
 */
package com.torrazo.ctulivetrack.activity.smart_card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.SmartCardTopupDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionParentBinding;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionTopupDetailsExpandedViewBinding;
import com.torrazo.ctulivetrack.expandable_recyclerView.MultiTypeExpandableRecyclerViewAdapter;
import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.ChildViewHolder;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TopupDetailsAdapter extends MultiTypeExpandableRecyclerViewAdapter<TopupDetailsAdapter.TransactionParentViewHolder,
        TopupDetailsAdapter.TransactionDataViewHolder> {
    private Integer[] stripColor = new Integer[]{R.color.carnation_pink, R.color.apple, R.color.earls_green, R.color.outrageous_orange};
    private List<SmartCardTopupDetails> commonTransactionHistoryList;
    private CardDetailsResponse cardData;

    /**
     * Both bind methods cast each group to SmartCardTopupDetails, so the list passed in has to
     * hold that type.
     */
    public TopupDetailsAdapter(List<? extends ExpandableGroup> groups, CardDetailsResponse cardData) {
        super(groups);
        this.commonTransactionHistoryList = (List<SmartCardTopupDetails>) groups;
        this.cardData = cardData;
    }

    @Override
    public TransactionParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_smart_card_transaction_parent, parent, false);
        return new TransactionParentViewHolder(view);
    }

    @Override
    public TransactionDataViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_smart_card_transaction_topup_details_expanded_view, parent, false);
        return new TransactionDataViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(TransactionDataViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The child binds the group object itself, because onBindGroupViewHolder makes each group
        // its own only item. The same CardDetailsResponse is bound into every child.
        final SmartCardTopupDetails commonTransactionHistory = (SmartCardTopupDetails) group;
        holder.rowTopupBinding.setTopUpData(commonTransactionHistory);
        holder.rowTopupBinding.setCardData(cardData);
    }

    @Override
    public void onBindGroupViewHolder(TransactionParentViewHolder holder, int flatPosition, ExpandableGroup group) {
        final SmartCardTopupDetails commonTransactionHistory = (SmartCardTopupDetails) group;

        holder.rowParentBinding.setTransactionDate(commonTransactionHistory.getDteCardToppedUpDate());
        // The amount string is split on the decimal point and only the whole part is shown. For
        // example, "250.00" gives parts[0] = "250", which is displayed as "₹ 250". A string with
        // no point is shown unchanged.
        String[] parts = commonTransactionHistory.getIntTopupAmount().split("\\.");
        commonTransactionHistory.getIntTopupAmount();
        holder.rowParentBinding.setTransactionAmt("₹ " + parts[0]);
        // Each bind replaces the group's items with a one-element list containing the group
        // itself, which gives the group one child to expand into.
        ArrayList<SmartCardTopupDetails> localList = new ArrayList<>();
        localList.add(commonTransactionHistory);
        commonTransactionHistory.setItems(localList);
        // Expanded groups hide the separator and turn the arrow to 270 degrees. Collapsed groups
        // show the separator and use 90 degrees. Both branches set both properties so that a
        // recycled holder loses the state of the row it showed before.
        if (isGroupExpanded(group)) {
            holder.rowParentBinding.viewSeparator.setVisibility(View.GONE);
            holder.rowParentBinding.ivExpandArrow.setRotation(270);
        } else {
            holder.rowParentBinding.viewSeparator.setVisibility(View.VISIBLE);
            holder.rowParentBinding.ivExpandArrow.setRotation(90);
        }

        // The amount text and the side strip always get the same colour, whatever the transaction.
        holder.rowParentBinding.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.japanese_laurel));
        holder.rowParentBinding.view.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.japanese_laurel));
    }

    /**
     * Holds the generated binding so the bind methods can set variables and reach views without
     * findViewById.
     */
    public class TransactionParentViewHolder extends GroupViewHolder {
        RowSmartCardTransactionParentBinding rowParentBinding;

        public TransactionParentViewHolder(View itemView) {
            super(itemView);
            rowParentBinding = DataBindingUtil.bind(itemView);
        }

    }

    public class TransactionDataViewHolder extends ChildViewHolder {
        RowSmartCardTransactionTopupDetailsExpandedViewBinding rowTopupBinding;

        public TransactionDataViewHolder(View itemView) {
            super(itemView);
            rowTopupBinding = DataBindingUtil.bind(itemView);
        }
    }


}
