/*
 * Base type for the applied-card row binding: it exposes the row's two guidelines, seven text
 * views and a plain View as public fields, plus a bindable AppliedCardListResponse for the
 * subclass to show. The constructor takes the parent's arguments first and then each view, in the
 * order the fields are declared. The static inflate and bind methods resolve
 * R.layout.row_applied_card_item through ViewDataBinding. Each overload without a component
 * argument passes DataBindingUtil's default component to the overload that takes one.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardListResponse;

public abstract class RowAppliedCardItemBinding extends ViewDataBinding {

    @NonNull
    public final Guideline endGuideline;


    @NonNull
    public final Guideline startGuideline;


    @NonNull
    public final TextView tvApplicationIdNo;


    @NonNull
    public final TextView tvApplicationStatus;


    @NonNull
    public final TextView tvCartType;


    @NonNull
    public final TextView tvDateOfSubmission;


    @NonNull
    public final TextView tvNameOfTheApplication;


    @NonNull
    public final TextView tvReApply;


    @NonNull
    public final TextView tvReAttemptCount;


    /**
     * A plain View with no more specific type, so only View methods are available on it.
     */
    @NonNull
    public final View view;


    /**
     * The row's data item; it stays null until setAppliedCardData is called.
     */
    @Bindable
    protected AppliedCardListResponse mAppliedCardData;

    /**
     * The subclass must pass views in exactly this parameter order, or each field holds the wrong
     * view.
     */
    protected RowAppliedCardItemBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount,  Guideline endGuideline,
                                        Guideline startGuideline,  TextView tvApplicationIdNo,
                                        TextView tvApplicationStatus,  TextView tvCartType,
                                        TextView tvDateOfSubmission,  TextView tvNameOfTheApplication,
                                        TextView tvReApply,  TextView tvReAttemptCount,
                                        View view) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.tvApplicationIdNo = tvApplicationIdNo;
        this.tvApplicationStatus = tvApplicationStatus;
        this.tvCartType = tvCartType;
        this.tvDateOfSubmission = tvDateOfSubmission;
        this.tvNameOfTheApplication = tvNameOfTheApplication;
        this.tvReApply = tvReApply;
        this.tvReAttemptCount = tvReAttemptCount;
        this.view = view;
    }

    /**
     * How the row's views are filled from this item is decided by the implementing subclass.
     */
    public abstract void setAppliedCardData(@Nullable AppliedCardListResponse AppliedCardData);
    public AppliedCardListResponse getAppliedCardData() {
        return mAppliedCardData;
    }

    @NonNull
    public static RowAppliedCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root. A list adapter would
        // usually pass false and let the list attach it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowAppliedCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowAppliedCardItemBinding>inflateInternal(inflater, R.layout.row_applied_card_item, root, attachToRoot, component);
    }
    @NonNull
    public static RowAppliedCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowAppliedCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout parameters from a parent are not applied to the row.
        return ViewDataBinding.<RowAppliedCardItemBinding>inflateInternal(inflater, R.layout.row_applied_card_item, null, false, component);
    }
    public static RowAppliedCardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowAppliedCardItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from row_applied_card_item.
        return (RowAppliedCardItemBinding)bind(component, view, R.layout.row_applied_card_item);
    }
}
