/*
 * Holds typed references to every view of the expanded smart-card top-up row layout, together with
 * two bindable data objects: the top-up transaction record and the card details. Callers get an
 * instance in one of two ways. The static inflate overloads inflate the layout themselves, while
 * bind attaches to a view that is already inflated; both routes end in ViewDataBinding with this
 * layout's resource id. The concrete subclass fills the view fields through the protected
 * constructor and implements the two setters, which store the value in mTopUpData or mCardData and
 * schedule a rebind.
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
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CommonTransactionHistory;

public abstract class RowSmartCardTransactionTopUpExpandedViewBinding extends ViewDataBinding {
  /**
   * The barrier and the three guidelines are layout helpers that position other views; this
   * binding gives them no data.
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
   * Each value view is paired with a matching ...Label field. The labels keep the text set in the
   * layout, while the value views are the ones filled from the bound data.
   */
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

  /**
   * Top-up record shown by the row, and may be null. Change it through setTopUpData, because
   * assigning the field directly marks nothing dirty and the views keep their old text.
   */
  @Bindable
  protected CommonTransactionHistory mTopUpData;

  /**
   * Card details supply the holder name and phone number apart from the top-up record, so either
   * object can be replaced without touching the other's views.
   */
  @Bindable
  protected CardDetailsResponse mCardData;

  /**
   * The subclass must pass the views in exactly this parameter order. Since most parameters are
   * TextView, a mismatch would put the wrong view in a field without any error. _localFieldCount
   * is the number of observable fields the base class watches.
   */
  protected RowSmartCardTransactionTopUpExpandedViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, Guideline endGuideline, View initialSeparator,
      Guideline middleGuideline, Guideline startGuideline, TextView tvAmountToBeAdded,
      TextView tvAmountToBeAddedLabel, TextView tvBalanceAfterTopup,
      TextView tvBalanceAfterTopupLabel, TextView tvBalanceAndAmountDetailsLabel,
      TextView tvBalanceBeforeTopup, TextView tvBalanceBeforeTopupLabel,
      TextView tvExpiryDateAfterTopup, TextView tvExpiryDateAfterTopupLabel,
      TextView tvExpiryDateBeforeTopup, TextView tvExpiryDateBeforeTopupLabel,
      TextView tvMobileNumber, TextView tvMobileNumberLabel, TextView tvSmartCardDetailsLabel,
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
   * Implementations store the value, mark it dirty and request a rebind, so the text views change
   * on the next binding pass and not during this call.
   */
  public abstract void setTopUpData(@Nullable CommonTransactionHistory topUpData);

  @Nullable
  public CommonTransactionHistory getTopUpData() {
    return mTopUpData;
  }

  public abstract void setCardData(@Nullable CardDetailsResponse cardData);

  @Nullable
  public CardDetailsResponse getCardData() {
    return mCardData;
  }

  @NonNull
  public static RowSmartCardTransactionTopUpExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSmartCardTransactionTopUpExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout by its resource id. With attachToRoot true the new row is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<RowSmartCardTransactionTopUpExpandedViewBinding>inflateInternal(inflater, R.layout.row_smart_card_transaction_top_up_expanded_view, root, attachToRoot, component);
  }

  @NonNull
  public static RowSmartCardTransactionTopUpExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSmartCardTransactionTopUpExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the row is created detached, with no parent layout
    // parameters, and the caller must attach it.
    return ViewDataBinding.<RowSmartCardTransactionTopUpExpandedViewBinding>inflateInternal(inflater, R.layout.row_smart_card_transaction_top_up_expanded_view, null, false, component);
  }

  public static RowSmartCardTransactionTopUpExpandedViewBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from this layout, such as a recycled row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSmartCardTransactionTopUpExpandedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the view using this layout id; the cast relies on the
    // view coming from this layout.
    return (RowSmartCardTransactionTopUpExpandedViewBinding)bind(component, view, R.layout.row_smart_card_transaction_top_up_expanded_view);
  }
}
