/*
 * Writes the strCSPCenterName of a CSPCenterResponse into the row's only TextView, which is also
 * the root. setCspCenter stores the value, sets bit 0x1 and requests a rebind. executeBindings
 * swaps the bits out under the lock and, when bit 0x1 or 0x2 is set, writes the name or null text.
 * invalidateAll sets bit 0x2 from the constructor so the first pass always fills the view.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;

public class RowCspCenterBindingImpl extends RowCspCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowCspCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot covers the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowCspCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The binding tag is cleared after lookup, and setRootTag ties the root to this binding.
        this.txtCspName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask, so the next pass rewrites the name even if no center
                // was ever set.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor passes 0 local fields, so no observable field is
        // registered whose change could need a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves mCspCenter as it was.
        boolean variableSet = true;
        // BR.cspCenter must match the id that setCspCenter passes to notifyPropertyChanged.
        if (BR.cspCenter == variableId) {
            setCspCenter((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CSPCenterResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCspCenter(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CSPCenterResponse CspCenter) {
        this.mCspCenter = CspCenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cspCenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under one lock, so a setter running mid-pass sets a fresh
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // cspCenter
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CSPCenterResponse cspCenter = mCspCenter;
        // cspCenter.strCSPCenterName
        java.lang.String cspCenterStrCSPCenterName = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null center leaves the name null, and the view's earlier text is replaced with
                // null text.
                if (cspCenter != null) {
                    // read cspCenter.strCSPCenterName
                    cspCenterStrCSPCenterName = cspCenter.getStrCSPCenterName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCspName, cspCenterStrCSPCenterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cspCenter
        flag 1 (0x2L): null
    flag mapping end*/
}
