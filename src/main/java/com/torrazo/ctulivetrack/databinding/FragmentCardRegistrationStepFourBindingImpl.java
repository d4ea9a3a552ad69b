/*
 * Implements the fourth registration step binding, whose only variable is the click listener.
 * mapBindings fills 13 slots: the root at 0, the five views with click bindings at 1 to 5 found by
 * tag, and seven id-only views at 6 to 12 from sViewsWithIds. setClick stores the listener and
 * requests a rebind. executeBindings clears the bits under the lock and, when either bit is set,
 * assigns the listener to all five clickable views at once.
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
 * Layout fragment_card_registration_step_four: slot 0 is the root. Dirty bits: 0x1 click, 0x2 full rebind.
 */
public class FragmentCardRegistrationStepFourBindingImpl extends FragmentCardRegistrationStepFourBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must line up with the casts in the private constructor. For example,
        // slot 6 is cast to tieCardIssuanceFees and slot 12 to tvFinalAmountValue.
        sViewsWithIds.put(R.id.tie_card_issuance_fees, 6);
        sViewsWithIds.put(R.id.tie_amount_paid, 7);
        sViewsWithIds.put(R.id.til_csp_center, 8);
        sViewsWithIds.put(R.id.ll_bifercation, 9);
        sViewsWithIds.put(R.id.rv_bifc_list, 10);
        sViewsWithIds.put(R.id.tvTotalValue, 11);
        sViewsWithIds.put(R.id.tvFinalAmountValue, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCardRegistrationStepFourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCardRegistrationStepFourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the views in slots 0 to 5, the ones mapBindings located through
        // binding tags.
        this.tieInitialTopUp.setTag(null);
        this.tieCspCenter.setTag(null);
        this.tvPreviousStep.setTag(null);
        this.btnCancel.setTag(null);
        this.btnApply.setTag(null);
        setRootTag(root);
        // This sets bit 0x2, so the first executeBindings wires the listener, which is null until
        // setClick runs.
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
        // This returns false for any other variable id, and a value that is not an OnClickListener
        // fails the cast.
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
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setClick that arrives after
            // this keeps bit 0x1 for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Example: setClick(l) leaves dirtyFlags at 0x1, and 0x1 & 0x3 is non-zero, so l goes to
        // all five views. Passing null clears the listener on each of them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnApply.setOnClickListener(click);
            this.btnCancel.setOnClickListener(click);
            this.tieCspCenter.setOnClickListener(click);
            this.tieInitialTopUp.setOnClickListener(click);
            this.tvPreviousStep.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
