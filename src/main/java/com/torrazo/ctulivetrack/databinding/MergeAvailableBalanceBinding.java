/*
 * Base type for the available-balance binding: it holds the main container and the balance text
 * view, plus a bindable label string and an int balance that its subclass shows. The static
 * inflate and bind methods resolve R.layout.merge_available_balance through ViewDataBinding. Each
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one. The getters return the last stored values.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

public abstract class MergeAvailableBalanceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMain;


    @NonNull
    public final TextView tvBalance;


    @Bindable
    protected String mLabel;
    /**
     * A primitive int, so it is 0 until set and can never be null.
     */
    @Bindable
    protected int mCurrentBalance;

    protected MergeAvailableBalanceBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount,  ConstraintLayout clMain,
                                           TextView tvBalance) {
        // _localFieldCount is the number of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.tvBalance = tvBalance;
    }

    public abstract void setLabel(@Nullable String Label);
    public String getLabel() {
        return mLabel;
    }

    /**
     * An int parameter, so a balance with a fractional part cannot be passed here.
     */
    public abstract void setCurrentBalance(int CurrentBalance);
    public int getCurrentBalance() {
        return mCurrentBalance;
    }

    @NonNull
    public static MergeAvailableBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MergeAvailableBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root.
        return ViewDataBinding.<MergeAvailableBalanceBinding>inflateInternal(inflater, R.layout.merge_available_balance, root, attachToRoot, component);
    }
    @NonNull
    public static MergeAvailableBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MergeAvailableBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MergeAvailableBalanceBinding>inflateInternal(inflater, R.layout.merge_available_balance, null, false, component);
    }
    public static MergeAvailableBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MergeAvailableBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from merge_available_balance.
        return (MergeAvailableBalanceBinding)bind(component, view, R.layout.merge_available_balance);
    }
}
