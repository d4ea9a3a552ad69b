/*
 * Binds the renew-pass registration screen. The layout is mapped into slots, the included toolbar
 * gets a click listener and a fixed title, and rebinding is lazy, driven by a dirty-bit mask.
 * Setters and invalidations only set bits under the object lock and request a rebind.
 * executeBindings later takes a snapshot of the bits, clears them, pushes only the affected values
 * into the toolbar, then runs the toolbar's own pending bindings. The constructor ends with
 * invalidateAll so that the first pass sets the title.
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
 * Layout activity_renew_pass_registration: slot 0 is the root. Dirty bits: 0x1 includeSmartCardToolbar, 0x2 click, 0x4 full rebind.
 */
public class ActivityRenewPassRegistrationBindingImpl extends ActivityRenewPassRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. The root at index 0 includes the toolbar layout, which lands in slot
        // 1, and the six views known only by id fill slots 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_form_progress, 2);
        sViewsWithIds.put(R.id.view_step_one, 3);
        sViewsWithIds.put(R.id.view_step_two_connect, 4);
        sViewsWithIds.put(R.id.view_step_two, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRenewPassRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array indexed by slot; the private
        // constructor casts each entry to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRenewPassRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, matched by case 0 in onFieldChange.
        // Arguments follow the superclass parameter order, not slot order, so slot 7 comes first.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (IncludeSmartCardToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's container, so rebind requests from the toolbar
        // are routed through this one.
        setContainedBinding(this.includeSmartCardToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing replaces the all-ones start value, so the first
                // pass sees exactly a full rebind. The toolbar keeps its own flags and is
                // invalidated separately.
                mDirtyFlags = 0x4L;
        }
        includeSmartCardToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in the toolbar both count; the lock keeps the read
            // consistent with setters on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSmartCardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted; any other id returns false and changes nothing. A value of
        // the wrong type fails the cast with a ClassCastException.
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
            // Bit 0x2 marks only the listener as stale. requestRebind schedules executeBindings
            // instead of running it now, so several setters in a row cost one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSmartCardToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change (BR._all) on slot 0 sets bit 0x1 and counts as
                // handled; a change to a single field returns false.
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
        synchronized(this) {
            // Reading and zeroing under one lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Mask 0x6 is click (0x2) or full rebind (0x4). After setClick alone the flags are 0x2,
        // and 0x2 & 0x6 = 0x2, so the listener is reapplied but the title is not. A null listener
        // is passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSmartCardToolbar.setListener(click);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The title comes from a string resource, so it is set only on a full rebind.
            this.includeSmartCardToolbar.setTitle(getRoot().getResources().getString(R.string.renewalpass));
        }
        // Runs the toolbar's bindings in this same pass, after its listener and title were set, so
        // the new values reach its views at once.
        executeBindingsOn(includeSmartCardToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
