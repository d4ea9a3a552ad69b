/*
 * Exposes the views of the smart card top-up details row layout as typed final fields, and holds
 * two bindable inputs: top-up details and card details. Callers get an instance from one of the
 * static inflate methods, which inflate the layout, or from bind, which wraps a view already
 * inflated from it. Every one of these paths goes through the same layout resource id. Callers
 * then pass data through setTopUpData and setCardData. The getters return whatever was last set,
 * or null until a setter has run.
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
import com.torrazo.ctulivetrack.api.bean.SmartCardTopupDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

/**
 * Abstract because the two setters are left to a subclass, which also keeps the dirty-flag state
 * that decides which views refresh.
 */
public abstract class RowSmartCardTransactionTopupDetailsExpandedViewBinding extends ViewDataBinding {
  /**
   * Every view field is final, non-null and set once in the constructor. The barrier, the three
   * guidelines and the separator only position other views, and the TextViews ending in Label get
   * no text from the data setters.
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

  @NonNull
  public final TextView tvAmountToBeAdded;

  @NonNull
  public final TextView tvAmountToBeAddedLabel;

  @NonNull
  public final TextView tvBalanceAfterTopup;

  @NonNull
  public final TextView tvBalanceAfterTopupLabel;

  @NonNull
  public final TextView tvBalanceAndAmountDetailsLabel;

  @NonNull
  public final TextView tvBalanceBeforeTopup;

  @NonNull
  public final TextView tvBalanceBeforeTopupLabel;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvCurrentBalanceLabel;

  @NonNull
  public final TextView tvExpiryDateAfterTopup;

  @NonNull
  public final TextView tvExpiryDateAfterTopupLabel;

  @NonNull
  public final TextView tvExpiryDateBeforeTopup;

  @NonNull
  public final TextView tvExpiryDateBeforeTopupLabel;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMobileNumberLabel;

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
  public final TextView tvSmartCardUid;

  @NonNull
  public final TextView tvSmartCardUidLabel;

  @NonNull
  public final TextView tvTopupAmount;

  @NonNull
  public final TextView tvTopupAmountLabel;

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

  @Bindable
  protected SmartCardTopupDetails mTopUpData;

  /**
   * Last value passed to setCardData. It is read in the same binding pass as mTopUpData but
   * refreshes a different set of views.
   */
  @Bindable
  protected CardDetailsResponse mCardData;

