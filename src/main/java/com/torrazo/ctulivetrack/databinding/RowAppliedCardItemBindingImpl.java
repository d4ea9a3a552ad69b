/*
 * Binds one applied-card row: the public constructor maps the root's views into an 11-slot array,
 * hands the typed views to the superclass, clears their tags and marks everything dirty.
 * setAppliedCardData stores the bean, raises bit 0x1, notifies listeners and asks for a rebind.
 * executeBindings then takes and clears the dirty bits under the lock, reads seven values from the
 * bean when it is non-null, and writes six strings into text views and one visibility into
 * tvReApply. Both invalidateAll and the setter feed the same mDirtyFlags word that
 * hasPendingBindings checks.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class RowAppliedCardItemBindingImpl extends RowAppliedCardItemBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed in slots 8 to
        // 10; slots 1 to 7 hold the bound text views and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.start_guideline, 9);
        sViewsWithIds.put(R.id.end_guideline, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowAppliedCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the array size: root at 0, seven bound views at 1 to 7, and three
        // id-only views at 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowAppliedCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameter order, so slot 10 (end
        // guideline) comes before slot 9 (start guideline); the 0 means no observable fields are
        // tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate bound views leaves them free for other
        // use.
        this.mboundView0.setTag(null);
        this.tvApplicationIdNo.setTag(null);
        this.tvApplicationStatus.setTag(null);
        this.tvCartType.setTag(null);
        this.tvDateOfSubmission.setTag(null);
        this.tvNameOfTheApplication.setTag(null);
        this.tvReApply.setTag(null);
        this.tvReAttemptCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 is replaced; 0x2 still falls inside the
            // 0x3 mask in executeBindings, so every view is refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the appliedCardData id is accepted; any other id leaves state untouched and returns
        // false.
        if (BR.appliedCardData == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setAppliedCardData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardListResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppliedCardData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardListResponse AppliedCardData) {
        this.mAppliedCardData = AppliedCardData;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; the field itself is written before the lock is
            // taken.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appliedCardData);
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
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // binding sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardListResponse appliedCardData = mAppliedCardData;
        // These defaults stand when the bean is null: every text becomes null and visibility stays
        // 0, which is View.VISIBLE.
        int applyVisibility = 0;
        java.lang.String strFullName = null;
        java.lang.String strCardIssuanceType = null;
        java.lang.String strRequestRefNo = null;
        java.lang.String strComplainStatus = null;
        java.lang.String reAttemptCount = null;
        java.lang.String dteRequestedOn = null;

        // Mask 0x3 covers both flags; after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2 is
        // non-zero, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appliedCardData != null) {
                    // read appliedCardData.strFullName
                    strFullName = appliedCardData.getStrFullName();
                    // read appliedCardData.strCardIssuanceType
                    strCardIssuanceType = appliedCardData.getStrCardIssuanceType();
                    // read appliedCardData.dteRequestedOn
                    dteRequestedOn = appliedCardData.getDteRequestedOn();
                    // read appliedCardData.strRequestRefNo
                    strRequestRefNo = appliedCardData.getStrRequestRefNo();
                    // read appliedCardData.reAttempText
                    reAttemptCount = appliedCardData.reAttempText();
                    // read appliedCardData.applyVisibility
                    applyVisibility = appliedCardData.getApplyVisibility();
                    // read appliedCardData.strComplainStatus
                    strComplainStatus = appliedCardData.getStrComplainStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplicationIdNo, strRequestRefNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplicationStatus, strComplainStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartType, strCardIssuanceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateOfSubmission, dteRequestedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameOfTheApplication, strFullName);
            // The bean's int goes straight to setVisibility, so it has to be one of the View
            // visibility constants.
            this.tvReApply.setVisibility(applyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReAttemptCount, reAttemptCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appliedCardData
        flag 1 (0x2L): null
    flag mapping end*/
}
