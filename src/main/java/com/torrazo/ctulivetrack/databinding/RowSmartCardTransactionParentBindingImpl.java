/*
 * Shows a transaction row's date and amount strings in two TextViews of a LinearLayout row. Each
 * setter stores its value, sets its own dirty bit under the instance lock, notifies listeners and
 * asks for a rebind. executeBindings later takes and clears the bits, then rewrites only the texts
 * whose own bit, or the rebind-everything bit 0x4, is set. The constructor ends with
 * invalidateAll, so the first pass writes both texts even if no setter has run.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class RowSmartCardTransactionParentBindingImpl extends RowSmartCardTransactionParentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots of the bindings array for the unbound views. Slot 0 is the root
        // and slots 1 and 2 are the two bound TextViews, which the constructor casts straight from
        // the array.
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.iv_expand_arrow, 4);
        sViewsWithIds.put(R.id.view_separator, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rowLayout;

    public RowSmartCardTransactionParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowSmartCardTransactionParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, which matches the empty onFieldChange. The casts
        // follow the superclass parameter order, so the amount view comes from slot 2 and the date
        // view from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.rowLayout = (android.widget.LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.tvAmount.setTag(null);
        this.tvTransactionDate.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which both masks in executeBindings include, so the first pass writes both
        // the amount and the date.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already covers every text and earlier
                // bits would add nothing.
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
        if (BR.transactionDate == variableId) {
            setTransactionDate((String) variable);
        }
        else if (BR.transactionAmt == variableId) {
            setTransactionAmt((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransactionDate(@Nullable String TransactionDate) {
        this.mTransactionDate = TransactionDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transactionDate);
        super.requestRebind();
    }
    @Override
    public void setTransactionAmt(@Nullable String TransactionAmt) {
        this.mTransactionAmt = TransactionAmt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.transactionAmt);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionDate = mTransactionDate;
        java.lang.String transactionAmt = mTransactionAmt;
        // The mask 0x6 is the amount bit 0x2 plus 0x4. If only setTransactionDate ran, the flags
        // are 0x1: 0x1 & 0x6 is 0, so the amount view is left alone, while 0x1 & 0x5 is 1, so the
        // date is written.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, transactionAmt);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionDate, transactionDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transactionDate
        flag 1 (0x2L): transactionAmt
        flag 2 (0x4L): null
    flag mapping end*/
}
