/*
 * Concrete binding for the expanded pass-transaction row: it collects the layout's views into a
 * 36-slot array, passes them to the base constructor, and copies fields of the two bound objects
 * into TextViews. Each setter stores the new object, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the instance lock and refreshes
 * only the views that depend on the objects whose bits were set. invalidateAll sets a third bit
 * that both refresh blocks accept, so the first pass after construction fills every bound view.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class RowPassTransactionDetailsExpandedViewBindingImpl extends RowPassTransactionDetailsExpandedViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table below.
        sIncludes = null;
        // Maps view ids to array slots 13 to 35, for views that have an id but no bound value.
        // Slots 0 to 12 hold the root and the twelve TextViews whose tags the constructor clears,
        // and mapBindings finds those without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.initial_separator, 13);
        sViewsWithIds.put(R.id.tv_transaction_date_label, 14);
        sViewsWithIds.put(R.id.tv_transaction_number_label, 15);
        sViewsWithIds.put(R.id.tv_current_balance_label, 16);
        sViewsWithIds.put(R.id.tv_transaction_status_label, 17);
        sViewsWithIds.put(R.id.tv_transaction_status, 18);
        sViewsWithIds.put(R.id.tv_transaction_code_label, 19);
        sViewsWithIds.put(R.id.tv_smart_card_details_label, 20);
        sViewsWithIds.put(R.id.tv_smart_card_number_label, 21);
        sViewsWithIds.put(R.id.tv_smart_card_holder_name_label, 22);
        sViewsWithIds.put(R.id.tv_smart_card_status_label, 23);
        sViewsWithIds.put(R.id.tv_balance_and_amount_details_label, 24);
        sViewsWithIds.put(R.id.tv_pass_frequency_lable, 25);
        sViewsWithIds.put(R.id.tv_route_label, 26);
        sViewsWithIds.put(R.id.tv_boarding_station_label, 27);
        sViewsWithIds.put(R.id.tv_alighting_station_label, 28);
        sViewsWithIds.put(R.id.tv_vehicle_no_label, 29);
        sViewsWithIds.put(R.id.tv_smart_card_uid_label, 30);
        sViewsWithIds.put(R.id.tv_smart_card_uid, 31);
        sViewsWithIds.put(R.id.start_guideline, 32);
        sViewsWithIds.put(R.id.end_guideline, 33);
        sViewsWithIds.put(R.id.middle_guideline, 34);
        sViewsWithIds.put(R.id.bottom_barrier, 35);
    }
    /**
     * The root ConstraintLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowPassTransactionDetailsExpandedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size: one slot for each view index from 0 to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private RowPassTransactionDetailsExpandedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange returns false. The casts take slots in the order of the base constructor's
        // parameters; for example, bottomBarrier comes from slot 35, and the root in slot 0 is not
        // passed here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers.
        this.mboundView0.setTag(null);
        this.tvBalanceAfterTopup.setTag(null);
        this.tvBoardingStation.setTag(null);
        this.tvCurrentBalance.setTag(null);
        this.tvRoute.setTag(null);
        this.tvRouteNumber.setTag(null);
        this.tvSmartCardHolderName.setTag(null);
        this.tvSmartCardNumber.setTag(null);
        this.tvSmartCardStatus.setTag(null);
        this.tvTransactionCode.setTag(null);
        this.tvTransactionDate.setTag(null);
        this.tvTransactionNumber.setTag(null);
        this.tvVehicleNo.setTag(null);
        // Registers this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the bound views are set even
        // before any variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them; bit 0x4 alone is enough because
                // both refresh masks include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two variable ids handled below; any other id changes nothing
        // and returns false.
        boolean variableSet = true;
        if (BR.cardTransactionData == variableId) {
            // The cast throws ClassCastException if the object passed for this id is of another
            // type.
            setCardTransactionData((com.torrazo.ctulivetrack.api.bean.PassTransactionsDetails) variable);
        }
        else if (BR.cardData == variableId) {
            setCardData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardTransactionData(@Nullable com.torrazo.ctulivetrack.api.bean.PassTransactionsDetails CardTransactionData) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new object. notifyPropertyChanged then informs listeners, and requestRebind schedules
        // executeBindings.
        this.mCardTransactionData = CardTransactionData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardTransactionData);
        super.requestRebind();
    }
    public void setCardData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse CardData) {
        // Same sequence as setCardTransactionData but with bit 0x2, so the next pass refreshes
        // only the balance, holder name and status views.
        this.mCardData = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs while views are being written adds
        // its bit to the cleared flags and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so both blocks use the same objects even if a
        // setter runs meanwhile.
        com.torrazo.ctulivetrack.api.bean.PassTransactionsDetails cardTransactionData = mCardTransactionData;
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse cardData = mCardData;
        // Defaults used when an object is null: 0 for the balance and null for every string, which
        // setText shows as empty text.
        int cardDataCurrentBalance = 0;
        java.lang.String cardDataCurrentBalanceJavaLangStringRsSpace = null;
        java.lang.String cardTransactionDataDteTappedOn = null;
        java.lang.String cardTransactionDataToStation = null;
        java.lang.String cardDataStrCardHolderName = null;
        java.lang.String cardTransactionDataStrVehicleNo = null;
        java.lang.String cardTransactionDataStrCardNo = null;
        java.lang.String cardTransactionDataStrShortCode = null;
        java.lang.String cardTransactionDataFrequencyJavaLangString = null;
        java.lang.String cardTransactionDataFromStation = null;
        java.lang.String cardDataStrCardStatus = null;
        java.lang.String cardTransactionDataStrPassRefNo = null;
        java.lang.String cardTransactionDataStrRouteName = null;
        java.lang.String cardTransactionDataFrequency = null;

        // 0x5 is bit 0x1 combined with the invalidateAll bit 0x4. For example, after only
        // setCardData the flags are 0x2, 0x2 & 0x5 is 0, and none of these getters run.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null transaction every local stays null. String.valueOf then turns the
                // null frequency into the text "null", and that text is what tvRouteNumber
                // receives.
                if (cardTransactionData != null) {
                    // read cardTransactionData.strRouteName
                    cardTransactionDataStrRouteName = cardTransactionData.getStrRouteName();
                    // read cardTransactionData.strCardNo
                    cardTransactionDataStrCardNo = cardTransactionData.getStrCardNo();
                    // read cardTransactionData.toStation
                    cardTransactionDataToStation = cardTransactionData.getToStation();
                    // read cardTransactionData.strPassRefNo
                    cardTransactionDataStrPassRefNo = cardTransactionData.getStrPassRefNo();
                    // read cardTransactionData.strShortCode
                    cardTransactionDataStrShortCode = cardTransactionData.getStrShortCode();
                    // read cardTransactionData.strVehicleNo
                    cardTransactionDataStrVehicleNo = cardTransactionData.getStrVehicleNo();
                    // read cardTransactionData.strFrequency
                    cardTransactionDataFrequency = cardTransactionData.getStrFrequency();
                    // read cardTransactionData.fromStation
                    cardTransactionDataFromStation = cardTransactionData.getFromStation();
                    // read cardTransactionData.dteTappedOn
                    cardTransactionDataDteTappedOn = cardTransactionData.getDteTappedOn();
                }


                // read String.valueOf(cardTransactionData.strFrequency)
                cardTransactionDataFrequencyJavaLangString = java.lang.String.valueOf(cardTransactionDataFrequency);
        }
        // 0x6 is bit 0x2 combined with 0x4, so this block runs after setCardData or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null card the balance stays 0, so the balance text becomes the prefix
                // symbol, a space and 0; a balance of 250 gives the symbol, a space and 250.
                if (cardData != null) {
                    // read cardData.currentBalance
                    cardDataCurrentBalance = cardData.getCurrentBalance();
                    // read cardData.strCardHolderName
                    cardDataStrCardHolderName = cardData.getStrCardHolderName();
                    // read cardData.strCardStatus
                    cardDataStrCardStatus = cardData.getStrCardStatus();
                }


                // read ("\u20b9 ") + (cardData.currentBalance)
                cardDataCurrentBalanceJavaLangStringRsSpace = ("\u20b9 ") + (cardDataCurrentBalance);
        }
        // Uses the same mask as the read step, so views are written only when their values were
        // recomputed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceAfterTopup, cardTransactionDataToStation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoardingStation, cardTransactionDataFromStation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoute, cardTransactionDataStrRouteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteNumber, cardTransactionDataFrequencyJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardNumber, cardTransactionDataStrCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionCode, cardTransactionDataStrShortCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionDate, cardTransactionDataDteTappedOn);
            // The transaction number goes through the app's displayTextIfEmpty adapter instead of
            // plain setText, so what it shows for an empty value follows that adapter's rules.
            com.torrazo.ctulivetrack.adapter.AppDataBindingAdapter.displayTextIfEmpty(this.tvTransactionNumber, cardTransactionDataStrPassRefNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleNo, cardTransactionDataStrVehicleNo);
        }
        // Card views are written only under mask 0x6, so a new transaction alone leaves the
        // balance, holder name and status as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentBalance, cardDataCurrentBalanceJavaLangStringRsSpace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardHolderName, cardDataStrCardHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardStatus, cardDataStrCardStatus);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardTransactionData
        flag 1 (0x2L): cardData
        flag 2 (0x4L): null
    flag mapping end*/
}
