/*
 * Binds the top bar of the card-history screen, an included toolbar layout, to a click listener
 * from the caller and a fixed title string. The other views are only located by id and are never
 * bound here. setClick sets bit 0x1 and requests a rebind. invalidateAll sets 0x2 and also
 * invalidates the toolbar binding. executeBindings applies whichever parts are dirty, then runs
 * the toolbar's own pending bindings. Pending checks and the lifecycle owner are passed on to the
 * toolbar binding as well.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

/**
 * click goes to the toolbar, whose title is fixed to the card-history text. The date boxes and
 * tabs get their listeners from the activity.
 */
public class ActivitySmartCardDetailsBindingImpl extends ActivitySmartCardDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots in all: 0 is the root, 1 is the toolbar include, and 2 to 14 are the views with
        // the ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar include is a direct child of slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_smart_card_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status_text, 2);
        sViewsWithIds.put(R.id.cl_tops, 3);
        sViewsWithIds.put(R.id.middle_guideline, 4);
        sViewsWithIds.put(R.id.cl_from_date, 5);
        sViewsWithIds.put(R.id.tv_from_date, 6);
        sViewsWithIds.put(R.id.tv_from_date_value, 7);
        sViewsWithIds.put(R.id.iv_from_cal, 8);
        sViewsWithIds.put(R.id.cl_to_date, 9);
        sViewsWithIds.put(R.id.tv_to_date, 10);
        sViewsWithIds.put(R.id.tv_to_date_value, 11);
        sViewsWithIds.put(R.id.iv_to_cal, 12);
        sViewsWithIds.put(R.id.tab_change, 13);
        sViewsWithIds.put(R.id.fl_linked_card, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding mboundView01;

    public ActivitySmartCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySmartCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // setContainedBinding makes the toolbar binding a child of this one, so any rebind it
        // requests goes through this binding.
        this.mboundView01 = (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit. The first pass then applies the title and the listener, and
        // the listener is null if setClick has not been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // This class only pushes values into the toolbar binding. Invalidating the toolbar as well
        // makes a full refresh redo its own bindings too.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending here, so this returns true even when only
        // the toolbar is dirty.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        android.view.View.OnClickListener click = mClick;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The mask 0x3 means click or full refresh. After setClick alone (0x1), only the
            // listener is pushed and the title is left as it is.
            this.mboundView01.setListener(click);
        }
        // The title depends on no variable, so only a full refresh (0x2) sets it. Each such pass
        // reads the string from resources again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView01.setTitle(getRoot().getResources().getString(R.string.my_card_history));
        }
        // Runs the toolbar's bindings right after its listener and title were pushed, so both
        // reach its views in this same pass.
        executeBindingsOn(mboundView01);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
