/*
 * Binds the smart card application details screen's layout to typed Java fields, one final field
 * per view that has an id. It also holds three bindable variables: an activity stored as
 * visibiliity, the applied card record, and a click listener. Callers get an instance from the
 * static inflate or bind factories, then pass data in through the abstract setters, which a
 * subclass implements. The getters return whatever was last stored in the protected fields.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.SmartCardApplicationDetailsActivity;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardListResponse;

/**
 * Abstract so that a subclass supplies the setters and the work of copying values into the views;
 * every view field is fixed at construction.
 */
public abstract class ActivitySmartCardApplicationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout befDetails;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView rvBifcList;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvApplicantName;

  @NonNull
  public final TextView tvApplicationDetailsLabel;

  @NonNull
  public final TextView tvCardApplicationFeesLabel;

  @NonNull
  public final TextView tvCardFees;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardRequest;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvChargeDetails;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFinalAmount;

  @NonNull
  public final TextView tvFinalAmountValue;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvOrderIdLabel;

  @NonNull
  public final TextView tvPaymentDetails;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPaymentModeLabel;

  @NonNull
  public final TextView tvReApply;

  @NonNull
  public final TextView tvReAttemptCount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkValue;

  @NonNull
  public final TextView tvSubTotalRS;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalRS;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * The subclass setter stores this without marking anything dirty or requesting a rebind, so
   * setting it by itself changes no view.
   */
  @Bindable
  protected SmartCardApplicationDetailsActivity mVisibiliity;

  /**
   * Supplies every text the subclass writes into the detail views. When it is null, the plain text
   * fields receive null, while the fee, card type and order id lines are still formatted with 0 or
   * null arguments.
   */
  @Bindable
  protected AppliedCardListResponse mApplicationData;

  /**
   * The subclass passes this on to the included toolbar binding as its listener rather than
   * attaching it to any view field declared here.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount is the number of observable objects the binding tracks, and the subclass
   * passes 0. Each view argument must be the view mapped to its slot, because the fields are final
   * and never reassigned.
   */
  protected ActivitySmartCardApplicationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout befDetails, Guideline endGuideline,
      RecyclerView rvBifcList, Guideline startGuideline, TextView tvApplicantName,
      TextView tvApplicationDetailsLabel, TextView tvCardApplicationFeesLabel, TextView tvCardFees,
      TextView tvCardNumber, TextView tvCardRequest, TextView tvCardType, TextView tvChargeDetails,
      TextView tvDateTime, TextView tvFinalAmount, TextView tvFinalAmountValue,
      TextView tvMobileNumber, TextView tvOrderIdLabel, TextView tvPaymentDetails,
      TextView tvPaymentMode, TextView tvPaymentModeLabel, TextView tvReApply,
      TextView tvReAttemptCount, TextView tvRemark, TextView tvRemarkValue, TextView tvSubTotalRS,
      TextView tvTotal, TextView tvTotalRS, TextView tvTotalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.befDetails = befDetails;
    this.endGuideline = endGuideline;
    this.rvBifcList = rvBifcList;
    this.startGuideline = startGuideline;
    this.tvApplicantName = tvApplicantName;
    this.tvApplicationDetailsLabel = tvApplicationDetailsLabel;
    this.tvCardApplicationFeesLabel = tvCardApplicationFeesLabel;
    this.tvCardFees = tvCardFees;
    this.tvCardNumber = tvCardNumber;
    this.tvCardRequest = tvCardRequest;
    this.tvCardType = tvCardType;
    this.tvChargeDetails = tvChargeDetails;
    this.tvDateTime = tvDateTime;
    this.tvFinalAmount = tvFinalAmount;
    this.tvFinalAmountValue = tvFinalAmountValue;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOrderIdLabel = tvOrderIdLabel;
    this.tvPaymentDetails = tvPaymentDetails;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentModeLabel = tvPaymentModeLabel;
    this.tvReApply = tvReApply;
    this.tvReAttemptCount = tvReAttemptCount;
    this.tvRemark = tvRemark;
    this.tvRemarkValue = tvRemarkValue;
    this.tvSubTotalRS = tvSubTotalRS;
    this.tvTotal = tvTotal;
    this.tvTotalRS = tvTotalRS;
    this.tvTotalValue = tvTotalValue;
  }

  public abstract void setVisibiliity(@Nullable SmartCardApplicationDetailsActivity visibiliity);

  @Nullable
  public SmartCardApplicationDetailsActivity getVisibiliity() {
    return mVisibiliity;
  }

  public abstract void setApplicationData(@Nullable AppliedCardListResponse applicationData);

  @Nullable
  public AppliedCardListResponse getApplicationData() {
    return mApplicationData;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params
   * and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivitySmartCardApplicationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartCardApplicationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the activity_smart_card_application_details layout and returns the binding attached
    // to its root view.
    return ViewDataBinding.<ActivitySmartCardApplicationDetailsBinding>inflateInternal(inflater, R.layout.activity_smart_card_application_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySmartCardApplicationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartCardApplicationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartCardApplicationDetailsBinding>inflateInternal(inflater, R.layout.activity_smart_card_application_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivitySmartCardApplicationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartCardApplicationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the view, and the cast narrows it
    // to this type.
    return (ActivitySmartCardApplicationDetailsBinding)bind(component, view, R.layout.activity_smart_card_application_details);
  }
}
