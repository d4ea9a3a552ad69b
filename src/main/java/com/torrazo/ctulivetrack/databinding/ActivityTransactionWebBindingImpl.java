/*
 * Implements the payment-screen binding, which owns a nested toolbar binding and keeps it in step
 * with its own state. Invalidation, pending checks and the lifecycle owner are all forwarded to
 * the toolbar. Each binding pass sets the toolbar's listener and, on a full rebind, its title, and
 * then runs the toolbar's own pending bindings. The return button receives a reusable wrapper
 * around the click listener, while the toolbar gets the listener itself; one dirty-flag word, read
 * and cleared under synchronized(this), records which work a pass must do.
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
 * click goes to the return button and the toolbar, whose title is fixed to the payment text.
 */
public class ActivityTransactionWebBindingImpl extends ActivityTransactionWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 5 slots: 0 root, 1 return button, 2 toolbar include, 3 web view and 4 progress
        // bar, and the constructor casts with these same indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Inside the layout at slot 0, the include tagged include_smart_card_toolbar is inflated
        // from its own layout and stored as a binding in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"include_smart_card_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.pb_transaction, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;

    public ActivityTransactionWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.webkit.WebView) bindings[3]
            );
        // Clears the tag that mapBindings used to find the button.
        this.btnReturn.setTag(null);
        // Makes the toolbar a contained binding, so a rebind it requests is routed to this
        // binding's pass.
        setContainedBinding(this.includeSmartCardToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also marks the toolbar fully dirty, so a full rebind here rewrites its views too.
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
        // A pending change in the toolbar alone still counts, even when this binding's own flags
        // are 0.
        if (includeSmartCardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is known, and other ids return false; a value of the wrong type throws
        // ClassCastException.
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
        // Forwarded so the toolbar's bindings follow the same lifecycle owner.
        includeSmartCardToolbar.setLifecycleOwner(lifecycleOwner);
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
        OnClickListenerImpl clickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null click the local stays null, so the return button's listener is
                // cleared. A non-null click is stored in a single wrapper that is created on first
                // use and reused afterwards, and its setValue then returns the wrapper itself.
                if (click != null) {
                    // read click::onClick
                    clickAndroidViewViewOnClickListener = (((mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl).setValue(click));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnReturn.setOnClickListener(clickAndroidViewViewOnClickListener);
            // The toolbar gets the raw listener, null included, not the wrapper.
            this.includeSmartCardToolbar.setListener(click);
        }
        // Only the full-rebind bit 0x2 sets the title. Flags of 0x1 after setClick skip this step,
        // while the 0x2 from invalidateAll reads R.string.scr_payment again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.includeSmartCardToolbar.setTitle(getRoot().getResources().getString(R.string.scr_payment));
        }
        // Runs the toolbar's pending bindings now, after its listener and title were set above, so
        // both reach its views in this same pass.
        executeBindingsOn(includeSmartCardToolbar);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the result can go straight to setOnClickListener;
         * otherwise it returns this wrapper.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the current target; executeBindings gives the wrapper to the button only
            // after it has set a non-null target.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
