/*
 * Formats the application reference number and the total amount into two text views of the success
 * dialog. Each setter stores its string, sets its own dirty bit (0x1 for the reference, 0x2 for
 * the amount) and requests a rebind, while invalidateAll sets 0x4. executeBindings takes and
 * clears the bits under the lock. It formats only the strings whose own bit or the full bit is
 * set, then writes each into its TextView, so changing one value leaves the other text alone.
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
 * Writes the application reference number and the amount to pay into the two texts.
 */
public class DialogNewCardApplySucceedBindingImpl extends DialogNewCardApplySucceedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btnOk is found by id, at slot 3. Slots 1 and 2 are the two text views and slot 0 is
        // the root, which gives the count of 4 below.
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the formatted reference number; it is written only in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the formatted total amount.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogNewCardApplySucceedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogNewCardApplySucceedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so a full invalidation reformats both texts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.applicationReferenceNumber == variableId) {
            setApplicationReferenceNumber((java.lang.String) variable);
        }
        else if (BR.totalAmount == variableId) {
            setTotalAmount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplicationReferenceNumber(@Nullable java.lang.String ApplicationReferenceNumber) {
        this.mApplicationReferenceNumber = ApplicationReferenceNumber;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x5, so only the reference text is redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.applicationReferenceNumber);
        super.requestRebind();
    }

    @Override
    public void setTotalAmount(@Nullable java.lang.String TotalAmount) {
        this.mTotalAmount = TotalAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalAmount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String applicationReferenceNumber = mApplicationReferenceNumber;
        java.lang.String totalAmount = mTotalAmount;
        java.lang.String stringFormatApplicationRef = null;
        java.lang.String stringFormatTotalAmount = null;

        // Example: after only setTotalAmount, dirty is 0x2. 0x2 & 0x5 is 0, so the reference text
        // is skipped, while 0x2 & 0x6 is 2, so the amount is reformatted.
        if ((dirtyFlags & 0x5L) != 0) {

                // read String.format(@string/scr_application_ref, applicationReferenceNumber)
                stringFormatApplicationRef = java.lang.String.format(getRoot().getResources().getString(R.string.scr_application_ref), applicationReferenceNumber);
        }
        // String.format without a Locale uses the default locale, so the formatted result can vary
        // with device settings.
        if ((dirtyFlags & 0x6L) != 0) {

                // read String.format(@string/scr_total_amount_value, totalAmount)
                stringFormatTotalAmount = java.lang.String.format(getRoot().getResources().getString(R.string.scr_total_amount_value), totalAmount);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringFormatApplicationRef);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringFormatTotalAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applicationReferenceNumber
        flag 1 (0x2L): totalAmount
        flag 2 (0x4L): null
    flag mapping end*/
}
