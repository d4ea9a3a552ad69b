/*
 * Maps the views of the step-two pass renewal layout into typed fields and hands one click
 * listener to five of those views and to an included row binding. setClick and invalidateAll raise
 * bits in mDirtyFlags under this object's lock and ask for a rebind. executeBindings later takes
 * and clears those bits in one locked step and does only the work they call for. The included
 * binding is chained to this one: invalidation, pending checks, the lifecycle owner and every
 * execution pass are passed on to it, so it stays in step.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

/**
 * Layout fragment_pass_renewal_step_two: slot 0 is the root. Dirty bits: 0x1 includePassportPhoto, 0x2 click, 0x4 full rebind.
 */
public class FragmentPassRenewalStepTwoBindingImpl extends FragmentPassRenewalStepTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 19 matches the slot count given to mapBindings. Slot 4, the linImage container,
        // holds the included row_image_registration layout, and that binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(4, 
            new String[] {"row_image_registration"},
            new int[] {7},
            new int[] {R.layout.row_image_registration});
        // Views found only by their id take slots 8 to 18, after the root (0), the tagged views (1
        // to 6) and the include (7).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_card_noo, 8);
        sViewsWithIds.put(R.id.rv_bifc_list, 9);
        sViewsWithIds.put(R.id.tvTotalValue, 10);
        sViewsWithIds.put(R.id.tvFinalAmountValue, 11);
        sViewsWithIds.put(R.id.til_card_type, 12);
        sViewsWithIds.put(R.id.til_card_category, 13);
        sViewsWithIds.put(R.id.tv_cart_type_text, 14);
        sViewsWithIds.put(R.id.til_id_proof, 15);
        sViewsWithIds.put(R.id.til_id_no, 16);
        sViewsWithIds.put(R.id.tie_id_no, 17);
        sViewsWithIds.put(R.id.rv_id_proof_image, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPassRenewalStepTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 19-entry array indexed by slot, which
        // the private constructor then casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPassRenewalStepTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed field slots; onFieldChange handles it as id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (RowImageRegistrationBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Layout tags used to find bound views are cleared once each view is mapped; the root gets
        // its own tag from setRootTag.
        this.mboundView0.setTag(null);
        this.tieCardType.setTag(null);
        this.tieCardCategory.setTag(null);
        this.tieIdProof.setTag(null);
        this.linImage.setTag(null);
        this.btnNext.setTag(null);
        this.tvPreviousStep.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.includePassportPhoto);
        setRootTag(root);
        // Starting fully dirty means the first execution pass sets the click listeners even if
        // setClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x4 on its own already passes the 0x6 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // A full rebind of this screen also refreshes the included row.
        includePassportPhoto.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller that checks
        // only this binding still sees a stale child.
        if (includePassportPhoto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click id is accepted; any other id returns false and changes nothing.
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
            // Bit 0x2 lies inside the 0x6 mask, so the next pass reapplies the listener; a null
            // listener is stored and applied like any other value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so anything it observes follows this
        // screen's lifecycle.
        includePassportPhoto.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change (BR._all) from the included binding sets 0x1. Any
                // other field id returns false, so no rebind is requested.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together means a setter that runs during this pass sets
        // fresh bits for the next pass, and no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Example: after setClick the flags are 0x2, and 0x2 & 0x6 = 0x2, so all five views and
        // the included row get the listener. Flags of only 0x1 give 0, and the listeners are left
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnNext.setOnClickListener(click);
            this.tieCardCategory.setOnClickListener(click);
            this.tieCardType.setOnClickListener(click);
            this.tieIdProof.setOnClickListener(click);
            this.tvPreviousStep.setOnClickListener(click);
            this.includePassportPhoto.setClick(click);
        }
        // This runs after the listener has been handed down, so the included row's own pass sees
        // the new click value.
        executeBindingsOn(includePassportPhoto);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
