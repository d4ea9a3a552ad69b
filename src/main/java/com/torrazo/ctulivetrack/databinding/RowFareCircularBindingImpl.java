/*
 * Binds one click-listener variable onto a row whose root is a LinearLayout holding an ImageView
 * and a TextView, and both child views get the same listener. setItemClick stores the listener,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the object lock. If either bit is set, it attaches a cached
 * OnClickListenerImpl wrapper to both views, or null when no listener is set.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;

public class RowFareCircularBindingImpl extends RowFareCircularBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cached wrapper, created on the first bind with a non-null listener and reused afterwards;
     * only its wrapped value changes.
     */
    @Nullable
    private OnClickListenerImpl mItemClickOnClickAndroidViewViewOnClickListener;

    public RowFareCircularBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, 1 the title TextView, 2 the ImageView, as the
        // casts below show. There are no includes and no extra id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowFareCircularBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags after mapping removes the markers mapBindings used to find these
        // views.
        this.ivDownload.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFareCircularTitle.setTag(null);
        setRootTag(root);
        // Ends construction with every binding pending, so the first executeBindings sets the
        // listener state on both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending 0x1 bit is replaced, but 0x2 alone still
                // passes the 0x3 test in executeBindings.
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
        // Any id other than BR.itemClick returns false so the caller knows it was not handled.
        if (BR.itemClick == variableId) {
            setItemClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClick(@Nullable android.view.View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClick);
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
        android.view.View.OnClickListener itemClick = mItemClick;
        OnClickListenerImpl itemClickOnClickListener = null;

        // 0x3 covers the listener bit 0x1 and the invalidate bit 0x2; the wrapper is touched only
        // when there is a listener to wrap.
        if ((dirtyFlags & 0x3L) != 0 && itemClick != null) {
            // reuse the cached wrapper listener
            if (mItemClickOnClickAndroidViewViewOnClickListener == null) {
                mItemClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            itemClickOnClickListener = mItemClickOnClickAndroidViewViewOnClickListener.setValue(itemClick);
        }
        // With a null itemClick the local stays null, so this removes the click handlers from both
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivDownload.setOnClickListener(itemClickOnClickListener);
            this.tvFareCircularTitle.setOnClickListener(itemClickOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whatever value was set last, so a rebind can swap the target without
            // reattaching the wrapper.
            this.value.onClick(arg0); 
        }
    }
}
