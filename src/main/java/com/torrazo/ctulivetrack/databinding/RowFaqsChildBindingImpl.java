/*
 * Shows a FAQ entry's answer. The constructor locates the root and its single text view and
 * requests a first bind. setFaqModel stores the entry and marks it dirty, and executeBindings
 * writes getAnswer() into that text view. Pending work is kept as bits in mDirtyFlags under this
 * object's lock and consumed in one step by executeBindings. Changes inside the entry are not
 * observed, so a new answer appears only after setFaqModel or invalidateAll runs again.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;

public class RowFaqsChildBindingImpl extends RowFaqsChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view used here is found through its binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RowFaqsChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: the root layout at index 0 and the answer text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowFaqsChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first bind runs with a null entry, which sets the text view to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with the invalidate-all bit alone.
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
        // BR.faqModel matches notifyPropertyChanged below. Other ids return false.
        if (BR.faqModel == variableId) {
            setFaqModel((com.torrazo.ctulivetrack.api.bean.FaqsResponse.Faqs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaqModel(@Nullable com.torrazo.ctulivetrack.api.bean.FaqsResponse.Faqs FaqModel) {
        this.mFaqModel = FaqModel;
        synchronized(this) {
            // Either this bit or the invalidate-all bit makes executeBindings rewrite the answer.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.faqModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing beyond the setter and invalidateAll triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared together, so a bit set by a concurrent setter is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String faqModelAnswer = null;
        com.torrazo.ctulivetrack.api.bean.FaqsResponse.Faqs faqModel = mFaqModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves the answer null, and that null is passed to setText.
                if (faqModel != null) {
                    // read faqModel.answer
                    faqModelAnswer = faqModel.getAnswer();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, faqModelAnswer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faqModel
        flag 1 (0x2L): null
    flag mapping end*/
}
