/*
 * Concrete grievance binding. It pushes one variable, a click listener, to the two entry views and
 * to the included toolbar, and it sets the toolbar title from a string resource. setListener sets
 * bit 0x2, while invalidateAll resets the flags to 0x4 and invalidates the toolbar.
 * executeBindings takes the flags and clears them under the lock. It applies the listener when bit
 * 0x2 or 0x4 is set, sets the title only on 0x4, and then runs the toolbar's own pass.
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
 * Slots: 0 root, 1 toolbar include, 2 and 3 the two entries (android:onClick="@{listener}"),
 * 4 and 5 the banner and its text.
 */
public class ActivityGrievanceBindingImpl extends ActivityGrievanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. The include in slot 0 goes into slot 1, and the banner and its text are found
        // by id at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_track_bus_service_no_activity_annoucement, 4);
        sViewsWithIds.put(R.id.tv_track_bus_service_no_activity_annoucement, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGrievanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGrievanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 is the toolbar binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeSmartCardToolbar);
        // Clears the tags that marked the two entries for mapBindings.
        this.tvMyGrievance.setTag(null);
        this.tvSubmitGrivance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after invalidateAll the flags are 0x4. Both 0x4 & 0x6 and 0x4 & 0x4 are
                // nonzero, so the listener and the title are both written.
                mDirtyFlags = 0x4L;
        }
        includeSmartCardToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Example: a setListener with no other bit pending leaves 0x2. 0x2 & 0x6 is nonzero
            // but 0x2 & 0x4 is zero, so the listener is applied and the title is not read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSmartCardToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeIncludeSmartCardToolbar((com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSmartCardToolbar(com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding IncludeSmartCardToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Other field ids
        // leave the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then zero, under the lock, so bits set by a setter running at the same time
            // fall into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSmartCardToolbar.setListener(listener);
            // A null listener is passed on as null, which removes click handling from both entries
            // as well as from the toolbar.
            this.tvMyGrievance.setOnClickListener(listener);
            this.tvSubmitGrivance.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The string is read only on a full rebind, through the root view's resources.
            this.includeSmartCardToolbar.setTitle(getRoot().getResources().getString(R.string.submit_grievance));
        }
        // Runs after the toolbar's listener and title are set, so its pass uses the new values.
        executeBindingsOn(includeSmartCardToolbar);
    }
    // dirty flag: bit 0 included toolbar, bit 1 listener, bit 2 static title
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
