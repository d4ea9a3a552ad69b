/*
 * Renders one CommonTransactionHistory into the eight content TextViews of the expanded ticket
 * row. setTicketData stores the record and sets bit 0x1, invalidateAll sets bit 0x2, and both ask
 * for a rebind. executeBindings then takes and clears the bits under the instance lock. If either
 * bit is set, it reads every getter and rewrites all eight views at once. Numeric fields become
 * text through String.valueOf, and the two station names go through the app's displayTextIfEmpty
 * adapter rather than plain setText. With no ticket set, the text values stay null and the numbers
 * fall back to zero.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class RowSmartCardTransactionTicketExpandedViewBindingImpl extends RowSmartCardTransactionTicketExpandedViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 23 hold the label, separator and layout-helper views, none of which is bound.
        // Slots 1 to 8 are the bound TextViews and slot 0 is the root.
        sViewsWithIds.put(R.id.initial_separator, 9);
        sViewsWithIds.put(R.id.tv_transaction_details_label, 10);
        sViewsWithIds.put(R.id.tv_transaction_number_label, 11);
        sViewsWithIds.put(R.id.tv_transaction_status_label, 12);
        sViewsWithIds.put(R.id.tv_transaction_amount_label, 13);
        sViewsWithIds.put(R.id.tv_balance_after_transaction_label, 14);
        sViewsWithIds.put(R.id.tv_other_details_label, 15);
        sViewsWithIds.put(R.id.tv_route_no_label, 16);
        sViewsWithIds.put(R.id.tv_route_label, 17);
        sViewsWithIds.put(R.id.tv_boarding_station_label, 18);
        sViewsWithIds.put(R.id.tv_alighting_station_label, 19);
        sViewsWithIds.put(R.id.start_guideline, 20);
        sViewsWithIds.put(R.id.end_guideline, 21);
        sViewsWithIds.put(R.id.middle_guideline, 22);
        sViewsWithIds.put(R.id.bottom_barrier, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public RowSmartCardTransactionTicketExpandedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 24 is the highest slot, 23, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RowSmartCardTransactionTicketExpandedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, the
        // alighting station value is slot 8 while its label is slot 19.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate these views during mapBindings. Clearing them frees each
        // view's tag for normal use.
        this.constraintLayout.setTag(null);
        this.tvAlightingStation.setTag(null);
        this.tvBalanceAfterTransaction.setTag(null);
        this.tvBoardingStation.setTag(null);
        this.tvMobileNumber.setTag(null);
        this.tvRoute.setTag(null);
        this.tvRouteNumber.setTag(null);
        this.tvTransactionAmount.setTag(null);
        this.tvTransactionNumber.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes all eight views even if setTicketData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules the pass rather than running it, so several calls before the
        // next frame end in a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.ticketData is accepted. Any other id returns false and leaves state unchanged.
        if (BR.ticketData == variableId) {
            setTicketData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CommonTransactionHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CommonTransactionHistory TicketData) {
        this.mTicketData = TicketData;
        synchronized(this) {
            // ORs the bit in, so a pending 0x2 from invalidateAll survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so this always returns false. The views
        // update only through setTicketData or invalidateAll.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setTicketData call during this
            // pass sets a fresh bit for the next pass. The record itself is read from the field
            // after the lock is released.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CommonTransactionHistory ticketData = mTicketData;
        java.lang.String strRouteNoTicket = null;
        java.lang.String tvBalanceAfterTransactionNewCardBalance = null;
        java.lang.String strTransactionReferenceNoTicket = null;
        java.lang.String strRouteNameTicket = null;
        java.lang.String strStatusTicket = null;
        // These defaults are what reach the views when ticketData is null: null clears the setText
        // views, and the two numbers still become "0.0" and "0" below.
        float intNewCardBalanceTicket = 0f;
        int intTransactionAmountTicket = 0;
        java.lang.String fromStation = null;
        java.lang.String stringValueOfTransactionAmount = null;
        java.lang.String toStation = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (ticketData != null) {
                    // read ticketData.strRouteNo
                    strRouteNoTicket = ticketData.getStrRouteNo();
                    // read ticketData.strTransactionReferenceNo
                    strTransactionReferenceNoTicket = ticketData.getStrTransactionReferenceNo();
                    // read ticketData.strRouteName
                    strRouteNameTicket = ticketData.getStrRouteName();
                    // read ticketData.strStatus
                    strStatusTicket = ticketData.getStrStatus();
                    // read ticketData.intNewCardBalance
                    intNewCardBalanceTicket = ticketData.getIntNewCardBalance();
                    // read ticketData.intTransactionAmount
                    intTransactionAmountTicket = ticketData.getIntTransactionAmount();
                    // read ticketData.fromStation
                    fromStation = ticketData.getFromStation();
                    // read ticketData.toStation
                    toStation = ticketData.getToStation();
                }


                // read String.valueOf(ticketData.intNewCardBalance)
                tvBalanceAfterTransactionNewCardBalance = java.lang.String.valueOf(intNewCardBalanceTicket);
                // read String.valueOf(ticketData.intTransactionAmount)
                stringValueOfTransactionAmount = java.lang.String.valueOf(intTransactionAmountTicket);
        }
        // Uses the same mask as the read block, so there is no per-field diff. Any change of
        // ticket rewrites all eight views.
        if ((dirtyFlags & 0x3L) != 0) {

            // The station names go to the custom adapter instead of setText, so that adapter
            // decides how they handle empty values.
            com.torrazo.ctulivetrack.adapter.AppDataBindingAdapter.displayTextIfEmpty(this.tvAlightingStation, toStation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceAfterTransaction, tvBalanceAfterTransactionNewCardBalance);
            com.torrazo.ctulivetrack.adapter.AppDataBindingAdapter.displayTextIfEmpty(this.tvBoardingStation, fromStation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileNumber, strStatusTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoute, strRouteNameTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteNumber, strRouteNoTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionAmount, stringValueOfTransactionAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionNumber, strTransactionReferenceNoTicket);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticketData
        flag 1 (0x2L): null
    flag mapping end*/
}
