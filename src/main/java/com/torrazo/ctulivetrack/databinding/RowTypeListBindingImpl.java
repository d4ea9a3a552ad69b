/*
 * Binds a TypeResponse.TypeData to a row whose only view is a TextView, showing the string from
 * getData. setTypeData raises dirty bit 0x1 and invalidateAll sets bit 0x2; both request a rebind.
 * executeBindings snapshots and clears the flags under the object lock, then writes the text
 * whenever either bit is present.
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
import com.torrazo.ctulivetrack.api.bean.TypeResponse;

public class RowTypeListBindingImpl extends RowTypeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public RowTypeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view slot is mapped, so bindings[0] is the root, which is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowTypeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.txtTypeName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame binds even with no data set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending 0x1 is dropped, yet 0x2 still satisfies the 0x3
                // mask.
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
        // Any id other than BR.typeData returns false and leaves the binding unchanged.
        if (BR.typeData == variableId) {
            setTypeData((TypeResponse.TypeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeData(@Nullable TypeResponse.TypeData TypeData) {
        this.mTypeData = TypeData;
        synchronized(this) {
            // OR preserves a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.typeData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset together under the lock so a concurrent setter's flag carries to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TypeResponse.TypeData typeData = mTypeData;
        java.lang.String typeDataData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null typeData the text is set to null, which empties the TextView instead
                // of leaving the old value.
                if (typeData != null) {
                    // read typeData.data
                    typeDataData = typeData.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtTypeName, typeDataData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeData
        flag 1 (0x2L): null
    flag mapping end*/
}
