/*
 * Declares the typed handles of activity_card_block: a send button, the included toolbar binding,
 * four text fields and two of their layouts. It also declares two variables, a title string and a
 * click listener. The generated subclass owns both setters; this class only keeps the values in
 * protected fields that are read during binding and returned from the getters. The static inflate
 * overloads build a new tree from the layout, and the bind overloads wrap an existing one. Both go
 * through ViewDataBinding with the default component unless one is given.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.ctulivetrack.R;

public abstract class ActivityCardBlockBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSendOtp;

    /**
     * This is a binding object, not a view, so the outer binding must forward invalidation and
     * execution to it.
     */
    @NonNull
    public final IncludeSmartCardToolbarBinding includeSmartCardToolbar;

    @NonNull
    public final TextInputEditText tieCardNumber;

    @NonNull
    public final TextInputEditText tieCspCenter;

    @NonNull
    public final TextInputEditText tieReason;

    @NonNull
    public final TextInputEditText tieRemarks;

    @NonNull
    public final TextInputLayout tilCspCenter;

    @NonNull
    public final TextInputLayout tilReason;

    /**
     * Null until setTitle runs; the subclass passes it on to the toolbar, not to a view of this
     * layout.
     */
    @Bindable
    protected String mTitle;

    /**
     * One listener is shared by several views: the subclass sets it on the button, the toolbar and
     * two of the text fields.
     */
    @Bindable
    protected View.OnClickListener mClick;

    protected ActivityCardBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSendOtp,
            IncludeSmartCardToolbarBinding includeSmartCardToolbar,
            TextInputEditText tieCardNumber,
            TextInputEditText tieCspCenter,
            TextInputEditText tieReason,
            TextInputEditText tieRemarks,
            TextInputLayout tilCspCenter,
            TextInputLayout tilReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendOtp = btnSendOtp;
        this.includeSmartCardToolbar = includeSmartCardToolbar;
        this.tieCardNumber = tieCardNumber;
        this.tieCspCenter = tieCspCenter;
        this.tieReason = tieReason;
        this.tieRemarks = tieRemarks;
        this.tilCspCenter = tilCspCenter;
        this.tilReason = tilReason;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityCardBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree is added to root; when it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityCardBlockBinding>inflateInternal(inflater, R.layout.activity_card_block, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCardBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCardBlockBinding>inflateInternal(inflater, R.layout.activity_card_block, null, false, component);
    }

    public static ActivityCardBlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCardBlockBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view is the root of a different layout.
        return (ActivityCardBlockBinding)bind(component, view, R.layout.activity_card_block);
    }
}
