/*
 * Concrete sign-up form binding. mapBindings fills thirteen slots; the constructor passes the nine
 * id-found fields to the parent and keeps the root and the three clickable views itself. setClick
 * raises a bit and requests a rebind. executeBindings takes and clears the bits under the lock
 * and, when any bit is set, gives the current listener to the three clickable views.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

/**
 * Slots: 0 root, 1 sign-up button, 2 password-rules link, 3 already-have-an-account link (the
 * three get click), 4..12 the form's fields, found by id. Dirty bits: 0x1 click, 0x2 full rebind.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Ids for slots 4 to 12; slots 1 to 3 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_register_username, 4);
        sViewsWithIds.put(R.id.tie_register_username, 5);
        sViewsWithIds.put(R.id.til_register_password, 6);
        sViewsWithIds.put(R.id.tie_register_password, 7);
        sViewsWithIds.put(R.id.til_register_mobile_no, 8);
        sViewsWithIds.put(R.id.tie_register_mobile_no, 9);
        sViewsWithIds.put(R.id.til_register_email, 10);
        sViewsWithIds.put(R.id.tie_register_email, 11);
        sViewsWithIds.put(R.id.tie_register_address, 12);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, numbered 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The casts follow the parent's parameter order: slot 12 (address)
        // first, then 11, 9, 7 and 5 for the other text fields, and 10, 8, 6 and 4 for their
        // layouts.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Each setTag(null) clears the tag mapBindings read, on the four views this class keeps.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the listeners even if setClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 can be dropped because 0x2 already
                // matches the 0x3 mask.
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
        // click is the only variable; any other id returns false.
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
            // Bit 0x1 records the click change. notifyPropertyChanged tells observers of this
            // binding before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a setClick arriving during this
        // pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the bits were cleared, so the latest value set before this point is the one
        // applied.
        android.view.View.OnClickListener click = mClick;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both bits match 0x3; for example, the first pass has flags 0x2, and 0x2 & 0x3 is
            // nonzero. Every pass with work therefore resets all three listeners to the same
            // instance, or to null.
            this.mboundView1.setOnClickListener(click);
            this.mboundView2.setOnClickListener(click);
            this.mboundView3.setOnClickListener(click);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
