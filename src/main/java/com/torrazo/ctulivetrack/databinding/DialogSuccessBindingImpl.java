/*
 * Implements the generic success dialog binding. Each of the three setters stores its string, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits
 * under the lock. It then updates only the views whose own bit, or the full-rebind bit 0x8, is
 * set, so setting one string redraws one view. mapBindings finds all four views through binding
 * tags: slot 0 is the root, 1 the title, 2 the text and 3 btnOk.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;

/**
 * Writes successTitle, successText and buttonText into the title, the text and btnOk.
 */
public class DialogSuccessBindingImpl extends DialogSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This is null because every view the class uses is reached through its binding tag rather
        // than an id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            );
        this.btnOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This starts from a full rebind, so all three views are written on the first pass, with
        // null values for any setter that has not run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false, so generic code calling setVariable can tell the variable is
        // not in this layout. A non-String value for a known id throws ClassCastException at the
        // cast.
        if (BR.successTitle == variableId) {
            setSuccessTitle((java.lang.String) variable);
        }
        else if (BR.successText == variableId) {
            setSuccessText((java.lang.String) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuccessTitle(@Nullable java.lang.String SuccessTitle) {
        this.mSuccessTitle = SuccessTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.successTitle);
        super.requestRebind();
    }

    @Override
    public void setSuccessText(@Nullable java.lang.String SuccessText) {
        this.mSuccessText = SuccessText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.successText);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonText);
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
            // Taking and zeroing the bits together means a setter that runs after this point keeps
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String successTitle = mSuccessTitle;
        java.lang.String successText = mSuccessText;
        java.lang.String buttonText = mButtonText;
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOk, buttonText);
        }
        // Mask 0x9 is successTitle's bit 0x1 plus the full-rebind bit 0x8. Example: after only
        // setSuccessText, dirtyFlags is 0x2, so only the 0xa test passes and only mboundView2
        // changes.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, successTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, successText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): successTitle
        flag 1 (0x2L): successText
        flag 2 (0x4L): buttonText
        flag 3 (0x8L): null
    flag mapping end*/
}
