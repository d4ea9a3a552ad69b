/*
 * Shows card block and unblock requests as an expandable list in which each request is both a
 * group header and that group's single child. The group bind puts the request date in the shared
 * transaction parent row. It colours the date and the strip view by the blocked flag, and sets the
 * arrow and separator from the base adapter's expanded state. It also hands the request to
 * setItems as a one-element list. The child bind never reads that list: it casts the group itself
 * and binds the request, the card details and the blocked flag into the expanded row.
 */
package com.torrazo.ctulivetrack.activity.smart_card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.CardBlockUnblockDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.databinding.RowBlockUnblockCardDetailsExpandedViewBinding;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionParentBinding;
import com.torrazo.ctulivetrack.expandable_recyclerView.MultiTypeExpandableRecyclerViewAdapter;
import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.ChildViewHolder;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardBlockUnblockDetailsAdapter extends MultiTypeExpandableRecyclerViewAdapter<CardBlockUnblockDetailsAdapter.TransactionParentViewHolder, CardBlockUnblockDetailsAdapter.TransactionDataViewHolder> {

    private final Integer[] stripColor = {R.color.carnation_pink, R.color.apple, R.color.earls_green, R.color.outrageous_orange};
    private final List<CardBlockUnblockDetails> commonTransactionHistoryList;
    /**
     * Card details given at construction; the same object is bound into every child row, whichever
     * request that row shows.
     */
    private final CardDetailsResponse cardData;

    /**
     * Every element of groups must be a CardBlockUnblockDetails, because both bind methods cast
     * the group to that type and any other element throws ClassCastException there.
     */
    public CardBlockUnblockDetailsAdapter(List<? extends ExpandableGroup> groups, CardDetailsResponse cardData) {
        super(groups);
        this.commonTransactionHistoryList = (List<CardBlockUnblockDetails>) groups;
        this.cardData = cardData;
    }

    @Override
    public TransactionParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params resolve, but it is not
        // attached, because RecyclerView attaches holder views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_parent, parent, false);
        return new TransactionParentViewHolder(view);
    }

    @Override
    public TransactionDataViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_block_unblock_card_details_expanded_view, parent, false);
        return new TransactionDataViewHolder(v);
    }

    /**
     * flatPosition and childIndex are ignored: the row is filled from the group, so any child of a
     * group shows that group's own request.
     */
    @Override
    public void onBindChildViewHolder(final TransactionDataViewHolder holder, final int flatPosition, final ExpandableGroup group, final int childIndex) {
        CardBlockUnblockDetails detailBean = (CardBlockUnblockDetails) group;
        holder.rowTopupBinding.setCardBlockData(detailBean);
        holder.rowTopupBinding.setCardData(cardData);
        // The blocked flag goes in as its own binding variable in addition to the full request, so
        // the layout reads it without going through the request object.
        holder.rowTopupBinding.setBBlocked(detailBean.getbBlocked());
    }

    @Override
    public void onBindGroupViewHolder(final TransactionParentViewHolder holder, final int flatPosition, final ExpandableGroup group) {
        final CardBlockUnblockDetails detailBean = (CardBlockUnblockDetails) group;

        holder.rowParentBinding.setTransactionDate(detailBean.getDteRequestedDate());
        String transactionAmount = "0.0";
        String[] splits = transactionAmount.split("\\.");
        holder.rowParentBinding.setTransactionAmt("₹ " + splits[0]);
        holder.rowParentBinding.setTransactionAmt("");

        //update expanded/collapsed view
        final ArrayList<CardBlockUnblockDetails> childDetails = new ArrayList<>();
        childDetails.add(detailBean);
        detailBean.setItems(childDetails);

        // Rotation 270 marks an expanded group and 90 a collapsed one, and the separator is hidden
        // only while expanded. Both branches set both properties because holders are recycled and
        // would otherwise keep the state of the group they last showed.
        if (this.isGroupExpanded(group)) {
            holder.rowParentBinding.viewSeparator.setVisibility(View.GONE);
            holder.rowParentBinding.ivExpandArrow.setRotation(270);
        } else {
            holder.rowParentBinding.viewSeparator.setVisibility(View.VISIBLE);
            holder.rowParentBinding.ivExpandArrow.setRotation(90);
        }
        // Blocked requests get outrageous_orange for the date text and the strip view; all others
        // get japanese_laurel. Setting both colours in each branch keeps a recycled header from
        // keeping the previous request's colours.
        if (detailBean.getbBlocked()) {
            holder.rowParentBinding.tvTransactionDate.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.outrageous_orange));
            holder.rowParentBinding.view.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.outrageous_orange));
        } else {

            holder.rowParentBinding.tvTransactionDate.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.japanese_laurel));
            holder.rowParentBinding.view.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.japanese_laurel));
        }
        holder.rowParentBinding.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.japanese_laurel));
        holder.rowParentBinding.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.outrageous_orange));
    }

    /**
     * Keeps the binding for the shared parent row, made once per holder so each bind reuses it
     * instead of looking views up again.
     */
    public class TransactionParentViewHolder extends GroupViewHolder {

        RowSmartCardTransactionParentBinding rowParentBinding;

        public TransactionParentViewHolder(View itemView) {
            super(itemView);
            rowParentBinding = DataBindingUtil.bind(itemView);
        }

    }

    /**
     * Keeps the binding for the expanded block/unblock row. Each bind sets the request, the card
     * data and the blocked flag on it.
     */
    public class TransactionDataViewHolder extends ChildViewHolder {

        RowBlockUnblockCardDetailsExpandedViewBinding rowTopupBinding;

        public TransactionDataViewHolder(View itemView) {
            super(itemView);
            rowTopupBinding = DataBindingUtil.bind(itemView);
        }

    }
}
