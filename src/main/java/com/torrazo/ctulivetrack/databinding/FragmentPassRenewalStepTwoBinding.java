/*
 * Declares typed handles to the views of the pass renewal step-two layout, including a nested
 * row_image_registration binding, two lists and the total and final amount texts. It also declares
 * a bindable click listener and static methods that inflate the layout or attach to an existing
 * view. A subclass passes every handle to the constructor in parameter order, after which the
 * fields are final. The overloads that take no component pass DataBindingUtil's default component
 * to the ones that do, and those use R.layout.fragment_pass_renewal_step_two. setClick is
 * abstract, so a subclass decides how a new listener reaches the views and the nested binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.ctulivetrack.R;

public abstract class FragmentPassRenewalStepTwoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;

    /**
     * Binding for the included row layout rather than a view; its own views and variables are
     * reached through it.
     */
    @NonNull
    public final RowImageRegistrationBinding includePassportPhoto;

    @NonNull
    public final LinearLayout linImage;

    /**
     * One of two lists in this layout; this class exposes the view but sets no adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvBifcList;

    @NonNull
    public final RecyclerView rvIdProofImage;

    @NonNull
    public final TextInputEditText tieCardCategory;

    @NonNull
    public final TextInputEditText tieCardType;

    @NonNull
    public final TextInputEditText tieIdNo;

    @NonNull
    public final TextInputEditText tieIdProof;

    @NonNull
    public final TextInputLayout tilCardCategory;

    @NonNull
    public final TextInputLayout tilCardType;

    @NonNull
    public final TextInputLayout tilIdNo;

    @NonNull
    public final TextInputLayout tilIdProof;

    @NonNull
    public final TextView tvCartTypeText;

    /**
     * Text view for the final amount; nothing here writes it, so its text is set from outside this
     * class.
     */
    @NonNull
    public final TextView tvFinalAmountValue;

    @NonNull
    public final TextView tvPreviousStep;

    /**
     * Text view for the total; like the final amount, nothing here writes it.
     */
    @NonNull
    public final TextView tvTotalValue;

    @NonNull
    public final TextView txtCardNoo;

    /**
     * Backing field of the bindable click property; it is null until a subclass writes it, and
     * getClick returns it as stored.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the 18 handles
     * that follow must come in this parameter order.
     */
    protected FragmentPassRenewalStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNext,
            RowImageRegistrationBinding includePassportPhoto,
            LinearLayout linImage,
            RecyclerView rvBifcList,
            RecyclerView rvIdProofImage,
            TextInputEditText tieCardCategory,
            TextInputEditText tieCardType,
            TextInputEditText tieIdNo,
            TextInputEditText tieIdProof,
            TextInputLayout tilCardCategory,
            TextInputLayout tilCardType,
            TextInputLayout tilIdNo,
            TextInputLayout tilIdProof,
            TextView tvCartTypeText,
            TextView tvFinalAmountValue,
            TextView tvPreviousStep,
            TextView tvTotalValue,
            TextView txtCardNoo) {
        // The superclass constructor runs first, with the component, the root and the field count,
        // before any handle is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.includePassportPhoto = includePassportPhoto;
        this.linImage = linImage;
        this.rvBifcList = rvBifcList;
        this.rvIdProofImage = rvIdProofImage;
        this.tieCardCategory = tieCardCategory;
        this.tieCardType = tieCardType;
        this.tieIdNo = tieIdNo;
        this.tieIdProof = tieIdProof;
        this.tilCardCategory = tilCardCategory;
        this.tilCardType = tilCardType;
        this.tilIdNo = tilIdNo;
        this.tilIdProof = tilIdProof;
        this.tvCartTypeText = tvCartTypeText;
        this.tvFinalAmountValue = tvFinalAmountValue;
        this.tvPreviousStep = tvPreviousStep;
        this.tvTotalValue = tvTotalValue;
        this.txtCardNoo = txtCardNoo;
    }

    /**
     * Abstract so that a subclass can mark the change and request a rebind; writing mClick alone
     * would update neither the views nor the nested binding.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentPassRenewalStepTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload, keeping a single inflate
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPassRenewalStepTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_pass_renewal_step_two into root when attachToRoot is true, or uses
        // root only for layout parameters when it is false.
        return ViewDataBinding.<FragmentPassRenewalStepTwoBinding>inflateInternal(inflater, R.layout.fragment_pass_renewal_step_two, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPassRenewalStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPassRenewalStepTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view to a
        // container.
        return ViewDataBinding.<FragmentPassRenewalStepTwoBinding>inflateInternal(inflater, R.layout.fragment_pass_renewal_step_two, null, false, component);
    }

    public static FragmentPassRenewalStepTwoBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPassRenewalStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of fragment_pass_renewal_step_two.
        return (FragmentPassRenewalStepTwoBinding)bind(component, view, R.layout.fragment_pass_renewal_step_two);
    }
}
