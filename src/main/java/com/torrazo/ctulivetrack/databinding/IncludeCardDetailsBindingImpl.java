/*
 * Binds a CardDetailsResponse to the card-details layout. The constructor collects the layout's 19
 * views into an array, hands them to the parent binding, and schedules a first full bind.
 * setCardData (directly or through setVariable) stores the card and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2; each then requests a rebind. executeBindings takes and clears the
 * flags under the lock and, if either bit is set, copies eight card values into the text views and
 * the date container's visibility. A null card blanks every text and leaves visibility at 0, which
 * is View.VISIBLE.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class IncludeCardDetailsBindingImpl extends IncludeCardDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to slots 9 to 18 of the bindings
        // array, so the parent can still expose them as fields; slots 0 to 8 are filled by
        // mapBindings from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_card_chip, 9);
        sViewsWithIds.put(R.id.const_details, 10);
        sViewsWithIds.put(R.id.middle1_guideline, 11);
        sViewsWithIds.put(R.id.middle_guideline, 12);
        sViewsWithIds.put(R.id.tv_from, 13);
        sViewsWithIds.put(R.id.tv_to, 14);
        sViewsWithIds.put(R.id.start_guideline, 15);
        sViewsWithIds.put(R.id.top_guideline, 16);
        sViewsWithIds.put(R.id.bottom_guideline, 17);
        sViewsWithIds.put(R.id.end_guideline, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: slots 0 through 18, and no index above 18 is used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IncludeCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameter order exactly, or views
        // land in the wrong fields. The 0 means no observable local fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view has its tag cleared after mapping, so the tags mapBindings used to find
        // the views do not remain on them.
        this.constDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvCardServiceType.setTag(null);
        this.tvCardValidityDate.setTag(null);
        this.tvFromDate.setTag(null);
        this.tvName.setTag(null);
        this.tvSmartCardLabel.setTag(null);
        this.tvToDate.setTag(null);
        // Stores this binding on the root view so that binding the same root later finds this
        // instance.
        setRootTag(root);
        // Without this call no bind would run until setCardData, and the views would keep their
        // layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, but 0x2 alone still passes the 0x3 test in
                // executeBindings, so a pending card bit is not needed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is due; the field starts as all ones, so a fresh
            // instance reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the cardData id is handled, and any other id returns false. A value of the wrong
        // type makes the cast throw ClassCastException.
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
        // The field is written outside the lock; only the dirty bit update is synchronized.
        this.mCardData = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind does not bind at once; the views change on the later executeBindings pass.
        notifyPropertyChanged(BR.cardData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvCardNumberStrCardNo = null;
        java.lang.String tvCardServiceTypeStrServiceName = null;
        java.lang.String tvCardValidityDateDteCardSoftValidity = null;
        int constDateApplyVisibility = 0;
        java.lang.String tvFromDateDtePassValidFrom = null;
        java.lang.String tvNameStrCardHolderName = null;
        java.lang.String tvToDateDtePassValidTill = null;
        java.lang.String tvSmartCardLabelStrCardCategory = null;
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse cardData = mCardData;

        // 0x3 covers the cardData bit and the full-pass bit. For example, after only setCardData
        // the flags are 0x1, and 0x1 & 0x3 is 1, so the card is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card the locals keep their defaults: null strings and visibility 0.
                if (cardData != null) {
                    // read cardData.strServiceName
                    tvCardServiceTypeStrServiceName = cardData.getStrServiceName();
                    // read cardData.dteCardSoftValidity
                    tvCardValidityDateDteCardSoftValidity = cardData.getDteCardSoftValidity();
                    // read cardData.strCardHolderName
                    tvNameStrCardHolderName = cardData.getStrCardHolderName();
                    // read cardData.strCardNo
                    tvCardNumberStrCardNo = cardData.getStrCardNo();
                    // read cardData.applyVisibility
                    constDateApplyVisibility = cardData.getApplyVisibility();
                    // read cardData.dtePassValidTill
                    tvToDateDtePassValidTill = cardData.getDtePassValidTill();
                    // read cardData.strCardCategory
                    tvSmartCardLabelStrCardCategory = cardData.getStrCardCategory();
                    // read cardData.dtePassValidFrom
                    tvFromDateDtePassValidFrom = cardData.getDtePassValidFrom();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // getApplyVisibility is passed unchanged as a View visibility constant, so the card
            // decides whether the date block shows.
            this.constDate.setVisibility(constDateApplyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNumber, tvCardNumberStrCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardServiceType, tvCardServiceTypeStrServiceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardValidityDate, tvCardValidityDateDteCardSoftValidity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFromDate, tvFromDateDtePassValidFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameStrCardHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardLabel, tvSmartCardLabelStrCardCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToDate, tvToDateDtePassValidTill);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardData
        flag 1 (0x2L): null
    flag mapping end*/
}
