/*
 * Abstract base for the sign-up form binding. It holds nine form views as public final fields,
 * plus the click listener, and offers static factories. Each inflate or bind overload without a
 * component argument supplies DataBindingUtil's default component and delegates to a deprecated
 * overload. That overload hands R.layout.activity_register to ViewDataBinding. The concrete
 * subclass implements setClick and decides when the listener reaches the views.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.ctulivetrack.R;

/**
 * Binding of activity_register: the sign-up form's fields. The variable click is the listener of
 * the sign-up button, the password-rules link and the already-have-an-account link.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * Each view reference is fixed at construction from what the subclass found in the inflated
     * tree.
     */
    @NonNull
    public final TextInputEditText tieRegisterAddress;
    @NonNull
    public final TextInputEditText tieRegisterEmail;
    @NonNull
    public final TextInputEditText tieRegisterMobileNo;
    @NonNull
    public final TextInputEditText tieRegisterPassword;
    @NonNull
    public final TextInputEditText tieRegisterUsername;
    @NonNull
    public final TextInputLayout tilRegisterEmail;
    @NonNull
    public final TextInputLayout tilRegisterMobileNo;
    @NonNull
    public final TextInputLayout tilRegisterPassword;
    @NonNull
    public final TextInputLayout tilRegisterUsername;
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * The views arrive in a fixed order. The address field comes without a layout; the other four
     * text fields each come with their TextInputLayout.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText tieRegisterAddress, TextInputEditText tieRegisterEmail,
            TextInputEditText tieRegisterMobileNo, TextInputEditText tieRegisterPassword,
            TextInputEditText tieRegisterUsername, TextInputLayout tilRegisterEmail,
            TextInputLayout tilRegisterMobileNo, TextInputLayout tilRegisterPassword,
            TextInputLayout tilRegisterUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tieRegisterAddress = tieRegisterAddress;
        this.tieRegisterEmail = tieRegisterEmail;
        this.tieRegisterMobileNo = tieRegisterMobileNo;
        this.tieRegisterPassword = tieRegisterPassword;
        this.tieRegisterUsername = tieRegisterUsername;
        this.tilRegisterEmail = tilRegisterEmail;
        this.tilRegisterMobileNo = tilRegisterMobileNo;
        this.tilRegisterPassword = tilRegisterPassword;
        this.tilRegisterUsername = tilRegisterUsername;
    }

    /**
     * The implementation stores the value in mClick, raises a dirty bit and requests a rebind, so
     * views update on the next pass rather than at once.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        // Returns the stored value, which the views may not have received yet if a rebind is still
        // pending.
        return mClick;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only supplies layout
        // parameters and the view is not attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_register and returns the binding for the
        // inflated root.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters are applied and nothing is
        // attached.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_register; the cast relies on bind
        // returning this layout's binding.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
