/*
 * Declares the binding for the block-card confirmation dialog layout. It exposes two image views,
 * ivAgree and ivDeny, and no bindable variables, so the caller wires up any behavior on the views
 * itself. The inflate overloads create the view tree for R.layout.dialog_block_card_confirmation,
 * and the bind overloads wrap an existing root from that layout. The shorter forms pass
 * DataBindingUtil's default component.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

public abstract class DialogBlockCardConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final ImageView ivDeny;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected DialogBlockCardConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAgree,
            ImageView ivDeny) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAgree = ivAgree;
        this.ivDeny = ivDeny;
    }

    @NonNull
    public static DialogBlockCardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so a component set app-wide applies
        // here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBlockCardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBlockCardConfirmationBinding>inflateInternal(inflater, R.layout.dialog_block_card_confirmation, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBlockCardConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBlockCardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached and its XML
        // layout parameters are not resolved against any parent.
        return ViewDataBinding.<DialogBlockCardConfirmationBinding>inflateInternal(inflater, R.layout.dialog_block_card_confirmation, null, false, component);
    }

    public static DialogBlockCardConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBlockCardConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBlockCardConfirmationBinding)bind(component, view, R.layout.dialog_block_card_confirmation);
    }
}
