/*
 * Fills the payment screen's two included layouts and sets the balance label. The constructor
 * stores the toolbar and balance bindings from the mapped array, registers both as contained
 * bindings and calls invalidateAll. executeBindings then sets the label when bit 0 is dirty and
 * runs each child's pending bindings. There are no variables and no observed fields, so after
 * construction only invalidateAll sets the dirty bit.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two include groups: index 0, the root, holds the toolbar at slot 2, and index
        // 1, the inner LinearLayout, holds the balance layout at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_smart_card_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"merge_available_balance"},
            new int[] {3},
            new int[] {R.layout.merge_available_balance});
        // Set to null because no view in this layout is looked up by plain id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.torrazo.ctulivetrack.databinding.MergeAvailableBalanceBinding mboundView11;
    @NonNull
    private final com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding mboundView0;

    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            );
        // The field names do not follow slot order: mboundView0 holds slot 2, the toolbar, and
        // mboundView11 holds slot 3, the balance layout.
        this.mboundView0 = (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.torrazo.ctulivetrack.databinding.MergeAvailableBalanceBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it makes the next pass reload the label.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, checking the toolbar first and then the balance
        // layout.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a call to invalidateAll during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The label string is read from the root view's resources on each full pass.
            this.mboundView11.setLabel(getRoot().getResources().getString(R.string.total_amount));
        }
        // Both children run after the label is set, so the balance layout shows it in this same
        // pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
    }
    // dirty flag: bit 0 static label
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
