/*
 * Binds the pass renewal step-one layout and sets one click listener on six of its views. The
 * constructor splits the tree into 10 slots, passes the typed views to the superclass with no
 * observed fields, clears their tags and calls invalidateAll, so the first pass always sets the
 * listener. setClick, directly or through setVariable, sets bit 0x1, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and sets the listener again when either
 * bit is set. onFieldChange always returns false, because nothing is observed.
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
 * Layout fragment_pass_renewal_step_one: slot 0 is the root. Dirty bits: 0x1 click, 0x2 full rebind.
 */
public class FragmentPassRenewalStepOneBindingImpl extends FragmentPassRenewalStepOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 9 are views looked up only by id; executeBindings never touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_card_noo, 7);
        sViewsWithIds.put(R.id.ln_pass_category_amt, 8);
        sViewsWithIds.put(R.id.tv_pass_category_amount, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPassRenewalStepOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, bound views at 1 to 6 and id-only views at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPassRenewalStepOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The arguments follow the superclass parameter order: slot 6 first,
        // then slot 8 (ln_pass_category_amt), then slot 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and on the six bound views, removing the markers used while
        // splitting the tree into slots.
        this.mboundView0.setTag(null);
        this.tiePassType.setTag(null);
        this.tieServiceType.setTag(null);
        this.tieCategory.setTag(null);
        this.tieFrequency.setTag(null);
        this.tieActivationdate.setTag(null);
        this.btnNext.setTag(null);
        setRootTag(root);
        // Runs during construction, so the first pass sets the listener even if setClick is never
        // called, in which case it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than OR: 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setClick and executeBindings change the flags inside the
            // same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is known; other ids return false, and a value of the wrong type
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
        // The field is written before the bit is set, so the pass that bit triggers reads the new
        // listener.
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
            // The snapshot and the reset happen together, so a setClick arriving during a pass
            // leaves a bit set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Example: flags of 0x1 after setClick give 0x1 & 0x3 = 0x1, so the button and the five
        // edit texts get the listener; flags of 0 leave them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNext.setOnClickListener(click);
            this.tieActivationdate.setOnClickListener(click);
            this.tieCategory.setOnClickListener(click);
            this.tieFrequency.setOnClickListener(click);
            this.tiePassType.setOnClickListener(click);
            this.tieServiceType.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
