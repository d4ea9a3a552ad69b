/*
 * Implements the top-up details row binding. It fills a 36-slot array with the layout's views,
 * hands them to the abstract parent, and later copies values from the top-up and card objects into
 * thirteen TextViews. Each setter stores its object, sets its own bit in mDirtyFlags and requests
 * a rebind. executeBindings then reads and clears the bits under the object lock and refreshes
 * only the views tied to the bits that were set. Bit 0x4, set by invalidateAll, refreshes both
 * groups; that is how the first pass after construction fills every view. Amounts are shown with a
 * rupee-sign prefix.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.SmartCardTopupDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

public class RowSmartCardTransactionTopupDetailsExpandedViewBindingImpl extends RowSmartCardTransactionTopupDetailsExpandedViewBinding {

    /**
     * The layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array, numbered 14 to 35. Slots 0 to 13 hold
     * the root and the data-bound views. Each number here must match the index the private
     * constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.initial_separator, 14);
        sViewsWithIds.put(R.id.tv_transaction_date_label, 15);
        sViewsWithIds.put(R.id.tv_transaction_number_label, 16);
        sViewsWithIds.put(R.id.tv_current_balance_label, 17);
        sViewsWithIds.put(R.id.tv_transaction_status_label, 18);
        sViewsWithIds.put(R.id.tv_transaction_status, 19);
        sViewsWithIds.put(R.id.tv_mobile_number_label, 20);
        sViewsWithIds.put(R.id.tv_smart_card_details_label, 21);
        sViewsWithIds.put(R.id.tv_smart_card_number_label, 22);
        sViewsWithIds.put(R.id.tv_smart_card_holder_name_label, 23);
        sViewsWithIds.put(R.id.tv_smart_card_uid_label, 24);
        sViewsWithIds.put(R.id.tv_balance_and_amount_details_label, 25);
        sViewsWithIds.put(R.id.tv_balance_before_topup_label, 26);
        sViewsWithIds.put(R.id.tv_topup_amount_label, 27);
        sViewsWithIds.put(R.id.tv_amount_to_be_added_label, 28);
        sViewsWithIds.put(R.id.tv_balance_after_topup_label, 29);
        sViewsWithIds.put(R.id.tv_expiry_date_before_topup_label, 30);
        sViewsWithIds.put(R.id.tv_expiry_date_after_topup_label, 31);
        sViewsWithIds.put(R.id.start_guideline, 32);
        sViewsWithIds.put(R.id.end_guideline, 33);
        sViewsWithIds.put(R.id.middle_guideline, 34);
        sViewsWithIds.put(R.id.bottom_barrier, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Looks up all views in one pass over the tree. The size 36 is one more than the highest slot,
     * 35.
     */
    public RowSmartCardTransactionTopupDetailsExpandedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent expects; for example, slot 10 becomes
     * tvAmountToBeAdded and slot 35 becomes bottomBarrier. The local field count is 0 because no
     * observable fields are watched.
     */
    private RowSmartCardTransactionTopupDetailsExpandedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is the root ConstraintLayout, kept here because the parent has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found the root and the data-bound views through their tags, so those tags
        // are cleared now; the views in sViewsWithIds were found by id instead.
        this.mboundView0.setTag(null);
        this.tvAmountToBeAdded.setTag(null);
        this.tvBalanceAfterTopup.setTag(null);
        this.tvBalanceBeforeTopup.setTag(null);
        this.tvCurrentBalance.setTag(null);
        this.tvExpiryDateAfterTopup.setTag(null);
        this.tvExpiryDateBeforeTopup.setTag(null);
        this.tvMobileNumber.setTag(null);
        this.tvSmartCardHolderName.setTag(null);
        this.tvSmartCardNumber.setTag(null);
        this.tvSmartCardUid.setTag(null);
        this.tvTopupAmount.setTag(null);
        this.tvTransactionDate.setTag(null);
        this.tvTransactionNumber.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Sets the all-views bit so the first pass fills every data-bound view, even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x4 already falls inside both the
                // 0x5 and the 0x6 masks, so pending 0x1 or 0x2 bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed. executeBindings resets the flags to
            // 0, after which this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.topUpData and BR.cardData are the variable ids. An unknown id returns false so the
        // caller can tell nothing was set.
        boolean variableSet = true;
        // A value of the wrong type for a known id fails with ClassCastException at the cast. Null
        // passes the cast and clears that variable.
        if (BR.topUpData == variableId) {
            setTopUpData((com.torrazo.ctulivetrack.api.bean.SmartCardTopupDetails) variable);
        }
        else if (BR.cardData == variableId) {
            setCardData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopUpData(@Nullable SmartCardTopupDetails TopUpData) {
        // The field is written before the flag is set, so the pass that requestRebind triggers
        // reads the new object.
        this.mTopUpData = TopUpData;
        synchronized(this) {
            // Bit 0x1 selects only the nine top-up views; the card views keep their current text.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for BR.topUpData. This is separate from the view refresh
        // scheduled on the next line.
        notifyPropertyChanged(BR.topUpData);
        super.requestRebind();
    }
    @Override
    public void setCardData(@Nullable CardDetailsResponse CardData) {
        this.mCardData = CardData;
        synchronized(this) {
            // Bit 0x2 selects only the four card views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so no field change can mark
        // views dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside one lock. A setter that runs during this pass sets a
        // fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each data field is read once into a local, so the whole pass works from one object even
        // if a setter replaces the field meanwhile.
        com.torrazo.ctulivetrack.api.bean.SmartCardTopupDetails topUpData = mTopUpData;
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse cardData = mCardData;
        java.lang.String TopupRefNo = null;
        java.lang.String amountToBeAddedInt = null;
        java.lang.String newCardBalanceInt = null;
        java.lang.String prevCardBalanceInt = null;
        java.lang.String toppedUpDate = null;
        java.lang.String cardValidityNew = null;
        java.lang.String topupAmountInt = null;
        java.lang.String cardNo = null;
        java.lang.String cardValidityOld = null;
        java.lang.String amountToBeAddedText = null;
        java.lang.String newCardBalanceText = null;
        java.lang.String prevCardBalanceText = null;
        java.lang.String topupAmountText = null;

        // 0x5 means topUpData (0x1) or invalidate-all (0x4). For example, after only setCardData
        // the flags are 0x2, and 0x2 & 0x5 is 0, so both this read block and the top-up setText
        // calls are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // If topUpData is null, every string stays null. The four amount texts are still
                // built, and since String.valueOf of a null reference gives "null", they read "₹
                // null".
                if (topUpData != null) {
                    // read topUpData.strTopupReferenceNo
                    TopupRefNo = topUpData.getStrTopupReferenceNo();
                    // read topUpData.intAmountToBeAdded
                    amountToBeAddedInt = topUpData.getIntAmountToBeAdded();
                    // read topUpData.intNewCardBalance
                    newCardBalanceInt = topUpData.getIntNewCardBalance();
                    // read topUpData.intPrevCardBalance
                    prevCardBalanceInt = topUpData.getIntPrevCardBalance();
                    // read topUpData.dteCardToppedUpDate
                    toppedUpDate = topUpData.getDteCardToppedUpDate();
                    // read topUpData.dteCardValidityNew
                    cardValidityNew = topUpData.getDteCardValidityNew();
                    // read topUpData.intTopupAmount
                    topupAmountInt = topUpData.getIntTopupAmount();
                    // read topUpData.strCardNo
                    cardNo = topUpData.getStrCardNo();
                    // read topUpData.dteCardValidityOld
                    cardValidityOld = topUpData.getDteCardValidityOld();
                }

                // read ("₹ ") + (String.valueOf(topUpData.intAmountToBeAdded))
                amountToBeAddedText = ("₹ ") + (java.lang.String.valueOf(amountToBeAddedInt));
                // read ("₹ ") + (String.valueOf(topUpData.intNewCardBalance))
                newCardBalanceText = ("₹ ") + (java.lang.String.valueOf(newCardBalanceInt));
                // read ("₹ ") + (String.valueOf(topUpData.intPrevCardBalance))
                prevCardBalanceText = ("₹ ") + (java.lang.String.valueOf(prevCardBalanceInt));
                // read ("₹ ") + (String.valueOf(topUpData.intTopupAmount))
                topupAmountText = ("₹ ") + (java.lang.String.valueOf(topupAmountInt));
        }
        // currentBalance is an int that starts at 0, so a null cardData yields the text "₹ 0".
        int currentBalance = 0;
        java.lang.String cardHolderName = null;
        java.lang.String phoneNo = null;
        java.lang.String cardStatus = null;
        java.lang.String currentBalanceText = null;

        // 0x6 means cardData (0x2) or invalidate-all (0x4). For example, flags of 0x1 after
        // setTopUpData give 0x1 & 0x6 = 0, so the card block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                if (cardData != null) {
                    // read cardData.currentBalance
                    currentBalance = cardData.getCurrentBalance();
                    // read cardData.strCardHolderName
                    cardHolderName = cardData.getStrCardHolderName();
                    // read cardData.strPhoneNo
                    phoneNo = cardData.getStrPhoneNo();
                    // read cardData.strCardStatus
                    cardStatus = cardData.getStrCardStatus();
                }

                // read ("₹ ") + (String.valueOf(cardData.currentBalance))
                currentBalanceText = ("₹ ") + (java.lang.String.valueOf(currentBalance));
        }
        // The write steps repeat the masks used for the reads, so each view is written only when
        // the object it reads from was set or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountToBeAdded, amountToBeAddedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceAfterTopup, newCardBalanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceBeforeTopup, prevCardBalanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiryDateAfterTopup, cardValidityNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiryDateBeforeTopup, cardValidityOld);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardNumber, cardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopupAmount, topupAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionDate, toppedUpDate);
            // The transaction number goes through the app's displayTextIfEmpty adapter instead of
            // plain setText, so its display rules live in that adapter.
            com.torrazo.ctulivetrack.adapter.AppDataBindingAdapter.displayTextIfEmpty(this.tvTransactionNumber, TopupRefNo);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentBalance, currentBalanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileNumber, phoneNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardHolderName, cardHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardUid, cardStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topUpData
        flag 1 (0x2L): cardData
        flag 2 (0x4L): null
    flag mapping end*/
}
