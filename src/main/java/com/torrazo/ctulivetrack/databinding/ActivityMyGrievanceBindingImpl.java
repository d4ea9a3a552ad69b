/*
 * Keeps the grievance screen's included toolbar in step with the listener and the title through a
 * dirty-bit scheme. Setters and invalidateAll set bits in mDirtyFlags under this object's lock and
 * request a rebind. executeBindings later copies and clears those bits, pushes only the changed
 * values into the toolbar binding, and then lets the toolbar run its own pending bindings. The
 * constructor maps the layout, registers the toolbar as a contained binding and calls
 * invalidateAll, so the first pass sets both the listener and the title.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class ActivityMyGrievanceBindingImpl extends ActivityMyGrievanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four slots match the four mapped views: 0 is the root LinearLayout, 1 the included
        // toolbar, 2 the list and 3 the empty-state text.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_smart_card_toolbar});
        // These views have ids but no binding expressions; mapBindings finds them by id and stores
        // them at the given indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.tv_no_data_found, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyGrievanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a four-entry array from the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyGrievanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0, the id that onFieldChange routes to the
        // toolbar handler.
        super(bindingComponent, root, 1
            , (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeSmartCardToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set here, yet the listener is still applied: 0x4 & 0x6 is 0x4, so
                // both branches in executeBindings run.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so it redoes its own bindings in the same pass.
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
        // Pending work inside the toolbar also counts, so this returns true even when this
        // binding's own flags are zero.
        if (includeSmartCardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.listener must match the notifyPropertyChanged call in setListener. Any other id
        // returns false.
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
            // Bit 1 marks only the listener. With flags 0x2, the mask 0x6 matches but 0x4 does
            // not, so the title is not reloaded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar binding observes with the same lifecycle owner.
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
        // fieldId BR._all sets bit 0. No branch in executeBindings tests bit 0, so it only makes
        // hasPendingBindings report true.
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
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared; a null listener is passed on to the
        // toolbar unchanged.
        android.view.View.OnClickListener listener = mListener;

        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSmartCardToolbar.setListener(listener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title comes from a string resource, so it is only set on full invalidation (bit
            // 2), such as the constructor's first pass.
            this.includeSmartCardToolbar.setTitle(getRoot().getResources().getString(R.string.my_grievance));
        }
        // The toolbar runs its own pending bindings only after the values above have been pushed
        // into it.
        executeBindingsOn(includeSmartCardToolbar);
    }
    // dirty flag: bit 0 included toolbar, bit 1 listener, bit 2 static title
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
