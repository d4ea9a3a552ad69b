/*
 * Concrete binding for activity_card_block that sends a title to the included toolbar. It also
 * sends one click listener to the send button, the toolbar and the tieReason and tieCspCenter
 * fields. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then sets the flags to zero under the lock and applies only the groups whose own
 * bit, or the full-rebind bit, is set. The toolbar binding is invalidated, checked, given the
 * lifecycle owner and executed along with this one.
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
 * Layout activity_card_block: slot 0 is the root. Dirty bits: 0x1 includeSmartCardToolbar, 0x2 title, 0x4 click, 0x8 full rebind.
 */
public class ActivityCardBlockBindingImpl extends ActivityCardBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. The toolbar is included under the root and takes slot 4, and the
        // four views found only by ID take slots 5 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tie_card_number, 5);
        sViewsWithIds.put(R.id.til_reason, 6);
        sViewsWithIds.put(R.id.til_csp_center, 7);
        sViewsWithIds.put(R.id.tie_remarks, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCardBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCardBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 1 is tieReason and slot 2 is tieCspCenter,
        // so each cast must follow the slot number, not its place in the argument list.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (IncludeSmartCardToolbarBinding) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three views and the root were located by binding tag, so their tags are cleared
        // after mapping.
        this.tieReason.setTag(null);
        this.tieCspCenter.setTag(null);
        this.btnSendOtp.setTag(null);
        setContainedBinding(this.includeSmartCardToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Checks title before click; an id that matches neither returns false, and a value of the
        // wrong type throws in the cast.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner, so its own observers follow the same
        // lifecycle.
        includeSmartCardToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        // No mask in executeBindings includes 0x1, so this bit only triggers a
                        // pass whose sole effect is the executeBindingsOn call.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener click = mClick;

        // Mask 0xc means click or full rebind. After only setTitle the flags are 0x2, so 0x2 & 0xc
        // is 0 and the listeners are left as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnSendOtp.setOnClickListener(click);
            this.includeSmartCardToolbar.setListener(click);
            this.tieCspCenter.setOnClickListener(click);
            this.tieReason.setOnClickListener(click);
        }

        // Mask 0xa means title or full rebind. The same 0x2 passes this test, so the toolbar
        // receives the new title, null included.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeSmartCardToolbar.setTitle(title);
        }
        executeBindingsOn(includeSmartCardToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
