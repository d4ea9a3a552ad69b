/*
 * Implements the all-transactions binding, whose only bound work is on an included toolbar kept in
 * a private field. Invalidation, pending checks and the lifecycle owner are forwarded to that
 * toolbar. Each binding pass gives the toolbar the click listener and, on a full rebind, the
 * title, and then runs its pending bindings. One dirty-flag word, copied and cleared under
 * synchronized(this), decides which of those steps run.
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
 * click goes to the toolbar, whose title is fixed to the all-transactions text.
 */
public class ActivityViewAllTransactionHistoryBindingImpl extends ActivityViewAllTransactionHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 slots: 0 root, 1 toolbar include, 2 list and 3 empty-state text, and the
        // constructor casts with these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include inside the root is stored in slot 1 as a binding inflated from
        // R.layout.include_smart_card_toolbar.
        sIncludes.setIncludes(0,
            new String[] {"include_smart_card_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_transaction_history, 2);
        sViewsWithIds.put(R.id.tv_no_data_found, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding mboundView01;

    public ActivityViewAllTransactionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityViewAllTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView01 = (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[1];
        // Makes the toolbar a contained binding, so its rebind requests are routed to this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also marks the toolbar fully dirty, so a full rebind here rewrites its views.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts even when this binding's own flags are 0.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted, and any other id returns false.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's bindings use the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
            // Copying and then zeroing the flags under the lock lets a setClick made during this
            // pass set a new bit for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: flags of 0x1 after setClick give 0x1 & 0x3, which is non-zero, so the
            // listener is passed on, null included.
            this.mboundView01.setListener(click);
        }
        // Only the full-rebind bit 0x2 sets the title, so a setClick alone does not read
        // R.string.scr_all_transactions again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView01.setTitle(getRoot().getResources().getString(R.string.scr_all_transactions));
        }
        // Runs the toolbar's pending bindings now, after its listener and title were set, so they
        // reach its views in this pass.
        executeBindingsOn(mboundView01);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
