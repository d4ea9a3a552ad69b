/*
 * Concrete binding for activity_card_registration that maps sixteen layout slots into the
 * base-class fields and a private toolbar binding. It keeps a two-bit mask: 0x1 is set by setClick
 * and 0x2 by invalidateAll. executeBindings gives the listener to the toolbar when either bit is
 * set. The toolbar title comes from the apply_for_smart_card string resource. Each pass ends by
 * running the toolbar binding's own pending work.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class ActivityCardRegistrationBindingImpl extends ActivityCardRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 to 15 the
        // id-only views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index cast in the private constructor.
        sViewsWithIds.put(R.id.cv_registration_steps, 2);
        sViewsWithIds.put(R.id.ll_form_progress, 3);
        sViewsWithIds.put(R.id.view_step_one, 4);
        sViewsWithIds.put(R.id.view_step_two_connect, 5);
        sViewsWithIds.put(R.id.view_step_two, 6);
        sViewsWithIds.put(R.id.view_step_three_connect, 7);
        sViewsWithIds.put(R.id.view_step_three, 8);
        sViewsWithIds.put(R.id.view_step_four_connect, 9);
        sViewsWithIds.put(R.id.view_step_four, 10);
        sViewsWithIds.put(R.id.middle_guideline, 11);
        sViewsWithIds.put(R.id.tv_field_mandatory_label, 12);
        sViewsWithIds.put(R.id.tv_attempts_left, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.fragment_container, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * The included toolbar's binding, despite its name; mboundView01 is the root LinearLayout.
     */
    @NonNull
    private final IncludeSmartCardToolbarBinding mboundView0;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setClick during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // The mask 0x3 matches either bit. After only setClick the flags are 0x1, so the listener
        // is set and the title block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setListener(click);
        }
        // the toolbar title is only set on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.apply_for_smart_card));
        }
        // Runs the toolbar's pending bindings in this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCardRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the sixteen-slot array from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCardRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observed field is registered and toolbar changes never
        // mark this binding dirty.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (FrameLayout) bindings[15]
            , (LinearLayout) bindings[3]
            , (Guideline) bindings[11]
            , (ScrollView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (View) bindings[10]
            , (View) bindings[9]
            , (View) bindings[4]
            , (View) bindings[8]
            , (View) bindings[7]
            , (View) bindings[6]
            , (View) bindings[5]
            );
        // Slot 1 holds the include's binding object, not a view.
        this.mboundView0 = (IncludeSmartCardToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades so the toolbar also rebinds fully.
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
        // Work pending in the toolbar binding also counts.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted, the same id passed to notifyPropertyChanged in setClick. Other
        // ids return false.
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
        // Stored before the bit is set, so the next pass reads this listener.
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
        // The switch has no cases, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }
}
