/*
 * Implements the first registration step binding, with a single variable, the click listener.
 * mapBindings fills 11 slots: the root at 0, tieDob at 1 and btnNext at 2 found by binding tag,
 * and eight id-only views at 3 to 10 listed in sViewsWithIds. setClick stores the listener, sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock and, if
 * bit 0x1 or the full-rebind bit 0x2 is set, gives the listener to btnNext and tieDob.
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
 * Layout fragment_card_registration_step_one: slot 0 is the root. Dirty bits: 0x1 click, 0x2 full rebind.
 */
public class FragmentCardRegistrationStepOneBindingImpl extends FragmentCardRegistrationStepOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the private constructor casts. For example, til_dob at 9 must
        // stay a TextInputLayout and rg_gender at 10 a RadioGroup.
        sViewsWithIds.put(R.id.til_name, 3);
        sViewsWithIds.put(R.id.tie_name, 4);
        sViewsWithIds.put(R.id.til_mobile_number, 5);
        sViewsWithIds.put(R.id.tie_mobile_number, 6);
        sViewsWithIds.put(R.id.til_email, 7);
        sViewsWithIds.put(R.id.tie_email, 8);
        sViewsWithIds.put(R.id.til_dob, 9);
        sViewsWithIds.put(R.id.rg_gender, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCardRegistrationStepOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCardRegistrationStepOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.RadioGroup) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root, tieDob and btnNext were found by binding tag, so only these three have
        // their tags cleared.
        this.tieDob.setTag(null);
        this.btnNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // This returns false for other ids, so generic callers can detect a variable the layout
        // lacks.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together means a setClick that races with this pass keeps
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is non-zero. Both
        // views therefore get the current listener, which is still null if setClick has not run.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNext.setOnClickListener(click);
            this.tieDob.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
