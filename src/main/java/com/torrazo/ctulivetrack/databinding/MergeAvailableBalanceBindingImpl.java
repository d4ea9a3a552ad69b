/*
 * Available-balance binding. The constructor maps the root container, the balance text view and an
 * unnamed label text view, then schedules a full bind. setLabel sets dirty bit 0x1 and
 * setCurrentBalance sets bit 0x2; invalidateAll sets bit 0x4. executeBindings clears the flags
 * under the lock, writes the label when bit 0x1 or 0x4 is present, and writes the balance as plain
 * decimal text when bit 0x2 or 0x4 is present.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;

public class MergeAvailableBalanceBindingImpl extends MergeAvailableBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are registered, so all three views come from the layout alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public MergeAvailableBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: container in slot 0, balance in slot 1 and label in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MergeAvailableBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.clMain.setTag(null);
        // The label view has no public field; only this class writes to it.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBalance.setTag(null);
        setRootTag(root);
        // This full pass shows the label as null and the balance as "0" until the setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit, which both masks in executeBindings include.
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
        if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.currentBalance == variableId) {
            // The cast unboxes an Integer, so a null variable throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setCurrentBalance((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setCurrentBalance(int CurrentBalance) {
        this.mCurrentBalance = CurrentBalance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentBalance);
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
            // Clearing under the lock means a setter that runs during this pass schedules another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        int currentBalance = mCurrentBalance;
        java.lang.String tvBalanceJavaLangStringValueOfCurrentBalance = null;

        // 0x6 covers the balance bit and the full-pass bit. String.valueOf gives plain digits, so
        // 250 shows as "250" and -5 as "-5", with no currency or grouping.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read String.valueOf(currentBalance)
                    tvBalanceJavaLangStringValueOfCurrentBalance = java.lang.String.valueOf(currentBalance);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, tvBalanceJavaLangStringValueOfCurrentBalance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): currentBalance
        flag 2 (0x4L): null
    flag mapping end*/
}
