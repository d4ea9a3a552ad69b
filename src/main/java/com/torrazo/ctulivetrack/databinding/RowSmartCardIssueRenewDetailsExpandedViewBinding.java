/*
 * Declares the binding for the expanded smart-card issue/renew row: typed references to every view
 * in that layout, plus the two bound inputs, pass issue/renew details and card details. The
 * subclass RowSmartCardIssueRenewDetailsExpandedViewBindingImpl supplies the setters and the code
 * that writes the inputs into the views. Callers get an instance from inflate, which builds
 * R.layout.row_smart_card_issue_renew_details_expanded_view, or from bind on a view already
 * inflated from that layout. After that, the caller sets one or both inputs, and the views change
 * on the next binding pass.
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
import com.torrazo.ctulivetrack.api.bean.PassIssueRenewDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

/**
 * Abstract so that view lookup and text updates live in the Impl subclass; the getters here only
 * read back what the setters last stored.
 */
public abstract class RowSmartCardIssueRenewDetailsExpandedViewBinding extends ViewDataBinding {
  /**
   * The guidelines, the barrier and the separator only position other views; no binding step ever
   * writes to them.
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
   * Label views such as this one, and every other field ending in Label or Lable, get no text from
   * executeBindings; only the matching value views do.
   */
  @NonNull
  public final TextView tvBalanceAndAmountDetailsLabel;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvCurrentBalanceLabel;

  @NonNull
  public final TextView tvFromStation;

  @NonNull
  public final TextView tvFromStationLabel;

  @NonNull
  public final TextView tvPassFrequency;

  @NonNull
  public final TextView tvPassFrequencyLable;

  @NonNull
  public final TextView tvPassServiceType;

  @NonNull
  public final TextView tvPassServiceTypeLabel;

  @NonNull
  public final TextView tvPassStatus;

  @NonNull
  public final TextView tvPassStatusLabel;

  @NonNull
  public final TextView tvPassType;

  @NonNull
  public final TextView tvPassTypeLabel;

  @NonNull
  public final TextView tvSmartCardDetailsLabel;

  @NonNull
  public final TextView tvSmartCardHolderName;

  @NonNull
  public final TextView tvSmartCardHolderNameLabel;

  /**
   * Filled from the pass issue/renew data's card number, not from mCardData, so it refreshes when
   * the pass data changes.
   */
  @NonNull
  public final TextView tvSmartCardNumber;

  @NonNull
  public final TextView tvSmartCardNumberLabel;

  @NonNull
  public final TextView tvToStation;

  @NonNull
  public final TextView tvToStationLabel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountLabel;

  @NonNull
  public final TextView tvTransactionNumber;

  @NonNull
  public final TextView tvTransactionNumberLabel;

  @NonNull
  public final TextView tvValidFrom;

  @NonNull
  public final TextView tvValidFromLabel;

  @NonNull
  public final TextView tvValidTo;

  @NonNull
  public final TextView tvValidToLabel;

  /**
   * Set only through setCardIssueRenewData, which also marks the input dirty and schedules a
   * rebind; writing the field directly would leave the views unchanged. It feeds eleven value
   * views.
   */
  @Bindable
  protected PassIssueRenewDetails mCardIssueRenewData;

  /**
   * Feeds only tvCurrentBalance and tvSmartCardHolderName. Set it through setCardData for the same
   * reason as the pass data.
   */
  @Bindable
  protected CardDetailsResponse mCardData;

