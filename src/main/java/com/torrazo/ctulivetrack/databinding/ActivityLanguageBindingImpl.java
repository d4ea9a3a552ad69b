/*
 * Concrete language binding. It turns the selectedLanguage string into the checked state of three
 * radio buttons. It also passes lifecycle, invalidation and binding passes on to the included
 * toolbar. setSelectedLanguage sets its bit and requests a rebind. When that bit or the
 * full-rebind bit is set, executeBindings compares the string with "en", "hi" and "pa" and writes
 * each button through setChecked. The toolbar's own pass runs last, on every call.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

/**
 * Slots: 0 root, 1 toolbar include, 2..4 the English, Hindi and Punjabi radio buttons (binding_2..4,
 * checked from selectedLanguage), 5 the radio group and 6 the heading (found by id). Dirty bits:
 * 0x1 toolbar binding changed, 0x2 selectedLanguage, 0x4 full rebind.
 */
public class ActivityLanguageBindingImpl extends ActivityLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings builds the toolbar as a child binding in slot 1 rather than storing its root
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_smart_card_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_languages, 5);
        sViewsWithIds.put(R.id.tv_language_title, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RadioButton mboundView2;
    @NonNull
    private final RadioButton mboundView3;
    @NonNull
    private final RadioButton mboundView4;

    public ActivityLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 is the toolbar binding matched in onFieldChange.
        super(bindingComponent, root, 1
            , (IncludeSmartCardToolbarBinding) bindings[1]
            , (RadioGroup) bindings[5]
            , (TextView) bindings[6]
            );
        setContainedBinding(this.includeSmartCardToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The buttons are kept in private fields because the base class exposes only the group.
        this.mboundView2 = (RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones start value is replaced with 0x4
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so a full rebind recomputes and rewrites all three
                // buttons.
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
        if (BR.selectedLanguage == variableId) {
            // A non-String value throws ClassCastException from the cast, and an unknown id
            // returns false.
            setSelectedLanguage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedLanguage(@Nullable String SelectedLanguage) {
        this.mSelectedLanguage = SelectedLanguage;
        synchronized(this) {
            // Example: setSelectedLanguage("hi") leaves 0x2. Since 0x2 & 0x6 is nonzero, the pass
            // computes false, true, false, and only the Hindi button ends up checked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedLanguage);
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
    private boolean onChangeIncludeSmartCardToolbar(IncludeSmartCardToolbarBinding IncludeSmartCardToolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0x1. Other field ids return false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so bits set during the pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectedLanguage = mSelectedLanguage;
        boolean selectedLanguageEqualsEn = false;
        boolean selectedLanguageEqualsHi = false;
        boolean selectedLanguageEqualsPa = false;

        // The comparisons run only when the buttons are about to be written, under the same 0x6
        // mask.
        if ((dirtyFlags & 0x6L) != 0) {
                // selectedLanguage.equals("en") and the others, false while it is null
                selectedLanguageEqualsEn = "en".equals(selectedLanguage);
                selectedLanguageEqualsHi = "hi".equals(selectedLanguage);
                selectedLanguageEqualsPa = "pa".equals(selectedLanguage);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // A button is only written when its state differs, so an unchanged language does not
            // tell the group's listener again.
            setChecked(this.mboundView2, selectedLanguageEqualsEn);
            setChecked(this.mboundView3, selectedLanguageEqualsHi);
            setChecked(this.mboundView4, selectedLanguageEqualsPa);
        }
        // Runs on every pass, even when none of this layout's bits is set.
        executeBindingsOn(includeSmartCardToolbar);
    }

    /**
     * Example: going from "en" to "pa" unchecks English, skips Hindi because it is already
     * unchecked, and checks Punjabi.
     */
    private static void setChecked(RadioButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSmartCardToolbar
        flag 1 (0x2L): selectedLanguage
        flag 2 (0x4L): null
    flag mapping end*/
}
