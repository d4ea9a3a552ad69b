/*
 * Binds one linked-card row. setCardData stores the card and marks bit 0x1, and executeBindings
 * later reads four string getters and writes them into four private text views. Flags are read and
 * cleared under this object's lock, so a change made during a pass is kept for the next one. The
 * strip view in slot 5 is only exposed as a field, and no binding here touches it.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

/**
 * Writes the card number, holder name, category and status of cardData into the row.
 */
public class RowLinkedSmartCardBindingImpl extends RowLinkedSmartCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The strip view is the only one found by id, in slot 5. Slots 1 to 4 are tagged text
        // views, which gives the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The four text views stay private, so only a new cardData, not outside code through this
     * binding, sets their text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public RowLinkedSmartCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowLinkedSmartCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0), which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Makes the first pass run even with no card set, so all four texts start cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1. Both fall inside the 0x3 mask, so the
                // texts are still refreshed.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type under this id fails the cast with
        // ClassCastException.
        if (BR.cardData == variableId) {
            setCardData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse CardData) {
        this.mCardData = CardData;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass is sure to see it.
            mDirtyFlags |= 0x1L;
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
        java.lang.String cardDataStrCardNo = null;
        java.lang.String cardDataStrCardHolderName = null;
        java.lang.String cardDataStrCardCategory = null;
        java.lang.String cardDataStrCardStatus = null;
        // Copied to a local once, so every getter in this pass reads the same card even if
        // setCardData runs at the same time.
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse cardData = mCardData;

        // Both bits are handled alike: a card change or a full rebind re-reads all four values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves all four locals null, so the texts below are cleared.
                if (cardData != null) {
                    // read cardData.strCardNo
                    cardDataStrCardNo = cardData.getStrCardNo();
                    // read cardData.strCardHolderName
                    cardDataStrCardHolderName = cardData.getStrCardHolderName();
                    // read cardData.strCardCategory
                    cardDataStrCardCategory = cardData.getStrCardCategory();
                    // read cardData.strCardStatus
                    cardDataStrCardStatus = cardData.getStrCardStatus();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged. Example:
            // rebinding the same card leaves all four views as they were.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardDataStrCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cardDataStrCardHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cardDataStrCardCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cardDataStrCardStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardData
        flag 1 (0x2L): null
    flag mapping end*/
}
