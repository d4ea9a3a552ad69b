/*
 * Declares the typed view holder for the expanded pass-transaction row. It exposes each view of
 * layout row_pass_transaction_details_expanded_view that the constructor receives as a final
 * field, and it holds two bindable variables: a PassTransactionsDetails and a CardDetailsResponse.
 * Callers get an instance from one of the static inflate methods, which build the view tree from
 * that layout, or from bind, which wraps a view already inflated from it. The setters for both
 * variables are abstract, so the concrete subclass decides which views are refreshed and when. The
 * getters only return the last value stored in the protected fields.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.PassTransactionsDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

public abstract class RowPassTransactionDetailsExpandedViewBinding extends ViewDataBinding {
  /**
   * The barrier, guidelines and separator are layout helpers exposed for positioning, and this
   * class binds no data to them.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View initialSeparator;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Each TextView field is assigned exactly once in the constructor from the argument with the
   * same name, and it cannot be reassigned because it is final.
   */
  @NonNull
  public final TextView tvAlightingStationLabel;

  @NonNull
  public final TextView tvBalanceAfterTopup;

  @NonNull
  public final TextView tvBalanceAndAmountDetailsLabel;

  @NonNull
  public final TextView tvBoardingStation;

  @NonNull
  public final TextView tvBoardingStationLabel;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvCurrentBalanceLabel;

  @NonNull
  public final TextView tvPassFrequencyLable;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvRouteNumber;

  @NonNull
  public final TextView tvSmartCardDetailsLabel;

  @NonNull
  public final TextView tvSmartCardHolderName;

  @NonNull
  public final TextView tvSmartCardHolderNameLabel;

  @NonNull
  public final TextView tvSmartCardNumber;

  @NonNull
  public final TextView tvSmartCardNumberLabel;

  @NonNull
  public final TextView tvSmartCardStatus;

  @NonNull
  public final TextView tvSmartCardStatusLabel;

  @NonNull
  public final TextView tvSmartCardUid;

  @NonNull
  public final TextView tvSmartCardUidLabel;

  @NonNull
  public final TextView tvTransactionCode;

  @NonNull
  public final TextView tvTransactionCodeLabel;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionDateLabel;

  @NonNull
  public final TextView tvTransactionNumber;

  @NonNull
  public final TextView tvTransactionNumberLabel;

  @NonNull
  public final TextView tvTransactionStatus;

  @NonNull
  public final TextView tvTransactionStatusLabel;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvVehicleNoLabel;

  /**
   * Holds the last value passed to setCardTransactionData and is returned as is by
   * getCardTransactionData; it may be null because the setter accepts null.
   */
  @Bindable
  protected PassTransactionsDetails mCardTransactionData;

  /**
   * Holds the last value passed to setCardData and is returned by getCardData; it may be null for
   * the same reason.
   */
  @Bindable
  protected CardDetailsResponse mCardData;

  protected RowPassTransactionDetailsExpandedViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, Guideline endGuideline, View initialSeparator,
      Guideline middleGuideline, Guideline startGuideline, TextView tvAlightingStationLabel,
      TextView tvBalanceAfterTopup, TextView tvBalanceAndAmountDetailsLabel,
      TextView tvBoardingStation, TextView tvBoardingStationLabel, TextView tvCurrentBalance,
      TextView tvCurrentBalanceLabel, TextView tvPassFrequencyLable, TextView tvRoute,
      TextView tvRouteLabel, TextView tvRouteNumber, TextView tvSmartCardDetailsLabel,
      TextView tvSmartCardHolderName, TextView tvSmartCardHolderNameLabel,
      TextView tvSmartCardNumber, TextView tvSmartCardNumberLabel, TextView tvSmartCardStatus,
      TextView tvSmartCardStatusLabel, TextView tvSmartCardUid, TextView tvSmartCardUidLabel,
      TextView tvTransactionCode, TextView tvTransactionCodeLabel, TextView tvTransactionDate,
      TextView tvTransactionDateLabel, TextView tvTransactionNumber,
      TextView tvTransactionNumberLabel, TextView tvTransactionStatus,
      TextView tvTransactionStatusLabel, TextView tvVehicleNo, TextView tvVehicleNoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.endGuideline = endGuideline;
    this.initialSeparator = initialSeparator;
    this.middleGuideline = middleGuideline;
    this.startGuideline = startGuideline;
    this.tvAlightingStationLabel = tvAlightingStationLabel;
    this.tvBalanceAfterTopup = tvBalanceAfterTopup;
    this.tvBalanceAndAmountDetailsLabel = tvBalanceAndAmountDetailsLabel;
    this.tvBoardingStation = tvBoardingStation;
    this.tvBoardingStationLabel = tvBoardingStationLabel;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvCurrentBalanceLabel = tvCurrentBalanceLabel;
    this.tvPassFrequencyLable = tvPassFrequencyLable;
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
    this.tvRouteNumber = tvRouteNumber;
    this.tvSmartCardDetailsLabel = tvSmartCardDetailsLabel;
    this.tvSmartCardHolderName = tvSmartCardHolderName;
    this.tvSmartCardHolderNameLabel = tvSmartCardHolderNameLabel;
    this.tvSmartCardNumber = tvSmartCardNumber;
    this.tvSmartCardNumberLabel = tvSmartCardNumberLabel;
    this.tvSmartCardStatus = tvSmartCardStatus;
    this.tvSmartCardStatusLabel = tvSmartCardStatusLabel;
    this.tvSmartCardUid = tvSmartCardUid;
    this.tvSmartCardUidLabel = tvSmartCardUidLabel;
    this.tvTransactionCode = tvTransactionCode;
    this.tvTransactionCodeLabel = tvTransactionCodeLabel;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionDateLabel = tvTransactionDateLabel;
    this.tvTransactionNumber = tvTransactionNumber;
    this.tvTransactionNumberLabel = tvTransactionNumberLabel;
    this.tvTransactionStatus = tvTransactionStatus;
    this.tvTransactionStatusLabel = tvTransactionStatusLabel;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVehicleNoLabel = tvVehicleNoLabel;
  }

  /**
   * Abstract so the concrete binding can store the value, mark it dirty and schedule a rebind; how
   * a null value is shown is decided there.
   */
  public abstract void setCardTransactionData(@Nullable PassTransactionsDetails CardTransactionData);

  @Nullable
  public PassTransactionsDetails getCardTransactionData() {
    return mCardTransactionData;
  }

  public abstract void setCardData(@Nullable CardDetailsResponse CardData);

  @Nullable
  public CardDetailsResponse getCardData() {
    return mCardData;
  }

  /**
   * Uses the default component from DataBindingUtil and delegates to the four-argument overload.
   * With attachToRoot true the new row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static RowPassTransactionDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPassTransactionDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding for it; the type
    // argument is the only link between that layout and this class.
    return ViewDataBinding.<RowPassTransactionDetailsExpandedViewBinding>inflateInternal(inflater, R.layout.row_pass_transaction_details_expanded_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root gets no layout parameters from a container
   * until it is added to one.
   */
  @NonNull
  public static RowPassTransactionDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPassTransactionDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowPassTransactionDetailsExpandedViewBinding>inflateInternal(inflater, R.layout.row_pass_transaction_details_expanded_view, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view must come from this same layout,
   * because the lookup goes through its layout id.
   */
  public static RowPassTransactionDetailsExpandedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPassTransactionDetailsExpandedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Because of its argument order, this call resolves to ViewDataBinding's protected
    // bind(Object, View, int) and not to the overload above; the result is then cast to this type.
    return (RowPassTransactionDetailsExpandedViewBinding)bind(component, view, R.layout.row_pass_transaction_details_expanded_view);
  }
}
