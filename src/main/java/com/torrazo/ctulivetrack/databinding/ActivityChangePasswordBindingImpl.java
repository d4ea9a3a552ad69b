/*
 * Concrete binding for the change-password layout, which maps eight slots: the root LinearLayout,
 * the included toolbar, and three input layouts, each with its edit text. None of the text inputs
 * has a binding expression. Only the toolbar is updated, with the click listener when setClick or
 * invalidateAll marks it and with the change_password string on a full rebind. The flags, snapshot
 * and cascade to the toolbar binding work the same way as in the registration binding.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 to 7 the input
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The old, new and confirm pairs take slots 2 and 3, 4 and 5, then 6 and 7, each layout
        // before its edit text.
        sViewsWithIds.put(R.id.til_old_password, 2);
        sViewsWithIds.put(R.id.tie_old_password, 3);
        sViewsWithIds.put(R.id.til_new_password, 4);
        sViewsWithIds.put(R.id.tie_new_password, 5);
        sViewsWithIds.put(R.id.til_confirm_password, 6);
        sViewsWithIds.put(R.id.tie_confirm_password, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final IncludeSmartCardToolbarBinding mboundView0;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Bit 0x1 comes from setClick and 0x2 from invalidateAll. After only setClick, 0x1&0x3 is
        // non-zero and 0x1&0x2 is zero, so only the listener is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setListener(click);
        }
        // the toolbar title is only set on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.change_password));
        }
        // Runs the toolbar binding's pending work in this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight-slot array from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes edit texts from slots 7, 5 and 3 (confirm, new, old), then layouts from slots 6,
        // 4 and 2, in the base constructor's parameter order. The local field count is 0, so
        // nothing is observed.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[2]
            );
        // Slot 1 is the include's binding object. Registering it links it as this binding's child.
        this.mboundView0 = (IncludeSmartCardToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing the all-ones initial mask, and cascades
                // to the toolbar.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also makes this binding report pending.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted, the same id passed to notifyPropertyChanged in setClick.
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
        // Stored before the bit is set, so the next pass reads the new listener.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change is ignored and reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }
}
