/*
 * Concrete binding for row_id_proof_item, whose root is itself the text view. With no variables
 * and no observed fields, executeBindings only clears the dirty flags, so an execution pass
 * changes no view. It still follows the base-class rule of marking itself dirty and requesting a
 * rebind on invalidation.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

/**
 * Layout row_id_proof_item: slot 0 is the root. Dirty bits: 0x1 full rebind.
 */
public class RowIdProofItemBindingImpl extends RowIdProofItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so mapBindings needs a single slot.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowIdProofItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowIdProofItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view is passed as txtTypeName, so the binding's root and its only field are the
        // same TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.txtTypeName.setTag(null);
        setRootTag(root);
        // Ensures hasPendingBindings reports true until the first pass clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every id is rejected, since the layout declares no variables.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does here; afterwards hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
