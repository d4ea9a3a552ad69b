/*
 * Declares the binding for the replace-card success dialog. It exposes btnOk, ivCancelImage and
 * tvReplacementFees, plus a bindable replacement-fees string whose setter a subclass implements.
 * The inflate overloads create the view tree for R.layout.dialog_replace_card_success, and the
 * bind overloads wrap a root already inflated from it. The shorter forms pass DataBindingUtil's
 * default component. A caller inflates or binds first, then sets the fees.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

public abstract class DialogReplaceCardSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView ivCancelImage;

    @NonNull
    public final TextView tvReplacementFees;

    /**
     * Holds the value last passed to setReplacementFees, or null; getReplacementFees returns it
     * unchanged.
     */
    @Bindable
    protected String mReplacementFees;

    /**
     * The subclass passes in the three views in the order btnOk, ivCancelImage, tvReplacementFees.
     */
    protected DialogReplaceCardSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnOk,
            ImageView ivCancelImage,
            TextView tvReplacementFees) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.ivCancelImage = ivCancelImage;
        this.tvReplacementFees = tvReplacementFees;
    }

    /**
     * This is abstract, so the subclass decides how the value reaches the views and when a rebind
     * runs.
     */
    public abstract void setReplacementFees(@Nullable String replacementFees);

    @Nullable
    public String getReplacementFees() {
        return mReplacementFees;
    }

    @NonNull
    public static DialogReplaceCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReplaceCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view.
        return ViewDataBinding.<DialogReplaceCardSuccessBinding>inflateInternal(inflater, R.layout.dialog_replace_card_success, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReplaceCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReplaceCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root stays detached.
        return ViewDataBinding.<DialogReplaceCardSuccessBinding>inflateInternal(inflater, R.layout.dialog_replace_card_success, null, false, component);
    }

    public static DialogReplaceCardSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReplaceCardSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogReplaceCardSuccessBinding)bind(component, view, R.layout.dialog_replace_card_success);
    }
}
