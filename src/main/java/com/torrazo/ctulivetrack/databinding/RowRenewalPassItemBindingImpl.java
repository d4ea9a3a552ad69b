/*
 * Fills one renewal-pass row from a RenewalPassListResponse. setRenewalPassData, or setVariable,
 * stores the object, sets dirty bit 0x1 and asks for a rebind. executeBindings later copies six
 * string getters into the text views and passes the apply-visibility value to tvRePass. The
 * constructor maps the eleven view slots, clears their lookup tags and calls invalidateAll, so the
 * first pass binds even before any data is set. mDirtyFlags is the only shared state and is read
 * and written under this object's lock.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

/**
 * Layout row_renewal_pass_item: slot 0 is the root. Dirty bits: 0x1 renewalPassData, 0x2 full rebind.
 */
public class RowRenewalPassItemBindingImpl extends RowRenewalPassItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view, start_guideline and end_guideline views carry plain ids rather than binding
        // tags, so mapBindings puts them in slots 8, 9 and 10 by this table, after the root in
        // slot 0 and the text views in slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.start_guideline, 9);
        sViewsWithIds.put(R.id.end_guideline, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowRenewalPassItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the slot count: the root, seven bound text views and the three id-only views,
        // one more than the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowRenewalPassItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view; setRootTag then
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.tvApplicationIdNo.setTag(null);
        this.tvNameOfTheApplication.setTag(null);
        this.tvCartType.setTag(null);
        this.tvDateOfSubmission.setTag(null);
        this.tvApplicationStatus.setTag(null);
        this.tvReAttemptCount.setTag(null);
        this.tvRePass.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value of mDirtyFlags,
                // and 0x2 alone still passes the 0x3 mask in executeBindings, so every view is
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller learns the variable is not part of
        // this layout; a value of another type fails the cast with ClassCastException.
        if (BR.renewalPassData == variableId) {
            setRenewalPassData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRenewalPassData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse RenewalPassData) {
        this.mRenewalPassData = RenewalPassData;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full rebind, so data set right after construction still
            // rewrites everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.renewalPassData);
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
            // Flags are taken and reset under the lock, so a setter that runs during the writes
            // below sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse renewalPassData = mRenewalPassData;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String strPassReferenceNo = null;
            java.lang.String strFullName = null;
            java.lang.String strPassType = null;
            java.lang.String passActivationDate = null;
            java.lang.String strCardStatus = null;
            java.lang.String cardno = null;
            int applyVisibility = 0;
            // With null data every text becomes null and applyVisibility stays 0, which is
            // View.VISIBLE, so tvRePass is shown on an empty row.
            if (renewalPassData != null) {
                strPassReferenceNo = renewalPassData.getStrPassReferenceNo();
                strFullName = renewalPassData.getStrFullName();
                strPassType = renewalPassData.getStrPassType();
                passActivationDate = renewalPassData.getPassActivationDate();
                strCardStatus = renewalPassData.getStrCardStatus();
                cardno = renewalPassData.getCardno();
                applyVisibility = renewalPassData.getApplyVisibility();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplicationIdNo, strPassReferenceNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameOfTheApplication, strFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartType, strPassType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateOfSubmission, passActivationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplicationStatus, strCardStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReAttemptCount, cardno);
            // The int from getApplyVisibility goes straight to setVisibility, so it must be one of
            // the View visibility constants; for example 8, View.GONE, hides tvRePass.
            this.tvRePass.setVisibility(applyVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
