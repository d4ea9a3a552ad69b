/*
 * Declares the views and the click variable of the renewal smart pass list screen, and provides
 * the ways to obtain this binding: inflating the layout, with or without a parent, or binding a
 * view that is already inflated. Every inflate overload ends in the library's inflateInternal with
 * this layout's id, and every bind overload ends in the library's bind. The object returned is the
 * concrete subclass, which stores and applies the listener. Callers set the listener through
 * setClick; getClick only reads the stored field.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;

public abstract class ActivityRenewalSmartPassListBinding extends ViewDataBinding {
    /**
     * Views taken from the layout by id. Each is final and set once by the constructor, which the
     * subclass calls with entries from its slot array.
     */
    @NonNull
    public final Button btnNewApplication;

    /**
     * Binding of the included toolbar layout, not a plain view; values reach it through its own
     * setters.
     */
    @NonNull
    public final IncludeSmartCardToolbarBinding includeSmartCardToolbar;

    @NonNull
    public final LinearLayout llNoDataFound;

    @NonNull
    public final RecyclerView rvAppliedSmartCard;

    @Bindable
    protected View.OnClickListener mClick;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks.
     */
    protected ActivityRenewalSmartPassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNewApplication,
            IncludeSmartCardToolbarBinding includeSmartCardToolbar,
            LinearLayout llNoDataFound,
            RecyclerView rvAppliedSmartCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNewApplication = btnNewApplication;
        this.includeSmartCardToolbar = includeSmartCardToolbar;
        this.llNoDataFound = llNoDataFound;
        this.rvAppliedSmartCard = rvAppliedSmartCard;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityRenewalSmartPassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRenewalSmartPassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the caller adds
        // the root view itself.
        return ViewDataBinding.<ActivityRenewalSmartPassListBinding>inflateInternal(inflater, R.layout.activity_renewal_smart_pass_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRenewalSmartPassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRenewalSmartPassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root has no layout parameters from a container and
        // is not attached anywhere.
        return ViewDataBinding.<ActivityRenewalSmartPassListBinding>inflateInternal(inflater, R.layout.activity_renewal_smart_pass_list, null, false, component);
    }

    public static ActivityRenewalSmartPassListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRenewalSmartPassListBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_renewal_smart_pass_list layout for the result to be
        // this binding type.
        return (ActivityRenewalSmartPassListBinding)bind(component, view, R.layout.activity_renewal_smart_pass_list);
    }
}
