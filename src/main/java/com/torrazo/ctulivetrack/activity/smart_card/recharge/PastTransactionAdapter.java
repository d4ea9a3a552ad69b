/*
 * Shows a card's past transactions as an expandable list: each group row summarises one
 * CommonTransactionHistory with its date, an amount in INR and a status colour, and expanding it
 * reveals a ticket or top-up detail row. The history object is also its own child, because
 * onBindGroupViewHolder sets its item list to a one-element list holding itself. The child view
 * type is the transaction type code from getChildViewType, which drives both inflation in
 * onCreateChildViewHolder and binding in onBindChildViewHolder. The card details given to the
 * constructor are bound into every top-up detail row.
 */
package com.torrazo.ctulivetrack.activity.smart_card.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CommonTransactionHistory;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionParentBinding;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionTicketExpandedViewBinding;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionTopUpExpandedViewBinding;
import com.torrazo.ctulivetrack.expandable_recyclerView.MultiTypeExpandableRecyclerViewAdapter;
import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.ChildViewHolder;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PastTransactionAdapter extends MultiTypeExpandableRecyclerViewAdapter<PastTransactionAdapter.TransactionParentViewHolder, PastTransactionAdapter.TransactionDataViewHolder> {

    /**
     * The same list handed to the superclass, typed as transaction histories.
     */
    private List<CommonTransactionHistory> commonTransactionHistoryList;
    /**
     * Bound into each top-up child row next to that row's transaction.
     */
    private CardDetailsResponse cardData;
    private int ticketCounts;
    private Integer[] stripColor = new Integer[]{R.color.carnation_pink, R.color.apple, R.color.earls_green, R.color.outrageous_orange};


    /**
     * @param groups A list of {@link ExpandableGroup} objects to show
     */
    public PastTransactionAdapter(List<? extends ExpandableGroup> groups, CardDetailsResponse cardData, int ticketCounts) {
        super(groups);
        // The cast is unchecked, so a group of another type fails only later, at the casts in the
        // bind methods.
        commonTransactionHistoryList = (List<CommonTransactionHistory>) groups;
        this.cardData = cardData;
        this.ticketCounts = ticketCounts;
    }


    @Override
    public TransactionParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_parent, parent, false);
        return new TransactionParentViewHolder(rowView);
    }

    @Override
    public TransactionDataViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View rowView;

        // viewType carries the TransactionType code returned by getChildViewType, so each
        // transaction kind gets its own expanded layout.
        if (viewType == CommonTransactionHistory.TransactionType.TICKET_TRANSACTION.getType()) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_ticket_expanded_view, parent, false);
        } else if (viewType == CommonTransactionHistory.TransactionType.TOP_UP_TRANSACTION.getType()) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_top_up_expanded_view, parent, false);
        } else {
            // Any code other than the two transaction types gets no holder.
            return null;
        }

        return new TransactionDataViewHolder(rowView);
    }

    @Override
    public void onBindChildViewHolder(TransactionDataViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The group is cast directly because its only child item is the group object itself.
        final CommonTransactionHistory item = ((CommonTransactionHistory) group);
        // The holder's view type decides which binding to use, since only the binding matching the
        // inflated layout is non-null.
        if (holder.getItemViewType() == CommonTransactionHistory.TransactionType.TICKET_TRANSACTION.getType()) {
            holder.rowTicketBinding.setTicketData(item);
        } else if (holder.getItemViewType() == CommonTransactionHistory.TransactionType.TOP_UP_TRANSACTION.getType()) {
            holder.rowTopupBinding.setTopUpData(item);
            // The top-up layout shows card-level data as well as the transaction.
            holder.rowTopupBinding.setCardData(cardData);
        }

    }

    @Override
    public void onBindGroupViewHolder(TransactionParentViewHolder holder, int flatPosition, ExpandableGroup group) {
        final CommonTransactionHistory item = ((CommonTransactionHistory) group);

        // The date, amount and status colour below are recomputed on every bind, because holders
        // are reused across groups.
        holder.rowParentBinding.setTransactionDate(item.getTransactionDate());
        int amt;
        // Ticket and top-up transactions keep their amount in different fields; for example, a
        // ticket whose int transaction amount is 25 is shown as "25 INR".
        if (item.getTransactionType() == CommonTransactionHistory.TransactionType.TICKET_TRANSACTION) {
            amt = item.getIntTransactionAmount();
        } else {
            amt = item.getIntTxnAmount();
        }
        holder.rowParentBinding.setTransactionAmt(amt + " INR");
        // Rebuilt on each bind so the group always has exactly one child, the transaction itself,
        // which onBindChildViewHolder then renders.
        List itemList = new ArrayList();
        itemList.add(item);
        item.setItems(itemList);

        // The expanded state hides the separator and turns the arrow to 270 degrees; the collapsed
        // state shows it and turns the arrow to 90.
        if (isGroupExpanded(group)) {
            holder.rowParentBinding.viewSeparator.setVisibility(View.GONE);
            holder.rowParentBinding.ivExpandArrow.setRotation(270);
        } else {
            holder.rowParentBinding.viewSeparator.setVisibility(View.VISIBLE);
            holder.rowParentBinding.ivExpandArrow.setRotation(90);
        }

        // The status code is read from getIntTripNo and compared with TransactionStatus codes:
        // pending is yellow, verification is carnation pink, the four success or accepted codes
        // are apple, failed or rejected is chestnut, and every other code falls through to earls
        // green. Each branch colours both the amount text and the strip view the same.
        if (item.getIntTripNo() == CommonTransactionHistory.TransactionStatus.paymentPending.getType()) {
            holder.rowParentBinding.tvAmount.setTextColor((ContextCompat.getColor(holder.itemView.getContext(), R.color.pending_ffff00)));
            holder.rowParentBinding.view.setBackgroundColor((ContextCompat.getColor(holder.rowParentBinding.view.getContext(), R.color.pending_ffff00)));
        } else if (item.getIntTripNo() == CommonTransactionHistory.TransactionStatus.verificationStage.getType()) {
            holder.rowParentBinding.tvAmount.setTextColor((ContextCompat.getColor(holder.itemView.getContext(), R.color.carnation_pink)));
            holder.rowParentBinding.view.setBackgroundColor((ContextCompat.getColor(holder.rowParentBinding.view.getContext(), R.color.carnation_pink)));
        } else if (item.getIntTripNo() == CommonTransactionHistory.TransactionStatus.paymentSuccess.getType() || item.getIntTripNo() == CommonTransactionHistory.TransactionStatus.applicationAccepted.getType() || item.getIntTripNo() == CommonTransactionHistory.TransactionStatus.passPaymentSuccess.getType() || item.getIntTripNo() == CommonTransactionHistory.TransactionStatus.pSuccess.getType()) {
            holder.rowParentBinding.tvAmount.setTextColor((ContextCompat.getColor(holder.itemView.getContext(), R.color.apple)));
            holder.rowParentBinding.view.setBackgroundColor((ContextCompat.getColor(holder.rowParentBinding.view.getContext(), R.color.apple)));
        } else if (item.getIntTripNo() == CommonTransactionHistory.TransactionStatus.paymentFailed.getType() || item.getIntTripNo() == CommonTransactionHistory.TransactionStatus.paymentRejected.getType()) {
            holder.rowParentBinding.tvAmount.setTextColor((ContextCompat.getColor(holder.itemView.getContext(), R.color.chestnut_rosesolid)));
            holder.rowParentBinding.view.setBackgroundColor((ContextCompat.getColor(holder.rowParentBinding.view.getContext(), R.color.chestnut_rosesolid)));
        } else {
            holder.rowParentBinding.tvAmount.setTextColor((ContextCompat.getColor(holder.itemView.getContext(), R.color.earls_green)));
            holder.rowParentBinding.view.setBackgroundColor((ContextCompat.getColor(holder.rowParentBinding.view.getContext(), R.color.earls_green)));
        }


    }

    @Override
    public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
        // Uses the transaction type code as the child view type, so ticket and top-up children are
        // held in separate holder pools.
        return ((CommonTransactionHistory) group).getTransactionType().getType();
    }

    @Override
    public boolean isChild(int viewType) {
        // True only for the two transaction type codes; every other view type is reported as not a
        // child.
        return (viewType == CommonTransactionHistory.TransactionType.TICKET_TRANSACTION.getType() || viewType == CommonTransactionHistory.TransactionType.TOP_UP_TRANSACTION.getType());
    }

    public class TransactionParentViewHolder extends GroupViewHolder {
        RowSmartCardTransactionParentBinding rowParentBinding;

        public TransactionParentViewHolder(View itemView) {
            super(itemView);
            // Binds the generated binding to the already inflated parent row, so holders reach
            // views through rowParentBinding.
            rowParentBinding = DataBindingUtil.bind(itemView);
        }
    }

    public class TransactionDataViewHolder extends ChildViewHolder {
        RowSmartCardTransactionTicketExpandedViewBinding rowTicketBinding;
        RowSmartCardTransactionTopUpExpandedViewBinding rowTopupBinding;

        public TransactionDataViewHolder(View itemView) {
            super(itemView);
            // The binding class returned depends on which layout was inflated, so exactly one of
            // the two fields is set and the other stays null.
            ViewDataBinding childViewBinding = DataBindingUtil.bind(itemView);

            if (childViewBinding instanceof RowSmartCardTransactionTicketExpandedViewBinding) {
                rowTicketBinding = (RowSmartCardTransactionTicketExpandedViewBinding) childViewBinding;
            } else if (childViewBinding instanceof RowSmartCardTransactionTopUpExpandedViewBinding) {
                rowTopupBinding = (RowSmartCardTransactionTopUpExpandedViewBinding) childViewBinding;

            }
        }
    }
}
