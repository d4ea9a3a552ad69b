/*
 * Shows the name of a ReplaceCardReason in a single TextView that is also the row's root.
 * setReasonData stores the value, sets bit 0x1 and asks for a rebind. executeBindings then clears
 * the bits under the lock and copies getStrReasonName into the view, or null text when no reason
 * is set. Bit 0x2 from invalidateAll forces that copy on the first pass.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;

public class RowCardBlockReplaceReasonItemBindingImpl extends RowCardBlockReplaceReasonItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowCardBlockReplaceReasonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, because the TextView at index 0 is both the root and the only bound
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowCardBlockReplaceReasonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The view's binding tag is cleared once mapBindings has found it, and setRootTag links
        // the root back to this binding.
        this.txtTopupName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask, so the first pass writes the text even if
                // setReasonData is never called.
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
        // Returns false for any other id, so the caller knows the value was not taken.
        boolean variableSet = true;
        // BR.reasonData must match the id that setReasonData passes to notifyPropertyChanged.
        if (BR.reasonData == variableId) {
            setReasonData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ReplaceCardReason) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReasonData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ReplaceCardReason ReasonData) {
        this.mReasonData = ReasonData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reasonData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setter called during the pass sets a new
            // bit and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ReasonData
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ReplaceCardReason ReasonData = mReasonData;
        // ReasonData.strReasonName
        java.lang.String ReasonDataStrReasonName = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null reason leaves the name null, so any earlier text in the view is replaced
                // with null text.
                if (ReasonData != null) {
                    // read ReasonData.strReasonName
                    ReasonDataStrReasonName = ReasonData.getStrReasonName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTopupName, ReasonDataStrReasonName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ReasonData
        flag 1 (0x2L): null
    flag mapping end*/
}
