/*
 * Implements the route-list binding. It maps the inflated tree into nine slots once, passes them
 * to the base class, and in each binding pass writes the click listener to two icons. All state is
 * one dirty-flag word guarded by synchronized(this): setClick and invalidateAll set bits and
 * request a rebind, and executeBindings takes and clears the bits and does the work they mark. The
 * constructor ends with invalidateAll, so the first pass sets both icons' listeners even if
 * setClick is never called.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

/**
 * Dirty bits: 0x1 click listener, 0x2 full rebind. The listener goes to the home icon (binding_1)
 * and the clear icon (binding_2).
 */
public class ActivityTrackByRouteBindingImpl extends ActivityTrackByRouteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 root, 1 home icon, 2 clear icon (tagged), 3..8 the views found by id.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array, and the slot numbers must match the
        // indices the constructor casts; for example et_route is slot 5 and becomes etRoute.
        sViewsWithIds.put(R.id.ll_TrackBusServiceNoActivity_annoucement, 3);
        sViewsWithIds.put(R.id.tv_TrackBusServiceNoActivity_annoucement, 4);
        sViewsWithIds.put(R.id.et_route, 5);
        sViewsWithIds.put(R.id.pb_FilterStopsFromListActivity, 6);
        sViewsWithIds.put(R.id.rv_routes, 7);
        sViewsWithIds.put(R.id.tv_no_data_found, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrackByRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 9 entries, one per slot; the private
        // constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrackByRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate the two icons, which leaves their tag free
        // for app code.
        this.ivFilterStopsFromListActivityCloseBtn.setTag(null);
        this.ivFilterStopsFromListActivityHomeBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing drops any pending 0x1 bit, which does no harm
                // because 0x2 alone already makes executeBindings set both listeners.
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
        // Only BR.click is accepted, and any other id returns false; a value that is not an
        // OnClickListener throws ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks fire now, before the scheduled pass updates the icons.
        notifyPropertyChanged(BR.click);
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
            // Copying and zeroing the flags under the lock means a setClick made during this pass
            // sets a new bit and is picked up by the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Example: after setClick alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so both
        // icons get the listener; after invalidateAll, 0x2 & 0x3 is also non-zero, with the same
        // result. A null listener is passed through and clears the icons' listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivFilterStopsFromListActivityCloseBtn.setOnClickListener(click);
            this.ivFilterStopsFromListActivityHomeBtn.setOnClickListener(click);
        }
    }
    // dirty flag: bit 0 click, bit 1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
