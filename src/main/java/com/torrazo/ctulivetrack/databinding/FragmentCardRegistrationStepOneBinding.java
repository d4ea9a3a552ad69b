/*
 * Declares the abstract binding for the first card-registration screen. It exposes ten views of
 * R.layout.fragment_card_registration_step_one and one @Bindable click listener. The subclass maps
 * the views, passes them into the constructor and hands the listener to btnNext and tieDob. The
 * name, mobile number and email fields, the four layouts and rgGender get nothing from the
 * binding. Callers obtain an instance through inflate or bind, then call setClick.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.ctulivetrack.R;

public abstract class FragmentCardRegistrationStepOneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;

    @NonNull
    public final RadioGroup rgGender;

    /**
     * tieDob takes the shared click listener from the subclass, so a tap on this field reaches the
     * same handler as btnNext.
     */
    @NonNull
    public final TextInputEditText tieDob;

    @NonNull
    public final TextInputEditText tieEmail;

    @NonNull
    public final TextInputEditText tieMobileNumber;

    /**
     * The edit texts and their TextInputLayout fields are held separately. Text is read from the
     * edit text, while the Material error and hint methods belong to the layout.
     */
    @NonNull
    public final TextInputEditText tieName;

    @NonNull
    public final TextInputLayout tilDob;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilMobileNumber;

    @NonNull
    public final TextInputLayout tilName;

    /**
     * This is null until setClick runs. The handler gets the tapped View and must tell btnNext
     * from tieDob.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * The parameter order must match the subclass's super call, which casts fixed mapBindings
     * slots. Four edit texts and four layouts share types, so a swap would still compile but bind
     * the wrong view.
     */
    protected FragmentCardRegistrationStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNext,
            RadioGroup rgGender,
            TextInputEditText tieDob,
            TextInputEditText tieEmail,
            TextInputEditText tieMobileNumber,
            TextInputEditText tieName,
            TextInputLayout tilDob,
            TextInputLayout tilEmail,
            TextInputLayout tilMobileNumber,
            TextInputLayout tilName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.rgGender = rgGender;
        this.tieDob = tieDob;
        this.tieEmail = tieEmail;
        this.tieMobileNumber = tieMobileNumber;
        this.tieName = tieName;
        this.tilDob = tilDob;
        this.tilEmail = tilEmail;
        this.tilMobileNumber = tilMobileNumber;
        this.tilName = tilName;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentCardRegistrationStepOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This resolves the default DataBindingComponent before delegating to the deprecated
        // overload that takes a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCardRegistrationStepOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCardRegistrationStepOneBinding>inflateInternal(inflater, R.layout.fragment_card_registration_step_one, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCardRegistrationStepOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCardRegistrationStepOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCardRegistrationStepOneBinding>inflateInternal(inflater, R.layout.fragment_card_registration_step_one, null, false, component);
    }

    public static FragmentCardRegistrationStepOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCardRegistrationStepOneBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCardRegistrationStepOneBinding)bind(component, view, R.layout.fragment_card_registration_step_one);
    }
}
