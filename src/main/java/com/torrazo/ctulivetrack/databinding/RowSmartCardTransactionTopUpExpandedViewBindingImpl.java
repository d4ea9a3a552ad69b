/*
 * Concrete binding for the expanded top-up row. It resolves every view of the layout into numbered
 * slots, hands them to the parent constructor, and copies values from the two bound objects into
 * the value text views. Each setter stores its object, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock and refreshes only the
 * views whose source changed. Bit 0x1 covers the top-up record's eleven views, bit 0x2 the two
 * card-detail views, and bit 0x4 forces both groups, which invalidateAll uses for the first pass.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class RowSmartCardTransactionTopUpExpandedViewBindingImpl extends RowSmartCardTransactionTopUpExpandedViewBinding {

    /**
     * The row has no included layouts, so mapBindings gets a null include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that take no bound data to slots 14 to 33. The root takes slot 0
        // and the thirteen value views take slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.initial_separator, 14);
        sViewsWithIds.put(R.id.tv_transaction_date_label, 15);
        sViewsWithIds.put(R.id.tv_mobile_number_label, 16);
        sViewsWithIds.put(R.id.tv_transaction_number_label, 17);
        sViewsWithIds.put(R.id.tv_transaction_status_label, 18);
        sViewsWithIds.put(R.id.tv_smart_card_details_label, 19);
        sViewsWithIds.put(R.id.tv_smart_card_number_label, 20);
        sViewsWithIds.put(R.id.tv_smart_card_uid_label, 21);
        sViewsWithIds.put(R.id.tv_smart_card_holder_name_label, 22);
        sViewsWithIds.put(R.id.tv_balance_and_amount_details_label, 23);
        sViewsWithIds.put(R.id.tv_balance_before_topup_label, 24);
        sViewsWithIds.put(R.id.tv_expiry_date_before_topup_label, 25);
        sViewsWithIds.put(R.id.tv_topup_amount_label, 26);
        sViewsWithIds.put(R.id.tv_amount_to_be_added_label, 27);
        sViewsWithIds.put(R.id.tv_balance_after_topup_label, 28);
        sViewsWithIds.put(R.id.tv_expiry_date_after_topup_label, 29);
        sViewsWithIds.put(R.id.start_guideline, 30);
        sViewsWithIds.put(R.id.end_guideline, 31);
        sViewsWithIds.put(R.id.middle_guideline, 32);
        sViewsWithIds.put(R.id.bottom_barrier, 33);
    }
    /**
     * Root ConstraintLayout taken from slot 0 so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowSmartCardTransactionTopUpExpandedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count, one more than the highest slot used (33).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private RowSmartCardTransactionTopUpExpandedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, which is alphabetical by field rather
        // than slot order; for example bindings[33] is bottomBarrier and bindings[11] is
        // tvAmountToBeAdded. The 0 is the local field count, as no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the value views once the views have been resolved into
        // slots.
        this.mboundView0.setTag(null);
        this.tvAmountToBeAdded.setTag(null);
        this.tvBalanceAfterTopup.setTag(null);
        this.tvBalanceBeforeTopup.setTag(null);
        this.tvExpiryDateAfterTopup.setTag(null);
        this.tvExpiryDateBeforeTopup.setTag(null);
        this.tvMobileNumber.setTag(null);
        this.tvSmartCardHolderName.setTag(null);
        this.tvSmartCardNumber.setTag(null);
        this.tvSmartCardUid.setTag(null);
        this.tvTopupAmount.setTag(null);
        this.tvTransactionDate.setTag(null);
        this.tvTransactionNumber.setTag(null);
        this.tvTransactionStatus.setTag(null);
        // Attaches this binding to the root, so bind on the same view returns this instance
        // instead of building another.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views before any variable is set;
        // with null data the amounts show 0 and the other texts are empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both tests in executeBindings, since
                // 0x4 & 0x5 and 0x4 & 0x6 are both 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set while a pass is already running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR variable id. The cast throws ClassCastException if the object has
        // the wrong type for that id.
        if (BR.topUpData == variableId) {
            setTopUpData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CommonTransactionHistory) variable);
        }
        else if (BR.cardData == variableId) {
            setCardData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse) variable);
        }
        else {
            // Unknown ids return false and leave the views unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopUpData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CommonTransactionHistory TopUpData) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new object.
        this.mTopUpData = TopUpData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then schedules a pass. Repeated calls before the pass runs
        // merge into one pass because the bits accumulate.
        notifyPropertyChanged(BR.topUpData);
        super.requestRebind();
    }
    public void setCardData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse CardData) {
        this.mCardData = CardData;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass rewrites the phone and holder name views and
            // skips the eleven top-up views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside either bound object are not picked
        // up. The views refresh only when a setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter called during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntAmountToBeAdded = 0;
        // The new balance is held as a float. A whole balance displays without decimals, like the
        // other amounts, and a fractional one keeps its fraction.
        float androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntNewCardBalance = 0f;
        int androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntPrevCardBalance = 0;
        int androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntTopupAmount = 0;
        java.lang.String mTopUpDataStrTopupReferenceNo = null;
        java.lang.String javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntNewCardBalance = null;
        java.lang.String mTopUpDataTransactionDate = null;
        java.lang.String javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntPrevCardBalance = null;
        java.lang.String javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntTopupAmount = null;
        java.lang.String mTopUpDataDteCardValidityOld = null;
        java.lang.String javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntAmountToBeAdded = null;
        java.lang.String mTopUpDataDteCardValidityNew = null;
        java.lang.String mTopUpDataStrCardNo = null;
        // The fields are copied into locals once, so the whole pass works from the same objects
        // even if a setter replaces a field midway.
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CommonTransactionHistory mTopUpData = this.mTopUpData;
        java.lang.String cardDataStrCardHolderName = null;
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse cardData = mCardData;
        java.lang.String mTopUpDataStrCardUID = null;
        java.lang.String cardDataStrPhoneNo = null;
        java.lang.String mTopUpDataStrStatus = null;

        // Runs for bit 0x1 or the 0x4 force bit. After only setCardData the flags are 0x2, and 0x2
        // & 0x5 is 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no top-up data the numeric locals keep their defaults and the string locals
                // stay null. The amount and balance views then show "0", and the text views are
                // cleared.
                if (mTopUpData != null) {
                    // read mTopUpData.strTopupReferenceNo
                    mTopUpDataStrTopupReferenceNo = mTopUpData.getStrTopupReferenceNo();
                    // read mTopUpData.intAmountToBeAdded
                    androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntAmountToBeAdded = mTopUpData.getIntAmountToBeAdded();
                    // read mTopUpData.strStatus
                    mTopUpDataStrStatus = mTopUpData.getStrStatus();
                    // read mTopUpData.intNewCardBalance
                    androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntNewCardBalance = mTopUpData.getIntNewCardBalance();
                    // read mTopUpData.intPrevCardBalance
                    androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntPrevCardBalance = mTopUpData.getIntPrevCardBalance();
                    // read mTopUpData.transactionDate
                    mTopUpDataTransactionDate = mTopUpData.getTransactionDate();
                    // read mTopUpData.strCardUID
                    mTopUpDataStrCardUID = mTopUpData.getStrCardUID();
                    // read mTopUpData.dteCardValidityNew
                    mTopUpDataDteCardValidityNew = mTopUpData.getDteCardValidityNew();
                    // read mTopUpData.intTopupAmount
                    androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntTopupAmount = mTopUpData.getIntTopupAmount();
                    // read mTopUpData.strCardNo
                    mTopUpDataStrCardNo = mTopUpData.getStrCardNo();
                    // read mTopUpData.dteCardValidityOld
                    mTopUpDataDteCardValidityOld = mTopUpData.getDteCardValidityOld();
                }


                // read String.valueOf(mTopUpData.intAmountToBeAdded)
                javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntAmountToBeAdded = java.lang.String.valueOf(androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntAmountToBeAdded);
                // read String.valueOf(mTopUpData.intNewCardBalance)
                javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntNewCardBalance = androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntNewCardBalance == (int) androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntNewCardBalance ? java.lang.String.valueOf((int) androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntNewCardBalance) : java.lang.String.valueOf(androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntNewCardBalance);
                // read String.valueOf(mTopUpData.intPrevCardBalance)
                javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntPrevCardBalance = java.lang.String.valueOf(androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntPrevCardBalance);
                // read String.valueOf(mTopUpData.intTopupAmount)
                javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntTopupAmount = java.lang.String.valueOf(androidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntTopupAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With null cardData both strings stay null and the two card views are cleared.
                if (cardData != null) {
                    // read cardData.strCardHolderName
                    cardDataStrCardHolderName = cardData.getStrCardHolderName();
                    // read cardData.strPhoneNo
                    cardDataStrPhoneNo = cardData.getStrPhoneNo();
                }
        }
        // Uses the same mask as the read block, so the views are written only from values read in
        // this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountToBeAdded, javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntAmountToBeAdded);
            // The balance follows the float rule above: 250.0 shows as 250 and 250.5 as 250.5. The
            // other three amounts are ints and print without decimals.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceAfterTopup, javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntNewCardBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceBeforeTopup, javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntPrevCardBalance);
            // Expiry and transaction dates are shown as the strings the record holds, with no
            // formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiryDateAfterTopup, mTopUpDataDteCardValidityNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiryDateBeforeTopup, mTopUpDataDteCardValidityOld);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardNumber, mTopUpDataStrCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardUid, mTopUpDataStrCardUID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopupAmount, javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxMTopUpDataIntTopupAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionDate, mTopUpDataTransactionDate);
            // The reference number goes through the app's displayTextIfEmpty adapter instead of
            // plain setText, so that adapter decides how empty or null values appear.
            com.torrazo.ctulivetrack.adapter.AppDataBindingAdapter.displayTextIfEmpty(this.tvTransactionNumber, mTopUpDataStrTopupReferenceNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionStatus, mTopUpDataStrStatus);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Phone number and holder name come from the card details, not the top-up record.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileNumber, cardDataStrPhoneNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardHolderName, cardDataStrCardHolderName);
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
