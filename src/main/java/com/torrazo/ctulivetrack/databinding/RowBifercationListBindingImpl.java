/*
 * Concrete binding for the fare-component row. The constructor maps the root and three id-tagged
 * text views into a four-slot array and passes the text views to the superclass. setTypeData only
 * stores its argument, and executeBindings only clears the dirty flags, so no binding pass writes
 * to any of the views. invalidateAll and hasPendingBindings share the mDirtyFlags word under the
 * instance lock.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class RowBifercationListBindingImpl extends RowBifercationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All three text views are located by id into slots 1 to 3; the root takes slot 0, giving
        // the array size 4 passed below.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvAmountValue, 2);
        sViewsWithIds.put(R.id.tvRsSymbol, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RowBifercationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowBifercationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered (2, 3, 1) to match the superclass order of amount, symbol, title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 and schedules a pass that, here, just clears it again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.typeData == variableId) {
            setTypeData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFareComponentResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFareComponentResponse TypeData) {
        // Sets no dirty bit, sends no property notification and requests no rebind.
        this.mTypeData = TypeData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false once a pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeData
        flag 1 (0x2L): null
    flag mapping end*/
}
