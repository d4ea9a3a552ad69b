/*
 * Concrete binding for activity_card_block_otp that maps the layout's views into the base-class
 * fields and records changed variables as bits in mDirtyFlags. On executeBindings it pushes only
 * the changed values to the done button, the resend text and the included toolbar. Each setter
 * stores its value, sets a bit, notifies and requests a rebind. invalidateAll marks everything and
 * cascades to the toolbar binding. A change reported by the toolbar binding sets its own bit, and
 * every pass ends by executing the toolbar's pending bindings.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;
import com.goodiebag.pinview.Pinview;

public class ActivityCardBlockOtpBindingImpl extends ActivityCardBlockOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root ConstraintLayout, 1 the resend text, 2 the done button, 3 the
        // included toolbar, and 4 and 5 the id-only views below. The constructor casts these same
        // indices, so they must stay in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that carry only an id and no binding expressions are found by id through this map.
        sViewsWithIds.put(R.id.tv_instruction, 4);
        sViewsWithIds.put(R.id.pin_view, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during the pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String buttonLabel = mButtonLabel;
        android.view.View.OnClickListener click = mClick;
        android.view.View.OnClickListener clickViewViewOnClickListenerNull = null;

        // Bits: 0x1 toolbar changed, 0x2 title, 0x4 label, 0x8 click, 0x10 full invalidate. Each
        // mask pairs one variable bit with 0x10. After only setTitle the flags are 0x2: 0x2&0x18
        // is 0 and 0x2&0x14 is 0, but 0x2&0x12 is 0x2, so only the toolbar title is set.
        if ((dirtyFlags & 0x18L) != 0) {

                clickViewViewOnClickListenerNull = click;
            // When click is null the local stays null, so the done button and resend text have
            // their listeners cleared.
            if(click != null) {
                if (mClickOnClickAndroidViewViewOnClickListener == null) {
                    mClickOnClickAndroidViewViewOnClickListener = new ActivityCardBlockOtpBindingImpl.OnClickListenerImpl();
                }
                // The wrapper is created once and reused, so the views keep the same listener
                // object while only its delegate changes.
                clickViewViewOnClickListenerNull = mClickOnClickAndroidViewViewOnClickListener.setValue(clickViewViewOnClickListenerNull);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnDone.setOnClickListener(clickViewViewOnClickListenerNull);
            // the toolbar gets the raw listener, not the wrapper
            this.includeSmartCardToolbar.setListener(click);
            this.tvResendCode.setOnClickListener(clickViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.btnDone, buttonLabel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.includeSmartCardToolbar.setTitle(title);
        }
        // The toolbar binding runs its own pending work here. When only bit 0x1 is set it matches
        // no mask above, and this call is all that runs.
        executeBindingsOn(includeSmartCardToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null delegate, so a caller can clear a view's listener in the same
         * expression.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards to the delegate from the latest setValue.
            this.value.onClick(arg0);
        }
    }

    public ActivityCardBlockOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-element array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCardBlockOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the toolbar binding, seen as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (IncludeSmartCardToolbarBinding) bindings[3]
            , (Pinview) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tags on the expression-bearing views once mapping has read them.
        this.btnDone.setTag(null);
        // Links the toolbar binding as a child of this binding.
        setContainedBinding(this.includeSmartCardToolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResendCode.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x10 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Cascades so the toolbar rebinds fully in the same pass.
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
        // Pending work in either this binding or the toolbar counts.
        if (includeSmartCardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids BR.title, BR.buttonLabel and BR.click match the ids passed to notifyPropertyChanged
        // in the setters. Any other id returns false and changes nothing, and a value of the wrong
        // type throws ClassCastException.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.buttonLabel == variableId) {
            setButtonLabel((String) variable);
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
    public void setTitle(@Nullable String Title) {
        // The field is written before the bit is set. executeBindings reads the fields only after
        // taking the flags, so it sees this value.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setButtonLabel(@Nullable String ButtonLabel) {
        this.mButtonLabel = ButtonLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonLabel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSmartCardToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSmartCardToolbar((IncludeSmartCardToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all from the toolbar sets bit 0x1 and reports the change. Any other field id
     * returns false.
     */
    private boolean onChangeIncludeSmartCardToolbar(IncludeSmartCardToolbarBinding IncludeSmartCardToolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
