/*
 * Declares the views of the smart pass details layout as public final fields, along with three
 * bindable variables: a click listener, an activity reference and the renewal pass response shown
 * on screen. The setters are abstract; a concrete subclass stores the values and binds them. The
 * static inflate and bind methods produce an instance from the activity_smart_pass_details layout
 * or from an existing view. The overloads without a component pass DataBindingUtil's default
 * component. Each getter returns whatever the last setter stored, which is null before any call.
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
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.RenewalSmartPassDetailsActivity;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse;

/**
 * Callers receive this abstract type from inflate or bind, but the object behind it is a subclass
 * that implements the three setters.
 */
public abstract class ActivitySmartPassDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout befDetails;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LinearLayout lnActivationDate;

  /**
   * No binding expression fills this list; it reaches this class only as a view reference.
   */
  @NonNull
  public final RecyclerView rvBifcList;

  /**
   * The two guidelines are held only as references, and nothing here reads or writes them.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvActivationDate;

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
  public final TextView tvPassFrequecy;

  @NonNull
  public final TextView tvPassType;

  @NonNull
  public final TextView tvPaymentDetails;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPaymentModeLabel;

  @NonNull
  public final TextView tvReAttemptCount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkValue;

  @NonNull
  public final TextView tvRenewalPass;

  @NonNull
  public final TextView tvSubTotalRS;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalRS;

  @NonNull
  public final TextView tvTotalValue;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * This field holds an activity instance under the name visibiliity, and it is exposed through
   * the getter and setter of the same name.
   */
  @Bindable
  protected RenewalSmartPassDetailsActivity mVisibiliity;

  /**
   * This is the source of the text the subclass writes. While it is null, the names and numbers
   * bind as null and the amount fields format 0.
   */
  @Bindable
  protected RenewalPassListResponse mApplicationData;

  /**
   * The parameter order is the contract with the subclass, which passes each view cast from its
   * slot. _localFieldCount is the number of observable fields tracked, and the subclass passes 0.
   */
  protected ActivitySmartPassDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout befDetails, Guideline endGuideline,
      LinearLayout lnActivationDate, RecyclerView rvBifcList, Guideline startGuideline,
      TextView textView, TextView tvActivationDate, TextView tvApplicantName,
      TextView tvApplicationDetailsLabel, TextView tvCardApplicationFeesLabel, TextView tvCardFees,
      TextView tvCardNumber, TextView tvCardRequest, TextView tvCardType, TextView tvChargeDetails,
      TextView tvDateTime, TextView tvFinalAmount, TextView tvFinalAmountValue,
      TextView tvMobileNumber, TextView tvOrderIdLabel, TextView tvPassFrequecy, TextView tvPassType,
      TextView tvPaymentDetails, TextView tvPaymentMode, TextView tvPaymentModeLabel,
      TextView tvReAttemptCount, TextView tvRemark, TextView tvRemarkValue, TextView tvRenewalPass,
      TextView tvSubTotalRS, TextView tvTotal, TextView tvTotalRS, TextView tvTotalValue) {
    // The superclass must be built before the view fields are assigned. The fields then hold the
    // references as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.befDetails = befDetails;
    this.endGuideline = endGuideline;
    this.lnActivationDate = lnActivationDate;
    this.rvBifcList = rvBifcList;
    this.startGuideline = startGuideline;
    this.textView = textView;
    this.tvActivationDate = tvActivationDate;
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
    this.tvPassFrequecy = tvPassFrequecy;
    this.tvPassType = tvPassType;
    this.tvPaymentDetails = tvPaymentDetails;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentModeLabel = tvPaymentModeLabel;
    this.tvReAttemptCount = tvReAttemptCount;
    this.tvRemark = tvRemark;
    this.tvRemarkValue = tvRemarkValue;
    this.tvRenewalPass = tvRenewalPass;
    this.tvSubTotalRS = tvSubTotalRS;
    this.tvTotal = tvTotal;
    this.tvTotalRS = tvTotalRS;
    this.tvTotalValue = tvTotalValue;
  }

  /**
   * The subclass decides what setting the listener triggers. The only place it goes is the
   * toolbar.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    // This returns the last listener set, or null before setClick runs.
    return mClick;
  }

  /**
   * The visibiliity and applicationData setters replace the previous value outright; neither
   * merges values.
   */
  public abstract void setVisibiliity(@Nullable RenewalSmartPassDetailsActivity visibiliity);

  @Nullable
  public RenewalSmartPassDetailsActivity getVisibiliity() {
    return mVisibiliity;
  }

  public abstract void setApplicationData(@Nullable RenewalPassListResponse applicationData);

  @Nullable
  public RenewalPassListResponse getApplicationData() {
    // This returns the same object that was passed to setApplicationData; the binding does not
    // copy it.
    return mApplicationData;
  }

  /**
   * attachToRoot behaves as it does for LayoutInflater: when it is true and root is not null, the
   * inflated tree is added to root.
   */
  @NonNull
  public static ActivitySmartPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_smart_pass_details and returns the binding cast
    // to this type.
    return ViewDataBinding.<ActivitySmartPassDetailsBinding>inflateInternal(inflater, R.layout.activity_smart_pass_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartPassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated tree is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the root's layout params are not resolved against
    // a parent.
    return ViewDataBinding.<ActivitySmartPassDetailsBinding>inflateInternal(inflater, R.layout.activity_smart_pass_details, null, false, component);
  }

  /**
   * This binds a view that was already inflated from activity_smart_pass_details, using the
   * default component.
   */
  public static ActivitySmartPassDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartPassDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id given here, so the view must come from this layout.
    return (ActivitySmartPassDetailsBinding)bind(component, view, R.layout.activity_smart_pass_details);
  }
}