  /**
   * The parameter order is a contract with the Impl subclass, which passes slots of its bindings
   * array in exactly this order; swapping two TextView parameters would still compile but show
   * values in the wrong views.
   */
  protected RowSmartCardIssueRenewDetailsExpandedViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, Guideline endGuideline, View initialSeparator,
      Guideline middleGuideline, Guideline startGuideline,
      TextView tvBalanceAndAmountDetailsLabel, TextView tvCurrentBalance,
      TextView tvCurrentBalanceLabel, TextView tvFromStation, TextView tvFromStationLabel,
      TextView tvPassFrequency, TextView tvPassFrequencyLable, TextView tvPassServiceType,
      TextView tvPassServiceTypeLabel, TextView tvPassStatus, TextView tvPassStatusLabel,
      TextView tvPassType, TextView tvPassTypeLabel, TextView tvSmartCardDetailsLabel,
      TextView tvSmartCardHolderName, TextView tvSmartCardHolderNameLabel,
      TextView tvSmartCardNumber, TextView tvSmartCardNumberLabel, TextView tvToStation,
      TextView tvToStationLabel, TextView tvTotalAmount, TextView tvTotalAmountLabel,
      TextView tvTransactionNumber, TextView tvTransactionNumberLabel, TextView tvValidFrom,
      TextView tvValidFromLabel, TextView tvValidTo, TextView tvValidToLabel) {
    // _localFieldCount is the number of observable fields the binding watches; the Impl subclass
    // passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.endGuideline = endGuideline;
    this.initialSeparator = initialSeparator;
    this.middleGuideline = middleGuideline;
    this.startGuideline = startGuideline;
    this.tvBalanceAndAmountDetailsLabel = tvBalanceAndAmountDetailsLabel;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvCurrentBalanceLabel = tvCurrentBalanceLabel;
    this.tvFromStation = tvFromStation;
    this.tvFromStationLabel = tvFromStationLabel;
    this.tvPassFrequency = tvPassFrequency;
    this.tvPassFrequencyLable = tvPassFrequencyLable;
    this.tvPassServiceType = tvPassServiceType;
    this.tvPassServiceTypeLabel = tvPassServiceTypeLabel;
    this.tvPassStatus = tvPassStatus;
    this.tvPassStatusLabel = tvPassStatusLabel;
    this.tvPassType = tvPassType;
    this.tvPassTypeLabel = tvPassTypeLabel;
    this.tvSmartCardDetailsLabel = tvSmartCardDetailsLabel;
    this.tvSmartCardHolderName = tvSmartCardHolderName;
    this.tvSmartCardHolderNameLabel = tvSmartCardHolderNameLabel;
    this.tvSmartCardNumber = tvSmartCardNumber;
    this.tvSmartCardNumberLabel = tvSmartCardNumberLabel;
    this.tvToStation = tvToStation;
    this.tvToStationLabel = tvToStationLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.tvTransactionNumber = tvTransactionNumber;
    this.tvTransactionNumberLabel = tvTransactionNumberLabel;
    this.tvValidFrom = tvValidFrom;
    this.tvValidFromLabel = tvValidFromLabel;
    this.tvValidTo = tvValidTo;
    this.tvValidToLabel = tvValidToLabel;
  }

  /**
   * The new value is visible through getCardIssueRenewData at once, but the views change only when
   * the scheduled rebind runs.
   */
  public abstract void setCardIssueRenewData(@Nullable PassIssueRenewDetails cardIssueRenewData);

  @Nullable
  public PassIssueRenewDetails getCardIssueRenewData() {
    return mCardIssueRenewData;
  }

  public abstract void setCardData(@Nullable CardDetailsResponse cardData);

  @Nullable
  public CardDetailsResponse getCardData() {
    return mCardData;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the row is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static RowSmartCardIssueRenewDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSmartCardIssueRenewDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below with the same layout id,
    // so the result is always the binding for this row layout.
    return ViewDataBinding.<RowSmartCardIssueRenewDetailsExpandedViewBinding>inflateInternal(inflater, R.layout.row_smart_card_issue_renew_details_expanded_view, root, attachToRoot, component);
  }

  @NonNull
  public static RowSmartCardIssueRenewDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSmartCardIssueRenewDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the row has no parent layout parameters until
    // a caller adds it to a container.
    return ViewDataBinding.<RowSmartCardIssueRenewDetailsExpandedViewBinding>inflateInternal(inflater, R.layout.row_smart_card_issue_renew_details_expanded_view, null, false, component);
  }

  /**
   * For a view that is already inflated from this layout; the default component is passed on.
   */
  public static RowSmartCardIssueRenewDetailsExpandedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSmartCardIssueRenewDetailsExpandedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind maps the view against this layout id; the cast holds because that
    // layout's binding is this type.
    return (RowSmartCardIssueRenewDetailsExpandedViewBinding)bind(component, view, R.layout.row_smart_card_issue_renew_details_expanded_view);
  }
}
