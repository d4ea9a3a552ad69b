/*
 * Declares the typed handle for the expanded ticket row layout: one final reference per view with
 * an id, plus the bindable ticket record that a subclass renders into those views. Callers get an
 * instance only through the static inflate and bind methods. These all resolve the same layout
 * resource and fall back to the default binding component when no component is given. The ticket
 * setter is abstract, so storing the record and scheduling its display belong to the subclass,
 * while getTicketData simply reads back the protected field.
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
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CommonTransactionHistory;

/**
 * The guidelines and the barrier are ConstraintLayout positioning helpers that draw nothing. They
 * appear here only because they carry ids.
 */
public abstract class RowSmartCardTransactionTicketExpandedViewBinding extends ViewDataBinding {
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
  public final TextView tvAlightingStation;

  @NonNull
  public final TextView tvAlightingStationLabel;

  @NonNull
  public final TextView tvBalanceAfterTransaction;

  @NonNull
  public final TextView tvBalanceAfterTransactionLabel;

  @NonNull
  public final TextView tvBoardingStation;

  @NonNull
  public final TextView tvBoardingStationLabel;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvOtherDetailsLabel;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvRouteNoLabel;

  @NonNull
  public final TextView tvRouteNumber;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionAmountLabel;

  @NonNull
  public final TextView tvTransactionDetailsLabel;

  @NonNull
  public final TextView tvTransactionNumber;

  @NonNull
  public final TextView tvTransactionNumberLabel;

  @NonNull
  public final TextView tvTransactionStatusLabel;

  /**
   * The subclass setter writes this field. It stays null until a ticket is set, and getTicketData
   * returns null until then.
   */
  @Bindable
  protected CommonTransactionHistory mTicketData;

  /**
   * The view parameters are stored one to one into the final fields. _localFieldCount goes to the
   * superclass, which sizes its tracking of observable fields from it.
   */
  protected RowSmartCardTransactionTicketExpandedViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, Guideline endGuideline, View initialSeparator,
      Guideline middleGuideline, Guideline startGuideline, TextView tvAlightingStation,
      TextView tvAlightingStationLabel, TextView tvBalanceAfterTransaction,
      TextView tvBalanceAfterTransactionLabel, TextView tvBoardingStation,
      TextView tvBoardingStationLabel, TextView tvMobileNumber, TextView tvOtherDetailsLabel,
      TextView tvRoute, TextView tvRouteLabel, TextView tvRouteNoLabel, TextView tvRouteNumber,
      TextView tvTransactionAmount, TextView tvTransactionAmountLabel,
      TextView tvTransactionDetailsLabel, TextView tvTransactionNumber,
      TextView tvTransactionNumberLabel, TextView tvTransactionStatusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.endGuideline = endGuideline;
    this.initialSeparator = initialSeparator;
    this.middleGuideline = middleGuideline;
    this.startGuideline = startGuideline;
    this.tvAlightingStation = tvAlightingStation;
    this.tvAlightingStationLabel = tvAlightingStationLabel;
    this.tvBalanceAfterTransaction = tvBalanceAfterTransaction;
    this.tvBalanceAfterTransactionLabel = tvBalanceAfterTransactionLabel;
    this.tvBoardingStation = tvBoardingStation;
    this.tvBoardingStationLabel = tvBoardingStationLabel;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOtherDetailsLabel = tvOtherDetailsLabel;
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
    this.tvRouteNoLabel = tvRouteNoLabel;
    this.tvRouteNumber = tvRouteNumber;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionAmountLabel = tvTransactionAmountLabel;
    this.tvTransactionDetailsLabel = tvTransactionDetailsLabel;
    this.tvTransactionNumber = tvTransactionNumber;
    this.tvTransactionNumberLabel = tvTransactionNumberLabel;
    this.tvTransactionStatusLabel = tvTransactionStatusLabel;
  }

  /**
   * The shown implementation stores the value in mTicketData, marks it dirty and requests a
   * rebind.
   */
  public abstract void setTicketData(@Nullable CommonTransactionHistory ticketData);

  @Nullable
  public CommonTransactionHistory getTicketData() {
    return mTicketData;
  }

  @NonNull
  public static RowSmartCardTransactionTicketExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSmartCardTransactionTicketExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params, and a null root supplies neither.
    return ViewDataBinding.<RowSmartCardTransactionTicketExpandedViewBinding>inflateInternal(inflater, R.layout.row_smart_card_transaction_ticket_expanded_view, root, attachToRoot, component);
  }

  @NonNull
  public static RowSmartCardTransactionTicketExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, so the row is never attached and gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSmartCardTransactionTicketExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowSmartCardTransactionTicketExpandedViewBinding>inflateInternal(inflater, R.layout.row_smart_card_transaction_ticket_expanded_view, null, false, component);
  }

  @NonNull
  public static RowSmartCardTransactionTicketExpandedViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, and that view must come from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSmartCardTransactionTicketExpandedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for this layout id through the superclass helper and casts it to this type.
    return (RowSmartCardTransactionTicketExpandedViewBinding)bind(component, view, R.layout.row_smart_card_transaction_ticket_expanded_view);
  }
}
