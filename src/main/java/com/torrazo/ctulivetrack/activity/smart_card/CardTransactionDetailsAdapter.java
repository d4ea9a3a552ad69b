/*
 * Lists smart card tap transactions as expandable groups in which each transaction is its own
 * header and its own single child. The group bind shows the tap time and the amount in rupees with
 * the fractional part dropped. It sets the arrow and separator from the base adapter's expanded
 * state and colours the amount and strip japanese_laurel. It passes the transaction to setItems as
 * a one-element list. The child bind casts the group rather than reading a child, and binds that
 * transaction together with the card details supplied at construction.
 */
package com.torrazo.ctulivetrack.activity.smart_card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.SmartCardTransactionDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionDetailsExpandedViewBinding;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionParentBinding;
import com.torrazo.ctulivetrack.expandable_recyclerView.MultiTypeExpandableRecyclerViewAdapter;
import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.ChildViewHolder;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardTransactionDetailsAdapter extends MultiTypeExpandableRecyclerViewAdapter<CardTransactionDetailsAdapter.TransactionParentViewHolder, CardTransactionDetailsAdapter.TransactionDataViewHolder> {

    private Integer[] stripColor = {R.color.carnation_pink, R.color.apple, R.color.earls_green, R.color.outrageous_orange};
    private List<SmartCardTransactionDetails> commonTransactionHistoryList;
    private CardDetailsResponse cardData;

    /**
     * groups must contain only SmartCardTransactionDetails, since both bind methods cast each
     * group to that type and fail with ClassCastException otherwise.
     */
    public CardTransactionDetailsAdapter(List<? extends ExpandableGroup> groups, CardDetailsResponse cardData) {
        super(groups);
        this.commonTransactionHistoryList = (List<SmartCardTransactionDetails>) groups;
        this.cardData = cardData;
    }

    @Override
    public TransactionParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_parent, parent, false);
        return new TransactionParentViewHolder(view);
    }

    @Override
    public TransactionDataViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but left unattached; RecyclerView adds the
        // view when it places the holder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_details_expanded_view, parent, false);
        return new TransactionDataViewHolder(v);
    }

    @Override
    public void onBindChildViewHolder(final TransactionDataViewHolder holder, final int flatPosition, final ExpandableGroup group, final int childIndex) {
        SmartCardTransactionDetails detailBean = (SmartCardTransactionDetails) group;
        holder.rowTopupBinding.setCardTransactionData(detailBean);
        holder.rowTopupBinding.setCardData(cardData);
    }

    @Override
    public void onBindGroupViewHolder(final TransactionParentViewHolder holder, final int flatPosition, final ExpandableGroup group) {
        final SmartCardTransactionDetails detailBean = (SmartCardTransactionDetails) group;
        holder.rowParentBinding.setTransactionDate(detailBean.getDteTappedOn());
        // A null amount would throw NullPointerException at the split below, so this binding
        // relies on every transaction carrying an amount string.
        String transactionAmount = detailBean.getIntTransactionAmount();
        // split takes a regular expression, so the dot is escaped. For "125.50" the array is
        // ["125","50"] and the header reads "₹ 125", cutting the fraction without rounding. "125"
        // gives a one-element array and shows whole, and an empty string gives [""] and "₹ ".
        String[] splits = transactionAmount.split("\\.");
        detailBean.getIntTransactionAmount();
        holder.rowParentBinding.setTransactionAmt("₹ " + splits[0]);

        //update expanded/collapsed view
        final ArrayList<SmartCardTransactionDetails> childDetails = new ArrayList<>();
        childDetails.add(detailBean);
        detailBean.setItems(childDetails);

        // Expanded headers hide the separator and turn the arrow to 270; collapsed ones show it
        // and use 90. Both are set every time because holders are recycled between groups.
        if (this.isGroupExpanded(group)) {
            holder.rowParentBinding.viewSeparator.setVisibility(View.GONE);
            holder.rowParentBinding.ivExpandArrow.setRotation(270);
        } else {
            holder.rowParentBinding.viewSeparator.setVisibility(View.VISIBLE);
            holder.rowParentBinding.ivExpandArrow.setRotation(90);
        }
        // Amount text and strip use the same colour for every transaction, resolved from a
        // resource id to a colour int through the row's context.
        holder.rowParentBinding.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.japanese_laurel));
        holder.rowParentBinding.view.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.japanese_laurel));

    }

    /**
     * Keeps the binding for the shared parent row so the bind methods reach its views and
     * variables directly.
     */
    public class TransactionParentViewHolder extends GroupViewHolder {

        RowSmartCardTransactionParentBinding rowParentBinding;

        public TransactionParentViewHolder(View itemView) {
            super(itemView);
            rowParentBinding = DataBindingUtil.bind(itemView);
        }

    }

    /**
     * Keeps the binding for the expanded transaction row, created once when the holder is made.
     */
    public class TransactionDataViewHolder extends ChildViewHolder {

        RowSmartCardTransactionDetailsExpandedViewBinding rowTopupBinding;

        public TransactionDataViewHolder(View itemView) {
            super(itemView);
            rowTopupBinding = DataBindingUtil.bind(itemView);
        }

    }
}
