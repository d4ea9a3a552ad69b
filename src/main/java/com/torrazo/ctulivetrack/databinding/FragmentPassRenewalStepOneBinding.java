/*
 * Declares typed handles to the views of the pass renewal step-one layout, a bindable click
 * listener, and static methods that inflate that layout or attach to an existing view. A subclass
 * passes the views to the constructor in parameter order, after which the fields are final. The
 * overloads that take no component pass DataBindingUtil's default component to the ones that do,
 * and those use R.layout.fragment_pass_renewal_step_one. setClick is abstract, so only a subclass
 * decides how a new listener reaches the views.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torrazo.ctulivetrack.R;

public abstract class FragmentPassRenewalStepOneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;

    /**
     * Container of the pass category amount row; it is passed in like the other views and has no
     * binding of its own here.
     */
    @NonNull
    public final LinearLayout lnPassCategoryAmt;

    @NonNull
    public final TextInputEditText tieActivationdate;

    @NonNull
    public final TextInputEditText tieCategory;

    @NonNull
    public final TextInputEditText tieFrequency;

    @NonNull
    public final TextInputEditText tiePassType;

    @NonNull
    public final TextInputEditText tieServiceType;

    @NonNull
    public final TextView tvPassCategoryAmount;

    @NonNull
    public final TextView txtCardNoo;

    /**
     * Backing field of the bindable click property; it is null until a subclass writes it.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views that
     * follow must come in this parameter order.
     */
    protected FragmentPassRenewalStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNext,
            LinearLayout lnPassCategoryAmt,
            TextInputEditText tieActivationdate,
            TextInputEditText tieCategory,
            TextInputEditText tieFrequency,
            TextInputEditText tiePassType,
            TextInputEditText tieServiceType,
            TextView tvPassCategoryAmount,
            TextView txtCardNoo) {
        // The superclass constructor runs first, with the component, the root and the field count,
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.lnPassCategoryAmt = lnPassCategoryAmt;
        this.tieActivationdate = tieActivationdate;
        this.tieCategory = tieCategory;
        this.tieFrequency = tieFrequency;
        this.tiePassType = tiePassType;
        this.tieServiceType = tieServiceType;
        this.tvPassCategoryAmount = tvPassCategoryAmount;
        this.txtCardNoo = txtCardNoo;
    }

    /**
     * Abstract so that the subclass can mark the change and request a rebind; writing mClick alone
     * would not update any view.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentPassRenewalStepOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload, keeping a single inflate
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPassRenewalStepOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_pass_renewal_step_one into root when attachToRoot is true, or uses
        // root only for layout parameters when it is false.
        return ViewDataBinding.<FragmentPassRenewalStepOneBinding>inflateInternal(inflater, R.layout.fragment_pass_renewal_step_one, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPassRenewalStepOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPassRenewalStepOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view to a
        // container.
        return ViewDataBinding.<FragmentPassRenewalStepOneBinding>inflateInternal(inflater, R.layout.fragment_pass_renewal_step_one, null, false, component);
    }

    public static FragmentPassRenewalStepOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPassRenewalStepOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of fragment_pass_renewal_step_one.
        return (FragmentPassRenewalStepOneBinding)bind(component, view, R.layout.fragment_pass_renewal_step_one);
    }
}
