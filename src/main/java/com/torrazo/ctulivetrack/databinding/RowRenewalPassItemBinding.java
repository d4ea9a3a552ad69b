/*
 * Typed view holder for layout row_renewal_pass_item. It exposes two guidelines, seven TextViews
 * and a plain View as final fields, and it holds one bindable RenewalPassListResponse. Instances
 * come from the static inflate methods or from bind on a view already inflated from that layout.
 * setRenewalPassData is abstract, so the subclass in use decides how the value reaches the views,
 * while getRenewalPassData only returns the stored field.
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
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse;

public abstract class RowRenewalPassItemBinding extends ViewDataBinding {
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
  public final TextView tvReAttemptCount;

  @NonNull
  public final TextView tvRePass;

  @NonNull
  public final View view;

  /**
   * May be null; it holds whatever the concrete setter last stored.
   */
  @Bindable
  protected RenewalPassListResponse mRenewalPassData;

  /**
   * The views arrive already resolved by the caller and are stored unchecked, in parameter order.
   */
  protected RowRenewalPassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, Guideline startGuideline, TextView tvApplicationIdNo,
      TextView tvApplicationStatus, TextView tvCartType, TextView tvDateOfSubmission,
      TextView tvNameOfTheApplication, TextView tvReAttemptCount, TextView tvRePass, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.tvApplicationIdNo = tvApplicationIdNo;
    this.tvApplicationStatus = tvApplicationStatus;
    this.tvCartType = tvCartType;
    this.tvDateOfSubmission = tvDateOfSubmission;
    this.tvNameOfTheApplication = tvNameOfTheApplication;
    this.tvReAttemptCount = tvReAttemptCount;
    this.tvRePass = tvRePass;
    this.view = view;
  }

  public abstract void setRenewalPassData(@Nullable RenewalPassListResponse RenewalPassData);

  @Nullable
  public RenewalPassListResponse getRenewalPassData() {
    return mRenewalPassData;
  }

  /**
   * Delegates with the default DataBindingUtil component. With attachToRoot true the row is added
   * to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static RowRenewalPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowRenewalPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRenewalPassItemBinding>inflateInternal(inflater, R.layout.row_renewal_pass_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row has no container layout parameters until it is added to
   * one.
   */
  @NonNull
  public static RowRenewalPassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowRenewalPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowRenewalPassItemBinding>inflateInternal(inflater, R.layout.row_renewal_pass_item, null, false, component);
  }

  /**
   * The view must have been inflated from row_renewal_pass_item, because the protected bind it
   * reaches looks the binding up by that layout id.
   */
  public static RowRenewalPassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRenewalPassItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowRenewalPassItemBinding)bind(component, view, R.layout.row_renewal_pass_item);
  }
}
