/*
 * Fills one expanded row with a card's details and its block or unblock request. Three nullable
 * inputs come in through setters: the request record, a blocked flag and the card record. Each
 * setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock, then rewrites only the TextViews whose input
 * changed. Bit 0x8, set by invalidateAll from the constructor, makes the first pass refresh every
 * group of views.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class RowBlockUnblockCardDetailsExpandedViewBindingImpl extends RowBlockUnblockCardDetailsExpandedViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that have no binding expression fixed slots 9 to 23 of the bindings
        // array, so the constructor can cast each slot to its view type. Slots 0 to 8 are left for
        // the root and the views mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.initial_separator, 9);
        sViewsWithIds.put(R.id.tv_smart_card_details_label, 10);
        sViewsWithIds.put(R.id.tv_smart_card_number_label, 11);
        sViewsWithIds.put(R.id.tv_smart_card_holder_name_label, 12);
        sViewsWithIds.put(R.id.tv_smart_card_status_label, 13);
        sViewsWithIds.put(R.id.tv_current_balance_label, 14);
        sViewsWithIds.put(R.id.tv_balance_and_amount_details_label, 15);
        sViewsWithIds.put(R.id.tv_reason_lable, 16);
        sViewsWithIds.put(R.id.tv_remark_label, 17);
        sViewsWithIds.put(R.id.tv_block_card_label, 18);
        sViewsWithIds.put(R.id.tv_requested_date_label, 19);
        sViewsWithIds.put(R.id.start_guideline, 20);
        sViewsWithIds.put(R.id.end_guideline, 21);
        sViewsWithIds.put(R.id.middle_guideline, 22);
        sViewsWithIds.put(R.id.bottom_barrier, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowBlockUnblockCardDetailsExpandedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 24-entry array, one slot for each index from 0 up to the highest
        // slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RowBlockUnblockCardDetailsExpandedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the parent constructor. Swapping two slots
        // puts a view in the wrong field, or throws ClassCastException when the types differ. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the eight bound TextViews have their tags reset to null once mapBindings
        // has found them, and setRootTag then links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.tvBlockCard.setTag(null);
        this.tvCurrentBalance.setTag(null);
        this.tvReason.setTag(null);
        this.tvRemark.setTag(null);
        this.tvRequestedDate.setTag(null);
        this.tvSmartCardHolderName.setTag(null);
        this.tvSmartCardNumber.setTag(null);
        this.tvSmartCardStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone matches all three masks used in
                // executeBindings (0x9, 0xa and 0xc), so every view group is rewritten on the next
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is queued. This layout has no included bindings to
            // ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller that binds variables
        // generically can tell the value was not applied. A known id with a value of the wrong
        // type fails on the cast instead.
        boolean variableSet = true;
        if (BR.cardBlockData == variableId) {
            setCardBlockData((com.torrazo.ctulivetrack.api.bean.CardBlockUnblockDetails) variable);
        }
        else if (BR.bBlocked == variableId) {
            setBBlocked((java.lang.Boolean) variable);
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
    public void setCardBlockData(@Nullable com.torrazo.ctulivetrack.api.bean.CardBlockUnblockDetails CardBlockData) {
        // The field is written before the bit is set, so the pass that sees bit 0x1 reads this
        // value. notifyPropertyChanged then tells listeners on cardBlockData, and requestRebind
        // schedules executeBindings.
        this.mCardBlockData = CardBlockData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardBlockData);
        super.requestRebind();
    }
    @Override
    public void setBBlocked(@Nullable java.lang.Boolean BBlocked) {
        // Same order with bit 0x2. Null is allowed and is later shown as the unblock text.
        this.mBBlocked = BBlocked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bBlocked);
        super.requestRebind();
    }
    @Override
    public void setCardData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse CardData) {
        this.mCardData = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cardData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setter that runs while this pass
            // is writing views sets a fresh bit and gets its own later pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // CardBlockData
        com.torrazo.ctulivetrack.api.bean.CardBlockUnblockDetails cardBlockData = mCardBlockData;
        // bBlocked
        java.lang.Boolean bBlocked = mBBlocked;
        // cardData
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse cardData = mCardData;

        java.lang.String strRequestedDate = null;
        java.lang.String strReason = null;
        java.lang.String cardNoValue = null;
        java.lang.String stringValueOfCardData0 = null;
        int cardDataCurrentBalance = 0;
        java.lang.String cardDataStrCardHolderName = null;
        java.lang.String balanceSymbol = null;
        java.lang.String cardDataCurrentBalanceJavaLangString = null;
        boolean bBlockedUnboxed = false;
        java.lang.String cardDataStrCardStatus = null;
        java.lang.String strRemark = null;
        java.lang.String blockOrUnblock = null;

        // Runs on bit 0x1 or 0x8. With a null request record the four strings stay null, and the
        // reason, remark, requested date and card number views get null text.
        if ((dirtyFlags & 0x9L) != 0) {



                if (cardBlockData != null) {
                    // read cardBlockData.dteRequestedDate
                    strRequestedDate = cardBlockData.getDteRequestedDate();
                    // read cardBlockData.strReason
                    strReason = cardBlockData.getStrReason();
                    // read cardBlockData.strRemarks
                    strRemark = cardBlockData.getStrRemarks();
                    // read cardBlockData.strCardNo
                    cardNoValue = cardBlockData.getStrCardNo();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // read safeUnbox(bBlocked)
                bBlockedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bBlocked);
            if((dirtyFlags & 0xaL) != 0) {
                if(bBlockedUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read bBlockedUnboxed ? @string/block_card : @string/unblock_card
            blockOrUnblock = bBlockedUnboxed ? tvBlockCard.getResources().getString(R.string.block_card) : tvBlockCard.getResources().getString(R.string.unblock_card);
        }
        // Runs on bit 0x4 or 0x8. A balance of 250 becomes the symbol, a space and 250 for
        // tvCurrentBalance; a negative balance keeps its minus sign from String.valueOf.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null card record the balance keeps its default of 0, while holder name
                // and status stay null. The balance view therefore still shows the symbol, a space
                // and 0.
                if (cardData != null) {
                    // read cardData.currentBalance
                    cardDataCurrentBalance = cardData.getCurrentBalance();
                    // read cardData.strCardHolderName
                    cardDataStrCardHolderName = cardData.getStrCardHolderName();
                    // read cardData.strCardStatus
                    cardDataStrCardStatus = cardData.getStrCardStatus();
                }


                // rupee sign
                balanceSymbol = "\u20b9";


                // read String.valueOf(cardDataCurrentBalance)
                cardDataCurrentBalanceJavaLangString = java.lang.String.valueOf(cardDataCurrentBalance);


                // rupee sign + " " + String.valueOf(cardDataCurrentBalance)
                stringValueOfCardData0 = balanceSymbol + " " + cardDataCurrentBalanceJavaLangString;
        }


        // The writes use the same masks as the reads above, so a view is touched only when one of
        // its inputs or the full-refresh bit changed. A skipped group keeps its earlier text.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlockCard, blockOrUnblock);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentBalance, stringValueOfCardData0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardHolderName, cardDataStrCardHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardStatus, cardDataStrCardStatus);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, strReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, strRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequestedDate, strRequestedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardNumber, cardNoValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardBlockData
        flag 1 (0x2L): bBlocked
        flag 2 (0x4L): cardData
        flag 3 (0x8L): null
        flag 4 (0x10L): bBlocked false, @string/unblock_card
        flag 5 (0x20L): bBlocked true, @string/block_card
    flag mapping end*/
}
