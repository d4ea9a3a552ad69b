/*
 * Declares the typed view holder for the expanded smart card transaction row, which shows
 * transaction fields and card fields side by side. It exposes each laid-out view as a public final
 * field so adapters can reach them without findViewById. It also holds the two bindable variables,
 * transaction details and card details. Static inflate and bind methods build or attach an
 * instance for row_smart_card_transaction_details_expanded_view through ViewDataBinding, and the
 * concrete subclass does the actual view updates through the abstract setters.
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
import com.torrazo.ctulivetrack.api.bean.SmartCardTransactionDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

/**
 * Instances come only from the static inflate and bind methods below, which hand the view tree to
 * ViewDataBinding; the constructor is protected and expects every view already located.
 */
public abstract class RowSmartCardTransactionDetailsExpandedViewBinding extends ViewDataBinding {
  /**
   * Constraint helpers such as this barrier and the guidelines are kept as fields for layout code,
   * but they carry no data.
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
   * Label views hold fixed text from the layout; the value views next to them are the ones the
   * subclass fills from the bound variables.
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
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvRouteNumber;

  @NonNull
  public final TextView tvRouteNumberLable;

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
   * Holds the transaction whose fields fill the upper and route sections; writing it directly
   * skips the dirty flag, so change it only through setCardTransactionData.
   */
  @Bindable
  protected SmartCardTransactionDetails mCardTransactionData;

  /**
   * Holds the card whose holder name, balance and status fill the card section; set it through
   * setCardData so the views refresh.
   */
  @Bindable
  protected CardDetailsResponse mCardData;

  /**
   * Receives the views in the fixed order the subclass passes them; a swapped argument would put
   * the wrong view behind a field with no compile error when both are TextViews.
   */
  protected RowSmartCardTransactionDetailsExpandedViewBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Barrier bottomBarrier, Guideline endGuideline, View initialSeparator,
      Guideline middleGuideline, Guideline startGuideline, TextView tvAlightingStationLabel,
      TextView tvBalanceAfterTopup, TextView tvBalanceAndAmountDetailsLabel, TextView tvBoardingStation,
      TextView tvBoardingStationLabel, TextView tvCurrentBalance, TextView tvCurrentBalanceLabel,
      TextView tvRoute, TextView tvRouteLabel, TextView tvRouteNumber, TextView tvRouteNumberLable,
      TextView tvSmartCardDetailsLabel, TextView tvSmartCardHolderName,
      TextView tvSmartCardHolderNameLabel, TextView tvSmartCardNumber, TextView tvSmartCardNumberLabel,
      TextView tvSmartCardStatus, TextView tvSmartCardStatusLabel, TextView tvSmartCardUid,
      TextView tvSmartCardUidLabel, TextView tvTransactionCode, TextView tvTransactionCodeLabel,
      TextView tvTransactionDate, TextView tvTransactionDateLabel, TextView tvTransactionNumber,
      TextView tvTransactionNumberLabel, TextView tvTransactionStatus,
      TextView tvTransactionStatusLabel, TextView tvVehicleNo, TextView tvVehicleNoLabel) {
    // The third argument is the count of observable fields this binding watches; the subclass
    // passes zero.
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
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
    this.tvRouteNumber = tvRouteNumber;
    this.tvRouteNumberLable = tvRouteNumberLable;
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
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind;
   * null is allowed and blanks the transaction fields.
   */
  public abstract void setCardTransactionData(@Nullable SmartCardTransactionDetails cardTransactionData);

  /**
   * Returns the last value passed to the setter, or null before any was set.
   */
  @Nullable
  public SmartCardTransactionDetails getCardTransactionData() {
    return mCardTransactionData;
  }

  /**
   * Same contract as setCardTransactionData but for the card section; a null card shows an empty
   * name and status and a zero balance.
   */
  public abstract void setCardData(@Nullable CardDetailsResponse cardData);

  @Nullable
  public CardDetailsResponse getCardData() {
    return mCardData;
  }

  /**
   * Use this form in list adapters, passing the parent and false so the row view is sized by the
   * parent but added by the list itself.
   */
  @NonNull
  public static RowSmartCardTransactionDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component means any app-wide binding component set through
    // DataBindingUtil is picked up here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSmartCardTransactionDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id ties this binding to one layout file; inflating a different layout this way
    // would fail the internal cast.
    return ViewDataBinding.<RowSmartCardTransactionDetailsExpandedViewBinding>inflateInternal(inflater, R.layout.row_smart_card_transaction_details_expanded_view, root, attachToRoot, component);
  }

  @NonNull
  public static RowSmartCardTransactionDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root view gets no layout parameters from a container, so prefer the
    // three-argument form when a parent is at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSmartCardTransactionDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowSmartCardTransactionDetailsExpandedViewBinding>inflateInternal(inflater, R.layout.row_smart_card_transaction_details_expanded_view, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this layout; the view must come from that
   * layout or the binding lookup will not match.
   */
  public static RowSmartCardTransactionDetailsExpandedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSmartCardTransactionDetailsExpandedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (RowSmartCardTransactionDetailsExpandedViewBinding)bind(component, view, R.layout.row_smart_card_transaction_details_expanded_view);
  }
}
