/*
 * Lists pass issue and renewal records as an expandable list in which each record is its own
 * header and its own single child. On each header bind the adapter shows the creation date and the
 * total amount in whole rupees. It sets the arrow and separator from the base adapter's expanded
 * state, colours the amount and strip japanese_laurel, and passes the record to setItems as a
 * one-element list. The child row gets the same record, taken by casting the group, along with the
 * card details given at construction.
 */
package com.torrazo.ctulivetrack.activity.smart_card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.PassIssueRenewDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.databinding.RowSmartCardIssueRenewDetailsExpandedViewBinding;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionParentBinding;
import com.torrazo.ctulivetrack.expandable_recyclerView.MultiTypeExpandableRecyclerViewAdapter;
import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.ChildViewHolder;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PassIssueRenewDetailsAdapter extends MultiTypeExpandableRecyclerViewAdapter<PassIssueRenewDetailsAdapter.TransactionParentViewHolder, PassIssueRenewDetailsAdapter.TransactionDataViewHolder> {

    private Integer[] stripColor = {R.color.carnation_pink, R.color.apple, R.color.earls_green, R.color.outrageous_orange};
    private List<PassIssueRenewDetails> commonTransactionHistoryList;
    private CardDetailsResponse cardData;

    /**
     * Every element of groups has to be a PassIssueRenewDetails, because both bind methods cast
     * the group to that type.
     */
    public PassIssueRenewDetailsAdapter(List<? extends ExpandableGroup> groups, CardDetailsResponse cardData) {
        super(groups);
        this.commonTransactionHistoryList = (List<PassIssueRenewDetails>) groups;
        this.cardData = cardData;
    }

    @Override
    public TransactionParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_parent, parent, false);
        return new TransactionParentViewHolder(view);
    }

    @Override
    public TransactionDataViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Not attached on inflation; RecyclerView attaches the view, and the parent is passed only
        // for layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_issue_renew_details_expanded_view, parent, false);
        return new TransactionDataViewHolder(v);
    }

    @Override
    public void onBindChildViewHolder(final TransactionDataViewHolder holder, final int flatPosition, final ExpandableGroup group, final int childIndex) {
        PassIssueRenewDetails detailBean = (PassIssueRenewDetails) group;
        holder.rowTopupBinding.setCardIssueRenewData(detailBean);
        holder.rowTopupBinding.setCardData(cardData);
    }

    @Override
    public void onBindGroupViewHolder(final TransactionParentViewHolder holder, final int flatPosition, final ExpandableGroup group) {
        final PassIssueRenewDetails detailBean = (PassIssueRenewDetails) group;
        holder.rowParentBinding.setTransactionDate(detailBean.getDteCreatedOn());
        // The total amount is a string; if it is null, split throws NullPointerException.
        String transactionAmount = detailBean.getIntTotalAmount();
        // The dot is escaped because split takes a regex. "350.00" splits to ["350","00"] and
        // shows "₹ 350". Any fraction is dropped, not rounded, and a value without a dot is shown
        // in full.
        String[] splits = transactionAmount.split("\\.");
        detailBean.getIntTotalAmount();
        holder.rowParentBinding.setTransactionAmt("₹ " + splits[0]);

        //update expanded/collapsed view
        final ArrayList<PassIssueRenewDetails> childDetails = new ArrayList<>();
        childDetails.add(detailBean);
        detailBean.setItems(childDetails);

        // Arrow at 270 with no separator means expanded, and 90 with the separator means
        // collapsed. Both are set on every bind so a recycled holder cannot keep another group's
        // state.
        if (this.isGroupExpanded(group)) {
            holder.rowParentBinding.viewSeparator.setVisibility(View.GONE);
            holder.rowParentBinding.ivExpandArrow.setRotation(270);
        } else {
            holder.rowParentBinding.viewSeparator.setVisibility(View.VISIBLE);
            holder.rowParentBinding.ivExpandArrow.setRotation(90);
        }
        // Every record gets the same amount and strip colour, resolved through the row's context.
        holder.rowParentBinding.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.japanese_laurel));
        holder.rowParentBinding.view.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.japanese_laurel));
    }

    /**
     * Holds the binding for the shared parent row, bound once per holder and reused on every bind.
     */
    public class TransactionParentViewHolder extends GroupViewHolder {

        RowSmartCardTransactionParentBinding rowParentBinding;

        public TransactionParentViewHolder(View itemView) {
            super(itemView);
            rowParentBinding = DataBindingUtil.bind(itemView);
        }

    }

    /**
     * Holds the binding for the expanded issue/renew row; each bind sets the record and the card
     * data on it.
     */
    public class TransactionDataViewHolder extends ChildViewHolder {

        RowSmartCardIssueRenewDetailsExpandedViewBinding rowTopupBinding;

        public TransactionDataViewHolder(View itemView) {
            super(itemView);
            rowTopupBinding = DataBindingUtil.bind(itemView);
        }

    }
}
