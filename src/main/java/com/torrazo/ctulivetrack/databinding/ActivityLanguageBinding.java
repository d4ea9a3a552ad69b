/*
 * Declares the language screen's binding: the toolbar binding, the radio group and its heading as
 * public fields, and the bindable selectedLanguage string. getSelectedLanguage returns whatever
 * was stored last, or null before any set. The setter is abstract, so a subclass must store the
 * value and schedule the rebind. The factories inflate or bind R.layout.activity_language through
 * ViewDataBinding, with the default binding component unless one is passed.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

/**
 * Binding of activity_language: the toolbar, the radio group of the three languages and its
 * heading. The variable selectedLanguage ("en", "hi" or "pa") checks the matching radio button.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
    @NonNull
    public final IncludeSmartCardToolbarBinding includeSmartCardToolbar;
    /**
     * Only the group is exposed here; the individual radio buttons stay private to the subclass.
     */
    @NonNull
    public final RadioGroup rgLanguages;
    @NonNull
    public final TextView tvLanguageTitle;
    @Bindable
    protected String mSelectedLanguage;

    protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeSmartCardToolbarBinding includeSmartCardToolbar, RadioGroup rgLanguages,
            TextView tvLanguageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSmartCardToolbar = includeSmartCardToolbar;
        this.rgLanguages = rgLanguages;
        this.tvLanguageTitle = tvLanguageTitle;
    }

    /**
     * Any other string, or null, leaves all three buttons unchecked in the subclass's pass.
     */
    public abstract void setSelectedLanguage(@Nullable String selectedLanguage);

    @Nullable
    public String getSelectedLanguage() {
        return mSelectedLanguage;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root.
     */
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
    }

    /**
     * The view must already be the root of activity_language.
     */
    public static ActivityLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
    }
}
