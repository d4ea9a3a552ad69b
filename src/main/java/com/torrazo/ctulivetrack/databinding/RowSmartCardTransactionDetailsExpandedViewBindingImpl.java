/*
 * Implements the expanded row binding by copying fields of the transaction and card objects into
 * their text views. Each setter stores its value, sets one bit in a dirty mask and requests a
 * rebind; executeBindings later takes the mask under a lock, clears it, and refreshes only the
 * view group whose bit, or the invalidate-all bit, is set. Views are found once at construction
 * through a 36-slot array filled by mapBindings. Transaction views and card views are updated
 * independently, so changing the card never rewrites transaction text.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class RowSmartCardTransactionDetailsExpandedViewBindingImpl extends RowSmartCardTransactionDetailsExpandedViewBinding  {

    /**
     * No included layouts, so this stays null and mapBindings looks only at this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for views found by id; slots 1 to 13 are the views that get
        // data, located by their binding tags instead, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes read in the constructor, for example the
        // separator at 14 is passed as initialSeparator.
        sViewsWithIds.put(R.id.initial_separator, 14);
        sViewsWithIds.put(R.id.tv_transaction_date_label, 15);
        sViewsWithIds.put(R.id.tv_transaction_number_label, 16);
        sViewsWithIds.put(R.id.tv_current_balance_label, 17);
        sViewsWithIds.put(R.id.tv_transaction_status_label, 18);
        sViewsWithIds.put(R.id.tv_transaction_status, 19);
        sViewsWithIds.put(R.id.tv_transaction_code_label, 20);
        sViewsWithIds.put(R.id.tv_smart_card_details_label, 21);
        sViewsWithIds.put(R.id.tv_smart_card_number_label, 22);
        sViewsWithIds.put(R.id.tv_smart_card_holder_name_label, 23);
        sViewsWithIds.put(R.id.tv_smart_card_status_label, 24);
        sViewsWithIds.put(R.id.tv_balance_and_amount_details_label, 25);
        sViewsWithIds.put(R.id.tv_route_number_lable, 26);
        sViewsWithIds.put(R.id.tv_route_label, 27);
        sViewsWithIds.put(R.id.tv_boarding_station_label, 28);
        sViewsWithIds.put(R.id.tv_alighting_station_label, 29);
        sViewsWithIds.put(R.id.tv_vehicle_no_label, 30);
        sViewsWithIds.put(R.id.tv_smart_card_uid_label, 31);
        sViewsWithIds.put(R.id.start_guideline, 32);
        sViewsWithIds.put(R.id.end_guideline, 33);
        sViewsWithIds.put(R.id.middle_guideline, 34);
        sViewsWithIds.put(R.id.bottom_barrier, 35);
    }
    /**
     * The root ConstraintLayout at slot 0; it is kept so its binding tag can be cleared, not
     * because data is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowSmartCardTransactionDetailsExpandedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count, one more than the highest index 35 used by the bottom barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Splits construction so the view array from mapBindings can be read before the final fields
     * are assigned by the parent constructor.
     */
    private RowSmartCardTransactionDetailsExpandedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects, for example slot 3 becomes
        // tvCurrentBalance and slot 12 tvVehicleNo; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags on the root and on the thirteen bound views frees the tag slot
        // once the views are mapped.
        this.mboundView0.setTag(null);
        this.tvBalanceAfterTopup.setTag(null);
        this.tvBoardingStation.setTag(null);
        this.tvCurrentBalance.setTag(null);
        this.tvRoute.setTag(null);
        this.tvRouteNumber.setTag(null);
        this.tvSmartCardHolderName.setTag(null);
        this.tvSmartCardNumber.setTag(null);
        this.tvSmartCardStatus.setTag(null);
        this.tvSmartCardUid.setTag(null);
        this.tvTransactionCode.setTag(null);
        this.tvTransactionDate.setTag(null);
        this.tvTransactionNumber.setTag(null);
        this.tvVehicleNo.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view finds it.
        setRootTag(root);
        // Forces a first full refresh so every bound view shows current values, even nulls, before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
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

    /**
     * The ids are BR.cardTransactionData and BR.cardData. Any other id returns false, so callers
     * can tell the variable is not declared in this layout. A value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cardTransactionData == variableId) {
            setCardTransactionData((com.torrazo.ctulivetrack.api.bean.SmartCardTransactionDetails) variable);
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
    public void setCardTransactionData(@Nullable com.torrazo.ctulivetrack.api.bean.SmartCardTransactionDetails CardTransactionData) {
        this.mCardTransactionData = CardTransactionData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.cardTransactionData);
        super.requestRebind();
    }
    @Override
    public void setCardData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse CardData) {
        this.mCardData = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so a setter changing them mid-pass cannot mix old
        // and new values within one group.
        com.torrazo.ctulivetrack.api.bean.SmartCardTransactionDetails cardTransactionData = mCardTransactionData;
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse cardData = mCardData;
        java.lang.String cardDataStrCardHolderName = null;
        java.lang.String cardTransactionDataStrTransactionReferenceNo = null;
        java.lang.String cardDataStrCardStatus = null;
        // Starts at zero, so a null card still yields a balance string instead of skipping the
        // text.
        int cardDataCurrentBalance = 0;
        java.lang.String cardTransactionDataStrCardUID = null;
        java.lang.String cardTransactionDataStrRouteNoJavaLangString = null;
        java.lang.String cardTransactionDataToStation = null;
        java.lang.String cardTransactionDataStrVehicleRegNo = null;
        java.lang.String cardTransactionDataFromStation = null;
        java.lang.String cardDataCurrentBalanceJavaLangString = null;
        java.lang.String cardTransactionDataDteTappedOn = null;
        java.lang.String cardTransactionDataStrCardNo = null;
        java.lang.String cardTransactionDataStrShortCode = null;
        java.lang.String cardTransactionDataStrRouteName = null;

        // Mask 0x5 is true when the transaction changed or everything was invalidated; with a null
        // transaction all its strings stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                // The route number is turned into text with String.valueOf, so a null route
                // number, or a null transaction, becomes the four letters null rather than empty
                // text.
                java.lang.String cardTransactionDataStrRouteNo = null;

                if (cardTransactionData != null) {
                    // read cardTransactionData.strTransactionReferenceNo
                    cardTransactionDataStrTransactionReferenceNo = cardTransactionData.getStrTransactionReferenceNo();
                    // read cardTransactionData.strCardUID
                    cardTransactionDataStrCardUID = cardTransactionData.getStrCardUID();
                    // read cardTransactionData.strRouteName
                    cardTransactionDataStrRouteName = cardTransactionData.getStrRouteName();
                    // read cardTransactionData.strRouteNo
                    cardTransactionDataStrRouteNo = cardTransactionData.getStrRouteNo();
                    // read cardTransactionData.strCardNo
                    cardTransactionDataStrCardNo = cardTransactionData.getStrCardNo();
                    // read cardTransactionData.strVehicleRegNo
                    cardTransactionDataStrVehicleRegNo = cardTransactionData.getStrVehicleRegNo();
                    // read cardTransactionData.toStation
                    cardTransactionDataToStation = cardTransactionData.getToStation();
                    // read cardTransactionData.strShortCode
                    cardTransactionDataStrShortCode = cardTransactionData.getStrShortCode();
                    // read cardTransactionData.fromStation
                    cardTransactionDataFromStation = cardTransactionData.getFromStation();
                    // read cardTransactionData.dteTappedOn
                    cardTransactionDataDteTappedOn = cardTransactionData.getDteTappedOn();
                }

                // read String.valueOf(cardTransactionData.strRouteNo)
                cardTransactionDataStrRouteNoJavaLangString = java.lang.String.valueOf(cardTransactionDataStrRouteNo);
        }
        // With a balance of 250 the text becomes the rupee sign, a space and 250; with a null card
        // it becomes the same prefix and 0, since the int default stays in place.
        if ((dirtyFlags & 0x6L) != 0) {

                if (cardData != null) {
                    // read cardData.strCardHolderName
                    cardDataStrCardHolderName = cardData.getStrCardHolderName();
                    // read cardData.currentBalance
                    cardDataCurrentBalance = cardData.getCurrentBalance();
                    // read cardData.strCardStatus
                    cardDataStrCardStatus = cardData.getStrCardStatus();
                }

                // read String.valueOf(cardData.currentBalance)
                cardDataCurrentBalanceJavaLangString = java.lang.String.valueOf(cardDataCurrentBalance);

                // read ("₹ ") + (String.valueOf(cardData.currentBalance))
                cardDataCurrentBalanceJavaLangString = ("₹ ") + (cardDataCurrentBalanceJavaLangString);
        }
        // Writes happen in a second pass after all reads, using the same masks, so views in a
        // group are updated only when their source changed.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceAfterTopup, cardTransactionDataToStation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoardingStation, cardTransactionDataFromStation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoute, cardTransactionDataStrRouteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteNumber, cardTransactionDataStrRouteNoJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardNumber, cardTransactionDataStrCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardUid, cardTransactionDataStrCardUID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionCode, cardTransactionDataStrShortCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionDate, cardTransactionDataDteTappedOn);
            // The transaction number goes through the app's displayTextIfEmpty adapter instead of
            // plain setText, so its text follows that adapter's rules.
            com.torrazo.ctulivetrack.adapter.AppDataBindingAdapter.displayTextIfEmpty(this.tvTransactionNumber, cardTransactionDataStrTransactionReferenceNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleNo, cardTransactionDataStrVehicleRegNo);
        }
        // Only the three card views change here; the name and status are set to null when the card
        // is null.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentBalance, cardDataCurrentBalanceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardHolderName, cardDataStrCardHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardStatus, cardDataStrCardStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardTransactionData
        flag 1 (0x2L): cardData
        flag 2 (0x4L): null
    flag mapping end*/
}
