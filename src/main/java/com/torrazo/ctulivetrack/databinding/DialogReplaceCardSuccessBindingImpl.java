/*
 * Binds the replacement-fee success dialog. It keeps one String variable and shows it in
 * tvReplacementFees, after the rupees_symbol string and a space. The setter records the change and
 * asks for a rebind. executeBindings later takes and clears the pending bits under the object's
 * lock, then rewrites the text when any relevant bit is set. The constructor maps the layout's
 * four view slots and starts with a full-rebind request, so the first pass draws the text even
 * before a fee is set.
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
 * Layout dialog_replace_card_success: slot 0 is the root. Dirty bits: 0x1 replacementFees, 0x2 full rebind.
 */
public class DialogReplaceCardSuccessBindingImpl extends DialogReplaceCardSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views with ids but no binding expressions: iv_cancel_image goes to slot 2 and
        // btn_ok to slot 3. Slot 1, the fee text, is found through its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cancel_image, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogReplaceCardSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots mapBindings fills, one more than the highest index used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogReplaceCardSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReplacementFees.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing whatever bits were pending with 0x2.
                // executeBindings tests that bit with the mask 0x3.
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
        if (BR.replacementFees == variableId) {
            setReplacementFees((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplacementFees(@Nullable java.lang.String ReplacementFees) {
        this.mReplacementFees = ReplacementFees;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.replacementFees);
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
            // Reading and zeroing the bits in one synchronized block means a setter that runs
            // after this point keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String replacementFees = mReplacementFees;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a fee of "50" gives the symbol, a space and 50. A null fee is concatenated
            // by Java as the text null.
            java.lang.String replacementFeesText = getRoot().getResources().getString(R.string.rupees_symbol) + " " + replacementFees;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplacementFees, replacementFeesText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
