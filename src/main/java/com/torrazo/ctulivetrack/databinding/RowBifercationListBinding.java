/*
 * Declares the typed binding for the row_bifercation_list layout: three text views and one
 * bindable fare-component object. The static inflate overloads inflate the layout through
 * ViewDataBinding, and the bind overloads attach to an already inflated view. Every overload
 * without a component argument passes DataBindingUtil's default component, and the concrete
 * subclass supplies setTypeData.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFareComponentResponse;

public abstract class RowBifercationListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAmountValue;
    @NonNull
    public final TextView tvRsSymbol;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the last value given to setTypeData; getTypeData returns it unchanged and it may be
     * null.
     */
    @Bindable
    protected SmartCardFareComponentResponse mTypeData;

    /**
     * Each view reference is final and fixed for the life of the binding; the subclass passes them
     * in this parameter order.
     */
    protected RowBifercationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAmountValue, TextView tvRsSymbol, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmountValue = tvAmountValue;
        this.tvRsSymbol = tvRsSymbol;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass decides whether storing a value also schedules a rebind.
     */
    public abstract void setTypeData(@Nullable SmartCardFareComponentResponse TypeData);

    @Nullable
    public SmartCardFareComponentResponse getTypeData() {
        return mTypeData;
    }

    @NonNull
    public static RowBifercationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowBifercationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into the given parent, attaching it only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<RowBifercationListBinding>inflateInternal(inflater, R.layout.row_bifercation_list, root, attachToRoot, component);
    }

    @NonNull
    public static RowBifercationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowBifercationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attach false, the returned root view is not added to any hierarchy.
        return ViewDataBinding.<RowBifercationListBinding>inflateInternal(inflater, R.layout.row_bifercation_list, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static RowBifercationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowBifercationListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from row_bifercation_list; another layout yields a
        // binding of a different type.
        return (RowBifercationListBinding)bind(component, view, R.layout.row_bifercation_list);
    }
}