  /**
   * Receives views the subclass has already looked up, in exactly this parameter order. Swapping
   * two arguments of the same type still compiles but sends data to the wrong view.
   * _localFieldCount is the number of observable fields the superclass must track.
   */
  protected RowSmartCardTransactionTopupDetailsExpandedViewBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Barrier bottomBarrier, Guideline endGuideline,
      View initialSeparator, Guideline middleGuideline, Guideline startGuideline,
      TextView tvAmountToBeAdded, TextView tvAmountToBeAddedLabel, TextView tvBalanceAfterTopup,
      TextView tvBalanceAfterTopupLabel, TextView tvBalanceAndAmountDetailsLabel,
      TextView tvBalanceBeforeTopup, TextView tvBalanceBeforeTopupLabel, TextView tvCurrentBalance,
      TextView tvCurrentBalanceLabel, TextView tvExpiryDateAfterTopup,
      TextView tvExpiryDateAfterTopupLabel, TextView tvExpiryDateBeforeTopup,
      TextView tvExpiryDateBeforeTopupLabel, TextView tvMobileNumber,
      TextView tvMobileNumberLabel, TextView tvSmartCardDetailsLabel,
      TextView tvSmartCardHolderName, TextView tvSmartCardHolderNameLabel,
      TextView tvSmartCardNumber, TextView tvSmartCardNumberLabel, TextView tvSmartCardUid,
      TextView tvSmartCardUidLabel, TextView tvTopupAmount, TextView tvTopupAmountLabel,
      TextView tvTransactionDate, TextView tvTransactionDateLabel, TextView tvTransactionNumber,
      TextView tvTransactionNumberLabel, TextView tvTransactionStatus,
      TextView tvTransactionStatusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.endGuideline = endGuideline;
    this.initialSeparator = initialSeparator;
    this.middleGuideline = middleGuideline;
    this.startGuideline = startGuideline;
    this.tvAmountToBeAdded = tvAmountToBeAdded;
    this.tvAmountToBeAddedLabel = tvAmountToBeAddedLabel;
    this.tvBalanceAfterTopup = tvBalanceAfterTopup;
    this.tvBalanceAfterTopupLabel = tvBalanceAfterTopupLabel;
    this.tvBalanceAndAmountDetailsLabel = tvBalanceAndAmountDetailsLabel;
    this.tvBalanceBeforeTopup = tvBalanceBeforeTopup;
    this.tvBalanceBeforeTopupLabel = tvBalanceBeforeTopupLabel;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvCurrentBalanceLabel = tvCurrentBalanceLabel;
    this.tvExpiryDateAfterTopup = tvExpiryDateAfterTopup;
    this.tvExpiryDateAfterTopupLabel = tvExpiryDateAfterTopupLabel;
    this.tvExpiryDateBeforeTopup = tvExpiryDateBeforeTopup;
    this.tvExpiryDateBeforeTopupLabel = tvExpiryDateBeforeTopupLabel;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
    this.tvSmartCardDetailsLabel = tvSmartCardDetailsLabel;
    this.tvSmartCardHolderName = tvSmartCardHolderName;
    this.tvSmartCardHolderNameLabel = tvSmartCardHolderNameLabel;
    this.tvSmartCardNumber = tvSmartCardNumber;
    this.tvSmartCardNumberLabel = tvSmartCardNumberLabel;
    this.tvSmartCardUid = tvSmartCardUid;
    this.tvSmartCardUidLabel = tvSmartCardUidLabel;
    this.tvTopupAmount = tvTopupAmount;
    this.tvTopupAmountLabel = tvTopupAmountLabel;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionDateLabel = tvTransactionDateLabel;
    this.tvTransactionNumber = tvTransactionNumber;
    this.tvTransactionNumberLabel = tvTransactionNumberLabel;
    this.tvTransactionStatus = tvTransactionStatus;
    this.tvTransactionStatusLabel = tvTransactionStatusLabel;
  }

  /**
   * The implementation stores the value and schedules a rebind, so the views change on the next
   * binding pass, not during this call.
   */
  public abstract void setTopUpData(@Nullable SmartCardTopupDetails topUpData);

  @Nullable
  public SmartCardTopupDetails getTopUpData() {
    return mTopUpData;
  }

  public abstract void setCardData(@Nullable CardDetailsResponse cardData);

  @Nullable
  public CardDetailsResponse getCardData() {
    return mCardData;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated row is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static RowSmartCardTransactionTopupDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component; it is deprecated in favour of
   * that form.
   */
  @NonNull
  @Deprecated
  public static RowSmartCardTransactionTopupDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RowSmartCardTransactionTopupDetailsExpandedViewBinding>inflateInternal(inflater, R.layout.row_smart_card_transaction_topup_details_expanded_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached anywhere and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static RowSmartCardTransactionTopupDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSmartCardTransactionTopupDetailsExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowSmartCardTransactionTopupDetailsExpandedViewBinding>inflateInternal(inflater, R.layout.row_smart_card_transaction_topup_details_expanded_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this same layout instead of inflating a new one.
   */
  public static RowSmartCardTransactionTopupDetailsExpandedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSmartCardTransactionTopupDetailsExpandedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed here selecting this binding class.
    return (RowSmartCardTransactionTopupDetailsExpandedViewBinding)bind(component, view, R.layout.row_smart_card_transaction_topup_details_expanded_view);
  }
}
