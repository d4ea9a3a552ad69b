/*
 * Keeps the close control of the full-screen image screen wired to the click listener that the
 * caller supplies. setClick stores the listener, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object lock. If the click bit or the
 * full-refresh bit was set, it puts the listener on the close control. The progress bar and the
 * photo are only located by id and are never bound.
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
 * Slots: 0 root, 1 the close control (android:onClick="@{click}"), 2 and 3 the progress bar and
 * the photo.
 */
public class ActivityShowImageBindingImpl extends ActivityShowImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views found by id get slots here. The close control and the root are located
        // through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_img_loading, 2);
        sViewsWithIds.put(R.id.photo, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityShowImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShowImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.android.volley.toolbox.NetworkImageView) bindings[3]
            );
        // Clears the tags that were used to find slots 0 and 1, so getTag is free again for app
        // code.
        this.ivCancelImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit. The first pass then sets
        // the listener even if setClick was never called, and in that case it sets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id other than BR.click. A value of the wrong type for click throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Example: setClick alone leaves the flags at 0x1, and 0x1 & 0x3 is nonzero. Passing null
        // to setClick therefore also reaches the view and removes its click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivCancelImage.setOnClickListener(click);
        }
    }
    // dirty flag: bit 0 click, bit 1 full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
