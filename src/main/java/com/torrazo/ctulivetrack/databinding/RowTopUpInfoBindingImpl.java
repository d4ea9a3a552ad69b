/*
 * Binds a SmartCardTopUpInfo to a row whose only view is a TextView, showing the info's integer
 * top-up amount through the rupees_symbol_with_digit format string. Setting the variable raises
 * dirty bit 0x1 and invalidateAll sets bit 0x2; each requests a rebind. executeBindings takes and
 * clears the flags under the object lock, then formats and sets the text when either bit is
 * present.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardTopUpInfo;

public class RowTopUpInfoBindingImpl extends RowTopUpInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public RowTopUpInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 1 view slot with null include and id tables maps only the root, so bindings[0]
        // is the root view itself, cast to the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowTopUpInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the view's tag now that it has been mapped into bindings.
        this.txtTopupName.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the text is set even before any info is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is replaced, but 0x2 alone still passes
                // the 0x3 check in executeBindings.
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
        // Any id other than BR.smartCardInfo returns false so the caller can tell the variable is
        // not part of this layout.
        if (BR.smartCardInfo == variableId) {
            setSmartCardInfo((SmartCardTopUpInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmartCardInfo(@Nullable SmartCardTopUpInfo SmartCardInfo) {
        this.mSmartCardInfo = SmartCardInfo;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smartCardInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter racing this pass
            // re-marks the flags for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String smartCardInfoTopupName = null;
        int smartCardInfoIntTopUpAmount = 0;
        SmartCardTopUpInfo smartCardInfo = mSmartCardInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null info the amount stays 0, so the text is the format applied to 0 rather
                // than empty.
                if (smartCardInfo != null) {
                    // read smartCardInfo.intTopUpAmount
                    smartCardInfoIntTopUpAmount = smartCardInfo.getIntTopUpAmount();
                }
                // read @string/rupees_symbol_with_digit
                java.lang.String txtTopupNameAndroidStringRupeesSymbolWithDigit = txtTopupName.getResources().getString(R.string.rupees_symbol_with_digit);

            // Example: an amount of 50 gives String.format(format, 50), formatted in the default
            // locale.
            smartCardInfoTopupName = java.lang.String.format(txtTopupNameAndroidStringRupeesSymbolWithDigit, smartCardInfoIntTopUpAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtTopupName, smartCardInfoTopupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartCardInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
