/*
 * Gives callers typed access to the views and bindable variables of the activity_card_block_otp
 * layout: five view references fixed in the constructor, plus a title, a button label and a click
 * listener. Subclasses implement the three setters, and the getters return the protected fields
 * those setters store. Each static inflate and bind method ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_card_block_otp. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.torrazo.ctulivetrack.R;
import com.goodiebag.pinview.Pinview;

public abstract class ActivityCardBlockOtpBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDone;
    @NonNull
    public final IncludeSmartCardToolbarBinding includeSmartCardToolbar;
    @NonNull
    public final Pinview pinView;
    @NonNull
    public final TextView tvInstruction;
    @NonNull
    public final TextView tvResendCode;
    /**
     * Written only by the subclass setters and read back by the getters and the binding pass. Null
     * is allowed for all three.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mButtonLabel;
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * _localFieldCount is how many observed fields the subclass tracks; the Impl passes 1 for the
     * toolbar binding. The views are final, so a binding keeps the same view objects for its whole
     * life.
     */
    protected ActivityCardBlockOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnDone, IncludeSmartCardToolbarBinding includeSmartCardToolbar,
            Pinview pinView, TextView tvInstruction, TextView tvResendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.includeSmartCardToolbar = includeSmartCardToolbar;
        this.pinView = pinView;
        this.tvInstruction = tvInstruction;
        this.tvResendCode = tvResendCode;
    }

    /**
     * The Impl stores the value and only schedules a rebind, so the toolbar shows the new title
     * after the binding pass runs, not when this returns.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setButtonLabel(@Nullable String buttonLabel);

    @Nullable
    public String getButtonLabel() {
        return mButtonLabel;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityCardBlockOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false still supplies layout params to the inflated
        // root, but does not add it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardBlockOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCardBlockOtpBinding>inflateInternal(inflater, R.layout.activity_card_block_otp, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCardBlockOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardBlockOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<ActivityCardBlockOtpBinding>inflateInternal(inflater, R.layout.activity_card_block_otp, null, false, component);
    }

    public static ActivityCardBlockOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCardBlockOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be a root inflated from activity_card_block_otp; the result is cast to
        // this type.
        return (ActivityCardBlockOtpBinding)bind(component, view, R.layout.activity_card_block_otp);
    }
}
