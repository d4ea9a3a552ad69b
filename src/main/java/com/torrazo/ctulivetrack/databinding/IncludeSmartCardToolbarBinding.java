/*
 * Base type for the toolbar binding: it holds the back-image and title views and the listener and
 * title values that its subclass writes into them. The static inflate and bind methods resolve
 * R.layout.include_smart_card_toolbar through ViewDataBinding. Each overload without a component
 * argument passes DataBindingUtil's default component to the overload that takes one. The getters
 * return the last value stored by the abstract setters.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

public abstract class IncludeSmartCardToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;


    @NonNull
    public final TextView tvTitle;


    /**
     * Kept here so the click path can read the current listener at click time rather than one
     * copied into the view.
     */
    @Bindable
    protected View.OnClickListener mListener;
    @Bindable
    protected String mTitle;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the subclass passes 0.
     */
    protected IncludeSmartCardToolbarBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount,  ImageView imgBack,
                                             TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
    }

    public abstract void setListener(@Nullable View.OnClickListener Listener);
    public View.OnClickListener getListener() {
        return mListener;
    }

    public abstract void setTitle(@Nullable String Title);
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static IncludeSmartCardToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeSmartCardToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating from a fixed layout id is how the subclass is chosen and its views matched.
        return ViewDataBinding.<IncludeSmartCardToolbarBinding>inflateInternal(inflater, R.layout.include_smart_card_toolbar, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeSmartCardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeSmartCardToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, layout parameters from a parent are not applied.
        return ViewDataBinding.<IncludeSmartCardToolbarBinding>inflateInternal(inflater, R.layout.include_smart_card_toolbar, null, false, component);
    }
    public static IncludeSmartCardToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeSmartCardToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from include_smart_card_toolbar.
        return (IncludeSmartCardToolbarBinding)bind(component, view, R.layout.include_smart_card_toolbar);
    }
}
