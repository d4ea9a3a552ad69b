/*
 * Connects the linked-smart-card screen's views to its two variables, title and click. It maps the
 * inflated tree into sixteen slots and pushes variable values into them on each rebind. Setters
 * store the value, raise a dirty bit and ask for a rebind. executeBindings later takes and clears
 * the bits under the lock and writes only what those bits cover. The included toolbar binding is
 * carried through every step: it is invalidated, checked for pending work, given the lifecycle
 * owner and flushed together with this binding.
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
 * title goes to the toolbar; click goes to the toolbar's back arrow and to both forward buttons.
 */
public class ActivityLinkedSmartCardBindingImpl extends ActivityLinkedSmartCardBinding  {

    /**
     * Tells mapBindings which child layout sits in which slot, so it creates the toolbar's own
     * binding there instead of storing a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 15, for views that have an id but no binding expression of their
     * own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 receives the toolbar included directly under the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"include_smart_card_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status_text, 4);
        sViewsWithIds.put(R.id.tab_change, 5);
        sViewsWithIds.put(R.id.cl_phone_card_number, 6);
        sViewsWithIds.put(R.id.til_mobile_number, 7);
        sViewsWithIds.put(R.id.tie_mobile_number, 8);
        sViewsWithIds.put(R.id.til_smart_card_number, 9);
        sViewsWithIds.put(R.id.tie_smart_card_number, 10);
        sViewsWithIds.put(R.id.ll_linked_card, 11);
        sViewsWithIds.put(R.id.tv_linked_card_title, 12);
        sViewsWithIds.put(R.id.view_line, 13);
        sViewsWithIds.put(R.id.tv_no_cards, 14);
        sViewsWithIds.put(R.id.rv_linked_card, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding mboundView01;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;

    /**
     * mapBindings walks root once and fills a 16-slot array (slots 0 to 15), which the private
     * constructor unpacks.
     */
    public ActivityLinkedSmartCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLinkedSmartCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing is observed and onFieldChange never has a field to
        // report. The casts must follow the parent constructor's parameter order, not slot order:
        // for example, slot 2 is the card-number forward arrow and slot 1 the mobile-number one.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]
            );
        // Clears the tags mapBindings used to find the two views whose listeners are bound here.
        this.ivCardNumberForward.setTag(null);
        this.ivMobileNoForward.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[3];
        // Registers the toolbar as a child binding, so its rebinds are driven from this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Marks everything dirty so the first pass writes title and click even if neither setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone matches every mask in executeBindings, so
                // pending title or click bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the toolbar as well, so its own values are rewritten on the next pass too.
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
        // Work in the included toolbar counts as pending here even when this binding's own bits
        // are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than title or click returns false, so the caller can tell this layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 records the title alone; click is not rewritten on the pass this triggers
            // unless its own bit is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 records the click alone; the title is not rewritten unless bit 0x1 or 0x4 is
            // also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar binding, which keeps its own.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no local fields there is no observed object that could change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a setter called while bindings run
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener click = mClick;
        OnClickListenerImpl clickAndroidViewViewOnClickListener = null;

        // Mask 0x6 means a click change or a full rebind. For example, right after construction
        // the flags are 0x4, and 0x4 & 0x6 is nonzero, so the listeners are written even while
        // click is still null.
        if ((dirtyFlags & 0x6L) != 0) {

                // With click null the wrapper stays null, so both arrows lose their listener.
                // Otherwise the one cached wrapper is reused and pointed at the new click.
                if (click != null) {
                    // read click::onClick
                    clickAndroidViewViewOnClickListener = (((mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl).setValue(click));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The arrows get the wrapper, which forwards onClick to whatever click it last
            // received.
            this.ivCardNumberForward.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.ivMobileNoForward.setOnClickListener(clickAndroidViewViewOnClickListener);
            // The toolbar receives the unwrapped listener and applies it through its own binding.
            this.mboundView01.setListener(click);
        }
        // Mask 0x5 means a title change or a full rebind; a click change alone (0x2) skips this
        // write.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView01.setTitle(title);
        }
        // Runs the toolbar's pending bindings now, after its title and listener were set above, so
        // both update in the same pass.
        executeBindingsOn(mboundView01);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Target of the forwarding; onClick needs setValue to have been given a non-null value
         * first.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller clear a view's listener instead of
            // installing a wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the current target.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
