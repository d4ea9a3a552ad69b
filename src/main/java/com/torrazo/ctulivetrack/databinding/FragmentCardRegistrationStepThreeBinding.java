/*
 * Declares the abstract binding for the third card-registration screen. It exposes twelve views of
 * R.layout.fragment_card_registration_step_three and one @Bindable click listener. The views are
 * five edit texts (address, city, country, pincode, state), each with a matching TextInputLayout
 * field, plus btnNext and tvPreviousStep. The constructor only stores the views it is given, and
 * the inflate and bind factories resolve the layout and cast the result to this type. The concrete
 * subclass that implements setClick decides which views receive mClick.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.ctulivetrack.R;

public abstract class FragmentCardRegistrationStepThreeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;

    /**
     * Text is read from these TextInputEditText fields, while the Material error and hint methods
     * live on the til fields below.
     */
    @NonNull
    public final TextInputEditText tieAddress;

    @NonNull
    public final TextInputEditText tieCity;

    @NonNull
    public final TextInputEditText tieCountry;

    @NonNull
    public final TextInputEditText tiePincode;

    @NonNull
    public final TextInputEditText tieState;

    @NonNull
    public final TextInputLayout tilAddress;

    @NonNull
    public final TextInputLayout tilCity;

    @NonNull
    public final TextInputLayout tilCountry;

    @NonNull
    public final TextInputLayout tilPincode;

    @NonNull
    public final TextInputLayout tilState;

    @NonNull
    public final TextView tvPreviousStep;

    /**
     * This is null until setClick runs, and the getter below returns it unchanged.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * The subclass must pass the views in exactly this order. Five edit texts and five layouts
     * share types, so a swap would still compile but bind the wrong view.
     */
    protected FragmentCardRegistrationStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNext,
            TextInputEditText tieAddress,
            TextInputEditText tieCity,
            TextInputEditText tieCountry,
            TextInputEditText tiePincode,
            TextInputEditText tieState,
            TextInputLayout tilAddress,
            TextInputLayout tilCity,
            TextInputLayout tilCountry,
            TextInputLayout tilPincode,
            TextInputLayout tilState,
            TextView tvPreviousStep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.tieAddress = tieAddress;
        this.tieCity = tieCity;
        this.tieCountry = tieCountry;
        this.tiePincode = tiePincode;
        this.tieState = tieState;
        this.tilAddress = tilAddress;
        this.tilCity = tilCity;
        this.tilCountry = tilCountry;
        this.tilPincode = tilPincode;
        this.tilState = tilState;
        this.tvPreviousStep = tvPreviousStep;
    }

    /**
     * This is abstract, and the concrete binding decides which views receive the listener.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentCardRegistrationStepThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCardRegistrationStepThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight through with the layout id, and the result is
        // returned as this type.
        return ViewDataBinding.<FragmentCardRegistrationStepThreeBinding>inflateInternal(inflater, R.layout.fragment_card_registration_step_three, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCardRegistrationStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCardRegistrationStepThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This is the parentless overload: no parent is given and nothing is attached, so the
        // caller must place the returned root.
        return ViewDataBinding.<FragmentCardRegistrationStepThreeBinding>inflateInternal(inflater, R.layout.fragment_card_registration_step_three, null, false, component);
    }

    public static FragmentCardRegistrationStepThreeBinding bind(@NonNull View view) {
        // This is for a view already inflated from this layout, and the default component is
        // supplied here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCardRegistrationStepThreeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCardRegistrationStepThreeBinding)bind(component, view, R.layout.fragment_card_registration_step_three);
    }
}
