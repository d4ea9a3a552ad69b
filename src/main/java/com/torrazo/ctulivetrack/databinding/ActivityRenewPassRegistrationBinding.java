/*
 * Abstract base for the renew-pass registration screen binding. It keeps seven public final
 * references into the layout, one of them the included toolbar's own binding, plus a click
 * listener, and offers static inflate and bind factories. Factories without a component argument
 * pass DataBindingUtil's default component to deprecated overloads, which hand
 * R.layout.activity_renew_pass_registration to ViewDataBinding. Storing click and applying it to
 * views is left to a subclass.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

public abstract class ActivityRenewPassRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * A binding, not a view: the toolbar include is exposed as its own binding object with its own
     * variables.
     */
    @NonNull
    public final IncludeSmartCardToolbarBinding includeSmartCardToolbar;

    @NonNull
    public final LinearLayout llFormProgress;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final View viewStepOne;

    @NonNull
    public final View viewStepTwo;

    @NonNull
    public final View viewStepTwoConnect;

    @Bindable
    protected View.OnClickListener mClick;

    /**
     * Called by a subclass with the views it mapped; each argument is stored unchanged in the
     * field of the same name.
     */
    protected ActivityRenewPassRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fragmentContainer,
            IncludeSmartCardToolbarBinding includeSmartCardToolbar,
            LinearLayout llFormProgress,
            ScrollView scrollView,
            View viewStepOne,
            View viewStepTwo,
            View viewStepTwoConnect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.includeSmartCardToolbar = includeSmartCardToolbar;
        this.llFormProgress = llFormProgress;
        this.scrollView = scrollView;
        this.viewStepOne = viewStepOne;
        this.viewStepTwo = viewStepTwo;
        this.viewStepTwoConnect = viewStepTwoConnect;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        // Null until a subclass stores a listener.
        return mClick;
    }

    @NonNull
    public static ActivityRenewPassRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRenewPassRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_renew_pass_registration and returns the
        // binding for the inflated root.
        return ViewDataBinding.<ActivityRenewPassRegistrationBinding>inflateInternal(inflater, R.layout.activity_renew_pass_registration, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRenewPassRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRenewPassRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters are applied and nothing is
        // attached.
        return ViewDataBinding.<ActivityRenewPassRegistrationBinding>inflateInternal(inflater, R.layout.activity_renew_pass_registration, null, false, component);
    }

    public static ActivityRenewPassRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRenewPassRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_renew_pass_registration; the cast relies
        // on bind returning this layout's binding.
        return (ActivityRenewPassRegistrationBinding)bind(component, view, R.layout.activity_renew_pass_registration);
    }
}
