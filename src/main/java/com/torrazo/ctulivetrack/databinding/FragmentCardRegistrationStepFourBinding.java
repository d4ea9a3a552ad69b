/*
 * Declares the abstract binding for the fourth card-registration screen. It exposes twelve views
 * of R.layout.fragment_card_registration_step_four and one @Bindable click listener. The generated
 * subclass in this package maps the views, passes them to the constructor, and on each rebind
 * hands the single listener to btnApply, btnCancel, tieCspCenter, tieInitialTopUp and
 * tvPreviousStep. The binding writes nothing into the other fields, such as the amount edit texts,
 * the RecyclerView and the total text views; the owning code reads or fills them.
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

public abstract class FragmentCardRegistrationStepFourBinding extends ViewDataBinding {
    @NonNull
    public final Button btnApply;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final LinearLayout llBifercation;

    @NonNull
    public final RecyclerView rvBifcList;

    /**
     * tieAmountPaid and tieCardIssuanceFees get no listener from the binding, and the binding
     * writes no text into them.
     */
    @NonNull
    public final TextInputEditText tieAmountPaid;

    @NonNull
    public final TextInputEditText tieCardIssuanceFees;

    /**
     * The subclass gives this edit text the shared click listener, so a tap on it reaches the same
     * handler as the buttons.
     */
    @NonNull
    public final TextInputEditText tieCspCenter;

    @NonNull
    public final TextInputEditText tieInitialTopUp;

    @NonNull
    public final TextInputLayout tilCspCenter;

    @NonNull
    public final TextView tvFinalAmountValue;

    @NonNull
    public final TextView tvPreviousStep;

    @NonNull
    public final TextView tvTotalValue;

    /**
     * One listener serves all five clickable views. It receives the clicked View, so it has to
     * tell them apart, for example by id.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * The argument order must match the subclass's super call, which pulls each view from a fixed
     * mapBindings slot. Swapping two parameters of the same type would still compile but bind the
     * wrong view.
     */
    protected FragmentCardRegistrationStepFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnApply,
            Button btnCancel,
            LinearLayout llBifercation,
            RecyclerView rvBifcList,
            TextInputEditText tieAmountPaid,
            TextInputEditText tieCardIssuanceFees,
            TextInputEditText tieCspCenter,
            TextInputEditText tieInitialTopUp,
            TextInputLayout tilCspCenter,
            TextView tvFinalAmountValue,
            TextView tvPreviousStep,
            TextView tvTotalValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.llBifercation = llBifercation;
        this.rvBifcList = rvBifcList;
        this.tieAmountPaid = tieAmountPaid;
        this.tieCardIssuanceFees = tieCardIssuanceFees;
        this.tieCspCenter = tieCspCenter;
        this.tieInitialTopUp = tieInitialTopUp;
        this.tilCspCenter = tilCspCenter;
        this.tvFinalAmountValue = tvFinalAmountValue;
        this.tvPreviousStep = tvPreviousStep;
        this.tvTotalValue = tvTotalValue;
    }

    /**
     * This is abstract so the implementation can flag the change and request a rebind. The getter
     * returns the last listener set, or null before any call.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentCardRegistrationStepFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCardRegistrationStepFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCardRegistrationStepFourBinding>inflateInternal(inflater, R.layout.fragment_card_registration_step_four, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCardRegistrationStepFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCardRegistrationStepFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This inflates with no parent and without attaching, so the caller must place the
        // returned root itself.
        return ViewDataBinding.<FragmentCardRegistrationStepFourBinding>inflateInternal(inflater, R.layout.fragment_card_registration_step_four, null, false, component);
    }

    public static FragmentCardRegistrationStepFourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCardRegistrationStepFourBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCardRegistrationStepFourBinding)bind(component, view, R.layout.fragment_card_registration_step_four);
    }
}
