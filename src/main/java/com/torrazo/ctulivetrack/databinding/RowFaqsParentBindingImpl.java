/*
 * Shows a FAQ entry's question in tvFaq. The constructor maps the root and tvFaq and requests a
 * first bind. setFaqQuestion stores the entry and sets a dirty bit, and executeBindings writes
 * getFaq_name() into tvFaq. Dirty bits in mDirtyFlags change only under this object's lock, and
 * executeBindings takes and clears them together before touching the view. Fields inside the entry
 * are not observed, so edits to it appear only after another setFaqQuestion or invalidateAll.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;

public class RowFaqsParentBindingImpl extends RowFaqsParentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowFaqsParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: the root at index 0 and tvFaq at index 1. Both are found
        // through binding tags, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowFaqsParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to locate the views are cleared once the views are held.
        this.tvFaq.setTag(null);
        setRootTag(root);
        // The first bind runs with no entry, so tvFaq is given null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it replaces the starting all-ones value.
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
        // BR.faqQuestion matches notifyPropertyChanged below. Other ids return false.
        if (BR.faqQuestion == variableId) {
            setFaqQuestion((com.torrazo.ctulivetrack.api.bean.FaqsResponse.Faqs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaqQuestion(@Nullable com.torrazo.ctulivetrack.api.bean.FaqsResponse.Faqs FaqQuestion) {
        this.mFaqQuestion = FaqQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.faqQuestion);
        // Schedules executeBindings instead of updating tvFaq at once, so several sets before the
        // next rebind cost one update.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrazo.ctulivetrack.api.bean.FaqsResponse.Faqs faqQuestion = mFaqQuestion;
        java.lang.String faqQuestionFaqName = null;

        // Either the setter bit 0x1 or the invalidate-all bit 0x2 triggers a rewrite. With neither
        // set, tvFaq is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves the name null, and tvFaq then receives that null.
                if (faqQuestion != null) {
                    // read faqQuestion.faq_name
                    faqQuestionFaqName = faqQuestion.getFaq_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaq, faqQuestionFaqName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faqQuestion
        flag 1 (0x2L): null
    flag mapping end*/
}
